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
 */
class ApiProfile {
    private final StubServer server;

    ApiProfile(StubServer server) {
        this.server = server;
        server.on("GET", "api/school", this::schools);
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
