package com.dravovel.sdkadapter;

import android.app.Activity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's part in the tests: a fresh start of the library on a real Activity, and a pay
 * callback that records what it is told.
 */
public final class GameHost {
	/** SDKAdapter keeps its objects in statics, which outlive a test: each test starts afresh. */
	public static Activity start() throws Exception {
		for (String name : new String[] {"_pay", "_analytics", "_act"}) {
			Field field = SDKAdapter.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		SDKAdapter.init(act);
		return act;
	}

	static class PayResult implements ISDKPayCallback {
		final List<String> calls = new ArrayList<String>();

		public void onSuccess(SDKPayItemInfo item, int amount, int payChannelId) {
			calls.add("success " + item.inAppItemId + " x" + amount + " channel " + payChannelId);
		}

		public void onFailure(String itemId, int amount, int errcode) {
			calls.add("failure " + itemId + " x" + amount + " code " + errcode);
		}
	}
}
