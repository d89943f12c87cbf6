package com.talnelin.mvp.utils;

import java.util.UUID;

public final class UIDUtils {
    private UIDUtils() {
    }

    /**
     * 新的唯一 id, 用作数据库主键
     */
    public static String newID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
