package com.isdkiap.interfaces;

import java.util.HashMap;

/**
 * Stand-in for the billing SDK's order callback.
 */
public interface PurchaseListener {

	void onPurchaseListener(int result, HashMap retMsg);
}
