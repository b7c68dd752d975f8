/*
 * Shows a course's sections as expandable rows, each holding a nested list of its lessons built by
 * LessonListAdapter2. A tap flips the section's expanded flag and rebinds only that row, and the
 * bind then fills or empties the nested list. The course id, section title, chapter id, activity
 * and RxManager from the constructor are passed on to every nested adapter.
 */
package com.galvanex.sino.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.CourseSystemItem;
import com.ma32767.common.rx.RxManager;
import com.ma32767.custom.utils.LayoutManagerFactory;

public class CourseSystemAdapter2 extends a<CourseSystemItem> {

    private int courseId;
    private String sectionTitle;
    private int chapterId;
    private AppCompatActivity activity;
    private RxManager presenter;

    public CourseSystemAdapter2(AppCompatActivity con, RxManager presenter, int courseId, String sectionTitle, int chapterId) {
        super(con, R.layout.adapter_course_system);
        isIrv = false;
        this.courseId = courseId;
        this.sectionTitle = sectionTitle;
        this.activity = con;
        this.chapterId = chapterId;
        this.presenter = presenter;
        setOnItemClickListener(new g_2<CourseSystemItem>() {
            @Override
            public void b(ViewGroup parent, View view, CourseSystemItem t, int position) {
                // Only the tapped row is rebound, so other sections keep their state.
                t.convertExpanded();
                notifyItemChanged(position);
            }

            @Override
            public boolean a(ViewGroup parent, View view, CourseSystemItem t, int position) {
                return false;
            }
        });
    }

    @Override
    public void convert(b holder, CourseSystemItem t) {
        RecyclerView rv = (RecyclerView) holder.a(R.id.rv);
        LessonListAdapter2 adapter = (LessonListAdapter2) rv.getAdapter();
        // Built only when this row view has no adapter yet; recycled rows keep theirs.
        if(adapter == null) {
            adapter = new LessonListAdapter2(activity, presenter);
            rv.setFocusable(false);
            rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(mContext));
            rv.setAdapter(adapter);
        }

        // Set on every bind because a recycled row may now show another section, and the nested
        // click handler reads these values.
        adapter.setCourseInfo(t, courseId, sectionTitle, chapterId);

        if(t.isExpanded()) {
            adapter.replaceAll(t.getLesson_list());
        } else {
            // A collapsed section clears the nested list rather than hiding it.
            adapter.clear();
        }

        // The icon is the collapsed image while expanded and the expanded image while collapsed.
        holder.i(R.id.tv_title, t.getName())
                .c(R.id.iv_icon, t.isExpanded()?R.mipmap.collapsed:R.mipmap.expanded);
    }

    /**
     * Sets is_buy to 1 on every lesson in every section, then redraws all rows so the nested lists
     * rebind with the new value.
     */
    public void markAllBought() {
        for(CourseSystemItem item: mDatas) {
            for(CourseSystemItem.LessonListItem lessonItem: item.getLesson_list()) {
                lessonItem.setIs_buy(1);
            }
        }
        notifyDataSetChanged();
    }
}
