/*
 * Shows each SentenceItem's title in the difficult-sentence layout. The one-argument constructor
 * sets isIrv to false, and the two-argument one lets the caller choose.
 */
package com.galvanex.sino.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.SentenceItem;

public class DifficultSentenceAdapter extends a<SentenceItem> {

    public DifficultSentenceAdapter(Context context) {
        this(context, false);
    }

    public DifficultSentenceAdapter(Context context, boolean isIrv) {
        super(context, R.layout.adapter_difficult_sentence);
        this.isIrv = isIrv;
    }

    @Override
    public void convert(b holder, SentenceItem item) {
        holder.i(R.id.tv_title, item.getTitle());
    }
}
