/*
 * Persists one receipt row per id: an order id, signed data and signature strings, and a unix_time
 * stored as a long.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserReceipts extends RealmObject {
    @PrimaryKey
    public int id;
    /**
     * Read through getUnix_time and written through setUnixTime.
     */
    public long unix_time;
    public String order_id;
    public String signed_data;
    public String signature;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUnixTime(long unix_time) {
        this.unix_time = unix_time;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Getters here use the snake_case column names while setters use camelCase, e.g. setOrderId
     * and getOrder_id for order_id.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setSignedData(String signed_data) {
        this.signed_data = signed_data;
    }

    public long getUnix_time() {
        return unix_time;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSigned_data() {
        return signed_data;
    }

    public String getSignature() {
        return signature;
    }
}
