/*
 * Binds course rows, each showing the course name, a completion label and a progress bar taken
 * from the item's ratio. Tapping the tips view opens the course detail screen for that row's
 * course id.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.CourseItem;
import com.galvanex.sino.ui.fra0.course.CourseDetailActivity;

public class CourseAdapter extends a<CourseItem> {
    public CourseAdapter(Context context) {
        super(context, R.layout.adapter_course_2);
        isIrv = false;
    }

    @Override
    protected void setViewsListener(ViewGroup viewGroup, b viewHolder, int viewType) {
        super.setViewsListener(viewGroup, viewHolder, viewType);
        // The item is looked up inside the lambda when the tap runs, not when the listener is set.
        viewHolder.a(R.id.tv_tips, v -> CourseDetailActivity.start(mContext, get(getPosition(viewHolder)).getId()));
    }

    @Override
    public void convert(b viewHolder, CourseItem item) {
        // The label joins have_finish, the ratio and percent, so a ratio of 40 reads have_finish +
        // "40" + percent; the same number goes to the bar.
        viewHolder.i(R.id.tv_title, item.getName())
                .i(R.id.tv_progress, mContext.getString(R.string.have_finish) + item.getRatio() + mContext.getString(R.string.percent));
        ((ProgressBar) viewHolder.a(R.id.progress_bar)).setProgress(item.getRatio());
    }
}
