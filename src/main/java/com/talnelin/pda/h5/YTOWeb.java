/*
 * Entry point: with(url) starts a DefaultRequest builder for that URL.
 */
package com.talnelin.pda.h5;

public class YTOWeb {

	public static DefaultRequest with(String url) {
		return new DefaultRequest(url);
	}
}
