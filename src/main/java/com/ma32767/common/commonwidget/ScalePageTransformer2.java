/*
 * Scales ViewPager pages by their distance from the centre, down to a floor of 0.85, and applies
 * the same scale to X and Y in every position branch.
 */
package com.ma32767.common.commonwidget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 *  放大缩小的 ViewPager 切换效果
 */
 public class ScalePageTransformer2 implements ViewPager.PageTransformer {

    /**
     * Example: position 0.1 gives max(0.85, 0.9) = 0.9, and position 0.5 or beyond gives 0.85.
     */
    private static final float MIN_SCALE = 0.85F;

    @Override
    public void transformPage(View view, float position) {
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        if (position < -1) {
            // 不在屏幕内
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else if (position < 0) {
            // 从中间(0) -> 隐藏左边(-1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else if (position >= 0 && position < 1) {
            //  从中间(0) -> 显示右边(1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else if (position >= 1) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }

}
