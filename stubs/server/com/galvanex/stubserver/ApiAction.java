/*
 * POST returns the user's existing row for the same domain, type and tid rather than adding a
 * second one. DELETE by id refuses with 403 a row whose user_id belongs to another user, and rows
 * with no user_id pass that check.
 */
package com.galvanex.stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The generic actions, registered last: POST api/{domain} records that the user did domain
 * (favorite, follow, like, ...) to the thing of the given type and tid; DELETE api/{domain}/0 with
 * type and tid takes it back; DELETE api/{domain}/{id} deletes that row of the domain's table.
 */
class ApiAction {
    private final StubServer server;

    ApiAction(StubServer server) {
        this.server = server;
        server.on("POST", "api/{domain}", this::act);
        server.on("DELETE", "api/{domain}/0", this::undo);
        server.on("DELETE", "api/{domain}/{id}", this::delete);
    }

    private List<JsonObject> mine(Request r, String userId) throws ApiError {
        String type = r.require("type");
        String tid = r.require("tid");
        return server.store.where(r.path("domain"), row -> userId.equals(row.get("user_id").getAsString())
                && type.equals(row.get("type").getAsString()) && tid.equals(row.get("tid").getAsString()));
    }

    private Object act(Request r) throws ApiError {
        JsonObject user = r.user();
        List<JsonObject> existing = mine(r, user.get("id").getAsString());
        if (!existing.isEmpty()) return existing.get(0);
        JsonObject row = new JsonObject();
        row.add("user_id", user.get("id"));
        row.addProperty("type", r.str("type"));
        row.addProperty("tid", r.integer("tid", 0));
        if (r.str("ctype") != null) row.addProperty("ctype", r.integer("ctype", 0));
        row.addProperty("created_at", System.currentTimeMillis() / 1000);
        return server.store.insert(r.path("domain"), row);
    }

    private Object undo(Request r) throws ApiError {
        List<JsonObject> existing = mine(r, r.user().get("id").getAsString());
        server.store.table(r.path("domain")).removeAll(existing);
        JsonObject result = new JsonObject();
        result.addProperty("id", 0);
        return result;
    }

    private Object delete(Request r) throws ApiError {
        JsonObject user = r.user();
        JsonObject row = server.store.get(r.path("domain"), r.path("id"));
        if (row.has("user_id") && !row.get("user_id").getAsString().equals(user.get("id").getAsString())) {
            throw new ApiError("403", "no_permission");
        }
        server.store.table(r.path("domain")).remove(row);
        JsonObject result = new JsonObject();
        result.add("id", row.get("id"));
        return result;
    }
}
