package com.galvanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's data in memory: one list of JSON rows a table, seeded from the data file; every
 * change stays until the server restarts or is reset.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    Store(String json) {
        JsonObject root = new JsonParser().parse(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : root.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(table.getKey(), rows);
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject find(String table, String id) {
        for (JsonObject row : table(table)) {
            if (row.has("id") && row.get("id").getAsString().equals(id)) return row;
        }
        return null;
    }

    public JsonObject get(String table, String id) throws ApiError {
        JsonObject row = id == null ? null : find(table, id);
        if (row == null) throw new ApiError("3", "data_not_exist");
        return row;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (filter.test(row)) out.add(row);
        return out;
    }

    /** Adds the row under the next free id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonObject r : table(table)) if (r.has("id")) max = Math.max(max, r.get("id").getAsLong());
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    public JsonObject userByToken(String token) {
        for (JsonObject user : table("users")) {
            if (user.has("token") && token.equals(user.get("token").getAsString())) return user;
        }
        return null;
    }

    /**
     * One page of rows in the shape CommonListResult reads ({list, min_id, count}): newest first;
     * with min_id, the rows below that id; else page (1 first). limit or size sets the page size.
     */
    public static JsonObject page(List<JsonObject> rows, Request request) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        int size = request.integer("limit", request.integer("size", 10));
        int minId = request.integer("min_id", 0);
        int from = 0;
        if (minId > 0) {
            while (from < sorted.size() && sorted.get(from).get("id").getAsLong() >= minId) from++;
        } else {
            from = Math.max(0, request.integer("page", 1) - 1) * size;
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(sorted.size(), from + size); i++) list.add(sorted.get(i));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("min_id", list.size() == 0 ? 0 : list.get(list.size() - 1).getAsJsonObject().get("id").getAsLong());
        result.addProperty("count", sorted.size());
        return result;
    }
}
