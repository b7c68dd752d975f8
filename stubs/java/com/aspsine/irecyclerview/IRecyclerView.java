// Stand-in for the unserved aspsine IRecyclerView fork: a RecyclerView that shows the set adapter
// between a pull-to-refresh header row and a load-more footer row (joined with a ConcatAdapter),
// calls e_2 when a refresh starts and c_2 when the list comes to rest at its end.
package com.aspsine.irecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.widget.LoadMoreFooterView;

public class IRecyclerView extends RecyclerView {

    private final FrameLayout refreshHeader;
    private final LoadMoreFooterView loadMoreFooter;
    private final ExtraRowAdapter headerAdapter;
    private final ExtraRowAdapter footerAdapter;
    private final int refreshHeight;
    private e_2 onRefreshListener;
    private c_2 onLoadMoreListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean pulling;
    private float lastY;
    private ValueAnimator headerAnimator;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        refreshHeader = new FrameLayout(context);
        refreshHeader.setLayoutParams(fullSpanParams(0));
        int progressSize = refreshHeight / 2;
        refreshHeader.addView(new ProgressBar(context),
                new FrameLayout.LayoutParams(progressSize, progressSize, Gravity.CENTER));
        loadMoreFooter = new LoadMoreFooterView(context);
        loadMoreFooter.setLayoutParams(fullSpanParams(ViewGroup.LayoutParams.WRAP_CONTENT));
        headerAdapter = new ExtraRowAdapter(refreshHeader, Integer.MIN_VALUE);
        footerAdapter = new ExtraRowAdapter(loadMoreFooter, Integer.MAX_VALUE);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && onLoadMoreListener != null && !refreshing
                        && getAdapter() != null && getLayoutManager() != null
                        && getLayoutManager().findViewByPosition(getAdapter().getItemCount() - 1) != null) {
                    onLoadMoreListener.a(loadMoreFooter);
                }
            }
        });
    }

    private static LayoutParams fullSpanParams(int height) {
        StaggeredGridLayoutManager.LayoutParams lp =
                new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        lp.setFullSpan(true);
        return lp;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // view types pass through, so holder.getItemViewType() is the adapter's own type
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build();
        // Wraps the adapter in only two extra rows, the refresh header before it and the load-more
        // footer after it, so adapter item n sits at position n + 1. aspsine's IRecyclerView wraps
        // it in four rows (refresh header, header container, footer container, load-more footer),
        // so its items start at position 2.
        super.setAdapter(adapter == null ? null : new ConcatAdapter(config, headerAdapter, adapter, footerAdapter));
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup rowLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean extraRow = position == 0 || position == getAdapter().getItemCount() - 1;
                    return extraRow ? grid.getSpanCount() : rowLookup.getSpanSize(position - 1);
                }
            });
        }
        super.setLayoutManager(layout);
    }

    public void setOnRefreshListener(e_2 listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(c_2 listener) {
        onLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** colorRes: a colour resource id. */
    public void setRefreshHeaderContainerBackgroundColor(int colorRes) {
        refreshHeader.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** true opens the header and calls the refresh listener; false closes the header. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing) {
            return;
        }
        if (refreshing) {
            if (refreshEnabled) {
                startRefresh();
            }
        } else {
            this.refreshing = false;
            animateHeader(0);
        }
    }

    /** Whether a refresh is running. */
    public boolean b() {
        return refreshing;
    }

    public LoadMoreFooterView.d_2 getLoadMoreStatus() {
        return loadMoreFooter.getStatus();
    }

    public void setLoadMoreStatus(LoadMoreFooterView.d_2 status) {
        loadMoreFooter.setStatus(status);
    }

    /** Sets the footer status with message as its text. */
    public void a(LoadMoreFooterView.d_2 status, String message) {
        loadMoreFooter.setStatus(status, message);
    }

    /** Scrolls back to the first row. */
    public void d() {
        scrollToPosition(0);
    }

    private void startRefresh() {
        refreshing = true;
        animateHeader(refreshHeight);
        if (onRefreshListener != null) {
            onRefreshListener.a();
        }
    }

    /** Whether the (closed) refresh header row is laid out at the top, i.e. the list is at its start. */
    private boolean headerAtTop() {
        View first = getChildAt(0);
        return first != null && getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    private int headerHeight() {
        return refreshHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = height;
        refreshHeader.setLayoutParams(lp);
    }

    private void animateHeader(int target) {
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        headerAnimator = ValueAnimator.ofInt(headerHeight(), target);
        headerAnimator.setDuration(200);
        headerAnimator.addUpdateListener(animation -> setHeaderHeight((Integer) animation.getAnimatedValue()));
        headerAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshEnabled && !refreshing && pull(e)) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    /** Resizes the header while the list is pulled down at its top; true when the event was used. */
    private boolean pull(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                if (headerAnimator != null) {
                    headerAnimator.cancel();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - lastY;
                lastY = e.getY();
                int height = headerHeight();
                if (height > 0 || (dy > 0 && headerAtTop())) {
                    setHeaderHeight(Math.max(0, height + (int) (dy / 2)));
                    pulling = true;
                    return true;
                }
                if (pulling) {
                    // the header is closed again: the list scrolls from this point on
                    pulling = false;
                    MotionEvent down = MotionEvent.obtain(e);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.onTouchEvent(down);
                    down.recycle();
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (headerHeight() >= refreshHeight) {
                    startRefresh();
                } else if (headerHeight() > 0) {
                    animateHeader(0);
                }
                return false;
            default:
                return false;
        }
    }

    /** One fixed row (the refresh header or the load-more footer). */
    private static class ExtraRowAdapter extends Adapter<ViewHolder> {
        private final View row;
        private final int viewType;

        ExtraRowAdapter(View row, int viewType) {
            this.row = row;
            this.viewType = viewType;
        }

        @Override
        public int getItemViewType(int position) {
            return viewType;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
