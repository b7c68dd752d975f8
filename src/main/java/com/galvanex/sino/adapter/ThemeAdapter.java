/*
 * Theme color picker. Each Integer item is given to createSolidRadius4 to build that row's
 * background, and one position is marked as selected. The selection is tracked by position:
 * tapping a different position stores it and redraws all rows, and getSelectedIndex returns the
 * stored position.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.ma32767.custom.utils.GradientDrawableFactory;

/**
 * 主题选择列表的adapter
 */
public class ThemeAdapter extends a<Integer> {
    //记录选中的主题的位置
    private int selectedIndex;

    public ThemeAdapter(Context context, int selectedIndex) {
        super(context, R.layout.adapter_theme);
        this.selectedIndex = selectedIndex;
        isIrv = false;

        setOnItemClickListener(new g_2<Integer>() {
            @Override
            public void b(ViewGroup vg, View v, Integer item, int position) {
                // Tapping the current position does nothing, so there is always exactly the
                // initial or last tapped index.
                if (ThemeAdapter.this.selectedIndex != position) {
                    ThemeAdapter.this.selectedIndex = position;
                    notifyDataSetChanged();
                }
            }

            @Override
            public boolean a(ViewGroup parent, View view, Integer item, int position) {
                return false;
            }
        });
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void convert(b holder, Integer item) {
        //设置背景颜色
        holder.a(R.id.fra, GradientDrawableFactory.createSolidRadius4(item, mContext));
        //是否选中
        holder.c(R.id.v_select, selectedIndex == holder.c());
    }
}
