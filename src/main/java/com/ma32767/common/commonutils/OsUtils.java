/*
 * Finds this process's name by matching its pid against the ActivityManager's list of running app
 * processes. A null service, a null list or no match all yield null.
 */
package com.ma32767.common.commonutils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class OsUtils {

    /**
     * Name of this process, or null when it is not listed.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // One app may run several processes, so the pid, not the package, picks the entry.
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
