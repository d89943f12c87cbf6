/*
 * Gson target for one light's entry in a result message; the device skips entries whose ResultType
 * is 0xff.
 */
package com.talnelin.light.imp.weici;

import java.io.Serializable;
import java.util.List;

public class WeiciLightItemResp implements Serializable {
    String TagID = "";// 灯标签ID
    String Version = "";// 灯版本号
    Integer ResultType = 0;// 结果状态
    Integer RfPowerSend = 0;// 发送信号强度
    Integer RfPowerRecv = 0;// 接收信号强度
    Integer Battery = -1;// 灯的电池电量
    List<WeiciLightColor> Colors = null;// 灯带颜色
}
