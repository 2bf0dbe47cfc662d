/*
 * Declares the analytics calls the game makes: level progress, purchases, custom counted or valued
 * events, and activity resume and pause; UMAnalytics forwards each one to UMGameAgent.
 */
package com.dravovel.sdkadapter;

public interface ISDKAnalytics {
	/**
	 * 关卡事件
	 */
	void startLevel(String levelName);
	void finishLevel(String levelName);
	void failLevel(String levelName);
	
	void buy(String item, int number, double price);
	void pay(double money, String item, int number, double price, int source);

	/**
	 * 自定义事件
	 */
	void countEvent(String eventId);
	void calcEvent(String eventId, int value);
	void calcEvent(String eventId, String value);

	/**
	 * 生命周期管理
	 */
	void notifyResume();
	void notifyPause();

}
