/*
 * Event subtype whose event_id selects the requested transition. The constructors are private, so
 * instances come only from the five factories. Each factory sets a fixed id (1 through 5) and
 * fills only the fields that id uses, leaving the others at 0.
 */
package jp.co.norlerio.riaju.common.event;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class FragmentTransitionEvent extends Event {

    public int character_id;
    public int tel_stage;
    public int alarm_id;

    private FragmentTransitionEvent(int event_id) {
        super(event_id);
    }

    private FragmentTransitionEvent(int event_id, int character_id, int tel_stage) {
        super(event_id);
        this.character_id = character_id;
        this.tel_stage = tel_stage;
    }

    /**
     * Id 1 sets only character_id.
     */
    public static FragmentTransitionEvent createTab1(int character_id) {
        FragmentTransitionEvent event = new FragmentTransitionEvent(1);
        event.character_id = character_id;
        return event;
    }

    /**
     * Id 2 carries no extra fields.
     */
    public static FragmentTransitionEvent createTab3() {
        return new FragmentTransitionEvent(2);
    }

    /**
     * Id 5 fills only alarm_id. The ids do not follow the order of the factories; createTab4 uses
     * 3.
     */
    public static FragmentTransitionEvent createSetAlarm(int alarm_id) {
        FragmentTransitionEvent event = new FragmentTransitionEvent(5);
        event.alarm_id = alarm_id;
        return event;
    }

    public static FragmentTransitionEvent createTab4() {
        return new FragmentTransitionEvent(3);
    }

    /**
     * Id 4 uses the three-argument constructor to set character_id and tel_stage.
     */
    public static FragmentTransitionEvent createListenToAlarm(int character_id, int tel_stage) {
        return new FragmentTransitionEvent(4, character_id, tel_stage);
    }
}
