/*
 * Routes initialisation and ordering to one of two backends, chosen once when the singleton is
 * built by checking whether com.manager.sdk.Juhe can be loaded. If it loads, calls go to
 * FusionSDK; otherwise they go to FusionZY, and initApplication does nothing. The shorter
 * overloads fill in defaults: ort false for init, and a null channel for order.
 */
package com.nortavio;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.isdkiap.Purchase;
import com.manager.sdk.Juhe;

public class FusionMain {

	/**
	 * Built eagerly when the class loads, so the SDK check in the constructor runs once per
	 * process.
	 */
	private static FusionMain mFusionMain = new FusionMain();

	Boolean isFirst = true;
	Handler handler = new Handler();
	/**
	 * Each run reschedules itself 3 * 60 * 1000 = 180000 ms later and sets isFirst to false.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			handler.postDelayed(runnable, 3 * 60 * 1000);
			isFirst = false;
		}
	};


	/**
	 * Fixed at construction; every routing branch below reads it.
	 */
	private boolean hasManagerSdk;

	private FusionMain() {
		hasManagerSdk = isManager();

		Log.e("yy", "b:" + hasManagerSdk);
	}

	public static FusionMain getInstance() {
		return mFusionMain;
	}

	/**
	 * Class.forName either returns a Class or throws, so this gives true when the class loads and
	 * false on ClassNotFoundException.
	 */
	private boolean isManager() {
		try {
			if (Class.forName("com.manager.sdk.Juhe") != null) {
				return true;
			}
		} catch (ClassNotFoundException e) {
			return false;
		}
		return false;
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
	public void init(final Activity ctx, String cp_id, String chid, String cp_source, OnFusionInitListener lis) {
		init(ctx, cp_id, chid, cp_source, false, lis);
	}

	public void init(final Activity ctx, String cp_id, String chid, String cp_source, Boolean ort, OnFusionInitListener lis) {
		if (hasManagerSdk) {
			FusionSDK.getInstance().init(ctx, cp_id, chid, cp_source, ort, lis);
		} else {
			FusionZY.getInstance().init(ctx, cp_id, chid, cp_source, ort, lis);
		}
	}

	/**
	 * 初始化SDK方法
	 *
	 * @param context
	 */
	public void initApplication(Context context) {
		if (hasManagerSdk) {
			Juhe.setIsNeedLac(true);
			Juhe.initFormApplication(context);
		}
	}

	/**
	 * 订购接口
	 *
	 * @param ctx      当前Activity
	 * @param appId    cp应用的cp标识
	 * @param codeMark 订单关联计费点id
	 * @param lis      结果回调
	 * @return void
	 */
	public void order(Activity ctx, String appId, String codeMark, OnPurchaseListener lis) {
		// Uses isForCharge true, whereas the specialConfirm overload lets the caller choose it.
		order(ctx, appId, null, codeMark, true, lis);
	}

	public void order(Activity ctx, String appId, String chanId, String codeMark, boolean isForCharge, OnPurchaseListener lis) {
		if (hasManagerSdk) {
			FusionSDK.getInstance().order(ctx, appId, chanId, codeMark, isForCharge, lis);
		} else {
			FusionZY.getInstance().order(ctx, appId, chanId, codeMark, isForCharge, lis);
		}
	}

	/**
	 * 订购接口
	 *
	 * @param ctx      当前Activity
	 * @param appId    cp应用的cp标识
	 * @param codeMark 订单关联计费点id
	 * @param lis      结果回调
	 * @return void
	 */
	public void order(Activity ctx, String appId, String codeMark, boolean specialConfirm, OnPurchaseListener lis) {
		order(ctx, appId, null, codeMark, specialConfirm, lis);
	}

	/**
	 * Goes straight to Purchase whichever backend hasManagerSdk selects.
	 */
	public void orderlogs(Activity activity, String appId, String orderId, String productPrice, String chanId, String
			custom, String productName, String productId) {
		Purchase.getInstance().orderlogs(activity, appId, orderId, productPrice, chanId, custom, productName, productId);
	}
}
