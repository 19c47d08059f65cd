/*
 * Handles an inventory query by consuming any of the four fixed pack SKUs the inventory still
 * holds. Each consume gets its own MyOnConsumeFinishedListener, so the points, the receipt and the
 * event are handled once per purchase found. A failed query does nothing.
 */
package jp.co.norlerio.riaju.common.billing.listener;

import jp.co.norlerio.riaju.common.billing.IabHelper;
import jp.co.norlerio.riaju.common.billing.IabResult;
import jp.co.norlerio.riaju.common.billing.Inventory;
import jp.co.norlerio.riaju.common.billing.Purchase;

import timber.log.Timber;

public class MyQueryInventoryFinishedListener implements IabHelper.QueryInventoryFinishedListener {

    /**
     * Helper used to issue the consume calls. It is supplied by the caller that ran the query.
     */
    private IabHelper helper;

    public MyQueryInventoryFinishedListener(IabHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        if (result.isSuccess()){
            Timber.d("IabHelper.QueryInventoryFinishedListener   アプリ内アイテムの未消費チェックリスナー result success");
            // These four SKUs are the same ones ExecuteBuyItem maps from indexes 0 to 3. A null
            // result means that pack is not held.
            Purchase purchaseA = inv.getPurchase("jp.co.norlerio.riaju.pack.a");
            Purchase purchaseB = inv.getPurchase("jp.co.norlerio.riaju.pack.b");
            Purchase purchaseC = inv.getPurchase("jp.co.norlerio.riaju.pack.c");
            Purchase purchaseD = inv.getPurchase("jp.co.norlerio.riaju.pack.d");
            // 未消費分を消費する
            if (purchaseA != null) helper.consumeAsync(purchaseA, new MyOnConsumeFinishedListener());
            // Each consume is started independently, so several packs left over from earlier
            // purchases are all credited.
            if (purchaseB != null) helper.consumeAsync(purchaseB, new MyOnConsumeFinishedListener());
            if (purchaseC != null) helper.consumeAsync(purchaseC, new MyOnConsumeFinishedListener());
            if (purchaseD != null) helper.consumeAsync(purchaseD, new MyOnConsumeFinishedListener());
        }
    }
}
