/*
 * Local replacement of the app's CMS GraphQL API: the schema in resources/localserver/schema.graphqls
 * answered by graphql-java over the Store. Root fields apply what the app sends (filter JSON,
 * published, defaultLanguage, sortBy/sortOrder, first/after); the fetchers below shape stored
 * records into the CMS's answer (localized texts, assets with thumbnail paths, metadata name/value
 * pairs with integer strings, unions resolved by each view's "_type").
 */
package com.brisadex.myboss.localserver;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLObjectType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import static com.brisadex.myboss.localserver.Store.l;
import static com.brisadex.myboss.localserver.Store.loc;
import static com.brisadex.myboss.localserver.Store.m;
import static com.brisadex.myboss.localserver.Store.n;
import static com.brisadex.myboss.localserver.Store.s;

final class Cms {
    private static final String[] ABSTRACT_TYPES = {"element", "asset_tree", "VideoData", "object_Article_content",
            "fieldcollection_PhotosVideos_media_element", "object_Article_poll_answers",
            "object_Article_gallery_items_element", "object_Audiobook_audiofile"};
    /** Widths of the thumbnail configurations the app asks for. */
    private static final Map<String, Integer> THUMB_WIDTHS = Map.of("header", 1600, "fixedWidth", 800, "thumbnail", 400, "grid", 400);
    /** Stored fields that are not metadata pairs: a comment's author is its element, an item's file its element. */
    private static final Set<String> NOT_COMMENT_METADATA = Set.of("user_id", "name");
    private static final Set<String> NOT_ITEM_METADATA = Set.of("asset");

    private final Store store;
    private final GraphQL graphQL;

    Cms(Store store) {
        this.store = store;
        String sdl;
        try (InputStream in = Cms.class.getResourceAsStream("/localserver/schema.graphqls")) {
            if (in == null) throw new IllegalStateException("localserver/schema.graphqls is not on the class path");
            sdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        TypeResolver byType = env -> {
            Object type = env.getObject() instanceof Map<?, ?> map ? map.get("_type") : null;
            GraphQLObjectType t = type == null ? null : env.getSchema().getObjectType(type.toString());
            return t != null ? t : env.getSchema().getObjectType("asset");
        };
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", t -> t
                        .dataFetcher("getArticle", env -> single(env, "articles", this::articleView))
                        .dataFetcher("getArticleListing", env -> listing(env, "articles",
                                (a, f) -> store.articleField(a, f, lang(env)), this::articleView))
                        .dataFetcher("getAssetListing", env -> listing(env, "assets",
                                (a, f) -> loc(a.get(f), lang(env)), (a, lang) -> assetView(a)))
                        .dataFetcher("getMessageListing", env -> listing(env, "messages",
                                (a, f) -> loc(a.get(f), lang(env)), this::messageView))
                        .dataFetcher("getAudiobook", env -> single(env, "audiobooks", this::audiobookView))
                        .dataFetcher("getAudiobookListing", env -> listing(env, "audiobooks",
                                (a, f) -> loc(a.get(f), lang(env)), this::audiobookView))
                        .dataFetcher("getDynamicLinkListing", env -> listing(env, "dynamicLinks",
                                (a, f) -> loc(a.get(f), lang(env)), this::dynamicLinkView)))
                .type("asset", t -> t
                        .dataFetcher("fullpath", env -> thumbnailPath(env.getSource(), env.getArgument("thumbnail"), env.getArgument("format")))
                        .dataFetcher("dimensions", env -> dimensions(env.getSource(), env.getArgument("thumbnail"))))
                .type("fieldcollection_Button", t -> t.dataFetcher("link", env -> {
                    Map<String, Object> link = m(m(env.getSource()).get("link"));
                    if (link == null) return null;
                    String language = env.getArgument("language");
                    Map<String, Object> out = new LinkedHashMap<>(link);
                    if (language != null) out.put("text", loc(link.get("texts"), language));
                    return out;
                }));
        for (String name : ABSTRACT_TYPES) wiring.type(TypeRuntimeWiring.newTypeWiring(name).typeResolver(byType));
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring.build())).build();
    }

    /** Runs one request as Apollo sends it and returns the spec answer ({"data":…, "errors":[…]}). */
    Map<String, Object> execute(String query, String operationName, Map<String, Object> variables) {
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query(query)
                .operationName(operationName)
                .variables(variables == null ? Map.of() : variables)
                .build();
        return graphQL.execute(input).toSpecification();
    }

    // ---------------------------------------------------------------- root fields

    private static String lang(DataFetchingEnvironment env) {
        String lang = env.getArgument("defaultLanguage");
        return lang == null || lang.isBlank() ? "en" : lang;
    }

    private Object single(DataFetchingEnvironment env, String table, BiFunction<Map<String, Object>, String, Object> view) {
        Object id = env.getArgument("id");
        synchronized (store) {
            Map<String, Object> row = Store.find(store.table(table), "id", id);
            return row == null ? null : view.apply(row, lang(env));
        }
    }

    private Object listing(DataFetchingEnvironment env, String table,
                           BiFunction<Map<String, Object>, String, Object> field,
                           BiFunction<Map<String, Object>, String, Object> view) {
        synchronized (store) {
            Store.Page page = Store.query(store.table(table), env.getArgument("filter"), env.getArgument("published"),
                    env.getArgument("sortBy"), env.getArgument("sortOrder"), env.getArgument("first"),
                    env.getArgument("after"), field);
            List<Object> edges = new ArrayList<>();
            int cursor = page.offset();
            for (Map<String, Object> row : page.items()) {
                Map<String, Object> edge = new LinkedHashMap<>();
                edge.put("cursor", Integer.toString(cursor++));
                edge.put("node", view.apply(row, lang(env)));
                edges.add(edge);
            }
            Map<String, Object> connection = new LinkedHashMap<>();
            connection.put("edges", edges);
            connection.put("totalCount", page.total());
            return connection;
        }
    }

    // ---------------------------------------------------------------- views

    private static Map<String, Object> typed(String type, Object id) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("_type", type);
        v.put("id", s(id));
        return v;
    }

    private Map<String, Object> assetView(Object idOrRow) {
        Map<String, Object> a = idOrRow instanceof Map<?, ?> ? m(idOrRow) : store.asset(idOrRow);
        if (a == null) return null;
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.put("_type", "asset");
        v.put("id", s(a.get("id")));
        List<Object> tags = new ArrayList<>();
        for (Object t : l(a.get("tags"))) tags.add(Map.of("name", t));
        v.put("tags", tags);
        return v;
    }

    private Map<String, Object> hotspot(Object assetId) {
        Map<String, Object> image = assetView(assetId);
        if (image == null) return null;
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("image", image);
        return v;
    }

    private Map<String, Object> videoView(Object stored, String lang) {
        if (stored == null) return null;
        Map<String, Object> video = m(stored);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("type", video.get("type"));
        v.put("title", loc(video.get("title"), lang));
        v.put("description", loc(video.get("description"), lang));
        if ("youtube".equals(video.get("type"))) {
            Map<String, Object> descriptor = new LinkedHashMap<>();
            descriptor.put("_type", "VideoDataDescriptor");
            descriptor.put("id", video.get("id"));
            v.put("data", descriptor);
        } else {
            v.put("data", assetView(video.get("data")));
        }
        v.put("poster", assetView(video.get("poster")));
        return v;
    }

    private Object contentView(Map<String, Object> block, String lang) {
        String type = s(block.get("type"));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("_type", "fieldcollection_" + type);
        switch (type) {
            case "Text" -> v.put("text", loc(block.get("text"), lang));
            case "Button" -> {
                Map<String, Object> link = m(block.get("link"));
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("path", link.get("path"));
                out.put("text", loc(link.get("text"), lang));
                out.put("texts", link.get("text"));
                v.put("link", out);
            }
            case "Location" -> {
                v.put("image", assetView(block.get("image")));
                v.put("title", loc(block.get("title"), lang));
                v.put("subline", loc(block.get("subline"), lang));
                v.put("link", block.get("link"));
            }
            case "Photos" -> {
                List<Object> images = new ArrayList<>();
                for (Object id : l(block.get("images"))) images.add(hotspot(id));
                v.put("images", images);
            }
            case "Video" -> v.put("video", videoView(block.get("video"), lang));
            case "PhotosVideos" -> {
                List<Object> media = new ArrayList<>();
                for (Object id : l(block.get("media"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("element", assetView(id));
                    media.add(item);
                }
                v.put("media", media);
            }
            default -> throw new IllegalStateException("unknown content block type " + type);
        }
        return v;
    }

    /** Stored scalar fields as name/value pairs, counts as integer strings; null values left out. */
    private static List<Object> metadata(Map<String, Object> row, Set<String> skip) {
        List<Object> out = new ArrayList<>();
        row.forEach((k, val) -> {
            if (val != null && !skip.contains(k)) {
                Map<String, Object> pair = new LinkedHashMap<>();
                pair.put("name", k);
                pair.put("value", s(val));
                out.add(pair);
            }
        });
        return out;
    }

    private static Map<String, Object> commentView(Map<String, Object> c) {
        Map<String, Object> user = typed("object_User", c.get("user_id"));
        user.put("name", c.get("name"));
        user.put("user_id", c.get("user_id"));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("element", user);
        v.put("metadata", metadata(c, NOT_COMMENT_METADATA));
        return v;
    }

    private Object articleView(Map<String, Object> a, String lang) {
        Map<String, Object> v = typed("object_Article", a.get("id"));
        for (String k : new String[]{"title", "excerpt", "poll_question", "gallery_title", "gallery_description"}) {
            v.put(k, loc(a.get(k), lang));
        }
        v.put("date", s(a.get("date")));
        for (String k : new String[]{"published", "enable_poll", "enable_gallery", "enable_comments", "hide_views"}) {
            v.put(k, Store.truthy(a.get(k)));
        }
        for (String k : Store.COUNTERS) v.put(k, n(a.get(k)));
        v.put("impressions", n(a.get("impressions")));
        v.put("mainImage", hotspot(a.get("mainImage")));
        v.put("main_video", videoView(a.get("main_video"), lang));
        List<Object> content = new ArrayList<>();
        for (Object block : l(a.get("content"))) content.add(contentView(m(block), lang));
        v.put("content", content);

        List<Map<String, Object>> answers = Store.rows(a, "poll_answers");
        long total = answers.stream().mapToLong(x -> n(x.get("votes"))).sum();
        List<Object> poll = new ArrayList<>();
        for (Map<String, Object> ans : answers) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("_type", "fieldcollection_Answer");
            p.put("answer", loc(ans.get("answer"), lang));
            p.put("votes", n(ans.get("votes")));
            p.put("percent", total == 0 ? 0.0 : Math.round(n(ans.get("votes")) * 1000.0 / total) / 10.0);
            poll.add(p);
        }
        v.put("poll_answers", poll);

        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : Store.rows(a, "gallery_items")) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("element", assetView(item.get("asset")));
            g.put("metadata", metadata(item, NOT_ITEM_METADATA));
            items.add(g);
        }
        v.put("gallery_items", items);

        List<Object> comments = new ArrayList<>();
        List<Object> galleryComments = new ArrayList<>();
        for (Map<String, Object> c : Store.rows(a, "comments")) {
            (c.get("gallery_item_id") == null ? comments : galleryComments).add(commentView(c));
        }
        v.put("comments", comments);
        v.put("gallery_comments", galleryComments);
        return v;
    }

    private Object messageView(Map<String, Object> msg, String lang) {
        Map<String, Object> v = typed("object_Message", msg.get("id"));
        v.put("title", loc(msg.get("title"), lang));
        v.put("body", loc(msg.get("body"), lang));
        v.put("link", msg.get("link"));
        v.put("date", s(msg.get("date")));
        v.put("user_id", msg.get("user_id"));
        return v;
    }

    private Object audiobookView(Map<String, Object> b, String lang) {
        Map<String, Object> v = typed("object_Audiobook", b.get("id"));
        v.put("title", loc(b.get("title"), lang));
        v.put("description", loc(b.get("description"), lang));
        v.put("modificationDate", n(b.get("modificationDate")));
        v.put("mainImage", hotspot(b.get("mainImage")));
        v.put("audiofile", assetView(b.get("audiofile")));
        return v;
    }

    private Object dynamicLinkView(Map<String, Object> d, String lang) {
        Map<String, Object> v = typed("object_DynamicLink", d.get("id"));
        v.put("title", loc(d.get("title"), lang));
        v.put("url", d.get("url"));
        return v;
    }

    // ---------------------------------------------------------------- asset renditions

    /**
     * The path of an asset rendition: the original without a thumbnail; for images the same file
     * under var/tmp/thumbnails/<thumbnail>/; for videos a poster PNG there, or the video itself
     * with format "mp4". LocalServer serves every such path.
     */
    static String thumbnailPath(Map<String, Object> asset, String thumbnail, String format) {
        String path = s(asset.get("fullpath"));
        String type = s(asset.get("type"));
        if (path == null || thumbnail == null || thumbnail.isBlank() || !("image".equals(type) || "video".equals(type))) return path;
        String rel = path.startsWith("var/assets/") ? path.substring("var/assets/".length()) : path;
        int dot = rel.lastIndexOf('.');
        String stem = dot > rel.lastIndexOf('/') ? rel.substring(0, dot) : rel;
        String ext = dot > rel.lastIndexOf('/') ? rel.substring(dot) : ".png";
        if ("video".equals(type)) ext = "mp4".equalsIgnoreCase(format) ? ".mp4" : ".png";
        return "var/tmp/thumbnails/" + thumbnail + "/" + stem + ext;
    }

    private static Map<String, Object> dimensions(Map<String, Object> asset, String thumbnail) {
        long w = n(asset.get("width"));
        long h = n(asset.get("height"));
        if (w <= 0 || h <= 0) return null;
        if (thumbnail != null) {
            long target = THUMB_WIDTHS.getOrDefault(thumbnail, 800);
            if (w > target) {
                h = Math.round(h * (double) target / w);
                w = target;
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("width", w);
        d.put("height", h);
        return d;
    }
}
