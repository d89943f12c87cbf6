/*
 * Per-tag task payload; Time is zero for off commands.
 */
package com.talnelin.light.imp.weici;

import java.util.List;

public class WeiciTaskDataCmd {
    Integer Time = 0;//时间
    List<WeiciTaskItemData> Items = null;// 灯带信息
}
