/*
 * Field-less event; its type alone carries the signal to subscribers.
 */
package jp.co.norlerio.riaju.common.event;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class TalkAfterShareEvent {}
