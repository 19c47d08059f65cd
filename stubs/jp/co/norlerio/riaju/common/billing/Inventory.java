// Stand-in for the store's in-app billing helper (Google Play In-App Billing v3 sample's Inventory), which the first commit lacks: the items owned and not yet consumed.
package jp.co.norlerio.riaju.common.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    // Makes an inventory of the given purchases (none, unless a test recorded one).
    Inventory(Map<String, Purchase> owned) {
        purchases.putAll(owned);
    }

    // The owned purchase of a SKU, or null.
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
