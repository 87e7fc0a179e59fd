package com.manager.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the fusion billing server. With no server, init answers operator type 0 and the
 * gift params are "" until a test's own call to setServerAnswer gives others.
 */
public class Juhe {

	private static int operatorType = 0;
	private static String gifts = "";

	public static void setServerAnswer(int type, String giftParams) {
		operatorType = type;
		gifts = giftParams;
	}

	public static void init(Activity activity, String chid, String cpSource, boolean ort, InitCallback callback) {
		callback.onInitFinish(operatorType);
	}

	public static String getBaiduLocation() {
		return "";
	}

	public static String getpeckofgifts() {
		return gifts;
	}

	public static void setIsNeedLac(boolean needLac) {
	}

	public static void initFormApplication(Context context) {
		Log.i("Juhe", "initFormApplication");
	}
}
