// Stand-in for the unserved aspsine IRecyclerView fork (universaladapter): the paging state an
// adapter keeps for its list requests (min_id or page number, search keyword, refresh/has-more).
package com.aspsine.irecyclerview.universaladapter;

public class PageBean {
    private Integer minId;
    private String keyword;
    private boolean refresh = true;
    private boolean hasMore;
    private boolean lastPageLoaded = true;
    private int page = 1;

    /** Sets the min_id the next page starts after (null: first page). */
    public void a(Integer minId) {
        this.minId = minId;
    }

    public Integer getMinId() {
        return minId;
    }

    /** Sets whether more pages can be loaded. */
    public void a(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean g() {
        return hasMore;
    }

    /** Sets the search keyword. */
    public void a(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Sets whether the next request reloads the list from its first page; a reload knows of no
     * next page until its first page answers.
     */
    public void b(boolean refresh) {
        this.refresh = refresh;
        if (refresh) hasMore = false;
    }

    public boolean h() {
        return refresh;
    }

    /** Sets whether the last page request succeeded (getPage moves on only after a success). */
    public void c(boolean loaded) {
        this.lastPageLoaded = loaded;
    }

    /** Page number for the next request: 1 on refresh, else the next page after a loaded one. */
    public int getPage() {
        if (refresh) {
            page = 1;
        } else if (lastPageLoaded) {
            page++;
        }
        return page;
    }
}
