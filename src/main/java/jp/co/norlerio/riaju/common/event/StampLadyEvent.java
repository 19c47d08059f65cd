/*
 * Event with one isRemove flag. Its toString returns only that flag, as "true" or "false".
 */
package jp.co.norlerio.riaju.common.event;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class StampLadyEvent {
    public boolean isRemove;

    public StampLadyEvent(boolean isRemove) {
        this.isRemove = isRemove;
    }

    @Override
    public String toString() {
        return String.valueOf(isRemove);
    }
}
