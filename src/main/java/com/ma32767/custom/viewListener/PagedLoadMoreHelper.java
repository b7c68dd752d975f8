/*
 * Loads a paged list into an IRecyclerView through the Observable that a subclass returns from
 * createRequest. Pull refresh via a(), load more via a(View) and the public reload, refresh and
 * keyword methods adjust the adapter's page bean, then call loadData, which cancels the previous
 * request and subscribes a new one. Each request sets the page bean's c to false on start and true
 * on success. A success replaces or appends rows depending on getPageBean().h(), then picks the
 * footer state from the response length and the adapter total against pageSize. The current
 * subscription, the one-shot showLoading flag and canLoadMore persist between calls.
 */
package com.ma32767.custom.viewListener;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;
import com.ma32767.common.rx.SchedulerTransformers;
import com.scwang.smartrefresh.layout.b.h_2;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * [描述RecyclerView加载更多的帮助类，封装了加载数据，下拉刷新，加载更多等操作，方便Activity调用] <br/>
 */
@SuppressWarnings("unchecked")
public abstract class PagedLoadMoreHelper<T> implements com.aspsine.irecyclerview.e_2, com.aspsine.irecyclerview.c_2 {
    /**
     * Null until the first replacing success or the first error; afterwards replaced by each
     * replacing response list and appended to by later pages.
     */
    private List<T> items;
    /**
     * Starts true; cleared when a response ends paging or by loadMore's delayed-hide branch, and
     * set true again only by onSuccess's final branch.
     */
    private boolean canLoadMore = true;
    private a adapter;
    /**
     * Length of a full page; the shorter constructors pass 10.
     */
    private int pageSize;
    private RxManager requestManager;
    private IRecyclerView recyclerView;
    private Context context;
    private h_2 refreshLayout;
    /**
     * Holds the previous request's showLoading, deciding whether loadData cancels it with
     * unsubscribeAndDismiss or plain unsubscribe.
     */
    private boolean wasReload;
    /**
     * One-shot: loadData resets it to false after subscribing.
     */
    private boolean showLoading;
    /**
     * Never reset by loadData; keyword methods and reloadWithLoading turn it off, and only refresh
     * can turn it back on.
     */
    private boolean showDialog;
    /**
     * Set by pull refresh and cleared only by a successful replacing response, so it survives a
     * failed refresh.
     */
    private boolean pendingRefresh;
    private PageLoadedListener listener;

    /**
     * The one request tracked here; replaced, after cancelling, on every loadData.
     */
    private Subscription subscription;

    /**
     * Stores its arguments without starting any request.
     */
    public PagedLoadMoreHelper(a adapter, IRecyclerView iRecyclerView, RxManager requestManager, Context context, int pageSize, boolean showLoading, boolean showDialog){
        this.adapter = adapter;
        this.recyclerView = iRecyclerView;
        this.requestManager = requestManager;
        this.context = context;
        this.pageSize = pageSize;
        this.showLoading = showLoading;
        this.showDialog = showDialog;
    }

    /**
     * Defaults: pageSize 10, with showLoading and showDialog both on.
     */
    public PagedLoadMoreHelper(a adapter, IRecyclerView iRecyclerView, RxManager requestManager, Context context){
        this(adapter, iRecyclerView, requestManager, context, 10, true, true);
    }

    public PagedLoadMoreHelper(a adapter, IRecyclerView iRecyclerView, RxManager requestManager, Context context, boolean showLoading){
        this(adapter, iRecyclerView, requestManager, context, 10, showLoading, true);
    }

    public PagedLoadMoreHelper(a adapter, IRecyclerView iRecyclerView, RxManager requestManager, Context context, boolean showLoading, boolean showDialog){
        this(adapter, iRecyclerView, requestManager, context, 10, showLoading, showDialog);
    }

    /**
     * Cancels the previous request, subscribes createRequest() through the response transformer
     * with a ProgressSubscriber built from the current showDialog and showLoading, and registers
     * the subscription with requestManager.
     */
    private void loadData() {
        if (wasReload){
            requestManager.unsubscribeAndDismiss(subscription);
        } else {
            requestManager.unsubscribe(subscription);
        }

        subscription = createRequest()
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<T>>(showDialog, showLoading, context) {
                    @Override
                    protected void onSuccess(CommonListResult<T> result) {
                        // Paired with c(false) in onStart; no value from the response itself is
                        // written to the page bean here.
                        adapter.getPageBean().c(true);
                        // The replacing branch stops both refresh indicators, swaps in the list,
                        // clears pendingRefresh and calls the listener; otherwise rows are
                        // appended to the adapter and to items, which the replacing branch or the
                        // error handler has already set.
                        if (adapter.getPageBean().h()) {
                            recyclerView.setRefreshing(false);
                            setRefreshing(false);
                            adapter.replaceAll(result.getList());
                            items = result.getList();
                            pendingRefresh = false;
                            if (listener != null){
                                listener.onPageLoaded();
                            }
                        } else {
                            adapter.addAll(result.getList());
                            items.addAll(result.getList());
                        }
                        //判断异步数据大于pageSize，显示加载更多
                        if (result.getList().size() >= pageSize) {
                            //还有分页
                            adapter.getPageBean().a(true);
                            // A full page, e.g. 10 of 10, keeps paging open; later branches are
                            // tested in order with adapter.getSize() already including this
                            // response.
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.GONE);
                        } else if (adapter.getSize() == 0) {
                            //第一||唯一一页没有数据
                            adapter.getPageBean().a(false);//没有分页了
                            canLoadMore = false;
                            // Only a short response into an empty adapter lands here, e.g. a first
                            // page with 0 rows.
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.NO_DATA);
                        } else if (adapter.getSize() <pageSize){
                            //有一页的内容，没有分页
                            adapter.getPageBean().a(false);//没有分页了
                            // Whole list under one page, e.g. 6 rows with pageSize 10: paging
                            // ends, THE_END shows, then the footer hides after 2 seconds.
                            canLoadMore = false;

                            //到底了
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.THE_END);
                            requestManager.addSubscription(Observable.timer(2000, TimeUnit.MILLISECONDS)//到底提示框2秒后消失
                                    .compose(SchedulerTransformers.computationToMainThread())//在主线程执行
                                    .subscribe(new Action1<Object>() {//这里字段虽然提示，其实没用，没使用到
                                        @Override
                                        public void call(Object o) {
                                            hideFooter();
                                        }
                                    }));
                        }  else if (result.getList().size() == 0){
                            //加载更多时加载没数据
                            adapter.getPageBean().a(false);//没有分页了
                            // Adapter already has at least pageSize rows and the next page was
                            // empty, e.g. 20 then 0; ends like a short first page.
                            canLoadMore = false;
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.THE_END);//不显示其他状态而是显示到底
                            requestManager.addSubscription(Observable.timer(2000, TimeUnit.MILLISECONDS)//到底提示框2秒后消失
                                    .compose(SchedulerTransformers.computationToMainThread())//在主线程执行
                                    .subscribe(new Action1<Object>() {//这里字段虽然提示，其实没用，没使用到
                                        @Override
                                        public void call(Object o) {
                                            hideFooter();
                                        }
                                    }));
                        } else {
                            // Short non-empty follow-up on a full total, e.g. 10 then 4 for 14:
                            // paging ends but canLoadMore is set true, leaving loadMore's second
                            // branch open, and THE_END shows after 500 ms.
                            adapter.getPageBean().a(false);//没有分页了
                            canLoadMore = true;
                            //分页加载成功，0.5秒后显示到底
                            requestManager.addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .compose(SchedulerTransformers.computationToMainThread())
                                    .subscribe(new Action1<Object>() {
                                        @Override
                                        public void call(Object o) {
                                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.THE_END);
                                        }
                                    }));
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs as the subscription starts, before any result; only onSuccess sets
                        // it back to true, and the error handler below leaves it false.
                        adapter.getPageBean().c(false);
                    }

                    @Override
                    protected void showToastWithImage(String title, String message, String img) {
                        // On error a pull refresh is also ended when h() is true, and a(true) lets
                        // loadMore try again. items is created empty only when it is still null,
                        // so rows already tracked are kept.
                        if (!recyclerView.b()) {//非自己下拉刷新出错才显示
                            super.showToastWithImage(title, message, img);
                        }
                        if (adapter.getPageBean().h()) {
                            recyclerView.setRefreshing(false);
                            setRefreshing(false);
                        }
                        recyclerView.a(LoadMoreFooterView.d_2.ERROR, message);//主动调用上拉加载失败动画
                        adapter.getPageBean().a(true);//出现错误所以还有分页的条件
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                    }
                });
        requestManager.addSubscription(subscription);
        // Saves this request's showLoading for the next cancellation, then clears it so loadMore
        // and other follow-ups do not pass it.
        wasReload = showLoading;
        showLoading = false;
    }

    /**
     * Called again by every loadData, after the caller has updated the page bean.
     */
    protected abstract Observable<BaseRespose<CommonListResult<T>>> createRequest();
    //下拉刷新
    @Override
    public void a() {
        // Marks a pending refresh before reloading; isPendingRefresh stays true until a replacing
        // success.
        pendingRefresh = true;
        reload();
    }

    @Override
    public void a(View view) {
        loadMore();//手动加载更多
    }

    /**
     * Unlike refresh and reload, keeps the page bean's a(Integer) value; also hides the footer and
     * forces showLoading on, while loadKeyword leaves the footer and lets the caller choose.
     */
    public void loadWithKeyword(String keyword){
        adapter.getPageBean().b(true);
        adapter.getPageBean().a(keyword);
        hideFooter();
        showLoading = true;
        showDialog = false;
        loadData();
    }

    public void loadKeyword(String keyword, boolean showLoading){
        adapter.getPageBean().b(true);
        adapter.getPageBean().a(keyword);
        this.showLoading = showLoading;
        showDialog = false;
        loadData();
    }

    /**
     * Only b(true) and the flags change; the footer and the a(Integer) value are left as they are.
     */
    public void reloadWithLoading(boolean showLoading){
        adapter.getPageBean().b(true);
        this.showLoading = showLoading;
        showDialog = false;
        loadData();
    }

    /**
     * The only method that can turn showDialog back on; resets the page bean like reload.
     */
    public void refresh(boolean showDialog, boolean showLoading){
        adapter.getPageBean().b(true);
        adapter.getPageBean().a((Integer) null);
        hideFooter();
        this.showLoading = showLoading;
        this.showDialog = showDialog;
        loadData();
    }
    //上拉加载更多
    public void loadMore(){
        // When g() is true, a(false) and b(false) are set, LOADING shows and a request starts.
        // Otherwise, with the footer not LOADING and canLoadMore set, canLoadMore is cleared first
        // so repeated calls schedule only one 2 second hide.
        if (adapter.getPageBean().g()){
            //有分页可以加载
            adapter.getPageBean().a(false);
            adapter.getPageBean().b(false);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.LOADING);
            loadData();
        } else if (recyclerView.getLoadMoreStatus() != LoadMoreFooterView.d_2.LOADING && canLoadMore){
            //显示到底之后变为隐藏
            LogUtils.logi("gone");
            canLoadMore = false;
            requestManager.addSubscription(Observable.timer(2000, TimeUnit.MILLISECONDS)//到底提示框2秒后消失
                    .compose(SchedulerTransformers.computationToMainThread())//在主线程执行
                    .subscribe(new Action1<Object>() {//这里字段虽然提示，其实没用，没使用到
                        @Override
                        public void call(Object o) {
                            hideFooter();
                        }
                    }));
        }
    }
    //重置数据重新加载
    public void reload(){
        // Uses whatever showLoading and showDialog are current, so the indicator appears only if
        // showLoading was set since the last request.
        adapter.getPageBean().b(true);
        adapter.getPageBean().a((Integer) null);
        hideFooter();
        loadData();
    }

    public void hideFooter(){
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.d_2.GONE);
    }

    public void clearData(){
        // Clears the adapter only; items, the page bean and canLoadMore are untouched.
        adapter.clear();
        hideFooter();
    }

    public void resetList(){
        recyclerView.d();
    }

    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    /**
     * Acts only for false and only when a refresh layout has been set.
     */
    private void setRefreshing(boolean isLoading) {
        if (!isLoading && refreshLayout != null) {
            refreshLayout.l();
        }
    }

    /**
     * Affects only the next loadData, which resets it.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setRefreshLayout(h_2 refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns the list the helper appends to, or null before the first success or error.
     */
    public List<T> getItems() {
        return items;
    }

    public void setPageLoadedListener(PageLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * Called after each replacing success, not after appended pages.
     */
    public interface PageLoadedListener {
        void onPageLoaded();
    }
}
