/*
 * Checks that UMAnalytics passes calls on to Umeng's MobclickAgent and UMGameAgent, and how it
 * builds device info. Mockito's mockStatic replaces those static calls only inside its try block,
 * so only calls made there can be verified. GameHost.start sits inside the block when init's calls
 * must be seen, and outside it when only later calls matter. getDeviceInfo is checked against
 * Robolectric's telephony and Wi-Fi shadows.
 */
package com.dravovel.sdkadapter.analytics.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dravovel.sdkadapter.GameHost;
import com.dravovel.sdkadapter.ISDKAnalytics;
import com.dravovel.sdkadapter.SDKAdapter;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UMAnalyticsTest {
	@Test
	public void startInitsUmengWithoutDurationTrackingAndLogsDeviceInfo() throws Exception {
		// Both mocks are opened before GameHost.start, so the calls that init makes are recorded.
		try (MockedStatic<MobclickAgent> mobclick = mockStatic(MobclickAgent.class);
				MockedStatic<UMGameAgent> game = mockStatic(UMGameAgent.class)) {
			Activity act = GameHost.start();
			mobclick.verify(() -> MobclickAgent.openActivityDurationTrack(false));
			game.verify(() -> UMGameAgent.init(act));
			// Init logs the device info under the tag UMENG_DEVICE_ID. The first entry must equal
			// a fresh getDeviceInfo on the same Activity.
			assertEquals(UMAnalytics.getDeviceInfo(act), ShadowLog.getLogsForTag("UMENG_DEVICE_ID").get(0).msg);
		}
	}

	@Test
	public void resumeAndPauseReachUmengWhichFindsTheAppKey() throws Exception {
		// Start runs before the mock opens, so the real Umeng init happens. The verifies then show
		// that onResume and onPause pass on the Activity given to init.
		Activity act = GameHost.start();
		try (MockedStatic<MobclickAgent> mobclick = mockStatic(MobclickAgent.class)) {
			SDKAdapter.onResume();
			mobclick.verify(() -> MobclickAgent.onResume(act));
			SDKAdapter.onPause();
			mobclick.verify(() -> MobclickAgent.onPause(act));
		}
		// This runs after the block closes, when AnalyticsConfig is real again, and it reads the
		// app key configured for the app from the Activity.
		assertEquals("YOUR_UMENG_APPKEY", AnalyticsConfig.getAppkey(act));
	}

	@Test
	public void levelEventsReachUMGameAgent() throws Exception {
		GameHost.start();
		ISDKAnalytics analytics = SDKAdapter.getAnalytics();
		try (MockedStatic<UMGameAgent> game = mockStatic(UMGameAgent.class)) {
			analytics.startLevel("1-1");
			analytics.finishLevel("1-1");
			analytics.failLevel("1-2");
			game.verify(() -> UMGameAgent.startLevel("1-1"));
			game.verify(() -> UMGameAgent.finishLevel("1-1"));
			game.verify(() -> UMGameAgent.failLevel("1-2"));
		}
	}

	@Test
	public void buyAndPayReachUMGameAgent() throws Exception {
		GameHost.start();
		ISDKAnalytics analytics = SDKAdapter.getAnalytics();
		try (MockedStatic<UMGameAgent> game = mockStatic(UMGameAgent.class)) {
			analytics.buy("sword", 2, 150.0);
			analytics.pay(6.0, "coins", 40000, 0.5, 26);
			game.verify(() -> UMGameAgent.buy("sword", 2, 150.0));
			// The pay arguments reach UMGameAgent unchanged and in the same order.
			game.verify(() -> UMGameAgent.pay(6.0, "coins", 40000, 0.5, 26));
		}
	}

	@Test
	public void customEventsCountCalcAndLabel() throws Exception {
		Activity act = GameHost.start();
		ISDKAnalytics analytics = SDKAdapter.getAnalytics();
		try (MockedStatic<MobclickAgent> mobclick = mockStatic(MobclickAgent.class)) {
			analytics.countEvent("open_shop");
			analytics.calcEvent("coins_spent", 5);
			analytics.calcEvent("boss", "dragon");
			mobclick.verify(() -> MobclickAgent.onEvent(act, "open_shop"));
			// An int value becomes a one-entry map under "__ct__", holding the number as text: 5
			// becomes "5".
			mobclick.verify(() -> MobclickAgent.onEvent(act, "coins_spent", Collections.singletonMap("__ct__", "5")));
			// A String value goes to the onEvent overload that takes a label.
			mobclick.verify(() -> MobclickAgent.onEvent(act, "boss", "dragon"));
		}
	}

	/**
	 * device_id is taken from the telephony device id, then from the Wi-Fi MAC when that is null,
	 * then from ANDROID_ID when the MAC is empty.
	 */
	@Test
	public void deviceIdIsPhoneIdElseMacElseAndroidId() throws Exception {
		Activity act = GameHost.start();
		TelephonyManager phone = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
		WifiManager wifi = (WifiManager) act.getSystemService(Context.WIFI_SERVICE);
		shadowOf(phone).setDeviceId("860000000000001");
		JSONObject info = new JSONObject(UMAnalytics.getDeviceInfo(act));
		assertEquals("860000000000001", info.getString("device_id"));
		// The mac field always holds the Wi-Fi MAC, even when device_id comes from the phone.
		assertEquals(wifi.getConnectionInfo().getMacAddress(), info.getString("mac"));

		shadowOf(phone).setDeviceId(null);
		// With no telephony id, device_id falls back to the MAC value already seen above.
		assertEquals(info.getString("mac"), new JSONObject(UMAnalytics.getDeviceInfo(act)).getString("device_id"));

		// An empty MAC moves the fallback on to Settings.Secure ANDROID_ID, which the test sets
		// here.
		WifiInfo noMac = ShadowWifiInfo.newInstance();
		shadowOf(noMac).setMacAddress("");
		shadowOf(wifi).setConnectionInfo(noMac);
		Settings.Secure.putString(act.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
		assertEquals("a1b2c3d4e5f6", new JSONObject(UMAnalytics.getDeviceInfo(act)).getString("device_id"));
	}

	@Test
	public void deviceInfoIsNullWithoutPhoneStatePermission() throws Exception {
		Activity act = GameHost.start();
		// Without permission to read phone state, getDeviceInfo returns null instead of a JSON
		// string.
		shadowOf((TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
		assertNull(UMAnalytics.getDeviceInfo(act));
	}
}
