package com.galvanex.stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Accounts: SMS codes, register, log in, reset and change password, the profile, releases. */
class ApiAccount {
    private static final String[] PRIVATE = {"password", "token"};
    private final SecureRandom random = new SecureRandom();
    /** The last SMS code sent to each phone; the SMS sender is this map and the console. */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final StubServer server;

    ApiAccount(StubServer server) {
        this.server = server;
        server.on("POST", "api/sms", this::sms);
        server.on("POST", "api/register", this::register);
        server.on("POST", "api/login", this::login);
        server.on("POST", "api/findpwd", this::findPassword);
        server.on("POST", "api/chgpwd", this::changePassword);
        server.on("GET", "api/user/{id}", this::user);
        server.on("PUT", "api/user/{id}", this::updateUser);
        server.on("GET", "api/release/android", r -> last(server.store.table("releases")));
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : server.store.table("users")) {
            if (u.has("phone") && phone.equals(u.get("phone").getAsString())) return u;
        }
        return null;
    }

    private Object sms(Request r) throws ApiError {
        String phone = r.require("phone");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[sms] +" + r.str("int_code") + " " + phone + " (" + r.str("type") + "): " + code);
        JsonObject result = new JsonObject();
        result.addProperty("id", 0);
        return result;
    }

    private void checkSms(Request r, String phone) throws ApiError {
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(r.str("sms_code"))) throw new ApiError("5", "sms_code_error");
        smsCodes.remove(phone);
    }

    /** A copy of the user for the app: with its token when signing in, never the password. */
    private JsonObject view(JsonObject user, boolean withToken) {
        JsonObject copy = user.deepCopy();
        ApiMine.userFields(server.store, copy);
        copy.remove("password");
        if (!withToken) copy.remove("token");
        return copy;
    }

    private JsonObject signIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        return view(user, true);
    }

    private Object register(Request r) throws ApiError {
        String openid = r.str("openid");
        if (openid != null) {
            for (JsonObject u : server.store.table("users")) {
                if (u.has("openid") && openid.equals(u.get("openid").getAsString())) return signIn(u);
            }
            JsonObject user = new JsonObject();
            user.addProperty("openid", openid);
            user.addProperty("nickname", r.str("nickname"));
            user.addProperty("avatar", r.str("avatar"));
            return signIn(server.store.insert("users", user));
        }
        String phone = r.require("phone");
        String password = r.require("password");
        checkSms(r, phone);
        if (byPhone(phone) != null) throw new ApiError("6", "phone_registered");
        JsonObject user = new JsonObject();
        user.addProperty("int_code", r.str("int_code"));
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", phone);
        return signIn(server.store.insert("users", user));
    }

    private Object login(Request r) throws ApiError {
        String phone = r.str("phone");
        JsonObject user = phone == null ? null : byPhone(phone);
        if (user == null || !user.get("password").getAsString().equals(r.str("password"))) {
            throw new ApiError("4", "phone_or_pwd_error");
        }
        return signIn(user);
    }

    private Object findPassword(Request r) throws ApiError {
        String phone = r.require("phone");
        String password = r.require("password");
        checkSms(r, phone);
        JsonObject user = byPhone(phone);
        if (user == null) throw new ApiError("7", "phone_not_registered");
        user.addProperty("password", password);
        return signIn(user);
    }

    private Object changePassword(Request r) throws ApiError {
        JsonObject user = r.user();
        if (!user.get("password").getAsString().equals(r.str("old_password"))) {
            throw new ApiError("8", "old_pwd_error");
        }
        user.addProperty("password", r.require("password"));
        JsonObject result = new JsonObject();
        result.add("id", user.get("id"));
        return result;
    }

    private Object user(Request r) throws ApiError {
        JsonObject user = server.store.get("users", r.path("id"));
        JsonObject result = new JsonObject();
        result.add("data", view(user, false));
        return result;
    }

    private Object updateUser(Request r) throws ApiError {
        JsonObject user = r.user();
        if (!user.get("id").getAsString().equals(r.path("id"))) throw new ApiError("403", "no_permission");
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getKey().equals("token") || e.getKey().equals("id") || List.of(PRIVATE).contains(e.getKey())) continue;
            user.addProperty(e.getKey(), e.getValue());
        }
        return view(user, false);
    }

    private static JsonObject last(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }
}
