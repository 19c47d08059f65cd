/*
 * Carries the stamp points credited by a successful consume to EventBus subscribers.
 */
package jp.co.norlerio.riaju.common.billing.util;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class ConsumeEvent {
    public int point;

    public ConsumeEvent(int point){
        this.point = point;
    }
}
