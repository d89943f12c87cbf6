/*
 * Keeps one process-wide LocalCommand registry and routes named commands to it. Callers register a
 * Command with type 0, then either probe with checkHitLocalCommand or run it with
 * findAndExecCommand, which hands the context, params and callback straight to the command's exec.
 * Both lookups go by name only, and the type argument plays no part in them.
 */
package com.talnelin.pda.h5.command.webviewprocess;

import android.content.Context;

import com.talnelin.pda.h5.command.base.Command;
import com.talnelin.pda.h5.command.base.ResultBack;

import java.util.Map;

/**
 * 维护命令管理类
 */

public class WebViewProcessCommandManager {

    private static WebViewProcessCommandManager instance;

    private LocalCommand localCommand;

    private WebViewProcessCommandManager() {
        localCommand = new LocalCommand();
    }

    public static WebViewProcessCommandManager getInstance() {
        if (instance == null) {
            synchronized (WebViewProcessCommandManager.class) {
                instance = new WebViewProcessCommandManager();
            }
        }
        return instance;
    }

    /**
     * 执行命令方法（在本地命令中查找，type 不参与查找）
     * @param context 上下文
     * @param command 命令
     * @param params 参数
     * @param back 执行结果回调
     */
    public void findAndExecCommand(Context context, int type, String command, Map params, ResultBack back) {
        Command commandEntity = localCommand.getCommands().get(command);
        // An unknown name is skipped quietly, so back is not called in that case.
        if (commandEntity != null) commandEntity.exec(context, params, back);
    }

    /**
     * 检查是否命中本地命令
     */
    public boolean checkHitLocalCommand(int type, String command) {
        Command commandEntity = localCommand.getCommands().get(command);
        return commandEntity != null;
    }


    /**
     * 注册命令
     * @param type 0 本地命令，其他类型不注册
     */
    public void registerCommand(int type, Command command) {
        // Any other type drops the command, so a later lookup by its name misses unless it was
        // registered with type 0.
        if (type == 0) {
            localCommand.registerCommand(command);
        }
    }

}
