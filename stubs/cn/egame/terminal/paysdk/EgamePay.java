package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the carrier billing SDK. With no billing server, a payment answers unpaid
 * (payFailed) unless a test's own call to setPaid said otherwise. Exit asks in a dialog.
 */
public class EgamePay {

	private static final String TAG = "EgamePay";
	private static boolean paid = false;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay " + params);
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, -1);
		}
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				}).show();
	}

	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame");
	}
}
