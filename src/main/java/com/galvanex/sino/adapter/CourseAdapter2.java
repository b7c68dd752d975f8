/*
 * Shows course cards and opens a course's detail screen, by course id, when a card is tapped. Rows
 * with incomplete data get their cover and blank texts instead of partial values.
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
import com.galvanex.sino.ui.fra0.course.CourseDetailActivity;

/**
 * 课程
 */
public class CourseAdapter2 extends a<CourseItem> {

    public CourseAdapter2(Context con) {
        // The single-argument form passes false for the flag.
        this(con, false);
    }

    public CourseAdapter2(Context con, boolean isIrv) {
        super(con, R.layout.adapter_course);
        this.isIrv = isIrv;
        setOnItemClickListener(new g_2<CourseItem>() {
            @Override
            public void b(ViewGroup parent, View view, CourseItem t, int position) {
                CourseDetailActivity.start(mContext, t.getId());
            }

            @Override
            public boolean a(ViewGroup parent, View view, CourseItem t, int position) {
                return false;
            }
        });
    }

    @Override
    public void convert(b hld, CourseItem t) {
        // 数据不完整时不绑定
        if(t.getLevel() == null || t.getLesson_count() == 0 || t.getCover() == null || t.getName() == null) {
            // Texts are reset to empty so a recycled row does not keep the previous course's name
            // or counts; the cover is still passed, even when null.
            hld.d(R.id.iv_cover, t.getCover())
                    .i(R.id.tv_name, "")
                    .i(R.id.tv_class_hour_num, "")
                    .i(R.id.tv_difficulty_num, "")
                    .i(R.id.tv_word_num, "");
            return;
        }

        // The difficulty text is the l string resource followed by the level, so level "3" gives
        // that resource's text then "3"; the lesson and word counts become decimal strings.
        hld.d(R.id.iv_cover, t.getCover())
                .i(R.id.tv_name, t.getName())
                .i(R.id.tv_class_hour_num, String.valueOf(t.getLesson_count()))
                 .i(R.id.tv_difficulty_num, mContext.getString(R.string.l).concat(t.getLevel()))
                 .i(R.id.tv_word_num, String.valueOf(t.getWord_count()));
    }
}
