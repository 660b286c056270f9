/*
 * Holds three invoice slots, original, red and blue, each typed as the nested
 * InvoiceReturnQryInvoiceDetailRspBO record. This top-level class shares its simple name with the
 * nested class in DzcsInvoiceReturnQryApplyDetailItemRspBO, but neither type extends the other.
 * Values therefore cannot be passed between the two classes' setters, and their nested records are
 * distinct types too. Callers fill slots and records through setters, and toString combines the
 * three records' strings.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;

public class DzcsInvoiceReturnQryInvoiceDetailRspBO {
    /**
     * Original invoice record. It is null until set, as are the red and blue slots.
     */
    private InvoiceReturnQryInvoiceDetailRspBO originInvoiceDetailRspBO;
    private InvoiceReturnQryInvoiceDetailRspBO redInvoiceDetailRspBO;
    private InvoiceReturnQryInvoiceDetailRspBO blueInvoiceDetailRspBO;

    public InvoiceReturnQryInvoiceDetailRspBO getOriginInvoiceDetailRspBO() {
        return originInvoiceDetailRspBO;
    }

    /**
     * Keeps the passed reference as is, so later edits to the record remain visible through the
     * getter.
     */
    public void setOriginInvoiceDetailRspBO(InvoiceReturnQryInvoiceDetailRspBO originInvoiceDetailRspBO) {
        this.originInvoiceDetailRspBO = originInvoiceDetailRspBO;
    }

    public InvoiceReturnQryInvoiceDetailRspBO getRedInvoiceDetailRspBO() {
        return redInvoiceDetailRspBO;
    }

    public void setRedInvoiceDetailRspBO(InvoiceReturnQryInvoiceDetailRspBO redInvoiceDetailRspBO) {
        this.redInvoiceDetailRspBO = redInvoiceDetailRspBO;
    }

    public InvoiceReturnQryInvoiceDetailRspBO getBlueInvoiceDetailRspBO() {
        return blueInvoiceDetailRspBO;
    }

    public void setBlueInvoiceDetailRspBO(InvoiceReturnQryInvoiceDetailRspBO blueInvoiceDetailRspBO) {
        this.blueInvoiceDetailRspBO = blueInvoiceDetailRspBO;
    }

    @Override
    public String toString() {
        return "originInvoiceDetailRspBO=" + originInvoiceDetailRspBO +
                ", redInvoiceDetailRspBO=" + redInvoiceDetailRspBO +
                ", blueInvoiceDetailRspBO=" + blueInvoiceDetailRspBO;
    }

    /**
     * Inner class, not static, so an instance must be created through an enclosing object, as
     * outer.new InvoiceReturnQryInvoiceDetailRspBO(). Each instance keeps a reference to that
     * object.
     */
    public class InvoiceReturnQryInvoiceDetailRspBO {
        /**
         * Invoice number, paired with invoiceCode, the invoice code.
         */
        private String invoiceNo;
        private String invoiceCode;
        /**
         * Status code, with invoiceStatusDescr holding its readable description.
         */
        private String invoiceStatus;
        private String invoiceStatusDescr;
        /**
         * Amount excluding tax, tax amount and amount including tax. Each is set on its own, and
         * no code here computes one from the others.
         */
        private BigDecimal untaxAmt;
        private BigDecimal taxAmt;
        private BigDecimal amt;
        /**
         * Name and file address of the original electronic invoice.
         */
        private String electronicInvoiceName;
        private String invoiceUrl;
        /**
         * Seller name, accessed through getInvoceName and setInvoceName. Next to it, taxNo holds
         * the seller's tax number.
         */
        private String invoceName;
        private String taxNo;
        /**
         * Invoice type code with its description, followed by the invoice class code with its
         * description.
         */
        private String invoiceType;
        private String invoiceTypeDescr;
        private String invoiceClasses;
        private String invoiceClassesDescr;

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getInvoiceTypeDescr() {
            return invoiceTypeDescr;
        }

        public void setInvoiceTypeDescr(String invoiceTypeDescr) {
            this.invoiceTypeDescr = invoiceTypeDescr;
        }

        public String getInvoiceClasses() {
            return invoiceClasses;
        }

        public void setInvoiceClasses(String invoiceClasses) {
            this.invoiceClasses = invoiceClasses;
        }

        public String getInvoiceClassesDescr() {
            return invoiceClassesDescr;
        }

        public void setInvoiceClassesDescr(String invoiceClassesDescr) {
            this.invoiceClassesDescr = invoiceClassesDescr;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public String getInvoiceStatusDescr() {
            return invoiceStatusDescr;
        }

        public void setInvoiceStatusDescr(String invoiceStatusDescr) {
            this.invoiceStatusDescr = invoiceStatusDescr;
        }

        public String getInvoceName() {
            return invoceName;
        }

        public void setInvoceName(String invoceName) {
            this.invoceName = invoceName;
        }

        public String getTaxNo() {
            return taxNo;
        }

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        public BigDecimal getUntaxAmt() {
            return untaxAmt;
        }

        public void setUntaxAmt(BigDecimal untaxAmt) {
            this.untaxAmt = untaxAmt;
        }

        public BigDecimal getTaxAmt() {
            return taxAmt;
        }

        public void setTaxAmt(BigDecimal taxAmt) {
            this.taxAmt = taxAmt;
        }

        public BigDecimal getAmt() {
            return amt;
        }

        public void setAmt(BigDecimal amt) {
            this.amt = amt;
        }

        public String getElectronicInvoiceName() {
            return electronicInvoiceName;
        }

        public void setElectronicInvoiceName(String electronicInvoiceName) {
            this.electronicInvoiceName = electronicInvoiceName;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

        public void setInvoiceUrl(String invoiceUrl) {
            this.invoiceUrl = invoiceUrl;
        }

        @Override
        public String toString() {
            // Output starts with the nested class name, lists type and class fields after number
            // and code, and prints unset fields as null.
            return "InvoiceReturnQryInvoiceDetailRspBO [invoiceNo=" + invoiceNo + ", invoiceCode=" + invoiceCode + ", invoiceType=" + invoiceType + ", invoiceTypeDescr=" + invoiceTypeDescr + ", invoiceClasses="
                    + invoiceClasses + ", invoiceClassesDescr=" + invoiceClassesDescr + ", invoiceStatus=" + invoiceStatus + ", invoiceStatusDescr=" + invoiceStatusDescr + ", invoceName=" + invoceName + ", taxNo=" + taxNo
                    + ", untaxAmt=" + untaxAmt + ", taxAmt=" + taxAmt + ", amt=" + amt + ", electronicInvoiceName=" + electronicInvoiceName + ", invoiceUrl=" + invoiceUrl + "]";
        }
    }
}
