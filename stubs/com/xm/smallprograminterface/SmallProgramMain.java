/*
 * init answers at once with the map putEntries stored for that name, or an empty one, with keys
 * sorted ascending and position 0; statistics only logs.
 */
package com.xm.smallprograminterface;

import android.app.Activity;
import android.util.Log;

import com.xm.smallprograminterface.view.SmallProgramView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Stand-in for the mini-program ad server. With no server, init answers the entries that a
 * test's own call to putEntries gave that interface name, or none.
 */
public class SmallProgramMain {

	private static SmallProgramMain instance = new SmallProgramMain();
	private final HashMap<String, HashMap<Integer, HashMap<String, String>>> entries = new HashMap<String, HashMap<Integer, HashMap<String, String>>>();

	public static SmallProgramMain getInstance() {
		return instance;
	}

	public void putEntries(String interfaceName, HashMap<Integer, HashMap<String, String>> datas) {
		entries.put(interfaceName, datas);
	}

	public void init(Activity activity, String interfaceName, boolean debug, SmallProgramView view) {
		HashMap<Integer, HashMap<String, String>> datas = entries.get(interfaceName);
		if (datas == null) {
			datas = new HashMap<Integer, HashMap<String, String>>();
		}
		ArrayList<Integer> positionList = new ArrayList<Integer>(datas.keySet());
		Collections.sort(positionList);
		view.addSmallProgram(datas, positionList, 0);
	}

	public void statistics(Activity activity, String type, String channel, String packageName, String extra) {
		Log.i("SmallProgramMain", "statistics " + type + " " + channel + " " + packageName + " " + extra);
	}
}
