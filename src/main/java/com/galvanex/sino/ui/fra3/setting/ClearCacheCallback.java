/*
 * Cache-clear callback that asks the owning settings screen to measure its cache again once
 * clearing finishes, so the shown size refreshes.
 */
package com.galvanex.sino.ui.fra3.setting;

import android.content.Context;

import com.ma32767.custom.utils.CacheUtil;

class ClearCacheCallback extends CacheUtil.ClearCacheCallback {

    private final MySetting setting;

    ClearCacheCallback(MySetting setting, Context context) {
        super(context);
        this.setting = setting;
    }

    @Override
    protected void onCleared() {
        setting.loadCacheSize();
    }
}
