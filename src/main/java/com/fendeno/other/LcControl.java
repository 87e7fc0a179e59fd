/*
 * Decides which pay version and platform type the Unity game uses. setGiftVersion checks network
 * state through isOnline and passes a version to setGiftView, which maps it to a string value and
 * logs it. noCarSet forces version 2 when no usable SIM is reported. setPlatformVersion sends the
 * platform type straight to the Unity object "PlatformSetting". isOnline, noCarSet and
 * setGiftVersion read the shared static UnityPlayerActivity.mContext, so that context must be set
 * before they run.
 */
package com.fendeno.other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.fendeno.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.ym.sdk.utils.SDKTools;

public class LcControl {

    private static final String TAG = "edlog_LcControl";

	public static boolean isOnline() {
		// getActiveNetworkInfo returns null when no network is active, hence the null check before
		// isConnected.
		ConnectivityManager cm = (ConnectivityManager) UnityPlayerActivity.mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		}
		return false;
	}

	public static void noCarSet(){
		// Only the no-SIM case changes anything; with a usable SIM nothing is set here.
		if(!SDKTools.getSimUsable(UnityPlayerActivity.mContext)) {
			Log.e(TAG, "无卡，2版本");
			setGiftView(2);
		}
	}

    // Offline devices always fall back to pay version 2
    public static void setGiftVersion(int mChipdetect, int payversion) {

        // Every case, listed or default, behaves the same way: when online, payversion passes
        // through unchanged, so mChipdetect only changes which log line is written.
        switch (mChipdetect) {
            case 1:{
                if (isOnline()) {
                    setGiftView(payversion);
                    Log.v("YMMID", "online MM " + payversion);
                } else {
                    setGiftView(2);
                    Log.v("YMMID", "outline MM shenhe");
                }
            }
                break;
            case 2:{
                    if (isOnline()) {
                        setGiftView(payversion);
                        Log.v("YMMID", "online Liantong " + payversion);
                    } else {
                        setGiftView(2);
                        Log.v("YMMID", "outline liantongshenhe");
                    }
            }
                break;
            case 3:{
                    if (isOnline()) {
                        setGiftView(payversion);
                        Log.v("YMMID", "online dianxin " + payversion);
                    } else {
                        setGiftView(2);
                        Log.v("YMMID", "online dianxin shenhe");
                    }
            }
                break;
            default: {
                if (isOnline()) {
                    setGiftView(payversion);
                } else {
                    setGiftView(2);
                }
            }
            break;
        }
    }


    public static void setGiftView(int payversion) {
        String sendValue = "0";
        Log.d(TAG, "online payversion is =    " + payversion);
        // Versions map as 1→"0", 0→"1", 3→"3", and 2 or any other number→"2"; for example,
        // payversion 0 yields "1".
        switch (payversion) {
            case 1:
                sendValue = "0";
                break;
            case 3:
                sendValue = "3";
                break;
            case 0:
                sendValue = "1";
                break;
            case 2:
                sendValue = "2";
                break;
            default:
                sendValue = "2";
                break;
        }
        Log.d("YMMID", "send payversion to unity is =    " + sendValue);

    }

    public static void setPlatformVersion(int platform) {
        // Platform 1 sends "0", 2 sends "2" and 3 sends "1"; any other value sends nothing and
        // leaves the Unity side unchanged.
        switch (platform) {
            case 1:
                UnityPlayer.UnitySendMessage("PlatformSetting", "SetPlatformType", "0");
                break;
            case 2:
                UnityPlayer.UnitySendMessage("PlatformSetting", "SetPlatformType", "2");
                break;
            case 3:
                UnityPlayer.UnitySendMessage("PlatformSetting", "SetPlatformType", "1");
                break;
            default:
                break;
        }
    }

}
