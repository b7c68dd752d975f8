/*
 * Lists ExamUserItem records, using each item's exam type as its view type but the same layout for
 * every type. convert fills each row through set0, which hands the holder the formatted creation
 * time for tv_date and the word text for tv_word_num. A click on a row looks up the item by the
 * holder's current position and opens TestReportActivity with the exam id and the record id.
 */
package com.galvanex.sino.entity.fra0;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.e_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.f_2;
import com.galvanex.sino.R;
import com.galvanex.sino.ui.fra0.test.cate1.TestReportActivity;
import com.ma32767.common.commonutils.TimeUtil;

public class TestHistoryAdapter extends e_2<ExamUserItem> {
    private static final int TYPE_0 = 1;
    private static final int TYPE_1 = 4;
    private static final int TYPE_2 = 5;
    private static final int TYPE_3 = 6;

    public TestHistoryAdapter(Context context) {
        super(context, new f_2<ExamUserItem>() {
            @Override
            public int getItemViewType(int position, ExamUserItem item) {
                // View types equal the raw exam_type values. Because getLayoutId ignores position,
                // every type inflates adapter_test_history_0.
                return item.getExam_type();
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.adapter_test_history_0;
            }
        });
        isIrv = true;

    }

    private void set0(b holder, ExamUserItem item) {
        holder
                .i(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormat, item.getCtime()))
                .i(R.id.tv_word_num, item.getWord_text());
    }

    private void set1(b holder, ExamUserItem item) {
        holder
                .i(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormatYMD, item.getCtime()))
                .i(R.id.tv_score, item.getScore() + mContext.getString(R.string.score))
                .i(R.id.tv_name, mContext.getString(R.string.guillemet, item.getCourse_name(), item.getExam_name()));
        ((RatingBar) holder.a(R.id.rationg_bar)).setRating(item.getStar());
    }

    @Override
    protected void setViewsListener(ViewGroup parent, b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);
        holder.a().setOnClickListener(v -> {
            try {
                // The position is read when the click happens, not when the row is bound, so the
                // lookup follows the row's current place. Any exception thrown inside the handler
                // is caught and printed instead of propagating.
                ExamUserItem item = get(getPosition(holder));
                if (item != null) {
                    Log.e("test", item.getWord_count() + item.getRemark());
                } else {
                    Log.e("test", "item  is null ");
                    // A null item ends the click without opening the report.
                    return;
                }

                TestReportActivity.start(mContext, item.getExam_id(), item.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void convert(b holder, ExamUserItem item) {
        set0(holder, item);
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return false;
    }
}
