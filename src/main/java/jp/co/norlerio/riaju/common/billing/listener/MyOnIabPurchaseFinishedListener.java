/*
 * Receives the result of the purchase flow. When it succeeds, the purchase is consumed only if its
 * echoed developer payload equals the random payload this listener was built with, which
 * ExecuteBuyItem also passes to launchPurchaseFlow. Mismatches and failures are only logged.
 */
package jp.co.norlerio.riaju.common.billing.listener;

import jp.co.norlerio.riaju.common.billing.IabHelper;
import jp.co.norlerio.riaju.common.billing.IabResult;
import jp.co.norlerio.riaju.common.billing.Purchase;

import timber.log.Timber;

public class MyOnIabPurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

    // Helper
    private IabHelper helper;
    // 購入時に渡したペイロード
    private String payload;

    public MyOnIabPurchaseFinishedListener(IabHelper helper, String uuid) {
        this.helper = helper;
        this.payload = uuid;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Timber.d("IabHelper.OnIabPurchaseFinishedListener  アプリ内アイテムを購入完了を知らせるリスナー");

        if (result == null) {
            return;
        }

        if (result.isSuccess()) {
            try {
                // Calling equals on the stored payload means a null developer payload from the
                // purchase compares as false and takes the mismatch branch.
                if (payload.equals(purchase.getDeveloperPayload())) {
                    // 購入アイテムを消費する
                    helper.consumeAsync(purchase, new MyOnConsumeFinishedListener());
                } else {
                    // payloadが違う場合
                    Timber.e("payloadが違う！！！！");
                    Timber.e("payload = %s purchase = %s", payload, purchase.getDeveloperPayload());
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            // 購入処理キャンセル　　＆　　購入失敗
            Timber.d(result.getMessage());
            // On a cancelled or failed purchase, the purchase can be null, hence the check before
            // reading its JSON.
            Timber.d(purchase == null ? "purchase情報Null" : purchase.getOriginalJson());
        }
    }
}
