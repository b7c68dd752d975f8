/*
 * Takes a JSON message from page JavaScript through call, parses it into an entity and routes on
 * its action string against the action constants. Exceptions raised while routing are logged
 * rather than passed back to the page.
 */
package com.ma32767.custom.jsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.ma32767.common.commonutils.JsonUtils;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.custom.entity.CommonJsEntiy;

import org.json.JSONException;

/**
 * 处理web通过js传递给客户端的数据。
 *
 */
public class CommonJsBridge {

  public static final String JS_COMMON_LISTENER_NAME = "JsCommonListener";

  public static final String OPEN_CARD_DETAIL_ACTION = "OpenCardDetail";

  public static final String OPEN_CHANGE_SCHOOL_ACTION = "OpenChangeSchool";

  private Activity activity;

  private CommonJsEntiy jsEntity;

  public CommonJsBridge(Activity activity) {
    this.activity = activity;
  }

  private void dispatchAction() throws JSONException {
    String action = jsEntity.getAction();
    // A switch on a null string throws NullPointerException; that and a null jsEntity are both
    // caught by the catch in call.
    switch (action) {
      case OPEN_CARD_DETAIL_ACTION:
        break;
      case OPEN_CHANGE_SCHOOL_ACTION:
        break;
      default:
        break;
    }
  }

  @JavascriptInterface
  public void call(final String data) {
    LogUtils.logi("call===" + data);
    // Parsing happens before the try, so only failures inside dispatchAction are caught below.
    jsEntity = JsonUtils.fromJson(data, CommonJsEntiy.class);
    try {
      dispatchAction();
    } catch (Exception e) {
      LogUtils.logi("call===Exception===" + e.getMessage());
    }
  }
}
