package com.talnelin.pda.h5.command.base;

import android.content.Context;

import java.util.Map;

/**
 * 命令统一接口
 */

public interface Command {

    /**
     * 命令名称
     */
    String COMMAND_UPDATE_TITLE = "yto_webview_update_title";

    /**
     *更新页面TITLE参数的key
     */
    String COMMAND_UPDATE_TITLE_PARAMS_TITLE = "yto_webview_update_title_params_title";

    /**
     * 命令名称
     */
    public String name();

    /**
     * 命令执行接口
     */
    public void exec(Context context, Map params, ResultBack back);

}
