/*
 * Serializable request row holding eight text fields and three BigDecimal amounts. Each field is
 * read and written through its own getter and setter, with no checks and no derived values.
 * Instances form the items list of BusiOutStockGoodsTraReqBO, whose toString embeds each row's own
 * toString.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class BusiOutStockGoodsTraDetailReqBO implements Serializable{
    /**
     * Kept fixed so serialized rows stay readable across rebuilds; changing it makes previously
     * serialized rows fail to deserialize.
     */
    private static final long serialVersionUID = 3402705245953445018L;
    
    /** 经济内容 */
    private String jjnr;
    
    /** 销售合同编号 */
    private String htbh;
    
    /** 物料单位 */
    private String wldw;
    
    /** 商品种类 */
    private String spzl;
    
    /** 仓库 */
    private String ck;
    
    /** 商品分类 */
    private String spfl;
    
    /** 业务属性 */
    private String ywsx;
    
    /** 计量单位 */
    private String jldw;
    
    /** 数量 */
    private BigDecimal sl;
    
    /** 单位成本 */
    private BigDecimal dwcb;
    
    /** 商品成本 */
    private BigDecimal spcb;
    
    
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
     * Stores the value as given: no scale or sign is enforced, and null is accepted.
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
    
    /**
     * Independent of sl and dwcb: setting either of those never updates this field, so the caller
     * keeps the three amounts consistent.
     */
    public void setSpcb(BigDecimal spcb) {
        this.spcb = spcb;
    }
    
    @Override
    public String toString() {
        // Unset fields print as null, and BigDecimal values use BigDecimal.toString, so a value
        // built as new BigDecimal("1E+3") prints as 1E+3 rather than 1000.
        return "BusiOutStockGoodsTraDetailReqBO [jjnr=" + jjnr + ", htbh=" + htbh + ", wldw=" + wldw + ", spzl=" + spzl
                + ", ck=" + ck + ", spfl=" + spfl + ", ywsx=" + ywsx + ", jldw=" + jldw + ", sl=" + sl + ", dwcb=" + dwcb
                + ", spcb=" + spcb + "]";
    }
    
}
