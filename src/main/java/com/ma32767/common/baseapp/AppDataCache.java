/*
 * Singleton store for app and user state. AppData and per-user AppUserData are saved in an ACache
 * under the app's files directory, while token, user id, role, names and login flags live only in
 * memory. Per-user data is keyed by the user id, so setUserId switches which entry getAppUserData
 * and saveAppUserData use. clearUserData deletes the stored user entries and then resets the
 * in-memory session fields.
 */
package com.ma32767.common.baseapp;

import android.content.Context;

import com.ma32767.common.basebean.AppData;
import com.ma32767.common.basebean.AppUserData;
import com.ma32767.common.commonutils.ACache;

import java.io.File;
import java.io.Serializable;

public class AppDataCache<T> {

    /**
     * Held as a raw type, so getInstance returns this same object whatever T the caller asks for.
     */
    private static volatile AppDataCache instance;

    private ACache cache;

    private AppData appData;

    private AppUserData appUserData;

    private String token, userId;

    private boolean loggedIn, firstRun,guest;

    private static final String userDataKey = "user_data";

    private static final String appDataKey = "app_data";

    private static final String appUserDataPrefix = "app_user_data_";

    /**
     * Starts as the bare prefix; appUserData stays null until setUserId selects a key that differs
     * from it.
     */
    private String currentUserDataKey = appUserDataPrefix;
    private int role, userType;
    private String signature, loginName;

    private AppDataCache(Context context) {
        initCache(context);
    }

    public static <T> AppDataCache<T> getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataCache.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and only for its application
                    // context; later calls ignore their context argument.
                    instance = new AppDataCache<T>(context);
                }
            }
        }

        return instance;
    }

    private void initCache(Context context) {
        cache = ACache.get(new File(context.getApplicationContext().getFilesDir(), "ACache"));
        appData = (AppData) cache.getAsObject(appDataKey);
        // When nothing is stored yet, a default AppData is saved, so getAppData is non-null after
        // construction.
        if (appData == null) {
            saveAppData(new AppData());
        }
    }

    private void ensureCache() {
        if (cache == null) {
            throw new NullPointerException("aCache is null");
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // Example: id 42 gives the key app_user_data_42; a null id gives app_user_data_null
        // through string concatenation.
        String newUserDataKey = appUserDataPrefix + userId;
        if (!newUserDataKey.equals(currentUserDataKey)) {
            currentUserDataKey = newUserDataKey;
        } else {
            // The same user again keeps the already loaded appUserData and does not read the
            // cache.
            return;
        }
        appUserData = (AppUserData) cache.getAsObject(currentUserDataKey);
        if (appUserData == null) {
            // A user with no stored entry gets a fresh AppUserData saved under the new key.
            saveAppUserData(new AppUserData());
        }
    }

    public String getSignature() {
        return signature;
    }

    public String getLoginName(){
        return loginName;
    }
    public int getRole() {
        return role;
    }

    public int getUserType() {
        return userType;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 获取用户信息，不要同时使用多个泛型
     */
    public T getUserData() {
        ensureCache();
        // The cast to T is unchecked, so a stored object of another type fails with
        // ClassCastException where the caller uses the result, not here.
        return (T) cache.getAsObject(userDataKey);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isGuest() {
        return guest;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    /**
     * 设置是否第一次使用App
     */
    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    /**
     * 获取系统配置
     */
    public AppData getAppData() {
        return appData;
    }

    public boolean clearUserData() {
        ensureCache();
        // Both entries must be gone; an entry that was never stored counts as removed. On false
        // no in-memory field is reset.
        if (removeEntry(userDataKey) & removeEntry(currentUserDataKey)) {
            setFirstRun(false);
            setLoggedIn(false);
            // Example: after user 42, this switches the key to app_user_data_null and loads or
            // creates the entry stored under it.
            setUserId(null);
            setToken(null);
            setSignature(null);
            setUserType(0);
            setRole(0);
            setLoginName(null);
            return true;
        } else {
            return false;
        }
    }

    private boolean removeEntry(String key) {
        // True when ACache reports the removal, or when reading the key back yields null.
        return cache.remove(key) || cache.getAsObject(key) == null;
    }

    public void saveUserData(T userData) {
        ensureCache();
        // A userData that is not Serializable throws ClassCastException at this cast.
        cache.put(userDataKey, (Serializable) userData);
    }

    public AppUserData getAppUserData() {
        return appUserData;
    }

    public void resetAppData() {
        saveAppData(new AppData());
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void saveAppData(AppData appData) {
        ensureCache();
        cache.put(appDataKey, appData);
        // Memory is updated after the write, so getAppData returns the object just saved.
        this.appData = appData;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void saveAppUserData(AppUserData appUserData) {
        ensureCache();
        // Written under whichever key the last setUserId selected.
        cache.put(currentUserDataKey, appUserData);
        this.appUserData = appUserData;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
