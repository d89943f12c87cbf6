// Stand-in for ARouter's InitException (com.alibaba:arouter-api): thrown when the router is used
// before ARouter.init.
package com.alibaba.android.arouter.exception;

public class InitException extends RuntimeException {
    public InitException(String detailMessage) {
        super(detailMessage);
    }
}
