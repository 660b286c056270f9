/*
 * Describes a group of prompt messages: title variants, payment business type fields, a change
 * type, and a nested list of further groups of the same class, so instances form a tree. The
 * object carries data only: setters store values as given and getters return them unchanged.
 * equals, hashCode and toString each walk the whole tree through the nested list, handling every
 * child group with the same method.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 提示信息组
 */
public class FscCreditControlTipsInfoBO implements Serializable {

	private static final long serialVersionUID = 6942231630798876242L;
	private String title; // 提示标题type
	private String titleText; // 标题纯文本
	private String titleWechat; // 企业微信标题
	private String payBusiType; // 付款业务类型
	private String payBusiTypeStr; // 付款业务类型名称
	private String paySubClass; // 付款二级分类
	private String paySubType; // 付款子类型
	private String tipsType;//提示信息对象 变更类型
	/**
	 * Child groups use this same class, so nesting depth is not limited. An instance reachable
	 * from its own list would make equals, hashCode and toString recurse until StackOverflowError,
	 * so the nesting must stay acyclic.
	 */
	private List<FscCreditControlTipsInfoBO> tipsInfos;//提示信息

	public String getTitle() {
		return this.title;
	}

	public String getTitleText() {
		return this.titleText;
	}

	public String getTitleWechat() {
		return this.titleWechat;
	}

	public String getPayBusiType() {
		return this.payBusiType;
	}

	public String getPayBusiTypeStr() {
		return this.payBusiTypeStr;
	}

	public String getPaySubClass() {
		return this.paySubClass;
	}

	public String getPaySubType() {
		return this.paySubType;
	}

	public String getTipsType() {
		return this.tipsType;
	}

	/**
	 * Returns the nested list itself. Adding to it changes this group's equality and hash.
	 */
	public List<FscCreditControlTipsInfoBO> getTipsInfos() {
		return this.tipsInfos;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public void setTitleWechat(String titleWechat) {
		this.titleWechat = titleWechat;
	}

	public void setPayBusiType(String payBusiType) {
		this.payBusiType = payBusiType;
	}

	public void setPayBusiTypeStr(String payBusiTypeStr) {
		this.payBusiTypeStr = payBusiTypeStr;
	}

	public void setPaySubClass(String paySubClass) {
		this.paySubClass = paySubClass;
	}

	public void setPaySubType(String paySubType) {
		this.paySubType = paySubType;
	}

	public void setTipsType(String tipsType) {
		this.tipsType = tipsType;
	}

	public void setTipsInfos(List<FscCreditControlTipsInfoBO> tipsInfos) {
		this.tipsInfos = tipsInfos;
	}

	/**
	 * The eight scalar fields are compared first, so a mismatch there returns before the possibly
	 * deep nested list is walked. The nested comparison uses List.equals, which is ordered and
	 * calls this method on each pair of children.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof FscCreditControlTipsInfoBO)) return false;
		FscCreditControlTipsInfoBO other = (FscCreditControlTipsInfoBO) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$title = this.getTitle();
		Object other$title = other.getTitle();
		if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
		Object this$titleText = this.getTitleText();
		Object other$titleText = other.getTitleText();
		if (this$titleText == null ? other$titleText != null : !this$titleText.equals(other$titleText)) return false;
		Object this$titleWechat = this.getTitleWechat();
		Object other$titleWechat = other.getTitleWechat();
		if (this$titleWechat == null ? other$titleWechat != null : !this$titleWechat.equals(other$titleWechat))
			return false;
		Object this$payBusiType = this.getPayBusiType();
		Object other$payBusiType = other.getPayBusiType();
		if (this$payBusiType == null ? other$payBusiType != null : !this$payBusiType.equals(other$payBusiType))
			return false;
		Object this$payBusiTypeStr = this.getPayBusiTypeStr();
		Object other$payBusiTypeStr = other.getPayBusiTypeStr();
		if (this$payBusiTypeStr == null ? other$payBusiTypeStr != null : !this$payBusiTypeStr.equals(other$payBusiTypeStr))
			return false;
		Object this$paySubClass = this.getPaySubClass();
		Object other$paySubClass = other.getPaySubClass();
		if (this$paySubClass == null ? other$paySubClass != null : !this$paySubClass.equals(other$paySubClass))
			return false;
		Object this$paySubType = this.getPaySubType();
		Object other$paySubType = other.getPaySubType();
		if (this$paySubType == null ? other$paySubType != null : !this$paySubType.equals(other$paySubType))
			return false;
		Object this$tipsType = this.getTipsType();
		Object other$tipsType = other.getTipsType();
		if (this$tipsType == null ? other$tipsType != null : !this$tipsType.equals(other$tipsType)) return false;
		Object this$tipsInfos = this.getTipsInfos();
		Object other$tipsInfos = other.getTipsInfos();
		if (this$tipsInfos == null ? other$tipsInfos != null : !this$tipsInfos.equals(other$tipsInfos)) return false;
		return true;
	}

	/**
	 * Keeps equals symmetric if a subclass overrides it; it applies again at every nested level.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof FscCreditControlTipsInfoBO;
	}

	/**
	 * The nested list's hash is built from every child's hashCode, so the whole tree is hashed on
	 * each call. If any child changes after the group is put in a hash set or map, the stored hash
	 * no longer matches and lookups miss it.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $title = this.getTitle();
		result = result * PRIME + ($title == null ? 43 : $title.hashCode());
		Object $titleText = this.getTitleText();
		result = result * PRIME + ($titleText == null ? 43 : $titleText.hashCode());
		Object $titleWechat = this.getTitleWechat();
		result = result * PRIME + ($titleWechat == null ? 43 : $titleWechat.hashCode());
		Object $payBusiType = this.getPayBusiType();
		result = result * PRIME + ($payBusiType == null ? 43 : $payBusiType.hashCode());
		Object $payBusiTypeStr = this.getPayBusiTypeStr();
		result = result * PRIME + ($payBusiTypeStr == null ? 43 : $payBusiTypeStr.hashCode());
		Object $paySubClass = this.getPaySubClass();
		result = result * PRIME + ($paySubClass == null ? 43 : $paySubClass.hashCode());
		Object $paySubType = this.getPaySubType();
		result = result * PRIME + ($paySubType == null ? 43 : $paySubType.hashCode());
		Object $tipsType = this.getTipsType();
		result = result * PRIME + ($tipsType == null ? 43 : $tipsType.hashCode());
		Object $tipsInfos = this.getTipsInfos();
		result = result * PRIME + ($tipsInfos == null ? 43 : $tipsInfos.hashCode());
		return result;
	}

	/**
	 * Each child's text is embedded inside tipsInfos through the list's own toString, so the whole
	 * tree comes out as one line.
	 */
	@Override
	public String toString() {
		return "FscCreditControlTipsInfoBO(title=" + this.getTitle() + ", titleText=" + this.getTitleText() + ", titleWechat=" + this.getTitleWechat() + ", payBusiType=" + this.getPayBusiType() + ", payBusiTypeStr=" + this.getPayBusiTypeStr() + ", paySubClass=" + this.getPaySubClass() + ", paySubType=" + this.getPaySubType() + ", tipsType=" + this.getTipsType() + ", tipsInfos=" + this.getTipsInfos() + ")";
	}

}
