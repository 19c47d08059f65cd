/*
 * Event carrying one link URL string, stored exactly as given.
 */
package jp.co.norlerio.riaju.common.event;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class InterAdEvent {
    public String linkUrl;

    public InterAdEvent(String adLinkUrl){
        this.linkUrl = adLinkUrl;
    }

}
