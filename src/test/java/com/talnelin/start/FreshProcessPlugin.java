package com.talnelin.start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * On a device each start of the app is a new process. Robolectric creates a new Application for each test
 * in the same JVM, so before it does, this clears the process-wide state that the app sets once per process
 * and refuses to set twice (the upload SDK's instance) or would add again (the HTTP interceptors), and the
 * FileProvider roots it caches, which name the previous test's storage directories.
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field instance = Class.forName("com.talnelin.upload.YTOUploadImpl").getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            Class<?> retrofit = Class.forName("com.talnelin.mvp.retrofit.RetrofitManager");
            Field interceptors = retrofit.getDeclaredField("interceptors");
            interceptors.setAccessible(true);
            ((List<?>) interceptors.get(retrofit.getMethod("getInstance").invoke(null))).clear();
            Field roots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
