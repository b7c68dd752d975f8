/*
 * Launches the PictureSelector library's camera, gallery and crop screens with fixed settings,
 * from either an Activity or a Fragment, and each sends its result back to the caller under
 * request code 188. The gallery pickers share one PictureParameterStyle that is built on first use
 * and kept in a static field, so its colors and drawables are resolved once, from the first
 * context that asks. When a result comes back, getMediaPath picks the path to use from each
 * returned LocalMedia, based on whether it was cropped or compressed. getOutputDirectory maps a
 * media type to an app-specific external folder.
 */
package com.ma32767.common.pictureSelector;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.ma32767.common.R;
import com.ma32767.common.baseapp.AppConstants;

import java.io.File;
import java.util.List;

public class PictureSelectorUtils {

    /**
     * Shared by all the gallery pickers. It is null until getPictureStyle first runs and is never
     * reset after that.
     */
    private static PictureParameterStyle mPictureParameterStyle;

    /**
     * Opens the camera for a single still photo, which is compressed at AppConstants.countEighty
     * before it is returned.
     */
    public static void takePhotoCamera(Activity activity){
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(PictureImageEngine.createEngine())
                .compress(true)
                .compressQuality(AppConstants.countEighty)
                .forResult(188);
    }

    /**
     * Records one video from the camera. Unlike the photo methods, it sets no compression. The
     * result arrives in the activity's onActivityResult under request code 188.
     */
    public static void recordVideoCamera(Activity activity){
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())
                .loadImageEngine(PictureImageEngine.createEngine())
                .videoQuality(1)
                .forResult(188);
    }

    /**
     * Opens a gallery over both images and videos. The image limits allow from countOne up to
     * countNine items, while both video limits are countOne, and isWithVideoImage(false) keeps the
     * two kinds from being combined. selectList is passed as the current selection, so earlier
     * picks appear already checked when the gallery reopens.
     */
    public static void pickAllMedia(Activity activity, List<LocalMedia> selectList){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .isWeChatStyle(true)
                .setPictureStyle(getPictureStyle(activity))
                .loadImageEngine(PictureImageEngine.createEngine())
                .isWithVideoImage(false)
                .maxSelectNum(AppConstants.countNine)
                .minSelectNum(AppConstants.countOne)
                .maxVideoSelectNum(AppConstants.countOne)
                .minVideoSelectNum(AppConstants.countOne)
                .isOriginalImageControl(true)
                .compress(true)
                .compressQuality(AppConstants.countEighty)
                .selectionMedia(selectList)
                .forResult(188);
    }

    /**
     * Works like pickAllMedia but shows images only, so the video limits and the mixing flag are
     * left out.
     */
    public static void pickImagesWithCompress(Activity activity, List<LocalMedia> selectList){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .setPictureStyle(getPictureStyle(activity))
                .loadImageEngine(PictureImageEngine.createEngine())
                .maxSelectNum(AppConstants.countNine)
                .minSelectNum(AppConstants.countOne)
                .isOriginalImageControl(true)
                .compress(true)
                .compressQuality(AppConstants.countEighty)
                .selectionMedia(selectList)
                .forResult(188);
    }

    /**
     * Picks a single image and then crops it to a square under a circular dimmed overlay, with the
     * frame and grid hidden. No compression is set, so getMediaPath takes the cropped-only branch
     * for the returned item and gives getCutPath().
     */
    public static void launchAvatarCrop(Activity activity){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .setPictureStyle(getPictureStyle(activity))
                .loadImageEngine(PictureImageEngine.createEngine())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(188);
    }

    /**
     * Fragment counterpart of recordVideoCamera; the result goes to the fragment's
     * onActivityResult.
     */
    public static void recordVideoFromFragment(Fragment fragment){
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofVideo())
                .loadImageEngine(PictureImageEngine.createEngine())
                .videoQuality(1)
                .forResult(188);
    }

    /**
     * Fragment counterpart of pickAllMedia. The style comes from fragment.getContext(), so the
     * fragment must be attached if the shared style has not been built yet.
     */
    public static void pickAllMediaFromFragment(Fragment fragment, List<LocalMedia> selectList){
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofAll())
                .isWeChatStyle(true)
                .setPictureStyle(getPictureStyle(fragment.getContext()))
                .loadImageEngine(PictureImageEngine.createEngine())
                .isWithVideoImage(false)
                .maxSelectNum(AppConstants.countNine)
                .minSelectNum(AppConstants.countOne)
                .maxVideoSelectNum(AppConstants.countOne)
                .minVideoSelectNum(AppConstants.countOne)
                .isOriginalImageControl(true)
                .compress(true)
                .compressQuality(AppConstants.countEighty)
                .selectionMedia(selectList)
                .forResult(188);
    }

    /**
     * Fragment counterpart of takePhotoCamera, with the same compression settings.
     */
    public static void takePhotoFromFragment(Fragment fragment){
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(PictureImageEngine.createEngine())
                .compress(true)
                .compressQuality(AppConstants.countEighty)
                .forResult(188);
    }

    /**
     * The first call's context supplies every color. Later calls return that same object, whatever
     * context they pass.
     */
    public static PictureParameterStyle getPictureStyle(Context context){

        if(mPictureParameterStyle == null){
            mPictureParameterStyle =  createPictureStyle(context);
        }

        return mPictureParameterStyle;
    }

    private static PictureParameterStyle createPictureStyle(Context context) {

        // Builds a fresh object on each call; getPictureStyle is what makes this run only once.
        PictureParameterStyle themeStyle = new PictureParameterStyle();

        // 是否改变状态栏字体颜色(黑白切换)
        themeStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        themeStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        themeStyle.isOpenCheckNumStyle = true;

        // 状态栏、标题栏及列表背景色
        themeStyle.pictureStatusBarColor = ContextCompat.getColor(context, R.color.app_color_grey);
        themeStyle.pictureTitleBarBackgroundColor = ContextCompat.getColor(context, R.color.app_color_grey);
        themeStyle.pictureContainerBackgroundColor = ContextCompat.getColor(context, R.color.black);
        // 标题下拉箭头
        themeStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        themeStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹选中圆点样式
        themeStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 标题栏左侧关闭按钮
        themeStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        themeStyle.pictureTitleTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 标题栏右侧取消按钮文字颜色
        themeStyle.pictureCancelTextColor = ContextCompat.getColor(context, R.color.picture_color_53575e);
        // 标题栏右侧文字颜色
        themeStyle.pictureRightDefaultTextColor = ContextCompat.getColor(context, R.color.picture_color_53575e);
        themeStyle.pictureRightSelectedTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 发送按钮背景
        themeStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        themeStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 勾选框样式
        themeStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册列表标题栏背景样式
        themeStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 相册列表勾选框样式
        themeStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        themeStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部栏背景色
        themeStyle.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_grey);

        // 已选数量圆点背景样式
        themeStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览文字颜色
        themeStyle.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 未选中时预览文字颜色
        themeStyle.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        // These text colors match the complete and uncomplete send-button backgrounds set above.
        themeStyle.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        themeStyle.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        themeStyle.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_half_grey);

        // 外部预览界面删除按钮样式
        themeStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // Checkbox drawable and label color for the original-image toggle, which the pickers turn
        // on with isOriginalImageControl(true).
        themeStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        themeStyle.pictureOriginalFontColor = ContextCompat.getColor(context, R.color.white);
        themeStyle.pictureExternalPreviewGonePreviewDelete = false;

        // The navigation bar uses the same grey as the status and title bars.
        themeStyle.pictureNavBarColor = ContextCompat.getColor(context, R.color.app_color_grey);

        return themeStyle;

    }

    /**
     * Compression wins over cropping. An item that was only cropped gives getCutPath(), any
     * compressed item gives getCompressPath(), and an untouched item gives getPath(). For example,
     * an avatar from launchAvatarCrop is cropped but not compressed, so it yields the cut path. A
     * photo from takePhotoCamera is compressed, so it yields the compress path.
     */
    public static String getMediaPath(LocalMedia media){
        String cutPath = null;
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            cutPath = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            cutPath = media.getCompressPath();
        } else {
            // 原图
            cutPath = media.getPath();
            if(cutPath.startsWith("content://")){
                cutPath = media.getAndroidQToPath();
            }
        }

        return cutPath;
    }

    /**
     * Maps a PictureConfig media type to the app-specific external files folder: video goes to
     * Movies, audio to Music, and every other value, images included, to Pictures. The result is
     * null when external storage is not available.
     */
    public static File getOutputDirectory(Context context, int type) {
        File result = null;

        switch(type){
            // The default case is listed first but still only catches values that the cases below
            // don't match. Its break keeps it from falling through into the video case.
            default:{
                result = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                break;
            }
            case PictureConfig.TYPE_VIDEO:{
                result = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                break;
            }
            case PictureConfig.TYPE_AUDIO:{
                result = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                break;
            }
        }

        return result;
    }
}
