/*
 * Serializable request row combining eleven strings with ten BigDecimal amount, quantity and tax
 * fields, all exposed as plain getter and setter pairs with no validation. It is the element type
 * of the items list in BusiOutStockIncomeCalcReqBO. The class computes no amount from another, so
 * whoever fills a row must set related amounts consistently.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class BusiOutStockIncomeCalcDetailReqBO implements Serializable {

    /**
     * Explicit so the stream identifier does not depend on compiler-generated members; changing it
     * rejects previously serialized rows.
     */
    private static final long serialVersionUID = 3849097875540373627L;

    /** 经济内容 */
    private String jjnr;
    
    /** 销售合同编号  */
    private String xshtbh;
    
    /** 物流单位 */
    private String wldw;
    
    /** 开户银行 */
    private String khyh;
    
    /** 银行账号 */
    private String yhzh;
    
    /** 纳税人识别号 */
    private String nsrsbh;
    
    /** 联系地址 */
    private String lxdz;
    
    /** 应收账款金额 */
    private BigDecimal yszkje;
    
    /** 本次冲销应收账款金额 */
    private BigDecimal bccxyszk;
    
    /** 保证金扣款金额 */
    private BigDecimal bzjkk;
    
    /** 商品分类 */
    private String spfl;
    
    /** 业务属性 */
    private String ywsx;
    
    /** 商品种类 */
    private String spzl;
    
    /** 计量单位 */
    private String jldw;
    
    /** 数量 */
    private BigDecimal amount;
    
    /** 含税单价 */
    private BigDecimal hsdj;
    
    /** 含税金额 */
    private BigDecimal hsje;
    
    /** 税率 */
    private BigDecimal taxRate;
    
    /** 税额（税率调用S12如： (4)销售合同客户/同一合同行号下，税率一致） */
    private BigDecimal se;
    
    /** 不含税金额（计算：含税金额-税额） */
    private BigDecimal bhsje;
    
    /** 预算金额 */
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
     * Stored as given with no scale; the code does not fix whether the rate is a fraction or a
     * percentage, so producer and consumer must agree on one form.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    
    public BigDecimal getSe() {
        return se;
    }

    
    /**
     * Setting the tax does not update bhsje; the two must be set together to stay consistent.
     */
    public void setSe(BigDecimal se) {
        this.se = se;
    }

    
    public BigDecimal getBhsje() {
        return bhsje;
    }

    
    /**
     * The caller supplies this as hsje minus se. For example, hsje 113.00 and se 13 give 100.00,
     * since BigDecimal.subtract keeps the larger of the two scales.
     */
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
        // Lists all 21 fields in declaration order, and BigDecimal values keep their scale in the
        // output, so 100.00 and 100 print differently.
        return "BusiOutStockIncomeCalcDetailReqBO [jjnr=" + jjnr + ", xshtbh=" + xshtbh + ", wldw=" + wldw + ", khyh="
                + khyh + ", yhzh=" + yhzh + ", nsrsbh=" + nsrsbh + ", lxdz=" + lxdz + ", yszkje=" + yszkje
                + ", bccxyszk=" + bccxyszk + ", bzjkk=" + bzjkk + ", spfl=" + spfl + ", ywsx=" + ywsx + ", spzl=" + spzl
                + ", jldw=" + jldw + ", amount=" + amount + ", hsdj=" + hsdj + ", hsje=" + hsje + ", taxRate=" + taxRate
                + ", se=" + se + ", bhsje=" + bhsje + ", ysje=" + ysje + "]";
    }
    
}
