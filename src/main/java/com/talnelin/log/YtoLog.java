package com.talnelin.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志: 输出到控制台, 开启时也按天写入 {@link Config#setDir} 目录下的文件 (前缀 + yyyy-MM-dd.txt)
 */
public final class YtoLog {
    public static final int V = Log.VERBOSE;
    public static final int D = Log.DEBUG;
    public static final int I = Log.INFO;
    public static final int W = Log.WARN;
    public static final int E = Log.ERROR;
    public static final int A = Log.ASSERT;

    private static final Config CONFIG = new Config();

    private YtoLog() {
    }

    public static Config init(Context context) {
        if (CONFIG.dir == null) {
            CONFIG.dir = context.getFilesDir().getPath() + File.separator + "log" + File.separator;
        }
        return CONFIG;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void v(Object... contents) {
        log(V, CONFIG.globalTag, contents);
    }

    public static void vTag(String tag, Object... contents) {
        log(V, tag, contents);
    }

    public static void d(Object... contents) {
        log(D, CONFIG.globalTag, contents);
    }

    public static void dTag(String tag, Object... contents) {
        log(D, tag, contents);
    }

    public static void i(Object... contents) {
        log(I, CONFIG.globalTag, contents);
    }

    public static void iTag(String tag, Object... contents) {
        log(I, tag, contents);
    }

    public static void e(Object... contents) {
        log(E, CONFIG.globalTag, contents);
    }

    public static void eTag(String tag, Object... contents) {
        log(E, tag, contents);
    }

    public static void aTag(String tag, Object... contents) {
        log(A, tag, contents);
    }

    private static void log(int level, String tag, Object... contents) {
        if (!CONFIG.logSwitch) {
            return;
        }
        StringBuilder msg = new StringBuilder();
        if (contents != null) {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) {
                    msg.append(' ');
                }
                msg.append(contents[i]);
            }
        }
        String useTag = tag == null || tag.isEmpty() ? CONFIG.globalTag : tag;
        if (CONFIG.consoleSwitch && level >= CONFIG.consoleFilter) {
            Log.println(level, useTag, msg.toString());
        }
        if (CONFIG.log2FileSwitch && level >= CONFIG.fileFilter && CONFIG.dir != null) {
            writeToFile(level, useTag, msg.toString());
        }
    }

    private static synchronized void writeToFile(int level, String tag, String msg) {
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(now);
        File file = new File(CONFIG.dir, CONFIG.filePrefix + day + ".txt");
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + "VDIWEA".charAt(Math.max(0, level - V)) + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
            // 写文件失败时只保留控制台输出
        }
    }

    public static final class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private String globalTag = "YtoLog";
        private boolean logHeadSwitch = true;
        private boolean log2FileSwitch;
        private String dir;
        private String filePrefix = "";
        private boolean borderSwitch;
        private int consoleFilter = V;
        private int fileFilter = V;
        private int stackDeep = 1;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String globalTag) {
            this.globalTag = globalTag;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            this.logHeadSwitch = logHeadSwitch;
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            this.filePrefix = filePrefix;
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            this.borderSwitch = borderSwitch;
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            this.fileFilter = fileFilter;
            return this;
        }

        public Config setStackDeep(int stackDeep) {
            this.stackDeep = stackDeep;
            return this;
        }
    }
}
