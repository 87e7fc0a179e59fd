package com.ym.sdk.utils;

public class Arrays {

	/**
	 * True when some element equals value.
	 */
	public static boolean contain(String[] array, String value) {
		for (String item : array) {
			if (item.equals(value)) {
				return true;
			}
		}
		return false;
	}
}
