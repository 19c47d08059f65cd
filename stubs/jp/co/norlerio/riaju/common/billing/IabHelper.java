// Stand-in for the store's in-app billing helper (Google Play In-App Billing v3 sample's IabHelper), which the first commit lacks.
// It answers unpaid: setup succeeds with an empty inventory and every purchase flow ends in a failure result.
// Only a test's own call (recordPurchase) can give the user an owned item. No key is checked or needed.
package jp.co.norlerio.riaju.common.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {

    // Response code: the store cannot bill.
    private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    // Response code: the item is not owned, so it cannot be consumed.
    private static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    // Owned, unconsumed purchases by SKU; only recordPurchase adds to it.
    private static final Map<String, Purchase> owned = new HashMap<>();

    // Makes a helper for the app's public key, which it does not use.
    public IabHelper(Context context, byte[] publicKey) {
    }

    // Turns logging on or off; there is nothing to log.
    public void enableDebugLogging(boolean enable) {
    }

    // Sets up: always reports success.
    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    // Queries the owned items: success, with the items a test recorded (none otherwise).
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Inventory inventory;
        synchronized (owned) {
            inventory = new Inventory(owned);
        }
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory);
    }

    // Starts a purchase: it always ends in a failure result with no purchase, as the store is not there.
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) {
        listener.onIabPurchaseFinished(
                new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing unavailable: no store"), null);
    }

    // Takes a purchase flow's activity result: there is never a flow waiting for one, so it is not handled.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    // Consumes a purchase: success and removed when it is owned (a test recorded it), else an item-not-owned failure.
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        boolean wasOwned;
        synchronized (owned) {
            wasOwned = owned.remove(purchase.getSku()) == purchase;
        }
        listener.onConsumeFinished(purchase, wasOwned
                ? new IabResult(0, "Successful consume of sku " + purchase.getSku())
                : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
    }

    // Test-only: records a purchase as owned and unconsumed, as if the user had paid for it. No app code calls this.
    public static void recordPurchase(Purchase purchase) {
        synchronized (owned) {
            owned.put(purchase.getSku(), purchase);
        }
    }

    // Told when setup ends.
    public interface OnIabSetupFinishedListener {
        // Setup ended with this result.
        void onIabSetupFinished(IabResult result);
    }

    // Told when the inventory query ends.
    public interface QueryInventoryFinishedListener {
        // The query ended with this result and inventory.
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    // Told when a purchase flow ends.
    public interface OnIabPurchaseFinishedListener {
        // The flow ended with this result and, on success, the purchase.
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    // Told when a consume ends.
    public interface OnConsumeFinishedListener {
        // The consume of this purchase ended with this result.
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
