/*
 * Carries three invoice detail records side by side: the original invoice, the red invoice and the
 * blue invoice. Each slot holds an instance of the nested detail class, which stores number, code,
 * status, amounts, seller, type, class and electronic-file fields as plain properties. Callers
 * fill each slot and each nested record through setters and read them back through getters.
 * toString joins the three records' own strings for logging.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;

public class DzcsInvoiceReturnQryApplyDetailItemRspBO {
    /**
     * Because a member class with the same simple name is declared below, this type resolves to
     * that nested class and not to the top-level DzcsInvoiceReturnQryInvoiceDetailRspBO in this
     * package.
     */
    private DzcsInvoiceReturnQryInvoiceDetailRspBO originInvoiceDetailRspBO;
    /**
     * Slot for the red invoice. Like the other two slots, it is null until set.
     */
    private DzcsInvoiceReturnQryInvoiceDetailRspBO redInvoiceDetailRspBO;
    /**
     * Slot for the blue invoice. The three slots are filled independently, and this class requires
     * none of them.
     */
    private DzcsInvoiceReturnQryInvoiceDetailRspBO blueInvoiceDetailRspBO;

    public DzcsInvoiceReturnQryInvoiceDetailRspBO getOriginInvoiceDetailRspBO() {
        return originInvoiceDetailRspBO;
    }

    /**
     * Stores the reference as passed without copying, so later changes to that detail object show
     * through the getter.
     */
    public void setOriginInvoiceDetailRspBO(DzcsInvoiceReturnQryInvoiceDetailRspBO originInvoiceDetailRspBO) {
        this.originInvoiceDetailRspBO = originInvoiceDetailRspBO;
    }

    public DzcsInvoiceReturnQryInvoiceDetailRspBO getRedInvoiceDetailRspBO() {
        return redInvoiceDetailRspBO;
    }

    public void setRedInvoiceDetailRspBO(DzcsInvoiceReturnQryInvoiceDetailRspBO redInvoiceDetailRspBO) {
        this.redInvoiceDetailRspBO = redInvoiceDetailRspBO;
    }

    public DzcsInvoiceReturnQryInvoiceDetailRspBO getBlueInvoiceDetailRspBO() {
        return blueInvoiceDetailRspBO;
    }

    public void setBlueInvoiceDetailRspBO(DzcsInvoiceReturnQryInvoiceDetailRspBO blueInvoiceDetailRspBO) {
        this.blueInvoiceDetailRspBO = blueInvoiceDetailRspBO;
    }

    @Override
    public String toString() {
        // Has no class-name prefix. Each slot prints through its own toString, or as null when
        // unset, for example "originInvoiceDetailRspBO=null, ...".
        return "originInvoiceDetailRspBO=" + originInvoiceDetailRspBO +
                ", redInvoiceDetailRspBO=" + redInvoiceDetailRspBO +
                ", blueInvoiceDetailRspBO=" + blueInvoiceDetailRspBO;
    }

    /**
     * Detail record for one invoice. It is a non-static inner class, so each instance needs an
     * enclosing item, created as item.new DzcsInvoiceReturnQryInvoiceDetailRspBO(), and keeps an
     * implicit reference to that item.
     */
    public class DzcsInvoiceReturnQryInvoiceDetailRspBO {
        private String invoiceNo;            //发票号码
        private String invoiceCode;          //发票代码
        private String invoiceStatus;        //发票状态
        private String invoiceStatusDescr;   //发票状态描述
        /**
         * The three amounts are set separately and nothing derives one from another. With untaxAmt
         * 100 and taxAmt 13, amt stays null until a caller sets it, for example to 113.
         */
        private BigDecimal untaxAmt;           //不含税金额
        private BigDecimal taxAmt;             //税额
        private BigDecimal amt;                //含税金额
        private String electronicInvoiceName;//原电子发票名称
        private String invoiceUrl;           //原电子发票文件地址
        private String invoceName;           //销方名称
        private String taxNo;                //销方税号
        private String invoiceType;          //发票类型编码
        private String invoiceTypeDescr;     //发票类型描述
        private String invoiceClasses;       //发票类别
        private String invoiceClassesDescr;  //发票类别描述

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

        /**
         * Prints fields in a different order from their declaration, with type and class right
         * after number and code and the file name and address last. Unset fields print as null.
         */
        @Override
        public String toString() {
            return "DzcsInvoiceReturnQryInvoiceDetailRspBO [invoiceNo=" + invoiceNo + ", invoiceCode=" + invoiceCode + ", invoiceType=" + invoiceType + ", invoiceTypeDescr=" + invoiceTypeDescr + ", invoiceClasses="
                + invoiceClasses + ", invoiceClassesDescr=" + invoiceClassesDescr + ", invoiceStatus=" + invoiceStatus + ", invoiceStatusDescr=" + invoiceStatusDescr + ", invoceName=" + invoceName + ", taxNo=" + taxNo
                + ", untaxAmt=" + untaxAmt + ", taxAmt=" + taxAmt + ", amt=" + amt + ", electronicInvoiceName=" + electronicInvoiceName + ", invoiceUrl=" + invoiceUrl + "]";
        }
    }
}
