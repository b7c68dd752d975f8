/*
 * Starts its own stub server once for the class from stubs/data.json and resets it before each
 * test, then logs in the first test user. ok() appends that user's token, asserts code "0" and
 * returns the result object. Raw call() is used where a refusal code is expected or another user's
 * token is needed. Tests cover favourites, follows, the user view, ranking pages, points, wallet
 * payment and footprints. Several of them also read the store directly to check balances and
 * orders.
 */
package com.galvanex.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The rules of the Me tab's endpoints, asked over HTTP as the app asks them. */
public class ApiMineTest {
    private static StubServer server;
    private String token1;

    @BeforeClass
    public static void start() throws IOException {
        server = new StubServer(0, Paths.get("stubs/data.json"));
        server.start();
    }

    @Before
    public void reset() throws IOException {
        server.reset();
        // Fetched after the reset so every test begins logged in against freshly restored data.
        token1 = login("13800000000");
    }

    private static JsonObject call(String method, String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Copies the whole body before parsing; an error HTTP status would throw from
            // getInputStream instead.
            in.transferTo(bytes);
            return new JsonParser().parse(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String login(String phone) throws IOException {
        return call("POST", "api/login", "phone=" + phone + "&password=123456").getAsJsonObject("result").get("token").getAsString();
    }

    private JsonObject ok(String method, String path, String form) throws IOException {
        // Joins the token with "&" or "?" depending on whether the path already has a query, e.g.
        // "api/user/1" becomes "api/user/1?token=…".
        JsonObject reply = call(method, path + (path.contains("?") ? "&" : "?") + "token=" + token1, form);
        assertEquals(reply.toString(), "0", reply.get("code").getAsString());
        // Gives null when "result" is not an object, so callers that chain on it need endpoints
        // that return one.
        return reply.get("result").isJsonObject() ? reply.getAsJsonObject("result") : null;
    }

    private static List<String> column(JsonObject page, String field) {
        List<String> out = new ArrayList<>();
        // Collects one field from each entry of result.list, in reply order.
        for (JsonElement e : page.getAsJsonArray("list")) out.add(e.getAsJsonObject().get(field).getAsString());
        return out;
    }

    @Test
    public void aFavouriteTheAppPostsIsListedAndTheDeleteTakesItOff() throws IOException {
        ok("POST", "api/favorite", "type=lesson&tid=9");
        JsonObject lessons = ok("GET", "api/favorite?uid=1&type=lesson", null);
        // The new favourite (tid 9) comes first, ahead of the existing ones, so entry 0's id is
        // the one deleted below.
        assertEquals(List.of("9", "2", "1"), column(lessons, "tid"));
        ok("DELETE", "api/favorite/" + column(lessons, "id").get(0), null);
        assertEquals(List.of("2", "1"), column(ok("GET", "api/favorite?uid=1&type=lesson", null), "tid"));
    }

    @Test
    public void followsListTheFollowedAndFansTheFollowers() throws IOException {
        JsonObject follows = ok("GET", "api/follow?type=user&uid=1", null);
        assertEquals(List.of("3", "2"), column(follows, "user_id"));
        assertEquals(List.of("1", "1"), column(follows, "is_mutual"));
        JsonObject fans = ok("GET", "api/follow?type=user&tid=3", null);
        assertEquals(List.of("2", "1"), column(fans, "user_id"));
        assertEquals(List.of("小红", "小明"), column(fans, "user_nickname"));
    }

    @Test
    public void theUserViewCarriesCoinsPointsGradeAndCounts() throws IOException {
        JsonObject user = ok("GET", "api/user/1", null).getAsJsonObject("data");
        assertEquals("120", user.get("coin").getAsString());
        assertEquals(128, user.get("point").getAsInt());
        assertEquals("LV2", user.get("rank_t").getAsString());
        assertEquals(2, user.get("follow_count").getAsInt());
        assertEquals(2, user.get("fans_count").getAsInt());
        // Unfollows by type and tid in the query; the path id is 0, and follow_count then drops
        // from 2 to 1.
        ok("DELETE", "api/follow/0?type=user&tid=2", null);
        assertEquals(1, ok("GET", "api/user/1", null).getAsJsonObject("data").get("follow_count").getAsInt());
    }

    @Test
    public void theRankingOrdersByTheChosenFieldAndPagesAfterTheLastRow() throws IOException {
        JsonObject byPoint = ok("GET", "api/group/user?group_id=1&orderby=point-desc&limit=2", null);
        assertEquals(List.of("2", "1"), column(byPoint, "uid"));
        // The next page is asked with the min_id from the first reply, and only the remaining
        // member follows.
        JsonObject rest = ok("GET", "api/group/user?group_id=1&orderby=point-desc&limit=2&min_id=" + byPoint.get("min_id").getAsString(), null);
        assertEquals(List.of("3"), column(rest, "uid"));
        JsonObject byWeek = ok("GET", "api/group/user?group_id=1&orderby=week_study_count-desc", null);
        assertEquals("1", column(byWeek, "uid").get(0));
        assertEquals(List.of("口语练习组", "HSK一级冲刺组"), column(ok("GET", "api/group/user?uid=1", null), "group_name"));
    }

    @Test
    public void pointsCountOnlyTodaysGainAndTodaysActions() throws IOException {
        JsonObject points = ok("GET", "api/point/home", null);
        assertEquals(128, points.get("point_total").getAsInt());
        assertEquals("13", points.get("point_today").getAsString());
        assertEquals(1, points.get("is_login").getAsInt());
        assertEquals(2, points.get("moment_today").getAsInt());
        assertEquals(1, points.get("share_today").getAsInt());
    }

    @Test
    public void theWalletRefusesASmallBalanceAndAPaidOrder() throws IOException {
        // A recharge order for goods 3 that the balance cannot cover; the amount sent is 0.01.
        String big = ok("POST", "api/order", "goods_id=3&type=recharge&quantity=1&amount=0.01").get("id").getAsString();
        JsonObject refused = call("POST", "api/pay/wallet?token=" + token1, "order_id=" + big);
        assertEquals("1", refused.get("code").getAsString());
        assertEquals("balance_not_enough", refused.get("message").getAsString());
        // The refusal leaves the balance at 50.00.
        assertEquals("50.00", server.store().find("accounts", "1").get("balance").getAsString());
        String small = ok("POST", "api/order", "goods_id=1&type=recharge&quantity=2&amount=0.01").get("id").getAsString();
        // The stored amount is 12.00 although the form sent 0.01, so the server sets the price
        // itself.
        assertEquals("12.00", server.store().find("orders", small).get("amount").getAsString());
        ok("POST", "api/pay/wallet", "order_id=" + small);
        // 50.00 minus the 12.00 order leaves 38.00, and the recharge raises coin to 240.
        assertEquals("38.00", server.store().find("accounts", "1").get("balance").getAsString());
        assertEquals("240", server.store().find("accounts", "1").get("coin").getAsString());
        // Paying the same order again returns code "9", and another user paying the first order
        // gets "403".
        assertEquals("9", call("POST", "api/pay/wallet?token=" + token1, "order_id=" + small).get("code").getAsString());
        String other = login("13800000002");
        assertEquals("403", call("POST", "api/pay/wallet?token=" + other, "order_id=" + big).get("code").getAsString());
    }

    @Test
    public void theFootprintGroupsByDayNewestFirst() throws IOException {
        JsonArray days = ok("GET", "api/trace/tree?page=1&limit=10", null).getAsJsonArray("list");
        assertEquals(2, days.size());
        JsonArray today = days.get(0).getAsJsonObject().getAsJsonArray("child");
        assertEquals("北京的秋天", today.get(0).getAsJsonObject().get("content").getAsString());
        // With 2 day groups and a limit of 10 there is no second page, so page 2 is empty.
        assertEquals(0, ok("GET", "api/trace/tree?page=2&limit=10", null).getAsJsonArray("list").size());
    }
}
