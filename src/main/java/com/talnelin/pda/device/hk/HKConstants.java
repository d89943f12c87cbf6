/*
 * Fixed strings for addressing an external PDA service by explicit broadcast: one package name,
 * two receiver class names and the action name of each command. HKPhoneManager pairs the package
 * with the launch receiver for start and stop, and with the control receiver for app registration,
 * OCR and image saving.
 */
package com.talnelin.pda.device.hk;

public class HKConstants {

    /**
     * Receiver class that takes the start and stop broadcasts.
     */
    public static final String PDA_SERVICE_LAUNCH_CLASS = "com.pda.service.LaunchReceiver";
    /**
     * Receiver class that takes the app-id, OCR and image-saving commands.
     */
    public static final String PDA_SERVICE_CONTROLLED_CLASS = "com.pda.service.ServiceControlReceiver";
    /**
     * Package hosting both receivers; since every intent is explicit, a wrong value here leaves
     * each command undelivered.
     */
    public static final String PDA5004_SERVICE_PACKAGENAME = "com.hikrobotics.pda5004service";

    /**
     * 服务开启广播
     */
    public static final String ACTION_PDA_SERVICE_START = "com.pda.service.launch";
    /**
     * 服务停止广播
     */
    public static final String ACTION_PDA_SERVICE_STOP = "com.pda.service.stop";
    /**
     * 存储图片的路径
     */
    public static final String ACTION_YTO_SERVICE_SAVEIMAGE = "com.talnelin.action.SCAN_SAVEIMAGE";
    /**
     * 设置 OCR 可用
     */
    public static final String ACTION_PDA_SERVICE_OCR_ENABLE = "com.pda.ocr.enable";

    /**
     * 为APP 注册一个使用授权
     */
    public static final String ACTION_USER_APPLICATIONID_SET = "com.user.applicationid.set";
    /**
     * 补光灯开关广播
     */
    public static final String ACTION_PDA_SERVICE_SCANNER_LIGHTNESS = "com.service.scanner.lightness";
    /**
     * 相机初始化完成广播
     */
    public static final String ACTION_PDA_CAMERA_INIT_COMPLETE = "com.service.init.complete";
    /**
     * 扫码开始
     */
    public static final String ACTION_PDA_SERVICE_SCANNER_SRART = "com.pda.scanner.start";
    /**
     * 扫码停止
     */
    public static final String ACTION_PDA_SERVICE_SCANNER_STOP = "com.pda.scanner.stop";
    /**
     * 补近景灯调整方式
     */
    public static final String ACTION_PDA_SERVICE_SCANNER_SIGHT = "com.service.scanner.sight";
    /**
     * 补近景灯亮灭
     */
    public static final String ACTION_PDA_SERVICE_SCANNER_FILLSIGHT = "com.service.scanner.fillsight";
    /**
     * 保存条码图片
     */
    public static final String ACTION_PDA_SERVICE_SAVEIMAGE = "com.service.scanner.saveimage";
    /**
     * 扫码广播
     */
    public static final String ACTION="com.service.scanner.data";
}
