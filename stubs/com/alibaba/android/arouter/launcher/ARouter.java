// Stand-in for the ARouter router (com.alibaba:arouter-api), whose init scans the APK's dex for
// generated route tables. This one maps the @Route path of each activity that the app's manifest lists
// (read through PackageManager) to its class, starts it with the postcard's extras, and injects
// @Autowired fields through the checked-in *$$ARouter$$Autowired classes.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String SYRINGE_SUFFIX = "$$ARouter$$Autowired";

    private static volatile ARouter instance;
    private static volatile Application application;

    private final Map<String, Class<?>> routes = new HashMap<>();

    private ARouter() {
    }

    public static synchronized void init(Application app) {
        application = app;
        instance = new ARouter();
        instance.loadRoutes();
    }

    public static ARouter getInstance() {
        if (instance == null) {
            throw new InitException("ARouter::Init::Invoke init(context) first!");
        }
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Providers: the app registers none, so every lookup yields null. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    public Object navigation(Context context, Postcard postcard) {
        Class<?> destination = findRoute(postcard.getPath());
        if (destination == null) {
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            return null;
        }
        final Context from = context == null ? application : context;
        final Intent intent = new Intent(from, destination);
        intent.putExtras(postcard.getExtras());
        intent.addFlags(postcard.getFlags());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = () -> {
            from.startActivity(intent);
            if (from instanceof Activity && postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1) {
                ((Activity) from).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
        return null;
    }

    /** Runs the *$$ARouter$$Autowired injector of the target's class and of each app superclass. */
    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            try {
                Class<?> syringe = Class.forName(c.getName() + SYRINGE_SUFFIX, true, c.getClassLoader());
                ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
            } catch (ClassNotFoundException e) {
                // this class has no @Autowired fields
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "Autowired injection failed for " + c.getName(), e);
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    private synchronized Class<?> findRoute(String path) {
        Class<?> c = routes.get(path);
        if (c == null) {
            loadRoutes();
            c = routes.get(path);
        }
        return c;
    }

    private synchronized void loadRoutes() {
        PackageInfo info;
        try {
            info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Cannot read the activities of " + application.getPackageName(), e);
            return;
        }
        if (info.activities == null) {
            return;
        }
        for (ActivityInfo activity : info.activities) {
            try {
                Class<?> c = Class.forName(activity.name, false, application.getClassLoader());
                Route route = c.getAnnotation(Route.class);
                if (route != null) {
                    routes.put(route.path(), c);
                }
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "Activity class not found: " + activity.name);
            }
        }
    }
}
