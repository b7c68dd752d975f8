/*
 * Parses JSON with one shared Gson instance. Any runtime parse error is logged and null is
 * returned, so callers test for null instead of catching.
 */
package com.ma32767.common.commonutils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson parsing; malformed JSON gives null.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            LogUtils.loge(e.getMessage());
            return null;
        }
    }

    /**
     * The Type overload serves generic targets such as BaseRespose<CommonListResult<T>>, which a
     * Class object cannot express.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtils.loge(e.getMessage());
            return null;
        }
    }
}
