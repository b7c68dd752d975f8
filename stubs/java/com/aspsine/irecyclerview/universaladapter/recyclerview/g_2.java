// Stand-in for the unserved aspsine IRecyclerView fork (universaladapter): OnItemClickListener.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

public interface g_2<T> {
    /** onItemClick */
    void b(ViewGroup parent, View view, T t, int position);

    /** onItemLongClick; true when the long click was handled */
    boolean a(ViewGroup parent, View view, T t, int position);
}
