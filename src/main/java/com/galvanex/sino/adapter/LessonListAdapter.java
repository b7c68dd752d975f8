/*
 * Lists the lessons of a course chapter, with favorite toggling and lock, purchase and trial
 * badges. The favorite click stores the row in clickedPosition and picks removal or addition from
 * isCollect. The request's success callback then sets is_favorite and redraws the row at
 * clickedPosition. Requests go through the caller's RxManager, and the item's state changes only
 * when the server reports success.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.CourseSystemItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.RxManager;
import com.ma32767.custom.utils.GradientDrawableFactory;

/**
 * 课程表的小课列表
 */
public class LessonListAdapter extends a<CourseSystemItem.LessonListItem> {

    /**
     * Built once and shared by all rows: the try background uses font_6 and the unbuy background
     * uses bg_04, both with a radius of 20.
     */
    private GradientDrawable tryBackground, unbuyBackground;
    private RxManager requestHandler;
    /**
     * Written on each favorite click and read by the success callback, so it holds the last row
     * clicked when the response arrives.
     */
    private int clickedPosition;

    public LessonListAdapter(Context context, RxManager requestHandler) {
        super(context, R.layout.adapter_course_system_0);

        isIrv = false;
        this.requestHandler = requestHandler;

        this.unbuyBackground = GradientDrawableFactory.createSolidRadius20(mContext, R.color.bg_04);
        this.tryBackground = GradientDrawableFactory.createSolidRadius20(mContext, R.color.font_6);
    }

    @Override
    protected void setViewsListener(ViewGroup parent, final b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);
        holder.a(R.id.iv_collect, v -> {
            // The index is taken from the holder when clicked, not when bound, because holders are
            // reused for other rows.
            clickedPosition = holder.c();
            CourseSystemItem.LessonListItem item = get(clickedPosition);
            if (item.isCollect()) {
                //已收藏，调取消接口
                removeFavorite(item);
            } else {
                addFavorite(item);
            }

        });
    }

    /**
     * 取消收藏
     */
    private void removeFavorite(final CourseSystemItem.LessonListItem item) {
        ProgressSubscriber<CommonResult> subscriber = new ProgressSubscriber<CommonResult>(mContext) {
            @Override
            protected void onSuccess(CommonResult result) {
                // Sets 0 only after the server confirms the cancel. Adding sets 1 the same way.
                item.setIs_favorite(0);
                notifyItemChanged(clickedPosition);
            }
        };
        // Removal calls cancelCollect with "favorite", "lesson" and the lesson id. Adding calls
        // submitDomainAction with the same three arguments.
        requestHandler.addSubscription(ApiFactory.createService().cancelCollect("favorite", "lesson", item.getId())
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(subscriber));
    }

    /**
     * 添加收藏
     */
    private void addFavorite(final CourseSystemItem.LessonListItem item) {
        ProgressSubscriber<CommonResult> subscriber = new ProgressSubscriber<CommonResult>(mContext) {
            @Override
            protected void onSuccess(CommonResult result) {
                item.setIs_favorite(1);
                notifyItemChanged(clickedPosition);
            }
        };
        requestHandler.addSubscription(ApiFactory.createService().submitDomainAction("favorite", "lesson", item.getId())
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(subscriber));
    }

    @Override
    public void convert(b holder, CourseSystemItem.LessonListItem item) {
        holder.i(R.id.tv_title, item.getName());

        //小课是否已收藏
        holder.c(R.id.iv_collect, item.isCollect() ? R.mipmap.collect_focus : R.mipmap.collect);
        //是否锁定
        holder.c(R.id.iv_lock, item.isLock());

        //是否已购，若未购买显示可体验或者未购
        if (item.isBuy()) {
            //不现实状态文字
            holder.c(R.id.tv_tips, false);
        } else {
            holder.c(R.id.tv_tips, true);
            //若可以体验，显示 可以体验
            if (item.isTry()) {
                holder.i(R.id.tv_tips, mContext.getString(R.string.experience));
                holder.a(R.id.tv_tips, tryBackground);

            } else {
                //否则显示 未购
                holder.i(R.id.tv_tips, mContext.getString(R.string.unbuy));
                holder.a(R.id.tv_tips, unbuyBackground);

            }
        }

    }

}
