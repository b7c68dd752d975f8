// Stand-in for AgentWeb (com.just.agentweb) AgentWebConfig: the cache folder AgentWeb gives the
// WebView (cacheDir/agentweb-cache) and its clearing.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {

    static final String AGENTWEB_CACHE_PATCH = "/agentweb-cache";

    public static String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + AGENTWEB_CACHE_PATCH;
    }

    /**
     * Deletes everything inside the cache folder; the folder itself stays.
     */
    public static synchronized void clearDiskCache(Context context) {
        clearFolder(new File(getCachePath(context)));
    }

    private static void clearFolder(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearFolder(child);
            }
            child.delete();
        }
    }
}
