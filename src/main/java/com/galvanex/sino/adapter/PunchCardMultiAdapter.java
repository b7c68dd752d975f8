/*
 * Classifies days the same way as PunchCardAdapter, but each view type gets its own layout:
 * adapter_punch_card_0 for passed, _1 for today, and _2 for future or any other value. Today and
 * future rows pair tv_name with the day's name. Passed rows take nothing from the item beyond
 * their layout.
 */
package com.galvanex.sino.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.e_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.f_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra1.PunchCardResult;

public class PunchCardMultiAdapter extends e_2<PunchCardResult.PassWeekBean> {
    public PunchCardMultiAdapter(Context context) {
        super(context, new f_2<PunchCardResult.PassWeekBean>() {
            @Override
            public int getItemViewType(int position, PunchCardResult.PassWeekBean item) {
                // The order of tests matters. is_pass 1 yields TYPE_PASSED even when is_today is
                // also 1. is_pass other than 1 with is_today 1 yields TYPE_TODAY, and everything
                // else is TYPE_FUTURE.
                return item.getIs_pass() == 1 ? TYPE_PASSED : item.getIs_today() == 1 ? TYPE_TODAY : TYPE_FUTURE;
            }

            @Override
            public int getLayoutId(int position) {
                switch (position) {
                    case TYPE_PASSED:
                        return R.layout.adapter_punch_card_0;
                    case TYPE_TODAY:
                        return R.layout.adapter_punch_card_1;
                    default:
                        return R.layout.adapter_punch_card_2;
                }
            }
        });

        isIrv = false;
    }

    @Override
    public void convert(b holder, PunchCardResult.PassWeekBean item) {
        switch (holder.getItemViewType()) {
            case TYPE_PASSED:
                bindPassedItem(holder, item);
                break;
            case TYPE_TODAY:
                bindTodayItem(holder, item);
                break;
            case TYPE_FUTURE:
                bindFutureItem(holder, item);
                break;
            // Any view type outside 0 to 2 goes to the passed-day binding.
            default:
                bindPassedItem(holder, item);
                break;
        }
    }

    private void bindFutureItem(b holder, PunchCardResult.PassWeekBean item) {
        holder.i(R.id.tv_name, item.getName());
    }

    private void bindTodayItem(b holder, PunchCardResult.PassWeekBean item) {
        holder.i(R.id.tv_name, item.getName());
    }

    private void bindPassedItem(b holder, PunchCardResult.PassWeekBean item) {
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return false;
    }

    public static final int TYPE_PASSED = 0;
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_FUTURE = 2;
}
