/*
 * Minimal response made of a result string and an integer code.
 */
package jp.co.norlerio.riaju.domain.model.vo;

import proguard.annotation.KeepClassMemberNames;

@KeepClassMemberNames
public class SimpleResult {

	public String result;
	public int code;
}
