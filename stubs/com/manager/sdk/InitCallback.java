package com.manager.sdk;

/**
 * Stand-in for the fusion billing server's init callback.
 */
public interface InitCallback {

	void onInitFinish(int platform);
}
