/*
 * Shared base for the Robolectric tests. Before each test, listen() sends each result code the SDK
 * reports into results. After each test, reset() undoes the static state a test can change, so
 * tests do not see one another's singletons, channels, pay flags or scripted server answers.
 * Helpers start the game activity and wait for its delayed init, move the main looper's clock, set
 * the SIM, and read back Unity log lines, Countly's stored queues and any log text. OtherGame
 * builds an activity whose app name and package name a test chooses.
 */
package com.ym.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.fendeno.UnityPlayerActivity;
import com.isdkiap.Purchase;
import com.manager.sdk.Juhe;
import com.thirdparty.isdk.manager.AlipaySDK;
import com.thirdparty.isdk.manager.LIANGMSDK;
import com.xm.smallgame.JumpShopSDK;
import com.ym.giftpackage.GiftPackage;
import com.ym.sdk.jinshan.JinShanSDK;
import com.ym.sdk.utils.Constants;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.egame.terminal.paysdk.EgamePay;
import ly.count.android.sdk.Countly;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app as its manifest starts it, one test at a time: the SDK's singletons and the
 * stand-ins' answers are reset after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	/**
	 * Tests compare this list with the expected codes in arrival order, e.g. [7, 6] for an unpaid
	 * then a paid purchase.
	 */
	protected final List<Integer> results = new ArrayList<Integer>();

	@Before
	public void listen() {
		YMSDK.getInstance().setListenerCallback((code, msg) -> results.add(code));
	}

	@After
	public void reset() throws Exception {
		// Countly is halted so its session and queues do not carry into the next test. setStatic
		// then reaches the private singleton fields.
		Countly.sharedInstance().halt();
		setStatic(YMSDK.class, "instance", null);
		setStatic(JinShanSDK.class, "instance", null);
		setStatic(JinShanSDK.class, "card_type", 0);
		setStatic(JumpShopSDK.class, "instance", null);
		// The channels start each test as "1", and the pop-up and pay flags go back to their
		// starting values.
		JinShanSDK.paychannel = "1";
		JinShanSDK.giftchannel = "1";
		GiftPackage.allowPopUp = true;
		Constants.payover = false;
		UnityPlayerActivity.UnityPlayerActivity_isjidi = 0;
		UnityPlayerActivity.jinshanpaycode = 0;
		// The scripted billing answers go back to unpaid, and the fusion answer goes back to
		// operator type 0 with empty gift params.
		EgamePay.setPaid(false);
		Purchase.getInstance().setPaid(null);
		AlipaySDK.setPaid(false);
		LIANGMSDK.setPaid(false);
		Juhe.setServerAnswer(0, "");
	}

	/**
	 * getDeclaredField finds only fields declared on that class, private ones included. A misspelt
	 * or inherited name throws NoSuchFieldException and fails the reset.
	 */
	protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Opens the game activity and lets the fusion init, 4 s later, answer. */
	protected static UnityPlayerActivity startGame() {
		// setup() runs create, start, resume and visible. The wait then covers the delay before
		// the fusion init answers.
		UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		idle(4000);
		return game;
	}

	protected static void idle(long millis) {
		// Runs the main looper's tasks that fall due within millis and moves its clock forward by
		// that much. idle(0) runs only what is already due, such as posted runnables.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static void setSim(int state, String operator) {
		TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		shadowOf(telephony).setSimState(state);
		shadowOf(telephony).setSimOperator(operator);
	}

	protected static List<String> unityMessages() {
		List<String> messages = new ArrayList<String>();
		// Only lines logged under the Unity tag are collected, in log order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	protected static String countlyStore(String key) {
		// Countly keeps its connection and event queues in the COUNTLY_STORE preferences. A
		// missing key reads as "", so a contains check fails rather than throws.
		return RuntimeEnvironment.getApplication().getSharedPreferences("COUNTLY_STORE", 0).getString(key, "");
	}

	protected static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Matches a substring across captured lines of every tag, skipping lines whose message
			// is null.
			if (item.msg != null && item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** Resources that answer value for the string id and are base's otherwise. */
	protected static Resources withString(final Resources base, final int id, final String value) {
		// The copy shares base's assets, metrics and configuration, so only getString for this one
		// id answers differently.
		return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public String getString(int resId) {
				return resId == id ? value : base.getString(resId);
			}
		};
	}

	/** Another game: an activity whose app_name and package name are given. */
	public static class OtherGame extends Activity {
		static String appName;
		static String packageName;
		private Resources resources;

		/**
		 * appName is static and read lazily by getResources, so it must be set before the activity
		 * first asks for its resources.
		 */
		public static OtherGame named(String name, String pkg) {
			appName = name;
			// packageName stays null while setup runs, so the activity is created under the real
			// package. Only afterwards does getPackageName report pkg.
			packageName = null;
			OtherGame game = Robolectric.buildActivity(OtherGame.class).setup().get();
			packageName = pkg;
			return game;
		}

		@Override
		public String getPackageName() {
			return packageName == null ? super.getPackageName() : packageName;
		}

		@Override
		public Resources getResources() {
			Resources base = super.getResources();
			// The wrapper is built once, on the first call where base resources exist, and then
			// kept. Before that, the base is returned as is.
			if (resources == null && base != null) {
				resources = withString(base, R.string.app_name, appName);
			}
			return resources == null ? base : resources;
		}
	}
}
