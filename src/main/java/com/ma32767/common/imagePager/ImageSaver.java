/*
 * Two save paths end the same way. saveImage turns an ImageView's drawable into a bitmap through
 * toBitmap and writes it as JPEG, while saveFile copies an existing file byte for byte as .gif.
 * Both name the new file by the current time in milliseconds inside the directory from getSaveDir.
 * On success they hand the file to onSaved, which asks the media scanner to index it and toasts
 * save_success. A missing input or an IOException toasts save_failed instead, and IOExceptions are
 * also logged.
 */
package com.ma32767.common.imagePager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.ma32767.common.R;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves pictures into the public Pictures directory, tells the media scanner and toasts the
 * outcome.
 */
class ImageSaver {

    /**
     * Saves what the ImageView shows, as JPEG.
     */
    static void saveImage(Context context, ImageView imageView) {
        // A missing view, a missing drawable, or a drawable without a positive intrinsic size all
        // give null here and end in the same failure toast.
        Bitmap bitmap = imageView == null ? null : toBitmap(imageView.getDrawable());
        if (bitmap == null) {
            ToastUtil.showShort(R.string.save_failed);
            return;
        }
        File file = new File(getSaveDir(), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the top of the 0 to 100 JPEG scale; onSaved runs only if writing
            // threw nothing.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            onSaved(context, file);
        } catch (IOException e) {
            LogUtils.loge(e.getMessage());
            ToastUtil.showShort(R.string.save_failed);
        }
    }

    /**
     * Copies a downloaded GIF file.
     */
    static void saveFile(Context context, File source) {
        if (source == null || !source.exists()) {
            ToastUtil.showShort(R.string.save_failed);
            return;
        }
        File file = new File(getSaveDir(), System.currentTimeMillis() + ".gif");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of file, and write takes the count read, so a short last
            // chunk (say 1000 of 8192 bytes) is not padded.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            onSaved(context, file);
        } catch (IOException e) {
            LogUtils.loge(e.getMessage());
            ToastUtil.showShort(R.string.save_failed);
        }
    }

    private static File getSaveDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static void onSaved(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.showShort(context.getString(R.string.save_success));
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is painted at its intrinsic
     * size onto a new ARGB bitmap, for example 48 by 48 for a 48 by 48 vector. A drawable that
     * reports no size, such as a plain colour (-1), gives null.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
