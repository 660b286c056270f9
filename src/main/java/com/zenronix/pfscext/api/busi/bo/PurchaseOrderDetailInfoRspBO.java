/*
 * Serializable bean with no base class returning a purchase order's code and name with an
 * inspectionId and a recvDate; it has no logic beyond accessors and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class PurchaseOrderDetailInfoRspBO implements Serializable {
	private static final long serialVersionUID = -7207177211675773051L;
	
	/**单据编号**/
	private String purchaseOrderCode;
	/**单据名称**/
	private String purchaseOrderName;
	/** 验收单ID **/
	private Long inspectionId;
	/**创建时间**/
	private Date recvDate;

	public String getPurchaseOrderCode() {
		return purchaseOrderCode;
	}
	public void setPurchaseOrderCode(String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}
	public String getPurchaseOrderName() {
		return purchaseOrderName;
	}
	public void setPurchaseOrderName(String purchaseOrderName) {
		this.purchaseOrderName = purchaseOrderName;
	}
	public Long getInspectionId() {
		return inspectionId;
	}
	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}
	/**
	 * Returns the stored Date object, not a copy, so mutating it changes this bean.
	 */
	public Date getRecvDate() {
		return recvDate;
	}
	public void setRecvDate(Date recvDate) {
		this.recvDate = recvDate;
	}
	/**
	 * recvDate prints through Date.toString, which uses the JVM's default time zone.
	 */
	@Override
	public String toString() {
		return "PurchaseOrderDetailInfoRspBO [purchaseOrderCode=" + purchaseOrderCode + ", purchaseOrderName="
				+ purchaseOrderName + ", inspectionId=" + inspectionId + ", recvDate=" + recvDate + "]";
	}
	
	
}
