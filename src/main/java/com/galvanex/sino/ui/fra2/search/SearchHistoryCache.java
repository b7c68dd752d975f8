/*
 * Keeps a capped, de-duplicated list of search queries in memory and mirrors it to an ACache store
 * under one key in the app's files directory. The list is read back at construction. Each change
 * that alters it rewrites the stored copy, except clearing, which deletes the key instead.
 */
package com.galvanex.sino.ui.fra2.search;

import android.content.Context;

import com.ma32767.common.commonutils.ACache;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 搜索历史类对本地文件读写
 */
public class SearchHistoryCache {

    private ACache cache;
    private RecentSearches recents;
    private String cacheKey;
    /**
     * Default cap of 30 records; the three-argument constructor overrides it.
     */
    private int maxSize = 30;

    public SearchHistoryCache(Context context, String cacheKey, int maxSize) {
        this(context, cacheKey);
        this.maxSize = maxSize;
    }

    public SearchHistoryCache(Context context, String cacheKey) {
        this.cacheKey = cacheKey;
        cache = ACache.get(new File(context.getApplicationContext().getFilesDir(), "ACache"));

        // When the lookup yields null, an empty list is used instead.
        recents = (RecentSearches) cache.getAsObject(cacheKey);
        if (null == recents) {
            recents = new RecentSearches();
        }
    }

    public void addRecord(String item) {
        // Re-adding a query already stored returns false and leaves its place unchanged, so
        // nothing is written.
        if (recents.add(item, maxSize)) {
            cache.put(cacheKey, recents);
        }
    }

    public void removeRecord(String item) {
        recents.remove(item);
        cache.put(cacheKey, recents);
    }

    public void clearAll() {
        recents.clear();
        cache.remove(cacheKey);
    }

    // newest first
    public List<String> getRecords() {
        // Items keep insertion order, so reversing puts the latest query first: adding a, b, c
        // gives [c, b, a]. The copy leaves the stored set untouched.
        List<String> items = new LinkedList<>(recents.getItems());
        Collections.reverse(items);
        return items;
    }
}
