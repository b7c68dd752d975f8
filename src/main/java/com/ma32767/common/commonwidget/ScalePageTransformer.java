/*
 * Scales and fades ViewPager pages according to their distance from the centre. The centred page
 * (position 0) is drawn at scale 1 and alpha 1. Pages one width away or further are drawn at 0.85
 * and 0.6. Pages in between change linearly.
 */
package com.ma32767.common.commonwidget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private final float minScale = 0.85f;
    private final float minAlpha = 0.6f;
    private final float maxScale = 1f;
    private final float maxAlpha = 1f;

    /**
     * These come to 0.15 and 0.4, the amounts added back as a page moves to the centre.
     */
    private float scaleRange = maxScale - minScale;
    private float alphaRange = maxAlpha - minAlpha;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setAlpha(minAlpha);

        } else if (position <= 0) { //[-1,0]

            // Example: position -0.5 gives scale 0.85 + 0.15 × 0.5 = 0.925 and alpha 0.6 + 0.4 ×
            // 0.5 = 0.8.
            float scale = minScale + scaleRange * (position + 1);//1->0.85
            float alpha = minAlpha + alphaRange * (position + 1);//1->0.6
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(alpha);

        } else if (position <= 1) { // (0,1]

            // Mirrors the left branch: both work out to min + range × (1 − |position|), so
            // position 0.5 also gives 0.925 and 0.8.
            float scale = minScale + scaleRange * (1 - position);//0.85->1
            float alpha = minAlpha + alphaRange * (1 - position);//0.6->1
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(alpha);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setAlpha(minAlpha);
        }
    }

}
