/*
 * Event carrying the character id of the clicked talk icon, set at construction.
 */
package jp.co.norlerio.riaju.common.event;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class TalkIconClickEvent {
    public int character_id;

    public TalkIconClickEvent(int character_id){
        this.character_id = character_id;
    }

}
