package com.ym.giftpackage;

import android.os.Handler;

/**
 * Sends message 1 to the handler every millis milliseconds, so one gift pop-up is allowed per
 * span. A daemon thread: it ends with the game.
 */
public class CountingThread extends Thread {

	private final int millis;
	private final Handler handler;

	public CountingThread(int millis, Handler handler) {
		this.millis = millis;
		this.handler = handler;
		setDaemon(true);
	}

	@Override
	public void run() {
		try {
			while (true) {
				Thread.sleep(millis);
				handler.sendEmptyMessage(1);
			}
		} catch (InterruptedException e) {
			// stopped
		}
	}
}
