// Stand-in for the unserved aspsine IRecyclerView fork: OnRefreshListener.
package com.aspsine.irecyclerview;

public interface e_2 {
    /** Called when a refresh starts (pull released past the header height, or setRefreshing(true)). */
    void a();
}
