/*
 * Contract for a payment channel: item lookup, the item list, an asynchronous purchase that
 * reports through ISDKPayCallback, and lifecycle hooks.
 */
package com.dravovel.sdkadapter;

public interface ISDKPay {
	SDKPayItemInfo queryItemInfo(String contentID);
	
	/**
	 * 供UI展示用的可用商品列表
	 */
	SDKPayItemInfo[] getItemList();
	
	/**
	 * 异步
	 */
	boolean beginPay(String itemId, int amount, ISDKPayCallback cb);

	/**
	 * 生命周期管理
	 */
	void notifyResume();
	void notifyPause();
}
