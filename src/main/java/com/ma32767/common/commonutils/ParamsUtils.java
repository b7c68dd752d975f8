/*
 * Maintains a request parameter map without empty entries: when FormatUtil.stringIsEmpty reports a
 * value empty, or the Integer is null, the key is removed instead of stored.
 */
package com.ma32767.common.commonutils;

import java.util.Map;

/**
 * 网络请求参数工具类
 *
 */
public class ParamsUtils {

    public static void put(Map<String, String> map, String key, String value) {
        if (FormatUtil.stringIsEmpty(value)) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }

    public static void put(Map<String, String> map, String key, Integer value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value.toString());
        }
    }

    /**
     * 如果值有修改设为true
     *
     * @param map        参数列表
     * @param value      最新值
     * @param name       参数名称
     * @return 值是否有修改
     */
    public static boolean isChange(Map<String, String> map, String value, String name) {
        // Two nulls count as equal. For example, with "a" stored, value "a" returns false, while
        // value "b" is stored and returns true.
        if (equalsContainNull(value, map.get(name))) {
            return false;
        }
        ParamsUtils.put(map, name, value);
        return true;
    }

    private static boolean equalsContainNull(String p1, String p2) {
        if (p1 == null && p2 == null) {
            return true;
        }
        return p1 != null && p2 != null && p2.equals(p1);
    }

}
