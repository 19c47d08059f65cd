/*
 * Event carrying one success flag, set at construction, for subscribers to read.
 */
package jp.co.norlerio.riaju.common.event;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class CompleteWatchingShareAd {
    public boolean isSuccess;

    public CompleteWatchingShareAd(boolean isSuccess){
        this.isSuccess = isSuccess;
    }
}
