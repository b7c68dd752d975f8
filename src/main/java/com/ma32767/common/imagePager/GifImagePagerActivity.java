/*
 * Single-image viewer for one URL, which launch passes as a bundle string under EXTRA_VALUE. The
 * image loads through GlideImageLoader, and the progress bar is hidden on success or failure. A
 * tap or Back closes the screen through ActivityUtil. A long press opens a reused options dialog
 * whose first item checks storage permission and then saves. Saving fetches the image file with
 * Glide inside an Observable whose subscription is added to rxManager, and passes the file to
 * ImageSaver.saveFile; a refused permission shows a toast.
 */
package com.ma32767.common.imagePager;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ma32767.common.R;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.glideUtil.GlideImageLoader;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.SchedulerTransformers;

import rx.Observable;
import rx.Subscriber;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GifImagePagerActivity extends BaseActivity {

    private final static String EXTRA_VALUE = "value";

    /**
     * Both views are assigned in initView with findViewById, not through a binding.
     */
    ImageView imageView;
    ProgressBar progressBar;

    private String imageUrl;
    private String[] longClickOptions;
    private AlertDialog optionsDialog;
    /**
     * Matched in onRequestPermissionsResult to recognise this storage request.
     */
    private final int permissionRequestCode = 1;

    private void closePager() {
        ActivityUtil.finish(activity);
    }

    private void saveImage() {
        // Emits exactly one File followed by completion, or a single error if the download is
        // interrupted or fails.
        Observable<File> gifFile = Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    // get() blocks until the file is ready or the load fails, so the subscribing
                    // thread waits here; the compose call below sets the threads.
                    File file = Glide.with(activity).load(imageUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    subscriber.onNext(file);
                    subscriber.onCompleted();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        rxManager.add(gifFile.compose(SchedulerTransformers.newThreadToMainThread()).subscribe(new ProgressSubscriber<File>(true, activity) {
            @Override
            protected void onSuccess(File file) {
                // Gets the downloaded file itself, not the displayed ImageView, which is how this
                // path differs from BigImagePagerActivity.
                ImageSaver.saveFile(activity, file);
            }
        }));
    }

    private void checkPermissionAndSave() {
        // Saves at once if the permission is held; otherwise the request result arrives in
        // onRequestPermissionsResult, which calls saveImage.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
        } else {
            saveImage();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_gif_image_pager;
    }

    @Override
    public void initView() {
        imageView = findViewById(R.id.iv_pic);
        progressBar = findViewById(R.id.progress_bar);

        // Read under the same key that launch writes into the bundle.
        imageUrl = getIntent().getStringExtra(EXTRA_VALUE);
        GlideImageLoader.loadWithListener(activity, imageView,
                imageUrl, new GlideImageLoader.LoadListener() {
                    @Override
                    public void onFailed() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReady() {
                        progressBar.setVisibility(View.GONE);
                    }
                });

        longClickOptions = getResources().getStringArray(R.array.long_click_pic);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePager();

            }
        });
        // Unlike BigImagePagerActivity, the long press is always enabled; there is no save flag
        // here.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showOptionsDialog(imageView);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        closePager();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            if (grantResults.length >= 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                // Permission Denied
                ToastUtil.showShort(R.string.write_external_storage_permission_deny);
            }
        }
    }


    /**
     * Wraps the value in a Bundle under EXTRA_VALUE and opens this screen through
     * BaseActivity.startActivityWithBundle.
     */
    public static void launch(BaseActivity activity, String value) {

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_VALUE, value);
        BaseActivity.startActivityWithBundle(activity, GifImagePagerActivity.class, bundle);
    }

    private void showOptionsDialog(ImageView imageView) {
        // The dialog is built on the first long press and reused afterwards.
        if (optionsDialog == null) {
            optionsDialog = DialogHelp.getSelectDialog(activity, longClickOptions, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Only the first option starts a save; other indices are ignored.
                    if (i == 0) {
                        checkPermissionAndSave();
                    }
                }
            }).setNegativeButton(R.string.cancel, null).create();
            // Turns off closing by an outside touch, so the dialog closes only through an item or
            // Cancel.
            optionsDialog.setCanceledOnTouchOutside(false);
        }
        optionsDialog.show();
    }
}
