/*
 * Serializable record for one payable line item: payable and item numbers, paid amount, apply
 * date, payment type, statuses, external apply number, delete flag, summary and extension fields,
 * read and written through plain accessors with no validation and no equals override, so two items
 * compare by identity.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PayableDetailItemPO implements Serializable {
    private static final long serialVersionUID = -3099727103781533735L;

    private String itemNo;
	private String payableNo;
	/**
	 * Held as BigDecimal so amounts keep exact decimal scale; it may be null until set.
	 */
	private BigDecimal paidAmt;
	private Date applyDate;
	private String agreePayType;
	private String payableStatus;
	private String extApplyPayNo;
	/**
	 * Public as well as reachable through getDelStatus and setDelStatus, so code can write it
	 * directly; being an Integer it may also be null, which is neither of the two codes.
	 */
	public Integer delStatus; //1表示已删除 2表示未删除


	private String vdef4; // 成本对象

	private String vdef11; //扩展字段11

	private String vdef12;//扩展字段12

	private String vdef9; //isv    月份  营改增
	
	private String summary; //摘要
	private String createPayableStatus ; //创建应付状态  1代表不是预提类
	
	public String getCreatePayableStatus() {
		return createPayableStatus;
	}

	public void setCreatePayableStatus(String createPayableStatus) {
		this.createPayableStatus = createPayableStatus;
	}

	public String getVdef4() {
		return vdef4;
	}

	public void setVdef4(String vdef4) {
		this.vdef4 = vdef4;
	}

	public String getVdef9() {
		return vdef9;
	}

	public void setVdef9(String vdef9) {
		this.vdef9 = vdef9;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * Static accessor exposing the serialization version constant; it is not a bean property of
	 * any instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getItemNo() {
		return itemNo;
	}

	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	public String getPayableNo() {
		return payableNo;
	}

	public void setPayableNo(String payableNo) {
		this.payableNo = payableNo;
	}

	public BigDecimal getPaidAmt() {
		return paidAmt;
	}

	public void setPaidAmt(BigDecimal paidAmt) {
		this.paidAmt = paidAmt;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public String getAgreePayType() {
		return agreePayType;
	}

	public void setAgreePayType(String agreePayType) {
		this.agreePayType = agreePayType;
	}

	public String getPayableStatus() {
		return payableStatus;
	}

	public void setPayableStatus(String payableStatus) {
		this.payableStatus = payableStatus;
	}

	public String getExtApplyPayNo() {
		return extApplyPayNo;
	}

	public void setExtApplyPayNo(String extApplyPayNo) {
		this.extApplyPayNo = extApplyPayNo;
	}

	public Integer getDelStatus() {
		return delStatus;
	}

	public void setDelStatus(Integer delStatus) {
		this.delStatus = delStatus;
	}

	/**
	 * The extension fields vdef4, vdef9, vdef11 and vdef12 carry free strings; this class imposes
	 * no format on them.
	 */
	public String getVdef11() {
		return vdef11;
	}

	public void setVdef11(String vdef11) {
		this.vdef11 = vdef11;
	}

	public String getVdef12() {
		return vdef12;
	}

	public void setVdef12(String vdef12) {
		this.vdef12 = vdef12;
	}
}
