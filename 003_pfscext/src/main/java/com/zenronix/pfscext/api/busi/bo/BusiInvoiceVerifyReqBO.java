/*
 * Carries the inputs of an invoice verification request on top of the shared request base
 * PfscExtReqBaseBO. These inputs are a notification number, a sign mode, the vdef70, vdef3, vdef4
 * and pkBalaType values, and invoice and purchase details such as dates, quantities and the
 * contract number. Every member is a plain getter or setter over one private field, with no
 * checks, so nulls and any other values pass through unchanged. toString prints only the first six
 * fields and leaves out the invoice and purchase details.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.Date;

public class BusiInvoiceVerifyReqBO extends PfscExtReqBaseBO {
    /**
     * Set explicitly so the serialized form does not rely on an identifier computed by the
     * compiler; changing it stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;
    private String notificationNo;
    /**
     * Boxed Integer, so null means no value was supplied, where a primitive int would silently
     * default to zero.
     */
    private Integer signMode;
    private Date vdef70;
    private String vdef3;
    private String vdef4;
    private String pkBalaType;
    private String invoiceNo;//发票号
    private Date arrivalDate;//到货日期
    private Date creditDate;//出账日期
    /**
     * The accessors getInovicedNum and setInovicedNum keep this spelling, so renaming the field
     * means renaming both of them together.
     */
    private Integer inovicedNum;//已开票数量
    private Integer reasonableQuantity;//使用数量
    private String payType;//付款类型
    private String purchDept;//采购部门
    private Integer attachNum;//附件
    private String purchContractNo;//采购合同号
    private String remark;//备注

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    /**
     * Stores the caller's Date reference as given, without copying it, so later changes to that
     * Date object show through getArrivalDate; the other Date setters work the same way.
     */
    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public Date getCreditDate() {
        return creditDate;
    }

    public void setCreditDate(Date creditDate) {
        this.creditDate = creditDate;
    }

    public Integer getInovicedNum() {
        return inovicedNum;
    }

    public void setInovicedNum(Integer inovicedNum) {
        this.inovicedNum = inovicedNum;
    }

    public Integer getReasonableQuantity() {
        return reasonableQuantity;
    }

    public void setReasonableQuantity(Integer reasonableQuantity) {
        this.reasonableQuantity = reasonableQuantity;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPurchDept() {
        return purchDept;
    }

    public void setPurchDept(String purchDept) {
        this.purchDept = purchDept;
    }

    public Integer getAttachNum() {
        return attachNum;
    }

    public void setAttachNum(Integer attachNum) {
        this.attachNum = attachNum;
    }

    public String getPurchContractNo() {
        return purchContractNo;
    }

    public void setPurchContractNo(String purchContractNo) {
        this.purchContractNo = purchContractNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getVdef70() {
        return vdef70;
    }

    public void setVdef70(Date vdef70) {
        this.vdef70 = vdef70;
    }

    public String getVdef3() {
        return vdef3;
    }

    public void setVdef3(String vdef3) {
        this.vdef3 = vdef3;
    }

    public String getVdef4() {
        return vdef4;
    }

    public void setVdef4(String vdef4) {
        this.vdef4 = vdef4;
    }

    public String getPkBalaType() {
        return pkBalaType;
    }

    public void setPkBalaType(String pkBalaType) {
        this.pkBalaType = pkBalaType;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public Integer getSignMode() {
        return signMode;
    }

    public void setSignMode(Integer signMode) {
        this.signMode = signMode;
    }

    /**
     * Output covers only notificationNo, signMode, vdef70, vdef3, vdef4 and pkBalaType, so log
     * lines built from it never show the invoice or purchase fields. String values are wrapped in
     * single quotes, and a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "BusiInvoiceVerifyReqBO{" +
                "notificationNo='" + notificationNo + '\'' +
                ", signMode=" + signMode +
                ", vdef70=" + vdef70 +
                ", vdef3='" + vdef3 + '\'' +
                ", vdef4='" + vdef4 + '\'' +
                ", pkBalaType='" + pkBalaType + '\'' +
                '}';
    }
}
