/*
 * Serializable header record for the payable export. It describes one payment application:
 * company, department and supplier names; the apply and expected payment dates; the application
 * id; the applied, invoiced and payment amounts; the amount in upper-case characters; the payee's
 * bank details; and the operator and approver names. Unlike the Dlzq item, money is held as
 * BigDecimal and dates as java.util.Date, so amounts keep their exact decimal scale. No field is
 * computed here; every value, including amtUpper, is set by the caller.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BusiExportApplyPayInfo4DzcsRspBO implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized records stay readable across builds while the
     * fields remain compatible.
     */
    private static final long serialVersionUID = 6308517308807936051L;
    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 部门名称
     */
    private String orgName;
    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 申请日期
     */
    private Date applyDate;

    /**
     * 申请id
     */
    private Long payNo;

    /**
     * 申请金额
     */
    private BigDecimal applyAmt;

    /**
     * 付款日期
     */
    private Date expectPaidDate;

    /**
     * 大写金额
     */
    private String amtUpper;
    /**
     * 合同号
     */
    private String contractNo;

    /**
     * 发票金额
     */
    private BigDecimal recInvoiceAmt;
    /**
     * 备注
     */
    private String remark;

    /**
     * 收款人
     */
    private String reciever;

    /**
     * 开户行
     */
    private String recOpenBankName;
    /**
     * 账号
     */
    private String recAcctNo;


    /**
     * 金额
     */
    private BigDecimal amt;
    /**
     * 操作人
     */
    private String operName;
    /**
     * 付款方式
     */
    private String payMethod;
    /**
     * 项目经理
     */
    private String projectManagerName;
    /**
     * 部门经理
     */
    private String departmentManagerName;
    /**
     * 运营经理
     */
    private String operatorManagerName;
    /**
     * 事业部老板
     */
    private String devisionBossName;
    /**
     * 总经理
     */
    private String cheifManagerName;



    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Returns the stored Date reference itself, so a caller that mutates the returned object also
     * changes this record's applyDate.
     */
    public Date getApplyDate() {
        return applyDate;
    }

    /**
     * Stores the caller's Date as given; later changes to that Date object show up here as well.
     */
    public void setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * applyAmt is kept apart from amt and recInvoiceAmt with no check linking them.
     * BigDecimal.equals also compares scale, so 100.0 and 100.00 are unequal under equals, while
     * compareTo treats them as equal.
     */
    public BigDecimal getApplyAmt() {
        return applyAmt;
    }

    public void setApplyAmt(BigDecimal applyAmt) {
        this.applyAmt = applyAmt;
    }

    public Date getExpectPaidDate() {
        return expectPaidDate;
    }

    /**
     * Like applyDate, the Date passed in is kept by reference, not copied, so both setters share
     * the caller's object.
     */
    public void setExpectPaidDate(Date expectPaidDate) {
        this.expectPaidDate = expectPaidDate;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getReciever() {
        return reciever;
    }

    public void setReciever(String reciever) {
        this.reciever = reciever;
    }

    public String getRecOpenBankName() {
        return recOpenBankName;
    }

    public void setRecOpenBankName(String recOpenBankName) {
        this.recOpenBankName = recOpenBankName;
    }

    /**
     * The account number is a String, so leading zeros such as in 0012345 are kept, which a
     * numeric type would drop.
     */
    public String getRecAcctNo() {
        return recAcctNo;
    }

    public void setRecAcctNo(String recAcctNo) {
        this.recAcctNo = recAcctNo;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    /**
     * amtUpper is plain text supplied by the caller; nothing here recomputes it, so changing amt
     * alone leaves amtUpper describing the old amount.
     */
    public String getAmtUpper() {
        return amtUpper;
    }

    public void setAmtUpper(String amtUpper) {
        this.amtUpper = amtUpper;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    /**
     * payNo is the application id held as a Long, so it is null until set and prints without
     * quotes in toString.
     */
    public Long getPayNo() {
        return payNo;
    }

    public void setPayNo(Long payNo) {
        this.payNo = payNo;
    }

    /**
     * recInvoiceAmt is the invoice amount; this class does not compare it with applyAmt or amt, so
     * any mismatch passes through unchanged.
     */
    public BigDecimal getRecInvoiceAmt() {
        return recInvoiceAmt;
    }

    public void setRecInvoiceAmt(BigDecimal recInvoiceAmt) {
        this.recInvoiceAmt = recInvoiceAmt;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * payMethod is free text, not a code, so any label the caller sets is stored and printed as
     * is.
     */
    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getProjectManagerName() {
        return projectManagerName;
    }

    public void setProjectManagerName(String projectManagerName) {
        this.projectManagerName = projectManagerName;
    }

    public String getDepartmentManagerName() {
        return departmentManagerName;
    }

    public void setDepartmentManagerName(String departmentManagerName) {
        this.departmentManagerName = departmentManagerName;
    }

    public String getOperatorManagerName() {
        return operatorManagerName;
    }

    public void setOperatorManagerName(String operatorManagerName) {
        this.operatorManagerName = operatorManagerName;
    }

    /**
     * The approver fields, from project manager through this one and cheifManagerName, are names
     * only, with no ids; they are stored as given and may be null.
     */
    public String getDevisionBossName() {
        return devisionBossName;
    }

    public void setDevisionBossName(String devisionBossName) {
        this.devisionBossName = devisionBossName;
    }

    public String getCheifManagerName() {
        return cheifManagerName;
    }

    public void setCheifManagerName(String cheifManagerName) {
        this.cheifManagerName = cheifManagerName;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, which uses the JVM default time zone. BigDecimals
        // print through BigDecimal.toString, which can use exponent form: new BigDecimal("1E+3")
        // has scale -3 and prints as 1E+3, not 1000. amt and amtUpper print in getter order, not
        // field order.
        return "BusiExportApplyPayInfo4DzcsRspBO{" +
                "companyName='" + companyName + '\'' +
                ", orgName='" + orgName + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", applyDate=" + applyDate +
                ", payNo=" + payNo +
                ", applyAmt=" + applyAmt +
                ", expectPaidDate=" + expectPaidDate +
                ", contractNo='" + contractNo + '\'' +
                ", recInvoiceAmt=" + recInvoiceAmt +
                ", reciever='" + reciever + '\'' +
                ", recOpenBankName='" + recOpenBankName + '\'' +
                ", recAcctNo='" + recAcctNo + '\'' +
                ", amt=" + amt +
                ", amtUpper='" + amtUpper + '\'' +
                ", remark='" + remark + '\'' +
                ", operName='" + operName + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", projectManagerName='" + projectManagerName + '\'' +
                ", departmentManagerName='" + departmentManagerName + '\'' +
                ", operatorManagerName='" + operatorManagerName + '\'' +
                ", devisionBossName='" + devisionBossName + '\'' +
                ", cheifManagerName='" + cheifManagerName + '\'' +
                '}';
    }
}
