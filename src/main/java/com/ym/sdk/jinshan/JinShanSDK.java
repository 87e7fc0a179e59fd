/*
 * Wraps a payment and gift-popup SDK behind a lazily created singleton that the plugin user layer
 * drives. init reads channel and id values from the app meta-data, registers activity lifecycle
 * callbacks at once, and starts the SDK init 4000 ms later; its callback stores the gift and pay
 * channels, builds the gift package and sets initSuccess. pay later chooses between a third-party
 * plugin, a carrier plugin picked by the SIM provider type, or the SDK's own order call, using
 * paychannel, SIM state and card_type. sendEvent opens gift popups only after init has succeeded
 * and only while a SIM is ready, with the screen mapping chosen by the app name.
 */
package com.ym.sdk.jinshan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.fendeno.other.TelephoneUtils;
import com.nortavio.FusionMain;
import com.nortavio.OnFusionInitListener;
import com.nortavio.OnPurchaseListener;
import com.thirdparty.isdk.manager.AlipaySDK;
import com.ym.giftpackage.GiftPackage;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.utils.Constants;
import com.ym.sdk.utils.IActivityCallback;

import java.util.HashMap;

public class JinShanSDK {

	/**
	 * Created on the first getInstance call with no locking, so every caller shares this one
	 * object and its fields.
	 */
	private static JinShanSDK instance;
	private Activity actcontext;
	private boolean initSuccess= false;
	/**
	 * Stays 0 until the lifecycle onCreate callback sets it; the carrier branches in pay match
	 * only 1, 2 or 3, so with 0 they report result 7.
	 */
	private static int card_type;
	private FusionMain mFusionMain;

	private String channelIdJS;
	private String channelId;
	private String appid;
	private String cpid;
	/**
	 * Both keep "1" until the init callback overwrites them; with "1" and a usable SIM, pay
	 * matches no branch and does nothing.
	 */
	public static String giftchannel = "1";
	public static String paychannel = "1";

	/**
	 * Null until the init callback builds it; sendEvent checks initSuccess first, so the gift
	 * methods never reach it while it is null.
	 */
	GiftPackage giftPackage;

	private static final String TAG = "edlog_JinShan";


	private JinShanSDK() {
	}

	public static JinShanSDK getInstance() {
		if (instance == null) {
			instance = new JinShanSDK();
		}
		return instance;
	}


	public void init(Activity act) {

		this.actcontext = act;

		// The raw channel name is mapped through JinShanMap.JSchannel, and the mapped value is
		// what init and orderlogs receive.
		channelIdJS = YMSDK.getInstance().getMetaData().getString("UMENG_CHANNEL");
		channelId = JinShanMap.JSchannel.get(channelIdJS);

		// the last character of the meta-data values is dropped
		appid = YMSDK.getInstance().getMetaData().getString("jinshan_appid");
		// Each value must have at least one character, or substring throws before the delayed init
		// is scheduled.
		appid = appid.substring(0, appid.length() - 1);
		cpid =  YMSDK.getInstance().getMetaData().getString("jinshan_cpid");
		cpid = cpid.substring(0, cpid.length() - 1);
		Log.e(TAG,"cpid="+cpid+"---appid："+appid+"---channelIdJS:"+channelIdJS+"---channelId:"+channelId);

		// A Handler built this way binds to the calling thread's Looper, so init has to run on a
		// thread that has one.
		Handler mhandler = new Handler();
		// Held from the start: the no-SIM pay logs its order through it before the init has run.
		mFusionMain = FusionMain.getInstance();
		mhandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				mFusionMain = FusionMain.getInstance();
				Log.e(TAG,"金山SDK初始化");
				mFusionMain.init(actcontext, cpid, channelId, appid, false, new OnFusionInitListener() {

					@Override
					public void setOnListener(int code, HashMap result) {
						// Static fields are overwritten here from the result map, so pay's choice
						// of branch changes once init answers.
						giftchannel = (String) result.get("gifts");
						paychannel = (String) result.get("opration");

						Log.e(TAG,"code:" + code +" \n result:" + result + "\n channelId:" + channelId + "\n giftchannel:" + giftchannel);

						giftPackage = new GiftPackage(actcontext, giftchannel,paychannel);

						// Set only after giftPackage is built, so any sendEvent that passes this
						// flag finds a usable gift package.
						initSuccess = true;

						// The same user plugin index is looked up twice, and both events go to it
						// only when a plugin name contains "SmallProgramUser".
						if (onUser("SmallProgramUser")) {
							YMUser.getInstance().getsdkusers().get(getUserNum("SmallProgramUser"))
									.SendEvent("ShowSmallGame", "", "");

							YMUser.getInstance().getsdkusers().get(getUserNum("SmallProgramUser"))
									.SendEvent("ShowJumpButton", "", "");
						}
					}

				});

			}
		}, 4000);

		// Runs right away, not after the delay, so onCreate can fill card_type before any pay
		// call.
		cbsetup();

	}

	// index of the first pay plugin whose name contains paymode, otherwise the last one
	public static int getPayerNum(String paymode) {

		// The list's toString is split on commas and each piece is searched with contains, so
		// brackets and spaces do not matter. For "[AliPay, MMPay, Other]" and "MMPay", index 1
		// comes back; a name matching no piece gives the last index, 2.
		String[] paylistStr = YMPay.getInstance().getympayPluginlist().toString().split(",");


		for (int i = 0; i < paylistStr.length; i++) {
			if (paylistStr[i].contains(paymode)) {
				return i;
			}
		}
		return paylistStr.length-1;
	}


	/**
	 * A failure to read the SIM state is also reported as not usable.
	 */
	private static boolean getSimUsable(Context mContext) {
		boolean isSim = false;
		try {
			TelephonyManager telMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			int simState = telMgr.getSimState();
			// Only the READY state gives true; ABSENT and every other state leave the result
			// false.
			switch (simState) {
				case TelephonyManager.SIM_STATE_READY:
					isSim = true;
					break;
				case TelephonyManager.SIM_STATE_ABSENT:
					isSim = false;
					break;
			}
		}catch (Exception e) {
			isSim = false;
		}
		return isSim;
	}


	/**
	 * Registers the lifecycle hooks with YMSDK; only onCreate and onNewIntent do work, and the
	 * others only log or do nothing.
	 */
	private void cbsetup() {
		try {
			YMSDK.getInstance().setActivityCallback(new IActivityCallback() {
				@Override
				public void onRequestPermissionsResult(int requestCode,
						String[] permissions, int[] grantResults) {

				}

				@Override
				public void onCreate() {

					Log.e(TAG, "执行金山onCreate");
					// Sets the provider type that pay uses to pick the MM, Unicom or Egame plugin.
					card_type = TelephoneUtils.getProvidersType(actcontext);
				}

				@Override
				public void onStart() {
					Log.e(TAG, "执行金山onStart");
				}

				@Override
				public void onResume() {
					Log.e(TAG, "执行金山onResume");
				}

				@Override
				public void onPause() {
					Log.e(TAG, "执行金山onPause");
				}

				@Override
				public void onStop() {
					Log.e(TAG, "执行金山onStop");
				}

				@Override
				public void onRestart() {
					Log.e(TAG, "执行金山onRestart");
				}

				@Override
				public void onDestroy() {
					Log.e(TAG, "执行金山onDestroy");
				}

 				@Override
				public void onNewIntent(Intent intent) {
					Log.d(TAG,"AlipaySDK.onNewIntent");
					// Each new intent is handed on to AlipaySDK.
					AlipaySDK.onNewIntent(intent);
				}

				@Override
				public void onBackPress() {
				}

				@Override
				public void onActivityResult(int requestCode, int resultCode,
						Intent data) {
					Log.e(TAG, "执行金山onActivityResult");
				}
			});
		} catch (Exception e) {
			// A registration failure is reported to the game as result 2 with the exception
			// message.
			YMSDK.getInstance().onResult(2, e.getMessage());
			e.printStackTrace();
		}
	}


	/**
	 * Picks a pay path from paychannel, SIM state and card_type. Plugin paths also log the order
	 * through orderlogs. Only the "99" path reports the result itself, as onResult 6 or 7, and a
	 * carrier path with no known card_type reports 7.
	 */
	public void pay(final String index) {

		Log.e(TAG, "调用JS的pay");


		// Channel "103" or a SIM that is not ready always takes this branch, whatever paychannel
		// holds.
		if("103".equals(paychannel) || !getSimUsable(actcontext)){
			// With two plugins or fewer the sale is reported as failed with result 7, and no
			// plugin is called.
			if(YMPay.getInstance().getympayPluginlist().size()<=2){

				Log.e(TAG, "缺少计费方式");
				YMSDK.getInstance().onResult(7, "下发道具失败");
				Constants.payover = true;
			}else {
				Log.e(TAG, "使用第三方支付");
				YMPay.getInstance().getympayPluginlist().get(getPayerNum("TheLastOne")).pay(index);
				// The order is logged with the current card_type as text, for example "0" when
				// onCreate has not set it.
				mFusionMain.orderlogs(actcontext, cpid, paychannel, channelId, appid, "" + card_type, "exdata", index);
				Constants.payover = true;
			}
		} else if ("105".equals(paychannel)) {
			// Each provider type picks its own plugin by name, and its number is passed to
			// orderlogs; any other type reports result 7.
			if (card_type == 1) {
				Log.e("edlog", "调用移动MM支付");
				YMPay.getInstance().getympayPluginlist().get(getPayerNum("MMPay")).pay(index);
				mFusionMain.orderlogs(actcontext, cpid, paychannel, channelId, appid, "1", "exdata", index);
			} else if (card_type == 2) {
				Log.e("edlog", "调用联通支付");
				YMPay.getInstance().getympayPluginlist().get(getPayerNum("UnicomPay")).pay(index);
				mFusionMain.orderlogs(actcontext, cpid, paychannel, channelId, appid, "2", "exdata", index);
			} else if (card_type == 3) {
				Log.e("edlog", "调用电信支付");
				YMPay.getInstance().getympayPluginlist().get(getPayerNum("EgamePay")).pay(index);
				mFusionMain.orderlogs(actcontext, cpid, paychannel, channelId, appid, "3", "exdata", index);
			} else {
				YMSDK.getInstance().onResult(7, "下发道具失败");
				Constants.payover = true;
			}
		}
		else if ("104".equals(paychannel)) {
			// LCPay is called only when its index differs from the last index. With three plugins
			// and LCPay at index 1, 1 is not 2, so it pays; if LCPay is last or absent, nothing
			// happens.
			if (getPayerNum("LCPay") != getPayerNum("TheLastOne")) {
				YMPay.getInstance().getympayPluginlist().get(getPayerNum("LCPay")).pay(index);
				mFusionMain.orderlogs(actcontext, cpid, paychannel, channelId, appid, "1", "exdata", index);
			}
		}  else if ("99".equals(paychannel)) {
			Log.e(TAG, "paychannel="+paychannel);

			final String payCode;

			// single-digit indexes are padded with a leading zero
			if (index.length() == 1) {
				// With appid "1234", index "5" gives payCode "123405", and index "12" gives
				// "123412".
				payCode = appid + "0" + index;
			} else {
				payCode = appid + index;
			}
			Log.e(TAG, "appid="+appid+",index="+index);
			Log.e(TAG, "使用JS计费,payCode="+payCode);

			// The order call is posted to the UI thread, and its listener is the only place in pay
			// that reports success.
			actcontext.runOnUiThread(new Runnable() {
				public void run() {
					mFusionMain.order(actcontext, payCode, "exdata", new OnPurchaseListener() {
						@Override
						public void setOnListener(int code, HashMap result) {
							Log.i(TAG,"code:" + code);
							// Code 1 maps to result 6, and every other code maps to result 7; both
							// set payover.
							if(code==1){
								YMSDK.getInstance().onResult(6, "下发道具成功");
								Constants.payover = true;
							}else {
								YMSDK.getInstance().onResult(7, "下发道具失败");
								Constants.payover = true;
							}
						}
					});
				}
			});

		} else {
			// Only paychannel "0" is handled here; any other unmatched value skips the payment
			// with no result.
			if(paychannel.equals("0")){
				Log.e(TAG,"计费通道为0");


				if(!getSimUsable(actcontext)){
					Log.e(TAG, "使用第三方支付");
					YMPay.getInstance().getympayPluginlist().get(getPayerNum("TheLastOne")).pay(index);
					mFusionMain.orderlogs(actcontext, cpid, paychannel, channelId, appid, "0", "exdata", index);
					Constants.payover = true;
				}else {
					if (card_type == 1) {
						Log.e("edlog", "调用移动MM支付");
						YMPay.getInstance().getympayPluginlist().get(getPayerNum("MMPay")).pay(index);
						mFusionMain.orderlogs(actcontext, cpid, paychannel, channelId, appid, "1", "exdata", index);
					} else if (card_type == 2) {
						Log.e("edlog", "调用联通支付");
						YMPay.getInstance().getympayPluginlist().get(getPayerNum("UnicomPay")).pay(index);
						mFusionMain.orderlogs(actcontext, cpid, paychannel, channelId, appid, "2", "exdata", index);
					} else if (card_type == 3) {
						Log.e("edlog", "调用电信支付");
						YMPay.getInstance().getympayPluginlist().get(getPayerNum("EgamePay")).pay(index);
						mFusionMain.orderlogs(actcontext, cpid, paychannel, channelId, appid, "3", "exdata", index);
					} else {
						YMSDK.getInstance().onResult(7, "下发道具失败");
						Constants.payover = true;
					}
				}
			}
		}



	}

	/**
	 * Uses the same comma-split search as getPayerNum; a missing name returns the last index, so
	 * callers check onUser first.
	 */
	public static int getUserNum(String pluginName) {
		String[] userlistStr = YMUser.getInstance().getsdkusers().toString().split(",");
		for (int i = 0; i < userlistStr.length; i++) {
			if (userlistStr[i].contains(pluginName)) {
				return i;
			}
		}
		return userlistStr.length-1;
	}

	/**
	 * True when any comma-separated piece of the user list's text contains pluginName.
	 */
	public static boolean onUser(String pluginName) {
		String[] userlistStr = YMUser.getInstance().getsdkusers().toString().split(",");
		for (int i = 0; i < userlistStr.length; i++) {
			if (userlistStr[i].contains(pluginName)) {
				return true;
			}
		}
		return false;
	}


	public void sendEvent(String event, String value, String screen) {
		try {
			// Only the "Gift" event is handled, and only when a SIM is ready and init has
			// finished; exceptions are caught and printed, so callers never see them.
			if ("Gift".equals(event) ){
				if(getSimUsable(actcontext)){
					if(initSuccess){
						// The app_name resource picks one of four screen mappings; any other name
						// opens no popup.
						String GameName = actcontext.getString(R.string.app_name);
						Log.e(TAG,"游戏名:"+GameName);
						if (GameName.equals("哥们向前冲")) {
							showbreakfreeGift(screen);
						} else if (GameName.equals("美少女泡泡大战")) {
							showflowersecretGift(screen);
						} else if (GameName.equals("飞鱼王子")) {
							showfeiyuhuangziGift(screen);
						} else if (GameName.equals("魔法公主礼仪学院")) {
							magicprincessGift(screen);
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void showbreakfreeGift(String value) {
		// Each known screen opens one popup with fixed arguments; unknown screens do nothing.
		switch (value) {
			case "MainStart":
				Log.e(TAG, "主界面弹礼包");

				giftPackage.pop(3, "7");
				break;

			case "ShopStart":
				Log.e(TAG, "商店界面弹礼包");

				giftPackage.pop(3, "7");
				break;

			case "ShopEnd":
				Log.e(TAG, "离开商店界面弹礼包");

				giftPackage.pop(1, "4");
				break;

			case "LevelSelectStart":
				Log.e(TAG, "选关界面弹礼包");

				giftPackage.pop(2, "8");
				break;

			case "CharacterStart":
				Log.e(TAG, "角色界面弹礼包");

				giftPackage.pop(2, "8");
				break;
			case "PassGiftStart":
				Log.e(TAG, "通关界面弹礼包");

				giftPackage.pop(2, "8");
				break;

			default:
				break;
		}
	}

	public void showfeiyuhuangziGift(String value) {
		Log.e(TAG, "开启礼包");
		Log.e(TAG, "value=" + value);

		// Several screens share the same pop arguments; values with no case fall to default and
		// open nothing.
		switch (value) {
			case "MainStart":

				Log.e(TAG, "主界面打开礼包");

				giftPackage.pop(1, "1");
				break;

			case "ResurrectStart":
				Log.e(TAG, "复活界面打开弹礼包");

				giftPackage.pop(1, "1");


				break;

			case "ResurrectEnd":
				Log.e(TAG, "复活界面关闭弹礼包");

				giftPackage.pop(3, "3");
				break;

			case "ShopStart":
				Log.e(TAG, "商店界面打开礼包");

				giftPackage.pop(1, "1");


				break;

			case "LevelSelectStart":
				Log.e(TAG, "选关界面打开礼包");

				giftPackage.pop(2, "1");


				break;

			case "CharacterStart":
				Log.e(TAG, "角色界面打开弹礼包");

				giftPackage.pop(2, "1");


				break;

			case "PassGiftStart":
				Log.e(TAG, "关卡界面打开弹礼包");

				giftPackage.pop(2, "3");


				break;


			case "LevelEnd":
				Log.e(TAG, "关卡结束弹礼包");

				giftPackage.pop(3, "1");
				break;

			case "PauseEnd":
				Log.e(TAG, "暂停界面关闭弹礼包");

				giftPackage.pop(2, "1");

				break;


			case "SettingStart":
				Log.e(TAG, "设置界面打开弹礼包");

				giftPackage.pop(1, "3");

				break;


			default:
				break;
		}
	}


	public void showflowersecretGift(String value) {
		// Only three screen names are mapped here, and any other value opens no popup.
		switch (value) {
			case "home":
				Log.e(TAG, "返回主界面弹礼包");

				giftPackage.pop(1, "1");
				break;

			case "MissionWon":
				Log.e(TAG, "过关成功弹礼包");

				giftPackage.pop(2, "3");
				break;

			case "MissionFailed":
				Log.e(TAG, "过关失败弹礼包");

				giftPackage.pop(1, "1");
				break;

			default:
				break;
		}
	}

	
	public void magicprincessGift(String value) {
		// Every mapped screen opens the same popup, pop(1, "4").
		switch (value) {
			case "MainStart":
				Log.e(TAG, "主界面弹礼包");

				giftPackage.pop(1, "4");
				break;

			case "ShopStart":
				Log.e(TAG, "打开商店弹礼包");

				giftPackage.pop(1, "4");
				break;

			case "SignInStart":
				Log.e(TAG, "签到界面弹礼包");

				giftPackage.pop(1, "4");
				break;

			case "RewardGetStart":
				Log.e(TAG, "获取礼物弹礼包");

				giftPackage.pop(1, "4");
				break;

			case "SplashStart":
				Log.e(TAG, "闪屏开始弹礼包");

				giftPackage.pop(1, "4");
				break;

			case "SettingStart":
				Log.e(TAG, "设置打开弹礼包");

				giftPackage.pop(1, "4");
				break;


			default:
				break;
		}
	}



}
