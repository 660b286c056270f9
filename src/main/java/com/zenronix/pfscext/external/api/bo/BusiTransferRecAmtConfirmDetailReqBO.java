/*
 * Holds one line of the items list in BusiTransferRecAmtConfirmReqBO: ten string fields and three
 * BigDecimal amounts, each behind a getter and setter that store or return the value unchanged.
 * Nothing here relates the three amounts to each other or checks them, so any balance rule between
 * them rests with the code that fills the object.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class BusiTransferRecAmtConfirmDetailReqBO implements Serializable {

	private static final long serialVersionUID = 1935184663034876667L;
	
	/**“业务类型”*/
	private String ywlx;
	
	/**“合同编号”*/
	private String htbh;
	
	/**“凭证分类”*/
	private String cppzfl;
	
	/**“付款方”*/
	private String fkf;
	
	/**“收款方”*/
	private String skf;
	
	/**“业务审批”*/
	private String ywsx;
	
	/**“收款方式”*/
	private String skfs;
	
	/**“收款银行账号”*/
	private String skyhzh;
	
	/**“现金流量分类”*/
	private String xjllfl;
	
	/**“收款金额”*/
	private BigDecimal skje;
	
	/**“收款前余收款金额”*/
	private BigDecimal skqyskje;
	
	/**“本次预收金额”*/
	private BigDecimal bcysje;
	
	/**“备注”*/
	private String bz;

	public String getYwlx() {
		return ywlx;
	}

	public void setYwlx(String ywlx) {
		this.ywlx = ywlx;
	}

	public String getHtbh() {
		return htbh;
	}

	public void setHtbh(String htbh) {
		this.htbh = htbh;
	}

	public String getCppzfl() {
		return cppzfl;
	}

	public void setCppzfl(String cppzfl) {
		this.cppzfl = cppzfl;
	}

	public String getFkf() {
		return fkf;
	}

	public void setFkf(String fkf) {
		this.fkf = fkf;
	}

	public String getSkf() {
		return skf;
	}

	public void setSkf(String skf) {
		this.skf = skf;
	}

	public String getYwsx() {
		return ywsx;
	}

	public void setYwsx(String ywsx) {
		this.ywsx = ywsx;
	}

	public String getSkfs() {
		return skfs;
	}

	public void setSkfs(String skfs) {
		this.skfs = skfs;
	}

	/**
	 * The account number is a String, so leading zeros and separators survive exactly as given.
	 */
	public String getSkyhzh() {
		return skyhzh;
	}

	public void setSkyhzh(String skyhzh) {
		this.skyhzh = skyhzh;
	}

	public String getXjllfl() {
		return xjllfl;
	}

	public void setXjllfl(String xjllfl) {
		this.xjllfl = xjllfl;
	}

	/**
	 * Amounts are BigDecimal and kept exact; BigDecimal.equals also compares scale, so 10.0 and
	 * 10.00 differ under equals while compareTo treats them as equal.
	 */
	public BigDecimal getSkje() {
		return skje;
	}

	public void setSkje(BigDecimal skje) {
		this.skje = skje;
	}

	public BigDecimal getSkqyskje() {
		return skqyskje;
	}

	public void setSkqyskje(BigDecimal skqyskje) {
		this.skqyskje = skqyskje;
	}

	public BigDecimal getBcysje() {
		return bcysje;
	}

	public void setBcysje(BigDecimal bcysje) {
		this.bcysje = bcysje;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	@Override
	public String toString() {
		// Prints all thirteen fields in declaration order, with nulls as the text null.
		return "BusiTransferRecAmtConfirmDetailReqBO [ywlx=" + ywlx + ", htbh=" + htbh + ", cppzfl=" + cppzfl
				+ ", fkf=" + fkf + ", skf=" + skf + ", ywsx=" + ywsx + ", skfs=" + skfs + ", skyhzh=" + skyhzh
				+ ", xjllfl=" + xjllfl + ", skje=" + skje + ", skqyskje=" + skqyskje + ", bcysje=" + bcysje + ", bz="
				+ bz + "]";
	}

}
