/*
 * Result of beginPay: success carries item info and channel id; failure carries item id and error
 * code.
 */
package com.dravovel.sdkadapter;

public interface ISDKPayCallback {
	void onSuccess(SDKPayItemInfo payItemInfo, int amount, int payChannelId);
	void onFailure(String inAppItemId, int amount, int errcode);
}
