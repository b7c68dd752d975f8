package com.galvanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Learning a lesson, rare words, difficult sentences, audio uploads and scoring.
 *
 * Tables (stubs/data.json, above "_lesson"): lesson_items (a lesson's pages, each naming a
 * sentence), sentences, words, uploads (files: seeded reference audio is a tone made on request
 * from its "tone"/"seconds"; uploaded files keep their bytes in "data", base64), lesson_users (a
 * started lesson), lesson_records (choice answers), audio_scores (scored takes), lesson_finishes.
 *
 * Scoring stand-in: the real server sends a take to a speech-assessment service, which can't be
 * had here. Instead the score comes from the uploaded WAV itself: the share of 20 ms frames that
 * are voiced (RMS above a threshold) gives up to 60, and the voiced time against the reference's
 * length gives up to 40. Silence scores 0; a take scoring 60 or more passes.
 */
class ApiLesson {
    static final int PASS_SCORE = 60;
    private static final int VOICED_RMS = 500;

    private final StubServer server;

    ApiLesson(StubServer server) {
        this.server = server;
        server.on("GET", "api/lesson/start", this::start);
        server.on("GET", "api/lesson/item", this::items);
        server.on("POST", "api/lesson/record", this::record);
        server.on("POST", "api/lesson/finish", this::finish);
        server.on("GET", "api/word", this::words);
        server.on("GET", "api/sentence", this::sentences);
        server.on("POST", "api/file/upload", this::upload);
        server.on("GET", "files/{name}", this::file);
        server.on("POST", "", this::qiniuUpload);
        server.on("POST", "api/audio", this::score);
    }

    private Store store() {
        return server.store;
    }

    private static int num(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String text(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A file of the uploads table as the address the app downloads it from. */
    private String fileUrl(String name) {
        return name == null || name.isEmpty() ? "" : server.url() + "/files/" + name;
    }

    /** Rows sorted by "sort" then id, in the {list, min_id, count} shape, up to limit. */
    private static JsonObject sortedList(List<JsonObject> rows, Request request) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingInt((JsonObject r) -> num(r, "sort")).thenComparingInt(r -> num(r, "id")));
        int limit = request.integer("limit", request.integer("size", 10));
        int from = Math.max(0, request.integer("page", 1) - 1) * limit;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(sorted.size(), from + limit); i++) list.add(sorted.get(i));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("min_id", list.size() == 0 ? 0 : num(list.get(list.size() - 1).getAsJsonObject(), "id"));
        result.addProperty("count", sorted.size());
        return result;
    }

    // ---- lessons ----

    /** A lesson of a course the user hasn't bought is refused, unless it is a trial lesson. */
    private void checkBought(JsonObject user, String lessonId) throws ApiError {
        JsonObject lesson = store().find("course_lessons", lessonId);
        if (lesson == null || num(lesson, "is_try") == 1) return;
        JsonObject course = store().find("courses", text(lesson, "course_id"));
        if (course != null && !ApiCourse.bought(store(), user, course)) throw new ApiError("403", "unbuy");
    }

    private Object start(Request request) throws ApiError {
        JsonObject user = request.user();
        String lessonId = request.require("lesson_id");
        checkBought(user, lessonId);
        if (store().where("lesson_items", r -> text(r, "lesson_id").equals(lessonId)).isEmpty()) {
            throw new ApiError("3", "lesson_not_exist");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", num(user, "id"));
        row.addProperty("lesson_id", Integer.parseInt(lessonId));
        row.addProperty("ctime", now());
        row.addProperty("state", 0);
        store().insert("lesson_users", row);
        JsonObject result = new JsonObject();
        result.addProperty("lesson_id", lessonId);
        result.addProperty("lesson_user_id", num(row, "id"));
        return result;
    }

    /** A lesson's pages, each filled in from its sentence (title, audio, choices). */
    private Object items(Request request) throws ApiError {
        JsonObject user = request.user();
        String lessonId = request.require("lesson_id");
        checkBought(user, lessonId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : store().where("lesson_items", r -> text(r, "lesson_id").equals(lessonId))) {
            JsonObject out = item.deepCopy();
            JsonObject sentence = store().find("sentences", text(item, "sentence_id"));
            if (sentence != null) {
                out.addProperty("sentence_title", text(sentence, "title"));
                out.addProperty("sentence_content", text(sentence, "content"));
                out.addProperty("audio_file", fileUrl(text(sentence, "audio")));
                out.addProperty("audio_duration", num(sentence, "audio_duration"));
                out.addProperty("sentence_audio_file", fileUrl(text(sentence, "audio")));
                out.addProperty("sentence_audio_duration", num(sentence, "audio_duration"));
            }
            if (item.has("sentence_choice")) {
                JsonArray choices = new JsonArray();
                String[] titles = text(item, "sentence_choice").split("\\|");
                for (int i = 0; i < titles.length; i++) {
                    JsonObject choice = new JsonObject();
                    choice.addProperty("title", titles[i]);
                    choice.addProperty("is_answer", i == num(item, "choice_answer") ? 1 : 0);
                    choices.add(choice);
                }
                out.add("choice_list", choices);
            }
            rows.add(out);
        }
        return sortedList(rows, request);
    }

    /** One answered choice page: choice_result is the picked option, right when it is choice_answer. */
    private Object record(Request request) throws ApiError {
        JsonObject user = request.user();
        JsonObject row = new JsonObject();
        row.addProperty("user_id", num(user, "id"));
        for (String key : new String[]{"lesson_id", "lesson_user_id", "item_id", "sentence_id", "choice_answer", "choice_result"}) {
            row.addProperty(key, request.integer(key, 0));
        }
        row.addProperty("choice_title", request.str("choice_title"));
        row.addProperty("choice", request.str("choice"));
        row.addProperty("is_right", num(row, "choice_result") == num(row, "choice_answer") ? 1 : 0);
        row.addProperty("ctime", now());
        store().insert("lesson_records", row);
        JsonObject result = new JsonObject();
        result.addProperty("id", num(row, "id"));
        return result;
    }

    /**
     * Finishes a started lesson: the score is the mean of the best score of each scored page
     * (choice pages: 100 right, 0 wrong, the last answer counts); stars are score / 20; points are 10
     * for studying plus 10 for passing (3 stars or more). if_punch: -1 while today's learning time
     * (duration, seconds) is under the user's study goal (study_goals' target_time, as ApiStudy
     * keeps it), 0 the first time today it reaches it (the app offers the punch card), 1 after that.
     */
    private Object finish(Request request) throws ApiError {
        JsonObject user = request.user();
        int userId = num(user, "id");
        int lessonId = request.integer("lesson_id", 0);
        int lessonUserId = request.integer("lesson_user_id", 0);
        List<JsonObject> items = store().where("lesson_items", r -> num(r, "lesson_id") == lessonId);
        if (items.isEmpty()) throw new ApiError("3", "lesson_not_exist");
        Predicate<JsonObject> mine = r -> num(r, "user_id") == userId && num(r, "lesson_id") == lessonId
                && num(r, "lesson_user_id") == lessonUserId;
        int total = 0;
        for (JsonObject item : items) {
            int best = 0;
            for (JsonObject take : store().where("audio_scores", mine.and(r -> num(r, "item_id") == num(item, "id")))) {
                best = Math.max(best, num(take, "score"));
            }
            for (JsonObject answer : store().where("lesson_records", mine.and(r -> num(r, "item_id") == num(item, "id")))) {
                best = num(answer, "is_right") == 1 ? 100 : 0;
            }
            total += best;
        }
        int score = Math.round((float) total / items.size());
        int star = score / 20;
        int studyPoint = 10;
        int passPoint = star >= 3 ? 10 : 0;
        int target = store().where("study_goals", r -> num(r, "user_id") == userId).stream()
                .findFirst().map(g -> num(g, "target_time")).orElse(ApiStudy.DEFAULT_TARGET_SECONDS);
        long today = now() / 86400;
        int previousBest = -1;
        boolean reachedToday = false;
        for (JsonObject f : store().where("lesson_finishes", r -> num(r, "user_id") == userId)) {
            if (num(f, "lesson_id") == lessonId) previousBest = Math.max(previousBest, num(f, "score"));
            if (f.get("ctime").getAsLong() / 86400 == today && num(f, "duration") >= target) reachedToday = true;
        }
        int duration = request.integer("duration", 0);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("uid", userId);
        row.addProperty("lesson_id", lessonId);
        row.addProperty("course_id", num(items.get(0), "course_id"));
        row.addProperty("lesson_user_id", lessonUserId);
        row.addProperty("duration", duration);
        row.addProperty("lesson_duration", request.integer("lesson_duration", 0));
        row.addProperty("score", score);
        row.addProperty("star", star);
        row.addProperty("study_point", studyPoint);
        row.addProperty("pass_point", passPoint);
        row.addProperty("total_point", studyPoint + passPoint);
        row.addProperty("is_high_score", score > previousBest ? 1 : 0);
        row.addProperty("if_punch", duration < target ? -1 : reachedToday ? 1 : 0);
        row.addProperty("target_time", target);
        row.addProperty("ctime", now());
        store().insert("lesson_finishes", row);
        JsonObject started = store().find("lesson_users", String.valueOf(lessonUserId));
        if (started != null) started.addProperty("state", 1);
        return row;
    }

    // ---- rare words and difficult sentences ----

    private Object words(Request request) throws ApiError {
        request.user();
        int courseId = request.integer("course_id", 0);
        String type = request.str("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : store().where("words", r -> num(r, "course_id") == courseId
                && (type == null || text(r, "type").equals(type)))) {
            JsonObject out = w.deepCopy();
            out.addProperty("audio_file", fileUrl(text(w, "audio")));
            rows.add(out);
        }
        return sortedList(rows, request);
    }

    private Object sentences(Request request) throws ApiError {
        request.user();
        int courseId = request.integer("course_id", 0);
        String difficult = request.str("is_difficult");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store().where("sentences", r -> num(r, "course_id") == courseId
                && (difficult == null || text(r, "is_difficult").equals(difficult)))) {
            JsonObject out = s.deepCopy();
            out.addProperty("audio_file", fileUrl(text(s, "audio")));
            rows.add(out);
        }
        return sortedList(rows, request);
    }

    // ---- files ----

    /** The app's own upload (UploadUtil): multipart field "file"; replies {id, path}. */
    private Object upload(Request request) throws ApiError {
        byte[] bytes = request.files.get("file");
        if (bytes == null || bytes.length == 0) throw new ApiError("2", "lesson_param_error");
        JsonObject row = new JsonObject();
        store().insert("uploads", row);
        String name = "u" + num(row, "id") + suffix(bytes);
        row.addProperty("name", name);
        row.addProperty("size", bytes.length);
        row.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        JsonObject result = new JsonObject();
        result.addProperty("id", num(row, "id"));
        result.addProperty("path", fileUrl(name));
        return result;
    }

    /**
     * Qiniu's form upload (QiniuUploader, whose upload host is this server when sino.api is set):
     * multipart fields token, key and file; replies {key, hash} bare, as Qiniu does, with hash the
     * file's SHA-1 in hex (Qiniu's etag differs). Without a key the hash names the file.
     */
    private Object qiniuUpload(Request request) throws ApiError {
        byte[] bytes = request.files.get("file");
        if (bytes == null || request.str("token") == null) throw new ApiError("400", "lesson_param_error");
        String hash;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(bytes)) hex.append(String.format("%02x", b));
            hash = hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String key = request.str("key") == null ? hash : request.str("key");
        JsonObject row = uploadByName(key);
        if (row == null) row = store().insert("uploads", new JsonObject());
        row.addProperty("name", key);
        row.addProperty("size", bytes.length);
        row.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        JsonObject reply = new JsonObject();
        reply.addProperty("key", key);
        reply.addProperty("hash", hash);
        return StubServer.GSON.toJson(reply).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The multipart part's file name isn't kept, so the suffix comes from the content. */
    private static String suffix(byte[] bytes) {
        String head = new String(bytes, 0, Math.min(4, bytes.length), java.nio.charset.StandardCharsets.ISO_8859_1);
        if (head.equals("RIFF")) return ".wav";
        if (head.startsWith("\u00ff\u00d8")) return ".jpg";
        if (head.equals("\u0089PNG")) return ".png";
        if (head.startsWith("GIF")) return ".gif";
        return "";
    }

    private JsonObject uploadByName(String name) {
        for (JsonObject row : store().table("uploads")) if (text(row, "name").equals(name)) return row;
        return null;
    }

    /** An upload, else a seeded web file (downloads, skins: "text" as UTF-8). */
    private Object file(Request request) throws ApiError {
        String name = request.path("name");
        JsonObject row = uploadByName(name);
        if (row != null) return bytes(row);
        for (JsonObject web : store().table("web_files")) {
            if (text(web, "name").equals(name)) return text(web, "text").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        throw new ApiError("3", "lesson_not_exist");
    }

    private static byte[] bytes(JsonObject row) {
        if (row.has("data")) return Base64.getDecoder().decode(text(row, "data"));
        return tone(num(row, "tone"), num(row, "seconds"));
    }

    /** A 16 kHz mono 16-bit WAV of a sine tone: the seeded reference audio. */
    static byte[] tone(int hz, int seconds) {
        int rate = 16000;
        short[] samples = new short[rate * Math.max(1, seconds)];
        for (int i = 0; i < samples.length; i++) samples[i] = (short) (8000 * Math.sin(2 * Math.PI * hz * i / rate));
        return wav(samples, rate);
    }

    static byte[] wav(short[] samples, int rate) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples.length * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples.length * 2);
        for (short s : samples) b.putShort(s);
        return b.array();
    }

    // ---- scoring ----

    /**
     * Scores one take (createAudio): the file is found by file_id, or by the name in its path;
     * the reference is the page's sentence, the word or the sentence. Replies AudioResult.
     */
    private Object score(Request request) throws ApiError {
        JsonObject user = request.user();
        JsonObject upload = store().find("uploads", request.str("file_id"));
        if (upload == null && request.str("file") != null) {
            String path = request.str("file");
            upload = uploadByName(path.substring(path.lastIndexOf('/') + 1));
        }
        if (upload == null) throw new ApiError("3", "lesson_not_exist");
        JsonObject reference = null;
        if (request.str("word_id") != null) reference = store().find("words", request.str("word_id"));
        else if (request.str("sentence_id") != null) reference = store().find("sentences", request.str("sentence_id"));
        String title = reference == null ? "" : text(reference, "title");
        int expected = reference == null ? 0 : num(reference, "audio_duration");
        int score = scoreWav(bytes(upload), expected);
        int pass = score >= PASS_SCORE ? 1 : 0;
        JsonObject row = new JsonObject();
        row.addProperty("user_id", num(user, "id"));
        row.addProperty("uid", num(user, "id"));
        for (String key : new String[]{"lesson_id", "lesson_user_id", "exam_user_id", "item_id", "sentence_id", "word_id"}) {
            row.addProperty(key, request.integer(key, 0));
        }
        row.addProperty("type", request.str("type"));
        row.addProperty("file", request.str("file"));
        row.addProperty("file_id", text(upload, "id"));
        row.addProperty("duration", request.str("duration"));
        row.addProperty("is_score", request.str("is_score"));
        row.addProperty("score", score);
        row.addProperty("is_pass", pass);
        row.addProperty("score_title", "<font color='" + (pass == 1 ? "#2EBF6B" : "#F0453A") + "'>" + title + "</font>");
        row.addProperty("ctime", now());
        store().insert("audio_scores", row);
        return row;
    }

    /**
     * The stand-in's score (see the class comment): 0 to 100 from the WAV's voiced frames and their
     * time against expectedSeconds (the reference's length; 0 or less counts as 1 s).
     */
    static int scoreWav(byte[] wav, int expectedSeconds) {
        int rate = 16000, dataAt = -1, dataLen = 0;
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        for (int at = 12; at + 8 <= wav.length; ) {
            String id = new String(wav, at, 4);
            int len = b.getInt(at + 4);
            if (id.equals("fmt ")) rate = b.getInt(at + 12);
            if (id.equals("data")) {
                dataAt = at + 8;
                dataLen = Math.min(len < 0 ? Integer.MAX_VALUE : len, wav.length - dataAt);
                break;
            }
            if (len < 0) break;
            at += 8 + len + (len & 1);
        }
        if (dataAt < 0 || rate <= 0) return 0;
        int frame = Math.max(1, rate / 50);
        int frames = 0, voiced = 0;
        for (int start = dataAt; start + frame * 2 <= dataAt + dataLen; start += frame * 2) {
            double sum = 0;
            for (int i = 0; i < frame; i++) {
                short s = b.getShort(start + i * 2);
                sum += (double) s * s;
            }
            frames++;
            if (Math.sqrt(sum / frame) > VOICED_RMS) voiced++;
        }
        if (frames == 0) return 0;
        double voicedSeconds = voiced * 0.02;
        double share = (double) voiced / frames;
        double length = Math.min(1.0, voicedSeconds / Math.max(1, expectedSeconds));
        return (int) Math.round(60 * share + 40 * length);
    }
}
