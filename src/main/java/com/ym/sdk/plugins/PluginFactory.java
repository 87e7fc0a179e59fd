package com.ym.sdk.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.SDKParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the manifest meta-data and the plug-in lists, and creates plug-ins by class name.
 */
public class PluginFactory {

	private static PluginFactory instance;
	private List<String> userPlugins = new ArrayList<String>();
	private List<String> payPlugins = new ArrayList<String>();

	private PluginFactory() {
	}

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	public Bundle getMetaData(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * USER_PLUGINS and PAY_PLUGINS are comma-separated class lists like APP_PROXY_NAME: "000" is
	 * unset and empty entries are skipped.
	 */
	public void loadplugininfo() {
		userPlugins = splitNames(YMSDK.USER_PLUGINS);
		payPlugins = splitNames(YMSDK.PAY_PLUGINS);
	}

	private List<String> splitNames(String names) {
		List<String> list = new ArrayList<String>();
		if (!names.equals("000")) {
			for (String name : names.split(",")) {
				if (!TextUtils.isEmpty(name)) {
					list.add(name);
				}
			}
		}
		return list;
	}

	public SDKParams getPayParams(Context context) {
		return YMSDK.getInstance().getSdkParams();
	}

	public List<String> getUserPlugins() {
		return userPlugins;
	}

	public List<String> getPayPlugins() {
		return payPlugins;
	}

	/**
	 * Creates the plug-ins in list order, each through its public (Activity) constructor. A class
	 * that fails is logged and dropped.
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> newPlugins(List<String> classNames, Activity activity) {
		List<T> plugins = new ArrayList<T>();
		for (String className : classNames) {
			try {
				plugins.add((T) Class.forName(className).getConstructor(Activity.class).newInstance(activity));
			} catch (Exception e) {
				Log.e("YMMID", "plugin " + className + " failed: " + e);
				e.printStackTrace();
			}
		}
		return plugins;
	}
}
