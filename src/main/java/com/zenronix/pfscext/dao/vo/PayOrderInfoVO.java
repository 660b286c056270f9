/*
 * A mutable, serializable bean that carries one pay order's data between layers. It holds
 * identifiers, supplier, a year and month kept as strings, status, three BigDecimal amounts, and
 * the user id, user name and time for each of five steps: deduction, confirmation, payment
 * registration, payment status confirmation and sign-off. It also holds two lists. Every field
 * starts as null and has a plain getter and setter with no validation, so callers set fields in
 * any order and any subset. toString prints all fields for logging.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Because the class implements Serializable, every non-transient field is written when an instance
 * is serialized, including both lists. There is no custom writeObject or readObject.
 */
public class PayOrderInfoVO implements Serializable {
    /**
     * 明细id
     */
    private Long payOrderId;

    /**
     * 明细单号
     */
    private String payOrderCode;

    /**
     * 明细单类型
     */
    private String payOrderType;

    /**
     * 对账单单号
     */
    private String applyNo;

    /**
     * 供应商主键
     */
    private Long supplierId;

    /**
     * 供应商
     */
    private String supplierName;

    /**
     * 年份
     */
    private String payOrderYear;

    /**
     * 月份
     */
    private String payOrderMonth;

    /**
     * 明细单状态
     */
    private String payOrderStatus;

    /**
     * 订单数量
     */
    private Long orderCount;

    /**
     * 票据总金额
     */
    private BigDecimal documentAmount;

    /**
     * 押金扣款总金额
     */
    private BigDecimal deductionAmount;

    /**
     * 押金扣款操作人id
     */
    private Long deductionUserId;

    /**
     * 押金扣款操作人
     */
    private String deductionUserName;

    /**
     * 押金扣款时间
     */
    private Date deductionTime;

    /**
     * 实付金额
     */
    private BigDecimal actualAmount;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 明细确认时间
     */
    private Date confirmTime;

    /**
     * 明细确认人id
     */
    private Long confirmUserId;

    /**
     * 明细确认人
     */
    private String confirmUserName;

    /**
     * 付款登记时间
     */
    private Date payRegisterTime;

    /**
     * 付款登记人id
     */
    private Long payRegisterUserId;

    /**
     * 付款登记人
     */
    private String payRegisterUserName;

    /**
     * 付款渠道
     */
    private String payChannel;

    /**
     * 付款方式
     */
    private String payType;

    /**
     * 付款凭证号
     */
    private String payVoucher;

    /**
     * 付款状态确认时间
     */
    private Date payStatusConfirmTime;

    /**
     * 付款状态确认人id
     */
    private Long payStatusConfirmUserId;

    /**
     * 付款状态确认人
     */
    private String payStatusConfirmUserName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 签收人Id
     */
    private Long signUserId;

    /**
     * 签收人名称
     */
    private String signUserName;

    /**
     * 签收时间
     */
    private Date signTime;

    /**
     * Holds many statement numbers beside the single applyNo. Nothing in this class keeps the two
     * in step or rejects null, empty or duplicate entries.
     */
    private List<String> applyNoList;

    /**
     * A list of Long values held apart from the single payOrderId. Duplicates and nulls are
     * allowed, and serialization succeeds only if the runtime list implementation is itself
     * serializable.
     */
    private List<Long> payOrderNos;



    /**
     * Fixed at 1L, so serialized forms keep matching this class across compatible field changes.
     * Changing the value makes earlier streams fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returns a boxed Long that is null until it is set, so unboxing it to a primitive long throws
     * NullPointerException.
     */
    public Long getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(Long payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getPayOrderCode() {
        return payOrderCode;
    }

    public void setPayOrderCode(String payOrderCode) {
        this.payOrderCode = payOrderCode;
    }

    public String getPayOrderType() {
        return payOrderType;
    }

    public void setPayOrderType(String payOrderType) {
        this.payOrderType = payOrderType;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Year and month are plain strings, and no format is checked. For example, "2" and "02" are
     * stored as different values.
     */
    public String getPayOrderYear() {
        return payOrderYear;
    }

    public void setPayOrderYear(String payOrderYear) {
        this.payOrderYear = payOrderYear;
    }

    public String getPayOrderMonth() {
        return payOrderMonth;
    }

    public void setPayOrderMonth(String payOrderMonth) {
        this.payOrderMonth = payOrderMonth;
    }

    public String getPayOrderStatus() {
        return payOrderStatus;
    }

    public void setPayOrderStatus(String payOrderStatus) {
        this.payOrderStatus = payOrderStatus;
    }

    /**
     * Set independently, so the class never ties it to the size of applyNoList or payOrderNos.
     */
    public Long getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Long orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Compare BigDecimal amounts with compareTo, not equals. 12.5 and 12.50 are equal under
     * compareTo but not under equals, because the scales differ.
     */
    public BigDecimal getDocumentAmount() {
        return documentAmount;
    }

    public void setDocumentAmount(BigDecimal documentAmount) {
        this.documentAmount = documentAmount;
    }

    public BigDecimal getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public Long getDeductionUserId() {
        return deductionUserId;
    }

    public void setDeductionUserId(Long deductionUserId) {
        this.deductionUserId = deductionUserId;
    }

    public String getDeductionUserName() {
        return deductionUserName;
    }

    public void setDeductionUserName(String deductionUserName) {
        this.deductionUserName = deductionUserName;
    }

    public Date getDeductionTime() {
        return deductionTime;
    }

    /**
     * The setter stores the caller's mutable Date object. Later changes to that object through the
     * caller's reference also change this bean's deductionTime.
     */
    public void setDeductionTime(Date deductionTime) {
        this.deductionTime = deductionTime;
    }

    /**
     * Stored exactly as given. The class does not compute or check it against documentAmount and
     * deductionAmount.
     */
    public BigDecimal getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(BigDecimal actualAmount) {
        this.actualAmount = actualAmount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(Date confirmTime) {
        this.confirmTime = confirmTime;
    }

    public Long getConfirmUserId() {
        return confirmUserId;
    }

    public void setConfirmUserId(Long confirmUserId) {
        this.confirmUserId = confirmUserId;
    }

    public String getConfirmUserName() {
        return confirmUserName;
    }

    public void setConfirmUserName(String confirmUserName) {
        this.confirmUserName = confirmUserName;
    }

    public Date getPayRegisterTime() {
        return payRegisterTime;
    }

    public void setPayRegisterTime(Date payRegisterTime) {
        this.payRegisterTime = payRegisterTime;
    }

    public Long getPayRegisterUserId() {
        return payRegisterUserId;
    }

    public void setPayRegisterUserId(Long payRegisterUserId) {
        this.payRegisterUserId = payRegisterUserId;
    }

    public String getPayRegisterUserName() {
        return payRegisterUserName;
    }

    public void setPayRegisterUserName(String payRegisterUserName) {
        this.payRegisterUserName = payRegisterUserName;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayVoucher() {
        return payVoucher;
    }

    public void setPayVoucher(String payVoucher) {
        this.payVoucher = payVoucher;
    }

    public Date getPayStatusConfirmTime() {
        return payStatusConfirmTime;
    }

    public void setPayStatusConfirmTime(Date payStatusConfirmTime) {
        this.payStatusConfirmTime = payStatusConfirmTime;
    }

    public Long getPayStatusConfirmUserId() {
        return payStatusConfirmUserId;
    }

    public void setPayStatusConfirmUserId(Long payStatusConfirmUserId) {
        this.payStatusConfirmUserId = payStatusConfirmUserId;
    }

    public String getPayStatusConfirmUserName() {
        return payStatusConfirmUserName;
    }

    public void setPayStatusConfirmUserName(String payStatusConfirmUserName) {
        this.payStatusConfirmUserName = payStatusConfirmUserName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getSignUserId() {
        return signUserId;
    }

    public void setSignUserId(Long signUserId) {
        this.signUserId = signUserId;
    }

    public String getSignUserName() {
        return signUserName;
    }

    public void setSignUserName(String signUserName) {
        this.signUserName = signUserName;
    }

    public Date getSignTime() {
        return signTime;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    /**
     * Returns the stored list itself, or null if it was never set. Adding to or removing from the
     * returned list changes this bean's contents.
     */
    public List<String> getApplyNoList() {
        return applyNoList;
    }

    /**
     * Keeps the given reference rather than a copy, so the caller and this bean share one list
     * from then on.
     */
    public void setApplyNoList(List<String> applyNoList) {
        this.applyNoList = applyNoList;
    }

    public List<Long> getPayOrderNos() {
        return payOrderNos;
    }

    public void setPayOrderNos(List<Long> payOrderNos) {
        this.payOrderNos = payOrderNos;
    }

    /**
     * Fields are appended in declaration order, so a new field must be added here by hand to
     * appear in the output.
     */
    @Override
    public String toString() {
        // Null values print as the word null. String fields are wrapped in single quotes, so an
        // unset payOrderCode appears as payOrderCode='null' while an unset payOrderId appears as
        // payOrderId=null. Dates and lists use their own toString.
        return "PayOrderInfoVO{" +
                "payOrderId=" + payOrderId +
                ", payOrderCode='" + payOrderCode + '\'' +
                ", payOrderType='" + payOrderType + '\'' +
                ", applyNo='" + applyNo + '\'' +
                ", supplierId=" + supplierId +
                ", supplierName='" + supplierName + '\'' +
                ", payOrderYear='" + payOrderYear + '\'' +
                ", payOrderMonth='" + payOrderMonth + '\'' +
                ", payOrderStatus='" + payOrderStatus + '\'' +
                ", orderCount=" + orderCount +
                ", documentAmount=" + documentAmount +
                ", deductionAmount=" + deductionAmount +
                ", deductionUserId=" + deductionUserId +
                ", deductionUserName='" + deductionUserName + '\'' +
                ", deductionTime=" + deductionTime +
                ", actualAmount=" + actualAmount +
                ", createTime=" + createTime +
                ", confirmTime=" + confirmTime +
                ", confirmUserId=" + confirmUserId +
                ", confirmUserName='" + confirmUserName + '\'' +
                ", payRegisterTime=" + payRegisterTime +
                ", payRegisterUserId=" + payRegisterUserId +
                ", payRegisterUserName='" + payRegisterUserName + '\'' +
                ", payChannel='" + payChannel + '\'' +
                ", payType='" + payType + '\'' +
                ", payVoucher='" + payVoucher + '\'' +
                ", payStatusConfirmTime=" + payStatusConfirmTime +
                ", payStatusConfirmUserId=" + payStatusConfirmUserId +
                ", payStatusConfirmUserName='" + payStatusConfirmUserName + '\'' +
                ", remark='" + remark + '\'' +
                ", signUserId=" + signUserId +
                ", signUserName='" + signUserName + '\'' +
                ", signTime=" + signTime +
                ", applyNoList=" + applyNoList +
                ", payOrderNos=" + payOrderNos +
                '}';
    }
}
