/*
 * Lists courses as a single-choice list whose selected name is drawn in the main skin colour. A
 * tap on a new row updates selectedPosition, redraws all rows and reports the course to the
 * listener.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.CourseItem;

/**
 * 课程
 */
public class CourseSelectAdapter extends a<CourseItem> {

    private OnCourseSelectedListener listener;

    /**
     * 记录点击的选项
     */
    private int selectedPosition;

    public CourseSelectAdapter(Context con) {
        super(con,R.layout.adapter_course_0);
        // Starts at 0, so the first course shows as selected before any tap.
        selectedPosition = 0;
        isIrv = false;
        setOnItemClickListener(new g_2<CourseItem>() {
            @Override
            public void b(ViewGroup parent, View view, CourseItem t, int position) {
                // Tapping the row that is already selected does nothing and does not call the
                // listener.
                if(selectedPosition != position) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // The listener must be set before a tap on another row, since it is called
                    // without a null check.
                    listener.onCourseSelected(t);
                }
            }

            @Override
            public boolean a(ViewGroup parent, View view, CourseItem t, int position) {
                return false;
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface OnCourseSelectedListener {
        void onCourseSelected(CourseItem courseItem);
    }

    public void setListener(OnCourseSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(b hld, CourseItem t) {
        // The colour comes from comparing the holder's c() value with selectedPosition; every
        // other row gets font_2.
        hld.i(R.id.tv_name, t.getName())
            .f(R.id.tv_name, hld.c() == selectedPosition? R.color.skin_main_color :R.color.font_2);
    }
}
