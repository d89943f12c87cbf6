package com.talnelin.light.imp.weici;

/**
 * Body for the /group topic. Gson uses the field names as JSON keys, so renaming a field changes
 * the message.
 */
public class WeiciGroupDataCmd {
    int Times;// 次数
    boolean R = false;// 是否亮红
    boolean G = false;// 是否亮绿
    boolean B = false;// 是否亮蓝
    boolean Beep = false;// 是否响铃
}
