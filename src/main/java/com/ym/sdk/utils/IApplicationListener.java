package com.ym.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * An Application proxy named in APP_PROXY_NAME; YMSDK hands it the Application's lifecycle.
 */
public interface IApplicationListener {

	void onProxyAttachBaseContext(Context base);

	void onProxyConfigurationChanged(Configuration newConfig);

	void onProxyCreate();
}
