/*
 * Local replacement of the app's backend, for tests and local runs: one HTTP server on 127.0.0.1
 * that stands in for every remote service the app calls, answering from stored data (Store):
 *   /graphql       the CMS GraphQL API (Cms, graphql-java)
 *   /api/...       the MyBoss REST API; every call needs ?apikey=local-api-key, else 401
 *   /external/...  the External REST API; needs "Authorization: Bearer local-token:<account id>"
 *                  for an account in the stored users (what the sign-in stand-in issues), else 401
 *   /translate/... the translation API; marks each text with the target language, no translation
 *   anything else  asset files (placeholder images, video, audio, PDF), uploaded gallery files
 *                  and simple HTML pages for the web-page paths in the data
 * Use: new LocalServer(0).start() in a test (0 = any free port, see port()), stop() after; or
 * main(), which serves on port 8765 (or args[0]) until the process ends.
 */
package com.brisadex.myboss.localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.brisadex.myboss.localserver.Store.GSON;
import static com.brisadex.myboss.localserver.Store.m;

public final class LocalServer {
    public static final int DEFAULT_PORT = 8765;
    /** The API key the app appends to MyBoss REST calls. */
    public static final String API_KEY = "local-api-key";
    /** Bearer tokens of the sign-in stand-in are this prefix followed by the account id. */
    public static final String TOKEN_PREFIX = "local-token:";

    /** Placeholder files (resources/localserver/files) served for asset paths in the data. */
    private static final byte[][] PNGS = {file("placeholder-1.png"), file("placeholder-2.png"), file("placeholder-3.png"), file("placeholder-4.png")};
    private static final byte[] GIF = file("placeholder.gif");
    private static final byte[] MP4 = file("placeholder.mp4");
    private static final byte[] MP3 = file("placeholder.mp3");
    private static final byte[] PDF = file("placeholder.pdf");

    private final int requestedPort;
    private final Store store = new Store();
    private final Cms cms = new Cms(store);
    private HttpServer server;
    private ExecutorService executor;

    /** A server with its own fresh copy of the seed data; port 0 takes any free port. */
    public LocalServer(int port) {
        this.requestedPort = port;
    }

    public synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on port " + requestedPort, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    /** A copy of one part of the stored data (a top-level key of the seed, such as "contactRequests"), as JSON. */
    public String dataJson(String key) {
        synchronized (store) {
            return GSON.toJson(store.data.get(key));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        LocalServer s = new LocalServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Local backend on http://127.0.0.1:" + s.port() + "/ (GraphQL /graphql, REST /api/, /external/, /translate/)");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- dispatch

    private record Request(HttpExchange ex, String method, String path, Map<String, List<String>> query, String base) {
        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    private record Part(String name, String fileName, String contentType, byte[] body) {}

    private void handle(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
            Request r = new Request(ex, ex.getRequestMethod().toUpperCase(Locale.ROOT), path, parseQuery(ex.getRequestURI().getRawQuery()), base);
            if (path.equals("graphql")) graphql(r);
            else if (path.equals("api") || path.startsWith("api/")) rest(r);
            else if (path.equals("external") || path.startsWith("external/")) external(r);
            else if (path.equals("translate") || path.startsWith("translate/")) translate(r);
            else files(r);
        } catch (Store.ApiError e) {
            sendJson(ex, e.status, Map.of("status", "error", "message", e.getMessage()), base);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, Map.of("status", "error", "message", String.valueOf(e)), base);
        } finally {
            ex.close();
        }
    }

    private static void requireMethod(Request r, String method) {
        if (!r.method().equals(method) && !(method.equals("GET") && r.method().equals("HEAD"))) {
            throw new Store.ApiError(405, r.method() + " is not allowed on /" + r.path());
        }
    }

    // ---------------------------------------------------------------- GraphQL

    private void graphql(Request r) throws IOException {
        String query;
        String operationName;
        Map<String, Object> variables;
        if (r.method().equals("GET")) {
            query = first(r.query(), "query");
            operationName = first(r.query(), "operationName");
            String vars = first(r.query(), "variables");
            variables = vars == null ? null : GSON.fromJson(vars, new TypeToken<Map<String, Object>>() {}.getType());
        } else {
            requireMethod(r, "POST");
            Map<String, Object> body = GSON.fromJson(new String(r.ex().getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() {}.getType());
            if (body == null) throw new Store.ApiError(400, "empty GraphQL request");
            query = (String) body.get("query");
            operationName = (String) body.get("operationName");
            variables = m(body.get("variables"));
        }
        if (query == null || query.isBlank()) throw new Store.ApiError(400, "no GraphQL query");
        sendJson(r.ex(), 200, cms.execute(query, operationName, variables), r.base());
    }

    // ---------------------------------------------------------------- MyBoss REST

    private void rest(Request r) throws IOException {
        List<String> keys = r.query().getOrDefault("apikey", List.of());
        if (!keys.contains(API_KEY)) throw new Store.ApiError(401, "missing or wrong apikey");
        String route = r.path().substring(Math.min(r.path().length(), 4));
        if (route.equals("config")) {
            requireMethod(r, "GET");
            String lang = first(r.query(), "lang");
            boolean debug = Boolean.parseBoolean(first(r.query(), "debug"));
            sendJson(r.ex(), 200, store.config(lang == null || lang.isBlank() ? "en" : lang, debug), r.base());
            return;
        }
        requireMethod(r, "POST");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", "ok");
        if (route.equals("gallery")) {
            List<Part> parts = multipart(r);
            Map<String, List<String>> f = new LinkedHashMap<>();
            Part file = null;
            for (Part p : parts) {
                if (p.name().equals("fileset")) file = p;
                else f.computeIfAbsent(p.name(), k -> new ArrayList<>()).add(new String(p.body(), StandardCharsets.UTF_8));
            }
            if (file == null) throw new Store.ApiError(400, "missing file part fileset");
            result.put("item_id", store.upload(req(f, "user_id"), first(f, "text"), req(f, "article_id"),
                    file.fileName(), file.contentType(), file.body(), first(f, "mentions")));
            sendJson(r.ex(), 200, result, r.base());
            return;
        }
        Map<String, List<String>> f = form(r);
        switch (route) {
            case "like" -> result.put("count", store.like(req(f, "article_id"), "1".equals(req(f, "is_like")),
                    req(f, "emoji"), first(f, "comment_id"), first(f, "user_gallery_item_id")));
            case "comment" -> result.put("comment_id", store.comment(req(f, "user_id"), req(f, "text"), req(f, "article_id"),
                    first(f, "reply_id"), first(f, "mentions"), first(f, "user_gallery_item_id")));
            case "comment/delete" -> store.deleteComment(req(f, "user_id"), req(f, "article_id"), req(f, "comment_id"));
            case "poll" -> store.vote(req(f, "article_id"), req(f, "answers"));
            case "gallery/delete" -> store.deleteGalleryItem(req(f, "user_id"), req(f, "article_id"), req(f, "item_id"));
            case "impression" -> result.put("impressions", store.impression(req(f, "article_id"), req(f, "action")));
            case "user/push" -> store.pushToken(req(f, "user_id"), req(f, "push_token"));
            case "user" -> store.saveUser(req(f, "user_id"), req(f, "country"), req(f, "full_name"));
            case "message/delete" -> store.deleteMessage(req(f, "user_id"), req(f, "message_id"));
            default -> throw new Store.ApiError(404, "no route /" + r.path());
        }
        sendJson(r.ex(), 200, result, r.base());
    }

    // ---------------------------------------------------------------- External REST

    private void external(Request r) throws IOException {
        String auth = r.header("Authorization");
        String prefix = "Bearer " + TOKEN_PREFIX;
        String account = auth != null && auth.startsWith(prefix) ? auth.substring(prefix.length()).trim() : null;
        if (account == null || !store.hasUser(account)) throw new Store.ApiError(401, "missing or unknown bearer token");
        String route = r.path().substring(Math.min(r.path().length(), "external/".length()));
        Object answer = Map.of("status", "ok");
        switch (route) {
            case "mentions" -> {
                requireMethod(r, "GET");
                answer = store.mentionUsers(first(r.query(), "search"));
            }
            case "more" -> {
                requireMethod(r, "GET");
                answer = store.moreMenu();
            }
            case "contact" -> {
                requireMethod(r, "POST");
                store.contact(account, req(form(r), "message"));
            }
            case "menuplan" -> {
                requireMethod(r, "GET");
                answer = store.menuPlan();
            }
            case "businesscard" -> {
                if (r.method().equals("POST")) {
                    String text = new String(r.ex().getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    JsonElement body;
                    try {
                        body = JsonParser.parseString(text);
                        // A body sent through a JSON converter arrives as one JSON string: unwrap it.
                        if (body.isJsonPrimitive() && body.getAsJsonPrimitive().isString()) body = JsonParser.parseString(body.getAsString());
                    } catch (RuntimeException e) {
                        throw new Store.ApiError(400, "business card body is not JSON");
                    }
                    if (!body.isJsonObject()) throw new Store.ApiError(400, "business card body must be a JSON object");
                    store.updateBusinessCard(account, body.getAsJsonObject());
                } else {
                    requireMethod(r, "GET");
                    String lang = first(r.query(), "language");
                    answer = store.businessCard(account, lang == null || lang.isBlank() ? "en" : lang);
                }
            }
            case "businesscard/reset" -> {
                requireMethod(r, "POST");
                store.resetBusinessCard(account);
            }
            default -> throw new Store.ApiError(404, "no route /" + r.path());
        }
        sendJson(r.ex(), 200, answer, r.base());
    }

    // ---------------------------------------------------------------- translation stand-in

    private void translate(Request r) throws IOException {
        if (!r.path().equals("translate/translate") && !r.path().equals("translate")) throw new Store.ApiError(404, "no route /" + r.path());
        requireMethod(r, "POST");
        String to = first(r.query(), "to");
        if (to == null || to.isBlank()) throw new Store.ApiError(400, "missing query parameter to");
        JsonElement body;
        try {
            body = JsonParser.parseString(new String(r.ex().getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new Store.ApiError(400, "body is not JSON");
        }
        if (!body.isJsonArray()) throw new Store.ApiError(400, "body must be an array of {\"Text\": …}");
        List<Object> out = new ArrayList<>();
        for (JsonElement item : body.getAsJsonArray()) {
            JsonElement text = item.isJsonObject() ? item.getAsJsonObject().has("Text") ? item.getAsJsonObject().get("Text") : item.getAsJsonObject().get("text") : null;
            if (text == null || !text.isJsonPrimitive()) throw new Store.ApiError(400, "each item needs a Text");
            Map<String, Object> translation = new LinkedHashMap<>();
            // The text comes back untranslated, only prefixed with the target code, so
            // {"Text":"Hello"} sent with to=de returns "[de] Hello" where a real translation
            // service would return the German text.
            translation.put("text", "[" + to + "] " + text.getAsString());
            translation.put("to", to);
            out.add(Map.of("translations", List.of(translation)));
        }
        sendJson(r.ex(), 200, out, r.base());
    }

    // ---------------------------------------------------------------- files and pages

    private void files(Request r) throws IOException {
        requireMethod(r, "GET");
        String path = r.path();
        Store.Upload upload;
        synchronized (store) {
            upload = store.uploads.get(path);
        }
        if (upload == null && path.startsWith("var/tmp/thumbnails/") && path.contains("/user-gallery/")) {
            // A rendition of an uploaded photo is the photo itself.
            synchronized (store) {
                upload = store.uploads.get("var/assets/user-gallery/" + path.substring(path.indexOf("/user-gallery/") + 14));
            }
        }
        if (upload != null) {
            send(r.ex(), 200, upload.contentType(), upload.bytes());
            return;
        }
        if (path.startsWith("var/assets/user-gallery/")) throw new Store.ApiError(404, "no uploaded file /" + path);
        if (path.startsWith("var/")) {
            String type = contentTypeFor(path);
            byte[] bytes = switch (type) {
                case "image/gif" -> GIF;
                case "video/mp4" -> MP4;
                case "audio/mpeg" -> MP3;
                case "application/pdf" -> PDF;
                default -> type.startsWith("image/") ? PNGS[Math.floorMod(path.hashCode(), PNGS.length)] : null;
            };
            if (bytes == null) throw new Store.ApiError(404, "no file /" + path);
            send(r.ex(), 200, type.startsWith("image/") && !type.equals("image/gif") ? "image/png" : type, bytes);
            return;
        }
        String title;
        String body;
        if (path.startsWith("card/")) {
            Map<String, Object> u = store.userByGuid(path.substring(5));
            if (u == null) throw new Store.ApiError(404, "no business card /" + path);
            title = String.valueOf(u.get("displayName"));
            body = "<p>" + escape(String.valueOf(u.get("upn"))) + "</p>";
        } else if (path.isEmpty()) {
            title = "Local backend";
            StringBuilder sb = new StringBuilder("<ul>");
            synchronized (store) {
                for (String p : m(store.data.get("pages")).keySet()) sb.append("<li><a href=\"/").append(p).append("\">").append(p).append("</a></li>");
            }
            body = sb.append("</ul>").toString();
        } else {
            Map<String, Object> page = store.page(path);
            if (page == null) throw new Store.ApiError(404, "no page /" + path);
            title = String.valueOf(page.get("title"));
            body = String.valueOf(page.get("body"));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
        send(r.ex(), 200, "text/html; charset=utf-8", html.replace("{BASE}", r.base()).getBytes(StandardCharsets.UTF_8));
    }

    static String contentTypeFor(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return switch (ext) {
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "webp" -> "image/webp";
            case "heic" -> "image/heic";
            case "gif" -> "image/gif";
            case "mp4", "m4v", "mov" -> "video/mp4";
            case "webm" -> "video/webm";
            case "mp3" -> "audio/mpeg";
            case "pdf" -> "application/pdf";
            default -> "application/octet-stream";
        };
    }

    // ---------------------------------------------------------------- request and response helpers

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String first(Map<String, List<String>> params, String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static String req(Map<String, List<String>> params, String name) {
        String v = first(params, name);
        if (v == null) throw new Store.ApiError(400, "missing field " + name);
        return v;
    }

    private static Map<String, List<String>> form(Request r) throws IOException {
        String type = r.header("Content-Type");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            throw new Store.ApiError(415, "expected a form body (application/x-www-form-urlencoded)");
        }
        return parseQuery(new String(r.ex().getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static List<Part> multipart(Request r) throws IOException {
        String type = r.header("Content-Type");
        String boundary = null;
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            for (String p : type.split(";")) {
                String t = p.trim();
                if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = t.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) throw new Store.ApiError(415, "expected a multipart/form-data body");
        byte[] body = r.ex().getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) throw new Store.ApiError(400, "malformed multipart body");
            String name = null, fileName = null, contentType = null;
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-type:")) contentType = line.substring(13).trim();
                if (lower.startsWith("content-disposition:")) {
                    for (String attr : line.substring(20).split(";")) {
                        String a = attr.trim();
                        if (a.startsWith("name=")) name = a.substring(5).replace("\"", "");
                        if (a.startsWith("filename=")) fileName = a.substring(9).replace("\"", "");
                    }
                }
            }
            if (name != null) parts.add(new Part(name, fileName, contentType, Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2))));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void sendJson(HttpExchange ex, int status, Object body, String base) {
        byte[] bytes = GSON.toJson(body).replace("{BASE}", base).getBytes(StandardCharsets.UTF_8);
        send(ex, status, "application/json; charset=utf-8", bytes);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) {
        try {
            ex.getResponseHeaders().set("Content-Type", contentType);
            boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
            ex.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
            if (!head) ex.getResponseBody().write(bytes);
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] file(String name) {
        try (var in = LocalServer.class.getResourceAsStream("/localserver/files/" + name)) {
            if (in == null) throw new IllegalStateException("localserver/files/" + name + " is not on the class path");
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
