/*
 * Calls the stub server's exam endpoints over real HTTP, the same way the app does. Before each
 * test, reset() restores the shared server and gives users 1 and 2 the tokens t1 and t2. call()
 * appends the token as a query parameter, posts an optional form body and parses the JSON reply.
 * ok() additionally requires code "0" and returns the "result" object. The tests use these to
 * check scoring, history order, ownership checks, locking, listing and item order.
 */
package com.galvanex.sino.ui.fra0.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The exam endpoints' rules, asked over HTTP as the app asks them. */
public class ExamServerRulesTest {
    /**
     * One server instance is shared across test classes, so its state carries over unless it is
     * reset.
     */
    private final StubServer server = StubServer.shared();

    @Before
    public void reset() {
        server.reset();
        // Tokens are set after reset so they are present for the test.
        server.store().find("users", "1").addProperty("token", "t1");
        server.store().find("users", "2").addProperty("token", "t2");
    }

    private JsonObject call(String method, String path, String token, String form) throws Exception {
        // For example, "api/exam/start?type=2" becomes "...?type=2&token=t1", while
        // "api/exam/finish" becomes "...?token=t1".
        String sep = path.contains("?") ? "&" : "?";
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path + sep + "token=" + token).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The whole body is read as UTF-8 and parsed as one JSON object. On an HTTP error status,
        // getInputStream throws an IOException, which fails the test.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return new JsonParser().parse(b.toString("UTF-8")).getAsJsonObject();
        }
    }

    private JsonObject ok(String method, String path, String token, String form) throws Exception {
        JsonObject reply = call(method, path, token, form);
        // The whole reply is the assertion message, so a failure shows the server's code and
        // message.
        assertEquals(reply.toString(), "0", reply.get("code").getAsString());
        return reply.get("result").getAsJsonObject();
    }

    private int startWordTest(String token) throws Exception {
        // type=2 starts the word test; the returned exam_user_id identifies the attempt in later
        // record and finish calls.
        return ok("GET", "api/exam/start?type=2", token, null).get("exam_user_id").getAsInt();
    }

    private void answer(String token, int attempt, int item, int pass) throws Exception {
        // exam_id is fixed at 5 for every answer sent through this helper.
        ok("POST", "api/exam/record", token, "exam_id=5&exam_user_id=" + attempt + "&item_id=" + item + "&is_pass=" + pass);
    }

    @Test
    public void finishCountsTheDistinctCharactersOfKnownWordsOnly() throws Exception {
        int attempt = startWordTest("t1");
        answer("t1", attempt, 1, 1); // 人
        answer("t1", attempt, 2, 0); // 山, not known
        answer("t1", attempt, 4, 1); // 日月
        answer("t1", attempt, 4, 1); // answered again: still one item
        JsonObject done = ok("POST", "api/exam/finish", "t1", "exam_id=5&exam_user_id=" + attempt);
        assertEquals(3, done.get("word").getAsInt());
        assertEquals(17, done.get("score").getAsInt()); // 2 of 12 items
        assertEquals("识字量测试", done.get("exam_name").getAsString());
    }

    @Test
    public void historyListsOnlyTheCallersFinishedAttemptsNewestFirst() throws Exception {
        int first = startWordTest("t1");
        ok("POST", "api/exam/finish", "t1", "exam_id=5&exam_user_id=" + first);
        int second = startWordTest("t1");
        ok("POST", "api/exam/finish", "t1", "exam_id=5&exam_user_id=" + second);
        startWordTest("t1"); // not finished
        int other = startWordTest("t2");
        ok("POST", "api/exam/finish", "t2", "exam_id=5&exam_user_id=" + other);
        JsonArray list = ok("GET", "api/exam/user?limit=10", "t1", null).getAsJsonArray("list");
        assertEquals(2, list.size());
        assertEquals(second, list.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(first, list.get(1).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void anotherUsersAttemptIsRefused() throws Exception {
        int attempt = startWordTest("t1");
        JsonObject reply = call("POST", "api/exam/record", "t2", "exam_id=5&exam_user_id=" + attempt + "&item_id=1&is_pass=1");
        assertEquals("403", reply.get("code").getAsString());
        reply = call("POST", "api/exam/finish", "t2", "exam_id=5&exam_user_id=" + attempt);
        assertEquals("403", reply.get("code").getAsString());
        assertTrue(server.store().table("exam_records").isEmpty());
    }

    @Test
    public void anItemOfAnotherExamIsRefused() throws Exception {
        int attempt = startWordTest("t1");
        JsonObject reply = call("POST", "api/exam/record", "t1", "exam_id=5&exam_user_id=" + attempt + "&item_id=13&is_pass=1");
        assertEquals("2", reply.get("code").getAsString());
    }

    @Test
    public void aLockedExamCannotBeStarted() throws Exception {
        // Starting exam 3 answers with the message exam_locked and creates no attempt row.
        JsonObject reply = call("GET", "api/exam/start?exam_id=3", "t1", null);
        assertEquals("exam_locked", reply.get("message").getAsString());
        assertTrue(server.store().table("exam_users").isEmpty());
    }

    @Test
    public void examsAreListedByCourseAndCountTheirQuestionsByKind() throws Exception {
        // Course 1 has three exams and course 2 has one. Exam 1's detail counts its items by kind:
        // 1 choice, 1 read and 2 recite.
        assertEquals(3, ok("GET", "api/exam?course_id=1&limit=10", "t1", null).getAsJsonArray("list").size());
        assertEquals(1, ok("GET", "api/exam?course_id=2&limit=10", "t1", null).getAsJsonArray("list").size());
        JsonObject data = ok("GET", "api/exam/1", "t1", null).getAsJsonObject("data");
        assertEquals(1, data.get("choice_count").getAsInt());
        assertEquals(1, data.get("read_count").getAsInt());
        assertEquals(2, data.get("recite_count").getAsInt());
    }

    @Test
    public void itemsOfOneTypeComeInTheirOrder() throws Exception {
        // Exam 6's four type-6 items come in order, from 大 to 来去. A choice item's file is an
        // absolute URL under the server's /exam/file/ path.
        JsonArray list = ok("GET", "api/exam/item?exam_id=6&type=6&limit=1000", "t1", null).getAsJsonArray("list");
        assertEquals(4, list.size());
        assertEquals("大", list.get(0).getAsJsonObject().get("word_title").getAsString());
        assertEquals("来去", list.get(3).getAsJsonObject().get("word_title").getAsString());
        JsonObject choice = ok("GET", "api/exam/item?exam_id=1&type=2&limit=1000", "t1", null).getAsJsonArray("list").get(0).getAsJsonObject();
        assertTrue(choice.get("file").getAsString(), choice.get("file").getAsString().startsWith(server.url() + "/exam/file/"));
    }
}
