/*
 * Lets the user pay one order with wallet balance, Alipay or WeChat. Intent extras set through
 * start carry the amount, title, order id, a post-payment mode and whether to load the balance. A
 * button click reads the selected radio and dispatches to one payment route. Wallet and Alipay
 * report their outcome directly, while the WeChat outcome arrives later through the
 * "wx_pay_result" rx event registered in initView. Every successful route ends in onPaySuccess,
 * whose behaviour is chosen by the post-payment mode, not by the payment method.
 */
package com.galvanex.sino.ui.fra3.allMy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra3.AlipayInfoResult;
import com.galvanex.sino.entity.fra3.WxPayInfoResult;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.wxapi.PayResult;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.baseapp.ActivityStackManager;
import com.ma32767.common.pay.AlipayHelper;
import com.ma32767.common.pay.AlipayResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.MoneyUtil;
import com.ma32767.common.commonutils.NumberConvertUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.entity.UserResult;
import com.ma32767.custom.net.RetrofitClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayOnlineActivity extends MyBaseActivity {

    @BindView(R.id.t_bar)
    Toolbar t_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.bt_sure_pay)
    Button bt_sure_pay;
    @BindView(R.id.rb_0)
    RadioButton rb_0;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;

    /**
     * Created on the first WeChat payment and reused on later taps.
     */
    private IWXAPI wxApi;
    /**
     * Read from the "type" extra, defaulting to 0. It selects what onPaySuccess does after
     * payment, not how the user pays.
     */
    private int payType;
    /**
     * Payment method index: 0 wallet, 1 Alipay, 2 WeChat, and -1 when nothing is selected.
     * checkPayChoice sets it on each click.
     */
    private int selectedPayType = -1;
    private String orderId;
    /**
     * The formatted amount. showBalance parses it again to compare against the balance.
     */
    private String moneyText;
    /**
     * The Alipay order string is cached after the first fetch, so later Alipay taps skip the
     * server request.
     */
    private String orderString;
    private int hashCode;

    @Override
    public int getLayoutId() {
        return R.layout.act_pay;
    }

    @Override
    public void initView() {
        initToolbar();
        initIntentData();
        // Subscribes before any click can start a WeChat payment, so the listener is already in
        // place when a result is posted.
        registerWxResult();
    }

    private void payWithWallet() {
        // The server debits the wallet for orderId. Only a successful response reaches
        // onPaySuccess, and the subscription is tracked by rxManager.
        rxManager.add(ApiFactory.createService()
                .payByWallet(orderId)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(false, activity, getString(R.string.loading)) {
                    @Override
                    protected void onSuccess(CommonResult result) {
                        onPaySuccess();
                    }
                }));
    }

    private void payWithAlipay() {
        // An empty cached string means no order string has been fetched yet, so one is requested
        // from the server and passed to startAlipay.
        if (FormatUtil.stringIsEmpty(orderString)) {
            rxManager.add(ApiFactory.createService()
                    .getAlipayInfo("sino", orderId)
                    .compose(ResponseTransformer.responseTransformer(false))
                    .subscribe(new ProgressSubscriber<AlipayInfoResult>(activity, true, true) {
                        @Override
                        protected void onSuccess(AlipayInfoResult result) {
                            orderString = result.getData().getOrder_string();
                            startAlipay(orderString);
                        }
                    }));
        } else {
            startAlipay(orderString);
        }
    }

    private void payByWechat() {
        if (null == wxApi) {
            // The API is created and registered with the app id before the install and version
            // checks. A failed check shows a toast and returns before any order is created on the
            // server.
            wxApi = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER");

            wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

            boolean installed = wxApi.isWXAppInstalled();
            if (!installed) {
                ToastUtil.showShort(R.string.not_install_wx);
                return;
            }
            // Payment counts as supported only when the installed app's API level is at least the
            // SDK's pay constant.
            boolean supported = wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
            if (!supported) {
                ToastUtil.showShort(R.string.wx_not_support);
                return;
            }
        }
        // The server creates the WeChat order, and its reply fills the PayReq fields. sendReq only
        // hands the request to WeChat, and the outcome comes back later as "wx_pay_result".
        rxManager.add(ApiFactory.createService()
                .createWxOrder("sino", orderId)
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<WxPayInfoResult>(activity, true, true) {
                    @Override
                    protected void onSuccess(WxPayInfoResult result) {
                        PayReq payReq = new PayReq();
                        payReq.appId = result.getAppid();
                        payReq.partnerId = result.getMch_id();
                        payReq.prepayId = result.getPrepay_id();
                        payReq.nonceStr = result.getNonce_str();
                        payReq.timeStamp = result.getTimeStamp();
                        payReq.packageValue = "Sign=WXPay";//暂填写固定值Sign=WXPay
                        payReq.sign = result.getPaySign();
                        wxApi.sendReq(payReq);
                    }
                }));
    }

    private void initIntentData() {
        tv_type.setText(getIntent().getStringExtra("title"));
        // The "content" extra is parsed to a double and formatted by MoneyUtil. The result is
        // shown after the currency string and reused in the button label and in showBalance.
        moneyText = MoneyUtil.MoneyFomatWithTwoPoint(NumberConvertUtils.String2Double(getIntent().getStringExtra("content")));
        tv_content.setText(getString(R.string.rmb).concat(moneyText));
        bt_sure_pay.setText(getString(R.string.sure_pay).concat(tv_content.getText().toString()));
        orderId = getIntent().getStringExtra("order_id");
        payType = getIntent().getIntExtra("type", 0);
        hashCode = getIntent().getIntExtra("hash_code", -1);
        // The balance is fetched only when the "flag" extra is true. Otherwise rb_0 keeps the text
        // and visibility the layout gives it.
        if (getIntent().getBooleanExtra("flag", false)) {
            rxManager.add(ApiFactory.createService().getUser(UserSession.getUserCache().getUserId(),
                    RetrofitClient.getCacheControlValue()).compose(ResponseTransformer.responseTransformer(false))
                    .subscribe(new ProgressSubscriber<UserResult>(true, activity) {
                        @Override
                        protected void onSuccess(UserResult result) {
                            showBalance(result.getData());
                        }
                    }));
        }
    }


    /**
     * Mode 0 closes this screen. Mode 1 first posts "my_account_update" with a null payload so
     * subscribers can refresh, then closes. Mode 2 closes this screen and the first
     * MyAccountActivity on the stack. Any other value does nothing, so the screen stays open.
     */
    private void onPaySuccess() {
        switch (payType) {
            case 0:
            {
                ActivityUtil.finish(activity);
                break;
            }

            case 1:
            {
                rxManager.post("my_account_update", null);
                ActivityUtil.finish(activity);
                break;
            }

            case 2:
            {
                ActivityUtil.finish(activity);
                ActivityStackManager.getInstance().finishFirstActivityOf(MyAccountActivity.class);
                break;
            }
        }
    }

    /**
     * Reached only after checkPayChoice returned true, so selectedPayType is 0, 1 or 2 here.
     */
    private void dispatchPay() {
        switch (selectedPayType)
        {
            case 0:
            {
                //余额支付
                payWithWallet();
                break;
            }
            case 1:
            {
                //支付宝支付
                payWithAlipay();
               break;
            }
            case 2:
            {
                //微信支付
                payByWechat();
                break;
            }
        }
    }

    private void registerWxResult() {
        // Error code 0 shows the success toast and runs onPaySuccess. Code -2 shows the cancel
        // toast. Code -1 shows the failure text followed by errStr. Any other code is ignored
        // without feedback.
        rxManager.on("wx_pay_result", (PayResult result) -> {
            switch (result.getErrCode()) {
                case 0: {
                    ToastUtil.showShort(R.string.pay_success);
                    onPaySuccess();
                    return;
                }
                case -2: {
                    ToastUtil.showShort(R.string.pay_cancel);
                    return;
                }
                case -1: {
                    ToastUtil.showShort(getString(R.string.pay_fail) + result.getErrStr());
                    return;
                }
            }
        });
    }

    private void initToolbar() {
        tv_title.setText(R.string.online_pay);
        t_bar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));
    }

    private boolean checkPayChoice(){
        // The radios are tested in the order rb_0, rb_1, rb_2, and the first checked one wins.
        // With none checked, the method shows a toast and returns false, so no payment starts.
        if (rb_0.isChecked())selectedPayType = 0;
        else if (rb_1.isChecked())selectedPayType = 1;
        else if (rb_2.isChecked())selectedPayType = 2;
        else selectedPayType = -1;
        if (selectedPayType == -1){
            ToastUtil.showShort(getString(R.string.please_select).concat(getString(R.string.pay_way)));
            return false;
        }
        return true;
    }

    @OnClick(R.id.bt_sure_pay)
    public void onClick() {
        if (checkPayChoice())dispatchPay();
    }

    public static void start(Context context, String money, String name, String orderId, int payType, boolean needBalance) {
        // Leaves hashCode at 0.
        start(context, money, name, orderId, payType, needBalance, 0);
    }

    public static void start(Context context, String money, String name, String orderId, int payType) {
        // Leaves needBalance false, so no balance is fetched, and hashCode at 0.
        start(context, money, name, orderId, payType, false, 0);
    }

    public static void start(Context context, String money, String name, String orderId, int payType,
                             boolean needBalance, int hashCode) {
        // These keys must match those read in initIntentData: content, title, order_id, type,
        // hash_code and flag.
        Bundle bundle = new Bundle();
        bundle.putString("content", money);
        bundle.putString("title", name);
        bundle.putString("order_id", orderId);
        bundle.putInt("type", payType);
        bundle.putInt("hash_code", hashCode);
        bundle.putBoolean("flag", needBalance);
        startActivityWithBundle(context, PayOnlineActivity.class, bundle);
    }

    private void startAlipay(String orderString) {
        // Status "6001" only shows the cancel toast. Any status other than "9000" or "6001" shows
        // the failure toast, and in neither case does onPaySuccess run.
        AlipayHelper.pay(activity, orderString, map -> {
            AlipayResult result = new AlipayResult(map);
            String resultStatus = result.getResultStatus();
//            判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showShort(R.string.pay_success);
                onPaySuccess();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtil.showShort(R.string.pay_cancel);
            } else {
                ToastUtil.showShort(R.string.pay_fail);
            }
        });

    }

    private void showBalance(UserResult.UserData data) {
        double total = NumberConvertUtils.String2Double(data.getBalance());
        // The wallet option stays visible only when the amount does not exceed the balance. For
        // example, an amount of 30.00 against a balance of "25.5" hides rb_0, while a balance of
        // "50" shows it with the label ending in 50.0, since String.valueOf formats the double.
        if (NumberConvertUtils.String2Double(moneyText) <= total) {
            rb_0.setText(getString(R.string.balance)
                    .concat(getString(R.string.left_bracket))
                    .concat(getString(R.string.residue))
                    .concat(getString(R.string.rmb))
                    .concat(String.valueOf(total))
                    .concat(getString(R.string.right_bracket)));
            rb_0.setVisibility(View.VISIBLE);
        }
        else rb_0.setVisibility(View.GONE);
    }
}
