/*
 * Full-screen, swipeable viewer for a list of image URLs. The launch overloads pack the URLs,
 * start index, circle flag, save flag and error drawable into Intent extras. initView reads them
 * back and gives the URLs to an inner PagerAdapter that inflates one zoomable PhotoView per page
 * and loads it through GlideImageLoader. It also adds one guide dot per image, and a page listener
 * keeps the dots' selection in step with the pages. Tapping a photo closes the screen. When saving
 * is enabled, a long press opens an options dialog whose first item saves that photo, asking for
 * storage permission first if needed; after a grant, onRequestPermissionsResult finishes the save
 * using currentImage.
 */
package com.ma32767.common.imagePager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.ma32767.common.R;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.commonwidget.ViewPagerFixed;
import com.ma32767.common.glideUtil.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BigImagePagerActivity extends BaseActivity {

    /**
     * Keys shared by launch and initView; a value is read back only under the same key it was
     * written with.
     */
    public final static String EXTRA_IMGURLS = "imgurls";
    public final static String EXTRA_POSITION = "position";
    public final static String EXTRA_CIRCLE = "circle";
    public final static String EXTRA_SHOW_SAVE = "show_save";
    public final static String EXTRA_ERROR_RES_ID = "error_res_id";

    /**
     * Container for the guide dots, filled in by BigImagePagerActivity_ViewBinding.
     */
    @BindView(R.id.guideGroup)
    LinearLayout guideGroup;
    /**
     * Dots in page order, so index i belongs to page i; it stays empty for zero or one image, and
     * then onPageSelected does nothing.
     */
    private List<View> guideViews = new ArrayList<>();
    /**
     * Chooses the avatar-style load options over the plain placeholder options in instantiateItem.
     */
    private boolean circle;

    /**
     * Matched in onRequestPermissionsResult to tell this storage request apart from others.
     */
    private final int permissionRequestCode = 1;
    /**
     * Set on every long press by showOptionsDialog and read when saving, possibly later after a
     * permission grant, so it always refers to the last photo long-pressed.
     */
    private ImageView currentImage;
    /**
     * Zero means use the default drawable, which depends on circle.
     */
    private int errorResId;
    private boolean showSave;

    @Override
    public void initView() {
        ViewPager mPager = findViewById(R.id.pager);
        int pagerPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // May be null if the extra is missing; setImages then keeps an empty list and addGuideDots
        // skips it.
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMGURLS);
        circle = getIntent().getBooleanExtra(EXTRA_CIRCLE, false);
        errorResId = getIntent().getIntExtra(EXTRA_ERROR_RES_ID, 0);
        showSave = getIntent().getBooleanExtra(EXTRA_SHOW_SAVE, false);

        ImagePagerAdapter mAdapter = new ImagePagerAdapter(this);
        mAdapter.setImages(urls);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Marks only the dot whose index matches: with four dots and position 2, only dot
                // 2 is selected.
                for (int i = 0; i < guideViews.size(); i++) {
                    guideViews.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // The dots are added only after this call, so any onPageSelected it triggers finds no
        // dots; addGuideDots therefore marks pagerPosition itself.
        mPager.setCurrentItem(pagerPosition);
        addGuideDots(guideGroup, pagerPosition, urls);
    }

    /**
     * Every other overload ends here. imgUrls must not be null, because it is copied into an
     * ArrayList as putStringArrayListExtra requires.
     */
    public static void launch(Activity activity, List<String> imgUrls, int currPosition, boolean circle, boolean showSave, int errorResId) {
        Intent intent = new Intent(activity, BigImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(EXTRA_POSITION, currPosition);
        intent.putExtra(EXTRA_CIRCLE, circle);
        intent.putExtra(EXTRA_SHOW_SAVE, showSave);
        intent.putExtra(EXTRA_ERROR_RES_ID, errorResId);
        activity.startActivity(intent);
    }

    /**
     * Multi-image launch with square images and the default error drawable.
     */
    public static void launch(Activity activity, List<String> imgUrls, int currPosition, boolean showSave) {
        launch(activity, imgUrls, currPosition, false, showSave, 0);
    }

    /**
     * Multi-image launch with saving enabled and defaults for the rest.
     */
    public static void launch(Activity activity, List<String> imgUrls, int currPosition) {
        launch(activity, imgUrls, currPosition, false, true, 0);
    }

    /**
     * The single-URL overloads wrap the URL in a one-element list at position 0, so no guide dots
     * are shown.
     */
    public static void launch(Activity activity, String imgUrl, boolean circle) {
        List<String> imgUrls = new ArrayList<>();
        imgUrls.add(imgUrl);
        launch(activity, imgUrls, 0, circle, true, 0);
    }

    public static void launch(Activity activity, String imgUrl, boolean circle, int errorResId) {
        List<String> imgUrls = new ArrayList<>();
        imgUrls.add(imgUrl);
        launch(activity, imgUrls, 0, circle, true, errorResId);
    }

    public static void launch(Activity activity, String imgUrl, boolean circle, boolean showSave) {
        List<String> imgUrls = new ArrayList<>();
        imgUrls.add(imgUrl);
        launch(activity, imgUrls, 0, circle, showSave, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and consumes the event, so super never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Checks the length before indexing, so an empty result array counts as a denial.
            if (grantResults.length >= 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Saves the photo that was last long-pressed, which showOptionsDialog stored
                // before asking for permission.
                ImageSaver.saveImage(this, currentImage);
            } else {
                // Permission Denied
                ToastUtil.showShort(R.string.write_external_storage_permission_deny);
            }
        }
    }


    /**
     * 添加小圆点
     */
    private void addGuideDots(LinearLayout guideGroup, int currPosition, ArrayList<String> list) {
        // Dots are built only for two or more images; guideViews is cleared first so its indices
        // match the pages from 0.
        if (list != null && list.size() > 1) {
            guideViews.clear();
            for (int i = 0; i < list.size(); i++) {
                View view = new View(this);
                view.setBackgroundResource(R.drawable.selector_guide_bg);
                view.setSelected(i == currPosition);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.gudieview_width),
                        getResources().getDimensionPixelSize(R.dimen.gudieview_heigh));
                // The left margin of 10 is in raw pixels, while the width and height come from
                // dimension resources.
                params.setMargins(10, 0, 0, 0);
                guideGroup.addView(view, params);
                guideViews.add(view);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_image_pager;
    }

    /**
     * An inner class, so it reads the activity's circle, errorResId and showSave and writes
     * currentImage.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> images = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;
        /**
         * Built on the first long press and reused afterwards.
         */
        private AlertDialog optionsDialog;
        private String[] longClickOptions;

        public ImagePagerAdapter(Context appContext) {
            this.context = appContext;
            inflater = LayoutInflater.from(appContext);
            longClickOptions = appContext.getResources().getStringArray(R.array.long_click_pic);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned, which is also what
            // isViewFromObject compares against.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            if (imageLayout != null) {
                PhotoView photoView = imageLayout.findViewById(R.id.image);
                photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float v, float v1) {
                        finish();
                    }
                });
                if (showSave) {
                    photoView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showOptionsDialog(photoView);
                            return true;
                        }
                    });
                }
                // The progress bar is added in code on top of the photo; the cast needs the root
                // of item_pager_image to be a FrameLayout.
                final ProgressBar progressBar = new ProgressBar(context);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                progressBar.setLayoutParams(layoutParams);
                ((FrameLayout) imageLayout).addView(progressBar);
                String url = images.get(position);
                progressBar.setVisibility(View.VISIBLE);
                RequestOptions options;
                // Picks load options with a fallback drawable: with errorResId 0 and circle false,
                // this gives R.drawable.ic_error; a non-zero errorResId is used in either branch.
                if (circle) {
                    options = GlideImageLoader.buildAvatarOptions(errorResId == 0 ? R.mipmap.default_avatar : errorResId);
                } else {
                    options = GlideImageLoader.buildPlaceholderOptions(errorResId == 0 ? R.drawable.ic_error : errorResId);
                }
                // Both callbacks hide the spinner, so it goes away whether the load succeeds or
                // fails.
                GlideImageLoader.loadWithOptionsAndListener(activity, photoView,
                        url, options, new GlideImageLoader.LoadListener() {
                            @Override
                            public void onFailed() {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onReady() {
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                view.addView(imageLayout, 0);
            }
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Neither method keeps anything between instances, so pages are rebuilt from the Intent
         * extras.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Keeps the given list itself rather than a copy; null is ignored, so images is never null
         * after this call.
         */
        public void setImages(List<String> list) {
            if (list != null) {
                this.images = list;
            }
        }

        private void showOptionsDialog(PhotoView imageView) {
            // Updated before the reused dialog is shown, so choosing save acts on the page just
            // long-pressed.
            currentImage = imageView;
            if (optionsDialog == null) {
                optionsDialog = DialogHelp.getSelectDialog(activity, longClickOptions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the first option does anything here; other indices are ignored.
                        if (i == 0) {
                            saveImage();
                        }
                    }
                }).setNegativeButton(R.string.cancel, null).create();
                // Turns off closing by an outside touch, so the dialog closes through an item or
                // Cancel.
                optionsDialog.setCanceledOnTouchOutside(false);
            }
            optionsDialog.show();
        }

        private void saveImage() {
            // Without the permission, asks for it; the save then continues in
            // onRequestPermissionsResult under permissionRequestCode.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(BigImagePagerActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            } else {
                ImageSaver.saveImage(context, currentImage);
            }
        }
    }
}
