/*
 * Adapts EGameSDK to the host's IUser interface. The constructor initializes the payment library,
 * and exit, moreGame and aboutInfo are passed on to it. SendEvent is listed and passed on, but
 * EGameSDK ignores it, and CountlyLevel and login do nothing.
 */
package com.ym.sdk.egame;

import android.app.Activity;

import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class EGameUser implements IUser {

	public EGameUser(Activity act){
		EGameSDK.getInstance().init();
	}

	private String[] supportedmethod = {"exit","SendEvent","moreGame","aboutInfo"};
	
	@Override
	public void login() {
	}

	@Override
	public void exit() {
		EGameSDK.getInstance().exit();
	}

	@Override
	public void moreGame() {
		EGameSDK.getInstance().moreGame();
	}

	@Override
	public void aboutInfo() {
		EGameSDK.getInstance().aboutInfo();
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedmethod, methodName);
	}

	@Override
	public void CountlyLevel(String type, String level) {
		return ;	
	}

	@Override
	public void SendEvent(String where_sdk, String event, String str) {
		EGameSDK.getInstance().SendEvent(where_sdk, event, str);
	}


}
