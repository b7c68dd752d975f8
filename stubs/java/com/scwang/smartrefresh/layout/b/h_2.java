// Stand-in for the unserved SmartRefreshLayout 1.x: the RefreshLayout interface (only finishRefresh).
package com.scwang.smartrefresh.layout.b;

public interface h_2 {
    /** finishRefresh: ends the running refresh. */
    h_2 l();
}
