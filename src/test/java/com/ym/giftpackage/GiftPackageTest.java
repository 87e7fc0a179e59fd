/*
 * Checks the gift pop-up: when a Gift event shows it, what it draws, what tapping it pays, and how
 * the channel, popfreq, poptrig and the one-span wait gate further pop-ups. GameTestBase collects
 * the game's pay results in results.
 */
package com.ym.giftpackage;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.fendeno.UnityPlayerActivity;
import com.manager.sdk.Juhe;
import com.ym.sdk.GameTestBase;
import com.ym.sdk.giftpackage.R;
import com.ym.sdk.plugins.YMUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GiftPackageTest extends GameTestBase {

	/**
	 * Two pop-ups allowed, a trigger of 1, and a span of 1.
	 */
	private static final String GIFTS = "{\"popfreq\":\"2\",\"poptrig\":\"1\",\"popspan\":\"1\"}";

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void giftEventPopsTheScreensPackageAndATapPaysIt() {
		Juhe.setServerAnswer(99, GIFTS);
		startGame();

		YMUser.getInstance().SendEvent("Gift", "", "MainStart");
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());
		ViewGroup body = popup.getContentView().findViewById(R.id.gift_package);
		ImageView picture = (ImageView) body.getChildAt(0);
		assertEquals(R.drawable.breakfree_pkg3, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.breakfree_close,
				shadowOf(((ImageView) popup.getContentView().findViewById(R.id.portrait_close_btn)).getDrawable()).getCreatedFromResId());

		// Tapping the package closes the pop-up and logs its payCode. The test purchase fails, so
		// the game gets 7, pay failure.
		body.performClick();
		assertFalse(popup.isShowing());
		assertTrue(logged("payCode=30001107"));
		assertEquals(asList(7), results);
	}

	@Test
	public void noPopupWithoutAUsableSimOrBeforeTheInit() {
		Juhe.setServerAnswer(99, GIFTS);
		// Without startGame's waiting, the init has not finished, so nothing pops. After
		// idle(4000), an absent SIM still blocks the pop-up.
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		YMUser.getInstance().SendEvent("Gift", "", "MainStart");
		assertEquals(null, latestPopup());

		idle(4000);
		setSim(TelephonyManager.SIM_STATE_ABSENT, "");
		YMUser.getInstance().SendEvent("Gift", "", "MainStart");
		assertEquals(null, latestPopup());
	}

	@Test
	public void popNeedsChannel99FreqAndTriggerAndWaitsOneSpan() throws Exception {
		UnityPlayerActivity game = startGame();

		// Channel "1", popfreq 0 and poptrig 0 each block the pop-up on their own.
		new GiftPackage(game, GIFTS, "1").pop(1, "1");
		new GiftPackage(game, "{\"popfreq\":\"0\",\"poptrig\":\"1\",\"popspan\":\"1\"}", "99").pop(1, "1");
		new GiftPackage(game, "{\"popfreq\":\"1\",\"poptrig\":\"0\",\"popspan\":\"1\"}", "99").pop(1, "1");
		assertEquals(null, latestPopup());

		GiftPackage gift = new GiftPackage(game, GIFTS, "99");
		// The first pop uses one of the two allowed pop-ups, so the static popfreq drops from 2 to
		// 1. A second pop within the span shows nothing new.
		gift.pop(2, "1");
		PopupWindow first = latestPopup();
		assertEquals(1, GiftPackage.popfreq);
		gift.pop(2, "1");
		assertSame(first, latestPopup());

		// Sleeping past the one-second span lets CountingThread post its message, and idle(0)
		// delivers it. The next pop shows a new window and uses the last allowed pop-up.
		Thread.sleep(1200);
		idle(0);
		gift.pop(2, "1");
		assertNotSame(first, latestPopup());
		assertEquals(0, GiftPackage.popfreq);
		// The close button dismisses the pop-up without starting a payment, so results stays
		// empty.
		latestPopup().getContentView().findViewById(R.id.portrait_close_btn).performClick();
		assertFalse(latestPopup().isShowing());
		assertEquals(asList(), results);
	}
}
