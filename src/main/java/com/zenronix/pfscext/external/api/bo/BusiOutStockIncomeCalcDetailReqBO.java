/*
 * Describes one second-level line of an accrued income reconciliation request. It holds twelve
 * free-text String fields and nine BigDecimal amounts, each with a plain getter and setter. No
 * method computes, rounds or cross-checks anything; values pass through exactly as the caller
 * stored them. An instance therefore carries whatever mix of set and unset fields it was given,
 * and any rule linking the amounts must be kept by the code that fills it.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * 业务功能：供应商-应计收入对账传二级BO对象
 * 
 */
public class BusiOutStockIncomeCalcDetailReqBO implements Serializable {
    /**
     * Pins the serialized form. Every field here is a String or a BigDecimal, both of which are
     * serializable, so the whole object serializes without extra handling.
     */
    private static final long serialVersionUID = 3849097875540373627L;
    /**
     * Each String field from here on is free text with no length, format or null check.
     */
    private String jjnr;
    private String xshtbh;
    private String wldw;
    private String khyh;
    private String yhzh;
    private String nsrsbh;
    private String lxdz;
    /**
     * First of the BigDecimal amounts. Each amount is stored with whatever scale and sign the
     * caller gives and stays null until it is set.
     */
    private BigDecimal yszkje;
    private BigDecimal bccxyszk;
    private BigDecimal bzjkk;
    private String spfl;
    private String ywsx;
    private String spzl;
    private String jldw;
    /**
     * Like the other amounts, it has no default value and no scale or rounding rule.
     */
    private BigDecimal amount;
    private BigDecimal hsdj;
    private BigDecimal hsje;
    /**
     * Held as a BigDecimal, so the class fixes no form for it, such as a percent or a fraction.
     * Callers on both sides must agree on which form is used.
     */
    private BigDecimal taxRate;
    private BigDecimal se;
    private BigDecimal bhsje;
    private BigDecimal ysje;

    public String getJjnr() {
        return jjnr;
    }

    public void setJjnr(String jjnr) {
        this.jjnr = jjnr;
    }

    public String getXshtbh() {
        return xshtbh;
    }

    public void setXshtbh(String xshtbh) {
        this.xshtbh = xshtbh;
    }

    public String getWldw() {
        return wldw;
    }

    public void setWldw(String wldw) {
        this.wldw = wldw;
    }

    public String getKhyh() {
        return khyh;
    }

    public void setKhyh(String khyh) {
        this.khyh = khyh;
    }

    public String getYhzh() {
        return yhzh;
    }

    public void setYhzh(String yhzh) {
        this.yhzh = yhzh;
    }

    public String getNsrsbh() {
        return nsrsbh;
    }

    public void setNsrsbh(String nsrsbh) {
        this.nsrsbh = nsrsbh;
    }

    public String getLxdz() {
        return lxdz;
    }

    public void setLxdz(String lxdz) {
        this.lxdz = lxdz;
    }

    public BigDecimal getYszkje() {
        return yszkje;
    }

    public void setYszkje(BigDecimal yszkje) {
        this.yszkje = yszkje;
    }

    /**
     * Setters neither derive nor cross-check amounts. Changing one leaves every other field as it
     * was.
     */
    public BigDecimal getBccxyszk() {
        return bccxyszk;
    }

    public void setBccxyszk(BigDecimal bccxyszk) {
        this.bccxyszk = bccxyszk;
    }

    public BigDecimal getBzjkk() {
        return bzjkk;
    }

    public void setBzjkk(BigDecimal bzjkk) {
        this.bzjkk = bzjkk;
    }

    public String getSpfl() {
        return spfl;
    }

    public void setSpfl(String spfl) {
        this.spfl = spfl;
    }

    public String getYwsx() {
        return ywsx;
    }

    public void setYwsx(String ywsx) {
        this.ywsx = ywsx;
    }

    public String getSpzl() {
        return spzl;
    }

    public void setSpzl(String spzl) {
        this.spzl = spzl;
    }

    public String getJldw() {
        return jldw;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getHsdj() {
        return hsdj;
    }

    public void setHsdj(BigDecimal hsdj) {
        this.hsdj = hsdj;
    }

    public BigDecimal getHsje() {
        return hsje;
    }

    public void setHsje(BigDecimal hsje) {
        this.hsje = hsje;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Stored as given, so a negative or oversized rate is accepted without complaint.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getSe() {
        return se;
    }

    public void setSe(BigDecimal se) {
        this.se = se;
    }

    public BigDecimal getBhsje() {
        return bhsje;
    }

    public void setBhsje(BigDecimal bhsje) {
        this.bhsje = bhsje;
    }

    public BigDecimal getYsje() {
        return ysje;
    }

    public void setYsje(BigDecimal ysje) {
        this.ysje = ysje;
    }

    @Override
    public String toString() {
        // Lists all twenty-one fields in declaration order. Unset values print as null, and
        // amounts print through BigDecimal.toString, which can use exponent notation for some
        // scales.
        return "BusiOutStockIncomeCalcDetailReqBO [jjnr=" + jjnr + ", xshtbh=" + xshtbh + ", wldw=" + wldw + ", khyh="
                + khyh + ", yhzh=" + yhzh + ", nsrsbh=" + nsrsbh + ", lxdz=" + lxdz + ", yszkje=" + yszkje
                + ", bccxyszk=" + bccxyszk + ", bzjkk=" + bzjkk + ", spfl=" + spfl + ", ywsx=" + ywsx + ", spzl="
                + spzl + ", jldw=" + jldw + ", amount=" + amount + ", hsdj=" + hsdj + ", hsje=" + hsje + ", taxRate="
                + taxRate + ", se=" + se + ", bhsje=" + bhsje + ", ysje=" + ysje + "]";
    }

}
