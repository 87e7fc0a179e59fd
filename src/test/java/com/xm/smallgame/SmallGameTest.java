/*
 * Checks the jump-shop button that SmallProgramUser shows, the FloatView overlay, and the
 * ShowGameActivity web screen. Touches are sent straight to the views and the results are read
 * back through Robolectric shadows.
 */
package com.xm.smallgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.xm.smallprogram.R;
import com.xm.smallprograminterface.SmallProgramMain;
import com.ym.sdk.GameTestBase;
import com.ym.sdk.jinshan.JinShanSDK;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class SmallGameTest extends GameTestBase {

	/**
	 * Builds a one-pointer event whose down time equals its event time, with no meta state, at
	 * view-local coordinates.
	 */
	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * A market entry as the jump button expects it: a keyName and an empty GameIcon.
	 */
	private static HashMap<String, String> entry(String keyName) {
		HashMap<String, String> entry = new HashMap<String, String>();
		entry.put("keyName", keyName);
		entry.put("GameIcon", "");
		return entry;
	}

	/**
	 * With the default paychannel, ShowJumpButton adds no button. After paychannel "99" it adds
	 * one. A third ShowJumpButton still leaves the first button working. Each click opens the next
	 * entry by key, and the market link appends ".vivo" to the keyName.
	 */
	@Test
	public void jumpButtonOpensTheChannelMarketEntriesInTurn() {
		HashMap<Integer, HashMap<String, String>> entries = new HashMap<Integer, HashMap<String, String>>();
		entries.put(1, entry("com.game.one"));
		entries.put(2, entry("com.game.two"));
		SmallProgramMain.getInstance().putEntries("MarketVIVO", entries);
		OtherGame shop = OtherGame.named("哥们向前冲", "com.shhxz.fkzjcr.vivo");
		SmallProgramUser user = new SmallProgramUser(shop);

		user.SendEvent("ShowJumpButton", "", "");
		assertNull(shop.findViewById(R.id.jump_shop_btn));
		JinShanSDK.paychannel = "99";
		user.SendEvent("ShowJumpButton", "", "");
		View button = shop.findViewById(R.id.jump_shop_btn);
		user.SendEvent("ShowJumpButton", "", "");

		button.performClick();
		assertEquals("market://details?id=com.game.one.vivo", shadowOf(shop).getNextStartedActivity().getDataString());
		button.performClick();
		assertEquals("market://details?id=com.game.two.vivo", shadowOf(shop).getNextStartedActivity().getDataString());
	}

	/**
	 * idle(0) lets layout run so the button has a width. The first drag moves it by the finger's
	 * offset, 110−10=100, and leaves it fully opaque.
	 */
	@Test
	public void draggedJumpButtonDocksHalfOffTheEdge() throws Exception {
		OtherGame shop = OtherGame.named("哥们向前冲", "com.shhxz.fkzjcr.vivo");
		SmallProgramMain.getInstance().putEntries("MarketVIVO", new HashMap<Integer, HashMap<String, String>>() {{
			put(1, entry("com.game.one"));
		}});
		JinShanSDK.paychannel = "99";
		new SmallProgramUser(shop).SendEvent("ShowJumpButton", "", "");
		idle(0);
		View button = shop.findViewById(R.id.jump_shop_btn);
		int size = button.getWidth();

		touch(button, MotionEvent.ACTION_DOWN, 10, 10);
		touch(button, MotionEvent.ACTION_MOVE, 110, 210);
		touch(button, MotionEvent.ACTION_UP, 110, 210);
		assertEquals(100, button.getLeft());
		assertEquals(1f, button.getAlpha(), 0);

		// Moving 110 to 0 would put the left edge at −10, so the button docks half off the screen
		// at −size/2 and turns half transparent. Its top stays at 200.
		touch(button, MotionEvent.ACTION_DOWN, 110, 210);
		touch(button, MotionEvent.ACTION_MOVE, 0, 210);
		touch(button, MotionEvent.ACTION_UP, 0, 210);
		assertEquals(-size / 2, button.getLeft());
		assertEquals(200, button.getTop());
		assertEquals(0.5f, button.getAlpha(), 0);

		// After a drag off the left, a tap without movement still opens the first entry's link.
		// idle(0) runs the start that the tap posts.
		touch(button, MotionEvent.ACTION_DOWN, 10, 10);
		touch(button, MotionEvent.ACTION_MOVE, -100, 10);
		Thread.sleep(200);
		touch(button, MotionEvent.ACTION_UP, -100, 10);
		touch(button, MotionEvent.ACTION_DOWN, 10, 10);
		touch(button, MotionEvent.ACTION_UP, 10, 10);
		idle(0);
		assertEquals("market://details?id=com.game.one.vivo", shadowOf(shop).getNextStartedActivity().getDataString());
	}

	/**
	 * FloatView is added as an application overlay window. Its drawable and its place in the
	 * window manager's list are checked before any touch.
	 */
	@Test
	public void floatViewFollowsTheFingerDocksAndClicks() {
		Context context = RuntimeEnvironment.getApplication();
		FloatView floatView = new FloatView(context);
		int[] clicks = new int[1];
		floatView.setOnClickListener(v -> clicks[0]++);
		floatView.show();
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatView.getLayoutParams();
		assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
		floatView.setImgResource(R.drawable.default_icon);
		assertEquals(R.drawable.default_icon, shadowOf(floatView.getDrawable()).getCreatedFromResId());
		ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
		assertEquals(floatView, windows.getViews().get(0));

		// A 10-pixel move between down and up still counts as a click.
		touch(floatView, MotionEvent.ACTION_DOWN, 50, 50);
		touch(floatView, MotionEvent.ACTION_UP, 60, 60);
		assertEquals(1, clicks[0]);

		// The window position is the finger's offset from the down point: 150−50=100 and
		// 250−50=200. Release leaves alpha at 1.
		touch(floatView, MotionEvent.ACTION_DOWN, 50, 50);
		touch(floatView, MotionEvent.ACTION_MOVE, 150, 250);
		assertEquals(100, params.x);
		assertEquals(200, params.y);
		touch(floatView, MotionEvent.ACTION_UP, 150, 250);
		assertEquals(1f, floatView.getAlpha(), 0);

		// 20−50 gives −30, past the left edge, so the view docks at −50 with half alpha. A drag
		// adds no click, so the count stays at 1.
		touch(floatView, MotionEvent.ACTION_DOWN, 50, 50);
		touch(floatView, MotionEvent.ACTION_MOVE, 20, 250);
		touch(floatView, MotionEvent.ACTION_UP, 20, 250);
		assertEquals(-50, params.x);
		assertEquals(0.5f, floatView.getAlpha(), 0);
		assertEquals(1, clicks[0]);
	}

	/**
	 * The screen loads the "url" extra. A tapped link is kept in the same WebView, and
	 * shouldOverrideUrlLoading returns true. Back with history goes back once and does not finish
	 * the activity.
	 */
	@Test
	public void webScreenShowsTheUrlKeepsLinksAndWalksBack() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowGameActivity.class)
				.putExtra("url", "http://127.0.0.1:8080/game.html");
		ShowGameActivity screen = Robolectric.buildActivity(ShowGameActivity.class, intent).setup().get();
		WebView web = screen.findViewById(R.id.web_pkg);
		assertEquals("http://127.0.0.1:8080/game.html", shadowOf(web).getLastLoadedUrl());

		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8080/next.html"));
		assertEquals("http://127.0.0.1:8080/next.html", shadowOf(web).getLastLoadedUrl());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		shadowOf(web).setCanGoBack(true);
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(screen.isFinishing());
	}
}
