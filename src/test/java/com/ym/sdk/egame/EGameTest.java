/*
 * Checks the EGame plug-in through YMUser and YMPay. Exit asks in a dialog, and only its confirm
 * button finishes the game. About info shows a titled dialog, and more games and events reach
 * their handlers. Pay maps a game index to a tool, and the reported code depends on whether the
 * payment went through.
 */
package com.ym.sdk.egame;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.fendeno.UnityPlayerActivity;
import com.ym.sdk.GameTestBase;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.plugins.YMUser;

import cn.egame.terminal.paysdk.EgamePay;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class EGameTest extends GameTestBase {

	@Test
	public void exitAsksAndOnlyConfirmFinishesTheGame() {
		UnityPlayerActivity game = startGame();

		YMUser.getInstance().exit();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs whatever the click posted before finishing is checked.
		idle(0);
		assertFalse(game.isFinishing());

		YMUser.getInstance().exit();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(game.isFinishing());
	}

	@Test
	public void aboutInfoMoreGamesAndEventsReachTheirPlugins() {
		startGame();

		YMUser.getInstance().aboutInfo();
		assertEquals("关于信息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		YMUser.getInstance().moreGame();
		assertTrue(logged("moreGame"));

		YMUser.getInstance().SendEvent("countly", "fanout", "k-v");
		assertTrue(countlyStore("EVENTS").contains("\"fanout\""));
		assertTrue(logged("GenerationTime=1"));
	}

	@Test
	public void payByIndexMapsToTheEgameToolAndReportsTheResult() {
		setSim(TelephonyManager.SIM_STATE_READY, "46003");
		startGame();

		// Unpaid, index 3 reports 7. After setPaid(true), index 10 reports 6, giving [7, 6].
		YMPay.getInstance().pay("3");
		assertTrue(logged("toolsAlias=TOOL9") && logged("toolsName=购买125成捆导弹"));
		EgamePay.setPaid(true);
		YMPay.getInstance().pay("10");

		assertTrue(logged("toolsAlias=TOOL16"));
		assertEquals(asList(7, 6), results);
	}
}
