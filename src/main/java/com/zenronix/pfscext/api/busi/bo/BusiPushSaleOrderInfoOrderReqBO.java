/*
 * Carries the header of one sale order being pushed: order and parent order ids, dates, supplier
 * and purchaser identities, organisation units, contract references, payment and ERP references,
 * and invoice and bank details. It is held as the orderInfo of BusiPushSaleOrderInfoReqBO, next to
 * that request's item list. The class implements Serializable directly rather than extending the
 * shared request base type. Beyond storing and returning values it has no logic, so nulls pass
 * through untouched and nothing checks that ids, amounts or codes agree with each other.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BusiPushSaleOrderInfoOrderReqBO implements Serializable {
    /**
     * Explicit serial id; keep it unchanged while serialized copies of this class may still be
     * read, or deserialization fails.
     */
    private static final long serialVersionUID = -6759328308664511485L;
    /**
     * As far as this class goes, parentOrderId and orderId are unrelated: either may be null, and
     * nothing checks that they differ.
     */
    private Long parentOrderId;// 父订单Id
    private Long orderId;// 订单Id
    private Date orderDate;// 订单日期
    private Date recvDate;// 到货日期
    private Long supplierNo;// 供应商编号
    private String supplierName;// 供应商名称
    /**
     * Tax-inclusive total held as a BigDecimal with whatever scale the caller used. Compare
     * amounts with compareTo, because equals also compares scale: 10.0 and 10.00 are not equal
     * under equals, but compareTo returns 0.
     */
    private BigDecimal orderAmt;// 含税合计
    private Long purchaseNo;// 采购员编号
    private String purchaseName;// 采购员名称
    private Long purchaserId;// 采购组织id
    private String purchaserName;// 采购组织名称
    private Long operUnitNo;// 业务单元
    private String operUnitName;// 业务单元名
    private Long purchaseProjectId;// 采购项目
    private Long purchaseOrderId;// 采购合同
    /**
     * Stored as the exact code string, so a comparison against "01" will not match a value of "1";
     * no check limits it to the listed codes.
     */
    private String source; // 来源渠道.01采购寻源(竞价).02电商协议采购订单，04 SRM寻源-框架协议
    private Long inspectionId; // 验收单ID
    private String saleOrderCode; // 销售合同编号
    private String saleOrderName; // 销售合同名称
    private Long professionalDepartId;// 专业类型
    private Long serviceDepartId;// 业务板块
    private Long planUserId;// 项目负责人
    /**
     * Same as source: a string code kept as given, with no check against the two listed values.
     */
    private String payType;// 支付方式：01-线上支付 02-线下支付
    private String erpOrder;//ERP订单号码
    private String erpOrderNo;//ERP单号
    /**
     * Unlike the Long ids above, this id is a String, so numeric ids must be turned into text by
     * the caller; the paired name is kept in stockOrgName.
     */
    private String stockOrgId;//库存组织ID_库存组织名称
    private String stockOrgName;
    /**
     * Also a String id, with its name held separately in useDepartmentName.
     */
    private String useDepartmentId;//使用部门Id_使用部门
    private String useDepartmentName;//使用部门名称
    private String contactName;//收货人名称

    /**
     * 福利类型
     */
    private String welfareType;

    /**
     * 发票类型
     */
    private String invoiceType;

    /**
     * 业务模式
     */
    private String busiMode;

    /**
     * 支付状态
     */
    private String payStatus;

    /**
     * 非协议订单类别
     */
    private String noAgreeOrderCategory;

    /**
     * 订单类别
     */
    private String orderCategory;

    /**
     * 发票ID
     */
    private Long invoiceId;

    /**
     * 订单交易服务费
     */
    private BigDecimal orderDealServiceFee;

    /**
     * 发票抬头
     */
    private String invoceName;

    /**
     * 纳税人识别号
     */
    private String taxNo;

    /**
     * 地址
     */
    private String addr;

    /**
     * 开户银行
     */
    private String bankName;

    /**
     * 银行账号
     */
    private String bankAcctNo;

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
     * Returns the stored Date instance; since Date is mutable, changing the returned object
     * changes this order's date as well.
     */
    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public Date getRecvDate() {
        return recvDate;
    }

    public void setRecvDate(Date recvDate) {
        this.recvDate = recvDate;
    }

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

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Long getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public String getSaleOrderCode() {
        return saleOrderCode;
    }

    public void setSaleOrderCode(String saleOrderCode) {
        this.saleOrderCode = saleOrderCode;
    }

    public String getSaleOrderName() {
        return saleOrderName;
    }

    public void setSaleOrderName(String saleOrderName) {
        this.saleOrderName = saleOrderName;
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

    public Long getPlanUserId() {
        return planUserId;
    }

    public void setPlanUserId(Long planUserId) {
        this.planUserId = planUserId;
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

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * Prints the fields from parentOrderId through contactName, quoting string values in single
     * quotes, for example supplierName='X'. A null string prints as 'null' in quotes, while null
     * numbers and dates print bare. Fields declared after contactName, from welfareType to
     * bankAcctNo, are not printed.
     */
    @Override
    public String toString() {
        return "BusiPushSaleOrderInfoOrderReqBO{" +
                "parentOrderId=" + parentOrderId +
                ", orderId=" + orderId +
                ", orderDate=" + orderDate +
                ", recvDate=" + recvDate +
                ", supplierNo=" + supplierNo +
                ", supplierName='" + supplierName + '\'' +
                ", orderAmt=" + orderAmt +
                ", purchaseNo=" + purchaseNo +
                ", purchaseName='" + purchaseName + '\'' +
                ", purchaserId=" + purchaserId +
                ", purchaserName='" + purchaserName + '\'' +
                ", operUnitNo=" + operUnitNo +
                ", operUnitName='" + operUnitName + '\'' +
                ", purchaseProjectId=" + purchaseProjectId +
                ", purchaseOrderId=" + purchaseOrderId +
                ", source='" + source + '\'' +
                ", inspectionId=" + inspectionId +
                ", saleOrderCode='" + saleOrderCode + '\'' +
                ", saleOrderName='" + saleOrderName + '\'' +
                ", professionalDepartId=" + professionalDepartId +
                ", serviceDepartId=" + serviceDepartId +
                ", planUserId=" + planUserId +
                ", payType='" + payType + '\'' +
                ", erpOrder='" + erpOrder + '\'' +
                ", erpOrderNo='" + erpOrderNo + '\'' +
                ", stockOrgId='" + stockOrgId + '\'' +
                ", stockOrgName='" + stockOrgName + '\'' +
                ", useDepartmentId='" + useDepartmentId + '\'' +
                ", useDepartmentName='" + useDepartmentName + '\'' +
                ", contactName='" + contactName + '\'' +
                '}';
    }

    /**
     * The accessors from here on belong to the fields that toString leaves out, so values set
     * through them do not appear in that text.
     */
    public String getWelfareType() {
        return welfareType;
    }

    public void setWelfareType(String welfareType) {
        this.welfareType = welfareType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getBusiMode() {
        return busiMode;
    }

    public void setBusiMode(String busiMode) {
        this.busiMode = busiMode;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * noAgreeOrderCategory and orderCategory are separate strings; setting one does not set or
     * clear the other.
     */
    public String getNoAgreeOrderCategory() {
        return noAgreeOrderCategory;
    }

    public void setNoAgreeOrderCategory(String noAgreeOrderCategory) {
        this.noAgreeOrderCategory = noAgreeOrderCategory;
    }

    public String getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(String orderCategory) {
        this.orderCategory = orderCategory;
    }

    /**
     * invoiceId is a Long, while invoiceType and the invoice title, tax number, address and bank
     * fields below are Strings; nothing here links them to one invoice record.
     */
    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * An amount separate from orderAmt; this class neither adds it to nor subtracts it from the
     * order total.
     */
    public BigDecimal getOrderDealServiceFee() {
        return orderDealServiceFee;
    }

    public void setOrderDealServiceFee(BigDecimal orderDealServiceFee) {
        this.orderDealServiceFee = orderDealServiceFee;
    }

    /**
     * The property is spelled invoceName, so mapping by property name, as bean copying or JSON
     * binding do, must use that spelling to reach this field.
     */
    public String getInvoceName() {
        return invoceName;
    }

    public void setInvoceName(String invoceName) {
        this.invoceName = invoceName;
    }

    /**
     * Kept as a String, so letters and leading zeros in the number survive unchanged.
     */
    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * A String rather than a number, so leading zeros are kept and long account numbers cannot
     * overflow a numeric type.
     */
    public String getBankAcctNo() {
        return bankAcctNo;
    }

    public void setBankAcctNo(String bankAcctNo) {
        this.bankAcctNo = bankAcctNo;
    }
}
