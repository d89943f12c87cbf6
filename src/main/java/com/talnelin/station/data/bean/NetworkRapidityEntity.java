/*
 * Records one network link's name, address and measured latency in milliseconds, and judges from
 * that latency whether the link counts as fast.
 */
package com.talnelin.station.data.bean;

/**
 * 描述：网络极速测试后的封装
 *
 */

public class NetworkRapidityEntity {

    /**
     * Static and not final, so assigning it moves the threshold for every instance at once.
     */
    private static int PERFECT_BOUNDARY = 100;//ms

    private String networkLinkName;
    private String networkLinkAdd;
    /**
     * Starts at -10 until setConsumePeriod is called, so an unmeasured link reads as neither
     * failed (-1) nor errored (0), and isGreatSpeed returns false for it.
     */
    private long consumePeriod = -10;//消耗的时间-1代表网络连接失败 0代表异常 其他为正常 (单位为ms)

    public NetworkRapidityEntity(String networkLinkName,String networkLinkAdd)
    {
        this.networkLinkName = networkLinkName;
        this.networkLinkAdd = networkLinkAdd;

    }

    public long getConsumePeriod()
    {
        return this.consumePeriod;
    }

    public String getNetworkLinkAdd()
    {
        return networkLinkAdd;
    }

    public String getNetworkLinkName()
    {
        return networkLinkName;
    }

    public boolean isGreatSpeed()
    {
        // Inclusive test: 100 passes and 101 fails. The codes -10, -1 and 0 fail.
        if(consumePeriod>0 && consumePeriod<=PERFECT_BOUNDARY)
        {
            return true;
        }
        return false;
    }

    public void setConsumePeriod(long consumePeriod)
    {
        this.consumePeriod = consumePeriod;
    }

    public void setNetworkLinkAdd(String networkLinkAdd)
    {
        this.networkLinkAdd = networkLinkAdd;
    }

    public void setNetworkLinkName(String networkLinkName)
    {
        this.networkLinkName = networkLinkName;
    }
}
