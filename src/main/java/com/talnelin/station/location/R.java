package com.talnelin.station.location;

public final class R {


    private R() {
    }
}
