/*
 * Response like RiajuAd, but data.ad_data is a list whose entries carry only an image URL and a
 * link URL; ProGuard keeps member names.
 */
package jp.co.norlerio.riaju.domain.model.vo;

import java.util.List;

import proguard.annotation.KeepClassMemberNames;

@KeepClassMemberNames
public class RiajuTab4Ad {

	/**
	 * その他の各値
	 */
	@KeepClassMemberNames
	public static class OtherData {

		@KeepClassMemberNames
		public static class ArrayAdData {
			public String image_url;
			public String link_url;
		}

		public List<ArrayAdData> ad_data;

	}

	public int code;
	public String result;
	public OtherData data;
}
