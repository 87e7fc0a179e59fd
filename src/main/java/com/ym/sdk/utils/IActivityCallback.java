package com.ym.sdk.utils;

import android.content.Intent;

/**
 * The game activity's lifecycle, handed on by YMSDK to each registered plug-in.
 */
public interface IActivityCallback {

	void onCreate();

	void onStart();

	void onRestart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onBackPress();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onNewIntent(Intent intent);
}
