// Stand-in for RxKit's RxActivityTool (com.tamsiree.rxkit, JitPack only): the stack of live activities
// the app keeps through its lifecycle callbacks, and the moves that finish them.
package com.tamsiree.rxkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public final class RxActivityTool {
    private static final Stack<Activity> activityStack = new Stack<>();

    private RxActivityTool() {
    }

    public static synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** The most recently added activity still on the stack, or null. */
    public static synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public static synchronized void finishAllActivity() {
        List<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Starts cls from context, then finishes every activity on the stack. */
    public static void skipActivityAndFinishAll(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        finishAllActivity();
    }

    /** Finishes every activity and ends the app's process. */
    public static void AppExit(Context context) {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
