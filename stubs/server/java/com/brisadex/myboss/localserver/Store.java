/*
 * Local replacement of the app's backend data: stands in for what the CMS GraphQL API, the MyBoss
 * REST API and the External REST API keep on their servers. Each LocalServer holds its own Store,
 * a fresh copy of resources/localserver/seed.json, so every change (likes, comments, votes,
 * uploads, deletions, business card edits) is seen by the next read of the same server only.
 */
package com.brisadex.myboss.localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Store {
    static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls()
            .disableHtmlEscaping()
            .create();

    /** The GIF folder the app lists for GIF comments. */
    static final long GIF_FOLDER = 4312;
    static final long UPLOAD_FOLDER = 5000;
    static final String[] COUNTERS = {"emojis_rocket", "emojis_party", "emojis_love", "emojis_laugh", "emojis_hot", "emojis_angry", "likes"};

    /** A refused call: the HTTP status and a message for the JSON error body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    record Upload(byte[] bytes, String contentType) {}

    record Page(List<Map<String, Object>> items, int total, int offset) {}

    final Map<String, Object> data;
    private final Object defaultCards;
    final Map<String, Upload> uploads = new HashMap<>();
    private long nextId = 20000;

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/localserver/seed.json")) {
            if (in == null) throw new IllegalStateException("localserver/seed.json is not on the class path");
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            data = GSON.fromJson(reader, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        defaultCards = copy(data.get("businessCards"));
    }

    // ---------------------------------------------------------------- small helpers

    @SuppressWarnings("unchecked")
    static Map<String, Object> m(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> l(Object o) {
        return o == null ? new ArrayList<>() : (List<Object>) o;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    /** A value as the string the APIs send: integral numbers without ".0", booleans as true/false. */
    static String s(Object o) {
        if (o == null) return null;
        if (o instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return Long.toString(d.longValue());
        return o.toString();
    }

    static long n(Object o) {
        if (o instanceof Number num) return num.longValue();
        if (o == null) return 0;
        try {
            return Long.parseLong(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean truthy(Object o) {
        if (o instanceof Boolean b) return b;
        if (o instanceof Number num) return num.doubleValue() != 0;
        return o != null && (o.toString().equals("1") || o.toString().equalsIgnoreCase("true"));
    }

    static Object copy(Object o) {
        return GSON.fromJson(GSON.toJson(o), Object.class);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized long newId() {
        return nextId++;
    }

    /** A map whose keys are all language codes holds one text per language. */
    static boolean isLocalized(Object o) {
        if (!(o instanceof Map<?, ?> map) || map.isEmpty()) return false;
        for (Object k : map.keySet()) {
            if (!(k instanceof String key) || !key.matches("[a-z]{2}")) return false;
        }
        return true;
    }

    /** The text for lang, else the English one, else any. */
    static Object loc(Object v, String lang) {
        if (!isLocalized(v)) return v;
        Map<String, Object> map = m(v);
        if (lang != null && map.containsKey(lang)) return map.get(lang);
        if (map.containsKey("en")) return map.get("en");
        return map.values().iterator().next();
    }

    /** A copy of a JSON tree with every localized map replaced by its text for lang. */
    static Object localizeTree(Object v, String lang) {
        if (isLocalized(v)) return localizeTree(loc(v, lang), lang);
        if (v instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((k, val) -> out.put((String) k, localizeTree(val, lang)));
            return out;
        }
        if (v instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object o : list) out.add(localizeTree(o, lang));
            return out;
        }
        return v;
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object id) {
        String wanted = s(id);
        if (wanted == null) return null;
        for (Map<String, Object> row : rows) {
            if (wanted.equals(s(row.get(key)))) return row;
        }
        return null;
    }

    Map<String, Object> article(Object id) {
        return find(table("articles"), "id", id);
    }

    Map<String, Object> asset(Object id) {
        return find(table("assets"), "id", id);
    }

    Map<String, Object> user(String id) {
        return find(table("users"), "id", id);
    }

    synchronized boolean hasUser(String id) {
        return user(id) != null;
    }

    // ---------------------------------------------------------------- filters, sorting, paging

    /** Applies the CMS filter JSON ($and, $or, equality, $like) to one record. */
    static boolean matches(JsonElement cond, Function<String, Object> field) {
        if (cond == null || cond.isJsonNull()) return true;
        if (!cond.isJsonObject()) throw new IllegalArgumentException("filter condition is not an object: " + cond);
        for (Map.Entry<String, JsonElement> e : cond.getAsJsonObject().entrySet()) {
            String key = e.getKey();
            JsonElement v = e.getValue();
            switch (key) {
                case "$and" -> {
                    for (JsonElement c : asArray(key, v)) if (!matches(c, field)) return false;
                }
                case "$or" -> {
                    boolean any = false;
                    for (JsonElement c : asArray(key, v)) {
                        if (matches(c, field)) {
                            any = true;
                            break;
                        }
                    }
                    if (!any) return false;
                }
                default -> {
                    if (key.startsWith("$")) throw new IllegalArgumentException("unsupported filter operator " + key);
                    Object value = field.apply(key);
                    if (v.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> op : v.getAsJsonObject().entrySet()) {
                            boolean ok = switch (op.getKey()) {
                                case "$like" -> like(value, op.getValue());
                                case "$notlike" -> !like(value, op.getValue());
                                case "$eq", "=" -> equal(value, op.getValue());
                                case "$ne", "!=" -> !equal(value, op.getValue());
                                default -> throw new IllegalArgumentException("unsupported filter operator " + op.getKey());
                            };
                            if (!ok) return false;
                        }
                    } else if (!equal(value, v)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static Iterable<JsonElement> asArray(String key, JsonElement v) {
        if (!v.isJsonArray()) throw new IllegalArgumentException(key + " needs an array of conditions");
        return v.getAsJsonArray();
    }

    /** The record value as SQL would compare it: booleans as 1/0. */
    private static String sqlString(Object value) {
        if (value instanceof Boolean b) return b ? "1" : "0";
        return s(value);
    }

    static boolean like(Object value, JsonElement pattern) {
        if (value == null || pattern.isJsonNull()) return false;
        String p = pattern.getAsString();
        StringBuilder regex = new StringBuilder();
        for (char c : p.toCharArray()) {
            if (c == '%') regex.append(".*");
            else if (c == '_') regex.append('.');
            else regex.append(Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL)
                .matcher(sqlString(value)).matches();
    }

    static boolean equal(Object value, JsonElement p) {
        if (p.isJsonNull()) return value == null || "".equals(value);
        if (value == null) return false;
        if (p.getAsJsonPrimitive().isBoolean()) return truthy(value) == p.getAsBoolean();
        if (p.getAsJsonPrimitive().isNumber()) {
            try {
                return Double.parseDouble(sqlString(value)) == p.getAsDouble();
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return p.getAsString().equals(sqlString(value)) || p.getAsString().equals(s(value));
    }

    /** Filters (filter JSON, published), sorts (sortBy/sortOrder) and pages (after offset, first). */
    static Page query(List<Map<String, Object>> rows, String filter, Boolean published, List<String> sortBy,
                      List<String> sortOrder, Integer first, Integer after,
                      BiFunction<Map<String, Object>, String, Object> field) {
        JsonElement cond = filter == null || filter.isBlank() ? null : JsonParser.parseString(filter);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            // published: false lists unpublished objects too; true or no argument lists published ones only.
            if (!Boolean.FALSE.equals(published) && row.containsKey("published") && !truthy(row.get("published"))) continue;
            if (matches(cond, key -> field.apply(row, key))) hits.add(row);
        }
        if (sortBy != null && !sortBy.isEmpty()) {
            Comparator<Map<String, Object>> cmp = null;
            for (int i = 0; i < sortBy.size(); i++) {
                String key = sortBy.get(i);
                String order = sortOrder != null && !sortOrder.isEmpty() ? sortOrder.get(Math.min(i, sortOrder.size() - 1)) : "ASC";
                Comparator<Map<String, Object>> c = (a, b) -> compareValues(field.apply(a, key), field.apply(b, key));
                if ("desc".equalsIgnoreCase(order)) c = c.reversed();
                cmp = cmp == null ? c : cmp.thenComparing(c);
            }
            hits.sort(cmp);
        }
        int total = hits.size();
        int from = Math.max(0, after == null ? 0 : after);
        int to = first == null ? total : Math.min(total, from + Math.max(0, first));
        List<Map<String, Object>> page = from >= total ? new ArrayList<>() : new ArrayList<>(hits.subList(from, to));
        return new Page(page, total, from);
    }

    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        if (a instanceof Number x && b instanceof Number y) return Double.compare(x.doubleValue(), y.doubleValue());
        return s(a).compareToIgnoreCase(s(b));
    }

    /** The value of an article field for filters and sorting; fulltext_xx is the searchable text. */
    Object articleField(Map<String, Object> a, String field, String lang) {
        if (field.startsWith("fulltext_")) return fulltext(a, field.substring("fulltext_".length()));
        return loc(a.get(field), lang);
    }

    private static String fulltext(Map<String, Object> a, String lang) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"title", "excerpt", "poll_question", "gallery_title", "gallery_description"}) {
            appendText(sb, a.get(k), lang);
        }
        for (Object o : l(a.get("content"))) {
            Map<String, Object> block = m(o);
            appendText(sb, block.get("text"), lang);
            appendText(sb, block.get("title"), lang);
            appendText(sb, block.get("subline"), lang);
            if (block.get("link") instanceof Map<?, ?> link) appendText(sb, link.get("text"), lang);
        }
        return sb.toString().replaceAll("<[^>]*>", " ").toLowerCase(Locale.ROOT);
    }

    private static void appendText(StringBuilder sb, Object v, String lang) {
        Object text = isLocalized(v) ? m(v).get(lang) : v;
        if (text instanceof String str) sb.append(str).append(' ');
    }

    // ---------------------------------------------------------------- MyBoss REST

    synchronized Map<String, Object> config(String lang, boolean debug) {
        Object c = copy(data.get("config"));
        stripDebug(c, debug);
        for (Object d : l(m(c).get("dashboard"))) {
            for (Object i : l(m(d).get("items"))) {
                Map<String, Object> item = m(i);
                if (truthy(item.remove("relativeTimes")) && item.get("data") instanceof Map<?, ?> points) {
                    long base = now() / 60 * 60;
                    Map<String, Object> absolute = new LinkedHashMap<>();
                    points.forEach((k, v) -> absolute.put(Long.toString(base + Long.parseLong((String) k)), v));
                    item.put("data", absolute);
                }
            }
        }
        return m(localizeTree(c, lang));
    }

    /** Removes the parts marked debugOnly unless debug is on, and the marks themselves. */
    private static void stripDebug(Object o, boolean debug) {
        if (o instanceof Map<?, ?> map) {
            map.remove("debugOnly");
            map.values().forEach(v -> stripDebug(v, debug));
        } else if (o instanceof List<?> list) {
            list.removeIf(x -> !debug && x instanceof Map<?, ?> mm && truthy(mm.get("debugOnly")));
            list.forEach(v -> stripDebug(v, debug));
        }
    }

    private Map<String, Object> requireArticle(String id) {
        Map<String, Object> a = article(id);
        if (a == null) throw new ApiError(404, "no article " + id);
        return a;
    }

    private Map<String, Object> requireUser(String id) {
        Map<String, Object> u = user(id);
        if (u == null) throw new ApiError(400, "unknown user " + id);
        return u;
    }

    private static Map<String, Object> galleryItem(Map<String, Object> article, String itemId) {
        Map<String, Object> item = find(rows(article, "gallery_items"), "item_id", itemId);
        if (item == null) throw new ApiError(404, "no gallery item " + itemId + " in article " + article.get("id"));
        return item;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Map<String, Object> owner, String key) {
        Object list = owner.get(key);
        if (list == null) {
            list = new ArrayList<>();
            owner.put(key, list);
        }
        return (List<Map<String, Object>>) list;
    }

    private static String counterFor(String emoji) {
        return switch (emoji.replace("\uFE0F", "").trim()) {
            case "\uD83D\uDE21" -> "emojis_angry";
            case "\uD83D\uDD25" -> "emojis_hot";
            case "\uD83D\uDE04" -> "emojis_laugh";
            case "\u2764" -> "emojis_love";
            case "\uD83C\uDF89" -> "emojis_party";
            case "\uD83D\uDE80" -> "emojis_rocket";
            case "\uD83D\uDC4D" -> "likes";
            default -> throw new ApiError(400, "unknown emoji " + emoji);
        };
    }

    /** Adds (isLike) or removes one emoji reaction on an article, a comment or a gallery item. */
    synchronized long like(String articleId, boolean isLike, String emoji, String commentId, String galleryItemId) {
        Map<String, Object> a = requireArticle(articleId);
        String counter = counterFor(emoji);
        Map<String, Object> target = a;
        if (commentId != null && !commentId.isEmpty()) {
            target = find(rows(a, "comments"), "comment_id", commentId);
            if (target == null) throw new ApiError(404, "no comment " + commentId + " in article " + articleId);
        } else if (galleryItemId != null && !galleryItemId.isEmpty()) {
            target = galleryItem(a, galleryItemId);
        }
        long value = Math.max(0, n(target.get(counter)) + (isLike ? 1 : -1));
        target.put(counter, value);
        return value;
    }

    /** A comment, a reply (replyId) or a GIF comment ("asset_<id>"), on the article or one gallery item. */
    synchronized long comment(String userId, String text, String articleId, String replyId, String mentions, String galleryItemId) {
        Map<String, Object> u = requireUser(userId);
        Map<String, Object> a = requireArticle(articleId);
        if (!truthy(a.get("enable_comments")) && (galleryItemId == null || galleryItemId.isEmpty())) {
            throw new ApiError(403, "comments are off for article " + articleId);
        }
        if (text == null || text.isBlank()) throw new ApiError(400, "empty comment");
        if (text.startsWith("asset_")) {
            Map<String, Object> gif = text.matches("asset_\\d+") ? asset(text.substring(6)) : null;
            if (gif == null || n(gif.get("parentId")) != GIF_FOLDER) throw new ApiError(400, "no GIF " + text);
        }
        String item = null;
        if (galleryItemId != null && !galleryItemId.isEmpty()) item = s(galleryItem(a, galleryItemId).get("item_id"));
        if (replyId != null && !replyId.isEmpty()) {
            Map<String, Object> parent = find(rows(a, "comments"), "comment_id", replyId);
            if (parent == null) throw new ApiError(404, "no comment " + replyId + " to reply to");
            if (!Objects.equals(s(parent.get("gallery_item_id")), item)) throw new ApiError(400, "reply to a comment elsewhere");
        }
        long id = newId();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("comment_id", id);
        c.put("user_id", userId);
        c.put("name", u.get("displayName"));
        c.put("comment", text);
        c.put("timestamp", now());
        c.put("reply_to", replyId == null || replyId.isEmpty() ? null : replyId);
        c.put("mention_ids", mentions == null || mentions.isEmpty() ? null : mentions);
        c.put("gallery_item_id", item);
        for (String k : COUNTERS) c.put(k, 0L);
        List<Map<String, Object>> comments = rows(a, "comments");
        int at = comments.size();
        if (c.get("reply_to") != null) {
            // Comments are listed thread by thread (the app shows them in the order it gets them,
            // a reply under the one before it): a reply goes after its comment and its earlier replies.
            at = comments.indexOf(find(comments, "comment_id", replyId)) + 1;
            while (at < comments.size() && replyId.equals(s(comments.get(at).get("reply_to")))) at++;
        }
        comments.add(at, c);
        return id;
    }

    /** Deletes one's own comment and the replies to it. */
    synchronized void deleteComment(String userId, String articleId, String commentId) {
        Map<String, Object> a = requireArticle(articleId);
        Map<String, Object> c = find(rows(a, "comments"), "comment_id", commentId);
        if (c == null) throw new ApiError(404, "no comment " + commentId + " in article " + articleId);
        if (!Objects.equals(userId, c.get("user_id"))) throw new ApiError(403, "comment " + commentId + " belongs to another user");
        rows(a, "comments").removeIf(x -> x == c || commentId.equals(s(x.get("reply_to"))));
    }

    /** Counts one vote for each answer named (comma-separated, in any language). */
    synchronized void vote(String articleId, String answers) {
        Map<String, Object> a = requireArticle(articleId);
        if (!truthy(a.get("enable_poll"))) throw new ApiError(403, "article " + articleId + " has no poll");
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (String part : answers.split(",")) {
            String wanted = part.trim();
            Map<String, Object> hit = null;
            for (Map<String, Object> ans : rows(a, "poll_answers")) {
                Object text = ans.get("answer");
                if (isLocalized(text) ? m(text).containsValue(wanted) : wanted.equals(text)) hit = ans;
            }
            if (hit == null) throw new ApiError(400, "no poll answer '" + wanted + "'");
            chosen.add(hit);
        }
        for (Map<String, Object> ans : chosen) ans.put("votes", n(ans.get("votes")) + 1);
    }

    /** Deletes one's own gallery item and the comments on it. */
    synchronized void deleteGalleryItem(String userId, String articleId, String itemId) {
        Map<String, Object> a = requireArticle(articleId);
        Map<String, Object> item = galleryItem(a, itemId);
        if (!Objects.equals(userId, item.get("user_id"))) throw new ApiError(403, "gallery item " + itemId + " belongs to another user");
        rows(a, "gallery_items").remove(item);
        rows(a, "comments").removeIf(c -> itemId.equals(s(c.get("gallery_item_id"))));
    }

    synchronized long impression(String articleId, String action) {
        Map<String, Object> a = requireArticle(articleId);
        if (!"view".equals(action) && !"impression".equals(action)) throw new ApiError(400, "action must be view or impression");
        if ("view".equals(action)) a.put("views", n(a.get("views")) + 1);
        long value = n(a.get("impressions")) + 1;
        a.put("impressions", value);
        return value;
    }

    /** Keeps an uploaded photo or video as a new asset and adds it to the article's gallery, newest first. */
    synchronized long upload(String userId, String text, String articleId, String fileName, String contentType, byte[] bytes, String mentions) {
        Map<String, Object> u = requireUser(userId);
        Map<String, Object> a = requireArticle(articleId);
        if (!truthy(a.get("enable_gallery"))) throw new ApiError(403, "article " + articleId + " has no gallery");
        if (bytes == null || bytes.length == 0) throw new ApiError(400, "empty file");
        String name = fileName == null || fileName.isBlank() ? "upload" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String mime = contentType == null ? "" : contentType.split(";")[0].trim().toLowerCase(Locale.ROOT);
        if (mime.isEmpty() || mime.equals("application/octet-stream")) mime = LocalServer.contentTypeFor(name);
        boolean video = mime.startsWith("video/");
        if (!video && !mime.startsWith("image/")) throw new ApiError(415, "only photos and videos can be uploaded, not " + mime);
        long width = video ? 1920 : 1200;
        long height = video ? 1080 : 900;
        if (!video) {
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
                if (img != null) {
                    width = img.getWidth();
                    height = img.getHeight();
                }
            } catch (IOException | RuntimeException | LinkageError ignored) {
                // not a format ImageIO reads (or no image support here): keep the default size
            }
        }
        long assetId = newId();
        String path = "var/assets/user-gallery/" + assetId + "-" + name;
        uploads.put(path, new Upload(bytes, mime));
        Map<String, Object> asset = new LinkedHashMap<>();
        asset.put("id", assetId);
        asset.put("parentId", UPLOAD_FOLDER);
        asset.put("fullpath", path);
        asset.put("filename", assetId + "-" + name);
        asset.put("mimetype", mime);
        asset.put("type", video ? "video" : "image");
        asset.put("width", width);
        asset.put("height", height);
        asset.put("filesize", (long) bytes.length);
        asset.put("tags", new ArrayList<>());
        table("assets").add(asset);
        long itemId = newId();
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("item_id", itemId);
        item.put("asset", assetId);
        item.put("user_id", userId);
        item.put("user", u.get("displayName"));
        item.put("message", text == null ? "" : text);
        item.put("timestamp", now());
        item.put("mention_ids", mentions == null || mentions.isEmpty() ? null : mentions);
        for (String k : COUNTERS) item.put(k, 0L);
        rows(a, "gallery_items").add(0, item);
        return itemId;
    }

    private Map<String, Object> upsertUser(String userId) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            u = new LinkedHashMap<>();
            u.put("id", userId);
            u.put("pushTokens", new ArrayList<>());
            table("users").add(u);
        }
        return u;
    }

    synchronized void pushToken(String userId, String token) {
        if (token.isBlank()) throw new ApiError(400, "empty push token");
        List<Object> tokens = l(upsertUser(userId).computeIfAbsent("pushTokens", k -> new ArrayList<>()));
        if (!tokens.contains(token)) tokens.add(token);
    }

    synchronized void saveUser(String userId, String country, String fullName) {
        if (fullName.isBlank()) throw new ApiError(400, "empty full_name");
        Map<String, Object> u = upsertUser(userId);
        u.put("country", country);
        u.put("displayName", fullName);
    }

    /** Deletes a message sent to this one user; messages to all are not deleted. */
    synchronized void deleteMessage(String userId, String messageId) {
        Map<String, Object> msg = find(table("messages"), "id", messageId);
        if (msg == null) throw new ApiError(404, "no message " + messageId);
        if (msg.get("user_id") == null) throw new ApiError(403, "message " + messageId + " was sent to all users");
        if (!userId.equals(msg.get("user_id"))) throw new ApiError(403, "message " + messageId + " belongs to another user");
        table("messages").remove(msg);
    }

    // ---------------------------------------------------------------- External REST

    synchronized List<Map<String, Object>> mentionUsers(String search) {
        String q = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : table("users")) {
            String name = s(u.get("displayName"));
            String upn = s(u.get("upn"));
            if (name == null || upn == null) continue;
            if (!q.isEmpty() && !name.toLowerCase(Locale.ROOT).contains(q) && !upn.toLowerCase(Locale.ROOT).contains(q)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.get("id"));
            m.put("userPrincipalName", upn);
            m.put("displayName", name);
            m.put("businessCardUrl", "{BASE}card/" + u.get("guid"));
            out.add(m);
        }
        out.sort(Comparator.comparing(x -> s(x.get("displayName"))));
        return out.size() > 10 ? out.subList(0, 10) : out;
    }

    synchronized Object moreMenu() {
        return copy(data.get("moreMenu"));
    }

    synchronized Object menuPlan() {
        return copy(data.get("menuPlan"));
    }

    synchronized void contact(String userId, String message) {
        if (message == null || message.isBlank()) throw new ApiError(400, "empty message");
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("user_id", userId);
        req.put("message", message);
        req.put("timestamp", now());
        table("contactRequests").add(req);
    }

    private Map<String, Object> card(String userId) {
        Object card = m(data.get("businessCards")).get(userId);
        if (card == null) throw new ApiError(404, "no business card for " + userId);
        return m(card);
    }

    synchronized Object businessCard(String userId, String lang) {
        return localizeTree(card(userId), lang);
    }

    synchronized void resetBusinessCard(String userId) {
        card(userId);
        m(data.get("businessCards")).put(userId, copy(m(defaultCards).get(userId)));
    }

    /** Applies {"<field>":{"value":…,"selected":…}, "ProfilePicturePermission": bool}. */
    synchronized void updateBusinessCard(String userId, JsonObject body) {
        Map<String, Object> card = card(userId);
        Map<String, Map<String, Object>> changes = new LinkedHashMap<>();
        List<Map<String, Object>> fields = rows(card, "vCardFields");
        for (String key : body.keySet()) {
            Map<String, Object> field = find(fields, "value", key);
            if (field == null) throw new ApiError(400, "unknown business card field " + key);
            changes.put(key, field);
        }
        // Check everything first, then apply, so a refused update changes nothing.
        Map<Map<String, Object>, Runnable> apply = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : changes.entrySet()) {
            String key = e.getKey();
            Map<String, Object> field = e.getValue();
            JsonElement v = body.get(key);
            if (key.equals("ProfilePicturePermission")) {
                boolean allowed = v.isJsonPrimitive() ? v.getAsBoolean() : v.isJsonObject() && v.getAsJsonObject().has("selected") && v.getAsJsonObject().get("selected").getAsBoolean();
                // Both app generations start the edit switch from "selected" and show the photo by
                // "fieldValue", so the permission is kept in both.
                apply.put(field, () -> {
                    field.put("fieldValue", allowed);
                    field.put("selected", allowed);
                });
                continue;
            }
            if (!v.isJsonObject()) throw new ApiError(400, "field " + key + " needs {\"value\":…, \"selected\":…}");
            JsonObject o = v.getAsJsonObject();
            String value = o.has("value") && !o.get("value").isJsonNull() ? o.get("value").getAsString() : null;
            boolean selected = o.has("selected") && !o.get("selected").isJsonNull() && o.get("selected").getAsBoolean();
            boolean mandatory = truthy(field.get("mandatory"));
            if (field.get("fieldValue") instanceof List<?> options) {
                Map<String, Object> chosen = null;
                for (Object opt : options) {
                    Object dn = m(opt).get("displayName");
                    boolean same = isLocalized(dn) ? m(dn).containsValue(value) : Objects.equals(dn, value);
                    if (value != null && (same || value.equals(m(opt).get("fieldValue")) || value.equals(m(opt).get("value")))) chosen = m(opt);
                }
                if (value != null && chosen == null) throw new ApiError(400, "no option '" + value + "' for field " + key);
                if (chosen == null && mandatory) throw new ApiError(400, "field " + key + " is mandatory");
                Map<String, Object> pick = chosen;
                apply.put(field, () -> {
                    if (pick != null) options.forEach(opt -> m(opt).put("selected", opt == pick));
                    field.put("selected", selected);
                });
            } else {
                boolean editable = truthy(field.get("editable"));
                if (editable && mandatory && (value == null || value.isBlank())) throw new ApiError(400, "field " + key + " is mandatory");
                apply.put(field, () -> {
                    if (editable) field.put("fieldValue", value == null ? "" : value);
                    field.put("selected", selected);
                });
            }
        }
        apply.values().forEach(Runnable::run);
    }

    // ---------------------------------------------------------------- pages

    synchronized Map<String, Object> page(String path) {
        Object p = m(data.get("pages")).get(path);
        return p == null ? null : m(p);
    }

    synchronized Map<String, Object> userByGuid(String guid) {
        return find(table("users"), "guid", guid);
    }
}
