/*
 * A user plug-in that takes only SendEvent and forwards it to JumpShopSDK, which its constructor
 * initialises with the game activity.
 */
package com.xm.smallgame;

import android.app.Activity;

import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class SmallProgramUser implements IUser {

	/**
	 * SendEvent is the only name listed, so YMUser never routes login, exit, moreGame, aboutInfo
	 * or CountlyLevel here, and their bodies stay empty.
	 */
	private String[] supportedmethod = {"SendEvent"};

	public SmallProgramUser(Activity act) {
		JumpShopSDK.getInstance().init(act);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedmethod, methodName);
	}

	@Override
	public void SendEvent(String where_sdk, String event, String str) {
		JumpShopSDK.getInstance().SendEvent(where_sdk, event, str);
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
	public void CountlyLevel(String type, String level) {
	}
}
