/*
 * Checks how SDKAdapter is wired to MM billing and Umeng analytics: the objects init hands out,
 * the item catalogue, and how MM result codes become pay callbacks. Each test begins with
 * GameHost.start, which clears SDKAdapter's statics and inits on a new Activity. MM answers are
 * posted to the main looper, so tests idle it before reading results.
 */
package com.dravovel.sdkadapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravovel.sdkadapter.analytics.umeng.UMAnalytics;
import com.dravovel.sdkadapter.pay.mm.MMPayAdapter;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SDKAdapterTest {
	@Test
	public void initHandsOutMMPayAndUmengAnalyticsAndKeepsThem() throws Exception {
		GameHost.start();
		ISDKPay pay = SDKAdapter.getPay();
		ISDKAnalytics analytics = SDKAdapter.getAnalytics();
		assertTrue(pay instanceof MMPayAdapter);
		assertTrue(analytics instanceof UMAnalytics);

		// A second init on another Activity still returns true, but it keeps the pay and analytics
		// objects from the first call.
		assertTrue(SDKAdapter.init(Robolectric.buildActivity(Activity.class).setup().get()));
		assertSame(pay, SDKAdapter.getPay());
		assertSame(analytics, SDKAdapter.getAnalytics());
	}

	@Test
	public void catalogueHoldsFifteenCNYItemsAndNoUnknownOne() throws Exception {
		GameHost.start();
		SDKPayItemInfo item = SDKAdapter.getPay().queryItemInfo("14");
		assertEquals("14", item.inAppItemId);
		assertEquals("复活", item.localized.displayName);
		assertEquals(4f, item.localized.price, 0f);
		assertEquals("CNY", item.localized.currencyTypeCode);
		assertEquals("30000900653201", item.payChannelItemId);
		assertEquals(1, item.maxAmount);
		// Id "16" is not in the catalogue, and the catalogue holds 15 items.
		assertNull(SDKAdapter.getPay().queryItemInfo("16"));
		assertEquals(15, SDKAdapter.getPay().getItemList().length);
	}

	@Test
	public void mmPurchaseReportsUnpaidAnswerAsFailure() throws Exception {
		GameHost.start();
		GameHost.PayResult result = new GameHost.PayResult();
		// With no answer set, an order gets UNPAID (401). beginPay returns true, but the callback
		// reports a failure carrying that code.
		assertTrue(SDKAdapter.getPay().beginPay("5", 1, result));
		ShadowLooper.idleMainLooper();
		assertEquals(asList("failure 5 x1 code " + Purchase.UNPAID), result.calls);
	}

	@Test
	public void mmPurchaseCountsCodes102And104And1001AsPaidOnChannel26() throws Exception {
		GameHost.start();
		for (int code : new int[] {102, 104, 1001}) {
			GameHost.PayResult result = new GameHost.PayResult();
			// answerNextOrder covers only one order, because order resets the code to UNPAID. So
			// it is set again on every pass of the loop.
			Purchase.getInstance().answerNextOrder(code);
			assertTrue(SDKAdapter.getPay().beginPay("7", 1, result));
			ShadowLooper.idleMainLooper();
			assertEquals(asList("success 7 x1 channel 26"), result.calls);
		}
	}

	@Test
	public void mmPurchaseOfUnknownItemReturnsFalseAndFails() throws Exception {
		GameHost.start();
		GameHost.PayResult result = new GameHost.PayResult();
		// For an unknown item, the failure keeps the requested amount (x2) and uses code -1.
		assertFalse(SDKAdapter.getPay().beginPay("99", 2, result));
		ShadowLooper.idleMainLooper();
		assertEquals(asList("failure 99 x2 code -1"), result.calls);
	}
}
