/*
 * Keeps a per-user daily study total in SharedPreferences. startSession records a start time,
 * endSession adds the elapsed time to today's total, and the other methods compare that total with
 * a limit. A single instance is created lazily through a holder class. Its keys include the user
 * id read when it is built, so a different user is picked up only after resetInstance.
 */
package com.galvanex.sino.helper;

import com.ma32767.common.commonutils.SPUtils;
import com.ma32767.common.commonutils.TimeUtil;
import com.ma32767.custom.app.UserSession;

/**
 * 学习计时器，所有时间数据使用时间戳毫秒数来记录
 */
public class StudyTimer {

    private final String lastLearnTimeKey;
    private final String totalLearnTimeKey;

    private final String limitKey = "punch_card_limit";
    /**
     * 学习时长(毫秒数)限制
     */
    private long limit = 1800000;

    private long lastLearnTime;
    private long totalLearnTime;

    private long sessionStart;

    private static class SingletonHolder {
        private static StudyTimer instance = new StudyTimer();
    }
    public static StudyTimer getInstance() {
        return StudyTimer.SingletonHolder.instance;
    }

    private StudyTimer() {
        lastLearnTimeKey = "last_learn_time_" + UserSession.getUserCache().getUserId();
        totalLearnTimeKey = "total_learn_time_for_day_" + UserSession.getUserCache().getUserId();
        lastLearnTime = SPUtils.getSharedlongData(lastLearnTimeKey);
        totalLearnTime = SPUtils.getSharedlongData(totalLearnTimeKey);
        limit = SPUtils.getSharedlongData(limitKey, limit);
    }

    private void saveTimes() {
        SPUtils.setSharedlongData(totalLearnTimeKey, totalLearnTime);
        SPUtils.setSharedlongData(lastLearnTimeKey, lastLearnTime);
    }

    public void setLimitSeconds(long seconds) {
        limit = seconds * 1000;
        SPUtils.setSharedlongData(limitKey, limit);
    }

    public String getTotalMinutesText() {
        // Integer division truncates: 179999 ms reads as "2".
        return "" + getTodayLearnTime()/60000;
    }

    public long getTodayLearnTime() {
        long now = TimeUtil.getCurrentTimestamp();
        long dayStart = TimeUtil.getDailyStartTime(now);
        long dayEnd = TimeUtil.getDailyEndTime(now);

        // A total saved on an earlier day is not cleared from storage; it is just read as 0 once
        // lastLearnTime falls outside today.
        if (lastLearnTime >= dayStart && lastLearnTime <= dayEnd) {
            return totalLearnTime;
        }
        return 0;
    }

    public float getLimitPercent() {
        return ((float) getTodayLearnTime() / (float) limit) * 100;
    }

    /**
     * 结束本次学习时，调用该方法，进行计时
     */
    public void endSession() {
        if (sessionStart == 0) {
            return;
        }

        long currentTimestamp = TimeUtil.getCurrentTimestamp();

        long dayStartTimestamp = TimeUtil.getDailyStartTime(currentTimestamp);
        long dayEndTimestamp = TimeUtil.getDailyEndTime(currentTimestamp);

        // A session begun before today's start, e.g. 23:50 to 00:10, counts only the 10 minutes
        // since midnight and sets lastLearnTime to midnight; the earlier part is not added to any
        // day.
        if (sessionStart < dayStartTimestamp || sessionStart > dayEndTimestamp) {
            totalLearnTime = currentTimestamp - dayStartTimestamp;
            lastLearnTime = dayStartTimestamp;
            saveTimes();
            sessionStart = 0;
            return;
        }

        long howLong = (currentTimestamp - sessionStart);
        // 最后的学习时刻位于今天学习的时刻范围之内，则进行累加
        if (lastLearnTime >= dayStartTimestamp
                && lastLearnTime <= dayEndTimestamp) {
            totalLearnTime += howLong; // 累计学习时长
            // lastLearnTime is the session's start, not its end; e.g. 10 minutes saved earlier
            // today plus a 09:00 to 09:20 session gives 30 minutes with lastLearnTime at 09:00.
            lastLearnTime = sessionStart; // 更新最后的学习时刻
        } else {
            totalLearnTime = howLong; // 更新累计学习时长
            lastLearnTime = sessionStart; // 更新最后的学习时刻
        }

        saveTimes();
        // Clearing the start makes a second endSession without startSession a no-op.
        sessionStart = 0;
    }

    public void startSession() {
        sessionStart = TimeUtil.getCurrentTimestamp();
    }

    public boolean isOverLimit() {
        return getTodayLearnTime() > limit;
    }

    public static void resetInstance() {
        SingletonHolder.instance = new StudyTimer();
    }
}
