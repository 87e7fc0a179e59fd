/*
 * Maps the game's item indices "1" to "10" onto pay indices "7" to "16", the keys of
 * EGamePayCodeMap.
 */
package com.ym.sdk.egame;

import java.util.HashMap;
import java.util.Map;

public class GameIDPayIDMap {

	public static Map<String,String> GetEgamePayIndex = new HashMap<String,String>(){
		{
			put("1", "7");
			put("2", "8");
			put("3", "9");
			put("4", "10");
			put("5", "11");
			put("6", "12");
			put("7", "13");
			put("8", "14");
			put("9", "15");
			put("10", "16");
		}
	};
}
