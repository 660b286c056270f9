/*
 * One row of the receivable-amount confirmation export, describing a claimed receipt: the paying
 * and receiving accounts with their banks and organizations, the transfer amount, the effective
 * date, the receipt type and the bill it is tied to. Amounts and dates are stored as already
 * formatted strings, so the row is ready for output and does no arithmetic or date handling
 * itself.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

/**
 * 应收金额确认单导出接口（获取已认领回单列表）
 * 应收金额确认单导出接口出参bo
 */
public class BusiExportRowRecAmtConfirmRspBO implements Serializable{

    private static final long serialVersionUID = -7376714262386677234L;
    /**
     * 转出账户开户行名称
     */
    private String transferBankName;
    /**
     * 转出账户编码
     */
    private String transferAcct;
    /**
     * 转入子账户开户行名称
     */
    private String recBankName;
    /**
     * 转入子账户账号
     */
    private String recAcct;
    /**
     * 转入子账户编码
     */
    private String recSubAcct;
    /**
     * 金额
     */
    private String tranAmtString;
    /**
     * 回单生效日期
     */
    private String postDateString;
    /**
     * 转出组织名称
     */
    private String payOrgName;
    /**
     * 转入组织名称
     */
    private String recOrgName;
    /**
     * 回单类型描述
     */
    private String recTypeDescr;
    /**
     * 单据编号
     */
    private String billNo;
    /**
     * 单据金额
     */
    private String billAmtString;

    public String getTransferBankName(){
        return transferBankName;
    }
    public void setTransferBankName(String transferBankName){
        this.transferBankName=transferBankName;
    }
    public String getTransferAcct(){
        return transferAcct;
    }
    public void setTransferAcct(String transferAcct){
        this.transferAcct=transferAcct;
    }
    public String getRecBankName(){
        return recBankName;
    }
    public void setRecBankName(String recBankName){
        this.recBankName=recBankName;
    }
    public String getRecAcct(){
        return recAcct;
    }
    public void setRecAcct(String recAcct){
        this.recAcct=recAcct;
    }
    /**
     * recSubAcct holds the sub-account code while recAcct holds its account number; the two are
     * set independently.
     */
    public String getRecSubAcct(){
        return recSubAcct;
    }
    public void setRecSubAcct(String recSubAcct){
        this.recSubAcct=recSubAcct;
    }
    /**
     * tranAmtString and billAmtString are separate values: the first is the amount moved by the
     * receipt, the second the amount of the bill. Both are plain text and are never compared here.
     */
    public String getTranAmtString(){
        return tranAmtString;
    }
    public void setTranAmtString(String tranAmtString){
        this.tranAmtString=tranAmtString;
    }
    /**
     * The effective date arrives as a string; no format is enforced, so whatever the caller writes
     * is exported as is.
     */
    public String getPostDateString(){
        return postDateString;
    }
    public void setPostDateString(String postDateString){
        this.postDateString=postDateString;
    }
    public String getPayOrgName(){
        return payOrgName;
    }
    public void setPayOrgName(String payOrgName){
        this.payOrgName=payOrgName;
    }
    public String getRecOrgName(){
        return recOrgName;
    }
    public void setRecOrgName(String recOrgName){
        this.recOrgName=recOrgName;
    }
    public String getRecTypeDescr(){
        return recTypeDescr;
    }
    public void setRecTypeDescr(String recTypeDescr){
        this.recTypeDescr=recTypeDescr;
    }
    public String getBillNo(){
        return billNo;
    }
    public void setBillNo(String billNo){
        this.billNo=billNo;
    }
    public String getBillAmtString(){
        return billAmtString;
    }
    public void setBillAmtString(String billAmtString){
        this.billAmtString=billAmtString;
    }

    @Override
    public String toString() {
        // The class only implements Serializable, so super.toString() is Object's and appends the
        // class name and identity hash code after a period.
        return "BusiExportRowRecAmtConfirmRspBO [transferBankName=" + transferBankName +
                ", transferAcct=" + transferAcct + ", recBankName=" + recBankName +
                ", recAcct=" + recAcct + ", recSubAcct=" + recSubAcct + ", tranAmtString=" +
                tranAmtString + ", postDateString=" + postDateString + ", payOrgName=" +
                payOrgName + ", recOrgName=" + recOrgName + ", recTypeDescr=" + recTypeDescr +
                ", billNo=" + billNo + ", billAmtString=" + billAmtString + "." + super.toString() +
                "]";
    }
}
