// Stand-in for the unserved aspsine IRecyclerView fork (universaladapter): DividerItemDecoration,
// a drawable drawn below each row and, in a grid, right of each cell (not after the last
// row or the last column).
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives each cell a right gap of the drawable's width unless it ends a span row, and a bottom gap
 * of its height unless it is in the last row, and onDraw paints the drawable into those gaps; with
 * 7 items in 3 spans, positions 2 and 5 get no right gap and position 6 no bottom gap.
 */
public class b extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public b(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int lastRowSize = count % spanCount == 0 ? spanCount : count % spanCount;
        boolean lastColumn = (position + 1) % spanCount == 0;
        boolean lastRow = position >= count - lastRowSize;
        outRect.set(0, 0, lastColumn ? 0 : Math.max(0, divider.getIntrinsicWidth()),
                lastRow ? 0 : Math.max(0, divider.getIntrinsicHeight()));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            if (offsets.bottom > 0) {
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + offsets.right, child.getBottom() + offsets.bottom);
                divider.draw(c);
            }
            if (offsets.right > 0) {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom());
                divider.draw(c);
            }
        }
    }
}
