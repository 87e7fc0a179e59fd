/*
 * Sends every pay request to the EGameSDK singleton and reports support for any method name.
 */
package com.ym.sdk.egame;

import android.app.Activity;

import com.ym.sdk.utils.IPay;

public class EGamePay implements IPay{

	public EGamePay(Activity act){
	}
	
	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}

	@Override
	public void pay(String payIndex) {
		EGameSDK.getInstance().pay(payIndex);
	}

}
