/*
 * Callbacks for an update check, each with a default body so implementers override only what they
 * need; by default any version counts as new and the other outcomes do nothing.
 */
package com.talnelin.framework.update.listener;

import com.talnelin.framework.update.bean.UpdateBean;

public interface OnCheckUpdateListener {

    /**
     * 判断是否有新版本需要更新------选填
     * @return true 为有新版本需要，false 为不需要更新
     */
    default boolean hasNewVersion(UpdateBean updateBean) {
        return true;
    }

    /**
     * 暂不更新----选填
     */
    default void updateLater() {
    }

    /**
     * 已是最新版本不需要更新----选填
     */
    default void noUpdate() {
    }

    /**
     * 检查更新失败----选填
     */
    default void checkFail(int errCode, String errMsg) {
    }
}
