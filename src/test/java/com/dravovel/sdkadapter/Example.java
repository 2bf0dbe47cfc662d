/*
 * Walks through the library the way a game would, and prints each result instead of asserting it.
 * Game's onCreate calls SDKAdapter.init, and its onResume and onPause pass the lifecycle on to
 * SDKAdapter. run() lists the catalogue, tries two MM purchases, takes a debug purchase through
 * its dialog, sends two level events and pauses the Activity.
 */
package com.dravovel.sdkadapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * How a game uses the library, under Robolectric: mvn -q test -Dtest=Example. Game stands for the
 * game's Activity; run() then acts as a player would and prints each result.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	/** The game's Activity: it starts the library and passes its lifecycle on. */
	public static class Game extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(new View(this));
			SDKAdapter.init(this);
		}

		@Override
		protected void onResume() {
			super.onResume();
			SDKAdapter.onResume();
		}

		@Override
		protected void onPause() {
			// Pause is passed to SDKAdapter before the Activity's own onPause, the reverse of the
			// order onResume uses.
			SDKAdapter.onPause();
			super.onPause();
		}
	}

	@Test
	public void run() {
		// setup() drives create, start and resume, so init and SDKAdapter.onResume have both run
		// before the catalogue is read.
		ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
		Game game = controller.get();

		for (SDKPayItemInfo item : SDKAdapter.getPay().getItemList()) {
			System.out.println("offered: " + item.inAppItemId + " " + item.localized.displayName + " "
					+ item.localized.price + " " + item.localized.currencyTypeCode + " paycode " + item.payChannelItemId);
		}
		// MM answers UNPAID unless told otherwise, so this prints true and then a failure with
		// code 401. For the unknown id 99 it prints false and then a failure with code -1.
		pay("MM purchase of 14", SDKAdapter.getPay(), "14");
		pay("MM purchase of unknown 99", SDKAdapter.getPay(), "99");

		GameHost.PayResult result = new GameHost.PayResult();
		// Unlike the MM path, the debug adapter waits for a dialog. The positive button is pressed
		// below and reports success on channel 99.
		System.out.println("debug purchase of 1 returned " + new DebugPayAdapter(game).beginPay("1", 1, result));
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("dialog " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage().toString().replace('\n', ' '));
		System.out.println("picked " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		System.out.println("debug purchase of 1: " + result.calls);

		SDKAdapter.getAnalytics().startLevel("1-1");
		System.out.println("level 1-1 started");
		SDKAdapter.getAnalytics().finishLevel("1-1");
		System.out.println("level 1-1 finished");
		// Pausing the controller calls Game.onPause, which in turn reaches SDKAdapter.onPause.
		controller.pause();
		System.out.println("game paused");
	}

	/**
	 * Purchase.order posts its answer to the main looper, so the looper is idled before
	 * result.calls is printed. Without that the list would print empty.
	 */
	private static void pay(String what, ISDKPay pay, String itemId) {
		GameHost.PayResult result = new GameHost.PayResult();
		System.out.println(what + " returned " + pay.beginPay(itemId, 1, result));
		ShadowLooper.idleMainLooper();
		System.out.println(what + ": " + result.calls);
	}
}
