/*
 * Lists the entries of one study-trace day and routes a tap by the entry's type string. "video"
 * and "article" open detail screens by moment id. "study" hands course, chapter and lesson ids to
 * CourseSystemAdapter.startLesson. "review" first loads the course outline to build the list of
 * reviewable lessons. Requests go through the RxManager given by the caller; TraceTreeAdapter
 * passes its own.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.CourseSystemItem;
import com.galvanex.sino.entity.fra3.TraceTreeItem;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra0.course.reviewModel.ReviewModelListActivity;
import com.galvanex.sino.ui.fra2.detail.ImageTextDetailActivity;
import com.galvanex.sino.ui.fra2.detail.VideoCourseDetailActivity;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;
import com.ma32767.custom.net.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 学习足迹子类的列表adapter
 */
public class TraceChildAdapter extends a<TraceTreeItem.ChildItem> {

    private RxManager requestHandler;

    public TraceChildAdapter(Context context, RxManager requestHandler) {
        super(context, R.layout.adapter_footprint_0);

        isIrv = false;
        this.requestHandler = requestHandler;

        setOnItemClickListener(new g_2<TraceTreeItem.ChildItem>() {
            @Override
            public void b(ViewGroup parent, View view, TraceTreeItem.ChildItem item, int position) {
                // The string is mapped to a code first, with -1 for any unknown type, and the
                // second switch acts on that code, so an unknown type does nothing. A null type
                // throws in the string switch.
                int typeCode = -1;
                switch (item.getType()) {
                    case "study":
                        typeCode = 0;
                        break;
                    case "review":
                        typeCode = 1;
                        break;
                    case "video":
                        typeCode = 2;
                        break;
                    case "article":
                        typeCode = 3;
                        break;
                }
                switch (typeCode) {
                    case 1:
                        openReviewModel(item);
                        break;
                    case 2:
                        VideoCourseDetailActivity.start(mContext, item.getMoment_id());
                        break;
                    case 3:
                        ImageTextDetailActivity.start(mContext, item.getMoment_id());
                        break;
                    case 0:

                        CourseSystemAdapter.startLesson(mContext, requestHandler,
                                item.getCourse_id(), item.getChapter_id(), item.getLesson_id());
                        break;
                }
            }

            @Override
            public boolean a(ViewGroup parent, View view, TraceTreeItem.ChildItem item, int position) {
                return false;
            }
        });
    }

    //打开课程详情
    private void openReviewModel(TraceTreeItem.ChildItem item) {
        // 获取课程下面的所有可背课程
        HashMap<String, String> allParams = new HashMap<>();
        // The request asks for the outline of the entry's course, with cache control taken from
        // RetrofitClient.getCacheControlValue.
        ParamsUtils.put(allParams, "id", item.getCourse_id());
        ProgressSubscriber<CommonListResult<CourseSystemItem>> subscriber =
                new ProgressSubscriber<CommonListResult<CourseSystemItem>>(true, mContext) {
                    @Override
                    protected void onSuccess(CommonListResult<CourseSystemItem> result) {
                        ArrayList<CourseSystemItem.LessonListItem> lessonList = new ArrayList<>();
                        //可背词语模型的 选中的 position
                        int positionOfReview = -1;

                        // The label lets the inner loop leave both loops at once. Inside the
                        // chapter matching chapter_id, lessons are collected in order until either
                        // a locked lesson (not added) or the target lesson (added). Example: with
                        // A, B as target and C all unlocked, the list is [A, B] and the position
                        // is 1. If A is locked, the list is empty and the position stays -1. If
                        // the target is not reached and nothing is locked, every lesson is added
                        // and the position is the last index.
                        out:
                        //先找出所有可点击的词语
                        for (CourseSystemItem cChapterItem : result.getList()) {
                            if (cChapterItem.getId() == item.getChapter_id()) {
                                //如果是选择的列表
                                for (CourseSystemItem.LessonListItem cLessonItem : cChapterItem.getLesson_list()) {
                                    if (cLessonItem.isLock()) {//锁定了就退出，如果一个被锁住了只能显示到被锁住之前的数据
                                        break out;
                                    } else {//没有被锁住的就是可以点击的item
                                        positionOfReview++;
                                        lessonList.add(cLessonItem);
                                        //如果被选定是就停止记录
                                        if (cLessonItem.getId() == item.getLesson_id()) {
                                            break out;
                                        }
                                    }
                                }
                                // This plain break ends the outer loop after the matching chapter
                                // even when no labelled break fired.
                                break;
                            }
                        }
                        //只有位置大于等于0的时候才有效
                        if (positionOfReview != -1) {
                            // The title is the course name, then the dot string, then the chapter
                            // name.
                            ReviewModelListActivity.start(mContext, item.getCourse_id(), item.getChapter_id(),
                                    item.getCourse_name() + mContext.getResources().getString(R.string.dot) + item.getChapter_name(),
                                    positionOfReview, lessonList);
                        }
                    }


                };
        requestHandler.addSubscription(ApiFactory.createService().getCourseOutlines(allParams, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(subscriber));
    }

    @Override
    public void convert(b holder, TraceTreeItem.ChildItem item) {
        // The title and tips come from the type_t and type_r fields, not from the raw type used
        // for routing.
        holder.i(R.id.tv_time, item.getTime())
                .i(R.id.tv_title, item.getType_t())
                .i(R.id.tv_content, item.getContent())
                .i(R.id.tv_tips, item.getType_r());
    }
}
