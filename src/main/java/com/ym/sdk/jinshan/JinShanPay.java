package com.ym.sdk.jinshan;

import android.app.Activity;

import com.ym.sdk.utils.IPay;

public class JinShanPay implements IPay {

	public JinShanPay(Activity act) {
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}

	@Override
	public void pay(String payIndex) {
		// JinShanSDK picks the pay path by paychannel, SIM and card type.
		JinShanSDK.getInstance().pay(payIndex);
	}
}
