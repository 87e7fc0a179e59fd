/*
 * Keeps each push setting in a static field and ignores the Context argument everywhere.
 */
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the push service's settings; each call keeps its value.
 */
public class XGPushConfig {

	private static boolean debug;
	private static boolean otherPush;
	private static String mzPushAppId;
	private static String mzPushAppKey;

	public static void enableDebug(Context context, boolean enable) {
		debug = enable;
	}

	public static void enableOtherPush(Context context, boolean enable) {
		otherPush = enable;
	}

	public static void setMzPushAppId(Context context, String appId) {
		mzPushAppId = appId;
	}

	public static void setMzPushAppKey(Context context, String appKey) {
		mzPushAppKey = appKey;
	}

	public static boolean isOtherPushEnabled() {
		return otherPush;
	}

	public static String getMzPushAppId() {
		return mzPushAppId;
	}

	public static String getMzPushAppKey() {
		return mzPushAppKey;
	}
}
