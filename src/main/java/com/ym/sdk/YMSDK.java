/*
 * Process-wide singleton that links the host application and activity lifecycle to plugin
 * listeners. onAppAttachBaseContext reads config strings from resources, loads plugin metadata and
 * pay parameters through PluginFactory, and creates application proxies by reflection from
 * APP_PROXY_NAME. Later application events go to those proxies, so it must run before onAppCreate
 * or onAppConfigurationChanged. init stores the game activity and initialises YMUser and YMPay.
 * Activity lifecycle calls go to every registered IActivityCallback, results go to IYMSDKListener,
 * and platform settings go to IPlatformSettingListener, each in registration order.
 */
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ym.sdk.plugins.PluginFactory;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.utils.IActivityCallback;
import com.ym.sdk.utils.IApplicationListener;
import com.ym.sdk.utils.IPlatformSettingListener;
import com.ym.sdk.utils.IYMSDKListener;
import com.ym.sdk.utils.SDKParams;
import com.ym.sdk.utils.SDKTools;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <p/>
 * SDK主入口，核心主类
 */
public class YMSDK {
	public final static int TYPE_USER = 1;
	public final static int TYPE_PAY = 2;
	public final static int TYPE_ANALITICS = 3;

	private static YMSDK instance = null;
	// 存放Activity的回调
	private List<IActivityCallback> activityCallbacks;
	private Bundle metaData;
	private SDKParams sdkParams = new SDKParams();
	private Activity actcontext;
	private List<IYMSDKListener> listeners = new ArrayList<IYMSDKListener>();
	private List<String> sdkPluginlist;

	public static Application mainappref;
	/**
	 * "000" means "not yet read". strsetting replaces these values, and an APP_PROXY_NAME still
	 * equal to "000" skips proxy loading.
	 */
	public static String APP_PROXY_NAME = "000",
			SDK_EXIT = "000",
			SDK_EXITWITHJIDI = "000",
			USER_PLUGINS = "000",
			PAY_PLUGINS = "000";

	private List<IApplicationListener> applicationListeners = new ArrayList<IApplicationListener>();
	private List<IPlatformSettingListener> platformsettingListeners = new ArrayList<IPlatformSettingListener>();

	/**
	 * Bound to the main looper when the singleton is built, so posted work runs on the UI thread
	 * whichever thread posts it.
	 */
	private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
	public static YMSDK getInstance() {
		
		// Built on the first call and returned unchanged afterwards.
		if (instance == null) {
			instance = new YMSDK();
		}
		return instance;
	}

	private YMSDK() {
		platformsettingListeners = new ArrayList<IPlatformSettingListener>();
		listeners = new ArrayList<IYMSDKListener>();
		applicationListeners = new ArrayList<IApplicationListener>();
		activityCallbacks = new ArrayList<IActivityCallback>();

		Log.e("YMMID", "listeners size is " + listeners.size()
		+ "\nactivityCallbacks size is " + activityCallbacks.size()
		+ "\napplicationListeners size is " + applicationListeners.size()
		+ "\nplatformsettingListeners size is " + platformsettingListeners.size());
	}

	/**
	 * Returns null for a null or empty name and after any reflection failure, so the caller just
	 * skips that entry. A leading dot is only logged, and loading is still attempted. One named
	 * class gets the Application through its constructor; all others need a public no-argument
	 * constructor.
	 */
	private IApplicationListener newApplicationInstance(Application application, String className) {

		IApplicationListener applicationproxy = null;

		if (className == null || SDKTools.isNullOrEmpty(className)) {
			return null;
		}

		if (className.startsWith(".")) {
			Log.e("YMMID", "代理类名有误");
		}

		Class<?> clazz;
		try {
			clazz = Class.forName(className);
			Log.e("edlog_vivo", "Class=" + clazz);
			if (className
					.equals("com.ym.sdk.m4399ad.AD4399ProxyApplication")) {
				Constructor<?> cs = clazz
						.getConstructor(Application.class);
				applicationproxy = (IApplicationListener) cs
						.newInstance(application);
			} else {

				applicationproxy = (IApplicationListener) clazz.newInstance();
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		return applicationproxy;
	}

	private void strsetting(Application application) {
		APP_PROXY_NAME = application.getString(R.string.APP_PROXY_NAME);
		SDK_EXIT = application.getString(R.string.SDK_EXIT);
		SDK_EXITWITHJIDI = application.getString(R.string.SDK_EXITWITHJIDI);
		USER_PLUGINS = application.getString(R.string.USER_PLUGINS);
		PAY_PLUGINS = application.getString(R.string.PAY_PLUGINS);
	}

    public Activity getContext() {
        return actcontext;
    }

	public Bundle getMetaData() {
		return metaData;
		
	}

	public SDKParams getSdkParams(){
		return sdkParams;
	}

	public void init(Activity actcontext) {
		this.actcontext = actcontext;
		YMUser.getInstance().init();
		YMPay.getInstance().init();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * ApplicationAttachBaseContext
	 */
	public void onAppAttachBaseContext(Application appcontext, Context base) {

		// Cleared first, so a repeated attach rebuilds the proxy list instead of adding
		// duplicates.
		applicationListeners.clear();
		mainappref = appcontext;

		// The strings must be loaded before APP_PROXY_NAME is read below.
		strsetting(mainappref);

		Log.e("YMMID", "APP_PROXY_NAME is\t" + APP_PROXY_NAME + "\nSDK_EXIT is\t" + SDK_EXIT
				+ "SDK_EXITWITHJIDI is\t" + SDK_EXITWITHJIDI);
		metaData = PluginFactory.getInstance().getMetaData(base);
		PluginFactory.getInstance().loadplugininfo();

		PluginFactory.getInstance().getPayParams(base);

		// 加载代理类
		Log.e("YMMID", "APPPROXYNAME IS" + APP_PROXY_NAME);
		// Names are split on commas and are not trimmed; empty pieces are skipped. For example,
		// "a.B,,c.D" yields two lookups.
		if (!APP_PROXY_NAME.equals("000")) {
			String[] appproxyNames = APP_PROXY_NAME.split(",");
			for (int i = 0; i < appproxyNames.length; i++) {
				if (!TextUtils.isEmpty(appproxyNames[i])) {
					Log.e("YMMID", "add a new application listener: " + appproxyNames[i]);
					IApplicationListener businesslistener = newApplicationInstance(mainappref, appproxyNames[i]);
					if (businesslistener != null) {
						applicationListeners.add(businesslistener);
					}
				}
			}
		}


		// Runs only after every proxy has been created, so each proxy sees attach once, in list
		// order.
		for (IApplicationListener listener: applicationListeners) {
			listener.onProxyAttachBaseContext(base);
		}
	}

	/**
	 * Does nothing until onAppAttachBaseContext has filled the proxy list.
	 */
	public void onAppConfigurationChanged(Configuration newConfig) {
		for (IApplicationListener listener : applicationListeners) {
			listener.onProxyConfigurationChanged(newConfig);
		}

	}

	/**
	 * ApplicationOnCreate
	 */
	public void onAppCreate() {

		for (IApplicationListener listener : applicationListeners) {
			listener.onProxyCreate();
		}
	}
	
	public void onBackPress(){
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onBackPress();
			}
		}
	}

	public void onCreate() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onCreate();
			}
		}
	}

	public void onDestroy() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onDestroy();
			}
		}

	}

	public void onNewIntent(Intent intent) {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onNewIntent(intent);
			}
		}

	}

	public void onPause() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onPause();
			}
		}

	}

	/**
	 * Passes every argument unchanged and in the same order to each platform-setting listener.
	 */
	public void onPlatformSetting(int qihuapp_try2get, int qihuapp_jiading, int youm_adtest, int adsdk_obain, 
			int adsdk_init, int yunshi_init, int xiyun_init, int milink_init, int philive_init, 
			int youmiads_conf, int kunlunwallpadconf_detlayer, int kunlunwallpadconf_detsdk, int kunlunwallpadconf_switch, int clearvideofileneedsx, String aonyifakxqfile) {
		for (IPlatformSettingListener listener:platformsettingListeners) {
			listener.setparams(qihuapp_try2get, qihuapp_jiading, youm_adtest, adsdk_obain,
					adsdk_init, yunshi_init, xiyun_init, milink_init, philive_init, 
					youmiads_conf,  kunlunwallpadconf_detlayer,  kunlunwallpadconf_detsdk,  kunlunwallpadconf_switch, clearvideofileneedsx, aonyifakxqfile);
		}
	}

	public void onPlatformSetting (JSONObject object) {
		for (IPlatformSettingListener listener:platformsettingListeners) {
			listener.setparams(object);
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
	}

	public void onRestart() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onRestart();
			}
		}
	}

	public void onResult(int codeType, String msg) {
		for (IYMSDKListener listener : listeners) {
			listener.onResult(codeType, msg);
		}
	}

	public void onResume() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onResume();
			}
		}
	}

	public void onStart() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onStart();
			}
		}
	}

	public void onStop() {
		if (activityCallbacks != null) {
			for (IActivityCallback callback : activityCallbacks) {
				callback.onStop();
			}
		}
	}

	/**
	 * The handler is set at construction and never reassigned here, so the post path is taken. The
	 * activity fallback only matters if the handler were null and init had stored an activity.
	 */
	public void runOnMainThread(Runnable runnable) {
		if (mainThreadHandler != null) {
			mainThreadHandler.post(runnable);
		} else {
			if(actcontext != null)
			{
				actcontext.runOnUiThread(runnable);
			}
		}
	}

	/**
	 * Duplicates and null are ignored, so each callback is invoked once per event. The same rule
	 * applies to the other two registration methods.
	 */
	public void setActivityCallback(IActivityCallback callbackListener) {
		if (activityCallbacks.contains(callbackListener)) {
			return;
		}
		
		if (callbackListener == null) {
			return;
		}
		activityCallbacks.add(callbackListener);
	}

	public void setListenerCallback(IYMSDKListener listener) {
		if (listeners.contains(listener)) {
			return;
		}
		if (listener == null) {
			return;
		}
		listeners.add(listener);
	}

	public void setPlatformSettingCallback(IPlatformSettingListener listener) {
		if (platformsettingListeners.contains(listener)) {
			return;
		}
		if (listener == null) {
			return;
		}
		platformsettingListeners.add(listener);
	}
}
