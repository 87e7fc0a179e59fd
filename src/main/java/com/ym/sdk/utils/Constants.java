package com.ym.sdk.utils;

public class Constants {

	/**
	 * Set once a purchase through JinShanSDK has finished or failed.
	 */
	public static boolean payover = false;
}
