package com.ma32767.custom.app;

import android.text.TextUtils;

import com.ma32767.common.baseapp.AppDataCache;
import com.ma32767.common.baseapp.BaseApplication;
import com.ma32767.custom.entity.UserResult;

/**
 * The logged-in user. The UserData is stored by AppDataCache (on disk, so it survives a restart);
 * the token, user id and logged-in flag that AppDataCache keeps in memory are set from it on login
 * and restored from the stored UserData on first use after a start.
 */
public class UserSession {

    private static boolean restored;

    public static AppDataCache<UserResult.UserData> getUserCache() {
        AppDataCache<UserResult.UserData> cache = AppDataCache.getInstance(BaseApplication.getInstance());
        if (!restored) {
            restored = true;
            UserResult.UserData data = cache.getUserData();
            if (data != null) {
                applySession(cache, data);
            }
        }
        return cache;
    }

    public static UserResult.UserData getUserData() {
        return getUserCache().getUserData();
    }

    /**
     * Also used to store a refreshed copy of the user; a copy without a token keeps the current
     * one.
     */
    public static void login(UserResult.UserData data) {
        AppDataCache<UserResult.UserData> cache = getUserCache();
        if (TextUtils.isEmpty(data.getToken())) {
            data.setToken(cache.getToken());
        }
        cache.saveUserData(data);
        applySession(cache, data);
    }

    private static void applySession(AppDataCache<UserResult.UserData> cache, UserResult.UserData data) {
        cache.setToken(data.getToken());
        cache.setUserId(data.getId());
        // the account the user logs in with (phone)
        cache.setLoginName(data.getPhone());
        cache.setLoggedIn(true);
    }

    /**
     * True while a session token is held.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserCache().getToken());
    }

    /**
     * True when a token is held and the cache's logged-in flag is set as well.
     */
    public static boolean isLoggedInWithFlag() {
        return isLoggedIn() && getUserCache().isLoggedIn();
    }

    /**
     * Removes the stored user; false when the cache could not delete it (the session then stays).
     */
    public static boolean clearLogin() {
        return getUserCache().clearUserData();
    }
}
