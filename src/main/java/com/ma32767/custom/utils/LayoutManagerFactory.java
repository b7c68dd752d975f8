package com.ma32767.custom.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * 功能：创建各种LayoutManager
 */
public class LayoutManagerFactory {
    /**
     * 功能：创建一个 水平LinearLayoutManager
     *
     * @param context Context
     * @return LinearLayoutManager
     */
    public static LinearLayoutManager createHorizontalLayoutManager(Context context) {
        // Items run left to right and are not reversed.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    /**
     * 功能：创建一个 垂直LinearLayoutManager
     *
     * @param context Context
     * @return LinearLayoutManager
     */
    public static LinearLayoutManager createVerticalLayoutManager(Context context) {
        // Defaults to vertical and not reversed.
        return new LinearLayoutManager(context);
    }

    /**
     * 功能：创建一个 垂直 且 Item反转显示LinearLayoutManager
     *
     * @param context Context
     * @return LinearLayoutManager
     */
    public static LinearLayoutManager createReverseLayoutManager(Context context) {
        // reverseLayout true lays items out from the bottom, so item 0 sits at the bottom.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
    }

    /**
     * 功能：创建一个 垂直 瀑布流LayoutManager
     *
     * @return StaggeredGridLayoutManager
     */
    public static StaggeredGridLayoutManager createStaggeredGridLayoutManager2(int column) {
        // column is the span count, here the number of columns.
        return new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * 功能：创建一个 水平 GridLayoutManager
     *
     * @return GridLayoutManager
     */
    public static GridLayoutManager createGridLayoutManager(Context context, int column) {
        // Horizontal, so column sets the number of rows. createGridLayoutManager2 is the vertical
        // one.
        return new GridLayoutManager(context, column, RecyclerView.HORIZONTAL, false);
    }

    /**
     * 功能：创建一个 垂直 GridLayoutManager
     *
     * @return GridLayoutManager
     */
    public static GridLayoutManager createGridLayoutManager2(Context context, int column) {
        return new GridLayoutManager(context, column, RecyclerView.VERTICAL, false);
    }

    /**
     * 功能：创建一个 水平 瀑布流LayoutManager
     *
     * @return StaggeredGridLayoutManager
     */
    public static StaggeredGridLayoutManager createStaggeredGridLayoutManager(int column) {
        // Horizontal, so column sets rows. createStaggeredGridLayoutManager2 is the vertical one.
        return new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.HORIZONTAL);
    }

    /**
     * 功能：创建一个 流式布局LayoutManager
     *
     * @return ChipsLayoutManager
     */
    public static ChipsLayoutManager createChipsLayoutManager(Context context) {
        return ChipsLayoutManager.a(context).a();
    }

    /**
     * 功能：设置RecyclerView 禁止嵌套滑动
     *
     * @param view RecyclerView
     */
    public static void disableNestedScrolling(RecyclerView view) {
        // The list stops taking part in nested scrolling with an enclosing scrolling parent.
        view.setNestedScrollingEnabled(false);
    }
}
