/*
 * Holds the header of an outstock total export: organisation, creation date, total number,
 * approver name fields, current totals and previous-period totals. Every value is a String that
 * the class stores without parsing. It is the head object of BusiExportOutstockTotalRspBO, which
 * pairs it with revenue and cost row lists.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class BusiExportHeadOutstockTotalRspBO implements Serializable {

	/**
	 * Explicit serial version so serialized instances survive rebuilds while the fields remain
	 * compatible.
	 */
	private static final long serialVersionUID = -3173425819497013851L;

	/**
	 * 前端获取，后端不对数据解析。
	 */
	private String orgName;

	/**
	 * 创建日期
	 * 前端获取，后端不对数据解析。
	 */
	private String createDate;

	// 出账总单编码
	private String totalNo;

	/**
	 * 编号
	 * 前端获取，后端不对数据解析。
	 */
	private String num;

	/**
	 * 要求出账流程提交人获取
	 * 前端获取，后端不对数据解析。
	 */
	private String busiOperators;
	/**
	 * 要求出账流程提交人获取
	 * 前端获取，后端不对数据解析。
	 */
	private String proManager;
	/**
	 * 要求出账流程提交人获取
	 * 前端获取，后端不对数据解析。
	 */
	private String management;
	/**
	 * 要求出账流程提交人获取
	 * 前端获取，后端不对数据解析。
	 */
	private String financeTask;

	/**
	 * 合计总合计合同金额
	 */
	private String sumContractAmt;

	/**
	 * 合计税额
	 */
	private String sumTaxAmt;

	/**
	 * 合计不含税金额
	 */
	private String sumUntaxAmt;

	/**
	 * 总额
	 */
	private String sumAmt;


	/**
	 * 总出账合同金额上月
	 */
	private String upSumContractAmt;

	/**
	 * 产品成本合计
	 */
	private String sumProductCost;

    /**
     * 总产品成本上期
     */
    private String upSumProductCost;

	//来源
	private String source;

    /**
     * These four accessors just store and return the value, with no trimming or default, so a null
     * set here is read back as null.
     */
    public String getBusiOperators() {
        return busiOperators;
    }

    public void setBusiOperators(String busiOperators) {
        this.busiOperators = busiOperators;
    }

    public String getProManager() {
        return proManager;
    }

    public void setProManager(String proManager) {
        this.proManager = proManager;
    }

    public String getManagement() {
        return management;
    }

    public void setManagement(String management) {
        this.management = management;
    }

    public String getFinanceTask() {
        return financeTask;
    }

    public void setFinanceTask(String financeTask) {
        this.financeTask = financeTask;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTotalNo() {
        return totalNo;
    }

    public void setTotalNo(String totalNo) {
        this.totalNo = totalNo;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSumContractAmt() {
        return sumContractAmt;
    }

    public void setSumContractAmt(String sumContractAmt) {
        this.sumContractAmt = sumContractAmt;
    }

    public String getSumTaxAmt() {
        return sumTaxAmt;
    }

    public void setSumTaxAmt(String sumTaxAmt) {
        this.sumTaxAmt = sumTaxAmt;
    }

    public String getSumUntaxAmt() {
        return sumUntaxAmt;
    }

    public void setSumUntaxAmt(String sumUntaxAmt) {
        this.sumUntaxAmt = sumUntaxAmt;
    }

    public String getSumAmt() {
        return sumAmt;
    }

    public void setSumAmt(String sumAmt) {
        this.sumAmt = sumAmt;
    }

    public String getUpSumContractAmt() {
        return upSumContractAmt;
    }

    public void setUpSumContractAmt(String upSumContractAmt) {
        this.upSumContractAmt = upSumContractAmt;
    }

    public String getSumProductCost() {
        return sumProductCost;
    }

    public void setSumProductCost(String sumProductCost) {
        this.sumProductCost = sumProductCost;
    }

    public String getUpSumProductCost() {
        return upSumProductCost;
    }

    public void setUpSumProductCost(String upSumProductCost) {
        this.upSumProductCost = upSumProductCost;
    }

    @Override
    public String toString() {
        // Lists every field except source, in declaration order.
        return "BusiExportHeadOutstockTotalRspBO [orgName=" + orgName + ", createDate=" + createDate + ", totalNo="
                + totalNo + ", num=" + num + ", busiOperators=" + busiOperators + ", proManager=" + proManager
                + ", management=" + management + ", financeTask=" + financeTask + ", sumContractAmt=" + sumContractAmt
                + ", sumTaxAmt=" + sumTaxAmt + ", sumUntaxAmt=" + sumUntaxAmt + ", sumAmt=" + sumAmt
                + ", upSumContractAmt=" + upSumContractAmt + ", sumProductCost=" + sumProductCost
                + ", upSumProductCost=" + upSumProductCost + "]";
    }

}
