/*
 * Loads paged list data into an IRecyclerView adapter through a request that each subclass builds
 * in createRequest. The public entry points reset paging state on the adapter's page bean, adjust
 * the cache flags and call requestPage. That method cancels the previous subscription and
 * subscribes again through a ProgressSubscriber. On success it either replaces or appends items,
 * then picks the load-more footer state from the page size. The forceRefresh flag applies to one
 * request only: requestPage copies it into refreshing and clears it.
 */
package com.ma32767.custom.viewListener;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.RxManager;
import com.ma32767.common.rx.SchedulerTransformers;
import com.scwang.smartrefresh.layout.b.h_2;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

/**
 * 列表加载器
 */

public abstract class ListLoader<T> implements com.aspsine.irecyclerview.e_2, com.aspsine.irecyclerview.c_2 {
    /**
     * Holds the items and a page bean that keeps paging values between requests.
     */
    private a adapter;

    /**
     * The in-flight request. The next requestPage unsubscribes it before replacing it.
     */
    private Subscription loadSubscription;

    private IRecyclerView recyclerView;
    private RxManager subscriptions;
    private Context context;

    /**
     * A response with at least this many rows is treated as a full page. The shorter constructors
     * use 10.
     */
    private int pageSize;
    /**
     * Cleared when a short page ends the list, or when loadMore finds nothing to fetch. This keeps
     * the delayed footer hiding to a single run.
     */
    private boolean hasMore = true;
    /**
     * Passed to the ProgressSubscriber of the next request only, then reset to false.
     */
    private boolean forceRefresh;
    private boolean ignoreCache;
    /**
     * Set by a() and cleared when a first-page result or error arrives. Callers read it through
     * isLoadingMore.
     */
    private boolean loadingMore;
    /**
     * The forceRefresh value of the last request. It decides whether the next cancel also
     * dismisses progress UI.
     */
    private boolean refreshing;
    private h_2 refreshHeader;


    public ListLoader(a adapter, IRecyclerView recyclerView, RxManager subscriptions, Context context) {
        // Defaults: pageSize 10, with forceRefresh and ignoreCache both true.
        this(adapter, recyclerView, subscriptions, context, 10, true, true);
    }

    public ListLoader(a adapter, IRecyclerView recyclerView, RxManager subscriptions, Context context, boolean forceRefresh) {
        this(adapter, recyclerView, subscriptions, context, 10, forceRefresh, true);
    }

    public ListLoader(a adapter, IRecyclerView recyclerView, RxManager subscriptions, Context context, boolean forceRefresh, boolean ignoreCache) {
        this(adapter, recyclerView, subscriptions, context, 10, forceRefresh, ignoreCache);
    }

    public ListLoader(a adapter, IRecyclerView recyclerView, RxManager subscriptions, Context context, int pageSize, boolean forceRefresh, boolean ignoreCache) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.subscriptions = subscriptions;
        this.context = context;
        this.pageSize = pageSize;
        this.forceRefresh = forceRefresh;
        this.ignoreCache = ignoreCache;
    }

    protected abstract Observable<CommonListResult<T>> createRequest();

    //对外提供的方法----------------------------------------------------------------------------
    //开始刷新
    public void refresh() {
        // Resets the page bean with b(true) and a null integer. The footer is hidden and the
        // current cache flags are left as they are.
        adapter.getPageBean().b(true);
        adapter.getPageBean().a((Integer) null);
        hideLoadMore();
        requestPage();
    }

    //加载关键字
    public void loadKeyword(String keyword) {
        // Like refresh, but also stores the keyword and forces a refresh with ignoreCache set to
        // false.
        adapter.getPageBean().b(true);
        adapter.getPageBean().a((Integer) null);
        adapter.getPageBean().a(keyword);
        hideLoadMore();
        forceRefresh = true;
        ignoreCache = false;
        requestPage();
    }

    public void loadKeywordWith(String keyword, boolean forceRefresh) {
        // Unlike loadKeyword, this leaves the footer visible and takes forceRefresh from the
        // caller.
        adapter.getPageBean().b(true);
        adapter.getPageBean().a((Integer) null);
        adapter.getPageBean().a(keyword);
        this.forceRefresh = forceRefresh;
        ignoreCache = false;
        requestPage();
    }

    //重新加载
    public void loadFresh(boolean forceRefresh) {
        // The same reset as refresh, without hiding the footer and without changing the keyword.
        adapter.getPageBean().b(true);
        adapter.getPageBean().a((Integer) null);
        this.forceRefresh = forceRefresh;
        ignoreCache = false;
        requestPage();
    }

    public void scrollToTop() {
        recyclerView.d();
    }

    public void refreshWith(boolean ignoreCache, boolean forceRefresh) {
        adapter.getPageBean().b(true);
        adapter.getPageBean().a((Integer) null);
        hideLoadMore();
        this.forceRefresh = forceRefresh;
        this.ignoreCache = ignoreCache;
        requestPage();
    }

        public void setRefreshHeader(h_2 refreshHeader) {
        this.refreshHeader = refreshHeader;
    }

    /**
     * Calls l() on the header only when succ is false and a header has been set.
     */
    private void finishHeader(boolean succ) {
        if (!succ && refreshHeader != null) {
            refreshHeader.l();
        }

    }

    public interface OnLoadedListener {
        void onLoaded();
    }

    private OnLoadedListener loadListener;

    public void setLoadListener(OnLoadedListener loadListener) {
        this.loadListener = loadListener;
    }

    private void requestPage() {
        // Dismisses progress UI only when the previous request was a forced one.
        if (refreshing) {
            subscriptions.unsubscribeAndDismiss(loadSubscription);
        } else {
            subscriptions.unsubscribe(loadSubscription);
        }
        loadSubscription = createRequest()
                .compose(SchedulerTransformers.computationToMainThread())
                .subscribe(new ProgressSubscriber<CommonListResult<T>>(ignoreCache, forceRefresh, context) {

                    @Override
                    protected void onSuccess(CommonListResult<T> res) {
                        // The min_id of every response is stored, whether the page was replaced or
                        // appended.
                        adapter.getPageBean().a(res.getMin_id());
                        // When the page bean's h() is true, the items are replaced, refreshing
                        // ends and the listener is told. Otherwise the rows are appended.
                        if (adapter.getPageBean().h()) {
                            recyclerView.setRefreshing(false);
                            finishHeader(false);
                            adapter.replaceAll(res.getList());
                            loadingMore = false;
                            if (loadListener != null) loadListener.onLoaded();
                        } else {
                            adapter.addAll(res.getList());
                        }
                        // Example with pageSize 10. A 10-row page leaves more pages and hides the
                        // footer. An empty adapter shows NO_DATA. An adapter holding 6 shows
                        // THE_END and hides it after 2 s. A 0-row page after 12 rows does the
                        // same. A 4-row page after 12 rows keeps hasMore true and shows THE_END
                        // after 500 ms.
                        if (res.getList().size() >= pageSize) {
                            adapter.getPageBean().a(true);
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.GONE);
                        } else {
                            if (adapter.getSize() == 0) {
                                adapter.getPageBean().a(false);
                                hasMore = false;
                                recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.NO_DATA);
                            } else if (adapter.getSize() < pageSize) {
                                        adapter.getPageBean().a(false);
                                        hasMore = false;
                                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.THE_END);
                                        subscriptions.addSubscription(Observable.timer(2000, TimeUnit.MILLISECONDS)
                                                .compose(SchedulerTransformers.computationToMainThread())
                                                .subscribe(new Action1<Object>() {
                                                    @Override
                                                    public void call(Object o) {
                                                        hideLoadMore();
                                                    }
                                                }));
                            } else if (res.getList().size() == 0) {
                                adapter.getPageBean().a(false);
                                hasMore = false;
                                recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.THE_END);
                                subscriptions.addSubscription(Observable.timer(2000, TimeUnit.MILLISECONDS)
                                        .compose(SchedulerTransformers.computationToMainThread())
                                        .subscribe(new Action1<Object>() {
                                            @Override
                                            public void call(Object o) {
                                                hideLoadMore();
                                            }
                                        }));
                            } else {
                                adapter.getPageBean().a(false);
                                hasMore = true;
                                subscriptions.addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS)
                                        .compose(SchedulerTransformers.computationToMainThread())
                                        .subscribe(new Action1<Object>() {
                                            @Override
                                            public void call(Object o) {
                                                recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.THE_END);
                                            }
                                        }));
                            }

                        }

                    }

                    // Acts as the failure path. The toast is skipped while recyclerView.b() is
                    // true. For a first page it ends refreshing. It always puts msg on an ERROR
                    // footer and calls a(true) on the page bean, the same call a full page makes.
                    @Override
                    protected void showToastWithImage(String result, String msg, String pic) {
                        if (!recyclerView.b())
                            super.showToastWithImage(result, msg, pic);
                        if (adapter.getPageBean().h()) {
                            recyclerView.setRefreshing(false);
                            finishHeader(false);
                            loadingMore = false;
                        }
                        recyclerView.a(LoadMoreFooterView.d_2.ERROR, msg);
                        adapter.getPageBean().a(true);
                    }
                });
        subscriptions.addSubscription(loadSubscription);
        // Must run after subscribe, so this request still used the flag before it was cleared.
        refreshing = this.forceRefresh;
        forceRefresh = false;


    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void a(View loadMoreView) {
        loadMore();
    }

    public void loadMore() {
        // When g() is true, the page bean's flags are cleared before LOADING is shown and the
        // request is sent. Otherwise, if the footer is not already loading, the footer is hidden
        // after 2 s, once per hasMore.
        if (adapter.getPageBean().g()) {
            adapter.getPageBean().a(false);
            adapter.getPageBean().b(false);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.LOADING);
            requestPage();
        } else if (recyclerView.getLoadMoreStatus() != LoadMoreFooterView.d_2.LOADING && hasMore) {
            LogUtils.logi("gone");
            hasMore = false;

            subscriptions.addSubscription(Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .compose(SchedulerTransformers.computationToMainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            hideLoadMore();
                        }
                    }));
        }
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void hideLoadMore() {
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.GONE);
    }

    @Override
    public void a() {
        // Marked before refresh so isLoadingMore reports true until the first page settles.
        loadingMore = true;
        refresh();
    }
}
