/*
 * Calls the course endpoints over plain HttpURLConnection against the shared stub server and
 * checks listing, paging, ordering, search, coin purchase and routing rules. The server is reset
 * before every test because the coin-order tests change balances and bought state. call() sends an
 * optional form body and parses the reply as a JSON object. token(), list(), names() and isBuy()
 * pull out the fields the assertions compare.
 */
package com.galvanex.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The course area's server rules, through HTTP as the app calls them. */
public class ApiCourseRulesTest {
    /**
     * One server instance shared across test classes, so only reset() keeps tests from seeing each
     * other's orders.
     */
    private final StubServer server = StubServer.shared();

    @Before
    public void reset() {
        server.reset();
    }

    private JsonObject call(String method, String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        c.setRequestMethod(method);
        // A form switches the request to a url-encoded body; GET calls pass null and send no body.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection's getInputStream throws IOException on an error HTTP status, which
        // would fail the test. The outcomes checked here are read from the JSON "code" and
        // "message" fields.
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Logs in with the fixed test password and returns result.token, which later calls pass as a
     * query parameter.
     */
    private String token(String phone) throws IOException {
        return call("POST", "api/login", "phone=" + phone + "&password=123456")
                .getAsJsonObject("result").get("token").getAsString();
    }

    private static String q(String s) {
        // Encodes keywords as UTF-8 for the query string, e.g. "学" becomes "%E5%AD%A6".
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static JsonArray list(JsonObject reply) {
        return reply.getAsJsonObject("result").getAsJsonArray("list");
    }

    /**
     * Joins one field of each list item with commas, e.g. two items named "孟子" and "论语" give
     * "孟子,论语", so order and content are asserted together.
     */
    private static String names(JsonArray list, String field) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) sb.append(i == 0 ? "" : ",").append(list.get(i).getAsJsonObject().get(field).getAsString());
        return sb.toString();
    }

    private int isBuy(String token, int course) throws IOException {
        JsonObject outline = call("GET", "api/course/outline?id=" + course + "&token=" + token, null);
        // Reads is_buy from the first lesson of the outline's first entry; the test treats that
        // lesson as standing for the whole course.
        return list(outline).get(0).getAsJsonObject().getAsJsonArray("lesson_list").get(0).getAsJsonObject().get("is_buy").getAsInt();
    }

    @Test
    public void categoryListLeavesOutDraftsAndPagesByTen() throws IOException {
        // The count is 12 with a limit of 10, so page 1 holds 10 and page 2 holds the remaining 2.
        JsonObject page1 = call("GET", "api/course?state=1&main_cate_id=1&limit=10&page=1", null);
        JsonObject page2 = call("GET", "api/course?state=1&main_cate_id=1&limit=10&page=2", null);
        assertEquals(12, page1.getAsJsonObject("result").get("count").getAsInt());
        assertEquals(10, list(page1).size());
        assertEquals("孟子,论语", names(list(page2), "name"));
        assertEquals("宋词选读,唐诗三百首", names(list(call("GET", "api/course?state=1&main_cate_id=2", null)), "name"));
    }

    @Test
    public void ordersAreComputedFromTheRequestedFieldAndDirection() throws IOException {
        // orderby is "field-direction"; each case below changes only that suffix and looks at the
        // first three names.
        String base = "api/course?state=1&main_cate_id=1&limit=3&orderby=";
        assertEquals("千字文,增广贤文,大学", names(list(call("GET", base + "lesson_count-asc", null)), "name"));
        assertEquals("孝经,论语,孟子", names(list(call("GET", base + "lesson_count-desc", null)), "name"));
        assertEquals("庄子,道德经,孟子", names(list(call("GET", base + "word_count-desc", null)), "name"));
        assertEquals("三字经,千字文,弟子规", names(list(call("GET", base + "level-asc", null)), "name"));
        // the listener's "-asc" for an unlisted button keeps the newest first
        assertEquals("增广贤文,孝经,庄子", names(list(call("GET", base + "-asc", null)), "name"));
    }

    @Test
    public void searchWithoutKeywordFindsNothingAndWithOneCoursesBeforeSentences() throws IOException {
        assertEquals(0, list(call("GET", "api/search?limit=10&page=1", null)).size());
        JsonArray found = list(call("GET", "api/search?limit=10&page=1&sk=" + q("学"), null));
        assertEquals("course,sentence,sentence,sentence,sentence", names(found, "type"));
        assertEquals("大学", found.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals("学", found.get(1).getAsJsonObject().get("sk").getAsString());
    }

    /**
     * A shortage is reported in the body with code "1", and neither the balance nor the bought
     * state changes.
     */
    @Test
    public void coinOrderShortOfBalanceIsRefusedWithCodeOneAndChargesNothing() throws IOException {
        String token = token("13800000001");
        JsonObject reply = call("POST", "api/coin/order?token=" + token, "type=course&tid=1&quantity=1");
        assertEquals("1", reply.get("code").getAsString());
        assertEquals("coin_not_enough", reply.get("message").getAsString());
        assertEquals("0", server.store().find("accounts", "2").get("coin").getAsString());
        assertEquals(0, isBuy(token, 1));
    }

    @Test
    public void coinOrderChargesOnceAndMakesTheCourseBought() throws IOException {
        String token = token("13800000000");
        assertEquals(0, isBuy(token, 1));
        // The same order is placed twice and both succeed; the balance and the coin log that
        // follow show what one charge left.
        assertEquals("0", call("POST", "api/coin/order?token=" + token, "type=course&tid=1&quantity=1").get("code").getAsString());
        assertEquals("0", call("POST", "api/coin/order?token=" + token, "type=course&tid=1&quantity=1").get("code").getAsString());
        assertEquals("90", server.store().find("accounts", "1").get("coin").getAsString());
        assertEquals("购买《论语》", names(list(call("GET", "api/coin/user?limit=1&token=" + token, null)), "type_t"));
        assertEquals(1, isBuy(token, 1));
        // a free course counts as bought without an order
        assertEquals(1, isBuy(token, 2));
    }

    @Test
    public void numericRoutesLeaveOtherCoursePathsAlone() throws IOException {
        assertEquals("论语", call("GET", "api/course/1", null).getAsJsonObject("result")
                .getAsJsonObject("data").get("name").getAsString());
        // An unknown numeric id gives code "3", while the non-numeric paths below reach other
        // routes.
        assertEquals("3", call("GET", "api/course/99", null).get("code").getAsString());
        // not this area's: api/course/user is left to its own route
        assertEquals(false, "course_not_exist".equals(call("GET", "api/course/user", null).get("message").getAsString()));
        assertEquals("401", call("POST", "api/course/study", "course_id=1").get("code").getAsString());
    }
}
