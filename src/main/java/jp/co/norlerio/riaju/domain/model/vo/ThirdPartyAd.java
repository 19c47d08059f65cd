/*
 * One ad record whose fields, width and height included, are all held as strings.
 */
package jp.co.norlerio.riaju.domain.model.vo;

import proguard.annotation.KeepClassMemberNames;

@KeepClassMemberNames
public class ThirdPartyAd {

	public String type;
	public String image_src;
	public String width;
	public String height;
	public String imp_url;
	public String landing_url;
	public String status;
	public String text;
	public String sub_text;
}
