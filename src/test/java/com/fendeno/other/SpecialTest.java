/*
 * Checks that SpecialPay remaps pay indexes per game, carrier SIM and UnityPlayerActivity_isjidi.
 * It also checks that SpecialSetparams sends each listed game's Unity message and that
 * TelephoneUtils maps operator codes to carriers.
 */
package com.fendeno.other;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.fendeno.UnityPlayerActivity;
import com.manager.sdk.Juhe;
import com.ym.sdk.GameTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SpecialTest extends GameTestBase {

	/**
	 * For a listed game, SpecialGame returns false and leaves the index it used in Specialindex,
	 * which this helper returns.
	 */
	private static int special(String game, int index) {
		assertFalse(SpecialPay.SpecialGame(OtherGame.named(game, null), index));
		return SpecialPay.Specialindex;
	}

	/**
	 * Only the game matters here; every numeric setting is zero.
	 */
	private static void setparams(String game) {
		SpecialSetparams.SpecialGame(OtherGame.named(game, null), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
	}

	@Test
	public void specialGamePaysARemappedIndexAndOtherGamesPayNormally() {
		Juhe.setServerAnswer(99, "");
		startGame();
		UnityPlayerActivity.jinshanpaycode = 100;

		// Index 12 is kept for this game, and a payCode is logged when jinshanpaycode is 100.
		assertEquals(12, special("热血奥特超人跑酷HD", 12));
		assertTrue(logged("payCode=300011117"));
		ShadowLog.clear();
		// A game outside the list returns true and logs no payCode, so the normal pay path handles
		// it.
		assertTrue(SpecialPay.SpecialGame(OtherGame.named("哥们向前冲", null), 3));
		assertFalse(logged("payCode"));
	}

	@Test
	public void remapsByGameSimCarrierAndJidi() {
		Juhe.setServerAnswer(99, "");
		startGame();

		// Without a carrier SIM this game's index 3 becomes 2. With carrier 1 (46000), the same
		// index stays 3.
		assertEquals(2, special("热血奥特超人向前冲", 3));
		assertEquals(0, special("奥特超人勇闯关", 0));
		assertTrue(logged("payCode=30001117"));
		assertEquals(1000, special("奥特超人大战僵尸HD", 1000));
		assertTrue(logged("gameindex is 1000"));

		setSim(TelephonyManager.SIM_STATE_READY, "46000");
		assertEquals(3, special("热血奥特超人向前冲", 3));
		assertEquals(3, special("美食大冒险之美食保卫战", 4));
		assertEquals(17, special("猪猪侠之传奇车神", 17));
		// With isjidi set to 1, the same game and index 17 become 18.
		UnityPlayerActivity.UnityPlayerActivity_isjidi = 1;
		assertEquals(18, special("猪猪侠之传奇车神", 17));

		// Carrier 2 (46001) raises this game's 2 to 3. Setting isjidi to 2 keeps it at 2.
		setSim(TelephonyManager.SIM_STATE_READY, "46001");
		assertEquals(3, special("热血奥特超人格斗", 2));
		UnityPlayerActivity.UnityPlayerActivity_isjidi = 2;
		assertEquals(2, special("热血奥特超人格斗", 2));
	}

	@Test
	public void setParamsSendsEachListedGamesMessage() {
		setparams("奥特超人大战僵尸HD");
		setparams("热血奥特超人骑士联赛");
		setparams("猪猪侠之传奇车神");
		setparams("哥们向前冲");
		setSim(TelephonyManager.SIM_STATE_READY, "46007");
		UnityPlayerActivity.UnityPlayerActivity_isjidi = 1;
		setparams("猪猪侠之传奇车神");

		// Five calls produce three messages, so whether a message is sent depends on the game and
		// on the SIM and isjidi state.
		assertEquals(asList("PlatformSetting.SetIsUsedThirdPartyPayment(false)",
				"PlatformSetting.SetIsShowedMonthCardGift(false)", "PlatformSetting.SetIsMiGuPay(true)"), unityMessages());
	}

	@Test
	public void carriersFromTheSimOperator() {
		Activity activity = OtherGame.named("哥们向前冲", null);
		// "46020" is not in the table and "" matches no case, so both give 0. An absent SIM gives
		// 0 even with the listed code 46000.
		String[] codes = {"46002", "46009", "46011", "46020", ""};
		int[] types = {1, 2, 3, 0, 0};
		for (int i = 0; i < codes.length; i++) {
			setSim(TelephonyManager.SIM_STATE_READY, codes[i]);
			assertEquals(codes[i], types[i], TelephoneUtils.getProvidersType(activity));
		}
		setSim(TelephonyManager.SIM_STATE_ABSENT, "46000");
		assertEquals(0, TelephoneUtils.getProvidersType(activity));
	}
}
