/*
 * Simulates a payment channel for testing: item lookups go to ItemList, and beginPay shows a
 * dialog whose two buttons report success or failure to the callback without charging anything.
 * Each callback runs later on the activity's UI thread, through runOnUiThread or a post to the
 * decor view, so beginPay returns before the caller hears the result.
 */
package com.dravovel.sdkadapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.dravovel.sdkadapter.pay.mm.ItemList;

public class DebugPayAdapter extends SDKPayAdapterBase {
	/**
	 * Channel id reported with every simulated success.
	 */
	static private final int PAY_CHANNEL_ID = 99;
	private Activity _act;
	public DebugPayAdapter(Activity act) {
		_act = act;
		
	}
	
	@Override
	public SDKPayItemInfo queryItemInfo(String contentID) {
		Log.d("MiliPayAdapter", "queryItemInfo(" + contentID + ")");
		return ItemList.queryItemInfo(contentID);
	}

	@Override
	public SDKPayItemInfo[] getItemList() {
		return ItemList.getAvaliableItems();
	}

	/**
	 * Returns false when the item is unknown, after scheduling onFailure with error code -1;
	 * otherwise returns true, and the dialog appears once the posted runnable runs.
	 */
	@Override
	public boolean beginPay(final String itemId, final int amount, final ISDKPayCallback cb) {
		final SDKPayItemInfo itemInfo = queryItemInfo(itemId);
		if (itemInfo == null) {
			_act.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					cb.onFailure(itemId, amount, -1);
				}
			});
			return false;
		}
		
		// Posting defers building the dialog to the decor view's message queue, so beginPay
		// returns first.
		_act.getWindow().getDecorView().post(new Runnable() {
			public void run() {
				doPay(itemId, amount, cb, itemInfo);
			}
		});
		return true;
	}
	
	private void doPay(final String itemId,
					   final int amount,
					   final ISDKPayCallback cb,
					   final SDKPayItemInfo itemInfo) {
		// The message lists the item's localized name, its price and its pay channel item id.
		new AlertDialog.Builder(_act)
		.setTitle("模拟SDK_不会扣钱")
		.setMessage("商品:" + itemInfo.localized.displayName + "\n价格:" + itemInfo.localized.price + "\n计费点:" + itemInfo.payChannelItemId)
		.setPositiveButton("模拟支付成功", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.d("SimulateSDK", "click confirm");
				// Both buttons post instead of calling back directly, so the callback runs after
				// the click handler has returned.
				_act.getWindow().getDecorView().post(new Runnable() {
					public void run() {
						cb.onSuccess(itemInfo, amount, PAY_CHANNEL_ID);
					}
				});
			}
		}).setNegativeButton("模拟支付失败", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.d("SimulateSDK", "click cancel");
				_act.getWindow().getDecorView().post(new Runnable() {
					public void run() {
						cb.onFailure(itemId, amount, -1);
					}
				});
			}
		})
		.show();		
	}

	
}
