/*
 * Gson target for a station result message; each kept Results item becomes a LightInfo carrying
 * this ID.
 */
package com.talnelin.light.imp.weici;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeiciLightResp implements Serializable {
    String ID = "";// 基站的id
    int TotalCount = -1;// 需要发送的灯的数量
    int SendCount = -1;// 实际发送灯的数量
    List<WeiciLightItemResp> Results = new ArrayList<>();// 发送结果
}
