/*
 * A mutable, serializable row holding one payment record. It covers payer and payee organisations
 * and accounts, the amount, type, source and status text, a posting date, three write-off amounts
 * and a receipt reference, followed by nine cumulative fields prefixed "all". It carries no logic:
 * no amount is derived from another, setters store values unchecked and uncopied, and getters
 * return them, null when unset. It is the row type the distribute response class gives its paged
 * base. Its first seventeen fields match BusiQueryDetailListRecAmtConfirmRspBO by name and type,
 * though the two share no supertype beyond Serializable.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 查询详情响应
 */
public class BusiQueryDetailListDistributeRecAmtConfirmRspBO implements Serializable {

    /**
     * Keeping this value fixed lets compatible changes, such as adding a field, still read older
     * streams, where the new field comes back null. Changing it makes all older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8926426918826784966L;
    
    /**
     * 付款机构名称
     */
    private String payOrgName;

    /**
     * 付款方账户
     */
    private String transferAcct;

    /**
     * 付款方账户名称
     */
    private String transferAcctName;

    /**
     * 付款银行名称
     */
    private String transferBankName;

    /**
     * 金额
     */
    private BigDecimal tranAmt;

    /**
     * 收款机构名称
     */
    private String recOrgName;

    /**
     * 收款方子账户
     */
    private String recSubAcct;

    /**
     * 收款类型描述
     */
    private String recTypeDescr;

    /**
     * 来源名称
     */
    private String sourceName;

    /**
     * 状态描述
     */
    private String statusDescr;

    /**
     * 入账日期
     */
    private Date postDate;
    
    /**
     * 核销总金额
     */
    private BigDecimal writeoffAmt;

    /**
     * 待核销金额
     */
    private BigDecimal toReceiveAmt;
    
    /**
     * 收款方账户
     */
    private String recAcct;

    /**
     * 本次核销金额
     */
    private BigDecimal writeoffAmtThisTime;

    /**
     * 回单
     */
    private String receipt;
    
    /**
     * 回单路径
     */
    private String receiptUrl;
    
    /**
     *累计集采销售单号
     */
    private String allSaleOrderCode;

    /**
     *累计集采销售单名称
     */
    private String allSaleOrderName;

    /**
     *累计集采下单日期
     */
    private String allOrderDate;

    /**
     *累计供货商
     */
    private String allSupplierName;

    /**
     *累计订单金额
     */
    private String allOrderAmt;

    /**
     *累计票据总额
     */
    private BigDecimal allTheAmount;
    
    /**
     *累计票据核销总金额
     */
    private BigDecimal allWriteoffAmt;
    
    /**
     *累计票据待核销 
     */
    private BigDecimal allToWriteoffAmt;
    
    /**
     *累计采购组织
     */
    private String allPurchaseName;
    

    /**
     * Accessors are not in field order (transferAcctName comes first), while toString follows
     * field order. The order has no effect on behaviour, but toString names each field explicitly,
     * so a new field shows up there only if it is added by hand.
     */
    public String getTransferAcctName() {
        return transferAcctName;
    }

    public void setTransferAcctName(String transferAcctName) {
        this.transferAcctName = transferAcctName;
    }

    public String getPayOrgName() {
        return payOrgName;
    }

    public void setPayOrgName(String payOrgName) {
        this.payOrgName = payOrgName;
    }

    public String getTransferAcct() {
        return transferAcct;
    }

    public void setTransferAcct(String transferAcct) {
        this.transferAcct = transferAcct;
    }

    public String getRecSubAcct() {
        return recSubAcct;
    }

    public void setRecSubAcct(String recSubAcct) {
        this.recSubAcct = recSubAcct;
    }

    public String getTransferBankName() {
        return transferBankName;
    }

    public void setTransferBankName(String transferBankName) {
        this.transferBankName = transferBankName;
    }

    /**
     * tranAmt, writeoffAmt, toReceiveAmt and writeoffAmtThisTime are independent. With tranAmt 100
     * and writeoffAmt 40, toReceiveAmt stays whatever was set, not 60, because nothing here
     * subtracts.
     */
    public BigDecimal getTranAmt() {
        return tranAmt;
    }

    public void setTranAmt(BigDecimal tranAmt) {
        this.tranAmt = tranAmt;
    }

    public String getRecOrgName() {
        return recOrgName;
    }

    public void setRecOrgName(String recOrgName) {
        this.recOrgName = recOrgName;
    }

    public String getRecTypeDescr() {
        return recTypeDescr;
    }

    public void setRecTypeDescr(String recTypeDescr) {
        this.recTypeDescr = recTypeDescr;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getStatusDescr() {
        return statusDescr;
    }

    public void setStatusDescr(String statusDescr) {
        this.statusDescr = statusDescr;
    }

    /**
     * postDate is returned as the stored mutable Date, so changing the returned object changes
     * this row. In toString it prints through Date.toString, in the JVM default time zone.
     */
    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public BigDecimal getWriteoffAmt() {
        return writeoffAmt;
    }

    public void setWriteoffAmt(BigDecimal writeoffAmt) {
        this.writeoffAmt = writeoffAmt;
    }

    public BigDecimal getToReceiveAmt() {
        return toReceiveAmt;
    }

    public void setToReceiveAmt(BigDecimal toReceiveAmt) {
        this.toReceiveAmt = toReceiveAmt;
    }

    public String getRecAcct() {
        return recAcct;
    }

    public void setRecAcct(String recAcct) {
        this.recAcct = recAcct;
    }

    public BigDecimal getWriteoffAmtThisTime() {
        return writeoffAmtThisTime;
    }

    public void setWriteoffAmtThisTime(BigDecimal writeoffAmtThisTime) {
        this.writeoffAmtThisTime = writeoffAmtThisTime;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    /**
     * receipt and receiptUrl are separate plain strings, and nothing checks that the URL is
     * well-formed or matches receipt.
     */
    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public String getAllSaleOrderCode() {
        return allSaleOrderCode;
    }

    public void setAllSaleOrderCode(String allSaleOrderCode) {
        this.allSaleOrderCode = allSaleOrderCode;
    }

    public String getAllSaleOrderName() {
        return allSaleOrderName;
    }

    public void setAllSaleOrderName(String allSaleOrderName) {
        this.allSaleOrderName = allSaleOrderName;
    }

    /**
     * allOrderDate is a String, unlike postDate, so no date parsing or formatting happens here;
     * whatever text the setter gets is returned and printed unchanged.
     */
    public String getAllOrderDate() {
        return allOrderDate;
    }

    public void setAllOrderDate(String allOrderDate) {
        this.allOrderDate = allOrderDate;
    }

    public String getAllSupplierName() {
        return allSupplierName;
    }

    public void setAllSupplierName(String allSupplierName) {
        this.allSupplierName = allSupplierName;
    }

    /**
     * allOrderAmt is text, while allTheAmount, allWriteoffAmt and allToWriteoffAmt are BigDecimal.
     * Summing it needs new BigDecimal(s) first, which throws NumberFormatException for text such
     * as "100,200".
     */
    public String getAllOrderAmt() {
        return allOrderAmt;
    }

    public void setAllOrderAmt(String allOrderAmt) {
        this.allOrderAmt = allOrderAmt;
    }

    public BigDecimal getAllTheAmount() {
        return allTheAmount;
    }

    public void setAllTheAmount(BigDecimal allTheAmount) {
        this.allTheAmount = allTheAmount;
    }

    public BigDecimal getAllWriteoffAmt() {
        return allWriteoffAmt;
    }

    public void setAllWriteoffAmt(BigDecimal allWriteoffAmt) {
        this.allWriteoffAmt = allWriteoffAmt;
    }

    /**
     * allToWriteoffAmt is not computed as allTheAmount minus allWriteoffAmt. With 500 and 200 it
     * holds whatever was set, and it is null until then.
     */
    public BigDecimal getAllToWriteoffAmt() {
        return allToWriteoffAmt;
    }

    public void setAllToWriteoffAmt(BigDecimal allToWriteoffAmt) {
        this.allToWriteoffAmt = allToWriteoffAmt;
    }

    public String getAllPurchaseName() {
        return allPurchaseName;
    }

    public void setAllPurchaseName(String allPurchaseName) {
        this.allPurchaseName = allPurchaseName;
    }

    /**
     * Lists all twenty-six fields in declaration order as name=value. A null prints as "null", a
     * BigDecimal keeps its scale (2.50 stays "2.50"), and postDate prints through Date.toString.
     */
    @Override
    public String toString() {
        return "BusiQueryDetailListDistributeRecAmtConfirmRspBO [payOrgName=" + payOrgName + ", transferAcct="
                + transferAcct + ", transferAcctName=" + transferAcctName + ", transferBankName=" + transferBankName
                + ", tranAmt=" + tranAmt + ", recOrgName=" + recOrgName + ", recSubAcct=" + recSubAcct
                + ", recTypeDescr=" + recTypeDescr + ", sourceName=" + sourceName + ", statusDescr=" + statusDescr
                + ", postDate=" + postDate + ", writeoffAmt=" + writeoffAmt + ", toReceiveAmt=" + toReceiveAmt
                + ", recAcct=" + recAcct + ", writeoffAmtThisTime=" + writeoffAmtThisTime + ", receipt=" + receipt
                + ", receiptUrl=" + receiptUrl + ", allSaleOrderCode=" + allSaleOrderCode + ", allSaleOrderName="
                + allSaleOrderName + ", allOrderDate=" + allOrderDate + ", allSupplierName=" + allSupplierName
                + ", allOrderAmt=" + allOrderAmt + ", allTheAmount=" + allTheAmount + ", allWriteoffAmt="
                + allWriteoffAmt + ", allToWriteoffAmt=" + allToWriteoffAmt + ", allPurchaseName=" + allPurchaseName
                + "]";
    }

}
