/*
 * Serializable request holder with nine String fields and one BigDecimal, set and read through
 * plain accessors. There is no validation or cross-field rule, so every field may be null and
 * setters can be called in any order. It extends only Object and overrides neither equals nor
 * hashCode, so two instances holding the same values still compare unequal.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 内部转账 请求参数
 * 
 */
public class BusiSubAcctTransReqBO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String zhuzhanghao;
	private String zhuzhmc;
	private String tiaozlb;

	private String zhuanczh;
	private String zhuanczhmc;
	private String zhuanrzh;
	private String zhuanrzhmc;
	/**
	 * BigDecimal keeps the value exact in decimal, unlike double. Its scale is kept as given, so
	 * 10.0 and 10.00 print differently in toString.
	 */
	private BigDecimal jiaoyije;
	private String zhaiyao;

	private String consumerSeqNo;

	public String getConsumerSeqNo() {
		return consumerSeqNo;
	}

	public void setConsumerSeqNo(String consumerSeqNo) {
		this.consumerSeqNo = consumerSeqNo;
	}

	public String getZhuzhanghao() {
		return zhuzhanghao;
	}

	public void setZhuzhanghao(String zhuzhanghao) {
		this.zhuzhanghao = zhuzhanghao;
	}

	public String getZhuzhmc() {
		return zhuzhmc;
	}

	public void setZhuzhmc(String zhuzhmc) {
		this.zhuzhmc = zhuzhmc;
	}

	public String getTiaozlb() {
		return tiaozlb;
	}

	public void setTiaozlb(String tiaozlb) {
		this.tiaozlb = tiaozlb;
	}

	public String getZhuanczh() {
		return zhuanczh;
	}

	public void setZhuanczh(String zhuanczh) {
		this.zhuanczh = zhuanczh;
	}

	public String getZhuanczhmc() {
		return zhuanczhmc;
	}

	public void setZhuanczhmc(String zhuanczhmc) {
		this.zhuanczhmc = zhuanczhmc;
	}

	public String getZhuanrzh() {
		return zhuanrzh;
	}

	public void setZhuanrzh(String zhuanrzh) {
		this.zhuanrzh = zhuanrzh;
	}

	public String getZhuanrzhmc() {
		return zhuanrzhmc;
	}

	public void setZhuanrzhmc(String zhuanrzhmc) {
		this.zhuanrzhmc = zhuanrzhmc;
	}

	public BigDecimal getJiaoyije() {
		return jiaoyije;
	}

	public void setJiaoyije(BigDecimal jiaoyije) {
		this.jiaoyije = jiaoyije;
	}

	public String getZhaiyao() {
		return zhaiyao;
	}

	public void setZhaiyao(String zhaiyao) {
		this.zhaiyao = zhaiyao;
	}

	@Override
	public String toString() {
		// Prints all ten fields, with null shown as the word null. Unlike the response types, it
		// appends no parent text, because the class extends only Object.
		return "BusiSubAcctTransReqBO [zhuzhanghao=" + zhuzhanghao + ", zhuzhmc=" + zhuzhmc + ", tiaozlb=" + tiaozlb
				+ ", zhuanczh=" + zhuanczh + ", zhuanczhmc=" + zhuanczhmc + ", zhuanrzh=" + zhuanrzh + ", zhuanrzhmc="
				+ zhuanrzhmc + ", jiaoyije=" + jiaoyije + ", zhaiyao=" + zhaiyao + ", consumerSeqNo=" + consumerSeqNo
				+ "]";
	}

}
