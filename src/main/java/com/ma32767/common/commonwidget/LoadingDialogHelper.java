/*
 * Shows one shared loading dialog across the whole app and hides it again. All the show methods
 * funnel into showLoadingDialogFull with different defaults. The first call inflates the layout,
 * builds the dialog and attaches its cancel and dismiss listeners. Later calls, while a dialog
 * exists, only update its text, divider visibility and cancelability. The static dialog reference
 * and the counter are the state shared between showing and dismissing, and they are cleared on
 * cancel or by dismissLoadingDialog so the next show builds a new dialog.
 */
package com.ma32767.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ma32767.common.R;
import com.ma32767.common.baseapp.BaseApplication;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.rx.ProgressSubscriber;

import java.lang.ref.WeakReference;

public class LoadingDialogHelper {
    /**
     * The single app-wide dialog; null means none is showing and the next show call builds one.
     */
    private static Dialog loadingDialog;
    /**
     * Incremented by every show call and decremented by every dismiss call; reset to 1 when a new
     * dialog is built and to 0 on cancel.
     */
    private static int loadingCount = 0;

    public static Dialog showLoadingDialogFinishOnCancel(final Activity mActivity) {
        // Cancelable, hides the divider line, and finishes the calling Activity if the user
        // cancels.
        return showLoadingDialogFull(mActivity, BaseApplication.getInstance().getString(R.string.loading), true, null, false, true);
    }
    public static Dialog showLoadingDialog(final Activity mActivity) {
        return showLoadingDialogWithListener(mActivity, null);
    }

    /**
     * 加载进度条
     */
    public static Dialog showLoadingDialogWithListener(final Activity mActivity, final ProgressSubscriber dissMissListener) {
        return showLoadingDialogFull(mActivity, BaseApplication.getInstance().getString(R.string.loading), true, dissMissListener, false,false);
    }

    public static Dialog showDialog(Activity mActivity,String msg,boolean cancelAble){
        return showLoadingDialogFull(mActivity, msg, cancelAble, null, false,false);
    }

    public static Dialog showDialogWithLine(Activity mActivity,String msg,boolean cancelAble,ProgressSubscriber listener,boolean clearActivity){
        return showLoadingDialogFull(mActivity, msg, cancelAble, listener, clearActivity,false);
    }

    public static Dialog showLoadingDialogFull(final Activity mActivity, final String msg, final boolean cancelAble, final ProgressSubscriber dissMissListener, final boolean clearActivity,boolean hideLine) {
        loadingCount++;
        // Reusing an existing dialog updates only the line, the message and cancelability; the
        // cancel and dismiss listeners, the subscriber and clearActivity stay as set by the call
        // that built it.
        if (loadingDialog != null) {
            View line = loadingDialog.findViewById(R.id.line);
            line.setVisibility(hideLine? View.INVISIBLE : View.VISIBLE);
            ((TextView)loadingDialog.findViewById(R.id.tv_loading)).setText(msg);
            loadingDialog.setCancelable(cancelAble);
            return loadingDialog;
        }
        // A freshly built dialog restarts the count at 1, discarding any count left from earlier
        // dialogs.
        loadingCount = 1;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_loading, null);
        view.findViewById(R.id.line).setVisibility(hideLine? View.INVISIBLE : View.VISIBLE);
        ProgressBar progressBar = view.findViewById(R.id.pb);
        // The indeterminate drawable is looked up by the string key shown, not taken from the
        // layout.
        progressBar.setIndeterminateDrawable(d.d.a.d_2.g().a().c("skin_loading_dialog_progressbar"));
        ((TextView) view.findViewById(R.id.tv_loading)).setText(msg);
        loadingDialog = DialogHelp.getDialog(mActivity, R.style.CustomProgressDialog);
        loadingDialog.setContentView(view);
        // Outside touches never cancel the dialog; only the back key can cancel it, and only when
        // cancelAble is true.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(cancelAble);
        // The cancel listener holds the Activity only weakly, so the listener stored on the shared
        // dialog does not keep a finished Activity reachable.
        final WeakReference<Activity> activityRef = new WeakReference<>(mActivity);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Clearing the static reference here means a show after a back-key cancel builds a
                // new dialog instead of reusing the cancelled one.
                loadingDialog = null;
                loadingCount = 0;
                LogUtils.logi("onCancel");
                if (clearActivity){
                    Activity activity = activityRef.get();
                    activity.finish();
                }
            }
        });
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.logi("onDismiss");
                if (dissMissListener != null) {
                    // Runs on any close, whether cancelled or dismissed through
                    // dismissLoadingDialog, so the request tied to the dialog stops with it.
                    dissMissListener.unsubscribe();
                }
            }
        });
        loadingDialog.show();
        Window mWindow = loadingDialog.getWindow();
        mWindow.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams
                .FLAG_ALT_FOCUSABLE_IM);
        mWindow.setGravity(Gravity.CENTER);
        LogUtils.logi("show");
        return loadingDialog;
    }


    /**
     * Closes the dialog on the first call whatever the count is, and triggers the dismiss listener
     * and its unsubscribe; with no dialog showing it only decrements the count.
     */
    public static void dismissLoadingDialog() {
        loadingCount--;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
            LogUtils.logi("dismissDialogForLoading");
        }
    }



}
