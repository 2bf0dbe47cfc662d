/*
 * Stand-in for the MM billing SDK's purchase listener (the SDK is served by no package registry):
 * only the callback that the project uses.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface PurchaseListener {
	/**
	 * Reports how an order ended: the result code, and details such as the paycode.
	 */
	void onBillingFinish(int code, HashMap resultInfo);
}
