/*
 * Response object for a payment-confirmation query, describing one payment order: its identifiers,
 * amount, timestamps, status texts, mailing details, supplier, owning organisation and operator.
 * It extends PfscExtRspBaseBO and adds only private fields with hand-written getters and setters.
 * These store and return values exactly as given, with no validation, defaults or copying. No
 * method depends on another or on call order, and toString is the only method that reads several
 * fields together.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 财务支撑平台付款确认确认查询支付单信息 RspBO
 */
public class BusiForConfirmQryPlatAndServiceFeeRspBO extends PfscExtRspBaseBO {

    /**
     * The fixed serialization version lets serialized instances stay readable across recompiles as
     * long as the fields stay compatible. It must change if the serialized form changes
     * incompatibly.
     */
    private static final long serialVersionUID = -5677923702474542288L;

    /**
     * 支付单号
     */
    private String payOrderNo;
    /**
     * 询价单号
     */
    private String inquiryNo;
    /**
     * 下单时间
     */
    private Date orderTime;
    /**
     * 物料大类
     */
    private String materialsClass;
    /**
     * 金额
     */
    private BigDecimal payMoney;
    /**
     * 支付方式
     */
    private String payPassDesc;
    /**
     * 生成时间
     */
    private Date payStartTime;
    /**
     * 支付完成时间
     */
    private Date payFinshTime;
    /**
     * 支付状态
     */
    private String paymentStatus;
    /**
     * 支付状态
     */
    private String paymentStatusDesc;
    /**
     * 订单状态
     */
    private String orderStatusDesc;
    /**
     * 申请单号
     */
    private String applyNo;
    /**
     * 邮寄状态中文描述
     */
    private String mailStatusDesc;
    /**
     * 邮寄(配送）信息
     */
    private String mailDetails;
    /**
     * 企业类型名称
     */
    private String companyTypeDesc;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商id
     */
    private Long supplierId;
    /**
     * 所属机构
     */
    private String operUnitName;
    /**
     * 所属机构id
     */
    private Long operUnitNo;
    /**
     * 备注信息
     */
    private String mark;

    /**
     * This field and the five below have no descriptive comment; checkingRst and payOrderName are
     * free text, and nothing here restricts their values.
     */
    private String checkingRst;

    private String payOrderName;

    /**
     * This is a boxed Integer, so it stays null until set, and a caller that unboxes
     * getMatchFlag() into an int gets a NullPointerException in that case.
     */
    private Integer matchFlag;

    /**
     * This is a numeric Long, separate from the operatorName text. Neither operator nor
     * operatorName is printed by toString.
     */
    private Long operator;

    private String operatorName;

    private String payFeeTypeDesc;

    /**
     * supplierId and operUnitNo are boxed Longs, so both read null until set, and the same
     * unboxing caution as for matchFlag applies.
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    /**
     * Because it is static, bean tools do not treat it as an instance property; it simply returns
     * the serialization constant declared above.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    /**
     * java.util.Date is mutable and is handed out as the stored reference, so a caller that
     * changes the returned Date also changes this object; the same holds for every Date getter and
     * setter here.
     */
    public Date getOrderTime() {
        return orderTime;
    }

    public String getMaterialsClass() {
        return materialsClass;
    }

    /**
     * BigDecimal is immutable, so sharing the stored reference is harmless. Scale is kept as
     * given, so 10.0 and 10.00 are returned unchanged.
     */
    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public Date getPayFinshTime() {
        return payFinshTime;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public String getMailDetails() {
        return mailDetails;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getOperUnitName() {
        return operUnitName;
    }

    public String getMark() {
        return mark;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public void setMaterialsClass(String materialsClass) {
        this.materialsClass = materialsClass;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayFinshTime(Date payFinshTime) {
        this.payFinshTime = payFinshTime;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setMailDetails(String mailDetails) {
        this.mailDetails = mailDetails;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setOperUnitName(String operUnitName) {
        this.operUnitName = operUnitName;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getInquiryNo() {
        return inquiryNo;
    }

    public void setInquiryNo(String inquiryNo) {
        this.inquiryNo = inquiryNo;
    }

    public String getPayPassDesc() {
        return payPassDesc;
    }

    public void setPayPassDesc(String payPassDesc) {
        this.payPassDesc = payPassDesc;
    }

    public String getPaymentStatusDesc() {
        return paymentStatusDesc;
    }

    public void setPaymentStatusDesc(String paymentStatusDesc) {
        this.paymentStatusDesc = paymentStatusDesc;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getMailStatusDesc() {
        return mailStatusDesc;
    }

    public void setMailStatusDesc(String mailStatusDesc) {
        this.mailStatusDesc = mailStatusDesc;
    }

    public String getCompanyTypeDesc() {
        return companyTypeDesc;
    }

    public void setCompanyTypeDesc(String companyTypeDesc) {
        this.companyTypeDesc = companyTypeDesc;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Date getPayStartTime() {
        return payStartTime;
    }

    public void setPayStartTime(Date payStartTime) {
        this.payStartTime = payStartTime;
    }

    public String getPayOrderName() {
        return payOrderName;
    }

    public void setPayOrderName(String payOrderName) {
        this.payOrderName = payOrderName;
    }

    public String getCheckingRst() {
        return checkingRst;
    }

    public void setCheckingRst(String checkingRst) {
        this.checkingRst = checkingRst;
    }

    public Integer getMatchFlag() {
        return matchFlag;
    }

    public void setMatchFlag(Integer matchFlag) {
        this.matchFlag = matchFlag;
    }

    public Long getOperator() {
        return operator;
    }

    public void setOperator(Long operator) {
        this.operator = operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getPayFeeTypeDesc() {
        return payFeeTypeDesc;
    }

    public void setPayFeeTypeDesc(String payFeeTypeDesc) {
        this.payFeeTypeDesc = payFeeTypeDesc;
    }

    /**
     * The list is maintained by hand, so a new field appears only if it is added to this
     * concatenation.
     */
    @Override
    public String toString() {
        // Null fields print as "null". Dates use Date.toString in the JVM's default time zone, and
        // payMoney uses BigDecimal.toString, which can use exponent form, e.g. 1E+3 for unscaled
        // value 1 and scale -3.
        return "BusiForConfirmQryPlatAndServiceFeeRspBO[" +
                "payOrderNo=" + payOrderNo +
                ", inquiryNo=" + inquiryNo +
                ", orderTime=" + orderTime +
                ", " + "materialsClass=" + materialsClass +
                ", payMoney=" + payMoney +
                ", payPassDesc=" + payPassDesc +
                ", payStartTime=" + payStartTime +
                "," + "payFinshTime=" + payFinshTime +
                ", paymentStatus=" + paymentStatus +
                ", paymentStatusDesc=" + paymentStatusDesc +
                ", orderStatusDesc=" + orderStatusDesc +
                "," + "applyNo=" + applyNo +
                ", mailStatusDesc=" + mailStatusDesc +
                ", mailDetails=" + mailDetails +
                ", companyTypeDesc=" + companyTypeDesc +
                "," + "supplierName=" + supplierName +
                ", supplierId=" + supplierId +
                ", operUnitName=" + operUnitName +
                ", operUnitNo=" + operUnitNo +
                "," + "mark=" + mark +
                ", payOrderName=" + payOrderName +
                ", checkingRst=" + checkingRst +
                ", matchFlag=" + matchFlag +
                ", payFeeTypeDesc=" + payFeeTypeDesc +
                "]";
    }
}
