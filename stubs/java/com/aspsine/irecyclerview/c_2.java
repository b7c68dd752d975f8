// Stand-in for the unserved aspsine IRecyclerView fork: OnLoadMoreListener.
package com.aspsine.irecyclerview;

import android.view.View;

public interface c_2 {
    /** Called when the list is scrolled to its end; receives the load-more footer view. */
    void a(View loadMoreView);
}
