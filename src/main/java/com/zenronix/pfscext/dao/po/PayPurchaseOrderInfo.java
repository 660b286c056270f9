/*
 * Holds purchase-order data used in payment handling as a mutable bean. Its fields cover order
 * identity and parties, amounts and dates, status codes, ERP and warehouse details, reconciliation
 * state, invoice details and a delivery address. orderCodes and orderBy serve as query input.
 * Class-level Lombok @Getter and @Setter generate a plain accessor for every field that lacks a
 * hand-written one, and the explicit methods below take precedence, which is why only getOrderBy
 * behaves differently. toString is hand-written and covers the fields from parentOrderId through
 * contactName.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok skips generating any getter or setter whose name already exists in the class, so the many
 * explicit accessors here coexist with these annotations. Removing an explicit accessor leaves a
 * generated plain one in its place. The exception is getOrderBy: removing it would lose its
 * null-to-empty and trimming behaviour.
 */
@Getter
@Setter
public class PayPurchaseOrderInfo {
	
	/**主订单*/
	private Long parentOrderId;

	//订单ID
    private Long orderId;
    //检验ID
    private Long inspectionId;
    //下单时间
    private Date orderDate;
    //供应商ID
    private Long supplierNo;
    //供应商名称
    private String supplierName;
    //订单金额
    private BigDecimal orderAmt;
    //购买人ID
    private Long purchaseNo;
    //购买人名称
    private String purchaseName;
    //采购接口人
    private Long purchaserId;
    //订单状态
    private String orderStatus;
    //通知单ID
    private String notificationNo;
    //采购接口人名称
    private String purchaserName;
    //订单类型
    private Integer orderType;
    //经办单位ID
    private Long operUnitNo;
    //经办单位名称
    private String operUnitName;
    //采购单位ID
    private Long purchaseProjectId;
    //来源
    private String source;
    //订单排序
    private String orderBy;
    //签收时间
    private Date recvDate;
    //场外订单id
    private String extOrderId;
    //采购订单编码
    private String purchaseOrderCode;
    //采购订单名称
    private String purchaseOrderName;
    //协议编码
    private String plaAgreementCode;
    
    /**
     * Plain text with no length or content check in this class, printed as-is by toString.
     */
    private String remark;
    
    //对账状态
    private String reconcilitionStatus;
    
    /**
     * Boxed Long, so an unset value reads as null rather than 0. The two department ids are
     * independent, and nothing here requires one to be set when the other is.
     */
    private Long professionalDepartId;
    
    private Long serviceDepartId;
    
    //采购销售类型
    private String purchaseSaleType;
    
    /**
     * Kept separate from orderStatus. No code here keeps the two in step, so each must be set on
     * its own.
     */
    private String orderStatus2;
    
    //订单来源
    private String orderSource;
    
    /**所属分公司编号*/
    private Long branchCompany;
    
    /**支付方式 */
    private String payType;
    
    /**ERP订单*/
    private String erpOrder;

    /**ERP编码*/
    private String erpOrderNo;
    
    /**仓库机构id*/
    private String stockOrgId;

    /**仓库机构名称*/
    private String stockOrgName;
    
    /**使用部门ID*/
    private String useDepartmentId;

    /**使用部门*/
    private String useDepartmentName;
    
    //对账单编码
    private String reconciliationCode;
    
    /**
     * The last field printed by toString. Fields declared after it, including the invoice and
     * address details, are reachable only through their accessors.
     */
    private String contactName;

    /** 外部采购订单号（ERP订单主键） */
    private String extPurOrderNo;
    /** 活动ID */
    private Long activityId;
    /** 业务模式 */
    private String busiModel;
    /** 非协议订单类别 */
    private String noAgreeOrderCategory;
    /** 付款模式 */
    private String payModel;
    /** 支付状态 */
    private String payStatus;
    /** 对账状态 */
    private String reconciliationStatus;
    /** 对账失败次数 */
    private Integer reconciliationFailCount;
    /** 对账时间 */
    private Date reconcilitionDate;
    /** 挂起时间 */
    private Date hangDate;
    /** 电商可开票金额 */
    private BigDecimal extAvailableAmt;
    /** 京东机构ID */
    private Long jdOrgId;
    /** 是否ERP订单 */
    private String isErp;
    /** 账期天数 */
    private Integer accountingDays;
    /** 订单数 */
    private Integer orderCount;
    /** 采购单位ID */
    private Long purchaseId;
    /** 采购员机构ID */
    private Long purchaserOrgId;
    /** 采购员机构名称 */
    private String purchaserOrgName;
    /** 采购订单编号列表（查询条件） */
    private List<String> orderCodes;
    /** 名称 */
    private String name;
    /** 发票ID */
    private Long invoiceId;
    /** 发票类型 */
    private String invoiceType;
    /** 发票抬头 */
    private String invoceName;
    /** 纳税人识别号 */
    private String taxNo;
    /** 开户银行 */
    private String bankName;
    /** 银行账号 */
    private String bankAcctNo;
    /** 注册地址 */
    private String addr;
    /** 注册电话 */
    private String tel;
    /** 收货人 */
    private String recvName;
    /** 手机 */
    private String mobile;
    /** 电话 */
    private String phone;
    /** 邮编 */
    private String postCode;
    /** 省ID */
    private Long provId;
    /** 省 */
    private String province;
    /** 市ID */
    private Long cityId;
    /** 市 */
    private String city;
    /** 区县ID */
    private Long countyId;
    /** 区县 */
    private String county;
    /** 乡镇ID */
    private Long townId;
    /** 乡镇 */
    private String town;
    /** 详细地址 */
    private String addrDesc;
    
    
    /**
     * Hand-written accessors like this one behave as Lombok's would. Because they exist, Lombok
     * generates nothing for these fields.
     */
    public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	public String getReconciliationCode() {
		return reconciliationCode;
	}

	public void setReconciliationCode(String reconciliationCode) {
		this.reconciliationCode = reconciliationCode;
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

	/**
	 * Department and stock-organisation ids are Strings here, unlike the Long ids
	 * professionalDepartId and serviceDepartId, so they are compared and stored as text.
	 */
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
	 * payType and payMentType, declared further down, are two distinct fields with their own
	 * accessors. Setting one leaves the other unchanged.
	 */
	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public Long getParentOrderId() {
		return parentOrderId;
	}

	public void setParentOrderId(Long parentOrderId) {
		this.parentOrderId = parentOrderId;
	}

	/**
	 * orderId and parentOrderId are stored independently. Nothing here derives one from the other
	 * or checks that they differ.
	 */
	public Long getOrderId() {
		return orderId;
	}
	
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Long getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	/**
	 * The supplier is identified by the Long supplierNo, while its display name is held separately
	 * in supplierName. Nothing keeps the two consistent.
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

	public BigDecimal getOrderAmt() {
		return orderAmt;
	}

	/**
	 * Stored as given, with no scale or sign check. orderAmt is independent of extAvailableAmt and
	 * every other amount field.
	 */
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

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public String getPurchaserName() {
		return purchaserName;
	}

	public void setPurchaserName(String purchaserName) {
		this.purchaserName = purchaserName;
	}

	/**
	 * Boxed Integer, so == between two Integer values compares references outside the small cached
	 * range. Use equals, or unbox after a null check.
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

	public void setPurchaseProjectId(Long purchaseProjectId) {
		this.purchaseProjectId = purchaseProjectId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Never returns null. A null field becomes "" and other text is trimmed, so " orderDate desc "
	 * reads back as "orderDate desc" and "  " as "". This is the only accessor whose result can
	 * differ from its field.
	 */
	public String getOrderBy() {
        return (null == orderBy) ? "" : orderBy.trim();
    }

    /**
     * Stores the raw value. Trimming happens only on read, so the field and toString keep null or
     * any surrounding spaces.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

	public Date getRecvDate() {
		return recvDate;
	}

	public void setRecvDate(Date recvDate) {
		this.recvDate = recvDate;
	}

	/**
	 * A String id, unlike the Long orderId, so values are kept exactly as given, including any
	 * leading zeros.
	 */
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Reads reconcilitionStatus, which is a separate field from reconciliationStatus declared
	 * above with its generated accessors. The two hold values independently, so set and get must
	 * use the same spelling.
	 */
	public String getReconcilitionStatus() {
		return reconcilitionStatus;
	}

	public void setReconcilitionStatus(String reconcilitionStatus) {
		this.reconcilitionStatus = reconcilitionStatus;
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

	public String getPurchaseSaleType() {
		return purchaseSaleType;
	}

	public void setPurchaseSaleType(String purchaseSaleType) {
		this.purchaseSaleType = purchaseSaleType;
	}

	public String getOrderStatus2() {
		return orderStatus2;
	}

	public void setOrderStatus2(String orderStatus2) {
		this.orderStatus2 = orderStatus2;
	}

	public Long getBranchCompany() {
		return branchCompany;
	}

	public void setBranchCompany(Long branchCompany) {
		this.branchCompany = branchCompany;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	/**
	 * Builds one bracketed line with a StringBuilder, and null fields append as "null". Date
	 * values use Date.toString in the JVM default time zone. orderBy comes straight from the
	 * field, so it is untrimmed here.
	 */
	@Override
	public String toString() {
		StringBuilder sbf = new StringBuilder();
		sbf.append("PayPurchaseOrderInfo [").append("parentOrderId=").append(parentOrderId).append(", ").append("orderId=").append(orderId)
				.append(", ").append("inspectionId=").append(inspectionId).append(", ").append("orderDate=")
				.append(orderDate).append(", ").append("supplierNo=").append(supplierNo).append(", ")
				.append("supplierName=").append(supplierName).append(", ").append("orderAmt=").append(orderAmt)
				.append(", ").append("purchaseNo=").append(purchaseNo).append(", ").append("purchaseName=")
				.append(purchaseName).append(", ").append("purchaserId=").append(purchaserId).append(", ")
				.append("orderStatus=").append(orderStatus).append(", ").append("notificationNo=").append(notificationNo)
				.append(", ").append("purchaserName=").append(purchaserName).append(", ").append("orderType=")
				.append(orderType).append(", ").append("operUnitNo=").append(operUnitNo).append(", ")
				.append("operUnitName=").append(operUnitName).append(", ").append("purchaseProjectId=")
				.append(purchaseProjectId).append(", ").append("source=").append(source).append(", ")
				.append("orderBy=").append(orderBy).append(", ").append("recvDate=").append(recvDate).append(", ")
				.append("extOrderId=").append(extOrderId).append(", ").append("purchaseOrderCode=").append(purchaseOrderCode).append(", ")
				.append("purchaseOrderName=").append(purchaseOrderName).append(", ").append("plaAgreementCode=").append(plaAgreementCode).append(", ")
				.append("remark=").append(remark).append(", ").append("reconcilitionStatus=").append(reconcilitionStatus).append(", ")
				.append("professionalDepartId=").append(professionalDepartId).append(", ").append("serviceDepartId=").append(serviceDepartId).append(", ")
				.append("purchaseSaleType=").append(purchaseSaleType).append(", ").append("orderStatus2=").append(orderStatus2).append(", ")
				.append("orderSource=").append(orderSource).append(", ").append("branchCompany=").append(branchCompany).append(", ")
				.append("payType=").append(payType).append(", ").append("erpOrder=").append(erpOrder).append(", ")
				.append("erpOrderNo=").append(erpOrderNo).append(", ").append("stockOrgId=").append(stockOrgId).append(", ")
				.append("stockOrgName=").append(stockOrgName).append(", ").append("useDepartmentId=").append(useDepartmentId).append(", ")
				.append("useDepartmentName=").append(useDepartmentName).append(", ").append("reconciliationCode=").append(reconciliationCode).append(", ")
				.append("contactName=").append(contactName).append("]");
		return sbf.toString();
	}
    

    /** 协议ID */
    private String agreementId;
    /** 结算入合同ID */
    private String settleInContractId;
    /** 付款方式 */
    private String payMentType;
    /** 订单类别 */
    private String orderCategory;

    /**
     * These four fields are declared after toString and are not part of its output. Their compact
     * accessors replace the Lombok ones and behave the same way, storing and returning each value
     * unchanged.
     */
    public String getAgreementId() { return agreementId; }
    public void setAgreementId(String agreementId) { this.agreementId = agreementId; }
    public String getSettleInContractId() { return settleInContractId; }
    public void setSettleInContractId(String settleInContractId) { this.settleInContractId = settleInContractId; }
    /**
     * Note the capital M: getPayMentType and setPayMentType belong to payMentType, not to payType.
     */
    public String getPayMentType() { return payMentType; }
    public void setPayMentType(String payMentType) { this.payMentType = payMentType; }
    public String getOrderCategory() { return orderCategory; }
    public void setOrderCategory(String orderCategory) { this.orderCategory = orderCategory; }
}
