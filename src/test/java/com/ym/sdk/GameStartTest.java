/*
 * Starts the app the way a device would and checks each stage in turn. First come the
 * Application's proxy name and meta-data, and a pushed notification that ends up in the
 * NotificationManager. Then the splash activity's alpha fade, and its hold of at least two seconds
 * before it starts the game activity and finishes. Last, the game activity's SDK init log after
 * the delayed init has run. A subclass repeats the splash with its picture lookup answering null,
 * to show the hand-off still happens.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.fendeno.UnityPlayerActivity;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The program from its start: the manifest's Application, the launcher's fade and the game
 * activity with its plug-ins. The README's start command runs this class with the log on the
 * console.
 */
public class GameStartTest extends GameTestBase {

	@Test
	public void applicationLoadsConfigAndProxies() {
		assertEquals("com.ym.sdk.xinge.XinGeProxyApplication", YMSDK.APP_PROXY_NAME);
		assertEquals("ym_countly_app_key", YMSDK.getInstance().getMetaData().getString("Countly_AppKey"));

		XGPushManager.deliver(new XGNotifaction(RuntimeEnvironment.getApplication(), "新关卡", "快来玩", "{}"));

		NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		// The title is read back from the first notification the shadowed manager holds, under the
		// android.title extra.
		assertEquals("新关卡", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));
	}

	@Test
	public void launcherFadesIntoTheGame() {
		ActivityController<SplashActivity> launcher = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
		SplashActivity splash = launcher.get();
		Animation fade = splash.findViewById(splash.getResources().getIdentifier("splash_img", "id", splash.getPackageName())).getAnimation();
		assertTrue(fade instanceof AlphaAnimation);
		// Right after resume nothing has been started yet, because the switch to the game waits
		// for the fade.
		assertEquals(null, shadowOf(splash).getNextStartedActivity());

		long shown = SystemClock.uptimeMillis();
		launcher.visible();
		// The clock must have moved at least 2000 ms across visible(), which is the delay before
		// the game is started.
		assertTrue(SystemClock.uptimeMillis() - shown >= 2000);

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The game is opened with the intent the splash sent. idle(4000) lets the delayed init run
		// before its log line is checked.
		Robolectric.buildActivity(UnityPlayerActivity.class, next).setup();
		idle(4000);
		assertTrue(logged("金山SDK初始化"));

		// This subclass hides splash_img from findViewById, so the fade is found as the first
		// child of the content layout instead. The hand-off must still start the game.
		ActivityController<UnnamedSplashPicture> unnamedLauncher = Robolectric.buildActivity(UnnamedSplashPicture.class).create();
		SplashActivity unnamed = unnamedLauncher.get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) unnamed.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(layout.getChildAt(0).getAnimation() instanceof AlphaAnimation);
		unnamedLauncher.start().resume().visible();
		assertEquals(UnityPlayerActivity.class.getName(), shadowOf(unnamed).getNextStartedActivity().getComponent().getClassName());
	}

	/** A splash layout whose picture carries no splash_img id. */
	public static class UnnamedSplashPicture extends SplashActivity {
		@Override
		public <T extends View> T findViewById(int id) {
			// Only the splash_img id maps to null. Every other id goes to the normal lookup.
			return id == getResources().getIdentifier("splash_img", "id", getPackageName()) ? null : super.findViewById(id);
		}
	}
}
