package com.isdkiap;

import android.app.Activity;
import android.util.Log;

import com.isdkiap.interfaces.InitHttpInterface;
import com.isdkiap.interfaces.PurchaseListener;

import java.util.HashMap;

/**
 * Stand-in for the billing SDK. Init answers 100. With no billing server an order answers unpaid
 * (102) unless a test's own call to setPaid gave the payment type, then 101 with that "type".
 */
public class Purchase {

	private static Purchase instance = new Purchase();
	private String paidType = null;

	public static Purchase getInstance() {
		return instance;
	}

	public void setPaid(String type) {
		paidType = type;
	}

	public void init(Activity activity, String cpId, String chid, String cpSource, int platform, String location,
			InitHttpInterface callback) {
		callback.onInitCallBack(100);
	}

	public void order(Activity activity, String appId, String chanId, String codeMark, boolean isForCharge,
			PurchaseListener listener) {
		HashMap<String, String> ret = new HashMap<String, String>();
		if (paidType == null) {
			listener.onPurchaseListener(102, ret);
		} else {
			ret.put("type", paidType);
			listener.onPurchaseListener(101, ret);
		}
	}

	public void orderlogs(Activity activity, String appId, String orderId, String productPrice, String chanId,
			String custom, String productName, String productId) {
		Log.i("Purchase", "orderlogs " + appId + " " + orderId + " " + productPrice + " " + chanId + " " + custom + " "
				+ productName + " " + productId);
	}
}
