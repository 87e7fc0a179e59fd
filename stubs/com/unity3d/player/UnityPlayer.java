package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine: each message that the game's objects would receive is written
 * to the log under the tag "Unity".
 */
public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String arg) {
		Log.i("Unity", gameObject + "." + method + "(" + arg + ")");
	}
}
