// Stand-in for the unserved aspsine IRecyclerView fork (universaladapter): a spacing
// ItemDecoration giving every row the same left, top, right and bottom offsets (px).
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class h_2 extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom;

    public h_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
