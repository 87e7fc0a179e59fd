package com.ym.sdk.plugins;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IPay;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's pay call, handed to the first pay plug-in that supports "pay".
 */
public class YMPay {

	private static YMPay instance;
	private List<IPay> ympayPluginlist = new ArrayList<IPay>();

	private YMPay() {
	}

	public static YMPay getInstance() {
		if (instance == null) {
			instance = new YMPay();
		}
		return instance;
	}

	/**
	 * Creates the pay plug-ins in PAY_PLUGINS order with YMSDK's context activity.
	 */
	public void init() {
		ympayPluginlist = PluginFactory.getInstance().newPlugins(PluginFactory.getInstance().getPayPlugins(), YMSDK.getInstance().getContext());
	}

	public List<IPay> getympayPluginlist() {
		return ympayPluginlist;
	}

	public void pay(String index) {
		for (IPay pay : ympayPluginlist) {
			if (pay.isSupportMethod("pay")) {
				pay.pay(index);
				return;
			}
		}
	}
}
