/*
 * Checks the Countly plug-in through what Countly stores. Starting the game must queue user
 * details with the device id and a channel id, addressed to the server from the meta-data, and a
 * TV type must switch to a TV server. It also checks how level and event strings are split into
 * events. Parse errors reach the caller as the exceptions shown.
 */
package com.ym.sdk.countly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ym.sdk.GameTestBase;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.YMUser;

import java.lang.reflect.Field;
import java.net.URLEncoder;

import ly.count.android.sdk.Countly;

import org.junit.Test;

public class CountlyTest extends GameTestBase {

	@Test
	public void startsFromMetaDataAndRecordsLevelsAndEvents() throws Exception {
		startGame();

		// The queued request holds user details URL-encoded, so the expected fragment is encoded
		// the same way.
		String userDetails = URLEncoder.encode("\"openUDID\":\"" + Countly.sharedInstance().getDeviceID() + "\"", "UTF-8");
		assertTrue(countlyStore("CONNECTIONS").contains(userDetails));
		assertTrue(countlyStore("CONNECTIONS").contains(URLEncoder.encode("\"ChannelID\":\"43301\"", "UTF-8")));
		assertEquals("http://analytics.example:6", serverUrl());

		YMUser.getInstance().CountlyLevel("StartLevel", "3");
		YMUser.getInstance().CountlyLevel("FinishLevel", "3");
		YMUser.getInstance().SendEvent("countly", "shop", "item-sword|price-6");

		String events = countlyStore("EVENTS");
		// A start then a finish of level 3 yields an event keyed Level3 with LevelState Finish.
		assertTrue(events.contains("\"key\":\"Level3\"") && events.contains("\"LevelState\":\"Finish\""));
		assertTrue(events.contains("\"key\":\"shop\"") && events.contains("\"item\":\"sword\""));
	}

	@Test
	public void tvTypeUsesTheTvServer() throws Exception {
		startGame();
		Countly.sharedInstance().halt();
		// The meta-data is changed after halt and before init, so the new init reads the TV
		// values.
		YMSDK.getInstance().getMetaData().putString("Countly_Type", "TV");
		YMSDK.getInstance().getMetaData().putString("Countly_ChID", "7x");

		CountlySDK.getInstance().init(YMSDK.getInstance().getContext());

		assertEquals("http://tv.analytics.example:2666", serverUrl());
	}

	@Test
	public void levelKeysAndParsing() {
		startGame();

		CountlySDK.CountlyLevel("FailLevel", "4");
		// A fail with no earlier start of the same level records nothing.
		assertFalse(countlyStore("EVENTS").contains("Level4"));
		CountlySDK.CountlyLevel("StartLevel", "4");
		CountlySDK.CountlyLevel("FailLevel", "4");
		assertTrue(countlyStore("EVENTS").contains("\"LevelState\":\"Fail\""));

		CountlySDK.CountlyLevel("PayEvent", "6|60|1");
		CountlySDK.CountlyLevel("pay", "6.0|sword|1|0.5|1");
		// PayEvent needs three |-separated fields, and pay needs an integer in its third field.
		// Fewer fields, or a word there, throw to the caller.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> CountlySDK.CountlyLevel("PayEvent", "6|60"));
		assertThrows(NumberFormatException.class, () -> CountlySDK.CountlyLevel("pay", "6.0|sword|one|0.5|1"));

		CountlySDK.SendEvent("countly", "split", "a-b||c-d-e|a-f");
		// Pairs split on | and then on -. a-b is overwritten by a-f, giving a=f. The empty pair
		// adds nothing, and c-d-e keeps only d.
		assertTrue(countlyStore("EVENTS").contains("\"segmentation\":{\"a\":\"f\",\"c\":\"d\"}"));
		CountlySDK.SendEvent("other", "ignored", "a-b");
		// Only events whose first argument is countly are recorded.
		assertFalse(countlyStore("EVENTS").contains("ignored"));
		// A pair with no dash throws instead of being skipped.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> CountlySDK.SendEvent("countly", "bad", "novalue"));
	}

	/**
	 * Passes only when call throws exactly this class. A subclass fails, and fail's AssertionError
	 * is not an Exception, so it escapes the catch.
	 */
	private static void assertThrows(Class<? extends Exception> expected, Runnable call) {
		try {
			call.run();
			fail("no " + expected.getSimpleName());
		} catch (Exception e) {
			assertEquals(expected, e.getClass());
		}
	}

	private static String serverUrl() throws Exception {
		// The server URL Countly was started with is read from its private connection queue.
		Field queue = Countly.class.getDeclaredField("connectionQueue_");
		queue.setAccessible(true);
		Object connectionQueue = queue.get(Countly.sharedInstance());
		Field url = connectionQueue.getClass().getDeclaredField("serverURL_");
		url.setAccessible(true);
		return (String) url.get(connectionQueue);
	}
}
