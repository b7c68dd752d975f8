/*
 * Wraps AgentWeb's cache-path lookup and disk-cache clearing, passing the application instance as
 * the Context so callers need none.
 */
package com.ma32767.common.commonutils;

import com.just.agentweb.AgentWebConfig;
import com.ma32767.common.baseapp.BaseApplication;

public class AgentWebUtil {

    public static String getCachePath() {
        return AgentWebConfig.getCachePath(BaseApplication.getInstance());
    }

    public static void clearDiskCache() {
        AgentWebConfig.clearDiskCache(BaseApplication.getInstance());
    }
}
