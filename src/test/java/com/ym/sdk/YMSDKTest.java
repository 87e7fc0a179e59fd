/*
 * Checks YMSDK as the hub between the game activity and its plug-ins. Opening the game activity
 * must set its static context, load the user and pay plug-in lists in this order, set the JinShan
 * card type and open a Countly session. Each lifecycle step the activity gets must reach the
 * registered activity callback in order. The file also checks that platform settings reach each
 * distinct listener once and results reach the result listener. Finally, runOnMainThread must post
 * rather than run inline, and empty or unloadable entries in the proxy application list must be
 * skipped.
 */
package com.ym.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.fendeno.UnityPlayerActivity;
import com.ym.sdk.jinshan.JinShanSDK;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.utils.IActivityCallback;
import com.ym.sdk.utils.IPlatformSettingListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class YMSDKTest extends GameTestBase {

	/**
	 * The fourteen ints passed to onPlatformSetting, as Arrays.toString prints them.
	 */
	private static final String VALUES = "[1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14]";
	/**
	 * Recorder and SettingRecorder share this list, so it shows the order of all their callbacks
	 * together.
	 */
	private final List<String> calls = new ArrayList<String>();

	@Test
	public void gameActivityLoadsPluginsAndHandsOnItsLifecycle() throws Exception {
		// The SIM is set ready with this operator before the activity is created. With it, the
		// card type checked below comes out as 3.
		setSim(TelephonyManager.SIM_STATE_READY, "46003");
		// Registered before setup, so create, start and resume are recorded too.
		YMSDK.getInstance().setActivityCallback(new Recorder());
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		UnityPlayerActivity game = controller.get();

		assertSame(game, UnityPlayerActivity.mContext);
		assertEquals("[EGameUser, CountlyUser, JinShanUser, XinGeUser, SmallProgramUser]", classNames(YMUser.getInstance().getsdkusers()));
		assertEquals("[JinShanPay, EGamePay]", classNames(YMPay.getInstance().getympayPluginlist()));
		Field cardType = JinShanSDK.class.getDeclaredField("card_type");
		cardType.setAccessible(true);
		assertEquals(3, cardType.get(null));
		assertTrue(countlyStore("CONNECTIONS").contains("begin_session=1"));

		controller.newIntent(new Intent("open"));
		game.onBackPressed();
		shadowOf(game).callOnActivityResult(1, 2, null);
		game.onRequestPermissionsResult(3, new String[0], new int[0]);
		// restart is followed by a second start, which the expected list includes.
		controller.pause().stop().restart().destroy();

		assertEquals(asList("create", "start", "resume", "newIntent open", "back", "result 1 2", "permissions 3",
				"pause", "stop", "restart", "start", "destroy"), calls);
		assertTrue(logged("onNewIntent Intent { act=open }"));
		assertTrue(countlyStore("CONNECTIONS").contains("end_session=1"));
	}

	@Test
	public void settingsAndResultsReachEveryListener() {
		IPlatformSettingListener first = new SettingRecorder("first");
		YMSDK.getInstance().setPlatformSettingCallback(first);
		YMSDK.getInstance().setPlatformSettingCallback(new SettingRecorder("second"));
		// first is registered twice and null is passed once. The expected calls show first then
		// second, once each, so a repeat or a null adds no listener.
		YMSDK.getInstance().setPlatformSettingCallback(first);
		YMSDK.getInstance().setPlatformSettingCallback(null);
		// The null leaves the listener from listen() in place: 6 still reaches results below.
		YMSDK.getInstance().setListenerCallback(null);

		YMSDK.getInstance().onPlatformSetting(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, "file");
		YMSDK.getInstance().onPlatformSetting(new JSONObject());
		YMSDK.getInstance().onResult(6, "ok");
		// The runnable is posted, not run. It is missing from calls until idle(0) runs the looper,
		// and then it lands fifth, at index 4.
		YMSDK.getInstance().runOnMainThread(() -> calls.add("posted"));

		assertEquals(asList("first " + VALUES + " file", "second " + VALUES + " file", "first {}", "second {}"), calls);
		assertEquals(asList(6), results);
		idle(0);
		assertEquals("posted", calls.get(4));
	}

	@Test
	public void proxyListSkipsEmptyAndFailingEntries() throws Exception {
		// Three entries: a real proxy class, an empty entry between the commas, and a class that
		// does not exist.
		Application app = new ProxyListApp("com.ym.sdk.xinge.XinGeProxyApplication,,com.ym.sdk.MissingProxy");
		YMSDK.getInstance().onAppAttachBaseContext(app, app.getBaseContext());

		Field proxies = YMSDK.class.getDeclaredField("applicationListeners");
		proxies.setAccessible(true);
		// Only the class that loads is kept. The missing one is still logged by name.
		assertEquals("[XinGeProxyApplication]", classNames((List<?>) proxies.get(YMSDK.getInstance())));
		assertTrue(logged("add a new application listener: com.ym.sdk.MissingProxy"));
	}

	/**
	 * Simple class names in list order, so the order of plug-ins is part of each check.
	 */
	static String classNames(List<?> objects) {
		List<String> names = new ArrayList<String>();
		for (Object object : objects) {
			names.add(object.getClass().getSimpleName());
		}
		return names.toString();
	}

	static class ProxyListApp extends Application {
		private final Resources resources;

		ProxyListApp(String proxies) {
			// Attaching the test application first gives super.getResources() something to wrap.
			attachBaseContext(RuntimeEnvironment.getApplication());
			// Only APP_PROXY_NAME reads the given list. Other strings come from the app's own
			// resources.
			resources = withString(super.getResources(), R.string.APP_PROXY_NAME, proxies);
		}

		@Override
		public Resources getResources() {
			return resources;
		}
	}

	class SettingRecorder implements IPlatformSettingListener {
		private final String name;

		SettingRecorder(String name) {
			this.name = name;
		}

		@Override
		public void setparams(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j, int k, int l, int m,
				int n, String file) {
			calls.add(name + " " + java.util.Arrays.toString(new int[] {a, b, c, d, e, f, g, h, i, j, k, l, m, n}) + " " + file);
		}

		@Override
		public void setparams(JSONObject object) {
			calls.add(name + " " + object);
		}
	}

	class Recorder implements IActivityCallback {
		public void onCreate() { calls.add("create"); }
		public void onStart() { calls.add("start"); }
		public void onRestart() { calls.add("restart"); }
		public void onResume() { calls.add("resume"); }
		public void onPause() { calls.add("pause"); }
		public void onStop() { calls.add("stop"); }
		public void onDestroy() { calls.add("destroy"); }
		public void onBackPress() { calls.add("back"); }
		public void onActivityResult(int request, int result, Intent data) { calls.add("result " + request + " " + result); }
		public void onRequestPermissionsResult(int request, String[] permissions, int[] grants) { calls.add("permissions " + request); }
		public void onNewIntent(Intent intent) { calls.add("newIntent " + intent.getAction()); }
	}
}
