package com.talnelin.pda.login;

import java.lang.reflect.Field;

/** What the test host shares between tests: on a device each start is a new process. */
final class LoginTests {
    private LoginTests() {
    }

    /** The upload client is set once per process by the application; the next test's application sets it again. */
    static void forgetProcessState() throws Exception {
        Field instance = Class.forName("com.talnelin.upload.YTOUploadImpl").getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
