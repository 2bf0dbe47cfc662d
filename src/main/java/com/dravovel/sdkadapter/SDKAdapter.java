/*
 * Static holder that init fills with a pay adapter and an analytics adapter, each built only once;
 * later init calls only replace the stored activity. onResume and onPause forward to the analytics
 * adapter, which stays null until init has run, so init must come first.
 */
package com.dravovel.sdkadapter;

import android.app.Activity;

import com.dravovel.sdkadapter.analytics.umeng.UMAnalytics;
import com.dravovel.sdkadapter.pay.mm.MMPayAdapter;

public class SDKAdapter extends SDKAdapterBase {
	static private ISDKPay _pay;
	static private ISDKAnalytics _analytics;
	static private Activity _act;
	static public boolean init(Activity act) {
		_act = act;
		if (_pay == null) {
			_pay = new MMPayAdapter(_act);
		}
		if (_analytics == null) {
			_analytics = new UMAnalytics(act);
		}
			
		return true;
	}
	
	static public ISDKPay getPay() {
		return _pay;
	}
	
	static public ISDKAnalytics getAnalytics() {
		return _analytics;
	}
	
	static public void onResume() {
		_analytics.notifyResume();
	}
	
	static public void onPause() {
		_analytics.notifyPause();
	}
}
