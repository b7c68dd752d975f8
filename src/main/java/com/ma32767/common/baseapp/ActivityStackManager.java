/*
 * Process-wide singleton keeping activities in a Stack in creation order, so the last element is
 * the current activity and the one before it is the previous activity. The finishing helpers
 * remove an activity from the stack before calling finish. finishAllActivities instead finishes
 * from top to bottom and clears the stack at the end. The application's lifecycle callbacks add
 * each activity on create and remove it on destroy.
 */
package com.ma32767.common.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

public class ActivityStackManager {

    private static volatile ActivityStackManager instance;

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                    instance.activityStack = new Stack<>();
                }
            }
        }
        return instance;
    }

    private Stack<Activity> activityStack;

    /**
     * 将当前Activity推入栈中
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);

    }

    /**
     * 结束当前Activity（当前界面，栈中最后的一个）
     */
    public void finishCurrentActivity() {
        // lastElement throws on an empty stack, unlike getCurrentActivity, which returns null.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first matching entry, so an activity added twice leaves
            // one copy behind.
            activityStack.remove(activity);
        }
    }

    /**
     * 结束上一个Activity
     */
    public void finishPreviousActivity() {
        Activity preActivity = getPreviousActivity();
        finishActivity(preActivity);
    }

    /**
     * 判断栈中Activity的数量
     */
    public boolean isOnlyOneActivity()

    {
        return activityStack.size() == 1;//仅有一个
    }


    /**
     * 获取上一个Activity
     */
    public Activity getPreviousActivity() {

        int index = activityStack.size() - 2;//数组从零开始，-1为当前的Activity;最少有两个Activity才有意义，获取最后一个-1，和倒数第二个-2;
        if (index < 0)//判断越界
        {
            return null;
        }

        return activityStack.get(index);//获取找到的
    }

    /**
     * 结束指定的Activity（移除栈）
     */
    private void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finish, so the destroy callback's later removeActivity finds nothing
            // left to remove.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity getCurrentActivity() {

        Activity activity = null;
        try {
            // An empty stack makes lastElement throw; the exception is swallowed, so null is
            // returned.
            activity = activityStack.lastElement();
        } catch (Exception e) {
        }
        return activity;
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        // Walks from the top, so newer activities are finished first; entries stay in the stack
        // until the clear below.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 结束所有的指定Activity
     */
    public void finishAllActivitiesOf(Class<?> cls) {
        Activity activity;
        try {
            // Walking down by index stays valid while finishActivity removes elements, because
            // each removal only shifts entries above the current index.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                activity = activityStack.get(i);
                if (activity.getClass().equals(cls)) {

                    finishActivity(activity); //结束Activity，并且出栈
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从栈顶开始查找，结束第一个找到的指定Activity
     */
    public void finishFirstActivityOf(Class<?> cls) {
        Activity activity;
        try {
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                activity = activityStack.get(i);
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishActivitiesUntil(Class<?> cls) {

        // Finishes from the top until an activity of exactly cls is on top; if none is present,
        // the whole stack is finished. The check is on the exact class, so a subclass of cls does
        // not stop it.
        while (activityStack.size() != 0 && activityStack.peek().getClass() != cls) {
            finishActivity(activityStack.peek());
        }
    }

    /**
     * 判断指定的Activity是否处于开启状态
     */
    public boolean isActivityOpen(Class<?> cls) {
        if (null != activityStack) {
            final int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                // Exact class match, so an instance of a subclass of cls does not count as open.
                if (cls == activityStack.get(i).getClass()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 退出应用程序：结束所有Activity，justKillApp为false时结束进程
     */
    public void exitApp(Context context, Boolean justKillApp) {
        // The exit in the finally block also runs after a failed finishAllActivities, so for false
        // the catch branch only makes the exit happen earlier; with true, only the activities are
        // finished.
        try {
            finishAllActivities();
        } catch (Exception e) {
            if (!justKillApp) {
                System.exit(0);
            }
        } finally {
            if (!justKillApp) {
                System.exit(0);
            }
        }
    }

    public void recreateOtherActivities(Activity except) {
        // size is read once before the loop. recreate restarts every other non-null activity, and
        // the one passed as except is left as it is.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            Activity ac = activityStack.get(i);
            if (ac != null && ac != except) {
                    ac.recreate();
            }
        }
    }

    /**
     * 将指定的Activity所在任务移到后台
     */
    public boolean moveActivityToBack(Activity activity, boolean nonRoot) {
        // Returns whether the task moved. With nonRoot false, this only takes effect when the
        // activity is the root of its task.
        return activity.moveTaskToBack(nonRoot);
    }
}
