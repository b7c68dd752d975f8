package com.galvanex.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request: its path, query and form values, uploaded files, and the caller's session. */
public class Request {
    public final String method, path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> pathParams = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final StubServer server;

    Request(StubServer server, HttpExchange ex) throws IOException {
        this.server = server;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        StubServer.parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = StubServer.readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, params, files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            StubServer.parseQuery(new String(body, StandardCharsets.US_ASCII), params);
        }
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public String str(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    public String require(String name) throws ApiError {
        String v = str(name);
        if (v == null) throw new ApiError("2", "param_error");
        return v;
    }

    public int integer(String name, int fallback) {
        String v = str(name);
        try {
            return v == null ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The signed-in user that the request's token names, or null. */
    public JsonObject userOrNull() {
        String token = str("token");
        return token == null ? null : server.store.userByToken(token);
    }

    /** The signed-in user; without a valid token the request is refused. */
    public JsonObject user() throws ApiError {
        JsonObject user = userOrNull();
        if (user == null) throw new ApiError("401", "please_login");
        return user;
    }
}
