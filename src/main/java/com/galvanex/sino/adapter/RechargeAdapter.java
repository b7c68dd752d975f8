/*
 * Renders recharge packages with a title suffixed by the app_money string and prices prefixed by
 * the rmb string. The original price is struck through only when a separate current price is also
 * shown.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra3.GoodsItem;

public class RechargeAdapter extends a<GoodsItem> {
    public RechargeAdapter(Context context) {
        super(context, R.layout.adapter_recharge);
    }

    @Override
    public void convert(b holder, GoodsItem item) {
        String rmb = mContext.getString(R.string.rmb);

        TextView tvOriginalPrice = (TextView) holder.a(R.id.tv_original_price);
        TextView tvPrice = (TextView) holder.a(R.id.tv_price);

        holder.i(R.id.tv_title, item.getTitle().concat(mContext.getString(R.string.app_money)));
        // Prices are compared as exact strings, so "6.00" and "6" count as different and get the
        // discount layout with both prices.
        if (item.getOriginal_price().equals(item.getPrice())) {
            tvPrice.setVisibility(View.GONE);
            tvOriginalPrice.setText(rmb.concat(item.getOriginal_price()));
            // The flag has to be cleared because this TextView may still carry the strike-through
            // set by an earlier bind through the else branch.
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(rmb.concat(item.getPrice()));
            tvOriginalPrice.setText(rmb.concat(item.getOriginal_price()));
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
