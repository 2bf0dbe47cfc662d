/*
 * Connects the shared pay-adapter interface to the Purchase SDK. The constructor gets the Purchase
 * instance and sets the app id and key. beginPay then looks the item up in ItemList and passes its
 * payChannelItemId to Purchase.order. Results return through ISDKPayCallback: at once on the UI
 * thread for an unknown id, or later from onBillingFinish for a placed order.
 */
package com.dravovel.sdkadapter.pay.mm;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.dravovel.sdkadapter.ISDKPayCallback;
import com.dravovel.sdkadapter.SDKPayAdapterBase;
import com.dravovel.sdkadapter.SDKPayItemInfo;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

public class MMPayAdapter extends SDKPayAdapterBase
{
	private static final String DEBUG_TAG = "MMPayAdapter";

	/** 自己的APPID */
	private static final String MM_APP_ID = "YOUR_MM_APP_ID";
    /** 自己的AppKey */
	private static final String MM_APP_KEY = "YOUR_MM_APP_KEY";
	
    /**
     * 渠道ID
     */
    private static final int PAY_CHANNEL_ID = 26;

	private static final int RC_PAY_SUCCESS = 0;
	
	private Activity _act;
    private Purchase purchase;
    
    /**
     * Must run before beginPay, because order relies on the app info set here.
     */
    public MMPayAdapter(Activity act)
    {
    	_act = act;
    	
    	//初始化计费对象
        purchase = Purchase.getInstance();
        //设置计费信息
        purchase.setAppInfo(MM_APP_ID, MM_APP_KEY);
    }
    
	@Override
	public void notifyResume()
	{
	}

	@Override
	public boolean beginPay(final String itemId, final int amount, final ISDKPayCallback cb)
	{
		Log.d(DEBUG_TAG, "beginPay");
		
		//查询这个itemId的计费信息，为了获得用于SDK的商品信息
		final SDKPayItemInfo itemInfo = queryItemInfo(itemId);
		
		// An unknown id fails with code -1 posted to the UI thread, and returning false means no
		// order is placed.
		if (itemInfo == null)
		{
    		_act.runOnUiThread(new Runnable(){									
    			@Override
    			public void run()
				{
    				cb.onFailure(itemId, amount, -1);
				}
    		});
    		
    		return false;
		}
		
		doMMPay(itemId, amount, cb, itemInfo);
		Log.d(DEBUG_TAG, "beginPay_return");
		// True only means the order was started; the outcome arrives later through the listener.
		return true;
	}

	private void doMMPay(final String itemId, final int amount, final ISDKPayCallback cb, final SDKPayItemInfo itemInfo) {
		purchase.order(this._act, itemInfo.payChannelItemId, new MMListenerBase()
		{
			@Override
            public void onBillingFinish(int code, HashMap resultInfo)
            {
				// 102、104、1001 均当作计费成功处理
				if (102 == code || 104 == code || 1001 == code)
				{
					// Success reports the full item info plus channel id 26 rather than the raw
					// item id.
					cb.onSuccess(itemInfo, amount, PAY_CHANNEL_ID);
				}
				else
				{
					// Any other code is passed through unchanged as the failure code.
					cb.onFailure(itemId, amount, code);
				}
			}
		});
	}
	
	private String genrateOrderId()
	{
		StringBuilder builder = new StringBuilder();
		
		String separator = "|";
		String androidId = Settings.Secure.getString(_act.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Produces "MM|<ANDROID_ID>|<current time in milliseconds>", joining the three parts with
		// the separator.
		builder.append("MM").append(separator).append(androidId).append(separator);

        builder.append(Long.toString(System.currentTimeMillis()));
        return builder.toString();
	}

	@Override
	public SDKPayItemInfo queryItemInfo(String itemId)
	{
		Log.d("MoePayAdapter", "queryItemInfo(" + itemId + ")");
		return ItemList.queryItemInfo(itemId);
	}

	@Override
	public SDKPayItemInfo[] getItemList()
	{
		return ItemList.getAvaliableItems();
	}
}
