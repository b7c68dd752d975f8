/*
 * Pairs tv_title with the chapter's name, then the space_1 string resource, then its title, joined
 * in that order.
 */
package com.galvanex.sino.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.ChapterItem;

public class ChapterAdapter extends a<ChapterItem> {
    /**
     * The one-argument form passes false for isIrv, so callers that need it set must use the
     * two-argument constructor.
     */
    public ChapterAdapter(Context context) {
        this(context, false);
    }

    public ChapterAdapter(Context context, boolean isIrv) {
        super(context, R.layout.adapter_chapter);
        this.isIrv = isIrv;
    }

    @Override
    public void convert(b holder, ChapterItem item) {
        holder.i(R.id.tv_title, item.getName().concat(mContext.getString(R.string.space_1)).concat(item.getTitle()));
    }
}
