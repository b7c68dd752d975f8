/*
 * Single-choice list of groups keyed by group id, not by position. The constructor's
 * selectedGroupId marks the initial choice. Tapping a different group stores its id and redraws
 * every row, and getSelectedGroupId reports the current choice. A row whose group_id matches gets
 * the correct icon, and the others pass 0.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra3.GroupUserItem;
import com.ma32767.custom.utils.GradientDrawableFactory;

/**
 * 申请创建小组的对象的列表的adapter
 */
public class GroupUserSelectAdapter extends a<GroupUserItem> {

    private GradientDrawable lineBackground;
    private int selectedGroupId;

    public GroupUserSelectAdapter(Context context, int selectedGroupId) {
        super(context, R.layout.adapter_select_question);
        this.selectedGroupId = selectedGroupId;

        // One drawable instance is shared by the line view of every row.
        lineBackground = GradientDrawableFactory.createSolidRadius8(mContext, R.color.bg_02);

        setOnItemClickListener(new g_2<GroupUserItem>() {
            @Override
            public void b(ViewGroup parent, View view, GroupUserItem item, int position) {
                // Tapping the group that is already selected changes nothing, so a choice can be
                // changed but not cleared.
                if (GroupUserSelectAdapter.this.selectedGroupId != item.getGroup_id()) {
                    GroupUserSelectAdapter.this.selectedGroupId = item.getGroup_id();
                    notifyDataSetChanged();
                }
            }

            @Override
            public boolean a(ViewGroup parent, View view, GroupUserItem item, int position) {
                return false;
            }
        });
    }

    public int getSelectedGroupId() {
        return selectedGroupId;
    }

    @Override
    public void convert(b holder, GroupUserItem item) {
        holder.i(R.id.tv_title, item.getGroup_name())
                .c(R.id.iv_icon, item.getGroup_id() == selectedGroupId ? R.mipmap.correct : 0)
                .a(R.id.line, lineBackground);
    }
}
