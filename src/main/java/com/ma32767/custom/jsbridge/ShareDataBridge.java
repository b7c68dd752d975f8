/*
 * Parses a JSON share payload from page JavaScript into ShareData. Each call replaces the previous
 * value, which native code reads through getShareData.
 */
package com.ma32767.custom.jsbridge;

import android.webkit.JavascriptInterface;

import com.ma32767.common.commonutils.JsonUtils;
import com.ma32767.custom.entity.ShareData;

/**
 * 专门处理分享协议
 *
 */
public class ShareDataBridge {

  public static final String JS_SHARE_NAME = "jsShare";

  private ShareData shareData;

  public ShareData getShareData() {
    return shareData;
  }

  @JavascriptInterface
  public void receiveData(final String data) {
    shareData = JsonUtils.fromJson(data, ShareData.class);
  }

  public void setShareData(ShareData shareData) {
    this.shareData = shareData;
  }
}
