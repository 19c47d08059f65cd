/*
 * Serializable record tying a character id and voice id to one string, which create fills with a
 * voice URL and createDownloaded with an ogg file name; the downloaded flag is set by whichever
 * factory built it.
 */
package jp.co.norlerio.riaju.domain.model.vo;

import java.io.Serializable;

public class CharaVoiceUrl implements Serializable {

	private static final long serialVersionUID = 1L;

	private CharaVoiceUrl(int characterId, int voiceId, String url, boolean downloaded) {
		this.characterId = characterId;
		this.voiceId = voiceId;
		this.url = url;
		this.downloaded = downloaded;
	}

	public static CharaVoiceUrl create(int characterId, int voiceId, String voiceUrl) {
		return new CharaVoiceUrl(characterId, voiceId, voiceUrl, false);
	}

	/**
	 * Here the url field holds a file name rather than a URL.
	 */
	public static CharaVoiceUrl createDownloaded(int characterId, int voiceId, String oggFileName) {
		return new CharaVoiceUrl(characterId, voiceId, oggFileName, true);
	}

	public int characterId;
	public int voiceId;
	public String url;
	/**
	 * Serialized with the object, so a deserialized copy keeps the value its factory set.
	 */
	public boolean downloaded = false;
}
