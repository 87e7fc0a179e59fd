/*
 * A singleton that sends init and order straight to Purchase with the fixed billing type 99, and
 * turns Purchase's callbacks into the OnFusionInitListener and OnPurchaseListener codes. There is
 * no state of its own, so order does not check for a finished init.
 */
package com.nortavio;

import android.app.Activity;

import com.isdkiap.Purchase;
import com.isdkiap.interfaces.InitHttpInterface;
import com.isdkiap.interfaces.PurchaseListener;

import java.util.HashMap;

/**
 * Backend used when Juhe is absent: Purchase alone, with the own billing type 99.
 */
class FusionZY {

	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static FusionZY mFusionZY = new FusionZY();

	private FusionZY() {
	}

	public static FusionZY getInstance() {
		return mFusionZY;
	}

	public void init(final Activity ctx, String cp_id, String chid, String cp_source, boolean ort, final OnFusionInitListener lis) {
		Purchase.getInstance().init(ctx, cp_id, chid, cp_source, 99, "", new InitHttpInterface() {

			@Override
			public void onInitCallBack(int ret) {
				HashMap<String, String> yRet = new HashMap<String, String>();
				yRet.put("result", "" + ret);
				yRet.put("opration", "99");
				yRet.put("gifts", "");
				// The only answer init gives is code 1, whatever ret is. ret goes into "result" as
				// text, so the test's ret of 100 reads "1 100 99 ".
				lis.setOnListener(1, yRet);
			}
		});
	}

	public void order(Activity context, String appId, String chanId, String codeMark, boolean isForCharge, final OnPurchaseListener lis) {
		Purchase.getInstance().order(context, appId, chanId, codeMark, isForCharge, new PurchaseListener() {

			@Override
			public void onPurchaseListener(int result, HashMap retMsg) {
				// Purchase code 101 becomes 1 with Purchase's own map, 297 becomes 3 with no map,
				// and any other code becomes 2 with that code under "result". For example, an
				// unpaid order's 102 reads "2 102".
				if (result == 101) {
					lis.setOnListener(1, retMsg);
				} else if (result == 297) {
					lis.setOnListener(3, null);
				} else {
					HashMap<String, String> ret = new HashMap<String, String>();
					ret.put("result", "" + result);
					lis.setOnListener(2, ret);
				}
			}
		});
	}
}
