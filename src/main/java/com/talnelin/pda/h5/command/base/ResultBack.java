/*
 * Callback through which a command reports result code, description and payload.
 */
package com.talnelin.pda.h5.command.base;

/**
 * 命令执行结果接口
 */

public interface ResultBack {
    public void onResult(int result, String resultDesc, Object bundle);
}
