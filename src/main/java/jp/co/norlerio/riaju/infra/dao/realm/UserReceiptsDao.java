/*
 * Stores each purchase as a new UserReceipts row in one synchronous Realm transaction, copying the
 * order id, original JSON and signature from the Purchase and stamping the current time in
 * seconds.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmUtil;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.billing.Purchase;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserReceipts;

/**
 * DAO: UserReceipts（課金レシート保存）
 */
public class UserReceiptsDao {

    private final Realm realm;

    public UserReceiptsDao() {
        this.realm = MyApplication.getRealm();
    }

    public UserReceiptsDao(@NonNull Realm realm) {
        this.realm = realm;
    }

    // =========================================================================
    // ② Commit (write)
    // =========================================================================

    public void saveReceipt(Purchase purchase) {
        // Commits before returning; if anything in the lambda throws, Realm cancels the
        // transaction and rethrows.
        realm.executeTransaction(r -> {
            UserReceipts receipts = r.createObject(UserReceipts.class, RealmUtil.a(r, UserReceipts.class));

            receipts.setOrderId(purchase.getOrderId());
            // The time is taken when the receipt is saved, not from the purchase.
            receipts.setUnixTime(DateTimeUtil.nowSeconds());
            receipts.setSignedData(purchase.getOriginalJson());
            receipts.setSignature(purchase.getSignature());
        });
    }
}
