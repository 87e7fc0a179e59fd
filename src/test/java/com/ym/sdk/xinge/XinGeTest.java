/*
 * Checks the push plug-in. On start it logs a successful registration and turns on third-party
 * push with the mz app id and key from the meta-data. The XG_V2_ThirdParty meta-data decides
 * whether a later init turns it on.
 */
package com.ym.sdk.xinge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.android.tpush.XGPushConfig;
import com.ym.sdk.GameTestBase;
import com.ym.sdk.YMSDK;

import org.junit.Test;

public class XinGeTest extends GameTestBase {

	@Test
	public void registersPushAndTurnsOnMeizuPush() {
		// Turned off first, so the check below shows that start turned it on.
		XGPushConfig.enableOtherPush(null, false);
		startGame();

		assertTrue(logged("注册成功，设备token为："));
		assertTrue(XGPushConfig.isOtherPushEnabled());
		assertEquals("mz_app_id", XGPushConfig.getMzPushAppId());
		assertEquals("mz_app_key", XGPushConfig.getMzPushAppKey());
	}

	@Test
	public void thirdPartyPushByMetaData() {
		startGame();
		// Turned off again after start. A missing value or none then leaves it off, and the third
		// value turns it on.
		XGPushConfig.enableOtherPush(null, false);
		YMSDK.getInstance().getMetaData().remove("XG_V2_ThirdParty");
		XinGeSDK.getInstance().init(YMSDK.getInstance().getContext());
		assertFalse(XGPushConfig.isOtherPushEnabled());

		YMSDK.getInstance().getMetaData().putString("XG_V2_ThirdParty", "none");
		XinGeSDK.getInstance().init(YMSDK.getInstance().getContext());
		assertFalse(XGPushConfig.isOtherPushEnabled());

		YMSDK.getInstance().getMetaData().putString("XG_V2_ThirdParty", "huawei");
		XinGeSDK.getInstance().init(YMSDK.getInstance().getContext());
		assertTrue(XGPushConfig.isOtherPushEnabled());
	}
}
