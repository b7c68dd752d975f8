/*
 * Colors the status bar, makes it transparent, or lets content draw under the system bars. Version
 * checks pick the mechanism. From Lollipop on, the code uses the window's status bar color and
 * flags. On KitKat it uses a translucent status bar plus a colored View inserted at index 0 of the
 * decor view. That View pushes the content down by a top margin. A Boolean true tag on the decor
 * view records that the View was inserted, and setStatusBarColor and setStatusBarTransparent read
 * and reset the tag so the View is added and removed only once.
 */
package com.ma32767.common.commonwidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.ma32767.common.R;

public class StatusBarUtils {
    /**
     * Blend amount on a 0 to 255 scale passed to blendColorWithAlpha; 112 darkens each channel to
     * about 56 percent.
     */
    public static final int DEFAULT_ALPHA = 112;
    private static final int TRANSPARENT_COLOR;

    static {
        // Black with zero alpha; blendColorWithAlpha reads only its RGB channels.
        TRANSPARENT_COLOR = Color.parseColor("#00000000");
    }
    /**
     * 设置系统栏的颜色
     */
    public static void setStatusBarColorAlpha(Activity activity, int color, int statusBarAlpha) {
        setStatusBarColor(activity, blendColorWithAlpha(color, statusBarAlpha));
    }


    /**
     * 设置布局内容全屏显示，需要根据需求，实现内容显示在系统栏下面
     */
    public static void setLayoutHideNavigation(Activity activity) {
        // Below Android 6.0 this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    /**
     * 深色状态栏：浅色App背景下，状态栏文字变深色 6.0 以上
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setLightStatusBar(Activity activity) {
        // Replaces the whole system UI visibility value, so any other flags set earlier on the
        // decor view are cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
    }


    public static void makeStatusBarTransparent(Activity activity) {
        setStatusBarTransparent(activity, false);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        ViewGroup decor = activity.findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lollipop and above color the bar directly, which needs the translucent flag
                // cleared and the system bar backgrounds flag set.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);

                // Fitting system windows pads the root content view so it starts below the now
                // opaque status bar.
                View mContentChild = decor.getChildAt(0);
                if (mContentChild != null) {
                    ViewCompat.setFitsSystemWindows(mContentChild, true);
                }
            } else {
                //获取根布局
                ViewGroup mContentView = (ViewGroup) window.getDecorView();
                // The true tag means a colored status bar View already sits at index 0 of the
                // decor view, so only its color changes and no second View is added.
                if (mContentView.getTag() != null
                        && mContentView.getTag() instanceof Boolean
                        && (Boolean) mContentView.getTag()) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    View mStatusBarView = mContentView.getChildAt(0);
                    if (mStatusBarView != null) {
                        mStatusBarView.setBackgroundColor(color);
                    }
                } else {
                    //状态栏view加入到根布局中
                    int statusBarHeight = getStatusBarHeight(activity);
                    View mContentChild = decor.getChildAt(0);
                    if (mContentChild != null) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        ViewCompat.setFitsSystemWindows(mContentChild, false);

                        // Assumes the content view has FrameLayout params; the margin grows by the
                        // bar height so the content is not hidden under the inserted View.
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentChild.getLayoutParams();
                        lp.topMargin += statusBarHeight;
                        mContentChild.setLayoutParams(lp);
                        //状态栏view
                        View statusBarView = new View(activity);
                        // Width -1 is MATCH_PARENT, and the height is the system status bar
                        // height.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, statusBarHeight);
                        params.gravity = Gravity.TOP;
                        statusBarView.setLayoutParams(params);
                        statusBarView.setBackgroundColor(color);
                        mContentView.addView(statusBarView, 0);
                        // Marks the decor view so later calls recolor this View instead of
                        // inserting another.
                        mContentView.setTag(true);
                    }
                }
            }
        }
    }

    /**
     * 设置状态栏透明
     *
     * @param fullScreen 是否全屏
     */
    public static void setStatusBarTransparent(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        ViewGroup decor = activity.findViewById(android.R.id.content);
        // Content is allowed under the status bar on every version, even below KitKat, where the
        // method stops right after this step.
        View mContentChild = decor.getChildAt(0);
        if (mContentChild != null) {
            ViewCompat.setFitsSystemWindows(mContentChild, false);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Full screen lays content under a fully transparent bar; otherwise the bar gets the
            // blended color, which for transparent black with alpha 112 works out to opaque black,
            // 0xFF000000.
            if (fullScreen) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.setStatusBarColor(blendColorWithAlpha(TRANSPARENT_COLOR, DEFAULT_ALPHA));
            }
            if (mContentChild != null) {
                // Asks for insets again so the fitsSystemWindows change made above takes effect on
                // the existing layout.
                ViewCompat.requestApplyInsets(mContentChild);
            }
        } else {
            ViewGroup mContentView = (ViewGroup) window.getDecorView();
            if (mContentView.getTag() != null
                    && mContentView.getTag() instanceof Boolean
                    && (Boolean) mContentView.getTag()) {
                // Undoes the KitKat insertion: removes the colored View at index 0 and takes back
                // the top margin only if it is at least the bar height.
                mContentView.removeView(mContentView.getChildAt(0));
                View _mContentChild = decor.getChildAt(0);
                if (_mContentChild != null) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) _mContentChild.getLayoutParams();
                    if (lp != null && lp.topMargin >= statusBarHeight) {
                        lp.topMargin -= statusBarHeight;
                        _mContentChild.setLayoutParams(lp);
                    }
                }
                mContentView.setTag(false);
            }
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Reads the platform dimension by name; if it is not found the id is 0 and the height
        // stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return statusBarHeight;
    }


    private static int blendColorWithAlpha(int color, int alpha) {
        // Scales each RGB channel by 1 - alpha/255 and rounds, ignoring the input alpha; the
        // result is always opaque. Example: white with alpha 112 gives 255 * 143/255 = 143, so
        // 0xFF8F8F8F.
        float a = 1 - alpha / (float) 255;
        float r = ((color >> 16) & 0xff) * a;
        float g = ((color >> 8) & 0xff) * a;
        float b = ((color >> 0) & 0xff) * a;

        return 0xff << 24 | (int) (r + .5) << 16 | (int) (g + .5) << 8 | (int) (b + .5);
    }

    /**
     * 按系统版本设置状态栏：6.0 以上白色背景加深色文字，否则深灰色
     *
     * @param activity Activity
     */
    public static void setStatusBarColorFromTheme(Activity activity) {
        // Only KitKat and above change anything; the dark-text white bar needs 6.0, so older
        // versions get the deep gray color instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.white));
                StatusBarUtils.setLightStatusBar(activity);
            } else {
                StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.gray_deep));
            }
        }
    }

}
