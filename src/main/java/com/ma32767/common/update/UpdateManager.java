/*
 * Looks for a newer release and offers it. fetch runs a blocking HTTP GET, unwraps the BaseRespose
 * reply and returns its result. check runs fetch on a new thread and handles the result on the
 * main thread. There it compares version_code with the installed versionCode and shows a confirm
 * dialog that opens the download url. When showToast is set, it instead toasts "already latest" or
 * a network error. The activity is held weakly, so a check still running does not keep a closed
 * screen alive.
 */
package com.ma32767.common.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.ma32767.common.R;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.JsonUtils;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.rx.SchedulerTransformers;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * Asks the release endpoint for the newest version. When its version_code is above the
 * installed one, a dialog shows its notes and offers to open its download url.
 */
public class UpdateManager {

    /**
     * Result of the release endpoint.
     */
    static class ReleaseInfo implements Serializable {
        /**
         * Compared with the installed versionCode: for example, 12 against an installed 11 shows
         * the dialog, while 11 against 11 does not.
         */
        int version_code;
        String version_name;
        String content;
        String url;
    }

    /**
     * Silent when there is no update or the check fails.
     */
    public static void checkUpdate(Activity activity, String updateUrl) {
        check(activity, updateUrl, false);
    }

    /**
     * Also tells the user when the app is up to date or the check fails.
     */
    public static void checkUpdateShowingToast(Activity activity, String updateUrl) {
        check(activity, updateUrl, true);
    }

    private static void check(Activity activity, final String updateUrl, final boolean showToast) {
        // The result arrives later on the main thread, so the activity may be gone by then; the
        // check at 145 then skips all UI.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // fromCallable delays fetch until subscribe, and any exception fetch throws goes to the
        // error callback at 153.
        Observable.fromCallable(() -> fetch(updateUrl))
                .compose(SchedulerTransformers.newThreadToMainThread())
                .subscribe(info -> {
                    Activity host = activityRef.get();
                    if (host == null || host.isFinishing()) {
                        return;
                    }
                    // A success reply without a result gives null, which is treated like being up
                    // to date.
                    if (info != null && info.version_code > getVersionCode(host)) {
                        showUpdateDialog(host, info);
                    } else if (showToast) {
                        ToastUtil.showShort(R.string.already_latest_version);
                    }
                }, e -> {
                    // HTTP errors, unreadable JSON and non-success replies all end here.
                    LogUtils.loge("checkUpdate " + e.getMessage());
                    if (showToast) {
                        ToastUtil.showShort(R.string.net_error);
                    }
                });
    }

    private static ReleaseInfo fetch(String updateUrl) throws Exception {
        Request request = new Request.Builder().url(updateUrl).build();
        // try-with-resources closes the response whether fetch returns or throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // For example, a 404 status fails the check with the message "HTTP 404".
                throw new IllegalStateException("HTTP " + response.code());
            }
            // The anonymous TypeToken subclass keeps the generic type, so result is parsed as
            // ReleaseInfo.
            BaseRespose<ReleaseInfo> respose = JsonUtils.fromJson(response.body().string(),
                    new TypeToken<BaseRespose<ReleaseInfo>>() {
                    }.getType());
            if (respose == null || !respose.success()) {
                throw new IllegalStateException("no release info");
            }
            return respose.result;
        }
    }

    private static int getVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any positive release code is newer.
            return 0;
        }
    }

    private static void showUpdateDialog(final Activity activity, final ReleaseInfo info) {
        // The version name is appended after a space when present, for example the
        // find_new_version text followed by " 2.1".
        String title = activity.getString(R.string.find_new_version)
                + (FormatUtil.stringIsEmpty(info.version_name) ? "" : " " + info.version_name);
        // Cancel gets a null listener and does nothing of its own.
        DialogHelp.getConfirmDialog(activity, title, info.content == null ? "" : info.content,
                activity.getString(R.string.update_now), activity.getString(R.string.cancel),
                (dialog, which) -> {
                    // With no url, a tap on the update button starts nothing.
                    if (!FormatUtil.stringIsEmpty(info.url)) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)));
                    }
                }, null)
                .show();
    }
}
