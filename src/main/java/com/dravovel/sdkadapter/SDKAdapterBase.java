/*
 * Empty base class for SDKAdapter; it holds no state and adds no behavior.
 */
package com.dravovel.sdkadapter;

public class SDKAdapterBase {

	public SDKAdapterBase() {
		super();
	}

}
