package org.openudid;

import ly.count.android.sdk.Countly;

/**
 * Stand-in for the OpenUDID library, which Countly 20.11.8 no longer ships: Countly makes the
 * OpenUDID itself in OPEN_UDID mode, so this hands on to it.
 */
public class OpenUDID_manager {

	public static boolean isInitialized() {
		return Countly.sharedInstance().isInitialized();
	}

	public static String getOpenUDID() {
		return Countly.sharedInstance().getDeviceID();
	}
}
