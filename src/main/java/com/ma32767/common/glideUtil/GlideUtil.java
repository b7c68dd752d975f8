package com.ma32767.common.glideUtil;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.ma32767.common.baseapp.BaseApplication;

import java.io.File;

/**
 * Glide's caches.
 */
public class GlideUtil {

    /**
     * Glide's disk cache directory (may be null when it cannot be created).
     */
    public static File getCacheDirectory() {
        return Glide.getPhotoCacheDir(BaseApplication.getInstance());
    }

    /**
     * Clears the memory cache on the main thread, as Glide requires.
     */
    public static void clearMemoryCache() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(BaseApplication.getInstance()).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(BaseApplication.getInstance()).clearMemory());
        }
    }

    /**
     * Clears the disk cache off the main thread, as Glide requires.
     */
    public static void clearDiskCache() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(BaseApplication.getInstance()).clearDiskCache()).start();
        } else {
            Glide.get(BaseApplication.getInstance()).clearDiskCache();
        }
    }
}
