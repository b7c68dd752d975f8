// Stand-in for the unserved aspsine IRecyclerView fork (universaladapter): CommonRecycleViewAdapter,
// one layout per row, rows bound through convert(), item clicks reported to a g_2.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.PageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps rows in mDatas and binds each by setting the holder's position and then calling convert.
 * Each holder gets its click and long-click listeners once, when created, and they read the
 * position and the current listener only at click time, skipping a position outside mDatas, so the
 * listener may be set after rows exist. Each list mutator sends its matching change notice.
 */
public abstract class a<T> extends RecyclerView.Adapter<b> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas = new ArrayList<>();
    /**
     * Whether the adapter is shown in an IRecyclerView. Positions are read with
     * getBindingAdapterPosition(), which leaves out the IRecyclerView's header row either way.
     */
    protected boolean isIrv = true;
    private g_2<T> onItemClickListener;
    private final PageBean pageBean = new PageBean();

    public a(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public a(Context context, int layoutId, boolean isIrv) {
        this(context, layoutId);
        this.isIrv = isIrv;
    }

    public abstract void convert(b holder, T t);

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        b holder = b.create(mContext, parent, mLayoutId);
        setViewsListener(parent, holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        holder.setPosition(position);
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Whether rows of this view type report clicks to the item click listener. */
    protected boolean isEnabled(int viewType) {
        return true;
    }

    /** Attaches the row's listeners once, when its holder is created. */
    protected void setViewsListener(final ViewGroup parent, final b holder, int viewType) {
        if (!isEnabled(viewType)) {
            return;
        }
        holder.a().setOnClickListener(v -> {
            int position = getPosition(holder);
            if (onItemClickListener != null && position >= 0 && position < mDatas.size()) {
                onItemClickListener.b(parent, v, mDatas.get(position), position);
            }
        });
        holder.a().setOnLongClickListener(v -> {
            int position = getPosition(holder);
            return onItemClickListener != null && position >= 0 && position < mDatas.size()
                    && onItemClickListener.a(parent, v, mDatas.get(position), position);
        });
    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getBindingAdapterPosition();
    }

    public void setOnItemClickListener(g_2<T> listener) {
        onItemClickListener = listener;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public T get(int position) {
        return mDatas.get(position);
    }

    public List<T> getAll() {
        return mDatas;
    }

    public int getSize() {
        return mDatas.size();
    }

    public void addAll(List<T> items) {
        int start = mDatas.size();
        mDatas.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addAt(int position, T item) {
        mDatas.add(position, item);
        notifyItemInserted(position);
    }

    public void replaceAll(List<T> items) {
        mDatas.clear();
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void myRemove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }
}
