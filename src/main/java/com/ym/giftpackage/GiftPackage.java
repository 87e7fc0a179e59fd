/*
 * Shows a full-screen gift-package image for the running game and starts a payment when the image
 * is tapped. The constructor scales a fixed image size by screen density and reads popfreq,
 * poptrig and popspan from a JSON string. pop decides whether a popup may be shown. Each popup
 * uses up one of popfreq and clears the static allowPopUp flag, which CountingThreadHandler sets
 * back to true. The first qualifying pop also starts a CountingThread. A tap on the image sets
 * isGiftPay and calls YMPay with the stored pay index, and callers read and clear that flag
 * through getIsGiftPay and setIsGiftPay.
 */
package com.ym.giftpackage;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ym.sdk.giftpackage.R;
import com.ym.sdk.plugins.YMPay;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftPackage {

	private static GiftPackage instance = null;
	private Activity currentActivity;
	private PopupWindow popupWindow;
	private JSONObject paramsObject;
	private View hostView;
	private ImageView close_btn;
	private String payIndex;

	/**
	 * Static, so the values are shared by every instance; the defaults apply until getGiftParam
	 * overwrites them.
	 */
	public static int popfreq = 0, popspan = 50;
	private int close_btn_id;
	/**
	 * Static so that CountingThreadHandler can reopen the popup gate without holding a reference
	 * to this object.
	 */
	public static boolean allowPopUp = true; // 是否允许弹窗
	private boolean isFirstPop = true;
	private boolean isGiftPay = false;	// 判断支付是否由礼包触发
	
	private String poptrig;
	private int packageImageWidth , packageImageHeight;
	/**
	 * Zero means the density has not been read yet; zoom fills it in on first use and reuses it
	 * afterwards.
	 */
	private float dpiFactor = 0f;
	private int payChan;

	public GiftPackage() {

	}

	/**
	 * lpayChan must be a decimal integer, or Integer.valueOf throws. At density 2.0 the 340x320
	 * image becomes 680x640 pixels.
	 */
	public GiftPackage(Activity activity, String param, String lpayChan) {
		currentActivity = activity;

		packageImageHeight = 320;
		packageImageWidth = 340;

		payChan = Integer.valueOf(lpayChan);

		packageImageHeight = zoom(currentActivity, packageImageHeight);
		packageImageWidth = zoom(currentActivity, packageImageWidth);

		getGiftParam(param);
	}

	/**
	 * Each value is read as a string and then parsed. A missing key throws JSONException, which is
	 * caught, so the keys after it keep their earlier values. A non-numeric popfreq or popspan
	 * throws NumberFormatException, which is not caught here.
	 */
	private void getGiftParam(String paramString) {
		try {
			paramsObject = new JSONObject(paramString);
			popfreq = Integer.valueOf(paramsObject.getString("popfreq"));
			poptrig = paramsObject.getString("poptrig");
			popspan = Integer.valueOf(paramsObject.getString("popspan"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void showpopup(int type , String lPayIndex) {

		View popupLayoutView = null;
		LinearLayout popup_body;
		
		String pkgprefix = "";
		final String gameName = currentActivity.getString(R.string.app_name);
		// The drop-down anchor is taken from a freshly inflated root layout, not from the
		// activity's current views.
		hostView = LayoutInflater.from(currentActivity).inflate(R.layout.rootviewlayout, null);
		hostView = hostView.findViewById(R.id.rootview);

		popupLayoutView = LayoutInflater.from(currentActivity).inflate(R.layout.pkg_layout, null);
		popup_body = (LinearLayout) popupLayoutView.findViewById(R.id.gift_package);
		// Landscape always uses the landscape close button; in portrait one game name gets its own
		// button id. close_btn_id is stored so that onClick can recognise the button.
		if (currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			close_btn = (ImageView) popupLayoutView.findViewById(R.id.landscape_close_btn);
			close_btn_id = R.id.landscape_close_btn;
		}else {
			if(gameName.equals("魔法公主礼仪学院")) {
				close_btn = (ImageView) popupLayoutView.findViewById(R.id.magicprincess_close_btn);
				close_btn_id = R.id.magicprincess_close_btn;
			}else {
				close_btn = (ImageView) popupLayoutView.findViewById(R.id.portrait_close_btn);
				close_btn_id = R.id.portrait_close_btn;
			}
		}
		close_btn.setVisibility(View.VISIBLE);

		popup_body.removeAllViews();
		ImageView imageView = new ImageView(currentActivity);
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(packageImageWidth, packageImageHeight));

		// The app name selects the drawable prefix. An unlisted name leaves the prefix empty, so
		// lookups become "_pkg1" and similar, and getResourceId returns 0 when no such drawable
		// exists.
		if(gameName.equals("哥们向前冲")){
			pkgprefix = "breakfree";
		} else if(gameName.equals("美少女泡泡大战")) {
			pkgprefix = "flowersecret";
		} else if(gameName.equals("飞鱼王子")) {
			pkgprefix = "feiyuhuangzi";
		}
		else if(gameName.equals("魔法公主礼仪学院")) {
			pkgprefix = "magicprincess";
		}
		
		// Types 1 to 3 pick matching images, and any other value falls back to the first image.
		// Every branch stores lPayIndex for the later payment.
		switch (type) {
		case 1:
			imageView.setImageResource(getResourceId(pkgprefix+"_pkg1"));
			payIndex = lPayIndex;
			break;
		case 2:
			imageView.setImageResource(getResourceId(pkgprefix+"_pkg2"));
			payIndex = lPayIndex;
			break;
		case 3:
			imageView.setImageResource(getResourceId(pkgprefix+"_pkg3"));
			payIndex = lPayIndex;
			break;
		default:
			imageView.setImageResource(getResourceId(pkgprefix+"_pkg1"));
			payIndex = lPayIndex;
			break;
		}
		
		popup_body.addView(imageView);
		close_btn.setImageResource(getResourceId(pkgprefix+"_close"));
		
		popupLayoutView.setFocusableInTouchMode(true);

		// One listener serves both the close button and the body; onClick tells them apart by view
		// id.
		popuponclick listener = new popuponclick();
		if (popupLayoutView != null) {
			close_btn.setOnClickListener(listener);
			popup_body = (LinearLayout) popupLayoutView.findViewById(R.id.gift_package);
			popup_body.setOnClickListener(listener);
		}

		popupLayoutView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

		popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setContentView(popupLayoutView);

		// The window is shown unfocusable, immersive flags are then set on its content, and only
		// after that is it made focusable and updated, so the new settings are applied to the live
		// window.
		popupWindow.setFocusable(false);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setClippingEnabled(false);
		currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				popupWindow.showAsDropDown(hostView);
			}
		});
		fullScreenImmersive(popupWindow.getContentView());
		popupWindow.setFocusable(true);
		popupWindow.update();

	}

	/**
	 * Converts dp to pixels using the cached density. For example, 340 at density 1.5 gives 510.
	 */
	private int zoom(Activity mainActivity, int sizeobj) {
		if (dpiFactor == 0f) {
			Display display = mainActivity.getWindowManager().getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			dpiFactor = metrics.density;
		}
		return (int) (sizeobj * dpiFactor);
	}

	private class popuponclick implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Log.d("tag", "v id is " + v.getId());

			int clickedId = v.getId();
			// 点击礼包图片时发起支付，其余点击仅关闭弹窗
			if (clickedId != close_btn_id && clickedId == R.id.gift_package) {
				isGiftPay = true;
				YMPay.getInstance().pay(payIndex);
			}
			// Every click closes the popup, whether it was on the image or on the close button.
			popupWindow.dismiss();
		}

	}

	public void close() {
	}

	/**
	 * 全屏幕显示
	 */
	public void fullScreenImmersive(View view) {
		// SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19 (KITKAT), so older devices skip
		// the flags entirely.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			view.setSystemUiVisibility(uiOptions);
		}
	}

	/**
	 * Applies the same flags to the window's decor view; a null window does nothing.
	 */
	public void fullScreenImmersive(Window window) {
		if (null != window) {
			fullScreenImmersive(window.getDecorView());
		}
	}
	
	public boolean getIsGiftPay() {
		return isGiftPay;
	}
	
	/**
	 * Clears the flag once the caller has handled a gift-triggered payment.
	 */
	public void setIsGiftPay() {
		isGiftPay = false;
	}

	/**
	 * Popups happen only for pay channel 99 with positive popfreq and popspan, and poptrig must be
	 * non-null and not "0". With popfreq 3, at most three popups are shown, and each one waits for
	 * allowPopUp to become true again.
	 */
	public void pop(int pkg_type, String index) {

		Log.d("gifttest", "弹窗次数:" + popfreq + ",是否允许弹窗:" + allowPopUp + "," + "弹窗间隔" + popspan + ",参数poptrig:" + poptrig);

		if (payChan == 99 && popfreq > 0 && popspan > 0) {

			// 首次开启计时器
			if (isFirstPop) {
				// Cleared before the timer starts, so each instance starts only one
				// CountingThread.
				isFirstPop = false;
				currentActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// popspan is in seconds and is passed on in milliseconds; for example, 50
						// becomes 50000.
						new CountingThread(popspan * 1000, new CountingThreadHandler()).start();
					}
				});
			}

			if (allowPopUp && poptrig != null && !poptrig.equals("0")) {
				showpopup(pkg_type , index);
				popfreq--;
				allowPopUp = false;
			}
		}
	}
	
	/**
	 * Looks up a static R.drawable field by name through reflection. Because the field is static,
	 * the argument to getInt is not used. An unknown name is swallowed and yields 0.
	 */
	public int getResourceId(final String name) {

		int resourceId = 0;
		try {
			final Field field =R.drawable.class.getField(name);
			
			
			resourceId = field.getInt(name);

		} catch (NoSuchFieldException | IllegalAccessException e) {
		}

		return resourceId;
	}
}
