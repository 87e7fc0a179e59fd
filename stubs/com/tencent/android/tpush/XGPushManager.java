package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the push service, with no push server: registration answers a token made here,
 * and a notification that a test delivers goes to the registered callback.
 */
public class XGPushManager {

	private static XGPushNotifactionCallback notifactionCallback;

	public static void registerPush(Context context, XGIOperateCallback callback) {
		callback.onSuccess(UUID.randomUUID().toString(), 0);
	}

	public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
		notifactionCallback = callback;
	}

	public static void deliver(XGNotifaction notifaction) {
		if (notifactionCallback != null) {
			notifactionCallback.handleNotify(notifaction);
		}
	}
}
