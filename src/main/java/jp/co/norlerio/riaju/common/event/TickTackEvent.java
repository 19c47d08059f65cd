/*
 * Event subtype that only passes its event_id through to Event.
 */
package jp.co.norlerio.riaju.common.event;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class TickTackEvent extends Event {
    public TickTackEvent(int event_id) {
        super(event_id);
    }
}
