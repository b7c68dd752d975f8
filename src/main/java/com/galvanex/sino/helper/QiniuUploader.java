/*
 * Uploads local files to Qiniu storage and reports a public URL for each, either one at a time or
 * as an ordered batch. Paths that are already network URLs skip the upload and are returned at
 * once, trimmed of any query from "?e=" on. Batch uploads reuse the single-file path and gather
 * results through collectResult, with the success counter kept on the instance; create returns a
 * new instance on each call, so each gets its own counter.
 */
package com.galvanex.sino.helper;

import com.ma32767.common.commonutils.FileUtil;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.crypto.DigestUtil;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  七牛云文件上传处理, 包含批量上传和单个上传,
 *  已是网络地址的文件不再上传, 直接返回该地址
 */
public class QiniuUploader {

    private UploadManager uploadManager;
    private final String cdnPrefix = "http://cdn.uploads.example/";
    private final String defaultSuffix = ".gif";

    private int successCount;

    private QiniuUploader() {
        Configuration config = new Configuration.Builder()
                    .chunkSize(512 * 1024)  // 分片上传时，每片的大小
                    .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                    .connectTimeout(10) // 链接超时(秒)
                    .useHttps(System.getProperty("sino.api") == null)  // 是否使用https上传域名
                    .responseTimeout(60) // 服务器响应超时(秒)
                    // sino.api (the stub server on this machine), when set, is the upload host.
                    .zone(System.getProperty("sino.api") == null ? AutoZone.autoZone
                            : new FixedZone(new String[]{System.getProperty("sino.api").replaceFirst("^\\w+://", "")}))
                    .build();
        uploadManager = new UploadManager(config);
    }

    public static QiniuUploader create() {
        return new QiniuUploader();
    }

    // 单个上传
    public void uploadFile(String filePath, String token, UploadCallback callback) {
        uploadFile(filePath, null, token, callback);
    }

    // 批量上传
    public void uploadAll(final List<String> filePaths, String token, final ListUploadCallback callback) {
        // The counter counts successes only, so if any file fails the total never reaches size and
        // onSuccess is not called, while onError may be called once per failed file. An empty list
        // starts no upload and calls neither method.
        successCount = 0;
        final int size = filePaths.size();
        final String[] imgUrls = new String[size];
        for (int i = 0; i < filePaths.size(); i++) {
            final int index = i;
            uploadFile(filePaths.get(i), token, new UploadCallback() {
                @Override
                public void onSuccess(String imgUrl) {
                    collectResult(index, imgUrl, callback, imgUrls, size);
                }

                @Override
                public void onError(int code) {
                    callback.onError(code);
                }
            });
        }
    }

    private void collectResult(int index, String url, ListUploadCallback callback, String[] urls, int size) {
        // Writing by index keeps output order equal to input order: with three files finishing in
        // the order 2, 0, 1, the third arrival sets the count to 3 and the list handed over is
        // [url0, url1, url2].
        urls[index] = url;
        successCount++;
        if (successCount == size) {
            LogUtils.logi("MyQiNiuUtil==onSuccess==" + "size==" + size);
            List<String> data = Arrays.asList(urls);
            callback.onSuccess(data);
        }
    }

    // 单个上传,自定义key
    public void uploadFile(String filePath, String key, String token, final UploadCallback callback) {
        if (FormatUtil.isNetworkUrl(filePath)) {
            if (filePath.contains("?e=")) {
                filePath = filePath.substring(0, filePath.indexOf("?e="));
            }
            LogUtils.logi("MyQiNiuUtil==onSuccess==" + filePath);
            callback.onSuccess(filePath);
            return;
        }
        // Only a derived key checks that the file exists; with a caller-supplied key the path goes
        // straight to the upload manager. The derived key is DigestUtil.digestFile of the file
        // followed by FileUtil.getFileuffix of the path.
        if (key == null) {
            File file = new File(filePath);
            if (!file.exists()) {
                LogUtils.logi("MyQiNiuUtil==onError==file not exists");
                callback.onError(-111);
                return;
            }
            key = DigestUtil.digestFile(file) + FileUtil.getFileuffix(filePath);
        }
        uploadManager.put(filePath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            try {
                                LogUtils.logi("MyQiNiuUtil==onSuccess==" + cdnPrefix + res.getString("key"));
                                // The URL is cdnPrefix plus the key from the server response, not
                                // the key passed in; a response lacking "key" is reported as an
                                // error with the HTTP status.
                                callback.onSuccess(cdnPrefix + res.getString("key"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtils.logi("MyQiNiuUtil==onError==" + e.getMessage());
                                callback.onError(info.statusCode);
                            }
                        } else {
                            LogUtils.logi("MyQiNiuUtil==onError==" + info.error);
                            callback.onError(info.statusCode);
                            ToastUtil.showShort("MyQiNiuUtil==onError==" + info.error);
                        }
                    }
                }, null
        );
    }

    public interface ListUploadCallback {
        void onSuccess(List<String> imgUrls);
        void onError(int statusCode);
    }
    public interface UploadCallback {
        void onSuccess(String imgUrl);
        void onError(int statusCode);
    }


}
