/*
 * Carries a request to record invoicing details for one application number. The fields cover the
 * invoice type and its display text, the buyer's title, tax number, address, phone and bank
 * account, an amount, references to an electronic invoice and a spreadsheet file, and a list of
 * per-invoice export rows. The object is a plain mutable bean: callers fill it through setters and
 * read it through getters. Equality, hashing and the text form all cover every field plus the
 * state held by the PfscExtReqBaseBO base class.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoExportBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 类说明：新增或修改开票信息
 */
public class FscSaleInvoiceInfoAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Fixes the serialized form's version; changing it makes instances serialized under the old
     * value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -6913202102544048988L;

    /**
     * 申请单号
     */
    private String applyNo;
    /**
     * 开票类型
     */
    private String invoiceType;
    /**
     * 开票类型名称
     */
    private String invoiceTypeStr;
    /**
     * 发票抬头
     */
    private String invoiceName;
    /**
     * 税号
     */
    private String taxNo;
    /**
     * 注册地址
     */
    private String addr;
    /**
     * 注册电话
     */
    private String phone;
    /**
     * 开户银行
     */
    private String bankName;
    /**
     * 银行帐号
     */
    private String bankAcctNo;
    /**
     * （不含税）开票金额
     */
    private BigDecimal amt;
    /**
     * 电子发票名称
     */
    private String electronicInvoiceName;
    /**
     * 电子发票地址
     */
    private String electronicInvoiceUrl;
    /**
     * 开票信息文件地址
     */
    private String invoiceXlsUrl;
    /**
     * 开票信息文件名称
     */
    private String invoiceXlsName;
    /**
     * 具体发票信息列表
     */
    private List<SaleInvoiceInfoExportBO> saleInvoiceList;

    /**
     * Two requests are equal only when both are of this type, agree through the base class's
     * equals, and match on every one of the fifteen fields in turn. It returns false at the first
     * field that differs, so the order of the checks affects only speed, not the result.
     */
    @Override
    public boolean equals(final Object o) {
        // Comparing an object with itself returns at once and skips all the field checks.
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false instead of
        // throwing.
        if (!(o instanceof FscSaleInvoiceInfoAbilityReqBO)) return false;
        final FscSaleInvoiceInfoAbilityReqBO other = (FscSaleInvoiceInfoAbilityReqBO) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // to require its own type will reject a plain instance here, which keeps equals symmetric
        // across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        // Compares the inherited request state before the local fields, so two requests with the
        // same invoice data but different base-class values are not equal.
        if (!super.equals(o)) return false;
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        // Null-safe comparison used for every field: two nulls count as equal, one null against a
        // value counts as different, and two values fall back to their own equals.
        if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
        final Object this$invoiceType = this.getInvoiceType();
        final Object other$invoiceType = other.getInvoiceType();
        if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType))
            return false;
        final Object this$invoiceTypeStr = this.getInvoiceTypeStr();
        final Object other$invoiceTypeStr = other.getInvoiceTypeStr();
        if (this$invoiceTypeStr == null ? other$invoiceTypeStr != null : !this$invoiceTypeStr.equals(other$invoiceTypeStr))
            return false;
        final Object this$invoiceName = this.getInvoiceName();
        final Object other$invoiceName = other.getInvoiceName();
        if (this$invoiceName == null ? other$invoiceName != null : !this$invoiceName.equals(other$invoiceName))
            return false;
        final Object this$taxNo = this.getTaxNo();
        final Object other$taxNo = other.getTaxNo();
        if (this$taxNo == null ? other$taxNo != null : !this$taxNo.equals(other$taxNo)) return false;
        final Object this$addr = this.getAddr();
        final Object other$addr = other.getAddr();
        if (this$addr == null ? other$addr != null : !this$addr.equals(other$addr)) return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        final Object this$bankName = this.getBankName();
        final Object other$bankName = other.getBankName();
        if (this$bankName == null ? other$bankName != null : !this$bankName.equals(other$bankName)) return false;
        final Object this$bankAcctNo = this.getBankAcctNo();
        final Object other$bankAcctNo = other.getBankAcctNo();
        if (this$bankAcctNo == null ? other$bankAcctNo != null : !this$bankAcctNo.equals(other$bankAcctNo))
            return false;
        final Object this$amt = this.getAmt();
        final Object other$amt = other.getAmt();
        // BigDecimal equals takes scale into account, so an amount of 1.0 and one of 1.00 make the
        // requests unequal even though the numbers are the same.
        if (this$amt == null ? other$amt != null : !this$amt.equals(other$amt)) return false;
        final Object this$electronicInvoiceName = this.getElectronicInvoiceName();
        final Object other$electronicInvoiceName = other.getElectronicInvoiceName();
        if (this$electronicInvoiceName == null ? other$electronicInvoiceName != null : !this$electronicInvoiceName.equals(other$electronicInvoiceName))
            return false;
        final Object this$electronicInvoiceUrl = this.getElectronicInvoiceUrl();
        final Object other$electronicInvoiceUrl = other.getElectronicInvoiceUrl();
        if (this$electronicInvoiceUrl == null ? other$electronicInvoiceUrl != null : !this$electronicInvoiceUrl.equals(other$electronicInvoiceUrl))
            return false;
        final Object this$invoiceXlsUrl = this.getInvoiceXlsUrl();
        final Object other$invoiceXlsUrl = other.getInvoiceXlsUrl();
        if (this$invoiceXlsUrl == null ? other$invoiceXlsUrl != null : !this$invoiceXlsUrl.equals(other$invoiceXlsUrl))
            return false;
        final Object this$invoiceXlsName = this.getInvoiceXlsName();
        final Object other$invoiceXlsName = other.getInvoiceXlsName();
        if (this$invoiceXlsName == null ? other$invoiceXlsName != null : !this$invoiceXlsName.equals(other$invoiceXlsName))
            return false;
        final Object this$saleInvoiceList = this.getSaleInvoiceList();
        final Object other$saleInvoiceList = other.getSaleInvoiceList();
        // List equals compares size and then elements in order, using the element type's equals.
        // The same rows in a different order therefore make the requests unequal.
        if (this$saleInvoiceList == null ? other$saleInvoiceList != null : !this$saleInvoiceList.equals(other$saleInvoiceList))
            return false;
        return true;
    }

    /**
     * Hook used by equals on the other object. A subclass that adds fields should override it so
     * that it accepts only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscSaleInvoiceInfoAbilityReqBO;
    }

    /**
     * Builds the hash from the base class's hash and then from each field in the same order equals
     * checks them, so equal requests always give equal hashes. The value changes whenever a setter
     * changes a field, so an instance must not be changed while it is a key in a hash-based map or
     * set.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $applyNo = this.getApplyNo();
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null.
        // If the base hash were 1 and every field null, the result would be 102 after applyNo and
        // 6061 after invoiceType. The int arithmetic wraps silently on overflow.
        result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
        final Object $invoiceType = this.getInvoiceType();
        result = result * PRIME + ($invoiceType == null ? 43 : $invoiceType.hashCode());
        final Object $invoiceTypeStr = this.getInvoiceTypeStr();
        result = result * PRIME + ($invoiceTypeStr == null ? 43 : $invoiceTypeStr.hashCode());
        final Object $invoiceName = this.getInvoiceName();
        result = result * PRIME + ($invoiceName == null ? 43 : $invoiceName.hashCode());
        final Object $taxNo = this.getTaxNo();
        result = result * PRIME + ($taxNo == null ? 43 : $taxNo.hashCode());
        final Object $addr = this.getAddr();
        result = result * PRIME + ($addr == null ? 43 : $addr.hashCode());
        final Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        final Object $bankName = this.getBankName();
        result = result * PRIME + ($bankName == null ? 43 : $bankName.hashCode());
        final Object $bankAcctNo = this.getBankAcctNo();
        result = result * PRIME + ($bankAcctNo == null ? 43 : $bankAcctNo.hashCode());
        final Object $amt = this.getAmt();
        // BigDecimal's hash also depends on scale, which matches its equals: 1.0 and 1.00 give
        // different hashes.
        result = result * PRIME + ($amt == null ? 43 : $amt.hashCode());
        final Object $electronicInvoiceName = this.getElectronicInvoiceName();
        result = result * PRIME + ($electronicInvoiceName == null ? 43 : $electronicInvoiceName.hashCode());
        final Object $electronicInvoiceUrl = this.getElectronicInvoiceUrl();
        result = result * PRIME + ($electronicInvoiceUrl == null ? 43 : $electronicInvoiceUrl.hashCode());
        final Object $invoiceXlsUrl = this.getInvoiceXlsUrl();
        result = result * PRIME + ($invoiceXlsUrl == null ? 43 : $invoiceXlsUrl.hashCode());
        final Object $invoiceXlsName = this.getInvoiceXlsName();
        result = result * PRIME + ($invoiceXlsName == null ? 43 : $invoiceXlsName.hashCode());
        final Object $saleInvoiceList = this.getSaleInvoiceList();
        result = result * PRIME + ($saleInvoiceList == null ? 43 : $saleInvoiceList.hashCode());
        return result;
    }

    public String getApplyNo() {
        return this.applyNo;
    }

    public String getInvoiceType() {
        return this.invoiceType;
    }

    public String getInvoiceTypeStr() {
        return this.invoiceTypeStr;
    }

    public String getInvoiceName() {
        return this.invoiceName;
    }

    public String getTaxNo() {
        return this.taxNo;
    }

    public String getAddr() {
        return this.addr;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankAcctNo() {
        return this.bankAcctNo;
    }

    public BigDecimal getAmt() {
        return this.amt;
    }

    public String getElectronicInvoiceName() {
        return this.electronicInvoiceName;
    }

    public String getElectronicInvoiceUrl() {
        return this.electronicInvoiceUrl;
    }

    public String getInvoiceXlsUrl() {
        return this.invoiceXlsUrl;
    }

    public String getInvoiceXlsName() {
        return this.invoiceXlsName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it alter
     * this request, and its equality and hash with it.
     */
    public List<SaleInvoiceInfoExportBO> getSaleInvoiceList() {
        return this.saleInvoiceList;
    }

    public void setApplyNo(final String applyNo) {
        this.applyNo = applyNo;
    }

    public void setInvoiceType(final String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceTypeStr(final String invoiceTypeStr) {
        this.invoiceTypeStr = invoiceTypeStr;
    }

    public void setInvoiceName(final String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setTaxNo(final String taxNo) {
        this.taxNo = taxNo;
    }

    public void setAddr(final String addr) {
        this.addr = addr;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public void setBankAcctNo(final String bankAcctNo) {
        this.bankAcctNo = bankAcctNo;
    }

    public void setAmt(final BigDecimal amt) {
        this.amt = amt;
    }

    public void setElectronicInvoiceName(final String electronicInvoiceName) {
        this.electronicInvoiceName = electronicInvoiceName;
    }

    public void setElectronicInvoiceUrl(final String electronicInvoiceUrl) {
        this.electronicInvoiceUrl = electronicInvoiceUrl;
    }

    public void setInvoiceXlsUrl(final String invoiceXlsUrl) {
        this.invoiceXlsUrl = invoiceXlsUrl;
    }

    public void setInvoiceXlsName(final String invoiceXlsName) {
        this.invoiceXlsName = invoiceXlsName;
    }

    /**
     * Stores the caller's list reference as it is; later changes to that list show through this
     * object.
     */
    public void setSaleInvoiceList(final List<SaleInvoiceInfoExportBO> saleInvoiceList) {
        this.saleInvoiceList = saleInvoiceList;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order. A null field prints as "null", and the
        // list prints through its own toString, which calls each row's toString.
        return "FscSaleInvoiceInfoAbilityReqBO(applyNo=" + this.getApplyNo() + ", invoiceType=" + this.getInvoiceType() + ", invoiceTypeStr=" + this.getInvoiceTypeStr() + ", invoiceName=" + this.getInvoiceName() + ", taxNo=" + this.getTaxNo() + ", addr=" + this.getAddr() + ", phone=" + this.getPhone() + ", bankName=" + this.getBankName() + ", bankAcctNo=" + this.getBankAcctNo() + ", amt=" + this.getAmt() + ", electronicInvoiceName=" + this.getElectronicInvoiceName() + ", electronicInvoiceUrl=" + this.getElectronicInvoiceUrl() + ", invoiceXlsUrl=" + this.getInvoiceXlsUrl() + ", invoiceXlsName=" + this.getInvoiceXlsName() + ", saleInvoiceList=" + this.getSaleInvoiceList() + ")";
    }
}
