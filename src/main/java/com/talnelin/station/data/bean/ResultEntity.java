/*
 * Carries a request's elapsed time as decimal text plus a bad-gateway flag; isGreatSpeed parses
 * the text on each call and ignores the flag.
 */
package com.talnelin.station.data.bean;

/**
 * 描述：用于处理网络连接时时间统计的中转实体类
 *
 */
public class ResultEntity
{
	private String consumePeriod = "1000";

	//标识是否是一个坏的返回结果即没能成功请求或者返回结果为404等
	private boolean isBadGateWay;
	private static int PERFECT_BOUNDARY = 100;//ms

	public ResultEntity()
	{
	}

	public String getConsumePeriod()
	{
		return consumePeriod;
	}

	public boolean isBadGateWay()
	{
		return isBadGateWay;
	}

	/**
	 * Non-numeric or null text throws NumberFormatException. The default "1000" gives false, and
	 * any value up to 100, negatives included, gives true.
	 */
	public boolean isGreatSpeed()
	{
		 if(Integer.parseInt(consumePeriod)  <= PERFECT_BOUNDARY)
		 {
		 	return true;
		 }
		return false;
	}

	public void setBadGateWay(boolean badGateWay)
	{
		isBadGateWay = badGateWay;
	}

	public void setConsumePeriod(String consumePeriod)
	{
		this.consumePeriod = consumePeriod;
	}

}
