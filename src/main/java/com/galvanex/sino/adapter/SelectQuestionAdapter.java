/*
 * Lists school entries as a single-choice list, marking the chosen one with the correct icon. The
 * selection is held as the item object, compared by reference, and is null until the first tap.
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
import com.galvanex.sino.entity.fra3.SchoolItem;
import com.ma32767.custom.utils.GradientDrawableFactory;

public class SelectQuestionAdapter extends a<SchoolItem> {

    private GradientDrawable lineDrawable;
    private SchoolItem selectedItem;

    public SelectQuestionAdapter(Context con) {
        super(con, R.layout.adapter_select_question);
        lineDrawable = GradientDrawableFactory.createSolidRadius8(mContext, R.color.bg_02);
        setOnItemClickListener(new g_2<SchoolItem>() {
            @Override
            public void b(ViewGroup parent, View view, SchoolItem t, int position) {
                // Compared by identity, so after a new list of equal but different objects, no row
                // shows as selected.
                if(selectedItem != t) {
                    selectedItem = t;
                    notifyDataSetChanged();
                }
            }

            @Override
            public boolean a(ViewGroup parent, View view, SchoolItem t, int position) {
                return false;
            }
        });
    }

    /**
     * Returns null if nothing has been tapped yet.
     */
    public SchoolItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void convert(b hld, SchoolItem t) {
        // The selected row gets the correct image and every other row gets 0; the shared line
        // background is set on every row.
        hld.i(R.id.tv_title, t.getName())
                .c(R.id.iv_icon, selectedItem == t?R.mipmap.correct:0)
                .a(R.id.line, lineDrawable);
    }
}
