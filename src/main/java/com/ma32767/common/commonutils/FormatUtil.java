/*
 * Null-tolerant string checks for input validation: blank text, http(s) URLs, digit strings and
 * mobile numbers. Each check returns false for null rather than throwing.
 */
package com.ma32767.common.commonutils;

import java.util.regex.Pattern;

/**
 * String checks.
 */
public class FormatUtil {
    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");
    /**
     * matches() requires the whole string to fit, so exactly a 1 followed by ten digits; a
     * 12-digit string fails.
     */
    private static final Pattern MOBILE = Pattern.compile("1[0-9]{10}");

    /**
     * True for null, "" and text of only whitespace.
     */
    public static boolean stringIsEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNetworkUrl(String url) {
        if (stringIsEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * Only digits, at least one.
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileNO(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
