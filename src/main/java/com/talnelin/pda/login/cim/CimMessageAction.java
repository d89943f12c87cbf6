/*
 * Collects the action path strings that identify CIM message types, so senders and handlers
 * compare against one shared constant instead of literals. Every value is a static final String;
 * the private constructor and the single INSTANCE mean no other instances are created.
 */
package com.talnelin.pda.login.cim;

import org.jetbrains.annotations.NotNull;

public final class CimMessageAction {

    @NotNull
    public static final CimMessageAction INSTANCE = new CimMessageAction();

    @NotNull
    public static final String bindLedAction = "/Android/Client/bindLedService";
    @NotNull
    public  static final String unBindLedAction = "/Android/Client/unBindLedService";
    @NotNull
    public  static final String loginAction = "/Android/Client/initConfig";
    @NotNull
    public  static final String updateConfigAction = "/Android/Client/updateConfig";
    @NotNull
    public  static final String unbindAction = "/Android/Client/unBind";
    @NotNull
    public  static final String openDoorAction = "/Android/Client/openDoor";
    @NotNull
    public  static final String queryLockStatus = "/Android/Client/queryLockStatus";
    /**
     * Reply action for queryLockStatus; it is a separate path, so a handler matching
     * queryLockStatus does not also match replies.
     */
    @NotNull
    public  static final String replyQueryLockStatus = "/Android/Client/replyQueryLockStatus";
    @NotNull
    public static final String doTempOfflineAction = "/Android/Client/doTempOffline";

    /**
     * This group uses the /CloudTerminal/Client/ prefix rather than /Android/Client/, so matching
     * on one common prefix would miss some actions; compare whole strings.
     */
    @NotNull
    public  static final String doOptionLEDCode = "/CloudTerminal/Client/OptionLEDCode";

    /**
     * Reply path for doOptionLEDCode; besides the reply prefix, the first letter of Option is
     * capitalised differently, so exact matching is case-sensitive.
     */
    @NotNull
    public  static final String doOptionLEDCodeReply = "/CloudTerminal/Client/replyOptionLEDCode";

    @NotNull
    public static  final String doCheckAppUpdateByBackgroundExc = "/CloudTerminal/Client/checkUpdateByBackgroundExc";

    private CimMessageAction(){

    }

}
