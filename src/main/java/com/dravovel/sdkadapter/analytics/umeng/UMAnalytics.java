/*
 * Implements ISDKAnalytics by forwarding each call to UMGameAgent, with the activity given at
 * construction as the context for events and lifecycle calls. The constructor turns off activity
 * duration tracking, initializes the agent, and logs the device info string built by
 * getDeviceInfo.
 */
package com.dravovel.sdkadapter.analytics.umeng;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dravovel.sdkadapter.ISDKAnalytics;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UMAnalytics implements ISDKAnalytics {
	
	public UMAnalytics(Activity act) {
		// Called before init, so the agent starts with activity duration tracking already off.
		UMGameAgent.openActivityDurationTrack(false);
		UMGameAgent.init(act);
		_act = act;
		String umeng_device_id = getDeviceInfo(act);
		// String.valueOf turns a null result from a failed lookup into the text "null" for the
		// log.
		Log.d("UMENG_DEVICE_ID", String.valueOf(umeng_device_id));
	}
	/**
	 * 游戏内：记录关卡开始、关卡结束、关卡失败等游戏内的关卡事件
	 */
	public void startLevel(String levelName) {
		UMGameAgent.startLevel(levelName);
	}
	public void finishLevel(String levelName) {
		UMGameAgent.finishLevel(levelName);
	}
	public void failLevel(String levelName) {
		UMGameAgent.failLevel(levelName);
	}
	
	/**
	 * 游戏内：记录游戏币购买事件
	 */
	public void buy(String item, int number, double price) {
		UMGameAgent.buy(item, number, price);
	}
	public void pay(double money, String item, int number, double price, int source) {
		UMGameAgent.pay(money, item, number, price, source);
	}
	
	/**
	 * 游戏内：记录事件
	 */
	public void countEvent(String eventId) {
		UMGameAgent.onEvent(_act, eventId);
	}
	public void calcEvent(String eventId, int value) {
		// The number is sent as a string under the single key "__ct__"; for a value of 5 the map
		// is {"__ct__": "5"}.
		HashMap<String, String> map_du = new HashMap<String, String>(1);
		map_du.put("__ct__", Integer.toString(value));
		UMGameAgent.onEvent(_act, eventId, map_du);
	}
	public void calcEvent(String eventId, String value) {
		// The string variant passes the value straight to onEvent without building a map.
		UMGameAgent.onEvent(_act, eventId, value);
	}

	/**
	 * 生命周期管理
	 */
	public void notifyResume() {
		UMGameAgent.onResume(_act);
	}
	public void notifyPause() {
		UMGameAgent.onPause(_act);
	}
	
	/**
	 * 友盟设备ID
	 */
    public static String getDeviceInfo(Context context) {
        // Returns a JSON string with "mac" and "device_id" fields, or null if any step throws.
        // device_id is the telephony device id, else the Wi-Fi MAC when that is empty, else the
        // ANDROID_ID setting; for example, an empty device id and a non-empty MAC put the same MAC
        // in both fields.
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(
                        context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Set in the constructor and used as the context by every event and lifecycle call.
     */
    private Activity _act;
}
