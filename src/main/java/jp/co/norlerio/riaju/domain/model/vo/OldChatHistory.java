package jp.co.norlerio.riaju.domain.model.vo;

import proguard.annotation.KeepClassMemberNames;

/**
 * Field names are kept through ProGuard, so their mixed styles must stay exactly as written.
 */
@KeepClassMemberNames
public class OldChatHistory {

	/**
	 * Held as a String here, unlike the long date in seconds in ChatHistory.
	 */
	public String date;
	public String word;
	public boolean isUser;
	public boolean isStamp;
	public int stamp_key;


}
