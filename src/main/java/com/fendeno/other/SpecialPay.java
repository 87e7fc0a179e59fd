/*
 * Routes a purchase for a few specific games to a pay code, adjusting the requested index by game,
 * SIM state, carrier type and the UnityPlayerActivity_isjidi flag. The game is found from the
 * app_name string resource. A second switch then applies that game's rule and pays through YMPay
 * or through a plugin located with Middle.getPayerNum. Returns false once a game rule handled the
 * payment, and true when the caller should run its normal pay flow.
 */
package com.fendeno.other;

import android.app.Activity;
import android.util.Log;

import com.fendeno.UnityPlayerActivity;
import com.ym.sdk.R;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.IPay;
import com.ym.sdk.utils.SDKTools;

public class SpecialPay {
	private static final String TAG = "edlog_SpecialPay";
	/**
	 * Stays -1 until a special purchase sets it; some branches store the adjusted code, others the
	 * caller's original index.
	 */
	public static int Specialindex=-1;

	public static boolean SpecialGame(Activity activity,int Index) {

		boolean isNormalPay=true;
	String game = activity.getString(R.string.app_name);
	int ChannelType = TelephoneUtils.getProvidersType(activity);
	boolean simUsable = SDKTools.getSimUsable(activity);
		Log.e(TAG,"game="+game);
	// The check is contains, yet the last two characters are always cut, so "XHD" becomes "X"
	// before the switch.
	if (game.contains("HD")) {
		game = game.substring(0,game.length()-2);
	}
	int choose=-1;
	switch (game) {
		case "热血奥特超人向前冲":
			choose=0;
			break;
		case "热血奥特超人格斗":
			choose=1;
			break;
		case "热血奥特超人跑酷":
			choose=4;
			break;
		case "美食大冒险之美食保卫战":
			choose=3;
			break;
		case "猪猪侠之传奇车神":
			choose=6;
			break;
		case "奥特超人大战僵尸":
			choose=2;
			break;
		case "奥特超人勇闯关":
			choose=5;
			break;
		default:
			choose=-1;
			break;
	}

	switch (choose) {
		case 0:
			Log.e(TAG,"热血奥特超人向前冲执行SpecialPay");
			isNormalPay=false;
			int payCodeAPK=Index;
				// The empty branch keeps the index as given. Every other combination shifts
				// indices above 2 down by one, so 5 becomes 4 while 2 stays 2.
				if (ChannelType == 1 && simUsable && UnityPlayerActivity.UnityPlayerActivity_isjidi!=2) {
			}else{
				Log.e(TAG,"执行SpecialPay特殊处理");
				if (Index>2) {
					payCodeAPK=Index-1;
				}
			}
			Specialindex=payCodeAPK;
			YMPay.getInstance().pay(payCodeAPK+"");
			break;
		case 1:
			Log.d(TAG,"热血奥特超人格斗执行SpecialPay");
			isNormalPay=false;
			int payCodeIndex=Index;
			if (simUsable&&UnityPlayerActivity.UnityPlayerActivity_isjidi!=2) {
				// Only carrier type 2 with a usable SIM and isjidi not 2 shifts indices of 2 or
				// more up by one, so 3 becomes 4.
				if (ChannelType == 3) {
				}else if (ChannelType == 2) {
					if (payCodeIndex>=2){
					payCodeIndex=Index+1;
					}
				}
			}
			Specialindex=payCodeIndex;
			YMPay.getInstance().pay(payCodeIndex+"");
			break;
		case 2://奥特超人大战僵尸
			Log.d(TAG,"奥特超人大战僵尸执行SpecialPay");
			isNormalPay=false;
			if (Index>=1000) {
				// If no plugin name matches, getPayerNum returns the last position, so the last
				// plugin in the list takes the payment.
				IPay payPlugin = YMPay.getInstance().getympayPluginlist()
						.get(Middle.getPayerNum("TheLastOne"));
				payPlugin.pay(Index+"");
			}else{
				YMPay.getInstance().pay(Index+"");
			}
			Specialindex=Index;
			break;
		case 3://美食大冒险之美食保卫战
			Log.d(TAG,"美食大冒险之美食保卫战执行SpecialPay");
			isNormalPay=false;
			int PayCodeIndex = Index;
			// Every branch moves indices of 2 or more down by one, so 2 becomes 1. The one
			// exception is a usable SIM with isjidi not 2 and a carrier type other than 1, 2 or 3.
			if (simUsable) {
				if (UnityPlayerActivity.UnityPlayerActivity_isjidi!=2) {
					if (ChannelType == 3) {
						if (Index>=2){
								PayCodeIndex=Index-1;
							}
					}else if (ChannelType == 1) {
						if (Index>=2) {
							PayCodeIndex=Index-1;
						}
					}else if (ChannelType == 2) {
						if (Index>=2) {
							PayCodeIndex=Index-1;
						}
					}
				}else{
					if (Index>=2) {
						PayCodeIndex=Index-1;
					}
				}
			}else{
				if (Index>=2) {
					PayCodeIndex=Index-1;
				}
			}
			Specialindex=PayCodeIndex;
			YMPay.getInstance().pay(PayCodeIndex+"");
			break;
		case 4:
			Log.d(TAG,"热血奥特超人跑酷执行SpecialPay");
			isNormalPay=false;
			if (Index>=12) {
				// Index 12 maps to jinshanpaycode + 17, and each higher index adds one more;
				// Specialindex still records the original Index.
				int paycode_jinshan= UnityPlayerActivity.jinshanpaycode +Index+17-12;
				Log.e("edlog","paycode_jinshan="+paycode_jinshan);
				IPay payPlugin = YMPay.getInstance().getympayPluginlist()
						.get(Middle.getPayerNum("JinShanPay"));
				payPlugin.pay(paycode_jinshan+"");
			}else{
				Log.e("edlog","paycode_index=" + Index);
				YMPay.getInstance().pay(Index+"");
			}
			Specialindex=Index;
			break;
		case 5: //奥特超人勇闯关
			Log.d(TAG,"奥特超人勇闯关");
			isNormalPay=false;
			int jinshanIndex=Index;
			// Index 0 is treated as 17, so it is paid with code jinshanpaycode + 17 while
			// Specialindex stays 0; indices 1 to 16 go to YMPay directly.
			if (Index==0) {
				jinshanIndex=17;
			}
			Specialindex=Index;
			if (jinshanIndex>=17) {
				int paycode_jinshan= jinshanIndex + UnityPlayerActivity.jinshanpaycode;
				Log.e("edlog","paycode_jinshan="+paycode_jinshan);
				IPay payPlugin = YMPay.getInstance().getympayPluginlist().get(Middle.getPayerNum("JinShanPay"));
				payPlugin.pay(paycode_jinshan+"");
			}else{
				YMPay.getInstance().pay(Index+"");
			}
			break;
		case 6://"猪猪侠之传奇车神";
			Log.d(TAG,"猪猪侠之传奇车神");
			isNormalPay=false;
			if (Index==17&&ChannelType==1&&(UnityPlayerActivity.UnityPlayerActivity_isjidi==1)) {
				Specialindex=18;
				YMPay.getInstance().pay("18");
			}else{
				Specialindex=Index;
				YMPay.getInstance().pay(Index+"");
			}
			break;

		default:
			break;
	}
	return isNormalPay;

	}

}
