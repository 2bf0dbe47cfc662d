/*
 * Gives pay adapters no-op lifecycle hooks, so subclasses implement only the item and payment
 * methods.
 */
package com.dravovel.sdkadapter;

public abstract class SDKPayAdapterBase implements ISDKPay{
	@Override
	public void notifyPause() {
		
	}

	@Override
	public void notifyResume() {
		
	}
	
}
