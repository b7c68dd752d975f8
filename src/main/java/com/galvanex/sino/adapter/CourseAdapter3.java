/*
 * Adapter over CourseItem rows built on the layout adapter_course_1: each row's name is passed
 * with tv_title to the holder, and a lambda registered with tv_tips opens CourseDetailActivity for
 * that row's course id.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.CourseItem;
import com.galvanex.sino.ui.fra0.course.CourseDetailActivity;

public class CourseAdapter3 extends a<CourseItem> {
    public CourseAdapter3(Context context) {
        super(context, R.layout.adapter_course_1);
        this.isIrv = false;
    }

    @Override
    protected void setViewsListener(ViewGroup parent, b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);
        // The item is looked up only when the lambda runs, through getPosition(holder) and get,
        // rather than being captured when the lambda is registered.
        holder.a(R.id.tv_tips, view -> CourseDetailActivity.start(mContext, get(getPosition(holder)).getId()));
    }

    @Override
    public void convert(b holder, CourseItem item) {
        holder.i(R.id.tv_title, item.getName());
    }
}
