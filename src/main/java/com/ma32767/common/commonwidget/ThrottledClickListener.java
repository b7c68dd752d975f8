/*
 * Calls onThrottledClick only when more than CLICK_INTERVAL milliseconds have passed since the
 * last click it let through; it drops any other clicks.
 */
package com.ma32767.common.commonwidget;

import android.view.View;

import java.util.Calendar;

/**
 * 节流防抖点击Listener
 * 使用的时候只需要重写 onThrottledClick() 方法即可
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    // 两次点击的最小间距
    public final static int CLICK_INTERVAL = 1000;
    // 上次点击的时间
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        // 获取当前时间
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // 1s
        if ((currentTime - lastClickTime) > CLICK_INTERVAL) {
            // Only accepted clicks move the timestamp: with clicks at 0, 600 and 1200 ms, 600 is
            // dropped and 1200 passes.
            lastClickTime = currentTime;
            onThrottledClick(view);
        }
    }

    protected abstract void onThrottledClick(View view);
}
