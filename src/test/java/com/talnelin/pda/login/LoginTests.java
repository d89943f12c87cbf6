package com.talnelin.pda.login;

import com.talnelin.mvp.retrofit.RetrofitManager;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/** What the test host shares between tests: on a device each start is a new process. */
final class LoginTests {
    /** The stand-in's sample station YZ100001 with its user, devices and packages. */
    static final Path SAMPLE_DATA = Paths.get("stubs/com/talnelin/stubs/backend/sample-data.json");

    private LoginTests() {
    }

    /**
     * The upload client and the HTTP interceptors are set once per process by the application; the next
     * test's application sets them again.
     */
    static void forgetProcessState() throws Exception {
        Field instance = Class.forName("com.talnelin.upload.YTOUploadImpl").getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field interceptors = RetrofitManager.class.getDeclaredField("interceptors");
        interceptors.setAccessible(true);
        ((List<?>) interceptors.get(RetrofitManager.getInstance())).clear();
    }
}
