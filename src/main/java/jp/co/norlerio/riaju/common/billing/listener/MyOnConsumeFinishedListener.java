/*
 * Finishes the consume of an in-app purchase and credits it. The SKU is turned into a pack id by
 * StampUtil.getPackId, which picks a yen price and a stamp-point amount. On success the payment is
 * reported to Track, the points are added, the receipt is saved through Realm, and a ConsumeEvent
 * carrying the same points is posted on the default EventBus. A failed consume is only logged.
 */
package jp.co.norlerio.riaju.common.billing.listener;

import io.realm.Realm;

import it.partytrack.sdk.Track;

import jp.co.norlerio.riaju.common.StampUtil;
import jp.co.norlerio.riaju.common.billing.IabHelper;
import jp.co.norlerio.riaju.common.billing.IabResult;
import jp.co.norlerio.riaju.common.billing.Purchase;
import jp.co.norlerio.riaju.common.billing.util.ConsumeEvent;
import jp.co.norlerio.riaju.infra.dao.realm.UserReceiptsDao;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MyOnConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        String skuName = purchase.getSku();
        Timber.i(skuName);

        float price;
        int point;
        // Only pack ids 2 to 5 are credited. Any other id returns before the result is checked, so
        // nothing is logged or saved. For example, id 3 gives price 240 and 50 points.
        switch (StampUtil.getPackId(skuName)) {
            case 2:
                price = 120f;
                point = 20;
                break;
            case 3:
                price = 240f;
                point = 50;
                break;
            case 4:
                price = 360f;
                point = 100;
                break;
            case 5:
                price = 480f;
                point = 150;
                break;
            default:
                return;
        }

        if (result.isSuccess()) {
            Timber.d("アイテム消費に成功しました:%s ", result.getMessage());
            // The price is reported in JPY with a quantity of 1.
            Track.payment(skuName, price, "JPY", 1);

            // スタンプポイントの加算
            StampUtil.addStamps(point);

            // レシートの保存
            Realm realm = Realm.getDefaultInstance();
            // The Realm instance is opened only to save this receipt and is closed right after.
            new UserReceiptsDao(realm).saveReceipt(purchase);
            realm.close();

            // スタンプポイントの通知
            EventBus.getDefault().post(new ConsumeEvent(point));
        } else {
            Timber.d("アイテム消費に失敗しました:%s ", result.getMessage());
        }
    }

}
