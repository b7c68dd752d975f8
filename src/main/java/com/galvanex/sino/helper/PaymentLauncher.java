/*
 * Creates an order on the server and, once that succeeds, opens PayOnlineActivity with the
 * returned amount, title and order id. The subscription is registered with the caller's RxManager,
 * and failures go to ProgressSubscriber's own handling, since only onSuccess is overridden here.
 */
package com.galvanex.sino.helper;

import android.content.Context;

import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.entity.fra3.OrderResult;
import com.galvanex.sino.ui.fra3.allMy.PayOnlineActivity;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;

/**
 * 创建订单并跳转至支付页面
 *
 */
public class PaymentLauncher {

    public static void startPayment(final Context context,
                                    RxManager requestHandler,
                                    int goodsType,
                                    String goodsId,
                                    int goodsCount,
                                    String jsonData,
                                    int payType) {
        requestHandler.addSubscription(ApiFactory.createService().createOrder(
                goodsType,
                goodsId,
                goodsCount,
                jsonData)
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<OrderResult>(context, true, true) {
                    @Override
                    protected void onSuccess(OrderResult data) {
                        // The order id is passed as a String, so an id of 1024 reaches the payment
                        // screen as "1024"; payType is forwarded unchanged from the caller.
                        PayOnlineActivity.start(
                                context,
                                data.getAmount(),
                                data.getTitle(),
                                String.valueOf(data.getId()),
                                payType
                        );
                    }
                }));
    }

}
