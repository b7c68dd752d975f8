/*
 * Checks the daily study, punch, course, recommendation and banner rules of the shared stub server
 * over java.net.http.HttpClient. Before each test the store is reset, and users 1 and 2 are given
 * the tokens "t1" and "t2" directly in the store, so no login call is needed. day() reports study
 * time for a user and returns that day's record. The punch tests then send PUT requests against
 * the record id, using the same or another user's token.
 */
package com.galvanex.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The study endpoints' rules, asked over HTTP the way the app asks. */
public class ApiStudyRulesTest {
    private final StubServer server = StubServer.shared();
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void reset() {
        server.reset();
        // The tokens are written straight into the user records after the reset, because the reset
        // would otherwise discard them.
        server.store().find("users", "1").addProperty("token", "t1");
        server.store().find("users", "2").addProperty("token", "t2");
    }

    private JsonObject call(String method, String path, String form) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url() + "/" + path));
        if (form == null) b.method(method, HttpRequest.BodyPublishers.noBody());
        else b.header("Content-Type", "application/x-www-form-urlencoded").method(method, HttpRequest.BodyPublishers.ofString(form));
        // Replies are parsed whatever their HTTP status, so refusals are checked through code and
        // message.
        return new JsonParser().parse(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private JsonObject day(String token, int seconds) throws Exception {
        // Sends the study duration in seconds and returns today's record, including id, if_punch,
        // total_pass_day and pass_week.
        return call("GET", "api/stat/study/day?token=" + token + "&duration=" + seconds, null).getAsJsonObject("result");
    }

    @Test
    public void anEarlierDayCannotBePunchedAndTodayStaysOpen() throws Exception {
        day("t1", 1200);
        // Record 3 is not today's, so the punch is refused and today stays unpunched with 2 passed
        // days.
        JsonObject reply = call("PUT", "api/stat/study/3?token=t1", "is_pass=1");
        assertEquals("1", reply.get("code").getAsString());
        assertEquals("study_punch_not_today", reply.get("message").getAsString());
        JsonObject today = day("t1", 1200);
        assertEquals(0, today.get("if_punch").getAsInt());
        assertEquals(2, today.get("total_pass_day").getAsInt());
    }

    @Test
    public void punchAfterTheGoalMarksTodayInTheWeekAndCountsTheDay() throws Exception {
        // 1801 seconds is sent before punching, and the count of passed days is still 2.
        JsonObject before = day("t1", 1801);
        assertEquals(2, before.get("total_pass_day").getAsInt());
        JsonObject reply = call("PUT", "api/stat/study/" + before.get("id").getAsInt() + "?token=t1", "is_pass=1");
        assertEquals("0", reply.get("code").getAsString());
        JsonObject after = day("t1", 1801);
        assertEquals(1, after.get("if_punch").getAsInt());
        // A successful punch raises the passed-day total from 2 to 3.
        assertEquals(3, after.get("total_pass_day").getAsInt());
        JsonArray week = after.getAsJsonArray("pass_week");
        assertEquals(7, week.size());
        for (int i = 0; i < 7; i++) {
            JsonObject d = week.get(i).getAsJsonObject();
            // is_pass equals is_today on each of the 7 days, so today is the only day this week
            // shown as passed.
            assertEquals(d.get("is_today").getAsInt(), d.get("is_pass").getAsInt());
        }
    }

    @Test
    public void anotherUsersDayCannotBePunched() throws Exception {
        int id = day("t1", 4000).get("id").getAsInt();
        day("t2", 4000);
        // User 2 tries to punch user 1's day and is refused, and user 1's day stays unpunched.
        JsonObject reply = call("PUT", "api/stat/study/" + id + "?token=t2", "is_pass=1");
        assertEquals("study_not_your_day", reply.get("message").getAsString());
        assertEquals(0, day("t1", 4000).get("if_punch").getAsInt());
    }

    @Test
    public void eachUserHasOwnGoalAndCourses() throws Exception {
        // User 2's goal is 600, read from a call with zero duration.
        assertEquals(600, day("t2", 0).get("target_time").getAsInt());
        JsonObject mine = call("GET", "api/course/user?token=t2&uid=2&limit=1000", null).getAsJsonObject("result");
        assertEquals(2, mine.get("count").getAsInt());
        assertEquals(5, mine.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(30, mine.getAsJsonArray("list").get(1).getAsJsonObject().get("ratio").getAsInt());
    }

    @Test
    public void recommendedAreTheMarkedCoursesOfTheAskedState() throws Exception {
        JsonObject on = call("GET", "api/course/recommend?token=t1&state=1", null).getAsJsonObject("result");
        // state=1 gives 3 recommended courses and state=0 gives 1.
        assertEquals(3, on.get("count").getAsInt());
        JsonObject off = call("GET", "api/course/recommend?token=t1&state=0", null).getAsJsonObject("result");
        assertEquals(1, off.get("count").getAsInt());
    }

    @Test
    public void onlyBannersSwitchedOnAreListedWithPageUrlsOnThisServer() throws Exception {
        JsonArray list = call("GET", "api/banner", null).getAsJsonObject("result").getAsJsonArray("list");
        assertEquals(3, list.size());
        // Banner page URLs are built on this server's own base URL, so they follow whatever port
        // it runs on.
        assertEquals(server.url() + "/h5/banner/2", list.get(1).getAsJsonObject().get("url").getAsString());
    }
}
