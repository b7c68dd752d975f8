/*
 * Wraps the OkHttpUtils request library behind a lazily created singleton. Its constructor
 * installs a shared OkHttpClient with a 10 s connect timeout and a 40 s read timeout. Callers
 * either take the raw get/post builders or use upload and download, which adapt the library
 * callbacks to the small Callback interface. Each request carries an int tag: cancelTag stops it,
 * and onError then returns quietly instead of reporting. download can also show a cancellable
 * loading dialog tied to the calling Activity.
 */
package com.ma32767.common.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.ma32767.common.R;
import com.ma32767.common.commonwidget.LoadingDialogHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyOkHttpUtil {

    /**
     * Values are in milliseconds: 10 s to connect and 40 s to read.
     */
    public final static int CONNECT_TIME_OUT = 1000 * 10;
    public final static int READ_TIME_OUT = 1000 * 40;
    /**
     * Multipart form field name used for each uploaded file.
     */
    private final String PARAMS_NAME = "file";

    /**
     * Holder idiom: the instance, and with it the client setup, is created on the first call.
     */
    public static MyOkHttpUtil getInstance() {
        return MyOkHttpUtilHolder.instance;
    }

    private void initOkHttpUtils() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .build();
        // Replaces the library's global client, so these timeouts apply to OkHttpUtils requests
        // made after this point, including those built through get() and post().
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * Cancels requests carrying this tag; the upload and download callbacks then see a cancelled
     * call and do not report an error.
     */
    public void cancelTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    /**
     * Shows the loading dialog by default.
     */
    public void download(final Context context, final int tag, String url, String path, String name, Callback callback) {
        download(context, tag, url, path, name, true, callback);
    }

    public GetBuilder get() {
        return OkHttpUtils.get();
    }

    public PostFormBuilder post() {
        return OkHttpUtils.post();
    }

    /**
     * The file is sent under the field "file" with its own file name; callback may be null.
     */
    public void upload(int tag, String url, String path, Callback callback) {
        OkHttpUtils.post()
                .addFile(PARAMS_NAME, FileUtil.getFileName(path), new File(path))
                .url(url)
                .tag(tag)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        if (callback != null) {
                            callback.inProgress(progress, total, id);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A call cancelled through cancelTag is not reported as an error.
                        if (call.isCanceled()) {
                            return;
                        }

                        if (callback != null) {
                            callback.onError(e);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                });
    }

    public void upload(int tag, String url, List<String> paths, Callback callback) {
        Map<String, File> map = new HashMap<>();
        for (String path : paths) {
            // Entries are keyed by file name, so two paths ending in the same name leave only the
            // last file in the request.
            map.put(FileUtil.getFileName(path), new File(path));
        }
        OkHttpUtils.post()
                .files(PARAMS_NAME, map)
                .url(url)
                .tag(tag)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        if (callback != null) {
                            callback.inProgress(progress, total, id);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                });
    }

    private MyOkHttpUtil() {
        initOkHttpUtils();
    }

    public void download(final Context context, final int tag, String url, String path, String name, boolean showDialog, final Callback callback) {
        try {
            // The cast throws for a non-Activity context, and the outer catch turns that into
            // callback.onError. Only a weak reference is kept, so the dialog and the network check
            // do not keep the Activity reachable.
            final WeakReference<Activity> activity = new WeakReference<>((Activity) context);
            OkHttpUtils.get()
                    .url(url)
                    .tag(tag)
                    .build()
                    .execute(new FileCallBack(path, name) {

                        private float lastProgress;

                        // Throttling example: with lastProgress at 0, a report of 0.008 is
                        // dropped, while 0.012 is forwarded and becomes the new baseline.
                        @Override
                        public void inProgress(float progress, long total, int id) {
                            // 进度变化超过1%才回调
                            if (progress - lastProgress > 0.01) {
                                lastProgress = progress;
                                if (callback != null) {
                                    callback.inProgress(progress, total, id);
                                }
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            // The progress threshold restarts from zero for this request.
                            lastProgress = 0;
                            if (showDialog) {
                                // Cancelling the dialog cancels the download by tag, which makes
                                // onError return early.
                                LoadingDialogHelper.showDialogWithLine(activity.get(), activity.get().getString(R.string.loading), true, null, false)
                                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                cancelTag(tag);
                                                LoadingDialogHelper.dismissLoadingDialog();
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The dialog is dismissed first, even when the call was cancelled.
                            if (showDialog) {
                                LoadingDialogHelper.dismissLoadingDialog();
                            }
                            if (call.isCanceled()) {
                                return;
                            }
                            Activity current = activity.get();
                            // While the Activity is still alive and no network is available, a
                            // no-network toast appears before the error is forwarded.
                            if (current != null && !NetWorkUtils.isNetConnected(current)) {
                                ToastUtil.showNotNet();
                            }
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            if (callback != null) {
                                // The downloaded file goes to path/name, and success is reported
                                // with a null response.
                                callback.onSuccess(null);
                            }
                            if (showDialog) {
                                LoadingDialogHelper.dismissLoadingDialog();
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    /**
     * Receives progress and the final outcome; onSuccess gets the response body for uploads and
     * null for downloads.
     */
    public interface Callback {

        void inProgress(float progress, long total, int id);

        void onSuccess(String response);

        void onError(Exception e);

    }

    /**
     * Base for callers that implement only onSuccess: progress is ignored and errors are logged.
     */
    public static abstract class SuccessCallback extends SuccessInProgressCallback {

        @Override
        public void inProgress(float progress, long total, int id) {
        }

    }

    /**
     * Leaves onSuccess and inProgress to subclasses and logs the message of a non-null error.
     */
    public static abstract class SuccessInProgressCallback implements Callback {

        @Override
        public void onError(Exception e) {
            if (e != null) {
                LogUtils.loge(e.getMessage());
            }
        }

    }

    private static class MyOkHttpUtilHolder {

        private static MyOkHttpUtil instance = new MyOkHttpUtil();

    }

}
