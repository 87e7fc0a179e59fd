package com.isdkiap.interfaces;

/**
 * Stand-in for the billing SDK's init callback.
 */
public interface InitHttpInterface {

	void onInitCallBack(int ret);
}
