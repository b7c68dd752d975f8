// Stand-in for the unserved aspsine IRecyclerView fork (universaladapter): MultiItemTypeSupport.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

public interface f_2<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
