/*
 * Holds the header of a purchase order that is pushed together with its item lines. It covers
 * order and parent ids, dates, supplier, purchasing unit and purchaser, operating unit, amount,
 * codes, and the ordering user's stock organisation and department. Every field is a plain private
 * value behind a getter and setter, with no validation, defaulting or derived state, so any of
 * them may be null. It implements Serializable itself instead of extending the request base class.
 * BusiPushPayPurchaseOrderInfoReqBO carries one instance as its orderInfo, next to the item list.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 采购开单主单入参BO
 * 
 *
 */
public class BusiPushPayPurchaseOrderInfoOrderReqBO implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible edits; changing it makes
	 * data serialized under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4163946917983487185L;

	/**
	 * 父订单编号
	 */
	private Long parentOrderId;
	/**
	 * 订单编号
	 */
	private Long orderId;
	/**
	 * 订单日期
	 */
	private Date orderDate;
	/**
	 * 供应商编号
	 */
	private Long supplierNo;
	/**
	 * 供应商名称
	 */
	private String supplierName;
	/**
	 * 订单总金额（包括运费）
	 */
	private BigDecimal orderAmt;
	/**
	 * 采购单位编号
	 */
	private Long purchaseNo;
	/**
	 * 采购单位名称
	 */
	private String purchaseName;
	/**
	 * 采购人员编号
	 */
	private Long purchaserId;
	/**
	 * 采购人员名称
	 */
	private String purchaserName;
	/**
	 * 订单类型
	 */
	private Integer orderType;
	/**
	 * 运营单位编号
	 */
	private Long operUnitNo;
	/**
	 * 运营单位名称
	 */
	private String operUnitName;
	/**
	 * 立项编号
	 */
	private Long purchaseProjectId;
	/**
	 * 订单来源#source
	 */
	private String source;
	/**
	 * 收货时间
	 */
	private Date recvDate;
	/**
	 * 验收单编号
	 */
	private Long inspectionId;
	/**
	 * 外部系统编号
	 */
	private String extOrderId;
	/**
	 * 采购单编码
	 */
	private String purchaseOrderCode;
	/**
	 * 采购单名称
	 */
	private String purchaseOrderName;
	/**
	 * 框架协议编码
	 */
	private String plaAgreementCode;
	/**
	 * 专业化功能科室
	 */
	private Long professionalDepartId;
	/**
	 * 维修技术科室
	 */
	private Long serviceDepartId;

	/**
	 * 订单状态
	 */
	private String orderStatus2;

	/**订单来源*/
	private String orderSource;

	/**
	 * Like the two fields after it, this has no note; each is stored and returned exactly as set,
	 * no format is checked, and all three are printed by toString.
	 */
	private String payType;
	private String erpOrder;
	private String erpOrderNo;
	/**
	 * 下单人所在库存组织
	 */
	private String stockOrgId;
	/**
	 * 下单人所在库存组织名称
	 */
	private String stockOrgName;
	/**
	 * 下单人所在部门
	 */
	private String useDepartmentId;
	/**
	 * 下单人所在部门名称
	 */
	private String useDepartmentName;
	/**
	 * 采购联系人
	 */
	private String contactName;

	/**
	 * orderSource is separate from the source field: the two are set independently and neither
	 * setter fills in the other.
	 */
	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getErpOrder() {
		return erpOrder;
	}

	public void setErpOrder(String erpOrder) {
		this.erpOrder = erpOrder;
	}

	public String getErpOrderNo() {
		return erpOrderNo;
	}

	public void setErpOrderNo(String erpOrderNo) {
		this.erpOrderNo = erpOrderNo;
	}

	public String getStockOrgId() {
		return stockOrgId;
	}

	public void setStockOrgId(String stockOrgId) {
		this.stockOrgId = stockOrgId;
	}

	public String getStockOrgName() {
		return stockOrgName;
	}

	public void setStockOrgName(String stockOrgName) {
		this.stockOrgName = stockOrgName;
	}

	public String getUseDepartmentId() {
		return useDepartmentId;
	}

	public void setUseDepartmentId(String useDepartmentId) {
		this.useDepartmentId = useDepartmentId;
	}

	public String getUseDepartmentName() {
		return useDepartmentName;
	}

	public void setUseDepartmentName(String useDepartmentName) {
		this.useDepartmentName = useDepartmentName;
	}

	/**
	 * parentOrderId and orderId are independent Longs; nothing here requires the parent to be set
	 * or to differ from the order id.
	 */
	public Long getParentOrderId() {
		return parentOrderId;
	}

	public void setParentOrderId(Long parentOrderId) {
		this.parentOrderId = parentOrderId;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this
	 * object's order date.
	 */
	public Date getOrderDate() {
		return orderDate;
	}

	/**
	 * Keeps the caller's Date rather than a copy; later changes to that Date show up here too, and
	 * the same holds for recvDate.
	 */
	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	/**
	 * supplierNo is a Long here, while BusiOrderPayReqBO and BusiOrderRefundReqBO hold it as a
	 * String, so mapping between them needs a conversion, for example 1001L to "1001".
	 */
	public Long getSupplierNo() {
		return supplierNo;
	}

	public void setSupplierNo(Long supplierNo) {
		this.supplierNo = supplierNo;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * Compare amounts with compareTo rather than equals, because BigDecimal.equals also checks
	 * scale: 10.0 and 10.00 compare as 0 but are not equal.
	 */
	public BigDecimal getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(BigDecimal orderAmt) {
		this.orderAmt = orderAmt;
	}

	public Long getPurchaseNo() {
		return purchaseNo;
	}

	public void setPurchaseNo(Long purchaseNo) {
		this.purchaseNo = purchaseNo;
	}

	public String getPurchaseName() {
		return purchaseName;
	}

	public void setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
	}

	public Long getPurchaserId() {
		return purchaserId;
	}

	public void setPurchaserId(Long purchaserId) {
		this.purchaserId = purchaserId;
	}

	public String getPurchaserName() {
		return purchaserName;
	}

	public void setPurchaserName(String purchaserName) {
		this.purchaserName = purchaserName;
	}

	/**
	 * orderType is an Integer and may be null; unboxing it into an int throws
	 * NullPointerException.
	 */
	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public Long getOperUnitNo() {
		return operUnitNo;
	}

	public void setOperUnitNo(Long operUnitNo) {
		this.operUnitNo = operUnitNo;
	}

	public String getOperUnitName() {
		return operUnitName;
	}

	public void setOperUnitName(String operUnitName) {
		this.operUnitName = operUnitName;
	}

	public Long getPurchaseProjectId() {
		return purchaseProjectId;
	}

	/**
	 * Carries the same label as projectId in BusiOrderPayReqBO, and both are Long, so the value
	 * can be passed across without conversion.
	 */
	public void setPurchaseProjectId(Long purchaseProjectId) {
		this.purchaseProjectId = purchaseProjectId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Date getRecvDate() {
		return recvDate;
	}

	public void setRecvDate(Date recvDate) {
		this.recvDate = recvDate;
	}

	public Long getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}

	public String getExtOrderId() {
		return extOrderId;
	}

	public void setExtOrderId(String extOrderId) {
		this.extOrderId = extOrderId;
	}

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

	public String getPlaAgreementCode() {
		return plaAgreementCode;
	}

	public void setPlaAgreementCode(String plaAgreementCode) {
		this.plaAgreementCode = plaAgreementCode;
	}

	public Long getProfessionalDepartId() {
		return professionalDepartId;
	}

	public void setProfessionalDepartId(Long professionalDepartId) {
		this.professionalDepartId = professionalDepartId;
	}

	public Long getServiceDepartId() {
		return serviceDepartId;
	}

	public void setServiceDepartId(Long serviceDepartId) {
		this.serviceDepartId = serviceDepartId;
	}

	/**
	 * orderStatus2 is held as a String, unlike the Integer orderType, so checks against it must
	 * use equals on the text.
	 */
	public String getOrderStatus2() {
		return orderStatus2;
	}

	public void setOrderStatus2(String orderStatus2) {
		this.orderStatus2 = orderStatus2;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	/**
	 * Builds a one-line dump of all 33 fields. A field added to the class is left out until it is
	 * added here by hand. The class has no superclass state to include, and null fields print as
	 * null.
	 */
	@Override
	public String toString() {
		// Dates print through Date.toString in the JVM's default time zone. Amounts print through
		// BigDecimal.toString, which can use exponent notation such as 1E+3.
		return "BusiPushPayPurchaseOrderInfoOrderReqBO [parentOrderId=" + parentOrderId + ", orderId=" + orderId
				+ ", orderDate=" + orderDate + ", supplierNo=" + supplierNo + ", supplierName=" + supplierName
				+ ", orderAmt=" + orderAmt + ", purchaseNo=" + purchaseNo + ", purchaseName=" + purchaseName
				+ ", purchaserId=" + purchaserId + ", purchaserName=" + purchaserName + ", orderType=" + orderType
				+ ", operUnitNo=" + operUnitNo + ", operUnitName=" + operUnitName + ", purchaseProjectId="
				+ purchaseProjectId + ", source=" + source + ", recvDate=" + recvDate + ", inspectionId=" + inspectionId
				+ ", extOrderId=" + extOrderId + ", purchaseOrderCode=" + purchaseOrderCode + ", purchaseOrderName="
				+ purchaseOrderName + ", plaAgreementCode=" + plaAgreementCode + ", professionalDepartId="
				+ professionalDepartId + ", serviceDepartId=" + serviceDepartId + ", orderStatus2=" + orderStatus2
				+ ", orderSource=" + orderSource + ", payType=" + payType + ", erpOrder=" + erpOrder + ", erpOrderNo="
				+ erpOrderNo + ", stockOrgId=" + stockOrgId + ", stockOrgName=" + stockOrgName + ", useDepartmentId="
				+ useDepartmentId + ", useDepartmentName=" + useDepartmentName + ", contactName=" + contactName + "]";
	}

}
