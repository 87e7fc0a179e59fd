package com.thirdparty.isdk.manager;

import android.app.Activity;

import java.util.HashMap;

/**
 * Stand-in for the LIANGM billing SDK. With no billing server an order answers unpaid (0) unless
 * a test's own call to setPaid said otherwise.
 */
public class LIANGMSDK {

	private static boolean paid = false;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void orderFromActivity(Activity activity, HashMap order, OnIapPurchaseListener listener) {
		listener.setOnListener(paid ? 1 : 0, paid ? "paid" : "unpaid");
	}
}
