/*
 * Base event holding an integer event_id; the no-arg constructor leaves it at 0.
 */
package jp.co.norlerio.riaju.common.event;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class Event {

    public int event_id;

    public Event() {
    }

    public Event(int event_id) {
        this.event_id = event_id;
    }

}
