package com.dravovel.sdkadapter.pay.mm;

import mm.purchasesdk.PurchaseListener;

/**
 * Base of the listeners that MMPayAdapter hands to Purchase.order(). Subclasses override
 * onBillingFinish to report the outcome to the game.
 */
public abstract class MMListenerBase implements PurchaseListener {
}
