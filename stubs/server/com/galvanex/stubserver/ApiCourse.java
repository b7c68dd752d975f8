package com.galvanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * The home tab and courses: modules, course lists, search, outlines, details, buying.
 *
 * Tables: courses (state, is_sticky, main_cate_id, level, word_count, coin: the price in coins,
 * 0 = free), course_chapters (course_id, sort), course_lessons (course_id, chapter_id, sort,
 * content, is_try, is_lock), articles (the home tab's modules by cate), course_orders (courses
 * bought with coins, paid from the coin of ApiMine's accounts, which the user record shows),
 * course_studies (courses the user started). A course's lesson and chapter counts are counted
 * from its lessons and chapters.
 * Lessons are favourited through the generic actions (table favorite, type lesson).
 */
class ApiCourse {
    /** The fields the course list may be ordered by ("field-asc" / "field-desc"). */
    private static final Set<String> ORDER_FIELDS = Set.of("word_count", "lesson_count", "level");
    private final StubServer server;

    ApiCourse(StubServer server) {
        this.server = server;
        server.on("GET", "api/article", this::articles);
        // (?=\d+$): only numeric ids, so api/course/user, /recommend ... reach their own routes
        server.on("GET", "api/article/(?=\\d+$){id}", this::article);
        server.on("GET", "api/course", this::courses);
        server.on("GET", "api/course/outline", this::outline);
        server.on("POST", "api/course/study", this::study);
        server.on("GET", "api/course/(?=\\d+$){id}", this::course);
        server.on("GET", "api/chapter", this::chapters);
        server.on("GET", "api/search", this::search);
        server.on("POST", "api/coin/order", this::coinOrder);
    }

    // ---- rows and rules ----

    private static String s(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long n(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (long) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private JsonObject courseRow(String id) throws ApiError {
        JsonObject row = id == null ? null : server.store.find("courses", id);
        if (row == null) throw new ApiError("3", "course_not_exist");
        return row;
    }

    private List<JsonObject> chaptersOf(long courseId) {
        List<JsonObject> rows = server.store.where("course_chapters", c -> n(c, "course_id") == courseId);
        rows.sort(Comparator.comparingLong((JsonObject c) -> n(c, "sort")).thenComparingLong(c -> n(c, "id")));
        return rows;
    }

    private List<JsonObject> lessonsOf(long courseId, long chapterId) {
        List<JsonObject> rows = server.store.where("course_lessons", l -> n(l, "course_id") == courseId
                && (chapterId == 0 || n(l, "chapter_id") == chapterId));
        rows.sort(Comparator.comparingLong((JsonObject l) -> n(l, "sort")).thenComparingLong(l -> n(l, "id")));
        return rows;
    }

    /** A free course (no coin price) or one the user bought. */
    static boolean bought(Store store, JsonObject user, JsonObject course) {
        if (n(course, "coin") <= 0) return true;
        if (user == null) return false;
        long uid = n(user, "id");
        return !store.where("course_orders", o -> n(o, "user_id") == uid
                && "course".equals(s(o, "type")) && n(o, "tid") == n(course, "id")).isEmpty();
    }

    private boolean favorite(JsonObject user, String type, long tid) {
        if (user == null) return false;
        long uid = n(user, "id");
        return !server.store.where("favorite", f -> n(f, "user_id") == uid && type.equals(s(f, "type"))
                && n(f, "tid") == tid).isEmpty();
    }

    /** A course as CourseItem / CourseData read it, with its counts. */
    private JsonObject courseView(JsonObject course) {
        JsonObject v = course.deepCopy();
        long id = n(course, "id");
        v.addProperty("lesson_count", lessonsOf(id, 0).size());
        v.addProperty("chapter_count", chaptersOf(id).size());
        return v;
    }

    /**
     * One page of rows kept in the given order, in CommonListResult's shape: page (1 first) and
     * limit (or size, 10 by default).
     */
    static JsonObject pageInOrder(List<JsonObject> rows, Request r) {
        int size = Math.max(1, r.integer("limit", r.integer("size", 10)));
        int from = Math.max(0, r.integer("page", 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) list.add(rows.get(i));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("min_id", list.size() == 0 ? 0 : n(list.get(list.size() - 1).getAsJsonObject(), "id"));
        result.addProperty("count", rows.size());
        return result;
    }

    /** Every row on one page. */
    private static JsonObject all(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("min_id", rows.isEmpty() ? 0 : n(rows.get(rows.size() - 1), "id"));
        result.addProperty("count", rows.size());
        return result;
    }

    private static JsonObject data(JsonObject row) {
        JsonObject result = new JsonObject();
        result.add("data", row);
        return result;
    }

    private static JsonObject id(long id) {
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        return result;
    }

    // ---- modules ----

    /** The modules (articles) of a cate, shown ones only, by sort. */
    private Object articles(Request r) {
        String cate = r.str("cate");
        List<JsonObject> rows = server.store.where("articles", a -> n(a, "state") == 1
                && (cate == null || cate.equals(s(a, "cate"))));
        rows.sort(Comparator.comparingLong((JsonObject a) -> n(a, "sort")).thenComparingLong(a -> n(a, "id")));
        return pageInOrder(rows, r);
    }

    private Object article(Request r) throws ApiError {
        JsonObject row = server.store.find("articles", r.path("id"));
        if (row == null || n(row, "state") != 1) throw new ApiError("3", "course_not_exist");
        row.addProperty("view_count", n(row, "view_count") + 1);
        return data(row);
    }

    // ---- courses ----

    /**
     * Courses filtered by state, is_sticky, main_cate_id (0 or none: all) and sk (in the name),
     * ordered by orderby "field-asc|desc" (word_count, lesson_count, level; ties by id), else
     * newest first.
     */
    private Object courses(Request r) {
        String state = r.str("state");
        String sticky = r.str("is_sticky");
        int cate = r.integer("main_cate_id", 0);
        String sk = r.str("sk");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : server.store.table("courses")) {
            if (state != null && n(c, "state") != r.integer("state", 0)) continue;
            if (sticky != null && n(c, "is_sticky") != r.integer("is_sticky", 0)) continue;
            if (cate != 0 && n(c, "main_cate_id") != cate) continue;
            if (sk != null && (s(c, "name") == null || !s(c, "name").contains(sk))) continue;
            rows.add(courseView(c));
        }
        rows.sort(order(r.str("orderby")));
        return pageInOrder(rows, r);
    }

    static Comparator<JsonObject> order(String orderby) {
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject c) -> n(c, "id")).reversed();
        if (orderby == null) return newest;
        int dash = orderby.lastIndexOf('-');
        String field = dash < 0 ? orderby : orderby.substring(0, dash);
        boolean asc = dash < 0 || !"desc".equals(orderby.substring(dash + 1));
        if (!ORDER_FIELDS.contains(field)) return newest;
        Comparator<JsonObject> by = Comparator.comparingLong(c -> n(c, field));
        return (asc ? by : by.reversed()).thenComparingLong(c -> n(c, "id"));
    }

    private Object course(Request r) throws ApiError {
        return data(courseView(courseRow(r.path("id"))));
    }

    /** A course's chapters by sort, with their lesson counts. */
    private Object chapters(Request r) throws ApiError {
        JsonObject course = courseRow(r.require("course_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : chaptersOf(n(course, "id"))) {
            JsonObject v = c.deepCopy();
            v.addProperty("lesson_count", lessonsOf(n(course, "id"), n(c, "id")).size());
            rows.add(v);
        }
        return pageInOrder(rows, r);
    }

    /**
     * The outline: every chapter with its lessons, each with the caller's flags: is_buy (the
     * course is free or bought), is_try, is_lock, is_favorite.
     */
    private Object outline(Request r) throws ApiError {
        JsonObject user = r.userOrNull();
        JsonObject course = courseRow(r.require("id"));
        long courseId = n(course, "id");
        boolean bought = bought(server.store, user, course);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject chapter : chaptersOf(courseId)) {
            JsonArray lessons = new JsonArray();
            for (JsonObject lesson : lessonsOf(courseId, n(chapter, "id"))) {
                JsonObject v = lesson.deepCopy();
                v.addProperty("is_buy", bought ? 1 : 0);
                v.addProperty("is_favorite", favorite(user, "lesson", n(lesson, "id")) ? 1 : 0);
                // a lesson's audio names a review-mode media file (study_media)
                if (!s(lesson, "audio").isEmpty()) v.addProperty("audio", server.url() + "/media/study/" + s(lesson, "audio"));
                lessons.add(v);
            }
            JsonObject row = new JsonObject();
            row.add("id", chapter.get("id"));
            row.add("name", chapter.get("title"));
            row.add("lesson_list", lessons);
            rows.add(row);
        }
        return all(rows);
    }

    /** Starting a course: recorded once a user and course, with the time of the latest start. */
    private Object study(Request r) throws ApiError {
        JsonObject user = r.user();
        JsonObject course = courseRow(r.require("course_id"));
        long uid = n(user, "id"), cid = n(course, "id");
        List<JsonObject> rows = server.store.where("course_studies", s -> n(s, "user_id") == uid && n(s, "course_id") == cid);
        JsonObject row = rows.isEmpty() ? new JsonObject() : rows.get(0);
        row.addProperty("user_id", uid);
        row.addProperty("course_id", cid);
        row.addProperty("updated_at", System.currentTimeMillis() / 1000);
        if (rows.isEmpty()) server.store.insert("course_studies", row);
        return id(n(row, "id"));
    }

    // ---- search ----

    /**
     * Courses whose name holds sk (type course), then lessons whose content holds sk (type
     * sentence), of shown courses; no sk finds nothing.
     */
    private Object search(Request r) {
        String sk = r.str("sk");
        JsonObject user = r.userOrNull();
        List<JsonObject> rows = new ArrayList<>();
        if (sk != null) {
            List<JsonObject> courses = server.store.where("courses", c -> n(c, "state") == 1);
            courses.sort(Comparator.comparingLong(c -> n(c, "id")));
            for (JsonObject c : courses) {
                if (s(c, "name") == null || !s(c, "name").contains(sk)) continue;
                JsonObject v = new JsonObject();
                v.addProperty("id", rows.size() + 1);
                v.addProperty("type", "course");
                v.add("course_id", c.get("id"));
                v.add("course_name", c.get("name"));
                v.add("course_cover", c.get("cover"));
                v.add("title", c.get("name"));
                v.addProperty("sk", sk);
                rows.add(v);
            }
            for (JsonObject c : courses) {
                boolean bought = bought(server.store, user, c);
                for (JsonObject chapter : chaptersOf(n(c, "id"))) {
                    for (JsonObject l : lessonsOf(n(c, "id"), n(chapter, "id"))) {
                        if (s(l, "content") == null || !s(l, "content").contains(sk)) continue;
                        JsonObject v = new JsonObject();
                        v.addProperty("id", rows.size() + 1);
                        v.addProperty("type", "sentence");
                        v.add("course_id", c.get("id"));
                        v.add("course_name", c.get("name"));
                        v.add("course_cover", c.get("cover"));
                        v.add("chapter_id", chapter.get("id"));
                        v.add("chapter_name", chapter.get("title"));
                        v.add("lesson_id", l.get("id"));
                        v.add("lesson_name", l.get("name"));
                        v.addProperty("title", s(c, "name") + " · " + s(l, "name"));
                        v.add("content", l.get("content"));
                        v.addProperty("is_buy", bought ? 1 : 0);
                        v.add("is_lock", l.get("is_lock"));
                        v.addProperty("sk", sk);
                        rows.add(v);
                    }
                }
            }
        }
        return pageInOrder(rows, r);
    }

    // ---- buying ----

    /**
     * Buys quantity of a course with coins from the user's account: refused with code 1 when the
     * balance is short; a course already bought (or free) is not paid twice. The bill gets a line.
     */
    private Object coinOrder(Request r) throws ApiError {
        JsonObject user = r.user();
        if (!"course".equals(r.str("type"))) throw new ApiError("2", "course_param_error");
        JsonObject course = courseRow(r.require("tid"));
        long uid = n(user, "id"), cid = n(course, "id");
        for (JsonObject o : server.store.where("course_orders", o -> n(o, "user_id") == uid
                && "course".equals(s(o, "type")) && n(o, "tid") == cid)) {
            return id(n(o, "id"));
        }
        int quantity = Math.max(1, r.integer("quantity", 1));
        long price = n(course, "coin") * quantity;
        JsonObject account = ApiMine.account(server.store, String.valueOf(uid));
        if (n(account, "coin") < price) throw new ApiError("1", "coin_not_enough");
        account.addProperty("coin", String.valueOf(n(account, "coin") - price));
        ApiMine.coinLog(server.store, String.valueOf(uid), "course", "购买《" + s(course, "name") + "》", String.valueOf(price));
        JsonObject order = new JsonObject();
        order.addProperty("user_id", uid);
        order.addProperty("type", "course");
        order.addProperty("tid", cid);
        order.addProperty("quantity", quantity);
        order.addProperty("coin", price);
        order.addProperty("created_at", System.currentTimeMillis() / 1000);
        return id(n(server.store.insert("course_orders", order), "id"));
    }
}
