/*
 * Carries a sub-account notification used for reconciliation. It holds the main and sub-account
 * identifiers, interest and overdraft settings, transaction date and time, a consumer sequence
 * number and six remark slots, all with plain accessors. Nothing is validated, converted or
 * derived. Dates and times stay strings, and the rate is a BigDecimal taken as given. The object
 * serializes directly because every field is a String or a BigDecimal.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * 业务功能：子账户通知对账传BO对象
 * 
 */
public class BusiSubAcctManageReqBO implements Serializable {

    /**
     * Uses 1L instead of a generated value. Changing it later would still break reading instances
     * serialized under the current value.
     */
    private static final long serialVersionUID = 1L;

    // 账套主账户
    private String zhuzhanghao;

    // 账户归属机构
    private String shoukgnm;

    // 子账户属性
    private String zizhsxh;

    // 子账户账号
    private String zizhanghao;

    // 子账户名称
    private String zizhmc;

    // 计息标志
    private String jixibj;

    // 计息周期
    private String jixizq;

    // 计息利率
    private BigDecimal jixilv;

    // 透支标志
    private String touzhibz;

    // 交易日期
    private String tranDate;

    // 交易时间
    private String tranTimestamp;

    // 消费方流水号
    private String consumerSeqNo;

    // 备注1
    private String beizhu1;

    // 备注2
    private String beizhu2;

    // 备注3
    private String beizhu3;

    // 备注4
    private String beizhu4;

    // 备注5
    private String beizhu5;

    // 备注6
    private String beizhu6;

    /**
     * Stores the account number as a String, so leading zeros and non-digit characters survive
     * unchanged.
     */
    public String getZhuzhanghao() {
        return zhuzhanghao;
    }

    public void setZhuzhanghao(String zhuzhanghao) {
        this.zhuzhanghao = zhuzhanghao;
    }

    public String getShoukgnm() {
        return shoukgnm;
    }

    public void setShoukgnm(String shoukgnm) {
        this.shoukgnm = shoukgnm;
    }

    public String getZizhsxh() {
        return zizhsxh;
    }

    public void setZizhsxh(String zizhsxh) {
        this.zizhsxh = zizhsxh;
    }

    public String getZizhanghao() {
        return zizhanghao;
    }

    public void setZizhanghao(String zizhanghao) {
        this.zizhanghao = zizhanghao;
    }

    public String getZizhmc() {
        return zizhmc;
    }

    public void setZizhmc(String zizhmc) {
        this.zizhmc = zizhmc;
    }

    public String getJixibj() {
        return jixibj;
    }

    public void setJixibj(String jixibj) {
        this.jixibj = jixibj;
    }

    public String getJixizq() {
        return jixizq;
    }

    public void setJixizq(String jixizq) {
        this.jixizq = jixizq;
    }

    /**
     * Returns the rate exactly as stored. No scale, range or unit is applied, and null is returned
     * when it was never set.
     */
    public BigDecimal getJixilv() {
        return jixilv;
    }

    public void setJixilv(BigDecimal jixilv) {
        this.jixilv = jixilv;
    }

    public String getTouzhibz() {
        return touzhibz;
    }

    public void setTouzhibz(String touzhibz) {
        this.touzhibz = touzhibz;
    }

    public String getTranDate() {
        return tranDate;
    }

    /**
     * Keeps the date as a String with no format check. Any format agreement lives with the
     * callers, and an unparsable value is only detected when something outside this class parses
     * it.
     */
    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public String getTranTimestamp() {
        return tranTimestamp;
    }

    /**
     * Also a String, so the class itself never fails on the time value; the same format caveat as
     * tranDate applies.
     */
    public void setTranTimestamp(String tranTimestamp) {
        this.tranTimestamp = tranTimestamp;
    }

    public String getConsumerSeqNo() {
        return consumerSeqNo;
    }

    /**
     * Stored without any uniqueness check, so duplicates are not detected here.
     */
    public void setConsumerSeqNo(String consumerSeqNo) {
        this.consumerSeqNo = consumerSeqNo;
    }

    public String getBeizhu1() {
        return beizhu1;
    }

    /**
     * The six remark setters behave alike; each accepts any string or null and stores it as given.
     */
    public void setBeizhu1(String beizhu1) {
        this.beizhu1 = beizhu1;
    }

    public String getBeizhu2() {
        return beizhu2;
    }

    public void setBeizhu2(String beizhu2) {
        this.beizhu2 = beizhu2;
    }

    public String getBeizhu3() {
        return beizhu3;
    }

    public void setBeizhu3(String beizhu3) {
        this.beizhu3 = beizhu3;
    }

    public String getBeizhu4() {
        return beizhu4;
    }

    public void setBeizhu4(String beizhu4) {
        this.beizhu4 = beizhu4;
    }

    public String getBeizhu5() {
        return beizhu5;
    }

    public void setBeizhu5(String beizhu5) {
        this.beizhu5 = beizhu5;
    }

    public String getBeizhu6() {
        return beizhu6;
    }

    public void setBeizhu6(String beizhu6) {
        this.beizhu6 = beizhu6;
    }

    @Override
    public String toString() {
        // Lists all eighteen fields in declaration order, printing null for unset ones and the
        // rate through BigDecimal.toString.
        return "BusiSubAcctManageReqBO [zhuzhanghao=" + zhuzhanghao + ", shoukgnm=" + shoukgnm + ", zizhsxh=" + zizhsxh
                + ", zizhanghao=" + zizhanghao + ", zizhmc=" + zizhmc + ", jixibj=" + jixibj + ", jixizq=" + jixizq
                + ", jixilv=" + jixilv + ", touzhibz=" + touzhibz + ", tranDate=" + tranDate + ", tranTimestamp="
                + tranTimestamp + ", consumerSeqNo=" + consumerSeqNo + ", beizhu1=" + beizhu1 + ", beizhu2=" + beizhu2
                + ", beizhu3=" + beizhu3 + ", beizhu4=" + beizhu4 + ", beizhu5=" + beizhu5 + ", beizhu6=" + beizhu6
                + "]";
    }

}
