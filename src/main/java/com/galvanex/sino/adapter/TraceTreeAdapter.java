/*
 * Lists study-trace days. Each row shows the date and weekday and holds a nested RecyclerView of
 * that day's entries. The nested TraceChildAdapter is created the first time a row view is bound
 * and reused on later binds, which only swap in the day's children through replaceAll. The
 * RxManager is passed through so the child entries' requests use it.
 */
package com.galvanex.sino.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra3.TraceTreeItem;
import com.ma32767.common.rx.RxManager;
import com.ma32767.custom.utils.LayoutManagerFactory;

/**
 * 学习足迹的树形选择列表的adapter
 */
public class TraceTreeAdapter extends a<TraceTreeItem> {

    private RxManager requestHandler;

    public TraceTreeAdapter(Context context, RxManager requestHandler) {
        super(context, R.layout.adapter_footprint);
        this.requestHandler = requestHandler;
    }

    @Override
    public void convert(b holder, TraceTreeItem item) {
        holder.i(R.id.tv_date, item.getDate().concat(mContext.getString(R.string.space_0)).concat(item.getWeek()));

        // A null adapter means this row view is being set up for the first time. The cast assumes
        // that any adapter already set here is a TraceChildAdapter.
        RecyclerView rv = (RecyclerView) holder.a(R.id.rv);
        TraceChildAdapter adapter = (TraceChildAdapter) rv.getAdapter();
        if (adapter == null) {
            adapter = new TraceChildAdapter(mContext, requestHandler);
            rv.setFocusable(false);
            rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(mContext));
            rv.setAdapter(adapter);
        }

        // Runs on every bind, so a reused row view shows the new day's children instead of the
        // previous day's.
        adapter.replaceAll(item.getChild());

    }
}
