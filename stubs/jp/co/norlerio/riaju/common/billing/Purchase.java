// Stand-in for the store's in-app billing helper (Google Play In-App Billing v3 sample's Purchase), which the first commit lacks: one bought item.
package jp.co.norlerio.riaju.common.billing;

public class Purchase {

    private final String orderId;
    private final String sku;
    private final String developerPayload;
    private final String originalJson;
    private final String signature;

    // Holds the item's order id, SKU, developer payload, the store's JSON for it and its signature.
    public Purchase(String orderId, String sku, String developerPayload, String originalJson, String signature) {
        this.orderId = orderId;
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    // The order id.
    public String getOrderId() {
        return orderId;
    }

    // The item's SKU.
    public String getSku() {
        return sku;
    }

    // The payload the app passed when it started the purchase.
    public String getDeveloperPayload() {
        return developerPayload;
    }

    // The store's JSON for the purchase.
    public String getOriginalJson() {
        return originalJson;
    }

    // The store's signature of the JSON.
    public String getSignature() {
        return signature;
    }
}
