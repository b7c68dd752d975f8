/*
 * Shows the splash logo and calls LoginNavigator.checkLogin after an 800 ms delay. initView
 * schedules the delay, and so does a permission request that emits true. If the request emits
 * false, a permission dialog is shown instead.
 */
package com.galvanex.sino.ui.other;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.app.LoginNavigator;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.base.PermissionsMyBaseActivity;
import com.ma32767.common.commonutils.DialogPermissionUtil;
import com.ma32767.common.glideUtil.GlideImageLoader;
import com.ma32767.common.rx.SchedulerTransformers;

import rx.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 闪屏页面
 */

public class SplashActivity extends PermissionsMyBaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }

    public static void start(Context context) {
        BaseActivity.startActivity2(context, SplashActivity.class);
    }

    /**
     * After 800 milliseconds the login check runs. The subscription is added to rxManager under
     * the tag _next.
     */
    private void scheduleLoginCheck() {
        rxManager.add("_next", false,
                Observable.timer(800L, TimeUnit.MILLISECONDS)
                        .compose(SchedulerTransformers.computationToMainThread())
                        .subscribe(l -> LoginNavigator.checkLogin(activity, false)));
    }

    private void requestAppPermissions() {
        // Five permissions are requested in one call, and the result is a single Boolean. Only
        // true leads on to the login check, and the subscription is kept in permissionDisposable.
        permissionDisposable = permissionRequester.request("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
        ).subscribe((io.reactivex.functions.Consumer<Boolean>) aBoolean -> {
                    if (aBoolean) {
                        scheduleLoginCheck();
                    } else
                        DialogPermissionUtil.permissionDialog(activity, R.string.permission_deny_tips_0);
                });
    }

    @Override
    public void initView() {
        super.initView();
        // The logo is loaded before the delay starts, so it is visible during the wait.
        GlideImageLoader.loadResource(activity, ivLogo, R.mipmap.splash_new);
        scheduleLoginCheck();
    }

    @Override
    protected void requestRuntimePermissions() {
        // The permission request starts from requestRuntimePermissions rather than from initView.
        requestAppPermissions();
    }
}
