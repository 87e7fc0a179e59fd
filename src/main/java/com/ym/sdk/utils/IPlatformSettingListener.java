/*
 * Two ways to hand over platform settings: a fixed, positional list of flags plus one string, or a
 * JSON object.
 */
package com.ym.sdk.utils;

import org.json.JSONObject;

/**
 * Receives the platform settings that YMSDK.onPlatformSetting passes on unchanged.
 */
public interface IPlatformSettingListener {

	/**
	 * All arguments except the last are int, so the compiler cannot catch two swapped arguments.
	 * Callers must keep this exact order.
	 */
	void setparams(int qihuapp_try2get, int qihuapp_jiading, int youm_adtest, int adsdk_obain,
			int adsdk_init, int yunshi_init, int xiyun_init, int milink_init, int philive_init,
			int youmiads_conf, int kunlunwallpadconf_detlayer, int kunlunwallpadconf_detsdk, int kunlunwallpadconf_switch, int clearvideofileneedsx, String aonyifakxqfile);

	void setparams(JSONObject object);
}
