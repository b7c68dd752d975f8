package com.galvanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tests and exams. Tables: exams (one row an exam: name, type, course_id, course_name, is_lock,
 * duration), exam_items (the questions of an exam: type "2" choice, "3" read, "4"/"5" recite,
 * "6" word), exam_users (one row a user's attempt) and exam_records (one row an answered item of
 * an attempt).
 *
 * The result of an attempt (api/exam/finish) is a plain stand-in for the real assessment: the word
 * count is the number of distinct characters of the items the user passed (answered "know" or
 * recorded with a score of at least 60 in the audio table the audio endpoint
 * writes), the score is the share of the exam's items passed, and the remark is picked by the word
 * count.
 */
class ApiExam {
    private final StubServer server;

    ApiExam(StubServer server) {
        this.server = server;
        server.on("GET", "api/exam", this::exams);
        server.on("GET", "api/exam/start", this::start);
        server.on("GET", "api/exam/item", this::items);
        server.on("GET", "api/exam/user", this::attempts);
        server.on("GET", "api/exam/record", this::records);
        server.on("POST", "api/exam/record", this::record);
        server.on("POST", "api/exam/finish", this::finish);
        server.on("GET", "api/exam/{id}", this::exam);
        server.on("GET", "exam/file/{name}", r -> silentWav());
    }

    /** The items' audio files (exam/file/NAME): one second of silence, a valid 8 kHz WAV. */
    private static byte[] silentWav() {
        int samples = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) 128);
        return b.array();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String s(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The exams of a course (course_id) or of a type, in their sort order, paged by min_id. */
    private Object exams(Request r) throws ApiError {
        r.user();
        String course = r.str("course_id");
        String type = r.str("type");
        List<JsonObject> rows = server.store.where("exams", e -> (course == null || course.equals(s(e, "course_id")))
                && (type == null || type.equals(s(e, "type"))));
        return Store.page(rows, r);
    }

    /** Exam detail: its question counts come from its items. */
    private Object exam(Request r) throws ApiError {
        r.user();
        JsonObject exam = server.store.get("exams", r.path("id"));
        int choice = 0, read = 0, recite = 0;
        for (JsonObject item : itemsOf(s(exam, "id"), null)) {
            switch (s(item, "type")) {
                case "2": choice++; break;
                case "3": read++; break;
                case "4": case "5": recite++; break;
            }
        }
        JsonObject data = exam.deepCopy();
        data.addProperty("choice_count", choice);
        data.addProperty("read_count", read);
        data.addProperty("recite_count", recite);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** Starts an attempt at the exam exam_id, or at the first exam of the given type. */
    private Object start(Request r) throws ApiError {
        JsonObject user = r.user();
        JsonObject exam;
        if (r.str("exam_id") != null) {
            exam = server.store.get("exams", r.str("exam_id"));
        } else {
            String type = r.require("type");
            List<JsonObject> of = server.store.where("exams", e -> type.equals(s(e, "type")));
            if (of.isEmpty()) throw new ApiError("3", "data_not_exist");
            of.sort(Comparator.comparingInt((JsonObject e) -> e.has("sort") ? e.get("sort").getAsInt() : 0));
            exam = of.get(0);
        }
        if (exam.has("is_lock") && exam.get("is_lock").getAsInt() != 0) throw new ApiError("4", "exam_locked");
        JsonObject attempt = new JsonObject();
        attempt.add("uid", user.get("id"));
        attempt.add("exam_id", exam.get("id"));
        attempt.addProperty("exam_name", s(exam, "name"));
        attempt.addProperty("exam_type", exam.has("type") ? exam.get("type").getAsInt() : 0);
        attempt.addProperty("course_name", s(exam, "course_name"));
        attempt.addProperty("state", 0);
        attempt.addProperty("score", 0);
        attempt.addProperty("star", 0);
        attempt.addProperty("word_count", 0);
        attempt.addProperty("word_text", "");
        attempt.addProperty("ctime", now());
        attempt.addProperty("utime", now());
        server.store.insert("exam_users", attempt);
        JsonObject result = new JsonObject();
        result.add("exam_id", exam.get("id"));
        result.add("exam_user_id", attempt.get("id"));
        return result;
    }

    private List<JsonObject> itemsOf(String examId, String type) {
        List<JsonObject> rows = server.store.where("exam_items", i -> examId.equals(s(i, "exam_id"))
                && (type == null || type.equals(s(i, "type"))));
        rows.sort(Comparator.comparingInt((JsonObject i) -> i.has("sort") ? i.get("sort").getAsInt() : 0)
                .thenComparingLong(i -> i.get("id").getAsLong()));
        return rows;
    }

    /** The items of an exam (optionally of one type) in their sort order, up to limit. */
    private Object items(Request r) throws ApiError {
        r.user();
        List<JsonObject> rows = itemsOf(r.require("exam_id"), r.str("type"));
        int limit = r.integer("limit", 10);
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(limit, rows.size()); i++) {
            JsonObject item = rows.get(i).deepCopy();
            // a stored file name becomes the address the app downloads it from
            if (item.has("file") && !s(item, "file").startsWith("http")) {
                item.addProperty("file", server.url() + "/exam/file/" + s(item, "file"));
            }
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("min_id", 0);
        result.addProperty("count", rows.size());
        return result;
    }

    /** The caller's attempt exam_user_id; another user's attempt is refused. */
    private JsonObject attempt(Request r) throws ApiError {
        JsonObject user = r.user();
        JsonObject attempt = server.store.get("exam_users", r.require("exam_user_id"));
        if (!s(attempt, "uid").equals(s(user, "id"))) throw new ApiError("403", "no_permission");
        return attempt;
    }

    /** The caller's finished attempts, newest first, paged by min_id. */
    private Object attempts(Request r) throws ApiError {
        String uid = s(r.user(), "id");
        return Store.page(server.store.where("exam_users", a -> uid.equals(s(a, "uid"))
                && a.get("state").getAsInt() == 1), r);
    }

    /** The answers of one attempt, each with its item's question. */
    private Object records(Request r) throws ApiError {
        JsonObject attempt = attempt(r);
        List<JsonObject> rows = server.store.where("exam_records", x -> s(x, "exam_user_id").equals(s(attempt, "id")));
        return Store.page(rows, r);
    }

    /** Records (or replaces) the answer to one item of the caller's attempt. */
    private Object record(Request r) throws ApiError {
        JsonObject attempt = attempt(r);
        JsonObject item = server.store.get("exam_items", r.require("item_id"));
        if (!s(item, "exam_id").equals(s(attempt, "exam_id"))) throw new ApiError("2", "param_error");
        JsonObject row = null;
        for (JsonObject x : server.store.table("exam_records")) {
            if (s(x, "exam_user_id").equals(s(attempt, "id")) && s(x, "item_id").equals(s(item, "id"))) row = x;
        }
        if (row == null) {
            row = new JsonObject();
            row.add("uid", attempt.get("uid"));
            row.add("exam_id", attempt.get("exam_id"));
            row.add("exam_user_id", attempt.get("id"));
            row.add("item_id", item.get("id"));
            row.addProperty("item_type", item.get("type").getAsInt());
            row.addProperty("title", s(item, "word_title"));
            row.addProperty("sentence_tile", s(item, "sentence_title"));
            row.addProperty("choice_title", s(item, "choice_title"));
            if (item.has("choice_list")) row.add("choice_list", item.get("choice_list"));
            row.addProperty("ctime", now());
            server.store.insert("exam_records", row);
        }
        int pass = r.integer("is_pass", 0);
        for (String field : new String[]{"choice", "choice_answer", "choice_result", "audio_id"}) {
            if (r.str(field) != null) row.addProperty(field, r.str(field));
        }
        row.addProperty("is_pass", pass);
        row.addProperty("utime", now());
        JsonObject result = new JsonObject();
        result.add("id", row.get("id"));
        return result;
    }

    /** Ends the attempt and works out its result from its records (see the note at the top). */
    private Object finish(Request r) throws ApiError {
        JsonObject attempt = attempt(r);
        String id = s(attempt, "id");
        Set<String> passed = new HashSet<>();
        for (JsonObject x : server.store.where("exam_records", x -> s(x, "exam_user_id").equals(id))) {
            if (x.has("is_pass") && x.get("is_pass").getAsInt() == 1) passed.add(s(x, "item_id"));
        }
        for (JsonObject a : server.store.where("audio_scores", a -> s(a, "exam_user_id").equals(id))) {
            if (a.has("item_id") && a.has("score") && a.get("score").getAsDouble() >= 60) passed.add(s(a, "item_id"));
        }
        Set<Integer> chars = new HashSet<>();
        for (String itemId : passed) {
            JsonObject item = server.store.find("exam_items", itemId);
            if (item == null) continue;
            String text = s(item, "word_title") + s(item, "sentence_title");
            text.codePoints().filter(Character::isIdeographic).forEach(chars::add);
        }
        int total = itemsOf(s(attempt, "exam_id"), null).size();
        int score = total == 0 ? 0 : Math.round(100f * passed.size() / total);
        int word = chars.size();
        String remark = word == 0 ? "这次没有认出的字，从基础字词学起吧。"
                : word < 10 ? "认识了一些常用字，继续积累。"
                : word < 30 ? "识字量不错，多读多练会更好。"
                : "识字量很棒，可以挑战更难的内容。";
        attempt.addProperty("state", 1);
        attempt.addProperty("score", score);
        attempt.addProperty("star", Math.min(5, score / 20));
        attempt.addProperty("word_count", word);
        attempt.addProperty("word_text", word + "字");
        attempt.addProperty("remark", remark);
        attempt.addProperty("utime", now());
        JsonObject result = new JsonObject();
        result.addProperty("score", score);
        result.addProperty("word", word);
        result.addProperty("remark", remark);
        result.addProperty("exam_name", s(attempt, "exam_name"));
        return result;
    }
}
