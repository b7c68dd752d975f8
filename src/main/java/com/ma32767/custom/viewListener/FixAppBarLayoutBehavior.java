/*
 * An AppBarLayout behavior that ends a non-touch nested scroll once the app bar reaches either
 * end. Both the pre-scroll and post-scroll hooks run the parent logic first, then check the bar's
 * offset. A negative delta at offset 0 (fully expanded), or a positive delta at minus the total
 * scroll range (fully collapsed), stops the target's type-1 nested scroll.
 */
package com.ma32767.custom.viewListener;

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

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        fixFling(dyUnconsumed, child, target, type);
    }

    /**
     * Needed so the behavior can be named in a layout's XML behavior attribute.
     */
    public FixAppBarLayoutBehavior(Context context,
                                   AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        // The pre-scroll hook checks the full dy, while onNestedScroll passes only the unconsumed
        // part.
        fixFling(dy, appBarLayout, target, type);
    }

    private void fixFling(int dy, AppBarLayout appBarLayout, View target, int type) {
        // type 1: non-touch (fling) scroll
        if (type == 1) {
            int offset = getTopAndBottomOffset();
            // With a range of 200: dy of -5 at offset 0, or dy of 5 at offset -200, stops the
            // fling. Any offset between the ends leaves it running.
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == -appBarLayout.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
