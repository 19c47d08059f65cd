/*
 * Holds one int purchase_item value, set once through the constructor, as an event payload.
 */
package jp.co.norlerio.riaju.common.billing.util;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class PurchaseEvent {
    public int purchase_item;
    public PurchaseEvent(int purchase_item){
        this.purchase_item = purchase_item;
    }
}
