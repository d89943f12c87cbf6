package com.talnelin.log;

public final class R {
    private R() {
        //cannot be instantiated
    }
}
