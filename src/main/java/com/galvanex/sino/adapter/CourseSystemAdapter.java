/*
 * Shows a course's chapters as expandable rows, each holding a nested lesson list, and decides
 * what tapping a lesson does. Tapping a chapter flips its expanded flag and rebinds that row, and
 * binding then fills or empties the nested list. A tapped lesson either starts, shows a toast, or
 * opens a purchase dialog whose success marks every lesson bought. startLesson asks the server to
 * start the lesson before opening the lesson screen whenever a connection exists.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.CourseSystemItem;
import com.galvanex.sino.entity.fra0.LessonStartResult;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.course.learn.BuyCourseDialog;
import com.galvanex.sino.ui.fra0.course.learn.LessonDetailActivity;
import com.ma32767.common.commonutils.NetWorkUtils;
import com.ma32767.common.commonutils.ToastUtil;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;
import com.ma32767.custom.utils.LayoutManagerFactory;

public class CourseSystemAdapter extends a<CourseSystemItem> {
    /**
     * Holds the subscriptions made by startLesson and is handed to each nested LessonListAdapter.
     */
    private RxManager presenter;
    private int courseId;
    private AppCompatActivity activity;
    private int type;

    public CourseSystemAdapter(AppCompatActivity activity, int courseId, RxManager presenter, int type) {
        super(activity, R.layout.adapter_course_system);
        isIrv = false;
        this.courseId = courseId;
        this.presenter = presenter;
        this.activity = activity;
        this.type = type;

        // The overridden b flips the chapter's expanded flag and rebinds row i so convert refills
        // or empties its lessons; a returns false.
        setOnItemClickListener(new g_2<CourseSystemItem>() {
            @Override
            public void b(ViewGroup viewGroup, View view, CourseSystemItem courseSystemItem, int i) {
                courseSystemItem.convertExpanded();
                notifyItemChanged(i);
            }

            @Override
            public boolean a(ViewGroup viewGroup, View view, CourseSystemItem courseSystemItem, int i) {
                return false;
            }
        });
    }

    @Override
    public void convert(b viewHolder, CourseSystemItem item) {
        // A recycled row view keeps its nested adapter, so the layout manager and listener are set
        // up only on that view's first bind; the listener reads courseId and type from the fields,
        // not from the chapter.
        RecyclerView rv = (RecyclerView) viewHolder.a(R.id.rv);
        LessonListAdapter adapter = (LessonListAdapter) rv.getAdapter();
        if (adapter == null) {
            adapter = new LessonListAdapter(mContext, presenter);
            rv.setFocusable(false);
            rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(mContext));
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new g_2<CourseSystemItem.LessonListItem>() {
                @Override
                public void b(ViewGroup viewGroup, View view, CourseSystemItem.LessonListItem lessonListItem, int i) {
                    // A trial or bought lesson starts unless it is locked, in which case a toast
                    // asks to pass the previous lesson; a lesson that is neither opens the
                    // purchase dialog.
                    if (lessonListItem.isTry() || lessonListItem.isBuy()) {
                        if (lessonListItem.isLock()) {
                            ToastUtil.showShort(R.string.please_pass_last_lesson);
                        } else {
                            //可以上课
                            startLesson(mContext,presenter,courseId,lessonListItem.getChapter_id(), lessonListItem.getId());
                        }
                    } else {
                        BuyCourseDialog dialog = BuyCourseDialog.newInstance();
                        // A purchase updates local data for every chapter, not just the tapped
                        // one.
                        dialog.setOnPurchaseListener(()-> markAllLessonsBought());
                        dialog.showDialog(activity.getSupportFragmentManager(), courseId, String.valueOf(type));
                    }
                }

                @Override
                public boolean a(ViewGroup viewGroup, View view, CourseSystemItem.LessonListItem lessonListItem, int i) {
                    return false;
                }
            });
        }
        // Clearing on collapse leaves a reused view with no lessons from an earlier chapter.
        if (item.isExpanded()) {
            adapter.replaceAll(item.getLesson_list());
        } else {
            adapter.clear();
        }

        // The icon shows the collapsed image while expanded and the expanded image while
        // collapsed.
        viewHolder.i(R.id.tv_title, item.getName())
                .c(R.id.iv_icon, item.isExpanded() ? R.mipmap.collapsed : R.mipmap.expanded);
    }

    /**
     * Sets is_buy to 1 on every lesson of every chapter, then refreshes all rows so the new state
     * is redrawn.
     */
    public void markAllLessonsBought() {
        for (CourseSystemItem courseSystemItem : mDatas) {
            for (CourseSystemItem.LessonListItem lessonListItem : courseSystemItem.getLesson_list()) {
                lessonListItem.setIs_buy(1);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Online, the start request's subscription goes to presenter and the lesson screen opens only
     * on success, with the returned lesson user id; offline it opens at once with 0.
     */
    public static void startLesson(Context context, RxManager presenter, int courseId, int chapterId, int lessonId) {
        if (NetWorkUtils.isNetConnected(context)) {
            presenter.addSubscription(ApiFactory.createService().startLesson(lessonId)
                    .compose(ResponseTransformer.responseTransformer(false))
                    .subscribe(new ProgressSubscriber<LessonStartResult>(true, context) {
                        @Override
                        protected void onSuccess(LessonStartResult lessonStartResult) {
                            LessonDetailActivity.start(context, lessonId, chapterId, courseId, lessonStartResult.getLesson_user_id());
                        }
                    }));
        } else {
            LessonDetailActivity.start(context, lessonId, chapterId, courseId, 0);
        }
    }
}
