/*
 * Receives a JSON array of button menu items from page JavaScript, parses it into a list and keeps
 * it for native code to read through getMenuItems.
 */
package com.ma32767.custom.jsbridge;

import android.webkit.JavascriptInterface;

import com.google.gson.reflect.TypeToken;
import com.ma32767.common.commonutils.JsonUtils;
import com.ma32767.custom.entity.WebButtonMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 专门处理按钮菜单协议
 *
 */
public class ButtonMenuBridge {

  public static final String JS_BUTTON_MENU_NAME = "jsButtonMenu";

  private List<WebButtonMenuItem> menuItems;

  public List<WebButtonMenuItem> getMenuItems() {
    return menuItems;
  }

  @JavascriptInterface
  public void receiveData(final String data) {
    // The anonymous TypeToken subclass keeps the generic element type that erasure would lose;
    // each call replaces the previous list.
    menuItems = JsonUtils.fromJson(data, new TypeToken<ArrayList<WebButtonMenuItem>>() {
    }.getType());
  }

  public void setMenuItems(List<WebButtonMenuItem> menuItems) {
    this.menuItems = menuItems;
  }
}
