/*
 * Tests the debug payment path under Robolectric. beginPay puts up a dialog built from the
 * catalogue entry, and the pay callback is told nothing until the player presses one of its
 * buttons. Each test gets a fresh Activity whose content is a plain View, runs the main looper so
 * posted work happens, and then reads the newest AlertDialog.
 */
package com.dravovel.sdkadapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DebugPayAdapterTest {
	private Activity act;
	/**
	 * JUnit makes a new instance of the class for each test, so each test starts with an empty
	 * list of calls.
	 */
	private GameHost.PayResult result = new GameHost.PayResult();

	/** A full-screen game surface, and no view holds focus. */
	@Before
	public void showGameView() {
		act = Robolectric.buildActivity(Activity.class).setup().get();
		act.setContentView(new View(act));
	}

	/**
	 * Fails the test unless beginPay accepts the item. It idles the main looper before fetching
	 * the latest dialog, so any posted work has run by then.
	 */
	private AlertDialog payAndShowDialog(String itemId) {
		assertTrue(new DebugPayAdapter(act).beginPay(itemId, 1, result));
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void dialogShowsItemAndSuccessReportsChannel99() {
		AlertDialog dialog = payAndShowDialog("14");
		assertEquals("模拟SDK_不会扣钱", shadowOf(dialog).getTitle().toString());
		// The message gives item 14's name, price 4.0 and paycode, one per line, and these match
		// the catalogue values checked in SDKAdapterTest.
		assertEquals("商品:复活\n价格:4.0\n计费点:30000900653201", shadowOf(dialog).getMessage().toString());
		// Showing the dialog reports nothing, and the result arrives only after a button is
		// pressed.
		assertTrue(result.calls.isEmpty());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(asList("success 14 x1 channel 99"), result.calls);
	}

	@Test
	public void failureButtonReportsCodeMinusOne() {
		payAndShowDialog("3").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(asList("failure 3 x1 code -1"), result.calls);
	}

	@Test
	public void unknownItemReturnsFalseAndFails() {
		// The unknown id "0" makes beginPay return false with no dialog, yet the callback still
		// gets a failure with code -1 once the looper runs.
		assertFalse(new DebugPayAdapter(act).beginPay("0", 1, result));
		ShadowLooper.idleMainLooper();
		assertEquals(asList("failure 0 x1 code -1"), result.calls);
	}
}
