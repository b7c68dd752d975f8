/*
 * Applies a skin package identified by a file name and an MD5 digest. changeSkin builds a path
 * inside a "skin" folder under the app's files directory; if a file there already matches the
 * digest, it is applied at once with isNewSkin false. Otherwise download fetches it into that
 * folder while showing a cancellable loading dialog, checks the digest again, and applies it with
 * isNewSkin true. Applying goes through change, which passes the static mSkinPkgPath to d_2.g().a
 * and forwards the error and completion results to Callback. The tag and paths are static, so
 * every call shares them.
 */
package com.ma32767.common.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.ma32767.common.R;
import com.ma32767.common.commonwidget.LoadingDialogHelper;
import com.ma32767.common.crypto.DigestUtil;
import com.zhy.http.okhttp.callback.FileCallBack;

import d.d.a.d_2;
import d.d.a.f.b;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class SkinManagerOnline {

    /**
     * Holds the Context hashCode of the latest download, so cancel stops only the request with
     * that tag.
     */
    private static int tag;
    /**
     * Shared across calls. A later changeSkin overwrites this path, which an earlier download's
     * onResponse sets back to its own file before reading.
     */
    private static String mSkinPkgPath;
    /**
     * Computed once, from the files directory of the first Context passed to changeSkin.
     */
    private static String mSkinPkgDir;
    private static final String skinDirName = "skin";

    public static void cancel() {
        MyOkHttpUtil.getInstance().cancelTag(tag);
    }

    /**
     * Reads mSkinPkgPath when called, so the path must be set first; changeSkin and onResponse
     * both set it. A null callback means the result is dropped.
     */
    private static void change(Context mContext, boolean isNewSkin, Callback callback) {
        d_2.g().a(mContext, mSkinPkgPath, isNewSkin, new b() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });

    }

    public static void changeSkin(final Context context, String skinUrl, final String skinName, final String skinMd5, final Callback callback) {
        if (mSkinPkgDir == null) {
            mSkinPkgDir = context.getFilesDir().getAbsolutePath() + File.separator + skinDirName;
        }
        mSkinPkgPath = mSkinPkgDir + File.separator + skinName;
        if (verifySkin(mSkinPkgPath, skinMd5)) {
            change(context, false, callback);
            return;
        }
        // Set only when a download is needed; an already valid local file leaves the previous tag
        // in place.
        tag = context.hashCode();
        try {
            download(context, tag, skinUrl, skinName, skinMd5, callback);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private static void download(final Context context, int tag, String skinUrl, final String skinName, final String skinMd5, final Callback callback) {
        MyOkHttpUtil.getInstance()
                .get()
                .url(skinUrl)
                .tag(tag)
                .build()
                .execute(new FileCallBack(mSkinPkgDir, skinName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        LogUtils.logi("inProgress===%s", progress);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // The cast requires the Context to be an Activity. Cancelling the dialog
                        // calls cancel(), which aborts the request through its tag.
                        LoadingDialogHelper.showDialogWithLine((Activity) context, context.getString(R.string.cuting), false, null, true).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                cancel();
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogHelper.dismissLoadingDialog();
                        // A cancelled request ends silently, and the callback is not told.
                        if (call.isCanceled()) {
                            return;
                        }
                        if (!NetWorkUtils.isNetConnected(context)) {
                            ToastUtil.showNotNet();
                            if (callback != null) {
                                // When there is no network, the callback receives a null exception
                                // after the toast, so Callback implementations must accept null.
                                callback.onError(null);
                            }
                            return;
                        }
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        LoadingDialogHelper.dismissLoadingDialog();
                        mSkinPkgPath = mSkinPkgDir + File.separator + skinName;
                        if (verifySkin(mSkinPkgPath, skinMd5)) {
                            change(context, true, callback);
                        } else {
                            if (callback != null) {
                                // A downloaded file whose digest does not match is reported as an
                                // error and is not applied.
                                callback.onError(new Exception("file is damage"));
                            }
                        }
                    }
                });
    }

    private static boolean verifySkin(String path, String md5) {
        File file = new File(path);
        // A missing file returns false before any hashing. The check uses case-sensitive
        // String.equals, so skinMd5 must match the exact text that DigestUtil.digestFile returns;
        // a null skinMd5 gives false.
        return file.exists() && DigestUtil.digestFile(file).equals(md5);
    }

    /**
     * onSuccess runs after the skin has been applied; onError may receive null, as in the offline
     * case.
     */
    public interface Callback {

        void onError(Exception e);

        void onSuccess();
    }

}
