package com.fendeno.other;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ym.sdk.utils.SDKTools;

public class TelephoneUtils {

	/**
	 * The SIM's carrier from its operator code: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0
	 * for any other code or without a usable SIM.
	 */
	public static int getProvidersType(Context context) {
		if (!SDKTools.getSimUsable(context)) {
			return 0;
		}
		String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		if (operator == null) {
			return 0;
		}
		switch (operator) {
			case "46000":
			case "46002":
			case "46004":
			case "46007":
			case "46008":
				return 1;
			case "46001":
			case "46006":
			case "46009":
				return 2;
			case "46003":
			case "46005":
			case "46011":
				return 3;
			default:
				return 0;
		}
	}
}
