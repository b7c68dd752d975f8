// Stand-in for the unserved aspsine IRecyclerView fork (universaladapter): MultiItemRecycleViewAdapter,
// the row layout chosen per item view type by an f_2.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;

public abstract class e_2<T> extends a<T> {
    protected f_2<T> multiItemTypeSupport;

    public e_2(Context context, f_2<T> multiItemTypeSupport) {
        super(context, -1);
        this.multiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return multiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        b holder = b.create(mContext, parent, multiItemTypeSupport.getLayoutId(viewType));
        setViewsListener(parent, holder, viewType);
        return holder;
    }
}
