package com.ma32767.custom.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ma32767.common.R;
import com.ma32767.common.commonutils.FileUtil;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.MyOkHttpUtil;
import com.ma32767.common.commonwidget.LoadingDialogHelper;
import com.ma32767.common.crypto.DigestUtil;
import com.ma32767.custom.entity.DownloadEntity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * index, downsize, errorReported and itemCallback are shared by every downloadAll call on one
 * instance, so run one batch at a time.
 */
public class DownloadUtil {

    private final String TAG = "MyDownloadUtil";
    private final int MAX_CONCURRENT = 3;
    private Context context;
    private int requestTag;

    private DownloadUtil(Context context) {
        this.context = context;
        // Every request from this instance carries the context's hash, so cancel() stops all of
        // them. Another instance built on the same context shares the tag.
        this.requestTag = context.hashCode();
    }

    public void release() {
        // context is null afterwards, so the instance must not be reused.
        cancel();
        itemCallback = null;
        context = null;
    }

    public static DownloadUtil create(Context context) {
        return new DownloadUtil(context);
    }


    public void downloadAll(List<DownloadEntity> list, final DownloadCallback<String> all) {
        downloadAll(list, true, false, all);
    }

    public void downloadAll(List<DownloadEntity> list, boolean finishOnCancel, final DownloadCallback<String> all) {
        downloadAll(list, true, finishOnCancel, all);
    }

    public void downloadAll(List<DownloadEntity> list, String msg, final DownloadCallback<String> all) {
        downloadAll(list, true, true, msg, all);
    }

    public void downloadAll(List<DownloadEntity> list, boolean userloading, boolean finishOnCancel, final DownloadCallback<String> all) {
        downloadAll(list, userloading, finishOnCancel, context.getString(R.string.loading), all);
    }

    public void downloadAll(List<DownloadEntity> list, boolean userloading, boolean finishOnCancel, String msg, final DownloadCallback<String> all) {
        int listSize = list.size();

        // An empty list succeeds at once with a null response.
        if (listSize == 0) {
            LogUtils.logi(TAG + "==" + "onSuccess" + "==" + "all" + "===" + listSize);
            all.onSuccess(null);
            if (userloading) {
                LoadingDialogHelper.dismissLoadingDialog();
            }
            return;
        }

        // Reset for each batch. index is the position of the last item started.
        errorReported = false;
        downsize = 0;
        index = -1;

        if (userloading) {
            // With userloading, context must be an Activity or this cast throws.
            WeakReference<Activity> weakReference = new WeakReference<>((Activity) context);
            LoadingDialogHelper.showDialogWithLine(weakReference.get(), "即将开始下载，请稍后", true, null, false)
                    .setOnCancelListener(dialog -> {
                        cancel();
                        LoadingDialogHelper.dismissLoadingDialog();
                        if (finishOnCancel) {
                            weakReference.get().finish();
                        }
                    });
        }

        // Example for 5 items: items 0-2 start first and index is 2. Each success bumps index and,
        // while index < 5, starts item index, so the first two completions start items 3 and 4.
        // Later ones start nothing, and the fifth success (downsize 5) calls all.onSuccess.
        itemCallback = new DownloadCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ++index;
                ++downsize;

                Log.e("下载", "index  " + index);
                Log.e("下载", "downsize  " + downsize);
                Log.e("下载", "itemSize  " + list.size());


                if (userloading) {
                    WeakReference<Activity> weakReference = new WeakReference<>((Activity) context);
                    // Redraws the dialog with the finished count out of the list size.
                    LoadingDialogHelper.showDialogWithLine(weakReference.get(), "正在下载中，当前第" + downsize + "个，共" + list.size() + "个", true, null, false)
                            .setOnCancelListener(dialog -> {
                                cancel();
                                LoadingDialogHelper.dismissLoadingDialog();
                                if (finishOnCancel) {
                                    weakReference.get().finish();
                                }
                            });
                }


                if (downsize == list.size()) {
                    LogUtils.logi(TAG + "==" + "onSuccess" + "==" + "all" + "==" + downsize);
                    // Only the last finished item's response is passed on, and it is null when
                    // that item was already on disk.
                    all.onSuccess(response);
                    if (userloading) {
                        LoadingDialogHelper.dismissLoadingDialog();
                    }
                } else if (index < list.size()) {
                    downloadNext(list);
                }
            }

            @Override
            public void onError(String error) {
                // Only the first failure reaches all. Other downloads keep running, and the failed
                // item starts no successor.
                if (!errorReported) {
                    errorReported = true;
                    LogUtils.logi(TAG + "==" + "onError" + "==" + "all" + "==" + error);
                    if (userloading) {
                        LoadingDialogHelper.dismissLoadingDialog();
                    }
                    all.onError(error);
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
            }
        };

        // 限制并发数：同时下载的最大数量
        int maxConcurrent = MAX_CONCURRENT;
        // At most MAX_CONCURRENT (3) downloads run at once, fewer for shorter lists.
        if (maxConcurrent > listSize) {
            maxConcurrent = listSize;
        }
        for (int i = 0; i < maxConcurrent; i++) {
            // download can succeed synchronously when the file is already on disk, and that
            // success advances index and starts the next item. This check skips items started that
            // way. For example, if item 0 is cached, index is 1 at i = 1, so item 1 is not started
            // twice.
            if (index < i) {
                index = i;
                downloadNext(list);
            }
        }
    }

    private int index;
    private int downsize;
    private DownloadCallback<String> itemCallback;

    private void downloadNext(List<DownloadEntity> list) {
        LogUtils.logi(TAG + "==" + "index" + "==" + index);
        // Reads index at call time, so index must already point at the item to fetch.
        download(list.get(index), false, itemCallback);
    }

    private boolean errorReported;

    public void download(DownloadEntity bean, final DownloadCallback<String> response) {
        download(bean, true, response);
    }

    private final String tempSuffix = ".temp";

    public void download(DownloadEntity bean, boolean showLoading, final DownloadCallback<String> response) {

        final String path = bean.getFilePath();
        // The local file's digest is compared with getFileName, which must hold the expected
        // digest. A null digest always downloads.
        String currentMD5 = DigestUtil.digestFile(new File(path));
        if (currentMD5 != null && currentMD5.equals(bean.getFileName())) {
            LogUtils.logi(TAG + "==" + "onSuccess" + "==");
            response.onSuccess(null);
        } else {
            // Downloads to name + ".temp" and renames to path only on success, so path never holds
            // a partial file.
            final String tempName = bean.getName() + tempSuffix;
            MyOkHttpUtil.getInstance().download(context, requestTag, bean.getUrl(), bean.getDir(), tempName, showLoading, new MyOkHttpUtil.Callback() {

                @Override
                public void inProgress(float progress, long total, int id) {
                    response.inProgress(progress, total, id);
                }

                @Override
                public void onError(Exception e) {
                    LogUtils.logi(TAG + "==" + "onError" + "==" + e.getMessage());
                    response.onError(e.getMessage());
                }

                @Override
                public void onSuccess(String s) {
                    FileUtil.reNamePath(bean.getDir() + File.separator + tempName, path);
                    LogUtils.logi(TAG + "==" + "onSuccess" + "==" + s);
                    response.onSuccess(s);
                }
            });
        }
    }


    /**
     * 取消下载
     */
    public void cancel() {
        // Cancels every request tagged requestTag, including those of other instances on the same
        // context.
        MyOkHttpUtil.getInstance().cancelTag(requestTag);
    }


    public interface DownloadCallback<T> {
        void onSuccess(T response);

        void onError(String e);

        void inProgress(float progress, long total, int id);
    }

    public static abstract class SimpleDownloadCallback<T> implements DownloadCallback<T> {
        @Override
        public void inProgress(float progress, long total, int id) {

        }
    }
}
