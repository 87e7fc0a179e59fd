/*
 * Checks how JinShanSDK routes a purchase by its static pay channel, the SIM and the operator type
 * the fusion init returns, and which codes it reports. Channel 99 orders through Purchase with a
 * pay code built from the index. Some channels report nothing, others report 7, and with no SIM an
 * order log line is written. Each test sets paychannel itself, and the base resets it.
 */
package com.ym.sdk.jinshan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.telephony.TelephonyManager;

import com.fendeno.UnityPlayerActivity;
import com.isdkiap.Purchase;
import com.manager.sdk.Juhe;
import com.ym.sdk.GameTestBase;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.PluginFactory;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class JinShanSDKTest extends GameTestBase {

	@Test
	public void channel99PaysAFusionOrderWithTheAppidCode() {
		// Scripted before startGame, so the delayed fusion init returns operator type 99.
		Juhe.setServerAnswer(99, "");
		startGame();

		YMPay.getInstance().pay("3");
		// Index 3 gives 30001103 and index 12 gives 30001112: the index ends the code as two
		// digits.
		assertTrue(logged("payCode=30001103"));
		assertTrue(Constants.payover);
		Purchase.getInstance().setPaid("1");
		YMPay.getInstance().pay("12");

		assertTrue(logged("payCode=30001112"));
		assertEquals(asList(7, 6), results);
	}

	@Test
	public void routesByChannelSimAndCardType() {
		setSim(TelephonyManager.SIM_STATE_READY, "46003");
		startGame();

		JinShanSDK.paychannel = "104";
		YMPay.getInstance().pay("1");
		// With this SIM, channel 104 reports no code at all.
		assertEquals(asList(), results);

		JinShanSDK.paychannel = "105";
		YMPay.getInstance().pay("2");
		assertTrue(logged("gameindex is 2"));

		JinShanSDK.paychannel = "103";
		// Cleared so the check below sees only what channel 103 logs. Here 105 and 103 each add a
		// 7.
		ShadowLog.clear();
		YMPay.getInstance().pay("4");
		assertFalse(logged("gameindex is 4"));
		assertEquals(asList(7, 7), results);

		setSim(TelephonyManager.SIM_STATE_ABSENT, "");
		JinShanSDK.paychannel = "99";
		YMSDK.PAY_PLUGINS = "com.ym.sdk.jinshan.JinShanPay,com.ym.sdk.egame.EGamePay,com.ym.sdk.egame.EGamePay";
		// The pay plug-ins are reloaded from the new PAY_PLUGINS and pay is initialised again, so
		// the next pay goes through the rebuilt list.
		PluginFactory.getInstance().loadplugininfo();
		YMPay.getInstance().init();
		YMPay.getInstance().pay("5");
		assertTrue(logged("gameindex is 5"));
		assertTrue(logged("orderlogs 700023 99 8160404 300011 3 exdata 5"));
	}

	@Test
	public void unknownCarrierFailsAndNoSimPaysBeforeTheFusionInit() {
		// Not idled, so the delayed fusion init has not answered when these pays run.
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		JinShanSDK.paychannel = "105";
		YMPay.getInstance().pay("1");
		JinShanSDK.paychannel = "0";
		YMPay.getInstance().pay("2");
		assertEquals(asList(7, 7), results);
		assertTrue(Constants.payover);

		setSim(TelephonyManager.SIM_STATE_ABSENT, "");
		JinShanSDK.paychannel = "1";
		Constants.payover = false;
		YMSDK.PAY_PLUGINS = "com.ym.sdk.jinshan.JinShanPay,com.ym.sdk.egame.EGamePay,com.ym.sdk.egame.EGamePay";
		PluginFactory.getInstance().loadplugininfo();
		YMPay.getInstance().init();
		YMPay.getInstance().pay("5");
		// Same line as with channel 99 above, but with 1 where 99 was and 0 where 3 was.
		assertTrue(logged("orderlogs 700023 1 8160404 300011 0 exdata 5"));
		assertTrue(Constants.payover);
	}
}
