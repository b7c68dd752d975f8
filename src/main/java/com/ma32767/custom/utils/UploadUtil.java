/*
 * Uploads local files to a server endpoint through MyOkHttpUtil and reports parsed UploadResult
 * objects. upload(path, UploadCallback) is the core and the other methods build on it: uploadAll
 * fans a list out into parallel uploads and collects the results in input order, the
 * UploadSuccessCallback variants wrap these calls in a loading dialog and error toasts, and
 * compressAndUpload compresses images first. All requests carry one tag derived from the context,
 * which cancel and release use to stop them. The batch counters are instance fields, so a second
 * uploadAll on the same instance resets the counters of any batch still running.
 */
package com.ma32767.custom.utils;

import android.app.Activity;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.JsonUtils;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.MyMsgUtil;
import com.ma32767.common.commonutils.MyOkHttpUtil;
import com.ma32767.common.commonutils.NetWorkUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.commonwidget.LoadingDialogHelper;
import com.ma32767.common.compress.ImageCompressor;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.RxManager;
import com.ma32767.common.rx.SchedulerTransformers;
import com.ma32767.custom.R;
import com.ma32767.custom.entity.UploadResult;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UploadUtil {

    private final String TAG = "MyUploadUtil";
    private Context context;
    private String uploadUrl;
    private int requestTag;

    /**
     * The tag is the context's hash code, so instances created with the same context share it, and
     * cancel on one also stops the other instances' requests.
     */
    private UploadUtil(Context context, String uploadUrl) {
        this.context = context;
        this.uploadUrl = uploadUrl;
        this.requestTag = context.hashCode();
    }

    /**
     * Cancels in-flight requests before dropping the context; afterwards the dialog and
     * compression methods, which use the context, cannot be called.
     */
    public void release() {
        cancel();
        context = null;
    }

    public static UploadUtil create(Context context) {
        // Default endpoint: the base URL for the current host with "/api/file/upload" appended.
        return create(context, ApiUrls.getBaseUrl(ApiHost.getHost()) + "/api/file/upload");
    }

    public static UploadUtil create(Context context, String url) {
        return new UploadUtil(context, url);
    }

    /**
     * Shared by every item callback of the current uploadAll batch: errorReported limits the batch
     * to one onError, and upsize counts finished items.
     */
    private boolean errorReported;
    private int upsize;

    /**
     * Results are reported only through all. With an empty list the loop never runs and neither
     * callback fires; the dialog overload below handles that case before calling this.
     */
    public void uploadAll(List<String> list, final UploadCallback<List<UploadResult>> all) {
        upsize = 0;
        errorReported = false;
        final int size = list.size();
        // One slot per input, filled by index, so results keep input order whatever order the
        // uploads finish in.
        final UploadResult[] array = new UploadResult[size];

        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            upload(list.get(i), new UploadCallback<UploadResult>() {
                @Override
                public void onSuccess(UploadResult result) {
                    onItemUploaded(index, result, all, array, size);
                }

                @Override
                public void onError(String e) {
                    // Only the first failure reaches all; later failures in the same batch are
                    // dropped.
                    if (!errorReported) {
                        errorReported = true;
                        all.onError(e);
                    }
                }
            });

        }
    }

    // 记录单个上传结果，全部完成后回调
    private void onItemUploaded(int index, UploadResult result, UploadCallback<List<UploadResult>> all, UploadResult[] array, int size) {
        // Example: three paths finishing in the order 2, 0, 1 fill slots 2, 0, 1 while upsize goes
        // 1, 2, 3, and only at 3 is [r0, r1, r2] delivered. A failed item never increments upsize,
        // so a batch with any failure never reaches onSuccess.
        array[index] = result;
        ++upsize;
        if (upsize == size) {
            LogUtils.logi(TAG + "==" + "onSuccess" + "==" + "size" + "==" + size);
            all.onSuccess(Arrays.asList(array));
        }
    }

    public void upload(String path, final UploadCallback<UploadResult> response) {
        // A path that is already a network URL is not uploaded; it is wrapped as a result and
        // reported synchronously, before this method returns.
        if (FormatUtil.isNetworkUrl(path)) {
            LogUtils.logi(TAG + "==" + "onSuccess" + "==" + path);
            response.onSuccess(new UploadResult(path));
            return;
        }
        MyOkHttpUtil.getInstance().upload(requestTag, uploadUrl, path, new MyOkHttpUtil.Callback() {
            @Override
            public void onSuccess(String s) {
                BaseRespose<UploadResult> baseRespose = JsonUtils.fromJson(s, new TypeToken<BaseRespose<UploadResult>>() {
                }.getType());
                // The HTTP call succeeded but the body carries its own status; a false success()
                // becomes onError with the server's message.
                if (baseRespose.success()) {
                    LogUtils.logi(TAG + "==" + "onSuccess" + "==" + baseRespose.result.getPath());
                    response.onSuccess(baseRespose.result);
                } else {
                    LogUtils.logi(TAG + "==" + "onError" + "==" + baseRespose.message);
                    response.onError(baseRespose.message);
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logi(TAG + "==" + "onError" + "==" + e.getMessage());
                // The exception's message, which may be null, is what reaches the callback.
                response.onError(e.getMessage());
            }
        });

    }

    public void upload(String path, final UploadSuccessCallback<UploadResult> uploadSuccessCallback) {
        upload(path, uploadSuccessCallback, true);
    }

    public void upload(String path, final UploadSuccessCallback<UploadResult> uploadSuccessCallback, boolean finishOnCancel) {

        // context is cast to Activity, so the dialog methods need an Activity context.
        if (finishOnCancel) {
            LoadingDialogHelper.showLoadingDialogFinishOnCancel((Activity) context);
        } else {
            LoadingDialogHelper.showDialog((Activity) context, context.getString(R.string.upload_ing), true);
        }
        upload(path, new UploadCallback<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                // The callback runs before the dialog is dismissed; with a null callback the
                // dialog is still dismissed.
                if (uploadSuccessCallback != null) {
                    uploadSuccessCallback.onSuccess(result);
                }
                LoadingDialogHelper.dismissLoadingDialog();
            }

            @Override
            public void onError(String e) {
                LoadingDialogHelper.dismissLoadingDialog();
                // Connectivity is checked at the moment of failure to choose between the
                // no-network toast and the error text from MyMsgUtil.
                if (!NetWorkUtils.isNetConnected(context)) {
                    ToastUtil.showNotNet();
                } else {
                    ToastUtil.showWrong(MyMsgUtil.getString(e));
                }
            }
        });
    }


    /**
     * Compresses on the computation scheduler behind a progress dialog showing the compressing
     * text, then hands the compressed paths on the main thread to the dialog-wrapped uploadAll,
     * which also covers an empty result.
     */
    public void compressAndUpload(RxManager rxManager, List<String> photos, final UploadSuccessCallback uploadSuccessCallback) {
        rxManager.addSubscription(ImageCompressor.with(context)
                .compress(photos)
                .compose(SchedulerTransformers.computationToMainThread())
                .subscribe(new ProgressSubscriber<List<String>>(false, context, context.getString(R.string.compressing)) {
                    @Override
                    protected void onSuccess(List<String> compressPhotos) {
                        uploadAll(compressPhotos, uploadSuccessCallback);
                    }
                }));
    }


    public void uploadAll(List<String> photos, final UploadSuccessCallback<List<UploadResult>> uploadSuccessCallback) {
        // The dialog stays up until a result arrives. An empty list reports an empty result at once
        // without showing it.
        if (photos.isEmpty()) {
            if (uploadSuccessCallback != null) {
                uploadSuccessCallback.onSuccess(new ArrayList<UploadResult>());
            }
            return;
        }
        LoadingDialogHelper.showDialog((Activity) context, context.getString(R.string.upload_ing), true);//上传图片做个提示
        uploadAll(photos, new UploadCallback<List<UploadResult>>() {
            @Override
            public void onSuccess(List<UploadResult> results) {
                if (uploadSuccessCallback != null) {
                    uploadSuccessCallback.onSuccess(results);
                }
                LoadingDialogHelper.dismissLoadingDialog();
            }

            @Override
            public void onError(String e) {
                LoadingDialogHelper.dismissLoadingDialog();
                if (!NetWorkUtils.isNetConnected(context)) {
                    ToastUtil.showNotNet();
                } else {
                    ToastUtil.showWrong(MyMsgUtil.getString(e));
                }
            }
        });
    }


    /**
     * 取消上传
     */
    public void cancel() {
        MyOkHttpUtil.getInstance().cancelTag(requestTag);
    }

    /**
     * Reports either a result or an error message; the message comes from the server response or
     * from an exception.
     */
    public interface UploadCallback<T> {
        void onSuccess(T result);

        void onError(String e);
    }


    /**
     * Success-only callback; failures are handled by the dialog methods with toasts and never
     * reach it.
     */
    public interface UploadSuccessCallback<T> {
        void onSuccess(T result);
    }

}
