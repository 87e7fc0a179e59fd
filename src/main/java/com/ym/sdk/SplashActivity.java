/*
 * Launch screen that, when the app provides a "splash" drawable, shows the "splash" layout and
 * fades its image in over two seconds, then opens the Unity player activity. Without the drawable
 * it goes straight on. Drawable, layout and view id are all looked up by name in the app's own
 * package at runtime.
 */
package com.ym.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SplashActivity extends Activity {

	// 闪屏图的ID
	private int splashID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getIdentifier returns 0 when no such resource exists, which selects the skip path below.
		splashID = this.getResources().getIdentifier("splash", "drawable", getPackageName());

		if (splashID != 0) {
			Log.e("YMMID", "splash exist");
			setContentView(this.getResources().getIdentifier("splash", "layout", getPackageName()));
			appendAnimation();
		} else {
			Log.e("YMMID", "splash not exist");
			startGameActivity();
		}
	}

	// 动态添加淡入动画
	private void appendAnimation() {
		AlphaAnimation alphaAni = new AlphaAnimation(0.0f, 1.0f);
		// With a repeat count of 0 the animation runs once, so the REVERSE mode has no visible
		// effect.
		alphaAni.setRepeatMode(Animation.REVERSE);
		alphaAni.setRepeatCount(0);
		alphaAni.setDuration(2000L);

		int imgID = this.getResources().getIdentifier("splash_img", "id", getPackageName());
		ImageView iv = (ImageView) findViewById(imgID);
		// Fallback: the first child of a freshly inflated "splash" layout, whose root must be a
		// RelativeLayout; that copy replaces the content so the animated picture is shown.
		if (iv == null) {
			Log.e("YMMID", "splash_img null");
			int layoutID = this.getResources().getIdentifier("splash", "layout", getPackageName());
			LayoutInflater inflater = LayoutInflater.from(this);
			View vl = inflater.inflate(layoutID, null);
			setContentView(vl);
			RelativeLayout rl = (RelativeLayout) vl;
			iv = (ImageView) rl.getChildAt(0);
		}

		// 给图片加上动画
		iv.setAnimation(alphaAni);

		// 注册事件
		alphaAni.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation anim) {
				Log.e("YMMID", "splash onAnimationStart");
			}

			@Override
			public void onAnimationRepeat(Animation anim) {
				Log.e("YMMID", "splash onAnimationRepeat");

			}

			@Override
			public void onAnimationEnd(Animation anim) {
				Log.e("YMMID", "splash onAnimationEnd");
				// Moving on is driven by the animation's end, so the splash lasts for the 2000 ms
				// duration.
				startGameActivity();
			}
		});
	}

	private void startGameActivity() {
		try {
			// The target activity is loaded by class name. If it is missing, the error is only
			// printed and finish is not reached, so the splash stays on screen.
			Class<?> actp = Class.forName("com.fendeno.UnityPlayerActivity");
			Intent intent = new Intent(this, actp);
			startActivity(intent);
			finish();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
