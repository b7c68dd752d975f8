package com.galvanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The find tab: moments (the four feeds, search, good videos), one moment, publishing, comments
 * with replies, the audio item and search terms. Pictures are uploaded through ApiLesson's
 * api/file/upload.
 */
class ApiMoment {
    /** The view count from which a moment is in the hot feed. */
    static final int HOT_VIEWS = 100;
    private final StubServer server;

    ApiMoment(StubServer server) {
        this.server = server;
        server.on("GET", "api/moment", this::moments);
        server.on("POST", "api/moment", this::publish);
        server.on("GET", "api/moment/{id}", this::moment);
        server.on("GET", "api/comment", this::comments);
        server.on("POST", "api/comment", this::comment);
        server.on("GET", "api/audio/{id}", this::audio);
        server.on("GET", "api/search/term", this::terms);
    }

    private static String s(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private boolean did(String domain, String userId, String type, String tid) {
        if (userId == null) return false;
        return !server.store.where(domain, row -> userId.equals(s(row, "user_id"))
                && type.equals(s(row, "type")) && tid.equals(s(row, "tid"))).isEmpty();
    }

    private int count(String domain, String type, String tid) {
        return server.store.where(domain, row -> type.equals(s(row, "type")) && tid.equals(s(row, "tid"))).size();
    }

    /** The moment as MomentItem / MomentData read it, for the viewer (or nobody). */
    private JsonObject view(JsonObject m, String viewer) {
        JsonObject v = m.deepCopy();
        String id = s(m, "id"), uid = s(m, "uid");
        JsonObject author = server.store.find("users", uid);
        v.addProperty("nickname", author == null ? "" : s(author, "nickname"));
        v.addProperty("avatar", author == null ? "" : s(author, "avatar"));
        v.addProperty("comment_count", server.store.where("comment", c -> "moment".equals(s(c, "type"))
                && id.equals(s(c, "tid"))).size());
        v.addProperty("favorite_count", count("favorite", "moment", id));
        v.addProperty("is_favorite", did("favorite", viewer, "moment", id) ? 1 : 0);
        v.addProperty("is_follow", did("follow", viewer, "user", uid) ? 1 : 0);
        v.add("favorite_ids", null);
        v.add("follow_uids", null);
        return v;
    }

    private static String viewerId(Request r) {
        JsonObject user = r.userOrNull();
        return user == null ? null : s(user, "id");
    }

    private Object moments(Request r) throws ApiError {
        String viewer = viewerId(r);
        List<Predicate<JsonObject>> filters = new ArrayList<>();
        filters.add(m -> i(m, "state") == 0);
        String cate = r.str("cate");
        if ("hot".equals(cate)) {
            filters.add(m -> i(m, "view_count") >= HOT_VIEWS);
        } else if ("follow".equals(cate)) {
            String me = s(r.user(), "id");
            filters.add(m -> did("follow", me, "user", s(m, "uid")));
        } else if ("city".equals(cate)) {
            String city = r.str("city_name") != null ? r.str("city_name") : s(r.user(), "city");
            filters.add(m -> city.equals(s(m, "city_name")));
        } else if ("recommend".equals(cate)) {
            filters.add(m -> i(m, "is_good") == 1);
        }
        if (r.str("type") != null) {
            int type = r.integer("type", 0);
            filters.add(m -> i(m, "type") == type);
        }
        if (r.str("is_good") != null) {
            int good = r.integer("is_good", 0);
            filters.add(m -> i(m, "is_good") == good);
        }
        if (r.str("uid") != null) {
            String uid = r.str("uid");
            filters.add(m -> uid.equals(s(m, "uid")));
        }
        String sk = r.str("sk");
        if (sk != null) {
            filters.add(m -> s(m, "content").contains(sk));
            // the first page of a search counts the term for the hot terms
            if (r.integer("min_id", 0) == 0) countTerm(sk);
        }
        List<JsonObject> rows = server.store.where("moment", m -> filters.stream().allMatch(f -> f.test(m)));
        JsonObject page = Store.page(rows, r);
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) list.add(view(e.getAsJsonObject(), viewer));
        page.add("list", list);
        return page;
    }

    private void countTerm(String name) {
        for (JsonObject t : server.store.table("search_term")) {
            if ("moment".equals(s(t, "type")) && name.equals(s(t, "name"))) {
                t.addProperty("count", i(t, "count") + 1);
                return;
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("type", "moment");
        t.addProperty("name", name);
        t.addProperty("count", 1);
        t.addProperty("is_index", 0);
        t.addProperty("ctime", System.currentTimeMillis() / 1000);
        server.store.insert("search_term", t);
    }

    private Object moment(Request r) throws ApiError {
        JsonObject m = server.store.get("moment", r.path("id"));
        if (i(m, "state") != 0) throw new ApiError("3", "data_not_exist");
        m.addProperty("view_count", i(m, "view_count") + 1);
        JsonObject result = new JsonObject();
        result.add("data", view(m, viewerId(r)));
        return result;
    }

    private Object publish(Request r) throws ApiError {
        JsonObject user = r.user();
        int type = r.integer("type", 1);
        String content = r.str("content");
        String pics = r.str("pics");
        String file = r.str("file");
        if (content == null && pics == null && file == null) throw new ApiError("2", "moment_empty");
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.add("uid", user.get("id"));
        m.addProperty("content", content == null ? "" : content);
        m.addProperty("pics", pics == null ? "" : pics);
        m.addProperty("file", file == null ? "" : file);
        String cover = type == 1 && pics != null ? pics.split("\\|")[0] : "";
        m.addProperty("cover", cover);
        m.addProperty("city_name", r.str("city_name") != null ? r.str("city_name") : s(user, "city"));
        m.addProperty("view_count", 0);
        m.addProperty("agree_count", 0);
        m.addProperty("is_good", 0);
        m.addProperty("state", 0);
        m.addProperty("ctime", System.currentTimeMillis() / 1000);
        server.store.insert("moment", m);
        JsonObject result = new JsonObject();
        result.add("id", m.get("id"));
        return result;
    }

    private JsonObject commentView(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject author = server.store.find("users", s(c, "user_id"));
        String nick = author == null ? "" : s(author, "nickname");
        String avatar = author == null ? "" : s(author, "avatar");
        v.add("uid", c.get("user_id"));
        v.addProperty("nickname", nick);
        v.addProperty("avatar", avatar);
        v.addProperty("user_nickname", nick);
        v.addProperty("user_avatar", avatar);
        return v;
    }

    private Object comments(Request r) throws ApiError {
        String type = r.require("type");
        String tid = r.require("tid");
        String pid = r.str("pid") == null ? "0" : r.str("pid");
        List<JsonObject> rows = server.store.where("comment", c -> type.equals(s(c, "type"))
                && tid.equals(s(c, "tid")) && pid.equals(s(c, "pid")));
        JsonObject page = Store.page(rows, r);
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject c = commentView(e.getAsJsonObject());
            String id = s(c, "id");
            List<JsonObject> replies = server.store.where("comment", x -> id.equals(s(x, "pid")));
            replies.sort(Comparator.comparingLong((JsonObject x) -> x.get("id").getAsLong()).reversed());
            JsonArray child = new JsonArray();
            for (JsonObject x : replies) child.add(commentView(x));
            c.add("child", child);
            c.addProperty("reply_count", child.size());
            list.add(c);
        }
        page.add("list", list);
        return page;
    }

    private Object comment(Request r) throws ApiError {
        JsonObject user = r.user();
        String type = r.require("type");
        String content = r.require("content");
        int tid = r.integer("tid", 0);
        int pid = r.integer("pid", 0);
        if ("moment".equals(type)) server.store.get("moment", String.valueOf(tid));
        if (pid != 0) {
            JsonObject parent = server.store.get("comment", String.valueOf(pid));
            if (i(parent, "tid") != tid || !type.equals(s(parent, "type"))) throw new ApiError("2", "param_error");
        }
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("tid", tid);
        c.addProperty("pid", pid);
        c.add("user_id", user.get("id"));
        c.addProperty("content", content);
        c.addProperty("ctime", System.currentTimeMillis() / 1000);
        server.store.insert("comment", c);
        return commentView(c);
    }

    private Object audio(Request r) throws ApiError {
        JsonObject a = server.store.get("moment", r.path("id"));
        JsonObject v = view(a, viewerId(r));
        v.addProperty("title", s(a, "content"));
        v.addProperty("is_favorite", did("favorite", viewerId(r), "audio", s(a, "id")) ? 1 : 0);
        v.addProperty("favorite_count", count("favorite", "audio", s(a, "id")));
        JsonObject result = new JsonObject();
        result.add("data", v);
        return result;
    }

    private Object terms(Request r) {
        String type = r.str("type") == null ? "moment" : r.str("type");
        List<JsonObject> rows = server.store.where("search_term", t -> type.equals(s(t, "type")));
        rows.sort(Comparator.comparingInt((JsonObject t) -> i(t, "is_index")).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject t) -> i(t, "count")).reversed()));
        int size = r.integer("limit", 10);
        JsonArray list = new JsonArray();
        for (int k = 0; k < Math.min(size, rows.size()); k++) list.add(rows.get(k));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("min_id", 0);
        result.addProperty("count", rows.size());
        return result;
    }
}
