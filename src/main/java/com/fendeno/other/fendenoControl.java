/*
 * Pushes platform settings to the Unity "PlatformSetting" object. ExitGameSettings picks the exit
 * mode from YMSDK.SDK_EXIT. InitPayCode loads appConfig.properties from the assets and saves
 * GenerationTime to the "fendenoConfig" preferences. It then fills PayCodeMap with display strings
 * and sends the app name, button visibility and phone number to Unity. InitPayCode needs
 * UnityPlayerActivity.mContext set first.
 */
package com.fendeno.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fendeno.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.ym.sdk.YMSDK;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class fendenoControl {

	private static final String TAG = "fendenoControl";

	public static void ExitGameSettings() {
		UnityPlayer.UnitySendMessage("PlatformSetting", "SetPlayBreathingEffectState", "true");
		// SDK_EXIT "true" sends channel type "0"; any other value, including a different letter
		// case, sends "1".
		if (YMSDK.SDK_EXIT.equals("true")) {
			UnityPlayer.UnitySendMessage("PlatformSetting", "SetChannelType", "0");
			Log.e(TAG, "退出设置为第三方退出");
		}else{
            UnityPlayer.UnitySendMessage("PlatformSetting", "SetChannelType", "1");
            Log.e(TAG, "退出设置为游戏退出");
        }
	}

	@SuppressLint("NewApi")
	public static void InitPayCode() {

		// The map is rebuilt on each call, so entries from an earlier load never survive.
		PayCodeMap = new HashMap<String, String>();
		Properties props = new Properties();
		InputStream in = null;
		BufferedReader bf = null;
		try {
			in = UnityPlayerActivity.mContext
					.getClass()
					.getResourceAsStream("/assets/appConfig.properties");
			Reader r = new InputStreamReader(in, "UTF-8");
			bf = new BufferedReader(r);

			props.load(bf);
		} catch (Exception e1) {
			Log.e(TAG, "读取InitPayCode失败");
			e1.printStackTrace();
		}
		try {
			String GenerationTime = "1";
			try {
				GenerationTime = props.getProperty("GenerationTime");
				// An absent or empty GenerationTime becomes "1" before it is stored.
				if (GenerationTime == null || GenerationTime.equals("")) {
					GenerationTime = "1";
				}
				Log.e(TAG, "GenerationTime=" + GenerationTime);
			} catch (Exception e) {
				Log.e(TAG, "缺失GenerationTime参数，默认开启GenerationTime=1");
			}
			SharedPreferences.Editor edit = UnityPlayerActivity.mContext.getSharedPreferences("fendenoConfig", Context.MODE_PRIVATE).edit();
			edit.putString("GenerationTime", GenerationTime);

			Log.e(TAG, "GenerationTime=" + GenerationTime);
			// commit writes synchronously, so the value is persisted before the Unity messages
			// below are sent.
			edit.commit();


			PayCodeMap.put("app_name", props.getProperty("app_name"));
			PayCodeMap.put("develop_company_name", props.getProperty("develop_company_name"));
			PayCodeMap.put("publish_company_name", props.getProperty("publish_company_name"));
			PayCodeMap.put("tele_number", props.getProperty("tele_number"));
			PayCodeMap.put("version_name", props.getProperty("version_name"));
			PayCodeMap.put("app_type", props.getProperty("app_type"));
			PayCodeMap.put("disclaimer", props.getProperty("disclaimer"));

			// If aidongman is absent, getProperty returns null and this call throws, so the outer
			// catch logs a failure and no gift flag is sent. Values other than "true" or "false"
			// also send nothing.
			if (props.getProperty("aidongman").equals("true")) {
				Log.e(TAG, "aidongman=true");
				UnityPlayer.UnitySendMessage("PlatformSetting", "SetIsShowTyepGift", "false");
			}else if (props.getProperty("aidongman").equals("false")){
				Log.e(TAG, "aidongman=false");
				UnityPlayer.UnitySendMessage("PlatformSetting", "SetIsShowTyepGift", "true");
			}
			Log.e(TAG, "PayCodeMap写入成功" + props.getProperty("aidongman"));
		} catch (Exception e) {
			Log.e(TAG, "PayCodeMap写入失败" + PayCodeMap);
			e.printStackTrace();
		}

		// These messages run even when loading failed, passing whatever props holds, possibly
		// null.
		UnityPlayer.UnitySendMessage("PlatformSetting", "SetAppName", props.getProperty("app_name"));

		UnityPlayer.UnitySendMessage("PlatformSetting",
				"SetShowMoreGame", props.getProperty("show_more_btn"));

		UnityPlayer.UnitySendMessage("PlatformSetting",
				"SetShowAboutInfo", props.getProperty("show_about_btn"));

		UnityPlayer.UnitySendMessage(
				"PlatformSetting",
				"SetTelephoneNumber",
				props.getProperty("tele_number"));


	}

	/**
	 * Written only by InitPayCode, keyed by the property names it copies.
	 */
	private static Map<String, String> PayCodeMap = null;
}
