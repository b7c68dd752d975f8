/*
 * Multi-type discovery feed. The mapper given to the superclass uses MomentItem.getType as the
 * view type and returns adapter_find_tab_0 for every type, so image-text, audio and video rows
 * share one layout and differ only in binding and tap target. setViewsListener attaches a
 * type-specific tap handler to each created holder. convert sends each row to the bind method for
 * its type. A type other than 1, 2 or 3 gets no tap handler and no binding.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.e_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.f_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra2.MomentItem;
import com.galvanex.sino.ui.fra2.detail.AudioDetailActivity;
import com.galvanex.sino.ui.fra2.detail.ImageTextDetailActivity;
import com.galvanex.sino.ui.fra2.detail.VideoCourseDetailActivity;

/**
 * 多布局的 发现列表的adapter
 */
public class MomentMultiTypeAdapter extends e_2<MomentItem> {

    //区分item的标签
    public static final int TYPE_IMAGE_TEXT = 1, TYPE_AUDIO = 2, TYPE_VIDEO = 3;

    public MomentMultiTypeAdapter(Context mContext) {
        super(mContext, new f_2<MomentItem>() {
            @Override
            public int getItemViewType(int position, MomentItem item) {
                return item.getType();
            }

            @Override
            public int getLayoutId(int viewType) {
                // Every view type inflates the same layout, so the bind methods below only differ
                // in the calls they make.
                return R.layout.adapter_find_tab_0;
            }
        });
    }

    //设置非正常的item的点击方法
    @Override
    protected void setViewsListener(ViewGroup parent, b holder, int viewType) {
        super.setViewsListener(parent, holder, viewType);
        switch (viewType) {
            case TYPE_IMAGE_TEXT:
                // Each handler resolves the position when clicked, so a recycled holder opens the
                // item it currently shows.
                holder.a().setOnClickListener(view -> {
                    //图文详情接口
                    ImageTextDetailActivity.start(mContext, get(getPosition(holder)).getId());
                });
                break;
            case TYPE_AUDIO:
                holder.a().setOnClickListener(view -> {
                    //音频详情接口
                    AudioDetailActivity.start(mContext, get(getPosition(holder)).getId());
                });
                break;
            case TYPE_VIDEO:
                holder.a().setOnClickListener(view -> {
                    //视频详情接口
                    VideoCourseDetailActivity.start(mContext, get(getPosition(holder)).getId());
                });
                break;
        }
    }

    //粘贴图文
    private void bindImageTextItem(b holder, MomentItem item) {
        holder.f(R.id.iv_cover, item.getCover())
                .b(R.id.iv_avatar, item.getAvatar())
                .i(R.id.tv_content, item.getContent())
                .i(R.id.tv_nick, item.getNickname())
                .c(R.id.iv_agree, item.isCollect() ? R.mipmap.collect_1_focus : R.mipmap.collect_2);
    }

    //粘贴音频
    private void bindAudioItem(b holder, MomentItem item) {
        holder.f(R.id.iv_cover, item.getCover())
                .b(R.id.iv_avatar, item.getAvatar())
                .i(R.id.tv_content, item.getContent())
                .i(R.id.tv_nick, item.getNickname())
                .c(R.id.iv_agree, item.isCollect() ? R.mipmap.collect_1_focus : R.mipmap.collect_2)
                .c(R.id.iv_pause, true);
    }

    //粘贴视频
    private void bindVideoItem(b holder, MomentItem item) {
        holder.f(R.id.iv_cover, item.getCover())
                .b(R.id.iv_avatar, item.getAvatar())
                .i(R.id.tv_content, item.getContent())
                .i(R.id.tv_nick, item.getNickname())
                .c(R.id.iv_agree, item.isCollect() ? R.mipmap.collect_1_focus : R.mipmap.collect_2);
    }

    @Override
    public void convert(b holder, MomentItem item) {
        // The holder's view type is the value the mapper took from the item's getType.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_IMAGE_TEXT:
                this.bindImageTextItem(holder, item);
                break;
            case TYPE_AUDIO:
                this.bindAudioItem(holder, item);
                break;
            case TYPE_VIDEO:
                this.bindVideoItem(holder, item);
                break;
        }

    }

    @Override
    protected boolean isEnabled(int viewType) {
        return false;
    }
}
