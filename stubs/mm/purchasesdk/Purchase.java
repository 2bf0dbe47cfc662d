/*
 * Stand-in for the MM billing SDK's Purchase (the SDK is served by no package registry). It charges
 * nothing: every order is answered UNPAID, unless a test has set the answer to the next order.
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

public class Purchase {
	/** The code that an order is answered with: not paid. */
	public static final int UNPAID = 401;

	private static Purchase _instance;
	private int _nextCode = UNPAID;

	public static synchronized Purchase getInstance() {
		if (_instance == null) {
			_instance = new Purchase();
		}
		return _instance;
	}

	/** The stand-in charges nothing, so it has no use for the app's id and key. */
	public void setAppInfo(String appId, String appKey) {
	}

	/** For tests only: the code that the next order is answered with. */
	public void answerNextOrder(int code) {
		_nextCode = code;
	}

	/** Answers later on the main thread, as a billing SDK does once the user is done. */
	public void order(Context context, String paycode, final PurchaseListener listener) {
		final int code = _nextCode;
		_nextCode = UNPAID;
		final HashMap<String, String> resultInfo = new HashMap<String, String>();
		resultInfo.put("paycode", paycode);
		new Handler(context.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onBillingFinish(code, resultInfo);
			}
		});
	}
}
