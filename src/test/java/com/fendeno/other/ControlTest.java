/*
 * Checks LcControl, Middle, fendenoControl and JinShanUser on a started game. It reads what they
 * log under the YMMID tag and the Unity messages that GameTestBase records.
 */
package com.fendeno.other;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.fendeno.UnityPlayerActivity;
import com.ym.sdk.GameTestBase;
import com.ym.sdk.YMSDK;
import com.ym.sdk.jinshan.JinShanUser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ControlTest extends GameTestBase {

	/**
	 * Keeps only the last character of each "send payversion" log line, so this works only while
	 * versions are single digits.
	 */
	private static List<String> payversions() {
		List<String> sent = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YMMID")) {
			if (item.msg.startsWith("send payversion to unity is =")) {
				sent.add(item.msg.substring(item.msg.length() - 1));
			}
		}
		return sent;
	}

	@Test
	public void lcControlMapsVersionsByNetworkAndSim() {
		UnityPlayerActivity game = startGame();

		// Six calls log five versions, so one of the calls sends none. The null active network and
		// the absent SIM change the later answers.
		LcControl.setGiftVersion(1, 0);
		LcControl.setGiftView(3);
		LcControl.setGiftView(5);
		LcControl.noCarSet();
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		LcControl.setGiftVersion(7, 1);
		setSim(TelephonyManager.SIM_STATE_ABSENT, "");
		LcControl.noCarSet();
		assertEquals(asList("1", "3", "2", "2", "2"), payversions());

		// Platforms 1 to 4 produce three messages, so one platform sends none.
		for (int platform = 1; platform <= 4; platform++) {
			LcControl.setPlatformVersion(platform);
		}
		assertEquals(asList("PlatformSetting.SetPlatformType(0)", "PlatformSetting.SetPlatformType(2)",
				"PlatformSetting.SetPlatformType(1)"), unityMessages());
	}

	@Test
	public void middleCountsAndFindsPayPlugins() {
		startGame();

		// The counts and positions come from the pay plug-ins configured by startGame. JinShan is
		// at index 0 and LCPay at index 1.
		assertEquals(2, Middle.HowMuchPayer());
		assertEquals(0, Middle.getPayerNum("JinShan"));
		assertEquals(1, Middle.getPayerNum("LCPay"));
		assertTrue(Middle.isPayerHave("EGamePay"));
		assertFalse(Middle.isPayerHave("LCPay"));
		assertEquals(10, Middle.getproductnum());
	}

	@Test
	public void initPayCodeSavesGenerationTimeAndSendsTheConfig() {
		UnityPlayerActivity game = startGame();

		// InitPayCode stores GenerationTime "1" in the fendenoConfig preferences. The two
		// ExitGameSettings calls differ only in SDK_EXIT and end with SetChannelType(0) and then
		// SetChannelType(1).
		fendenoControl.InitPayCode();
		assertEquals("1", game.getSharedPreferences("fendenoConfig", Context.MODE_PRIVATE).getString("GenerationTime", null));
		fendenoControl.ExitGameSettings();
		YMSDK.SDK_EXIT = "false";
		fendenoControl.ExitGameSettings();

		assertEquals(asList("PlatformSetting.SetIsShowTyepGift(true)", "PlatformSetting.SetAppName(哥们向前冲)",
				"PlatformSetting.SetShowMoreGame(true)", "PlatformSetting.SetShowAboutInfo(true)",
				"PlatformSetting.SetTelephoneNumber(400-000-0000)", "PlatformSetting.SetPlayBreathingEffectState(true)",
				"PlatformSetting.SetChannelType(0)", "PlatformSetting.SetPlayBreathingEffectState(true)",
				"PlatformSetting.SetChannelType(1)"), unityMessages());
	}

	@Test
	public void anotherGenerationTimeTurnsJinShanOff() {
		UnityPlayerActivity game = startGame();
		// A stored GenerationTime of "2" differs from the "1" that InitPayCode writes. Clearing
		// the log first means only this SendEvent's output is checked: no cpid line and no
		// game-name line.
		game.getSharedPreferences("fendenoConfig", Context.MODE_PRIVATE).edit().putString("GenerationTime", "2").commit();
		ShadowLog.clear();

		new JinShanUser(game).SendEvent("Gift", "", "MainStart");

		assertFalse(logged("cpid="));
		assertFalse(logged("游戏名"));
	}
}
