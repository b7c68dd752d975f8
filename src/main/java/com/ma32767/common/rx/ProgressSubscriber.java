package com.ma32767.common.rx;

import android.app.Activity;
import android.content.Context;

import com.ma32767.common.R;
import com.ma32767.common.baseapp.BaseApplication;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.MyMsgUtil;
import com.ma32767.common.commonutils.NetWorkUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.commonwidget.LoadingDialogHelper;

import rx.Subscriber;

/**
 * Subscriber that shows the shared loading dialog while the request runs (cancelling the dialog
 * ends the request) and turns errors into a toast. Subclasses handle the data in onSuccess.
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> {
    protected Context context;
    private String msg;
    private boolean showDialog;
    private boolean cancelable;
    private boolean finishOnCancel;
    private boolean showToast;

    /**
     * @param msg            text of the loading dialog
     * @param showDialog     show the loading dialog while the request runs
     * @param cancelable     the user may cancel the dialog, which ends the request
     * @param finishOnCancel cancelling the dialog also finishes the activity
     * @param showToast      errors are shown as a toast
     */
    public ProgressSubscriber(Context context, String msg, boolean showDialog, boolean cancelable, boolean finishOnCancel, boolean showToast) {
        this.context = context;
        this.msg = msg;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
        this.finishOnCancel = finishOnCancel;
        this.showToast = showToast;
    }

    public ProgressSubscriber(Context context) {
        this(context, true);
    }

    public ProgressSubscriber(Context context, boolean showDialog) {
        this(context, showDialog, true);
    }

    public ProgressSubscriber(Context context, boolean showDialog, boolean cancelable) {
        this(context, loadingText(), showDialog, cancelable, false, true);
    }

    public ProgressSubscriber(boolean finishOnCancel, Context context) {
        this(finishOnCancel, true, context);
    }

    public ProgressSubscriber(boolean finishOnCancel, boolean showDialog, Context context) {
        this(context, loadingText(), showDialog, true, finishOnCancel, true);
    }

    public ProgressSubscriber(boolean finishOnCancel, Context context, String msg) {
        this(context, msg, true, true, finishOnCancel, true);
    }

    private static String loadingText() {
        return BaseApplication.getInstance().getString(R.string.loading);
    }

    protected abstract void onSuccess(T t);

    @Override
    public void onStart() {
        super.onStart();
        // The dialog needs an activity window; other contexts run without it.
        if (showDialog && context instanceof Activity) {
            LoadingDialogHelper.showLoadingDialogFull((Activity) context, msg, cancelable, this, finishOnCancel, false);
        }
    }

    @Override
    public void onCompleted() {
        if (showDialog && context instanceof Activity) {
            LoadingDialogHelper.dismissLoadingDialog();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog && context instanceof Activity) {
            LoadingDialogHelper.dismissLoadingDialog();
        }
        LogUtils.loge(String.valueOf(e));
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            String message = serverException.getMessage();
            showToastWithImage(FormatUtil.stringIsEmpty(message) ? BaseApplication.getInstance().getString(R.string.net_error)
                    : MyMsgUtil.getString(message), serverException.getCode(), serverException.getImage());
        } else if (!NetWorkUtils.isNetConnected(BaseApplication.getInstance())) {
            showToastWithImage(BaseApplication.getInstance().getString(R.string.no_net), null, null);
        } else {
            showToastWithImage(BaseApplication.getInstance().getString(R.string.net_error), null, null);
        }
    }

    /**
     * Shows an error: msg is the text to show, code the server's code (null for network errors),
     * image the server's picture for it, if any.
     */
    protected void showToastWithImage(String msg, String code, String image) {
        if (showToast) {
            ToastUtil.showWrong(msg);
        }
    }
}
