/*
 * Extends AppBarLayout's behavior: after the normal nested-scroll handling, it ends a fling-driven
 * (non-touch) nested scroll once the app bar reaches its fully expanded or fully collapsed edge in
 * the direction of travel. Both nested-scroll callbacks send their vertical delta into one shared
 * edge check.
 */
package com.ma32767.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Passes only the unconsumed delta, so the check sees the scroll left over after the
        // normal handling.
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollAtEdge(dy, child, target, type);
    }

    /**
     * Stops a non-touch (fling) nested scroll once the app bar is fully expanded or fully collapsed.
     */
    private void stopNestedScrollAtEdge(int dy, AppBarLayout child, View target, int type) {
        // A type of 1 is ViewCompat.TYPE_NON_TOUCH, so touch scrolls (type 0) are never stopped.
        if (type == 1) {
            int nowOffset = getTopAndBottomOffset();
            // An offset of 0 means fully expanded, and minus the scroll range means fully
            // collapsed. For example, with a range of 200: dy of +5 at offset -200 stops the
            // scroll, and dy of -5 at offset 0 also stops it.
            if ((dy < 0 && nowOffset == 0) || (dy > 0 && nowOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);   //stop nested scroll
            }
        }
    }

}
