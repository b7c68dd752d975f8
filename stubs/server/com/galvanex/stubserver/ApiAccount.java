/*
 * Serves the account routes the constructor registers on StubServer, keeping users in the store's
 * "users" table. POST api/sms stores a six-digit code for a phone; phone registration and findpwd
 * accept only the newest code sent to that phone, then delete all of that phone's codes, so a code
 * works once. Register, login and findpwd sign in by storing a fresh random UUID token on the
 * user, and only these responses carry it. No response carries the password. PUT api/user/{id}
 * only changes the record whose id matches r.user(), and it copies every parameter onto it except
 * token, id and password.
 */
package com.galvanex.stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Accounts: SMS codes, register, log in, reset and change password, the profile, releases. */
class ApiAccount {
    private static final String[] PRIVATE = {"password", "token"};
    private final SecureRandom random = new SecureRandom();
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
        // the SMS sender: the table "sms" and the server's console
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", code);
        sms.addProperty("type", r.str("type"));
        server.store.insert("sms", sms);
        System.out.println("[sms] +" + r.str("int_code") + " " + phone + " (" + r.str("type") + "): " + code);
        JsonObject result = new JsonObject();
        result.addProperty("id", 0);
        return result;
    }

    private void checkSms(Request r, String phone) throws ApiError {
        List<JsonObject> sent = server.store.where("sms", s -> phone.equals(s.get("phone").getAsString()));
        JsonObject last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
        if (last == null || !last.get("code").getAsString().equals(r.str("sms_code"))) {
            throw new ApiError("5", "sms_code_error");
        }
        server.store.table("sms").removeAll(sent);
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
        JsonObject data = profile(user, r.userOrNull());
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private Object updateUser(Request r) throws ApiError {
        JsonObject user = r.user();
        if (!user.get("id").getAsString().equals(r.path("id"))) throw new ApiError("403", "no_permission");
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getKey().equals("token") || e.getKey().equals("id") || List.of(PRIVATE).contains(e.getKey())) continue;
            user.addProperty(e.getKey(), e.getValue());
        }
        return profile(user, user);
    }

    /**
     * The user as the profile screens read it: with the follow counts and whether the asking user
     * follows this one, from the follows kept in table "follow" (ApiAction: type "user", tid = the
     * followed user).
     */
    private JsonObject profile(JsonObject user, JsonObject viewer) {
        JsonObject data = view(user, false);
        String id = user.get("id").getAsString();
        data.addProperty("follow_count", follows(f -> id.equals(f.get("user_id").getAsString())));
        data.addProperty("fans_count", follows(f -> id.equals(f.get("tid").getAsString())));
        data.addProperty("is_follow", viewer == null ? 0 : follows(f -> id.equals(f.get("tid").getAsString())
                && viewer.get("id").getAsString().equals(f.get("user_id").getAsString())));
        return data;
    }

    private int follows(java.util.function.Predicate<JsonObject> which) {
        return server.store.where("follow", f -> "user".equals(f.get("type").getAsString()) && which.test(f)).size();
    }

    private static JsonObject last(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }
}
