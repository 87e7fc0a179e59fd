package com.ym.sdk.utils;

/**
 * The game's listener for results (6 pay success, 7 pay failure, 2 setup failure).
 */
public interface IYMSDKListener {

	void onResult(int codeType, String msg);
}
