package cn.net.talnelin.voice.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private static class ThreadPoolHolder {
        private final static ThreadPool instance = new ThreadPool();
    }

    public static ThreadPool getInstance() {
        return ThreadPoolHolder.instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
