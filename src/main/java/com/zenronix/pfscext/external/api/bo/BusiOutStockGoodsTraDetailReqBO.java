/*
 * Describes one goods line of an outbound stock request: eight text fields and three BigDecimal
 * amounts, all set and read through plain accessors. There is no logic; every setter stores its
 * argument as given and every getter returns it unchanged. Nothing ties the amounts to each other
 * or to the text fields, so any consistency between them is the caller's responsibility.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * 业务功能：供应商货物销售信息明细请求BO
 * 
 */
public class BusiOutStockGoodsTraDetailReqBO implements Serializable {

    /**
     * Fixed so that serialized instances stay compatible across rebuilds. Changing it makes
     * instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 3402705245953445018L;

    // 经济内容
    private String jjnr;
    // 合同编号
    private String htbh;
    // 往来单位
    private String wldw;
    // 商品种类
    private String spzl;
    // 仓库
    private String ck;
    // 商品分类
    private String spfl;
    // 业务属性
    private String ywsx;
    // 计量单位
    private String jldw;
    // 数量
    private BigDecimal sl;
    // 单位成本
    private BigDecimal dwcb;
    // 商品成本
    private BigDecimal spcb;

    /**
     * Every String field is free text; no getter or setter checks length, format or null.
     */
    public String getJjnr() {
        return jjnr;
    }

    public void setJjnr(String jjnr) {
        this.jjnr = jjnr;
    }

    public String getHtbh() {
        return htbh;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }

    public String getWldw() {
        return wldw;
    }

    public void setWldw(String wldw) {
        this.wldw = wldw;
    }

    public String getSpzl() {
        return spzl;
    }

    public void setSpzl(String spzl) {
        this.spzl = spzl;
    }

    public String getCk() {
        return ck;
    }

    public void setCk(String ck) {
        this.ck = ck;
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

    public String getJldw() {
        return jldw;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public BigDecimal getSl() {
        return sl;
    }

    /**
     * Accepts null, zero or negative values as given. No other amount is recomputed when this one
     * changes.
     */
    public void setSl(BigDecimal sl) {
        this.sl = sl;
    }

    public BigDecimal getDwcb() {
        return dwcb;
    }

    public void setDwcb(BigDecimal dwcb) {
        this.dwcb = dwcb;
    }

    public BigDecimal getSpcb() {
        return spcb;
    }

    public void setSpcb(BigDecimal spcb) {
        this.spcb = spcb;
    }

    @Override
    public String toString() {
        // Unset fields appear as null, and the BigDecimal amounts are printed through their own
        // toString.
        return "BusiOutStockGoodsTraDetailReqBO [jjnr=" + jjnr + ", htbh=" + htbh + ", wldw=" + wldw + ", spzl="
                + spzl + ", ck=" + ck + ", spfl=" + spfl + ", ywsx=" + ywsx + ", jldw=" + jldw + ", sl=" + sl
                + ", dwcb=" + dwcb + ", spcb=" + spcb + "]";
    }

}
