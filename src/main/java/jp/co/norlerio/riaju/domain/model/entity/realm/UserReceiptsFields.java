/*
 * Column-name strings for Realm queries on UserReceipts, one per persisted field, including the
 * int primary key id.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

public final class UserReceiptsFields {
    public static final String ID = "id";
    public static final String UNIX_TIME = "unix_time";
    public static final String ORDER_ID = "order_id";
    public static final String SIGNED_DATA = "signed_data";
    public static final String SIGNATURE = "signature";
}
