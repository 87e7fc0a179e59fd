package com.ym.sdk.utils;

/**
 * A user plug-in named in USER_PLUGINS. YMUser hands it a call only when isSupportMethod accepts
 * the call's name.
 */
public interface IUser {

	void login();

	void exit();

	void moreGame();

	void aboutInfo();

	boolean isSupportMethod(String methodName);

	void CountlyLevel(String type, String level);

	void SendEvent(String where_sdk, String event, String str);
}
