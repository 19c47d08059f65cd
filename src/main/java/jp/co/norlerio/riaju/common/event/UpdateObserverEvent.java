/*
 * Event with three public boolean flags, all false until set directly.
 */
package jp.co.norlerio.riaju.common.event;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class UpdateObserverEvent {
    public boolean isUser;
    public boolean isStamp;
    public boolean isRead;
}
