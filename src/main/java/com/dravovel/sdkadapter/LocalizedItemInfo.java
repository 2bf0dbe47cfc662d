/*
 * Display name, currency code and price of an item, as SDKPayItemInfo fills them.
 */
package com.dravovel.sdkadapter;

public class LocalizedItemInfo {
	public String displayName;
	public String currencyTypeCode;
	public float price;
}
