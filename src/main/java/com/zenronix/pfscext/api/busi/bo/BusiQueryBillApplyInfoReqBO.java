/*
 * Holds the filter criteria for a bill application query, on top of whatever PfscExtReqPageBaseBO
 * supplies. Each field is a plain value, list or start/end bound with a getter and setter that add
 * no checks, defaults or conversions. Every field starts as null, so a caller sets only the
 * criteria it wants. toString renders all the fields into one line.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;
import java.util.List;

public class BusiQueryBillApplyInfoReqBO extends PfscExtReqPageBaseBO {
    /**
     * Fixes the stream identity Java serialization uses for this class, so instances written
     * earlier can still be read only while this value stays the same.
     */
    private static final long serialVersionUID = -1880574676051383835L;


    /**
     * The flag is kept as a String rather than a boolean, so any text and null are accepted as
     * they are.
     */
    private String isOperUnit;
    private Long operUnitNo;
    /**
     * This single purchase number is a Long, while purchaseNos holds Strings, so moving a value
     * from one to the other needs an explicit conversion.
     */
    private Long purchaseNo;
    //采购项目名称
    private String purchaseName;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same list, so
     * adding to or removing from it on either side changes this request.
     */
    private List<String> purchaseNos;
    private String billStatus;
    private String applyNo;
    private String invoiceType;
    /**
     * Both invoice number bounds are Strings, and neither setter checks that the start bound comes
     * before the end bound.
     */
    private String invoiceNoStart;
    private String invoiceNoEnd;
    /**
     * Date is mutable and the setter stores the reference it is given, so changing that Date
     * object later also changes this criterion; the same holds for the apply date bounds.
     */
    private Date invoiceDateStart;
    private Date invoiceDateEnd;
    /**
     * This Like field and the exact-name field below are independent; nothing stops a caller from
     * setting both.
     */
    private String invoceNameLike;
    private String invoceName;
    private Date applyDateStart;
    private Date applyDateEnd;
    private Long purchaseProjectId;
    /**
     * Like purchaseNos, this list is shared by reference between the caller and this object.
     */
    private List<Long> purchaseProjectIdList;

    public List<Long> getPurchaseProjectIdList() {
        return purchaseProjectIdList;
    }

    public void setPurchaseProjectIdList(List<Long> purchaseProjectIdList) {
        this.purchaseProjectIdList = purchaseProjectIdList;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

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

    /**
     * These two fields are declared after the accessors, but they behave like the fields above and
     * also start as null.
     */
    private String source;
    private String userNameLike;

    public String getUserNameLike() {
        return userNameLike;
    }

    public void setUserNameLike(String userNameLike) {
        this.userNameLike = userNameLike;
    }

    public List<String> getPurchaseNos() {
        return purchaseNos;
    }

    public void setPurchaseNos(List<String> purchaseNos) {
        this.purchaseNos = purchaseNos;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the rest are not, so a null isOperUnit
        // prints as isOperUnit='null' and a null operUnitNo prints as operUnitNo=null. Lists use
        // List.toString, so a list holding 5 and 7 prints as [5, 7], and dates use Date.toString.
        return "BusiQueryBillApplyInfoReqBO{" +
                "isOperUnit='" + isOperUnit + '\'' +
                ", operUnitNo=" + operUnitNo +
                ", purchaseNo=" + purchaseNo +
                ", purchaseName='" + purchaseName + '\'' +
                ", purchaseNos=" + purchaseNos +
                ", billStatus='" + billStatus + '\'' +
                ", applyNo='" + applyNo + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", invoiceNoStart='" + invoiceNoStart + '\'' +
                ", invoiceNoEnd='" + invoiceNoEnd + '\'' +
                ", invoiceDateStart=" + invoiceDateStart +
                ", invoiceDateEnd=" + invoiceDateEnd +
                ", invoceNameLike='" + invoceNameLike + '\'' +
                ", invoceName='" + invoceName + '\'' +
                ", applyDateStart=" + applyDateStart +
                ", applyDateEnd=" + applyDateEnd +
                ", purchaseProjectId=" + purchaseProjectId +
                ", purchaseProjectIdList=" + purchaseProjectIdList +
                ", source='" + source + '\'' +
                ", userNameLike='" + userNameLike + '\'' +
                ", purchaseProjectIdList=" + purchaseProjectIdList +
                '}';
    }
}
