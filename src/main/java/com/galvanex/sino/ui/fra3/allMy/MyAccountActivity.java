package com.galvanex.sino.ui.fra3.allMy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.BillDetailAdapter;
import com.galvanex.sino.adapter.RechargeAdapter;
import com.galvanex.sino.app.AppConstants;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra3.CoinUserItem;
import com.galvanex.sino.entity.fra3.GoodsItem;
import com.galvanex.sino.helper.PaymentLauncher;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.entity.UserResult;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.LoadMoreHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的账户: the coin balance, the recharge goods (a tap orders one and opens the payment page) and
 * the coin bill. The "type" extra is handed to PayOnlineActivity as its pay type: 1 refreshes this
 * screen after paying, 2 closes it.
 */
public class MyAccountActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.irv)
    IRecyclerView irv;

    private int payType;
    private RechargeAdapter rechargeAdapter;
    private BillDetailAdapter billAdapter;
    private Map<String, String> billParams = new HashMap<>();
    private LoadMoreHelper<CoinUserItem> billLoader;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_account;
    }

    @Override
    public void initView() {
        payType = getIntent().getIntExtra("type", 1);
        tvTitle.setText(R.string.my_account);
        tBar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));
        showCoin();
        // the cached user's coin may be old (a course bought since): the server's balance replaces it
        loadUser();
        initRecharge();
        initBill();
        // PayOnlineActivity posts this after a payment with pay type 1.
        rxManager.on(AppConstants.MY_ACCOUNT_UPDATE_EVENT, o -> {
            loadUser();
            billLoader.reload();
        });
    }

    private void showCoin() {
        tvCoin.setText(UserSession.getUserData().getCoin());
    }

    private void initRecharge() {
        rechargeAdapter = new RechargeAdapter(activity);
        rv.setLayoutManager(LayoutManagerFactory.createGridLayoutManager2(activity, 3));
        rv.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(new g_2<GoodsItem>() {
            @Override
            public void b(ViewGroup parent, View view, GoodsItem item, int position) {
                // One unit of the goods, at its current price.
                PaymentLauncher.startPayment(activity, rxManager, item.getId(), AppConstants.RECHARGE, 1, item.getPrice(), payType);
            }

            @Override
            public boolean a(ViewGroup parent, View view, GoodsItem item, int position) {
                return false;
            }
        });
        // without a loading dialog of its own, as loadUser (the bill's reload shows one)
        rxManager.add(ApiFactory.createService().getGoods(new HashMap<>(), RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonListResult<GoodsItem>>(false, false, activity) {
                    @Override
                    protected void onSuccess(CommonListResult<GoodsItem> result) {
                        rechargeAdapter.replaceAll(result.getList());
                    }
                }));
    }

    private void initBill() {
        irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        billAdapter = new BillDetailAdapter(activity);
        irv.setAdapter(billAdapter);
        ParamsUtils.put(billParams, "limit", 10);
        ParamsUtils.put(billParams, "uid", UserSession.getUserCache().getUserId());
        billLoader = new LoadMoreHelper<CoinUserItem>(billAdapter, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<CoinUserItem>>> createRequest() {
                ParamsUtils.put(MyAccountActivity.this.billParams, "min_id", MyAccountActivity.this.billAdapter.getPageBean().getMinId());
                return ApiFactory.createService().getCoinUsers(MyAccountActivity.this.billParams, RetrofitClient.getCacheControlValue());
            }
        };
        irv.setOnRefreshListener(billLoader);
        irv.setOnLoadMoreListener(billLoader);
        billLoader.reload();
    }

    /**
     * Refreshes the session user, whose coin count the header shows. Without a loading dialog of
     * its own: the shared loading dialog unsubscribes the request that opened it when the bill's
     * reload, running at the same time, dismisses it.
     */
    private void loadUser() {
        rxManager.add(ApiFactory.createService().getUser(UserSession.getUserCache().getUserId(), RetrofitClient.getNoCacheValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<UserResult>(false, false, activity) {
                    @Override
                    protected void onSuccess(UserResult result) {
                        UserSession.login(result.getData());
                        showCoin();
                    }
                }));
    }

    public static void start(Context context) {
        start(context, 1);
    }

    public static void start(Context context, int payType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", payType);
        startActivityWithBundle(context, MyAccountActivity.class, bundle);
    }

}
