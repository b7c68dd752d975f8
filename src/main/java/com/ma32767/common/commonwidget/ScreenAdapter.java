/*
 * Rescales the app's whole UI by overwriting density, scaledDensity and densityDpi in the
 * Application's shared DisplayMetrics. The first adapt call records the device's original values
 * in static fields. Every later call derives its targets from those recorded values, and
 * restoreDensity puts them back. A design DPI can be given directly, or the density can be chosen
 * so that the screen's shorter edge measures 360 dp.
 */
package com.ma32767.common.commonwidget;

import android.app.Application;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 通过修改屏幕像素密度dpi的方式来实现屏幕适配
 */
public class ScreenAdapter {
    /**
     * Zero marks that no original metrics have been recorded yet; the first adapt call fills this
     * and the next two fields.
     */
    public static float baseDensity = 0.0f;
    public static float baseScaledDensity = 0.0f;
    private static int baseSmallestWidth;

    /**
     * 根据设计图尺寸的不同选择不同的 dpi
     * <p>
     * 页面调用适配逻辑：
     * ScreenAdapter.adaptDensityDpi(this，int designDpi);
     * dpi = widthPixels/designWidth*160
     *
     * @param activity  AppCompatActivity
     * @param targetDpi 根据设计图尺寸的不同选择不同的dpi
     */
    public static void adaptDensityDpi(@NonNull AppCompatActivity activity, int targetDpi) {
        DisplayMetrics appDisplayMetrics = activity.getApplication().getResources().getDisplayMetrics();
        // 只在第一次调用的时候记录原始值
        if (0.0f == baseDensity) {
            baseDensity = appDisplayMetrics.density;
            baseScaledDensity = appDisplayMetrics.scaledDensity;
            int widthPixels = appDisplayMetrics.widthPixels;
            int heightPixels = appDisplayMetrics.heightPixels;
            if (widthPixels < heightPixels) {
                baseSmallestWidth = widthPixels;
            } else {
                baseSmallestWidth = heightPixels;
            }
        }
        // Example: targetDpi 480 gives density 3.0, so 1 dp maps to 3 px.
        float targetDensity = targetDpi / 160f;
        // Keeps the user's font scaling ratio: with base 3.0 and base scaled 3.3, the ratio is
        // 1.1, so a target of 2.0 gives a scaled density of 2.2.
        float targetScaledDensity = baseScaledDensity / baseDensity * targetDensity;
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDpi;
    }


    /**
     * 以屏幕最短边为 360dp 修改应用的 dpi
     */
    public static void adaptDensityFor360(@NonNull AppCompatActivity activity) {
        DisplayMetrics appDisplayMetrics = activity.getApplication().getResources().getDisplayMetrics();

        if (0.0f == baseDensity) {
            baseDensity = appDisplayMetrics.density;
            baseScaledDensity = appDisplayMetrics.scaledDensity;
            int widthPixels = appDisplayMetrics.widthPixels;
            int heightPixels = appDisplayMetrics.heightPixels;
            if (widthPixels < heightPixels) {
                baseSmallestWidth = widthPixels;
            } else {
                baseSmallestWidth = heightPixels;
            }
        }
        //取系统小边
        float targetDensity = baseSmallestWidth / 360f;
        float targetScaledDensity = baseScaledDensity / baseDensity * targetDensity;
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        // Derived from the computed density, for example 3.0 * 160 = 480, and truncated to an int.
        appDisplayMetrics.densityDpi = (int) (160 * targetDensity);

    }

    /**
     * 恢复原来屏幕的dpi
     * <p>
     * ScreenAdapter.restoreDensity(this);
     *
     * @param activity AppCompatActivity
     */
    public static void restoreDensity(@NonNull AppCompatActivity activity) {
        // Nothing was recorded, so the metrics were never changed and there is nothing to restore.
        if (0.0f == baseDensity) {
            return;
        }
        DisplayMetrics appDisplayMetrics = activity.getApplication().getResources().getDisplayMetrics();
        appDisplayMetrics.density = baseDensity;
        appDisplayMetrics.scaledDensity = baseScaledDensity;
        // Recomputed from the saved density rather than saved itself, for example 2.75 * 160 =
        // 440.
        appDisplayMetrics.densityDpi = (int) (baseDensity * 160);
    }

    public static void adaptApplication(Application application) {
        adaptApplicationForced(application, false);
    }

    /**
     * Application调用,强制性全应用一个适配方案
     */
    public static void adaptApplicationForced(Application application, boolean force) {
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // With force set, the current metrics replace the recorded originals even if an earlier
        // call had already adapted them, in which case the adapted values become the new base.
        if (force || 0.0f == baseDensity) {
            baseDensity = appDisplayMetrics.density;
            baseScaledDensity = appDisplayMetrics.scaledDensity;
            int widthPixels = appDisplayMetrics.widthPixels;
            int heightPixels = appDisplayMetrics.heightPixels;
            if (widthPixels < heightPixels) {
                baseSmallestWidth = widthPixels;
            } else {
                baseSmallestWidth = heightPixels;
            }
        }
        float targetDensity = baseSmallestWidth / 360f;
        float targetScaledDensity = baseScaledDensity / baseDensity * targetDensity;
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = (int) (160 * targetDensity);
    }



}
