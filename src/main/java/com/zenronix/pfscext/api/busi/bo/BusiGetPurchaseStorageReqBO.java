/*
 * Carries the filter criteria for a paged query of purchase inbound records, on top of the paging
 * fields inherited from PfscExtReqPageBaseBO. Callers fill it through the setters and the reader
 * of the request gets the values back through the getters; the class does no checking or
 * conversion of its own. Organization, supplier, material, warehouse, contract, weighing ticket
 * and plate values are plain strings, and the inbound and invoicing windows are each a pair of
 * Date bounds.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

/**
 * Lombok skips any getter or setter already written by hand, so the explicit accessors below are
 * the ones in force. callSuper = false makes equals and hashCode compare only the fields declared
 * here, so two requests that differ only in inherited paging values count as equal. toString
 * likewise prints only these fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
/**
 * 进项查询接口
 */
public class BusiGetPurchaseStorageReqBO extends PfscExtReqPageBaseBO {


    /**
     * Keep this value unchanged while the field set stays compatible, otherwise previously
     * serialized requests fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3683984490751708468L;

    //查询条件:法人单位
    private String pkOrg;

    //查询条件:发票状态
    private String invoicestaus;

    //查询条件:供应商
    private String pkSupplier;

    //查询条件:煤炭自编供应商
    private String coalSupplier;

    //查询条件:月结单号
    private String vdef28;

    //查询条件:入库日期起始条件
    private Date startdate;

    //查询条件:入库日期结束条件
    private Date enddate;

    //查询条件:开票期限[开始日期]
    private Date issuancedatestart;

    //查询条件:开票期限[结束日期]
    private Date issuancedateend;

    //查询条件:物资编码
    private String pkMaterial;

    //查询条件:项目
    private String cbizid;

    //查询条件:仓库
    private String cwarehouseid;

    //查询条件:供货单位
    private String vdef18;

    //查询条件:源头供货单位
    private String vdef21;

    //查询条件:含税单价[开始范围]
    private String vdef33;

    //查询条件:磅单号
    private String poundnum;

    //查询条件:车牌号
    private String platenumber;

    //查询条件:合同编号
    private String vbdef16;

    //查询条件:合同名称
    private String vbdef2;

    //查询条件:仓库管理员
    private String cwhsmanagerid;

    //查询条件:标记
    private String type;

    /**
     * Each getter returns the field exactly as set, giving null when the caller never supplied
     * that criterion.
     */
    public String getPkOrg() {
        return pkOrg;
    }

    public String getInvoicestaus() {
        return invoicestaus;
    }

    public String getPkSupplier() {
        return pkSupplier;
    }

    public String getCoalSupplier() {
        return coalSupplier;
    }

    public String getVdef28() {
        return vdef28;
    }

    /**
     * Returns the stored Date itself rather than a copy, so mutating the result changes this
     * request's start bound; the other three date getters behave the same way.
     */
    public Date getStartdate() {
        return startdate;
    }

    public Date getEnddate() {
        return enddate;
    }

    public Date getIssuancedatestart() {
        return issuancedatestart;
    }

    public Date getIssuancedateend() {
        return issuancedateend;
    }

    public String getPkMaterial() {
        return pkMaterial;
    }

    public String getCbizid() {
        return cbizid;
    }

    public String getCwarehouseid() {
        return cwarehouseid;
    }

    public String getVdef18() {
        return vdef18;
    }

    public String getVdef21() {
        return vdef21;
    }

    /**
     * The unit price bound is held as text, so no numeric parsing or range check happens in this
     * class.
     */
    public String getVdef33() {
        return vdef33;
    }

    public String getPoundnum() {
        return poundnum;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getVbdef16() {
        return vbdef16;
    }

    public String getVbdef2() {
        return vbdef2;
    }

    public String getCwhsmanagerid() {
        return cwhsmanagerid;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters store their argument unchanged, with no null or ordering checks; for example, a
     * startdate later than enddate is accepted as given.
     */
    public void setPkOrg(final String pkOrg) {
        this.pkOrg = pkOrg;
    }

    public void setInvoicestaus(final String invoicestaus) {
        this.invoicestaus = invoicestaus;
    }

    public void setPkSupplier(final String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public void setCoalSupplier(final String coalSupplier) {
        this.coalSupplier = coalSupplier;
    }

    public void setVdef28(final String vdef28) {
        this.vdef28 = vdef28;
    }

    public void setStartdate(final Date startdate) {
        this.startdate = startdate;
    }

    public void setEnddate(final Date enddate) {
        this.enddate = enddate;
    }

    public void setIssuancedatestart(final Date issuancedatestart) {
        this.issuancedatestart = issuancedatestart;
    }

    public void setIssuancedateend(final Date issuancedateend) {
        this.issuancedateend = issuancedateend;
    }

    public void setPkMaterial(final String pkMaterial) {
        this.pkMaterial = pkMaterial;
    }

    public void setCbizid(final String cbizid) {
        this.cbizid = cbizid;
    }

    public void setCwarehouseid(final String cwarehouseid) {
        this.cwarehouseid = cwarehouseid;
    }

    public void setVdef18(final String vdef18) {
        this.vdef18 = vdef18;
    }

    public void setVdef21(final String vdef21) {
        this.vdef21 = vdef21;
    }

    public void setVdef33(final String vdef33) {
        this.vdef33 = vdef33;
    }

    public void setPoundnum(final String poundnum) {
        this.poundnum = poundnum;
    }

    public void setPlatenumber(final String platenumber) {
        this.platenumber = platenumber;
    }

    public void setVbdef16(final String vbdef16) {
        this.vbdef16 = vbdef16;
    }

    public void setVbdef2(final String vbdef2) {
        this.vbdef2 = vbdef2;
    }

    public void setCwhsmanagerid(final String cwhsmanagerid) {
        this.cwhsmanagerid = cwhsmanagerid;
    }

    public void setType(final String type) {
        this.type = type;
    }
}
