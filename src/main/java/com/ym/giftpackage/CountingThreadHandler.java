/*
 * Handles message code 1 by setting the shared GiftPackage.allowPopUp flag back to true, so a
 * later pop call may show another popup; other codes are ignored.
 */
package com.ym.giftpackage;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class CountingThreadHandler extends Handler {
	@Override
	public void handleMessage(Message msg){
		switch(msg.what){
		case 1:
			Log.d("test" , "time's up");
			GiftPackage.allowPopUp = true;
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
