/*
 * Starts buying a pack. It makes a 30-character random payload, builds the purchase listener with
 * that payload, and launches the purchase flow with the same payload and request code 10001. The
 * listener can then check the echoed payload before consuming.
 */
package jp.co.norlerio.riaju.common.billing.util;

import android.app.Activity;

import jp.co.norlerio.riaju.common.billing.IabHelper;
import jp.co.norlerio.riaju.common.billing.listener.MyOnIabPurchaseFinishedListener;

public class ExecuteBuyItem {

    /**
     * Indexes 0, 1 and 2 map to packs a, b and c. Every other index, including negative ones,
     * falls to pack d.
     */
    private static String getSkuByIndex(int index) {
        switch (index) {
            case 0:
                return "jp.co.norlerio.riaju.pack.a";
            case 1:
                return "jp.co.norlerio.riaju.pack.b";
            case 2:
                return "jp.co.norlerio.riaju.pack.c";
            default:
                return "jp.co.norlerio.riaju.pack.d";
        }
    }

    /**
     * アイテムを購入する
     *
     * @param index Pack番号
     * @param helper IabHelper
     */
    public static void startPurchase(Activity activity ,int index, IabHelper helper) {
        try {
            String uuid = RandomStringFactory.createRandomString(30);
            MyOnIabPurchaseFinishedListener receiver = new MyOnIabPurchaseFinishedListener(helper, uuid);
            helper.launchPurchaseFlow(activity, getSkuByIndex(index), 10001, receiver, uuid);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
