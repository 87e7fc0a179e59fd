/*
 * Adapts CountlySDK to the host's IUser interface. Building one initializes Countly with the given
 * activity, and only SendEvent and CountlyLevel are listed as supported; both go straight to
 * CountlySDK, and the other user actions do nothing.
 */
package com.ym.sdk.countly;

import android.app.Activity;

import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class CountlyUser implements IUser{

	private String[] supportedmethod = {"SendEvent","CountlyLevel"};

    public CountlyUser(Activity act){
		CountlySDK.getInstance().init(act);
	}

	@Override
	public void login() {
		
	}

	@Override
	public void exit() {
		
	}

	@Override
	public void moreGame() {
		
	}

	@Override
	public void aboutInfo() {
		
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedmethod, methodName);
	}

	@Override
	public void CountlyLevel(String type, String level) {
		CountlySDK.getInstance().CountlyLevel(type, level);
	}

	@Override
	public void SendEvent(String where_sdk, String event, String str) {
		CountlySDK.getInstance().SendEvent(where_sdk, event, str);
	}

}
