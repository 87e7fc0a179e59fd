/*
 * Sends one game-specific flag to the Unity "PlatformSetting" object. The game is chosen from the
 * app_name resource, and a name containing "HD" is first shortened by its last two characters.
 * Games without a rule send nothing.
 */
package com.fendeno.other;

import android.app.Activity;

import com.fendeno.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.ym.sdk.R;

public class SpecialSetparams {
	private static final String TAG = "edlog_SpecialSetparams";
	public static void SpecialGame(Activity activity,int PId,int gId1,int gId2,int gId3,int gId4,int gId5,int gId6,int progress
			,int gId7, int gId8, int gId9, int gId10, int gId11,int gId12) {
		String game = activity.getString(R.string.app_name);
		int ChannelType = TelephoneUtils.getProvidersType(activity);
		if (game.contains("HD")) {
			game = game.substring(0,game.length()-2);
		}
		int choose=-1;
		switch (game) {
			case "奥特超人大战僵尸":
				choose=2;
				break;
			case "热血奥特超人骑士联赛":
				choose=0;
				break;
			case "猪猪侠之传奇车神":
				choose=6;
				break;
			default:
				choose=-1;
				break;
		}

		switch (choose) {
			case 0://"热血奥特超人骑士联赛"
				UnityPlayer.UnitySendMessage("PlatformSetting", "SetIsShowedMonthCardGift", "false");
				break;
			case 2://奥特超人大战僵尸
				UnityPlayer.UnitySendMessage("PlatformSetting", "SetIsUsedThirdPartyPayment", "false");
				break;
			case 6://"猪猪侠之传奇车神";
				// The flag goes out only when the carrier type is 1 and isjidi is 1; otherwise
				// this game sends nothing.
				if (game.equals("猪猪侠之传奇车神")&&ChannelType == 1 && UnityPlayerActivity.UnityPlayerActivity_isjidi == 1) {
					UnityPlayer.UnitySendMessage("PlatformSetting", "SetIsMiGuPay", "true");
				}
				break;
			default:
				break;
		}
	}
}
