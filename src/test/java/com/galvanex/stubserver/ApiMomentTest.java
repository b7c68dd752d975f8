/*
 * Calls the moment, comment, search and upload endpoints of the shared stub server through
 * java.net.http.HttpClient. Each test starts from a reset store and a fresh login token. call()
 * sends any method, with an optional url-encoded form, and parses every reply body as JSON
 * whatever its HTTP status. That lets refusals be checked by their "code" field. ids() reduces a
 * list reply to its item ids in order, which most assertions compare.
 */
package com.galvanex.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The find tab's rules on the stub server, asked over HTTP as the app asks. */
public class ApiMomentTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private StubServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        // The shared instance is reset here, so state left by earlier test classes does not carry
        // over.
        server = StubServer.shared();
        server.reset();
        token = call("POST", "api/login", "phone=13800000000&password=123456").getAsJsonObject("result").get("token").getAsString();
    }

    private JsonObject call(String method, String path, String form) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url() + "/" + path));
        // Without a form the request still uses the given method, with an empty body.
        if (form == null) b.method(method, HttpRequest.BodyPublishers.noBody());
        else b.header("Content-Type", "application/x-www-form-urlencoded").method(method, HttpRequest.BodyPublishers.ofString(form));
        // HttpClient does not throw on an error status, so error replies are parsed like any
        // other.
        return new JsonParser().parse(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private JsonObject get(String pathAndQuery) throws Exception {
        return call("GET", pathAndQuery, null);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static List<Integer> ids(JsonObject reply) {
        List<Integer> ids = new ArrayList<>();
        // Reads result.list and keeps each item's numeric id in reply order.
        for (JsonElement e : reply.getAsJsonObject("result").getAsJsonArray("list")) ids.add(e.getAsJsonObject().get("id").getAsInt());
        return ids;
    }

    @Test
    public void hotFeedHoldsMomentsFromHundredViewsNewestFirstAndPagesByMinId() throws Exception {
        JsonObject first = get("api/moment?cate=hot&limit=3&token=" + token);
        // The limit is 3 and the count 9, so the first page has the three newest hot moments.
        assertEquals(List.of(14, 13, 12), ids(first));
        assertEquals(9, first.getAsJsonObject("result").get("count").getAsInt());
        // min_id=12, the last id of the first page, gives the next three below it.
        assertEquals(List.of(11, 9, 6), ids(get("api/moment?cate=hot&limit=3&min_id=12&token=" + token)));
    }

    @Test
    public void cityFeedUsesTheSentCityElseTheUsersCity() throws Exception {
        // With no city_name the user's own city is used; naming another city returns a separate
        // set.
        assertEquals(List.of(14, 12, 10, 8, 7, 5, 4, 2), ids(get("api/moment?cate=city&token=" + token)));
        assertEquals(List.of(13, 11, 9, 6, 3, 1), ids(get("api/moment?cate=city&city_name=" + enc("上海") + "&token=" + token)));
    }

    @Test
    public void goodVideosAreTypeThreeWithIsGood() throws Exception {
        assertEquals(List.of(13, 10, 6, 4), ids(get("api/moment?type=3&is_good=1&token=" + token)));
    }

    @Test
    public void publishingNothingIsRefusedAndAPictureMomentTakesItsFirstPictureAsCover() throws Exception {
        // A picture moment with neither pictures nor content is refused with code "2".
        assertEquals("2", call("POST", "api/moment?token=" + token, "type=1").get("code").getAsString());
        // The pics value is two URLs joined by "|" and URL-encoded; the first becomes the cover.
        JsonObject made = call("POST", "api/moment?token=" + token, "type=1&pics=http%3A%2F%2Fa%2F1.png%7Chttp%3A%2F%2Fa%2F2.png&content=hi");
        int id = made.getAsJsonObject("result").get("id").getAsInt();
        JsonObject m = server.store().find("moment", String.valueOf(id));
        assertEquals("http://a/1.png", m.get("cover").getAsString());
        // No city was sent, so the moment takes the poster's city.
        assertEquals("北京", m.get("city_name").getAsString());
    }

    @Test
    public void repliesAreListedUnderTheirCommentAndMustBelongToTheSameMoment() throws Exception {
        // pid=2 makes this a reply to comment 2 on moment 1, and the reply carries the poster's
        // nickname.
        JsonObject reply = call("POST", "api/comment?token=" + token, "type=moment&tid=1&pid=2&content=" + enc("好啊"));
        assertEquals("小明", reply.getAsJsonObject("result").get("user_nickname").getAsString());
        JsonObject list = get("api/comment?type=moment&tid=1&pid=0&token=" + token);
        assertEquals(List.of(2, 1), ids(list));
        JsonArray child = list.getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("child");
        assertEquals("好啊", child.get(0).getAsJsonObject().get("content").getAsString());
        // A reply whose parent belongs to another moment and a comment with empty content both
        // give code "2".
        assertEquals("2", call("POST", "api/comment?token=" + token, "type=moment&tid=2&pid=1&content=x").get("code").getAsString());
        assertEquals("2", call("POST", "api/comment?token=" + token, "type=moment&tid=1&pid=0&content=").get("code").getAsString());
    }

    @Test
    public void searchMatchesContentAndCountsTheTermOnItsFirstPageOnly() throws Exception {
        assertEquals(List.of(12), ids(get("api/moment?sk=" + enc("烤鸭") + "&token=" + token)));
        get("api/moment?sk=" + enc("北京") + "&token=" + token);
        get("api/moment?sk=" + enc("北京") + "&min_id=7&token=" + token);
        // The term list is read without a token.
        JsonArray terms = get("api/search/term?type=moment").getAsJsonObject("result").getAsJsonArray("list");
        assertEquals("北京", terms.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(13, terms.get(0).getAsJsonObject().get("count").getAsInt());
        assertEquals("烤鸭", terms.get(3).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void uploadedFileIsServedBackAtItsPath() throws Exception {
        String boundary = "b0undary";
        // A multipart body built by hand with one file part; the boundary in the header must match
        // the one in the body.
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\n"
                + "Content-Type: image/png\r\n\r\nPNGDATA\r\n--" + boundary + "--\r\n";
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.url() + "/api/file/upload"))
                .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        JsonObject reply = new JsonParser().parse(http.send(req, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        String path = reply.getAsJsonObject("result").get("path").getAsString();
        String served = http.send(HttpRequest.newBuilder(URI.create(path)).build(), HttpResponse.BodyHandlers.ofString()).body();
        assertEquals("PNGDATA", served);
        // The returned path is an absolute URL on this server, and fetching it returns the
        // uploaded bytes.
        assertTrue(path.startsWith(server.url()));
    }
}
