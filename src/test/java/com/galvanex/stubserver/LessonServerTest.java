/*
 * Exercises the stub server's lesson, audio, word, sentence and upload endpoints over real HTTP.
 * One server, shared by every test, starts once on port 0 with the rows of stubs/data.json. Each
 * test that calls login() first resets the store and then plants token "t1" on user 1, so results
 * depend on reset() bringing the rows back to the file's state. call sends an optional form body
 * and parses the reply as a JSON object, raw returns the reply's bytes, and upload builds a
 * multipart body by hand.
 */
package com.galvanex.stubserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

/** The lesson endpoints' rules, over HTTP against the stub server with the data file's rows. */
public class LessonServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the OS pick a free port, so every URL in these tests is built from
        // server.url() rather than a fixed port.
        server = new StubServer(0, Paths.get("stubs/data.json"));
        server.start();
    }

    private static JsonObject call(String method, String path, String form) throws IOException {
        // A null form sends no body at all, which is how the GET calls are made. Otherwise the
        // form goes out UTF-8 encoded, and the whole reply must parse as one JSON object or the
        // test throws.
        return new JsonParser().parse(new String(raw(method, path, form == null ? null : form.getBytes(StandardCharsets.UTF_8),
                "application/x-www-form-urlencoded"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] raw(String method, String path, byte[] body, String type) throws IOException {
        // Paths are passed without a leading slash because the slash is added here. An empty path
        // reaches the server root, which the form-upload test uses.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        c.setRequestMethod(method);
        // Only requests with a body switch on output and set a Content-Type, so GETs stay
        // body-less.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        // HttpURLConnection.getInputStream throws for status 400 and above. The tests that read
        // "401" or "403" from the JSON therefore rely on those codes arriving in the body of a
        // reply that otherwise succeeds.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static String login() {
        // Resetting first clears orders, lesson records and tokens left by earlier tests. Callers
        // then append the returned query pair to their paths.
        server.reset();
        server.store().find("users", "1").addProperty("token", "t1");
        return "token=t1";
    }

    /** Uploads bytes as multipart field "file" the way UploadUtil does; returns the reply's result. */
    private static JsonObject upload(byte[] wav) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Boundary "XX" matches the one given in the Content-Type below. The blank line ends the
        // part headers.
        body.write(("--XX\r\nContent-Disposition: form-data; name=\"file\"; filename=\"take.wav\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(wav);
        // The CRLF belongs to the closing delimiter, so the part's data ends exactly at the take's
        // last byte.
        body.write("\r\n--XX--\r\n".getBytes(StandardCharsets.UTF_8));
        byte[] reply = raw("POST", "api/file/upload", body.toByteArray(), "multipart/form-data; boundary=XX");
        // Only the "result" object is returned. The tests read its "path" (an absolute URL) and
        // its "id".
        return new JsonParser().parse(new String(reply, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("result");
    }

    @Test
    public void scoreComesFromTheVoicedPartOfTheTake() {
        // One second of all-zero samples against a one-second reference scores 0.
        assertEquals(0, ApiLesson.scoreWav(ApiLesson.wav(new short[16000], 16000), 1));
        // A take of two seconds of tone against a two-second reference scores the full 100.
        assertEquals(100, ApiLesson.scoreWav(ApiLesson.tone(440, 2), 2));
        // one voiced second of a two-second reference, all of the take voiced: 60 + 20
        assertEquals(80, ApiLesson.scoreWav(ApiLesson.tone(440, 1), 2));
        // 32000 samples make two seconds at 16000 Hz. Only the first 16000 get the tone and the
        // rest stay silent.
        short[] half = new short[32000];
        System.arraycopy(toneSamples(16000), 0, half, 0, 16000);
        // half the take voiced, one second of a one-second reference: 30 + 40
        assertEquals(70, ApiLesson.scoreWav(ApiLesson.wav(half, 16000), 1));
        // Bytes that are not a WAV give 0 rather than an exception.
        assertEquals(0, ApiLesson.scoreWav("not a wav file at all".getBytes(StandardCharsets.US_ASCII), 1));
    }

    private static short[] toneSamples(int n) {
        short[] s = new short[n];
        // A 440 Hz sine at amplitude 8000 sampled at 16000 Hz, the same rate passed to
        // ApiLesson.wav above.
        for (int i = 0; i < n; i++) s[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
        return s;
    }

    @Test
    public void anUploadedTakeIsServedBackAndScoredAgainstItsSentence() throws IOException {
        String token = login();
        byte[] take = ApiLesson.tone(300, 2);
        JsonObject file = upload(take);
        String path = file.get("path").getAsString();
        // The served path is absolute, so url() plus "/" is cut off because raw adds both again.
        // The bytes must come back unchanged.
        assertArrayEquals(take, raw("GET", path.substring(server.url().length() + 1), null, null));

        // The take is two seconds of tone, like the full-score case in the scoring test. It is
        // scored against sentence 4 of lesson 2.
        JsonObject pass = call("POST", "api/audio?" + token, "file=" + path + "&file_id=" + file.get("id").getAsInt()
                + "&sentence_id=4&item_id=6&lesson_id=2&is_score=1&duration=2").getAsJsonObject("result");
        assertEquals(100, pass.get("score").getAsInt());
        assertEquals(1, pass.get("is_pass").getAsInt());
        // score_title carries the sentence's text.
        assertTrue(pass.get("score_title").getAsString().contains("今天天气很好"));

        JsonObject silent = upload(ApiLesson.wav(new short[16000], 16000));
        // This request sends no file path and names a word instead of a sentence, so the title
        // then holds the word.
        JsonObject fail = call("POST", "api/audio?" + token, "file_id=" + silent.get("id").getAsInt()
                + "&word_id=2&is_score=1").getAsJsonObject("result");
        assertEquals(0, fail.get("is_pass").getAsInt());
        assertTrue(fail.get("score_title").getAsString().contains("好"));
    }

    @Test
    public void lessonItemsComeInOrderWithTheirSentenceAudioAndChoices() throws IOException {
        String token = login();
        // limit=1000 keeps all of the lesson's items on one page.
        JsonArray list = call("GET", "api/lesson/item?lesson_id=1&limit=1000&" + token, null)
                .getAsJsonObject("result").getAsJsonArray("list");
        assertEquals(5, list.size());
        // Items come back ordered by type, "1" to "5".
        for (int i = 0; i < 5; i++) assertEquals(String.valueOf(i + 1), list.get(i).getAsJsonObject().get("type").getAsString());
        JsonObject select = list.get(1).getAsJsonObject();
        // The second item's audio comes back as an absolute URL under the server's /files/.
        assertEquals(server.url() + "/files/s1.wav", select.get("audio_file").getAsString());
        assertEquals(1, select.getAsJsonArray("choice_list").get(0).getAsJsonObject().get("is_answer").getAsInt());
        assertEquals(0, select.getAsJsonArray("choice_list").get(1).getAsJsonObject().get("is_answer").getAsInt());
        // Without the token the reply carries code "401" in its JSON.
        assertEquals("401", call("GET", "api/lesson/item?lesson_id=1", null).get("code").getAsString());
    }

    @Test
    public void aWrongAnswerAndAMissingTakeLowerTheFinishScore() throws IOException {
        String token = login();
        // lesson 2 is no trial lesson: served once its course is bought
        assertEquals("403", call("GET", "api/lesson/item?lesson_id=2&" + token, null).get("code").getAsString());
        // Buying course 1 is what unlocks lesson 2. The reply itself is not checked.
        call("POST", "api/coin/order?" + token, "type=course&tid=1");
        int started = call("GET", "api/lesson/start?lesson_id=2&" + token, null)
                .getAsJsonObject("result").get("lesson_user_id").getAsInt();
        // the choice page answered with option 0; the answer is option 1
        call("POST", "api/lesson/record?" + token, "lesson_id=2&lesson_user_id=" + started + "&item_id=7&choice_answer=1&choice_result=0");
        // This first finish comes after a wrong choice on item 7 and is expected to give score 0,
        // star 0, 10 total points and if_punch -1.
        JsonObject first = call("POST", "api/lesson/finish?" + token, "lesson_id=2&duration=60&lesson_duration=30&lesson_user_id=" + started)
                .getAsJsonObject("result");
        assertEquals(0, first.get("score").getAsInt());
        assertEquals(0, first.get("star").getAsInt());
        assertEquals(10, first.get("total_point").getAsInt());
        assertEquals(-1, first.get("if_punch").getAsInt());
        // The store is read directly to check that the started lesson record now has state 1.
        assertEquals(1, server.store().find("lesson_users", String.valueOf(started)).get("state").getAsInt());

        // Item 7 is recorded again with the right result, so the next finish scores 50 and is a
        // new high score.
        call("POST", "api/lesson/record?" + token, "lesson_id=2&lesson_user_id=" + started + "&item_id=7&choice_answer=1&choice_result=1");
        JsonObject second = call("POST", "api/lesson/finish?" + token, "lesson_id=2&duration=1900&lesson_user_id=" + started)
                .getAsJsonObject("result");
        assertEquals(50, second.get("score").getAsInt());
        assertEquals(1, second.get("is_high_score").getAsInt());
        assertEquals(0, second.get("if_punch").getAsInt());
        // Only the duration changes (2000 instead of 1900). if_punch turns 1 and is_high_score is
        // 0 this time, though the previous finish set it.
        JsonObject third = call("POST", "api/lesson/finish?" + token, "lesson_id=2&duration=2000&lesson_user_id=" + started)
                .getAsJsonObject("result");
        assertEquals(1, third.get("if_punch").getAsInt());
        assertEquals(0, third.get("is_high_score").getAsInt());
    }

    @Test
    public void wordsAndSentencesAreFilteredByCourseTypeAndDifficulty() throws IOException {
        String token = login();
        // type=1 within course 1 leaves 6 words, and the first is "你".
        JsonArray words = call("GET", "api/word?course_id=1&type=1&limit=1000&" + token, null)
                .getAsJsonObject("result").getAsJsonArray("list");
        assertEquals(6, words.size());
        assertEquals("你", words.get(0).getAsJsonObject().get("title").getAsString());
        // is_difficult=1 leaves 3 sentences, and the first one's audio is served as s2.wav.
        JsonArray sentences = call("GET", "api/sentence?course_id=1&is_difficult=1&limit=1000&" + token, null)
                .getAsJsonObject("result").getAsJsonArray("list");
        assertEquals(3, sentences.size());
        assertEquals(server.url() + "/files/s2.wav", sentences.get(0).getAsJsonObject().get("audio_file").getAsString());
    }

    @Test
    public void aQiniuFormUploadIsStoredUnderItsKeyAndServedBack() throws IOException {
        login();
        byte[] file = "picture bytes".getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // A form-upload body with token, key and file parts, posted to the server root.
        body.write(("--XX\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\nak:sign:policy\r\n"
                + "--XX\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\nabc.gif\r\n"
                + "--XX\r\nContent-Disposition: form-data; name=\"file\"; filename=\"abc.gif\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(file);
        body.write("\r\n--XX--\r\n".getBytes(StandardCharsets.UTF_8));
        JsonObject reply = new JsonParser().parse(new String(raw("POST", "", body.toByteArray(),
                "multipart/form-data; boundary=XX"), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("abc.gif", reply.get("key").getAsString());
        // Only the hash's length (40 characters) is checked, not its value.
        assertEquals(40, reply.get("hash").getAsString().length());
        // The file is served back under files/ by the key it was uploaded with.
        assertArrayEquals(file, raw("GET", "files/abc.gif", null, null));
    }
}
