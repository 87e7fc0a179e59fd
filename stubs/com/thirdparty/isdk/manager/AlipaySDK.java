package com.thirdparty.isdk.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the Alipay billing SDK. With no billing server an order answers unpaid (0) unless
 * a test's own call to setPaid said otherwise.
 */
public class AlipaySDK {

	private static boolean paid = false;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void initFromActivity(Activity activity, String cpId, String chid, String cpSource, int platform) {
		Log.i("AlipaySDK", "init " + platform);
	}

	public static void orderFromActivity(Activity activity, HashMap order, OnIapPurchaseListener listener) {
		listener.setOnListener(paid ? 1 : 0, paid ? "paid" : "unpaid");
	}

	public static void onNewIntent(Intent intent) {
		Log.i("AlipaySDK", "onNewIntent " + intent);
	}
}
