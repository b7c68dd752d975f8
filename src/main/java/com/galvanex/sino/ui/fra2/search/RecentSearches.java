package com.galvanex.sino.ui.fra2.search;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 保存最近的搜索了类
 */
public class RecentSearches implements Serializable {

    /**
     * LinkedHashSet keeps insertion order without duplicates, so the first element is always the
     * oldest.
     */
    private Set<String> items = new LinkedHashSet<>();

    RecentSearches() {
    }

    /**
     * Adds a recent search history record, dropping the oldest one when the limit is reached.
     *
     * @param item search query that makes up a history record
     * @param limit limit records
     * @return true if the add operation was successful; false otherwise
     */
    public boolean add(String item, int limit) {
        // A repeated query is not moved to the newest place. It keeps its old position, and the
        // call returns false.
        if (items.contains(item)) {
            return false;
        }

        // With limit 10 and 10 items, the oldest is dropped and then the new one added, leaving
        // 10. A limit below 1 on an empty set makes next() throw.
        if (items.size() >= limit) {
            Iterator<String> iterator = items.iterator();
            iterator.next();
            iterator.remove();
        }

        items.add(item);
        return true;
    }

    public void clear() {
        items.clear();
    }

    public void remove(String item) {
        items.remove(item);
    }

    public Set<String> getItems() {
        // This returns the live set, so changes made through it alter the stored history.
        return items;
    }

}
