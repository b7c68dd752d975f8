/*
 * Measures and clears the app's caches off the main thread. getCacheSize sums the sizes of
 * network, image-loading, picture-selector output and web view cache locations on the computation
 * scheduler and hands the total to the given subscriber on the main thread. clearCache runs its
 * clearing steps the same way, then clears Glide's disk cache in a main-thread map step before the
 * callback sees one Boolean. Both subscriptions are registered with the caller's RxManager.
 * ClearCacheCallback is a ready-made subscriber for clearCache that shows a progress dialog and
 * toasts the outcome.
 */
package com.ma32767.custom.utils;

import android.content.Context;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.ma32767.common.baseapp.AppConstants;
import com.ma32767.common.commonutils.AgentWebUtil;
import com.ma32767.common.commonutils.FileUtil;
import com.ma32767.common.commonutils.SPOUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.glideUtil.GlideUtil;
import com.ma32767.common.pictureSelector.PictureSelectorUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.RxManager;
import com.ma32767.common.rx.SchedulerTransformers;
import com.ma32767.custom.R;
import com.ma32767.custom.net.RetrofitClient;

import rx.Observable;
import rx.Subscriber;

import java.io.File;

/**
 * 功能：
 * <p>
 * 缓存管理类
 */
public class CacheUtil {

    /**
     * Emits a single total and then completes, so the subscriber's onNext runs once, on the main
     * thread.
     */
    public static void getCacheSize(Context context, RxManager rxManager, Subscriber<Long> getCacheSizeCallback) {
        rxManager.addSubscription(Observable.create((Observable.OnSubscribe<Long>) sub -> {
            long videoCacheSize;
            videoCacheSize = computeCacheSize(context);
            sub.onNext(videoCacheSize);
            sub.onCompleted();
        }).compose(SchedulerTransformers.computationToMainThread()).subscribe(getCacheSizeCallback));
    }

    /**
     * Adds eight sizes: the Retrofit cache, Glide's cache directory, the picture selector's output
     * directories for image, video and audio, the AgentWeb cache path and the two web view
     * directories from AppConstants.
     */
    private static long computeCacheSize(Context context) {
        long cacheSize = 0;
        cacheSize += RetrofitClient.getTotalCacheSize();
        cacheSize += FileUtil.getDirSize(GlideUtil.getCacheDirectory());
        cacheSize += FileUtil.getDirSize(PictureSelectorUtils.getOutputDirectory(context, PictureMimeType.ofImage()));
        cacheSize += FileUtil.getDirSize(PictureSelectorUtils.getOutputDirectory(context, PictureMimeType.ofVideo()));
        cacheSize += FileUtil.getDirSize(PictureSelectorUtils.getOutputDirectory(context, PictureMimeType.ofAudio()));
        cacheSize += FileUtil.getDirSize(new File(AgentWebUtil.getCachePath()));
        cacheSize += FileUtil.getDirSize(new File(AppConstants.WEBVIEW_CHROMIUM_CACHE_DIR));
        cacheSize += FileUtil.getDirSize(new File(AppConstants.WEBVIEW_APP_DIR));
        return cacheSize;
    }

    public static void clearCache(Context context, RxManager rxManager, Subscriber<Boolean> clearCacheCallback) {
        rxManager.addSubscription(Observable.create((Observable.OnSubscribe<Boolean>) sub -> {
            // rs starts false, so an exception in any step skips the remaining steps and still
            // emits false; this block never sends onError to the subscriber.
            boolean rs = false;
            try {
                SPOUtils.clear();
                GlideUtil.clearMemoryCache();
                RetrofitClient.evictAllCaches();
                AgentWebUtil.clearDiskCache();
                PictureFileUtils.deleteAllCacheDirFile(context);
                // Both deletions must report true. Because && short-circuits, the app web view
                // directory is deleted only when deleting the Chromium cache directory reported
                // success.
                if (FileUtil.deleteDirectory(AppConstants.WEBVIEW_CHROMIUM_CACHE_DIR)
                        && FileUtil.deleteDirectory(AppConstants.WEBVIEW_APP_DIR)) {
                    rs = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after success, after a false result and after a caught exception alike, so
            // exactly one value is always emitted.
            sub.onNext(rs);
            sub.onCompleted();
        }).compose(SchedulerTransformers.computationToMainThread()).map(b -> {
            // This reports true only if the steps above succeeded and GlideUtil.clearDiskCache
            // does not throw.
            boolean r = false;
            try {
                GlideUtil.clearDiskCache();
                r = b;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return r;
        }).subscribe(clearCacheCallback));
    }

    /**
     * Meant to be passed as clearCacheCallback; subclasses implement only onCleared.
     */
    public abstract static class ClearCacheCallback extends ProgressSubscriber<Boolean> {

        protected ClearCacheCallback(Context context) {
            super(context, context.getString(R.string.clearing), true, false, false, true);
        }

        @Override
        protected void onSuccess(Boolean success) {
            // onCleared runs only for true, and before the success toast.
            if (success) {
                onCleared();
                ToastUtil.showShort(context.getString(R.string.clear_success));
            } else {
                ToastUtil.showShort(context.getString(R.string.clear_faild));
            }
        }

        protected abstract void onCleared();

        /**
         * The strings passed in are ignored; this always shows the fixed failure text.
         */
        @Override
        protected void showToastWithImage(String string, String hint, String imageurl) {
            ToastUtil.showShort(context.getString(R.string.clear_faild));
        }

    }
}
