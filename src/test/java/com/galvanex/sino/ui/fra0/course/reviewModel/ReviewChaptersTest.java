/*
 * Checks review mode for course 1 against the outline the stub server serves. The test locks
 * lesson 3, opens and trials lesson 4, and fetches the outline over HTTP with user 1's token to
 * learn the chapter names it expects. It then opens the review screen, expands the first chapter
 * and opens a lesson in the review list. After going back, it opens a lesson that comes after the
 * locked one, which opens the list on that lesson. The tall screen size is set so more rows fit on
 * screen.
 */
package com.galvanex.sino.ui.fra0.course.reviewModel;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanex.sino.host.Phone;
import com.galvanex.stubserver.OutlineFixture;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Review mode lists the course's chapters; a chapter opens to its lessons, a lesson to the review list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ReviewChaptersTest {

    /** The row (the list's child) holding the view, which the list's item click listens on. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The view must sit inside a RecyclerView; the climb stops at the direct child of the
        // first RecyclerView above it.
        return v;
    }

    @Test
    public void chaptersOpenToLessonsAndALessonOpensTheReviewList() throws Exception {
        Phone p = new Phone();
        // The outline is served only if the server does not already have it, so the test works
        // either way.
        OutlineFixture.serveIfMissing(p.server);
        p.login();
        // Locks lesson 3 and leaves lesson 4 open as a trial, setting up the case at the end of
        // the test.
        p.server.store().find("course_lessons", "3").addProperty("is_lock", 1);
        p.server.store().find("course_lessons", "4").addProperty("is_lock", 0);
        p.server.store().find("course_lessons", "4").addProperty("is_try", 1);
        // The direct HTTP call needs the token user 1 got at log-in.
        String token = p.server.store().find("users", "1").get("token").getAsString();
        String body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(
                p.server.url() + "/api/course/outline?id=1&token=" + token)).build(), HttpResponse.BodyHandlers.ofString()).body();
        // The chapters are in result.list, and each has a name and a lesson_list.
        JsonArray chapters = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("result").getAsJsonArray("list");

        String screen = p.act("open .ui.fra0.course.reviewModel.ReviewModelActivity id:i=1 title=复习模式 name=论语选读 values:i=0");
        assertTrue(screen, screen.contains("tv_title AppCompatTextView \"复习模式\""));
        assertTrue(screen, screen.contains("tv_course_name AppCompatTextView \"论语选读\""));
        // Every chapter name from the outline must appear, quoted, on the screen.
        for (int i = 0; i < chapters.size(); i++) {
            String name = chapters.get(i).getAsJsonObject().get("name").getAsString();
            assertTrue(name + " listed: " + screen, screen.contains("\"" + name + "\""));
        }

        JsonObject first = chapters.get(0).getAsJsonObject();
        String lesson = first.getAsJsonArray("lesson_list").get(0).getAsJsonObject().get("name").getAsString();
        // Chapters start collapsed, so the first chapter's first lesson is not shown yet.
        assertTrue("closed at first", !screen.contains("\"" + lesson + "\""));
        // The page title is also a tv_title, so index 1 is taken as the first chapter's row; the
        // click goes to the row because the list's item click listens there.
        row(p.find("tv_title", 1)).performClick();
        // show lets the host settle and returns the screen, so the expanded lessons are on it.
        String open = p.act("show");
        assertTrue(open, open.contains("\"" + lesson + "\""));

        // With the chapter expanded, the next tv_title is a lesson, and tapping it opens the
        // review list screen.
        row(p.find("tv_title", 2)).performClick();
        p.act("show");
        assertTrue(String.valueOf(p.top()), p.top() instanceof ReviewModelListActivity);

        // an open lesson after a locked one in its chapter opens the review list on that lesson
        p.act("back");
        row(p.find("tv_title", 4)).performClick();
        p.act("show");
        row(p.find("tv_title", 6)).performClick();
        p.act("show");
        // The wait gives the review list time to load and show the chosen lesson's name.
        String s = p.act("wait 500");
        assertTrue(s, s.contains("tv_lesson_name AppCompatTextView \"为政·第2课\""));
    }
}
