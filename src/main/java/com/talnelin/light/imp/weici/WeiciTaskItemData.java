/*
 * One tag's settings within a task; a null Flashing is left out of the Gson output.
 */
package com.talnelin.light.imp.weici;

import java.util.List;

public class WeiciTaskItemData {
    String TagID = "";// 灯ID
    Boolean Beep = false;// 是否响铃
    Boolean Flashing = false;// 是否闪烁
    List<WeiciLightColor> Colors = null;// 灯带信息
}
