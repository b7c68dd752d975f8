/*
 * Builds one coin-ledger row per CoinUserItem: tv_type gets type_t, tv_date gets ctime formatted
 * with the dateFormatYMDHMofChinese pattern, and tv_number gets a colour and an amount string that
 * both depend on whether the entry is a recharge.
 */
package com.galvanex.sino.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra3.CoinUserItem;
import com.ma32767.common.commonutils.TimeUtil;

public class BillDetailAdapter extends a<CoinUserItem> {

    public BillDetailAdapter(Context context) {
        super(context, R.layout.adapter_bill_detail);
    }

    @Override
    public void convert(b holder, CoinUserItem item) {
        String type = item.getType();
        boolean credit;
        // Only the exact string "recharge" sets credit to false, giving font_3 and app_money_0;
        // any other value, e.g. "withdraw", gives font_5 and app_money_1. A null type throws
        // NullPointerException here.
        switch (type) {
            case "recharge":
                credit = false;
                break;
            default:
                credit = true;
                break;
        }
        holder.i(R.id.tv_type, item.getType_t())
                .i(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormatYMDHMofChinese, item.getCtime()))
                .f(R.id.tv_number, credit ? R.color.font_5 : R.color.font_3)
                .i(R.id.tv_number, credit ? mContext.getString(R.string.app_money_1, String.valueOf(item.getAmount())) : mContext.getString(R.string.app_money_0, String.valueOf(item.getAmount())));
    }
}
