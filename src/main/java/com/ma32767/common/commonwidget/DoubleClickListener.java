package com.ma32767.common.commonwidget;

import android.view.View;

/**
 * 双击响应的View点击Listener
 */
public abstract class DoubleClickListener implements View.OnClickListener {
    private int clickCount = 0;
    private long firstClickTime = 0;
    private long secondClickTime = 0;

    /**
     * 1秒内连续点击2次才触发onDoubleClick事件
     */
    @Override
    public void onClick(View v) {
        // Clicks are taken in pairs; a failed pair keeps its second click as the next first. For clicks at
        // 0, 1500 and 1800 ms, the first pair fails and 1500 starts a new pair.
        clickCount++;
        switch (clickCount) {
            case 1:
                firstClickTime = System.currentTimeMillis();
                break;
            case 2:
                secondClickTime = System.currentTimeMillis();
                if(secondClickTime - firstClickTime < 1000) {
                    onDoubleClick(v);
                    clickCount = 0;
                    firstClickTime = 0;
                } else {
                    clickCount = 1;
                    firstClickTime = secondClickTime;
                }
                secondClickTime = 0;
                break;
            default:
                break;
        }
    }

    protected abstract void onDoubleClick(View v);

}
