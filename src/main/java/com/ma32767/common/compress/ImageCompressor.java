/*
 * compress wraps a loop over compressOne in a deferred Observable, so nothing runs until
 * subscription and the results keep input order. compressOne reads the bounds, picks a
 * power-of-two sample size, decodes, scales down exactly if the image is still too large, then
 * writes a uniquely named JPEG. An IOException fails the whole list.
 */
package com.ma32767.common.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ma32767.common.commonutils.FormatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;

/**
 * Shrinks pictures before upload: each local image is scaled so its longer side is at most
 * MAX_SIDE and written as JPEG into the cache directory. URLs, GIFs and files that cannot be
 * decoded are passed on unchanged.
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;

    private ImageCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    /**
     * Emits the compressed paths, in the order of paths, once all are done. Runs on the
     * subscribing thread.
     */
    public Observable<List<String>> compress(final List<String> paths) {
        return Observable.fromCallable(() -> {
            List<String> result = new ArrayList<>();
            for (String path : paths) {
                result.add(compressOne(path));
            }
            return result;
        });
    }

    private String compressOne(String path) throws IOException {
        // A null path passes isNetworkUrl as false, then returns null here. GIFs are kept because
        // re-encoding them as JPEG would lose the animation.
        if (FormatUtil.isNetworkUrl(path) || path == null || path.toLowerCase().endsWith(".gif")) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Non-positive bounds mean the file is missing or is not an image BitmapFactory can read.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        int sampleSize = 1;
        // Example: a 5000x3750 image stops at sample size 2, since 5000/4 = 1250 is below 1280; it
        // decodes at 2500x1875.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            // Continuing the example, a scale of 1280/2500 = 0.512 gives 1280x960.
            float scale = (float) MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap may return the same bitmap, and recycling it would then destroy
            // the image still being written.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, UUID.randomUUID().toString() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            // The bitmap is recycled even when the write fails; try-with-resources closes the
            // stream before this runs.
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
