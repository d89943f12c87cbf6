package com.talnelin.pda.h5.command.webviewprocess;

import com.talnelin.pda.h5.command.base.Commands;

/**
 * 网页进程内（本地）执行的命令
 */
public class LocalCommand extends Commands {

    @Override
    protected int getCommandLevel() {
        return 0;
    }
}
