/*
 * User plugin that starts the SDK wrapper and forwards gift events to it, both gated by the
 * "GenerationTime" preference in "fendenoConfig". When that key is missing it counts as "1", so
 * init and events run. The other IUser methods do nothing.
 */
package com.ym.sdk.jinshan;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class JinShanUser implements IUser{

	private String[] supportedmethod = {"SendEvent"};

	public JinShanUser(Activity act) {


		String GenerationTime = YMSDK.getInstance().getContext()
				.getSharedPreferences("fendenoConfig", Context.MODE_PRIVATE)
				.getString("GenerationTime", "1");
		Log.e("edlog_JinShanUser", "GenerationTime="+GenerationTime);

		if (GenerationTime.equals("1")) {
			// With any stored value other than "1", init never runs, so later SendEvent calls
			// would find initSuccess false.
			JinShanSDK.getInstance().init(act);
		}
	}

	@Override
	public boolean isSupportMethod(String name) {
		// Only "SendEvent" is reported as supported.
		return Arrays.contain(supportedmethod,name);
	}

	@Override
	public void login() {

	}

	@Override
	public void CountlyLevel(String type, String level) {

	}

	@Override
	public void SendEvent(String where_sdk, String event, String str) {

		String GenerationTime = YMSDK.getInstance().getContext()
				.getSharedPreferences("fendenoConfig", Context.MODE_PRIVATE)
				.getString("GenerationTime", "1");
		Log.e("edlog_OPPOADUser", "GenerationTime="+GenerationTime);

		if (GenerationTime.equals("1")) {
			// where_sdk is passed as the event name and str as the screen, so only "Gift" in
			// where_sdk opens a popup.
			JinShanSDK.getInstance().sendEvent(where_sdk, event, str);
		}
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

}
