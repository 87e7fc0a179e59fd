package com.ym.sdk.utils;

/**
 * A pay plug-in named in PAY_PLUGINS.
 */
public interface IPay {

	boolean isSupportMethod(String methodName);

	void pay(String payIndex);
}
