/*
 * Abstract application base that runs setup in onCreate. It publishes itself as the static
 * instance and creates a shared RxManager. It then sets up screen adaptation, the crash handler,
 * logging, language and the logo, and calls the subclass's initAppComponents. Finally it registers
 * lifecycle callbacks that track activities in ActivityStackManager and keep the screen on while
 * an activity is started. getProxyUrl builds its i_2 object lazily on first use and passes each
 * url to it.
 */
package com.ma32767.common.baseapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;

import org.jetbrains.annotations.NotNull;

import com.ma32767.common.commonutils.ChangeLogoUtil;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.MultiLanguageUtil;
import com.ma32767.common.commonutils.OsUtils;
import com.ma32767.common.commonwidget.ScreenAdapter;
import com.ma32767.common.rx.RxManager;

import d.b.a.i_2;

public abstract class BaseApplication extends Application {

    private RxManager rxManager;
    private i_2 diskCache;

    private static BaseApplication instance;

    public static <T extends BaseApplication> T getInstance() {
        return (T) instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    private i_2 createDiskCache() {
        return new i_2.b(this)
                .a(1073741824L)
                .a();
    }


    /**
     * @return Proxy URL to access given url
     */
    public String getProxyUrl(String url) {
        // A null url returns null before the i_2 object is ever built.
        if (url == null) return null;
        if (diskCache == null) {
            diskCache = createDiskCache();
        }
        return diskCache.a(url);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext so that secondary dex files are loaded before
        // onCreate and before any class in them is used.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Language and the forced screen adaptation are applied again on every configuration
        // change.
        MultiLanguageUtil.initCurrent(this);
        ScreenAdapter.adaptApplicationForced(this, true);
    }

    /**
     * 应用程序入口
     */
    @Override
    public void onCreate() {
        super.onCreate();

        OsUtils.getCurrentProcessName(this);

        // Until this line runs, getInstance returns null and getAppResources throws; AppConstants
        // reads this instance during its own initialization.
        instance = this;
        rxManager = new RxManager();

        ScreenAdapter.adaptApplication(this);
        CrashHandler.getInstance().init(this);
        LogUtils.logInit(false);

        d.d.a.d_2.g().a(this);
        ChangeLogoUtil.initLogoId();

        // 设置多语言
        MultiLanguageUtil.initCurrent(this);
        // Subclass setup runs after crash handling, logging and language are set up, but before
        // the activity callbacks are registered.
        initAppComponents();
        registerActivityCallbacks();
    }

    protected abstract void initAppComponents();

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
                // Adding on create and removing on destroy keeps ActivityStackManager's stack in
                // creation order.
                ActivityStackManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {
                ActivityStackManager.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {
                // Together with the clear in onActivityStopped, this keeps the screen awake from
                // each activity's onStart to its onStop.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

            }
        });
    }

    protected abstract void onAppUrlChanged(String appUrl);


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public RxManager getRxManager() {
        return rxManager;
    }
}
