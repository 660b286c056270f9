/*
 * Holds one ERP invoice-notice detail row with every value as text, including amounts, quantity,
 * tax rate and tax, so nothing here parses or rounds and callers must convert. Every getter and
 * setter carries @JsonIgnore, and only the project-number field carries @JsonProperty, which
 * decides what Jackson reads and writes.
 */
package com.zenronix.pfscext.external.api.bo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Under Jackson's rules, an ignored accessor drops its whole property unless another accessor is
 * explicitly included. So Jackson maps only vbdef20, through its annotated field, in both
 * directions. Every other field stays out of Jackson JSON and is reached only through these
 * accessors or by serializers that do not read Jackson annotations.
 */
public class InvoiceTranErpItemInfo implements Serializable {

    /**
     * Java deserialization rejects a stream whose recorded UID differs from this one, so changing
     * it makes previously serialized rows unreadable.
     */
    private static final long serialVersionUID = -6691652250279899143L;

    //开票通知单明细行号
    private String crowno;
    //存货id
    private String pk_material;
    //基本单位
    private String castunitid;
    //无税金额
    private String norigmny;
    //含税金额
    private String norigtaxmny;
    //税码
    private String ftaxtypeflag;
    //数量
    private String nnum;
    //税率
    private String ntaxrate;
    //税额
    private String ntax;
    //发票编号
    private String vbdef68;
    //发票行号
    private String vbdef69;
    //项目编号
    @JsonProperty("vbdef20")
    private String vbdef20;
    //行性质(when:4---全额冲减 ,2---部分冲减 ,3---开发票  ,9---发票退货 )
    private String frowtype;
    //冲销的发票行，逗号,分割
    private String vmemob;
    //收货单明细号
    private String vbdef70;

    /**
     * Returns the stored text unsplit and unchecked, so an empty or null value passes straight
     * through.
     */
    @JsonIgnore
    public String getVmemob() {
        return vmemob;
    }

    @JsonIgnore
    public void setVmemob(String vmemob) {
        this.vmemob = vmemob;
    }

    /**
     * Jackson never treats static methods as properties, so this only exposes the constant above.
     */
    @JsonIgnore
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @JsonIgnore
    public String getCrowno() {
        return crowno;
    }

    @JsonIgnore
    public void setCrowno(String crowno) {
        this.crowno = crowno;
    }

    @JsonIgnore
    public String getPk_material() {
        return pk_material;
    }

    @JsonIgnore
    public void setPk_material(String pk_material) {
        this.pk_material = pk_material;
    }

    @JsonIgnore
    public String getCastunitid() {
        return castunitid;
    }

    @JsonIgnore
    public void setCastunitid(String castunitid) {
        this.castunitid = castunitid;
    }

    @JsonIgnore
    public String getNorigmny() {
        return norigmny;
    }

    @JsonIgnore
    public void setNorigmny(String norigmny) {
        this.norigmny = norigmny;
    }

    @JsonIgnore
    public String getNorigtaxmny() {
        return norigtaxmny;
    }

    @JsonIgnore
    public void setNorigtaxmny(String norigtaxmny) {
        this.norigtaxmny = norigtaxmny;
    }

    @JsonIgnore
    public String getFtaxtypeflag() {
        return ftaxtypeflag;
    }

    @JsonIgnore
    public void setFtaxtypeflag(String ftaxtypeflag) {
        this.ftaxtypeflag = ftaxtypeflag;
    }

    @JsonIgnore
    public String getNnum() {
        return nnum;
    }

    @JsonIgnore
    public void setNnum(String nnum) {
        this.nnum = nnum;
    }

    @JsonIgnore
    public String getNtaxrate() {
        return ntaxrate;
    }

    @JsonIgnore
    public void setNtaxrate(String ntaxrate) {
        this.ntaxrate = ntaxrate;
    }

    @JsonIgnore
    public String getNtax() {
        return ntax;
    }

    @JsonIgnore
    public void setNtax(String ntax) {
        this.ntax = ntax;
    }

    @JsonIgnore
    public String getVbdef68() {
        return vbdef68;
    }

    @JsonIgnore
    public void setVbdef68(String vbdef68) {
        this.vbdef68 = vbdef68;
    }

    @JsonIgnore
    public String getVbdef69() {
        return vbdef69;
    }

    @JsonIgnore
    public void setVbdef69(String vbdef69) {
        this.vbdef69 = vbdef69;
    }

    @JsonIgnore
    public String getVbdef20() {
        return vbdef20;
    }

    /**
     * This value is the only one Jackson emits, under the key vbdef20.
     */
    @JsonIgnore
    public void setVbdef20(String vbdef20) {
        this.vbdef20 = vbdef20;
    }

    @JsonIgnore
    public String getFrowtype() {
        return frowtype;
    }

    @JsonIgnore
    public void setFrowtype(String frowtype) {
        this.frowtype = frowtype;
    }

    @JsonIgnore
    public String getVbdef70() {
        return vbdef70;
    }

    @JsonIgnore
    public void setVbdef70(String vbdef70) {
        this.vbdef70 = vbdef70;
    }
}
