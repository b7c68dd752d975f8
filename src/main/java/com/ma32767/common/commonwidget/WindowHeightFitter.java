/*
 * attach registers a global-layout listener on the view and keeps no other reference to the
 * fitter; the listener holds it. Each layout pass compares the visible bottom with the last value
 * applied, and only a change updates the height and requests a new layout.
 */
package com.ma32767.common.commonwidget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 每次布局变化时（如软键盘弹出或收起），把 view 的高度设为窗口可见区域的底部位置。
 */
public class WindowHeightFitter {

    /**
     * Starts at 0, so the first layout applies the height unless the visible bottom is 0.
     */
    private int lastHeight;
    private View view;
    private ViewGroup.LayoutParams layoutParams;

    private WindowHeightFitter(View view) {
        if (view != null) {
            this.view = view;
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adjustHeight();
                }
            });
            // adjustHeight changes this stored LayoutParams object in place. A null view makes
            // attach do nothing.
            this.layoutParams = this.view.getLayoutParams();
        }
    }

    private void adjustHeight() {
        int visableBottom = getVisibleBottom();
        if (visableBottom != lastHeight) {
            layoutParams.height = visableBottom;
            view.requestLayout();
            lastHeight = visableBottom;
        }
    }

    public static void attach(View view) {
        new WindowHeightFitter(view);
    }

    public static void attach(Activity activity) {
        // Fits the Activity's content frame, the parent of the view set with setContentView.
        new WindowHeightFitter(activity.findViewById(android.R.id.content));
    }

    private int getVisibleBottom() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        // This is the bottom edge of the window area left visible; it moves up when the soft
        // keyboard covers part of the screen.
        return r.bottom;
    }

}
