package com.galvanex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own server (ApiService, ShareApi and Qiniu's upload host), which can't be
 * had here: a small HTTP server on this machine that keeps its data in memory (a Store seeded from
 * stubs/data.json) and answers each endpoint by doing the work, in the envelope that BaseRespose
 * reads: {"code":"0","message":...,"image":...,"result":...}. The endpoints live in the Api*
 * classes beside this one. Run alone: java ... com.galvanex.stubserver.StubServer [port] [data].
 */
public class StubServer {
    /** The system property that points the app's hosts at this server. */
    public static final String HOST_PROPERTY = "sino.api";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer shared;

    private final HttpServer http;
    private final Path dataFile;
    private final List<Route> routes = new ArrayList<>();
    Store store;

    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile("/?" + regex);
        }
    }

    public StubServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        new ApiAccount(this);
        new ApiCourse(this);
        new ApiLesson(this);
        new ApiStudy(this);
        new ApiExam(this);
        new ApiMoment(this);
        new ApiProfile(this);
        new ApiMine(this);
        new ApiWeb(this);
        new ApiAction(this);
    }

    /** One server for this JVM, started on a free port, with the app's hosts pointed at it. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                shared = new StubServer(0, Paths.get(System.getProperty("sino.data", "stubs/data.json")));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            shared.start();
            System.setProperty(HOST_PROPERTY, shared.url());
        }
        return shared;
    }

    public void start() {
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Back to the data file's contents. */
    public synchronized void reset() {
        try {
            store = new Store(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Store store() {
        return store;
    }

    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object body;
        try {
            Request request = new Request(this, ex);
            body = dispatch(request);
        } catch (ApiError e) {
            body = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = envelope("500", "net_error", null);
        }
        byte[] bytes = (body instanceof byte[]) ? (byte[]) body : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Request request) throws ApiError {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(request.method)) continue;
            for (int i = 0; i < route.names.size(); i++) request.pathParams.put(route.names.get(i), m.group(i + 1));
            synchronized (this) {
                Object result = route.handler.handle(request);
                return result instanceof byte[] ? result : envelope("0", "", result);
            }
        }
        throw new ApiError(pathKnown ? "405" : "404", "net_error");
    }

    static Map<String, Object> envelope(String code, String message, Object result) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("image", null);
        map.put("result", result);
        return map;
    }

    static Map<String, String> parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return into;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return into;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port, Paths.get(args.length > 1 ? args[1] : "stubs/data.json"));
        server.start();
        System.out.println("stub server on " + server.url());
    }
}
