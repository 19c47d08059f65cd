/*
 * Response holding result, code and one ad under data.ad_data with image and link URLs, name,
 * title and body; ProGuard keeps every member name.
 */
package jp.co.norlerio.riaju.domain.model.vo;

import proguard.annotation.KeepClassMemberNames;

@KeepClassMemberNames
public class RiajuAd {

	/**
	 * その他の各値
	 */
	@KeepClassMemberNames
	public static class Data {

		@KeepClassMemberNames
		public static class AdData {
			public String image_url;
			public String link_url;
			public String name;
			public String title;
			public String body;
		}

		public AdData ad_data;
	}

	public String result;
	public int code;
	public Data data;
}
