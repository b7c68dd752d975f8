/*
 * Shows MomentItem rows in adapter_find_tab_0. A tap on any row opens VideoCourseDetailActivity
 * with that moment's id, whatever the moment's type. The one-argument constructor sets isIrv to
 * true, which differs from DifficultSentenceAdapter's default.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra2.MomentItem;
import com.galvanex.sino.ui.fra2.detail.VideoCourseDetailActivity;

public class FindTabAdapter extends a<MomentItem> {

    public FindTabAdapter(Context context) {
        this(context, true);
    }

    public FindTabAdapter(Context context, boolean isIrv) {
        super(context, R.layout.adapter_find_tab_0);
        this.isIrv = isIrv;
        setOnItemClickListener(new g_2<MomentItem>() {
            @Override
            public void b(ViewGroup parent, View view, MomentItem item, int position) {
                // Every tap goes to the video detail screen. MomentMultiTypeAdapter is the adapter
                // that routes taps by type.
                VideoCourseDetailActivity.start(FindTabAdapter.this.mContext, item.getId());
            }

            @Override
            public boolean a(ViewGroup parent, View view, MomentItem item, int position) {
                return false;
            }
        });
    }

    @Override
    public void convert(b holder, MomentItem item) {
        // The cover comes from getPics here, while MomentMultiTypeAdapter uses getCover. The agree
        // icon is agree_focuse when isCollect is true and agree otherwise.
        holder.f(R.id.iv_cover, item.getPics())
                .b(R.id.iv_avatar, item.getAvatar())
                .i(R.id.tv_content, item.getContent())
                .i(R.id.tv_nick, item.getNickname())
                .c(R.id.iv_agree, item.isCollect() ? R.mipmap.agree_focuse : R.mipmap.agree);
    }
}
