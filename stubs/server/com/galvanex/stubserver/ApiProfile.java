package com.galvanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

/**
 * The me tab: schools (searched by name, paged by page number) and the area lists the profile's
 * province / city / district pickers read (a level's rows under their parent's id). The profile
 * itself (api/user/{id}) and change password live in ApiAccount; follows go through ApiAction into
 * the table "follow" (type "user", tid = the followed user), which ApiAccount counts.
 * A user's audios (the homepage's audio tab, AudioAdapter) are the rows of table "moment" of type 2
 * (as GET api/audio/{id} reads them): listed by uid, newest first by min_id, the hidden ones
 * (is_open 0) only to their owner; the owner opens / hides (PUT) and deletes them.
 */
class ApiProfile {
    private final StubServer server;

    ApiProfile(StubServer server) {
        this.server = server;
        server.on("GET", "api/school", this::schools);
        server.on("GET", "api/audio", this::audios);
        server.on("PUT", "api/audio/{id}", this::updateAudio);
        server.on("DELETE", "api/audio/{id}", this::deleteAudio);
        for (String level : new String[]{"province", "city", "discounty"}) {
            server.on("GET", "api/" + level, r -> areas(level, r));
        }
    }

    private static String s(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    private Object schools(Request r) {
        String sk = r.str("sk");
        String state = r.str("state");
        Predicate<JsonObject> filter = row -> (state == null || state.equals(s(row, "state")))
                && (sk == null || sk.isEmpty() || s(row, "name").contains(sk) || s(row, "short_name").contains(sk));
        return Store.page(server.store.where("schools", filter), r);
    }

    private static boolean open(JsonObject row) {
        return !row.has("is_open") || row.get("is_open").getAsInt() != 0;
    }

    private Object audios(Request r) {
        String uid = r.str("uid");
        JsonObject viewer = r.userOrNull();
        String me = viewer == null ? "" : s(viewer, "id");
        List<JsonObject> rows = server.store.where("moment", m -> "2".equals(s(m, "type"))
                && (uid == null || uid.equals(s(m, "uid"))) && (open(m) || me.equals(s(m, "uid"))));
        JsonObject page = Store.page(rows, r);
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : page.getAsJsonArray("list")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.add("id", m.get("id"));
            a.add("uid", m.get("uid"));
            a.addProperty("title", s(m, "content"));
            a.addProperty("file", s(m, "file"));
            a.add("ctime", m.get("ctime"));
            a.addProperty("type", "review");
            a.addProperty("is_open", open(m) ? 1 : 0);
            String id = s(m, "id");
            a.addProperty("favorite_count", server.store.where("favorite", f -> "audio".equals(s(f, "type"))
                    && id.equals(s(f, "tid"))).size());
            a.addProperty("is_favorite", server.store.where("favorite", f -> "audio".equals(s(f, "type"))
                    && id.equals(s(f, "tid")) && me.equals(s(f, "user_id"))).isEmpty() ? 0 : 1);
            list.add(a);
        }
        page.add("list", list);
        return page;
    }

    private JsonObject ownAudio(Request r) throws ApiError {
        JsonObject user = r.user();
        JsonObject m = server.store.get("moment", r.path("id"));
        if (!"2".equals(s(m, "type"))) throw new ApiError("3", "data_not_exist");
        if (!s(user, "id").equals(s(m, "uid"))) throw new ApiError("403", "no_permission");
        return m;
    }

    private Object updateAudio(Request r) throws ApiError {
        JsonObject m = ownAudio(r);
        if (r.str("is_open") != null) m.addProperty("is_open", r.integer("is_open", 1));
        JsonObject result = new JsonObject();
        result.add("id", m.get("id"));
        return result;
    }

    private Object deleteAudio(Request r) throws ApiError {
        JsonObject m = ownAudio(r);
        server.store.table("moment").remove(m);
        JsonObject result = new JsonObject();
        result.add("id", m.get("id"));
        return result;
    }

    /** One level of areas; cities and districts under the pid given, provinces without one. */
    private Object areas(String level, Request r) {
        String pid = r.str("pid");
        List<JsonObject> rows = server.store.where("areas", row -> level.equals(s(row, "level"))
                && (pid == null || pid.equals(s(row, "pid"))));
        rows.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(rows.size(), r.integer("limit", 10)))) list.add(row);
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("min_id", 0);
        result.addProperty("count", rows.size());
        return result;
    }
}
