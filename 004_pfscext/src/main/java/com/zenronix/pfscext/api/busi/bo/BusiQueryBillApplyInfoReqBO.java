/*
 * Carries the filter and paging parameters for a paged query of invoice-apply records. It extends
 * PfscExtReqPageBaseBO for the paging part and adds optional criteria: operating unit, purchaser,
 * bill status, invoice type, invoice-number range, invoice and apply date ranges, project, source
 * and user name. Each criterion is a nullable wrapper or String with a plain getter and setter.
 * Nothing in the class validates values, checks that a start comes before its end, or ties fields
 * together, so any such rule has to be applied by whoever builds or reads the object.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;

public class BusiQueryBillApplyInfoReqBO extends PfscExtReqPageBaseBO {

	/**
	 * Fixed serial version for Java serialization; changing it makes instances serialized with the
	 * old value fail to deserialize into this class.
	 */
	private static final long serialVersionUID = -1880574676051383835L;

	/**
	 * @Fields isOperUnit 是否运营公司 当前货物所属组织是运营单位时：若为服务商，不展示全部（为空），展示运营单位部分。若为供应商，则只展示全部（为空）
	 */
	private String isOperUnit;

	/**
	 * 运营单位
	 */
	private Long operUnitNo;

	/**
	 * 采购方
	 */
	private Long purchaseNo;

	/**
	 * 发票状态 0待开票，1已保存 2已提交 3审批驳回 4 作废 5部分提交 6 已提交发票 7 待确认（信息服务发票待开票）
	 */
	private String billStatus;

	/**
	 * 发票申请单号
	 */
	private String applyNo;

	/**
	 * 发票类型 0 电子专票1 电子普票 2纸质票 3高速通行费6全电电子专用发票 7全电电子普通发票
	 */
	private String invoiceType;

	/**
	 * 发票起始号码
	 */
	private String invoiceNoStart;

	/**
	 * 发票结束号码
	 */
	private String invoiceNoEnd;

	/**
	 * 开始时间
	 */
	private Date invoiceDateStart;

	/**
	 * 发票结束时间
	 */
	private Date invoiceDateEnd;

	/**
	 * 发票申请单名称
	 */
	private String invoceNameLike;
	
	/**
	 * 发票申请单名称
	 */
	private String invoceName;

	/**
	 * 申请开始时间
	 */
	private Date applyDateStart;

	/**
	 * 申请结束时间
	 */
	private Date applyDateEnd;

	/**
	 * 采购项目ID
	 */
	private Long purchaseProjectId;
	
	/**
	 * 发票来源 2 电子社保卡  其他 自采平台
	 */
	private String source;

	/**
	 * @Fields userNameLike 名称查询
	 */
	private String userNameLike;

	public String getApplyNo() {
		return applyNo;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	public String getInvoiceNoStart() {
		return invoiceNoStart;
	}

	public void setInvoiceNoStart(String invoiceNoStart) {
		this.invoiceNoStart = invoiceNoStart;
	}

	public String getInvoiceNoEnd() {
		return invoiceNoEnd;
	}

	/**
	 * The accessor names follow the field spelling invoceName, and that spelling gives the
	 * JavaBeans property name. Renaming the field without these methods, or the reverse, changes
	 * the property name that bean-based copying and mapping tools see.
	 */
	public String getInvoceName() {
		return invoceName;
	}

	public void setInvoceName(String invoceName) {
		this.invoceName = invoceName;
	}

	public void setInvoiceNoEnd(String invoiceNoEnd) {
		this.invoiceNoEnd = invoiceNoEnd;
	}

	public Date getInvoiceDateStart() {
		return invoiceDateStart;
	}

	public void setInvoiceDateStart(Date invoiceDateStart) {
		this.invoiceDateStart = invoiceDateStart;
	}

	public Date getInvoiceDateEnd() {
		return invoiceDateEnd;
	}

	public void setInvoiceDateEnd(Date invoiceDateEnd) {
		this.invoiceDateEnd = invoiceDateEnd;
	}

	/**
	 * invoceNameLike is a separate field from invoceName, so both can be set on one request and
	 * each is carried independently.
	 */
	public String getInvoceNameLike() {
		return invoceNameLike;
	}

	public void setInvoceNameLike(String invoceNameLike) {
		this.invoceNameLike = invoceNameLike;
	}

	public String getIsOperUnit() {
		return isOperUnit;
	}

	public void setIsOperUnit(String isOperUnit) {
		this.isOperUnit = isOperUnit;
	}

	public Long getOperUnitNo() {
		return operUnitNo;
	}

	public void setOperUnitNo(Long operUnitNo) {
		this.operUnitNo = operUnitNo;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public Long getPurchaseNo() {
		return purchaseNo;
	}

	public void setPurchaseNo(Long purchaseNo) {
		this.purchaseNo = purchaseNo;
	}

	public String getBillStatus() {
		return billStatus;
	}

	public void setBillStatus(String billStatus) {
		this.billStatus = billStatus;
	}

	public Date getApplyDateStart() {
		return applyDateStart;
	}

	public void setApplyDateStart(Date applyDateStart) {
		this.applyDateStart = applyDateStart;
	}

	public Date getApplyDateEnd() {
		return applyDateEnd;
	}

	public void setApplyDateEnd(Date applyDateEnd) {
		this.applyDateEnd = applyDateEnd;
	}

	public Long getPurchaseProjectId() {
		return purchaseProjectId;
	}

	public void setPurchaseProjectId(Long purchaseProjectId) {
		this.purchaseProjectId = purchaseProjectId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getUserNameLike() {
		return userNameLike;
	}

	public void setUserNameLike(String userNameLike) {
		this.userNameLike = userNameLike;
	}

	/**
	 * Builds the text by plain concatenation of this class's own fields in a fixed order. Null
	 * fields print as "null" and Dates use Date.toString. Because super.toString() is not called,
	 * the paging fields of the base class do not appear.
	 */
	@Override
	public String toString() {
		return "BusiQueryBillApplyInfoReqBO [isOperUnit=" + isOperUnit + ", operUnitNo=" + operUnitNo + ", purchaseNo="
				+ purchaseNo + ", billStatus=" + billStatus + ", applyNo=" + applyNo + ", invoiceType=" + invoiceType
				+ ", invoiceNoStart=" + invoiceNoStart + ", invoiceNoEnd=" + invoiceNoEnd + ", invoiceDateStart="
				+ invoiceDateStart + ", invoiceDateEnd=" + invoiceDateEnd + ", invoceNameLike=" + invoceNameLike
				+ ", invoceName=" + invoceName + ", applyDateStart=" + applyDateStart + ", applyDateEnd="
				+ applyDateEnd + ", purchaseProjectId=" + purchaseProjectId + ", userNameLike=" + userNameLike + "]";
	}
}
