/*
 * Carries the token, image and ticket strings for a mini-program login. The three-argument
 * constructor fills all of them, while the empty one leaves them null for the setters.
 */
package com.talnelin.station.data.bean;

/**
 * 小程序登录对象
 */

public class LoginCodeInfo {

	/**
	 * Argument order is token, image, ticket, which differs from the field declaration order
	 * below.
	 */
	public LoginCodeInfo(String token, String image, String ticket) {
		this.token = token;
		this.image = image;
		this.ticket = ticket;
	}

	public LoginCodeInfo() {
	}

	private String image;
	private String ticket;
	private String token;

	public String getImage() {
		return image;
	}

	public String getTicket()
	{
		return ticket;
	}

	public String getToken()
	{
		return token;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	
}
