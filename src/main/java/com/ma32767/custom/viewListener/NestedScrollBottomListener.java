/*
 * Calls onBottomReached on a NestedScrollView scroll when scrollY exactly equals the first child's
 * measured height minus the view's own, its largest offset.
 */
package com.ma32767.custom.viewListener;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollBottomListener implements NestedScrollView.OnScrollChangeListener {
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //滚动到底部
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            onBottomReached();
        }
    }

    protected abstract void onBottomReached();
}
