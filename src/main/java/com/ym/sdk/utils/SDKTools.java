/*
 * Small static helpers for the SDK layer: a test for a null or empty string, a check that the SIM
 * is ready, and reading a whole asset file as UTF-8 text.
 */
package com.ym.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SDKTools {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean getSimUsable(Context context) {
		try {
			TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Only SIM_STATE_READY counts as usable; any exception, such as one from a null
			// manager, also gives false.
			return telMgr.getSimState() == TelephonyManager.SIM_STATE_READY;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The text of an asset file, or null when it can't be read.
	 */
	public static String getAssetConfigs(Context context, String assetName) {
		try {
			InputStream in = context.getAssets().open(assetName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// Copies only the n bytes that each read returns, until -1 marks the end of the
			// stream.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			Log.e("YMMID", "read asset " + assetName + " failed: " + e);
			return null;
		}
	}
}
