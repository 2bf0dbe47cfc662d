/*
 * Describes one purchasable item: its in-app id, the id the pay channel uses, a maximum amount,
 * and localized display data.
 */
package com.dravovel.sdkadapter;

public class SDKPayItemInfo {

	public SDKPayItemInfo(String inAppItemId, String displayName, String payChannelItemId, float price) {
		this.inAppItemId = inAppItemId;
		// Every item built by this constructor allows an amount of 1 and is priced in CNY.
		maxAmount = 1;
		this.payChannelItemId = payChannelItemId;
		localized = new LocalizedItemInfo();
		localized.displayName = displayName;
		localized.currencyTypeCode = "CNY";
		localized.price = price;
	}
	public String inAppItemId;
	public String payChannelItemId;
	public int maxAmount;
	public LocalizedItemInfo localized;
}
