/*
 * A lazy singleton that fans each game user call out to the user plug-ins. Every plug-in whose
 * isSupportMethod accepts the call's name receives it, in list order, unlike YMPay, which stops at
 * the first. The list is empty until init runs, so earlier calls do nothing.
 */
package com.ym.sdk.plugins;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's user calls; each goes to every user plug-in whose isSupportMethod accepts its name.
 */
public class YMUser {

	private static YMUser instance;
	private List<IUser> sdkusers = new ArrayList<IUser>();

	private YMUser() {
	}

	public static YMUser getInstance() {
		if (instance == null) {
			instance = new YMUser();
		}
		return instance;
	}

	/**
	 * Creates the user plug-ins in USER_PLUGINS order with YMSDK's context activity.
	 */
	public void init() {
		// Replaces the list with new plug-in instances. A class that fails to construct is
		// dropped, so the list can be shorter than USER_PLUGINS. An empty list is returned if
		// loadplugininfo has not run.
		sdkusers = PluginFactory.getInstance().newPlugins(PluginFactory.getInstance().getUserPlugins(), YMSDK.getInstance().getContext());
	}

	public List<IUser> getsdkusers() {
		return sdkusers;
	}

	public void login() {
		for (IUser user : sdkusers) {
			if (user.isSupportMethod("login")) {
				user.login();
			}
		}
	}

	public void exit() {
		for (IUser user : sdkusers) {
			if (user.isSupportMethod("exit")) {
				user.exit();
			}
		}
	}

	public void moreGame() {
		for (IUser user : sdkusers) {
			if (user.isSupportMethod("moreGame")) {
				user.moreGame();
			}
		}
	}

	public void aboutInfo() {
		for (IUser user : sdkusers) {
			if (user.isSupportMethod("aboutInfo")) {
				user.aboutInfo();
			}
		}
	}

	/**
	 * SmallProgramUser lists SendEvent, so it receives these calls.
	 */
	public void SendEvent(String where_sdk, String event, String str) {
		for (IUser user : sdkusers) {
			if (user.isSupportMethod("SendEvent")) {
				user.SendEvent(where_sdk, event, str);
			}
		}
	}

	public void CountlyLevel(String type, String level) {
		for (IUser user : sdkusers) {
			if (user.isSupportMethod("CountlyLevel")) {
				user.CountlyLevel(type, level);
			}
		}
	}
}
