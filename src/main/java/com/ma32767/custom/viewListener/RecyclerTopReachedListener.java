/*
 * Calls onTopReached whenever a RecyclerView's scroll state becomes idle with position 0 as the
 * first visible item.
 */
package com.ma32767.custom.viewListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTopReachedListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Requires a LinearLayoutManager or subclass; any other layout manager makes this cast
        // fail.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();

        // 停止滚动且第一项可见时视为到达顶部
        if (newState == RecyclerView.SCROLL_STATE_IDLE && position == 0) {
            onTopReached();
        }
    }

    protected abstract void onTopReached();
}
