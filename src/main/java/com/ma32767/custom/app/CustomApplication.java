package com.ma32767.custom.app;

import com.ma32767.common.baseapp.AppDataCache;
import com.ma32767.common.baseapp.BaseApplication;

public class CustomApplication extends BaseApplication {

    /**
     * Opens the app cache and restores the stored session, so the first request already carries
     * the token.
     */
    @Override
    protected void initAppComponents() {
        AppDataCache.getInstance(this);
        UserSession.getUserCache();
    }

    /**
     * The hosts are fixed (ApiHost), so a changed app URL needs no client to be rebuilt.
     */
    @Override
    protected void onAppUrlChanged(String appUrl) {
    }
}
