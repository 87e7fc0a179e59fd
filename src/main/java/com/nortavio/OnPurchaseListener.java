package com.nortavio;

import java.util.HashMap;

/**
 * The order's answer: 1 success, 2 failure, 3 cancel, 109 not initialised, -1 unsupported type.
 */
public interface OnPurchaseListener {

	void setOnListener(int code, HashMap result);
}
