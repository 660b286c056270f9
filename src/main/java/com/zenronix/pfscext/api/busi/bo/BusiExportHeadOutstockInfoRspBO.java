/*
 * Holds the header of a single outstock document export: people, company, supplier, contract and
 * purchase references, and several totals. All fields are independent Strings set through plain
 * setters. It is the head object inside BusiExportOutstockInfoRspBO, next to that class's row
 * list.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class BusiExportHeadOutstockInfoRspBO implements Serializable {

	/**
	 * Fixed serial version keeps serialized instances compatible across rebuilds while the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 3249773001037360504L;

    /**
	 * 主笔人
	 */
	private String userName;

    /**
	 * 出账人
	 */
	private String outstockUserName;

    /**
	 * 公司名称
	 */
	private String companyName;

	/**
	 * 出账日期
	 */
	private String outstockDate;

    /**
	 * 出账单号
	 */
	private String outstockNo;

    /**
	 * 合作供方名称
	 */
	private String supplierName;

    /**
	 * 合同编号
	 */
	private String contractNumber;

    /**
	 * 采购申请单名称
	 */
	private String purchaseName;

	/**
	 * 采购申请单号
	 */
	private String contNumber;

    /**
	 * 合计不含税金额
	 */
	private String sumUntaxAmt;

    /**
	 * 合计税额
	 */
	private String sumTaxAmt;

    /**
	 * 产品不含税成本合计
	 */
	private String sumCost;

    /**
	 * 人力成本合计
	 */
	private String sum;

	/**
	 * 合计
	 */
	private String sumAmt;

	//来源
	private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOutstockUserName() {
        return outstockUserName;
    }

    public void setOutstockUserName(String outstockUserName) {
        this.outstockUserName = outstockUserName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOutstockDate() {
        return outstockDate;
    }

    public void setOutstockDate(String outstockDate) {
        this.outstockDate = outstockDate;
    }

    public String getOutstockNo() {
        return outstockNo;
    }

    public void setOutstockNo(String outstockNo) {
        this.outstockNo = outstockNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public String getContNumber() {
        return contNumber;
    }

    public void setContNumber(String contNumber) {
        this.contNumber = contNumber;
    }

    public String getSumUntaxAmt() {
        return sumUntaxAmt;
    }

    public void setSumUntaxAmt(String sumUntaxAmt) {
        this.sumUntaxAmt = sumUntaxAmt;
    }

    public String getSumTaxAmt() {
        return sumTaxAmt;
    }

    public void setSumTaxAmt(String sumTaxAmt) {
        this.sumTaxAmt = sumTaxAmt;
    }

    public String getSumCost() {
        return sumCost;
    }

    public void setSumCost(String sumCost) {
        this.sumCost = sumCost;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getSumAmt() {
        return sumAmt;
    }

    public void setSumAmt(String sumAmt) {
        this.sumAmt = sumAmt;
    }

    @Override
    public String toString() {
        // Prints the company, document, contract and amount fields in that order.
        return "BusiExportHeadOutstockInfoRspBO [companyName=" + companyName + ", outstockDate=" + outstockDate
                + ", outstockNo=" + outstockNo + ", supplierName=" + supplierName + ", contractNumber="
                + contractNumber + ", purchaseName=" + purchaseName + ", contNumber=" + contNumber + ", sumUntaxAmt="
                + sumUntaxAmt + ", sumTaxAmt=" + sumTaxAmt + ", sumCost=" + sumCost + ", sum=" + sum + ", sumAmt="
                + sumAmt + "]";
    }
}
