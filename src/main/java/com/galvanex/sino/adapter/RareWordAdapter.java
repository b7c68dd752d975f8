/*
 * Pairs tv_title with each word's title. The two-argument constructor stores its isIrv flag on the
 * adapter, and the one-argument form passes false.
 */
package com.galvanex.sino.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.WordItem;

public class RareWordAdapter extends a<WordItem> {
    public RareWordAdapter(Context context) {
        this(context, false);
    }

    public RareWordAdapter(Context context, boolean isIrv) {
        super(context, R.layout.adapter_rare_word);
        this.isIrv = isIrv;
    }

    @Override
    public void convert(b holder, WordItem item) {
        holder.i(R.id.tv_title, item.getTitle());
    }
}
