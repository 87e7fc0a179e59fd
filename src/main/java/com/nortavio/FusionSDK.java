/*
 * Backend used when the manager SDK is present: init asks Juhe for a platform code, stores it,
 * starts Purchase initialisation and reports to the caller, and order later branches on that
 * stored code and the isInit flag. Codes 1, 3, 8, 11, 12, 19 to 23 and 99 form the supported set:
 * init reports them as 1 and anything else as 0, while order rejects other codes with -1. On a
 * successful Purchase order, type "1000" goes on to AlipaySDK and types "1020" to "1022" to
 * LIANGMSDK. Outcomes reach the OnPurchaseListener as 1 success, 2 failure or 3 cancel, and an
 * order before init has finished gets 109.
 */
package com.nortavio;

import android.app.Activity;
import android.util.Log;

import com.isdkiap.Purchase;
import com.isdkiap.interfaces.InitHttpInterface;
import com.isdkiap.interfaces.PurchaseListener;
import com.manager.sdk.InitCallback;
import com.manager.sdk.Juhe;
import com.thirdparty.isdk.manager.AlipaySDK;
import com.thirdparty.isdk.manager.LIANGMSDK;
import com.thirdparty.isdk.manager.OnIapPurchaseListener;

import java.util.HashMap;

class FusionSDK {

	private static FusionSDK mFusionSDK = new FusionSDK();
	/**
	 * Platform code from Juhe's onInitFinish, stays 0 until then; order reads it only once isInit
	 * is set.
	 */
	private int opration_type;
	/**
	 * Set at the end of onInitFinish whatever the platform code is, right after Purchase.init is
	 * called rather than inside its callback.
	 */
	private boolean isInit;

	private FusionSDK() {

	}

	public static FusionSDK getInstance() {
		return mFusionSDK;
	}

	/**
	 * 初始化接口
	 *
	 * @param ctx       当前Activity
	 * @param cp_id     cp应用的cp标识
	 * @param chid      渠道号
	 * @param cp_source app对应分配的任务appid
	 * @param lis       初始化之后回调
	 */
	public void init(final Activity ctx, final String cp_id, final String chid, final String cp_source, boolean ort, final OnFusionInitListener lis) {
		// Everything below runs inside Juhe's callback, using the platform code Juhe chooses.
		Juhe.init(ctx, chid, cp_source, ort, new InitCallback() {

			@Override
			public void onInitFinish(final int platform) {
				opration_type = platform;
				Log.i("debugg", "opration_type=" + opration_type);
				// This case list must match the one in order, or init could report success for a
				// platform that order then rejects with -1.
				switch (platform) {
					// 支持的运营商类型
					case 1:
					case 3:
					case 8:
					case 11:
					case 12:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 99:
						Purchase.getInstance().init(ctx, cp_id, chid, cp_source, platform, Juhe.getBaiduLocation(), new InitHttpInterface() {

							@Override
							public void onInitCallBack(int ret) {
								// AlipaySDK is set up only when Purchase returns 100, but the
								// listener gets code 1 either way, with the raw ret in "result":
								// ret 100 gives "100", ret 5 gives "5".
								if (100 == ret) {
									AlipaySDK.initFromActivity(ctx, cp_id, chid, cp_source, platform);
								}
								HashMap<String, String> yRet = new HashMap<String, String>();
								yRet.put("result", "" + ret);
								yRet.put("opration", String.valueOf(opration_type));
								yRet.put("gifts", Juhe.getpeckofgifts());
								lis.setOnListener(1, yRet);
							}
						});
						break;
					default:
						// Purchase is still initialised for unsupported platforms, yet the caller
						// always gets code 0 with result "0", ignoring yret.
						Purchase.getInstance().init(ctx, cp_id, chid, cp_source, platform, Juhe.getBaiduLocation(), new InitHttpInterface() {
							@Override
							public void onInitCallBack(int yret) {
								HashMap<String, String> yRet = new HashMap<String, String>();
								yRet.put("result", "" + 0);
								yRet.put("opration", String.valueOf(platform));
								yRet.put("gifts", Juhe.getpeckofgifts());
								lis.setOnListener(0, yRet);
							}
						});
						break;
				}
				isInit = true;
			}
		});
	}

	/**
	 * 订购接口
	 *
	 * @param context  当前Activity
	 * @param appId    cp应用的cp标识
	 * @param chanId   渠道号
	 * @param codeMark 订单关联计费点id
	 * @param lis      结果回调
	 * @return void
	 */
	public void order(final Activity context, final String appId, final String chanId, final String codeMark, final boolean isForCharge,
	                  final OnPurchaseListener lis) {
		// No platform code is known before init's callback has run, so this reports 109 with a
		// null map.
		if (!isInit) {
			lis.setOnListener(109, null);
			return;
		}
		switch (opration_type) {
			// 支持的运营商类型
			case 1:
			case 3:
			case 8:
			case 11:
			case 12:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 99:
				Purchase.getInstance().order(context, appId, chanId, codeMark, isForCharge, new PurchaseListener() {
					@Override
					public void onPurchaseListener(int result, HashMap retMsg) {
						// Purchase result 101 means success and 297 means cancel. Any other code
						// is reported as 2 with that code in "result", for example 205 gives
						// {result: "205"}.
						switch (result) {
							case 101:// 成功
								Log.i("yy", "type=" + retMsg.get("type"));
								// The "type" value picks a second payment step. A success whose
								// type matches none of these passes Purchase's own map through
								// unchanged as code 1.
								if ("1000".equals(retMsg.get("type"))) {
									AlipaySDK.orderFromActivity(context, retMsg, new OnIapPurchaseListener() {
										@Override
										public void setOnListener(int retCode, String retMsg) {
											// Here retMsg is the callback's string and shadows the
											// outer map. retCode 1 becomes success 1 and any other
											// value becomes failure 2, with the string stored in
											// "result".
											if (retCode == 1) {
												HashMap<String, String> ret = new HashMap<String, String>();
												ret.put("result", "" + retMsg);
												lis.setOnListener(1, ret);
											} else {
												HashMap<String, String> ret = new HashMap<String, String>();
												ret.put("result", "" + retMsg);
												lis.setOnListener(2, ret);
											}
										}
									});
								} else if ("1020".equals(retMsg.get("type"))) {

									// A new LIANGMSDK is created per order, and types 1020, 1021
									// and 1022 are handled identically.
									new LIANGMSDK().orderFromActivity(context, retMsg, new OnIapPurchaseListener() {
										@Override
										public void setOnListener(int retCode, String retMsg) {
											if (retCode == 1) {
												HashMap<String, String> ret = new HashMap<String, String>();
												ret.put("result", "" + retMsg);
												lis.setOnListener(1, ret);
											} else {
												HashMap<String, String> ret = new HashMap<String, String>();
												ret.put("result", "" + retMsg);
												lis.setOnListener(2, ret);
											}
										}
									});
								} else if ("1021".equals(retMsg.get("type"))) {

									new LIANGMSDK().orderFromActivity(context, retMsg, new OnIapPurchaseListener() {
										@Override
										public void setOnListener(int retCode, String retMsg) {
											if (retCode == 1) {
												HashMap<String, String> ret = new HashMap<String, String>();
												ret.put("result", "" + retMsg);
												lis.setOnListener(1, ret);
											} else {
												HashMap<String, String> ret = new HashMap<String, String>();
												ret.put("result", "" + retMsg);
												lis.setOnListener(2, ret);
											}
										}
									});
								} else if ("1022".equals(retMsg.get("type"))) {

									new LIANGMSDK().orderFromActivity(context, retMsg, new OnIapPurchaseListener() {
										@Override
										public void setOnListener(int retCode, String retMsg) {
											if (retCode == 1) {
												HashMap<String, String> ret = new HashMap<String, String>();
												ret.put("result", "" + retMsg);
												lis.setOnListener(1, ret);
											} else {
												HashMap<String, String> ret = new HashMap<String, String>();
												ret.put("result", "" + retMsg);
												lis.setOnListener(2, ret);
											}
										}
									});
								} else {
									lis.setOnListener(1, retMsg);
								}
								break;
							case 297:// 取消
								lis.setOnListener(3, null);
								break;
							default: {// 失败
								HashMap<String, String> ret = new HashMap<String, String>();
								ret.put("result", "" + result);
								lis.setOnListener(2, ret);
								break;
							}
						}
					}
				});
				break;
			// Platform codes outside the supported list never reach Purchase.order.
			default:
				lis.setOnListener(-1, null);
				break;
		}
	}


}
