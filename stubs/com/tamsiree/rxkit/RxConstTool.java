// Stand-in for RxKit's RxConstTool (com.tamsiree.rxkit, JitPack only): the time unit the app passes to
// RxTimeTool.getIntervalByNow.
package com.tamsiree.rxkit;

public final class RxConstTool {
    private RxConstTool() {
    }

    public enum TimeUnit {
        DAY(24L * 60 * 60 * 1000);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
