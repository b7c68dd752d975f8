/*
 * Lays out a week of punch-card days. Each day gets one of three view types from its is_pass and
 * is_today flags, and each layout's tv_name is paired with the day's name. Passed days use
 * adapter_0_punch_card_0, while today and future days share adapter_0_punch_card_1.
 */
package com.galvanex.sino.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.e_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.f_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra1.PunchCardResult;

public class PunchCardAdapter extends e_2<PunchCardResult.PassWeekBean> {

    public PunchCardAdapter(Context context) {
        super(context, new f_2<PunchCardResult.PassWeekBean>() {
            @Override
            public int getItemViewType(int position, PunchCardResult.PassWeekBean item) {
                // is_pass takes priority over is_today. is_pass 1 gives TYPE_PASSED whatever
                // is_today holds; is_pass 0 with is_today 1 gives TYPE_TODAY; any other pair, such
                // as 0 and 0, gives TYPE_FUTURE.
                return item.getIs_pass() == 1 ? TYPE_PASSED : item.getIs_today() == 1 ? TYPE_TODAY : TYPE_FUTURE;
            }

            @Override
            public int getLayoutId(int position) {
                switch (position) {
                    case TYPE_PASSED:
                        return R.layout.adapter_0_punch_card_0;
                    case TYPE_TODAY:
                    // TYPE_FUTURE has no case of its own and falls to default, so it reuses the
                    // today layout.
                    default:
                        return R.layout.adapter_0_punch_card_1;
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
            // A view type outside TYPE_PASSED to TYPE_FUTURE is bound like a passed day.
            default:
                bindPassedItem(holder, item);
                break;
        }
    }

    private void bindPassedItem(b holder, PunchCardResult.PassWeekBean item) {
        holder.i(R.id.tv_name, item.getName());
    }

    private void bindTodayItem(b holder, PunchCardResult.PassWeekBean item) {
        holder.i(R.id.tv_name, item.getName());
    }

    private void bindFutureItem(b holder, PunchCardResult.PassWeekBean item) {
        holder.i(R.id.tv_name, item.getName());
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return false;
    }

    public static final int TYPE_PASSED = 0;
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_FUTURE = 2;
}
