/*
 * Exposes openPayOnline to page JavaScript, taking an order id, and keeps the Activity passed at
 * construction.
 */
package com.ma32767.custom.jsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class PayJsBridge {

  public static final String JS_INTERFACE_NAME = "jsInterface";

  private Activity activity;

  public PayJsBridge(Activity activity) {
    this.activity = activity;
  }

  @JavascriptInterface
  public void openPayOnline(final String orderId) {

  }
}
