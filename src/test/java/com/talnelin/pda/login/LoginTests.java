package com.talnelin.pda.login;

import java.nio.file.Path;
import java.nio.file.Paths;

final class LoginTests {
    /** The stand-in's sample station YZ100001 with its user, devices and packages. */
    static final Path SAMPLE_DATA = Paths.get("stubs/com/talnelin/stubs/backend/sample-data.json");

    private LoginTests() {
    }
}
