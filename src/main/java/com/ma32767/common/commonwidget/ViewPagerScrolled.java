package com.ma32767.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only from code (setCurrentItem): swipes are ignored, so a page
 * cannot be skipped by hand.
 */
public class ViewPagerScrolled extends ViewPager {

    public ViewPagerScrolled(Context context) {
        super(context);
    }

    public ViewPagerScrolled(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
