package com.galvanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The study tab, review mode, banners and the punch card.
 *
 * Tables: study_courses (the courses the study tab lists; recommend 1 puts one in the recommended
 * list), study_user_courses ({user_id, course_id, ratio}: the courses a user is learning),
 * banners ({cover, url, state}), study_goals ({user_id, target_time in seconds, point,
 * total_pass_lesson}; a user without a row gets the default goal) and study_days ({user_id, date,
 * duration in seconds, is_pass}: one row a user a day, made by the first punch-card read of the
 * day; study_media holds review mode's audio files, served at media/study/{name}; a seed row may give days_ago instead of date, counted from the day the server first reads it).
 */
class ApiStudy {
    static final int DEFAULT_TARGET_SECONDS = 1800;
    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final DateTimeFormatter WEEK_TIME = DateTimeFormatter.ofPattern("MM.dd");

    private final StubServer server;

    ApiStudy(StubServer server) {
        this.server = server;
        server.on("GET", "api/course/user", this::userCourses);
        server.on("GET", "api/course/recommend", this::recommendedCourses);
        server.on("GET", "api/banner", this::banners);
        server.on("GET", "api/stat/study/day", this::studyDay);
        server.on("PUT", "api/stat/study/{id}", this::punch);
        server.on("GET", "media/study/{name}", this::media);
    }

    /** A stored audio file of review mode (table study_media: {name, base64}), as bytes. */
    private Object media(Request r) throws ApiError {
        String name = r.path("name");
        List<JsonObject> rows = store().where("study_media", row -> name.equals(id(row, "name")));
        if (rows.isEmpty()) throw new ApiError("404", "data_not_exist");
        return java.util.Base64.getDecoder().decode(id(rows.get(0), "base64"));
    }

    private Store store() {
        return server.store;
    }

    private static String id(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** The courses of the user named by uid (else the caller), each with the user's ratio. */
    private Object userCourses(Request r) throws ApiError {
        JsonObject user = r.user();
        String uid = r.str("uid") != null ? r.str("uid") : id(user, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject link : store().where("study_user_courses", row -> uid.equals(id(row, "user_id")))) {
            JsonObject course = store().find("study_courses", id(link, "course_id"));
            if (course == null) continue;
            JsonObject row = course.deepCopy();
            row.add("ratio", link.get("ratio"));
            rows.add(row);
        }
        return Store.page(rows, r);
    }

    /** Courses marked recommend 1; state (when given) must match the course's state. */
    private Object recommendedCourses(Request r) throws ApiError {
        r.user();
        String state = r.str("state");
        return Store.page(store().where("study_courses", row -> row.has("recommend") && row.get("recommend").getAsInt() == 1
                && (state == null || state.equals(id(row, "state")))), r);
    }

    /** Banners that are switched on (state 1); a url starting with / is a page of this server. */
    private Object banners(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject banner : store().where("banners", row -> row.has("state") && row.get("state").getAsInt() == 1)) {
            JsonObject row = banner.deepCopy();
            String url = id(row, "url");
            if (url.startsWith("/")) row.addProperty("url", server.url() + url);
            rows.add(row);
        }
        return Store.page(rows, r);
    }

    private JsonObject goal(String userId) {
        List<JsonObject> rows = store().where("study_goals", row -> userId.equals(id(row, "user_id")));
        if (!rows.isEmpty()) return rows.get(0);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", Integer.parseInt(userId));
        row.addProperty("target_time", DEFAULT_TARGET_SECONDS);
        row.addProperty("point", 0);
        row.addProperty("total_pass_lesson", 0);
        return store().insert("study_goals", row);
    }

    /** Seed rows given as days_ago get their date from today. */
    private void dateSeedDays(LocalDate today) {
        for (JsonObject row : store().table("study_days")) {
            if (!row.has("date") && row.has("days_ago")) {
                row.addProperty("date", today.minusDays(row.get("days_ago").getAsLong()).format(DAY));
                row.remove("days_ago");
            }
        }
    }

    private JsonObject day(String userId, LocalDate date) {
        dateSeedDays(LocalDate.now());
        String key = date.format(DAY);
        List<JsonObject> rows = store().where("study_days", row -> userId.equals(id(row, "user_id")) && key.equals(id(row, "date")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean passed(JsonObject day) {
        return day != null && day.has("is_pass") && day.get("is_pass").getAsInt() == 1;
    }

    /**
     * Today's record for the caller: duration (seconds studied today, as the app's timer counts
     * them) is stored on today's row, which is made on the first read of the day. The reply holds
     * the goal, the points, the days passed in all, whether today is punched, and this week's
     * seven days from Monday.
     */
    private Object studyDay(Request r) throws ApiError {
        JsonObject user = r.user();
        String userId = id(user, "id");
        LocalDate today = LocalDate.now();
        JsonObject day = day(userId, today);
        if (day == null) {
            day = new JsonObject();
            day.addProperty("user_id", Integer.parseInt(userId));
            day.addProperty("date", today.format(DAY));
            day.addProperty("duration", 0);
            day.addProperty("is_pass", 0);
            day = store().insert("study_days", day);
        }
        int duration = r.integer("duration", -1);
        if (duration >= 0) day.addProperty("duration", duration);

        JsonObject goal = goal(userId);
        int passDays = store().where("study_days", row -> userId.equals(id(row, "user_id")) && passed(row)).size();

        JsonArray week = new JsonArray();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            LocalDate date = monday.plusDays(i);
            JsonObject item = new JsonObject();
            item.addProperty("name", WEEK_NAMES[i]);
            item.addProperty("week_time", date.format(WEEK_TIME));
            item.addProperty("week_day", i + 1);
            item.addProperty("is_pass", passed(day(userId, date)) ? 1 : 0);
            item.addProperty("is_today", date.equals(today) ? 1 : 0);
            week.add(item);
        }

        JsonObject result = new JsonObject();
        result.add("id", day.get("id"));
        result.add("total_pass_lesson", goal.get("total_pass_lesson"));
        int seconds = day.get("duration").getAsInt();
        result.addProperty("day_study_time", String.valueOf(seconds / 60));
        result.add("target_time", goal.get("target_time"));
        result.add("point", goal.get("point"));
        result.addProperty("total_pass_day", passDays);
        result.addProperty("if_punch", passed(day) ? 1 : 0);
        result.add("pass_week", week);
        return result;
    }

    /**
     * Punches the caller's day {id}: only the caller's own row of today; is_pass 1 marks it passed.
     * The duration is not checked: the app reports it only with the punch-card read, and the study
     * tab's punch follows no new read, so the app gates its button by its own timer against the goal.
     */
    private Object punch(Request r) throws ApiError {
        JsonObject user = r.user();
        String userId = id(user, "id");
        JsonObject day = store().get("study_days", r.path("id"));
        if (!userId.equals(id(day, "user_id"))) throw new ApiError("403", "study_not_your_day");
        if (!LocalDate.now().format(DAY).equals(id(day, "date"))) throw new ApiError("1", "study_punch_not_today");
        int isPass = r.integer("is_pass", 0);
        day.addProperty("is_pass", isPass == 1 ? 1 : 0);
        JsonObject result = new JsonObject();
        result.add("id", day.get("id"));
        return result;
    }
}
