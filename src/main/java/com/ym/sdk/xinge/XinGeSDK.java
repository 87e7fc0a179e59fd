/*
 * Lazily created singleton that starts XG push registration for the game activity and can turn on
 * a vendor push channel. init stores the activity and enables debug output. It then registers the
 * device asynchronously, with success and failure only logged. Next it reads the XG_V2_ThirdParty
 * meta-data value to pick a vendor branch. Last it installs an activity lifecycle callback with
 * the host SDK. init therefore relies on the host SDK's meta-data already being readable.
 */
package com.ym.sdk.xinge;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IActivityCallback;

public class XinGeSDK {
	private static final String TAG = "edlog_XinGeSDK";
	private static XinGeSDK instance;
	private Activity actcontext;
	private String ThirdParty;
	private boolean firstIn = true;

	private XinGeSDK() {
	}

	private void cbsetup() {
		try {
			YMSDK.getInstance().setActivityCallback(new IActivityCallback() {

				@Override
				public void onCreate() {
					
				}

				@Override
				public void onStart() {
					
				}

				@Override
				public void onRestart() {
					
				}

				@Override
				public void onResume() {
					// firstIn lets this handler act only on the first resume after setup; it then
					// stays false for the singleton's lifetime.
					if (firstIn) {
						firstIn = false;
						
					}
				}

				@Override
				public void onStop() {
					
				}

				@Override
				public void onDestroy() {
					
				}

				@Override
				public void onNewIntent(Intent intent) {
					
				}

				@Override
				public void onBackPress() {
					
				}

				@Override
				public void onPause() {

				}

				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {

				}

				@Override
				public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

				}
			}
			);
		} catch (Exception e) {
			// A failure to install the callback is reported to the host SDK with result code 2 and
			// the exception message.
			YMSDK.getInstance().onResult(2, e.getMessage());
			e.printStackTrace();
		}
	}

	public static XinGeSDK getInstance() {
		// The first call creates the instance; every later call returns that same object.
		if (instance == null) {
			instance = new XinGeSDK();
		}
		return instance;
	}

	public void exit() {
        Log.e(TAG, "信鸽退出");
	}

	public void init(Activity act) {
		actcontext = act;
        Log.e(TAG, "信鸽初始化");
        XGPushConfig.enableDebug(actcontext, true);
        // Registration finishes asynchronously; the token or error code is only logged, so nothing
        // in init waits on it.
        XGPushManager.registerPush(actcontext, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                	Log.e(TAG, "注册成功，设备token为：" + data);
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                	Log.e(TAG, "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                }
        });
        
        // The literal-first equals checks below mean a value matching none of the three strings,
        // including null, leaves vendor push disabled.
        ThirdParty = YMSDK.getInstance().getMetaData().getString("XG_V2_ThirdParty");
        
        if ("meizu".equals(ThirdParty)){
        	Log.e(TAG, "信鸽打开魅族的第三方推送");
            // 魅族推送的 appId 与 appKey 从 meta-data 读取
            String mzAppId = YMSDK.getInstance().getMetaData().getString("mzgid");
            String mzAppKey = YMSDK.getInstance().getMetaData().getString("mzgky");
            XGPushConfig.enableOtherPush(actcontext, true);
            XGPushConfig.setMzPushAppId(actcontext, mzAppId);
            XGPushConfig.setMzPushAppKey(actcontext, mzAppKey);
            XGPushConfig.enableOtherPush(actcontext, true);
        	
        }else if ("huawei".equals(ThirdParty)){
        	Log.e(TAG, "信鸽打开华为的第三方推送");
        	XGPushConfig.enableOtherPush(actcontext, true);
        }else if ("xiaomi".equals(ThirdParty)){
        	Log.e(TAG, "信鸽打开小米的第三方推送");
        	XGPushConfig.enableOtherPush(actcontext, true);
        }
        
        // Runs last, after push registration and the vendor branch; each call to init installs a
        // new callback.
        cbsetup();
	}
}
