/*
 * IUser adapter whose constructor starts XG push initialisation with the given activity; every
 * other user operation is empty and isSupportMethod returns false for any name.
 */
package com.ym.sdk.xinge;

import android.app.Activity;

import com.ym.sdk.utils.IUser;

public class XinGeUser implements IUser{

	public XinGeUser(final Activity act) {
		XinGeSDK.getInstance().init(act);
	}
	
	private String[] supportedmethod = { "exit" };

	@Override
	public boolean isSupportMethod(String methodname) {
		return false;
	}

	@Override
	public void exit() {

	}

	@Override
	public void login() {

	}

	@Override
	public void aboutInfo() {

	}

	@Override
	public void moreGame() {

	}

	@Override
	public void CountlyLevel(String type, String level) {

	}

	@Override
	public void SendEvent(String where_sdk, String event, String str) {
		
	}

}
