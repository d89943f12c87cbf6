package com.talnelin.light.protocol;

public final class R {

    private R() {
    }
}
