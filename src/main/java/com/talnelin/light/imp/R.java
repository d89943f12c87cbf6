package com.talnelin.light.imp;

public final class R {
    private R() {
    }
}
