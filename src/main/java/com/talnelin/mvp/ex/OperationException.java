package com.talnelin.mvp.ex;

/**
 * 业务异常: 消息为服务端返回的提示, 或 "code&msg"
 */
public class OperationException extends RuntimeException {
    public OperationException(String message) {
        super(message);
    }
}
