package com.fendeno;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ym.sdk.YMSDK;

/**
 * The game's main activity. The engine draws the game; this class loads the SDK layer and hands
 * it the activity's lifecycle.
 */
public class UnityPlayerActivity extends Activity {

	public static Activity mContext;
	/**
	 * Set by the game's scripts.
	 */
	public static int UnityPlayerActivity_isjidi;
	public static int jinshanpaycode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		YMSDK.getInstance().init(this);
		YMSDK.getInstance().onCreate();
	}

	@Override
	protected void onStart() {
		super.onStart();
		YMSDK.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		YMSDK.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		YMSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		YMSDK.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		YMSDK.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YMSDK.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		YMSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		YMSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		YMSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * The game leaves through YMUser.exit; the back key itself is only handed on.
	 */
	@Override
	public void onBackPressed() {
		YMSDK.getInstance().onBackPress();
	}
}
