package com.ma32767.common.commonutils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ma32767.common.R;

/**
 * Explains a denied permission and offers the app's settings page.
 */
public class DialogPermissionUtil {

    /**
     * The screen cannot go on without the permission: the dialog cannot be dismissed, and both
     * buttons close the activity (one after opening the settings).
     */
    public static void permissionDialog(final Activity activity, int msgRes) {
        DialogHelp.getConfirmDialog(activity, activity.getString(msgRes),
                activity.getString(R.string.go_to_setting), activity.getString(R.string.cancel),
                (dialog, which) -> {
                    openAppSettings(activity);
                    ActivityUtil.finish(activity);
                },
                (dialog, which) -> ActivityUtil.finish(activity))
                .setCancelable(false)
                .show();
    }

    /**
     * The screen can go on: the dialog can be dismissed, and cancel just closes it.
     */
    public static void permissionDialogCancelable(final Activity activity, int msgRes) {
        DialogHelp.getConfirmDialog(activity, activity.getString(msgRes),
                activity.getString(R.string.go_to_setting), activity.getString(R.string.cancel),
                (dialog, which) -> openAppSettings(activity),
                (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .show();
    }

    private static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
