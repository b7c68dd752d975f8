/*
 * Parses strings into numbers, logging the stack trace and returning 0 or false for malformed text
 * instead of throwing.
 */
package com.ma32767.common.commonutils;

/**
 * 数字转换工具类
 *
 */
public class NumberConvertUtils {

    public static double String2Double(String s) {
        double d;
        try {
            // Every exception is caught, so null and malformed text both give 0.0.
            d = Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
            d = 0L;
        }
        return d;
    }

    /**
     * String转Double再转Int
     */
    public static int String2Double2Int(String s) {
        // Only NumberFormatException is caught, so null input lets the NullPointerException from
        // Double.parseDouble escape.
        double d = 0L;
        try {
            d = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The cast truncates toward zero and clamps to the int range: "3.9" gives 3, "-3.9" gives
        // -3, "1e20" gives Integer.MAX_VALUE and "NaN" gives 0.
        return (int) d;
    }

    /**
     * String转Double再转Long
     */
    public static double String2Double2Long(String s) {
        double tempDouble;
        long d = 0L;
        try {
            tempDouble = Double.parseDouble(s);
            // The long is returned widened back to double, so "2.7" gives 2.0.
            d = new Double(tempDouble).longValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 验证字符串是否是double类型
     */
    public static boolean String2DoubleVerify(String s) {
        double d = 0L;
        try {
            // Double.parseDouble also accepts forms such as " 1.5 ", "NaN", "Infinity" and "2f",
            // so these count as valid.
            d = Double.parseDouble(s);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * String转换Int
     *
     * @param s 字符串
     */
    public static int String2Int(String s) {
        int ret = 0;
        try {
            // Decimal text such as "1.5", and values outside the int range, are rejected and give
            // 0.
            ret = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * String转换Long
     *
     * @param s 字符串
     */
    public static long String2Long(String s) {
        long ret = 0L;
        try {
            ret = Long.parseLong(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            String msg = "======e.getMessage()" + e.getMessage();

        }
        return ret;
    }

    /**
     * String转换Long再转Int
     *
     * @param s 字符串
     */
    public static int String2Long2Double(String s) {
        long ret = 0L;
        try {
            ret = Long.parseLong(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Narrowing keeps the low 32 bits, so "4294967297" parses as a long and returns 1.
        return (int) ret;
    }

    /**
     * String转换Long再转Int
     *
     * @param s 字符串
     */
    public static int String2Long2Int(String s) {
        long ret = 0L;
        try {
            ret = Long.parseLong(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return (int) ret;
    }
}
