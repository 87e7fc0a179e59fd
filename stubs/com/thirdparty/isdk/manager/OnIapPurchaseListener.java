package com.thirdparty.isdk.manager;

/**
 * Stand-in for the third-party billing callback: 1 is paid.
 */
public interface OnIapPurchaseListener {

	void setOnListener(int retCode, String retMsg);
}
