package com.galvanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Test helper: the course outline (api/course/outline) belongs to the course area's module. Where
 * that endpoint is not there yet, this serves a two-chapter outline of course 1 whose audio is
 * the study area's media files; where it is, nothing is added and the tests read the real one.
 */
public final class OutlineFixture {
    private OutlineFixture() {
    }

    public static void serveIfMissing(StubServer server) {
        try {
            HttpResponse<String> reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                    URI.create(server.url() + "/api/course/outline?id=1")).build(), HttpResponse.BodyHandlers.ofString());
            // no GET route: 404, or 405 where only the generic DELETE api/{domain}/{id} matches
            if (!reply.body().contains("\"code\":\"404\"") && !reply.body().contains("\"code\":\"405\"")) return;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.on("GET", "api/course/outline", r -> {
            JsonArray list = new JsonArray();
            list.add(chapter(server, 1, "学而篇", new String[]{"学而第一", "为政第二", "八佾第三"}));
            list.add(chapter(server, 2, "里仁篇", new String[]{"里仁第四", "公冶长第五"}));
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("min_id", 0);
            result.addProperty("count", list.size());
            return result;
        });
    }

    private static JsonObject chapter(StubServer server, int id, String name, String[] lessons) {
        JsonObject chapter = new JsonObject();
        chapter.addProperty("id", id);
        chapter.addProperty("name", name);
        JsonArray list = new JsonArray();
        for (int i = 0; i < lessons.length; i++) {
            JsonObject lesson = new JsonObject();
            lesson.addProperty("id", id * 10 + i + 1);
            lesson.addProperty("course_id", 1);
            lesson.addProperty("chapter_id", id);
            lesson.addProperty("name", lessons[i]);
            lesson.addProperty("content", lessons[i]);
            lesson.addProperty("audio", server.url() + "/media/study/review_" + (i + 1) + ".wav");
            lesson.addProperty("is_lock", 0);
            lesson.addProperty("is_buy", 1);
            lesson.addProperty("is_try", 1);
            list.add(lesson);
        }
        chapter.add("lesson_list", list);
        return chapter;
    }
}
