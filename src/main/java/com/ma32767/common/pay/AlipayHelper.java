package com.ma32767.common.pay;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in for the Alipay SDK, which this build does not include: no payment is ever
 * made, and every order is answered as failed ("4000"), on the main thread.
 */
public class AlipayHelper {

    public interface PayCallback {
        void onResult(Map<String, String> result);
    }

    public static final String STATUS_FAILED = "4000";

    public static void pay(final Activity activity, String orderString, final PayCallback callback) {
        final Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_FAILED);
        result.put("result", "");
        result.put("memo", "");
        activity.runOnUiThread(() -> {
            if (callback != null) {
                callback.onResult(result);
            }
        });
    }
}
