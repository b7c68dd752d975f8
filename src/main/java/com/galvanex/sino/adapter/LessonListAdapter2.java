/*
 * Lists the lessons of one section with a lock icon and a tag for trial or unbought lessons, and
 * routes taps on them. A tap on a lesson that is neither trial nor bought opens the purchase
 * dialog. A tap on an unlocked trial or bought lesson starts the review list with the section's
 * unlocked lessons, and a locked one shows a toast. The click handler reads courseItem, courseId,
 * sectionTitle and chapterId, so setCourseInfo must run before any tap; CourseSystemAdapter2 calls
 * it on every bind.
 */
package com.galvanex.sino.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.CourseSystemItem;
import com.galvanex.sino.ui.fra0.course.learn.BuyCourseDialog;
import com.galvanex.sino.ui.fra0.course.reviewModel.ReviewModelListActivity;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.rx.RxManager;
import com.ma32767.custom.utils.GradientDrawableFactory;

import java.util.ArrayList;

public class LessonListAdapter2 extends a<CourseSystemItem.LessonListItem> {

    private int courseId;
    /**
     * The section whose lessons are listed; null until setCourseInfo is called.
     */
    private CourseSystemItem courseItem;
    private String sectionTitle;
    private GradientDrawable unbuyTagDrawable;
    private GradientDrawable experienceTagDrawable;
    private int chapterId;
    private AppCompatActivity activity;
    private RxManager presenter;

    public LessonListAdapter2(AppCompatActivity con, RxManager presenter) {
        super(con, R.layout.adapter_course_system_0);
        isIrv = false;
        this.activity = con;
        this.presenter = presenter;

        // Both tag backgrounds are created once here and shared by all rows.
        unbuyTagDrawable = GradientDrawableFactory.createSolidRadius20(mContext, R.color.bg_04);
        experienceTagDrawable = GradientDrawableFactory.createSolidRadius20(mContext, R.color.font_6);

        setOnItemClickListener(new g_2<CourseSystemItem.LessonListItem>() {
            @Override
            public void b(ViewGroup parent, View view, CourseSystemItem.LessonListItem t, int position) {
                // Purchase is checked before the lock, so an unbought non-trial lesson opens the
                // dialog even when it is also locked.
                if(!(t.isTry() || t.isBuy())) {
                    BuyCourseDialog dialog = BuyCourseDialog.newInstance();
                    dialog.setOnPurchaseListener(() -> {
                        // After a purchase, an event named course_is_buy_update carrying the
                        // course id is posted through the RxManager.
                        presenter.post("course_is_buy_update", Integer.valueOf(courseId));
                    });
                    // The chapter id is sent as a string.
                    dialog.showDialog(activity.getSupportFragmentManager(), courseId, String.valueOf(chapterId));
                } else {
                    // Only unlocked lessons get this far, so t itself is in the collected list;
                    // with locks [no, yes, no], tapping the third lesson gives index 1.
                    if (!t.isLock()) {
                        // Collects the section's unlocked lessons. With locks [no, yes, no], the
                        // first and the third are passed.
                        ArrayList<CourseSystemItem.LessonListItem> lessons = new ArrayList<>();
                        for (CourseSystemItem.LessonListItem item : courseItem.getLesson_list()) {
                            if (item.isLock()) {
                                continue;
                            }
                            lessons.add(item);
                        }

                        // The title is the section title, the dot string, then the section name.
                        // The index is the tapped lesson's place among the passed lessons.
                        ReviewModelListActivity.start(mContext,
                                courseId,
                                courseItem.getId(),
                                sectionTitle + mContext.getResources().getString(R.string.dot) + courseItem.getName(),
                                lessons.indexOf(t),
                                lessons);
                    } else {
                        // A locked lesson that is trial or bought only shows this toast.
                        ToastUtil.showShort(R.string.please_pass_last_lesson);
                    }
                }
            }

            @Override
            public boolean a(ViewGroup parent, View view, CourseSystemItem.LessonListItem t, int position) {
                return false;
            }
        });
    }

    @Override
    protected void setViewsListener(ViewGroup parent, final b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);
        holder.b(R.id.iv_collect, true);
    }

    /**
     * Called by CourseSystemAdapter2 on every bind, so the click handler sees the section this
     * list currently shows.
     */
    public void setCourseInfo(CourseSystemItem courseItem, int courseId, String sectionTitle, int chapterId) {
        this.courseItem = courseItem;
        this.courseId = courseId;
        this.sectionTitle = sectionTitle;
        this.chapterId = chapterId;
    }

    @Override
    public void convert(b holder, CourseSystemItem.LessonListItem t) {
        holder.i(R.id.tv_title, t.getName())
                .c(R.id.iv_lock, t.isLock());

        // Bought wins over trial: a lesson that is both shows no tag.
        if(t.isBuy()) {
            holder.c(R.id.tv_tips, false);
        } else if(t.isTry()) {
            // Trial lessons show the experience text on the font_6 background.
            holder.c(R.id.tv_tips, true)
                    .i(R.id.tv_tips, mContext.getString(R.string.experience))
                    .a(R.id.tv_tips, experienceTagDrawable);
        } else {
            // All other lessons show the unbuy text on the bg_04 background.
            holder.c(R.id.tv_tips, true)
                    .i(R.id.tv_tips, mContext.getString(R.string.unbuy))
                    .a(R.id.tv_tips, unbuyTagDrawable);
        }
    }
}
