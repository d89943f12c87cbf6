/*
 * Holds a name-keyed map of commands that subclasses fill through registerCommand; getCommands
 * returns the map itself, so callers see every later registration.
 */
package com.talnelin.pda.h5.command.base;

import java.util.HashMap;

/**
 * 命令集合实现
 */

public abstract class Commands {

    /**
     * 命令集合
     */
    private HashMap<String, Command> commands = new HashMap<String, Command>();

    public Commands() {

    }

    /**
     * 命令的级别
     */
    abstract protected int getCommandLevel();

    /**
     * 获得所有命令
     */
    public HashMap<String,Command> getCommands(){
        return commands;
    }


    /**
     * 注册命令
     */
    public void registerCommand(Command command) {
        // A second command with the same name replaces the first.
        commands.put(command.name(), command);
    }

}
