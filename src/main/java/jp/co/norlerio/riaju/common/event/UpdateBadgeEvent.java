package jp.co.norlerio.riaju.common.event;

import proguard.annotation.KeepClassMembers;

/**
 * Badge更新を行うイベント
 */
@KeepClassMembers
public class UpdateBadgeEvent {}
