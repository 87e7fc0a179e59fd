/*
 * Checks FusionMain's init and order answers for each Juhe operator type and payment type, and
 * checks FusionZY as the backend used without Juhe. Every answer is recorded as a string in
 * answers.
 */
package com.nortavio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.isdkiap.Purchase;
import com.manager.sdk.Juhe;
import com.thirdparty.isdk.manager.AlipaySDK;
import com.thirdparty.isdk.manager.LIANGMSDK;
import com.ym.sdk.GameTestBase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FusionTest extends GameTestBase {

	private final List<String> answers = new ArrayList<String>();
	private final Activity activity = Robolectric.buildActivity(Activity.class).get();

	/**
	 * Formats an init answer as "code result opration gifts". A missing key prints as "null".
	 */
	private final OnFusionInitListener initListener = (code, result) -> answers.add(code + " " + result.get("result")
			+ " " + result.get("opration") + " " + result.get("gifts"));
	/**
	 * An order answer without a map, such as cancel or not initialised, prints as "code null".
	 */
	private final OnPurchaseListener orderListener = (code, result) -> answers.add(code + " "
			+ (result == null ? null : result.get("result")));

	private void order() {
		FusionMain.getInstance().order(activity, "30001103", "exdata", orderListener);
	}

	/**
	 * Marks the given Purchase payment type as paid, then places the same order.
	 */
	private void paid(String type) {
		Purchase.getInstance().setPaid(type);
		order();
	}

	@Test
	public void initGoesToTheFusionSdkAndAnswersByOperatorType() {
		Juhe.setServerAnswer(99, "{gifts}");
		FusionMain.getInstance().init(activity, "cp", "ch", "src", initListener);
		Juhe.setServerAnswer(5, "{gifts}");
		FusionMain.getInstance().init(activity, "cp", "ch", "src", initListener);

		// Operator type 99 gives code 1 with result 100 and passes Juhe's gifts through. Type 5
		// gives code 0 with result 0.
		assertEquals(asList("1 100 99 {gifts}", "0 0 5 {gifts}"), answers);
	}

	@Test
	public void orderCodesByInitOperatorTypeAndPaymentType() throws Exception {
		// Resets FusionSDK's private isInit so that the first order answers 109, not initialised.
		Field isInit = FusionSDK.class.getDeclaredField("isInit");
		isInit.setAccessible(true);
		isInit.set(FusionSDK.getInstance(), false);
		order();
		Juhe.setServerAnswer(5, "");
		FusionMain.getInstance().init(activity, "cp", "ch", "src", initListener);
		order();
		Juhe.setServerAnswer(99, "");
		FusionMain.getInstance().init(activity, "cp", "ch", "src", initListener);
		order();
		paid("1");
		paid("1000");
		AlipaySDK.setPaid(true);
		order();
		paid("1021");
		LIANGMSDK.setPaid(true);
		order();

		// In order: not initialised, init type 5, unsupported type (-1), init type 99, unpaid
		// (102), type 1 paid, type 1000 unpaid, paid after AlipaySDK reports paid, type 1021
		// unpaid, paid after LIANGMSDK reports paid.
		assertEquals(asList("109 null", "0 0 5 ", "-1 null", "1 100 99 ",
				"2 102", "1 null", "2 unpaid", "1 paid", "2 unpaid", "1 paid"), answers);
	}

	@Test
	public void ownBackendWithoutJuhe() {
		FusionZY.getInstance().init(activity, "cp", "ch", "src", false, initListener);
		FusionZY.getInstance().order(activity, "30001103", null, "exdata", true, orderListener);
		Purchase.getInstance().setPaid("1");
		FusionZY.getInstance().order(activity, "30001103", null, "exdata", true, orderListener);

		// FusionZY answers code 1 and result 100 with opration 99. The first order fails with 102.
		// After type 1 is paid, the order succeeds with Purchase's map, which has no "result" key.
		assertEquals(asList("1 100 99 ", "2 102", "1 null"), answers);
	}
}
