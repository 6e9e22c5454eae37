/*
 * Stand-in for the in-app billing library's BillingProcessor: no store is reachable here, so it
 * never sells anything. It answers unpaid: isPurchased reads a preferences file of its own
 * ("billing_stand_in") that nothing in the app writes, purchase reports an error and records
 * nothing, and no activity result is claimed.
 */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BillingProcessor {
    /** The store cannot be reached. */
    public static final int BILLING_UNAVAILABLE = 3;

    /** The screen that owns the processor gets the billing outcomes. */
    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private final SharedPreferences owned;
    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.owned = context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
        this.handler = handler;
    }

    public void initialize() {
        handler.onBillingInitialized();
    }

    public boolean isPurchased(String productId) {
        return owned.getBoolean(productId, false);
    }

    public void purchase(Activity activity, String productId) {
        handler.onBillingError(BILLING_UNAVAILABLE, null);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
    }
}
