/*
 * Event carrying a character id and a voice id, both set once at construction.
 */
package jp.co.norlerio.riaju.common.event;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class RingRingEvent {

    public int character_id;
    public int voice_id;

    public RingRingEvent(int character_id, int voice_id) {
        this.character_id = character_id;
        this.voice_id = voice_id;
    }

}
