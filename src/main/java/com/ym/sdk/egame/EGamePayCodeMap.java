/*
 * Holds two lookup tables keyed by the same pay-index strings "7" to "16": display names of
 * purchasable products, and the alias codes sent to the payment library. EGameSDK reads both with
 * a key taken from GameIDPayIDMap.
 */
package com.ym.sdk.egame;

import java.util.HashMap;
import java.util.Map;

public class EGamePayCodeMap {

	public static Map<String,String> ProductNameMap = new HashMap<String,String>(){
		{
			put("7", "新手礼包");
			put("8", "18小堆导弹");
			put("9", "125成捆导弹");
			put("10", "325成堆导弹");
			put("11", "700成箱导弹");
			put("12", "80小能源包");
			put("13", "160中能源包");
			put("14", "240大能源包");
			put("15", "限时优惠");
			put("16" , "升级礼包");
		}
	};
	
	public static Map<String,String> AliasNameMap = new HashMap<String,String>(){
		{
			put("7", "TOOL7");
			put("8", "TOOL8");
			put("9", "TOOL9");
			put("10", "TOOL10");
			put("11", "TOOL11");
			put("12", "TOOL12");
			put("13", "TOOL13");
			put("14", "TOOL14");
			put("15", "TOOL15");
			put("16", "TOOL16");
		}
	};
}
