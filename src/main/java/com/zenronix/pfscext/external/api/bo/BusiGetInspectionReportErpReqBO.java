/*
 * Holds the filters and paging for one inspection report query as a mutable, serializable object,
 * built with the no-arg constructor and then filled through setters. On the fastjson path, each
 * filter field carries a JSONField name that fixes its wire key, such as pkOrg becoming pk_org,
 * while the two paging fields have no annotation and keep their Java property names. equals,
 * hashCode and toString all read the fields through the getters and cover the same ten fields in
 * the same order.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;

public class BusiGetInspectionReportErpReqBO implements Serializable {
    /**
     * Changing this breaks deserialization of requests serialized under the current value.
     */
    private static final long serialVersionUID = 1908208341066684849L;

    /**
     * fastjson uses the key pk_org both when writing this object and when parsing one. Renaming
     * the Java field leaves the wire key unchanged.
     */
    @JSONField(name = "pk_org")
    private String pkOrg; //销售公司
    @JSONField(name = "vlimsbillcode")
    private String vlimsbillcode; //机打编号
    @JSONField(name = "pk_supplier")
    private String pkSupplier; //供应商
    /**
     * Because the field is a String, neither annotation reformats it. The caller must supply text
     * already in yyyy-MM-dd HH:mm:ss form, and it is sent as given.
     */
    @JSONField(name = "startdate")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private String startDate; //报告日期 开始时间
    /**
     * Nothing here checks that endDate is not before startDate or that both are present. Any pair
     * of strings is kept as given.
     */
    @JSONField(name = "enddate")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private String endDate; //报告日期 结束时间
    @JSONField(name = "pk_material")
    private String pkMaterial; //物料
    /**
     * The wire key vdef4 matches the field name, so the annotation only pins it against a later
     * rename of the field.
     */
    @JSONField(name = "vdef4")
    private String vdef4; //检验来源单据号
    @JSONField(name = "billtype")
    private String billType; //单据类型
    /**
     * Without a JSONField, fastjson names this key pageSize after the getter. No range check is
     * made, so null, zero or negative values are stored and sent unchanged.
     */
    private Integer pageSize;
    /**
     * This class does not define whether page numbering starts at 0 or 1. That is left to whatever
     * reads the request.
     */
    private Integer pageNum;

    /**
     * A serializer that builds objects by reflection needs this public no-arg constructor. Every
     * field starts as null.
     */
    public BusiGetInspectionReportErpReqBO() {
    }

    public String getPkOrg(){
        return this.pkOrg;
    }

    public String getVlimsbillcode(){
        return this.vlimsbillcode;
    }

    public String getPkSupplier(){
        return this.pkSupplier;
    }

    public String getStartDate(){
        return this.startDate;
    }

    public String getEndDate(){
        return this.endDate;
    }

    public String getPkMaterial(){
        return this.pkMaterial;
    }

    public String getVdef4(){
        return this.vdef4;
    }

    public String getBillType(){
        return this.billType;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public Integer getPageNum() {
        return this.pageNum;
    }

    /**
     * None of the setters validate or trim their input. A null overwrites any earlier value.
     */
    public void setPkOrg(final String pkOrg){
        this.pkOrg=pkOrg;
    }

    public void setVlimsbillcode(final String vlimsbillcode){
        this.vlimsbillcode=vlimsbillcode;
    }

    public void setPkSupplier(final String pkSupplier){
        this.pkSupplier=pkSupplier;
    }

    public void setStartDate(final String startDate){
        this.startDate=startDate;
    }

    public void setEndDate(final String endDate){
        this.endDate=endDate;
    }

    public void setPkMaterial(final String pkMaterial){
        this.pkMaterial=pkMaterial;
    }

    public void setVdef4(final String vdef4){
        this.vdef4=vdef4;
    }

    public void setBillType(final String billType){
        this.billType=billType;
    }

    public void setPageSize(final Integer pageSize){
        this.pageSize=pageSize;
    }

    public void setPageNum(final Integer pageNum){
        this.pageNum=pageNum;
    }

    /**
     * Paging takes part in equality, so two requests with the same filters but different pages are
     * unequal. A null and a non-null value for the same field also make them unequal.
     */
    public boolean equals(final Object o){
        // A request is always equal to itself, so the field-by-field comparison is skipped.
        if(o==this){return true;}
        // instanceof is false for null, so equals(null) returns false here without any explicit
        // null check.
        if(!(o instanceof BusiGetInspectionReportErpReqBO)){return false;}
        final BusiGetInspectionReportErpReqBO other=(BusiGetInspectionReportErpReqBO)o;
        // The canEqual check keeps equals symmetric if a subclass overrides canEqual.
        if(!other.canEqual((Object)this)){return false;}
        final Object this$pkOrg=this.getPkOrg();
        final Object other$pkOrg=other.getPkOrg();
        // Each field uses the same null-safe test: two nulls count as equal, and otherwise
        // String.equals or Integer.equals decides.
        if(this$pkOrg==null?other$pkOrg!=null:!this$pkOrg.equals(other$pkOrg)){return false;}
        final Object this$vlimsbillcode=this.getVlimsbillcode();
        final Object other$vlimsbillcode=other.getVlimsbillcode();
        if(this$vlimsbillcode==null?other$vlimsbillcode!=null:!this$vlimsbillcode.equals(other$vlimsbillcode)){return false;}
        final Object this$pkSupplier=this.getPkSupplier();
        final Object other$pkSupplier=other.getPkSupplier();
        if(this$pkSupplier==null?other$pkSupplier!=null:!this$pkSupplier.equals(other$pkSupplier)){return false;}
        final Object this$startDate=this.getStartDate();
        final Object other$startDate=other.getStartDate();
        if(this$startDate==null?other$startDate!=null:!this$startDate.equals(other$startDate)){return false;}
        final Object this$endDate=this.getEndDate();
        final Object other$endDate=other.getEndDate();
        if(this$endDate==null?other$endDate!=null:!this$endDate.equals(other$endDate)){return false;}
        final Object this$pkMaterial=this.getPkMaterial();
        final Object other$pkMaterial=other.getPkMaterial();
        if(this$pkMaterial==null?other$pkMaterial!=null:!this$pkMaterial.equals(other$pkMaterial)){return false;}
        final Object this$vdef4=this.getVdef4();
        final Object other$vdef4=other.getVdef4();
        if(this$vdef4==null?other$vdef4!=null:!this$vdef4.equals(other$vdef4)){return false;}
        final Object this$billType=this.getBillType();
        final Object other$billType=other.getBillType();
        if(this$billType==null?other$billType!=null:!this$billType.equals(other$billType)){return false;}
        final Object this$pageSize=this.getPageSize();
        final Object other$pageSize=other.getPageSize();
        if(this$pageSize==null?other$pageSize!=null:!this$pageSize.equals(other$pageSize)){return false;}
        final Object this$pageNum=this.getPageNum();
        final Object other$pageNum=other.getPageNum();
        if(this$pageNum==null?other$pageNum!=null:!this$pageNum.equals(other$pageNum)){return false;}
        return true;
    }

    /**
     * Returning true for any instance of this class lets equals accept subclasses unless a
     * subclass narrows this check.
     */
    protected boolean canEqual(final Object other){
        return other instanceof BusiGetInspectionReportErpReqBO;
    }

    /**
     * This must cover exactly the fields that equals covers. A null field adds 43 after the
     * running result is multiplied by 59. Mutating a request after using it as a map key makes it
     * unreachable.
     */
    public int hashCode(){
        final int PRIME=59;
        // Starting from 1, a request with every field null gives 1*59+43=102 after pkOrg and
        // 102*59+43=6061 after vlimsbillcode. This continues through all ten fields. Once the
        // product exceeds the int range it wraps silently, which still yields a valid hash.
        int result=1;
        final Object $pkOrg=this.getPkOrg();
        result=result*PRIME+($pkOrg==null?43:$pkOrg.hashCode());
        final Object $vlimsbillcode=this.getVlimsbillcode();
        result=result*PRIME+($vlimsbillcode==null?43:$vlimsbillcode.hashCode());
        final Object $pkSupplier=this.getPkSupplier();
        result=result*PRIME+($pkSupplier==null?43:$pkSupplier.hashCode());
        final Object $startDate=this.getStartDate();
        result=result*PRIME+($startDate==null?43:$startDate.hashCode());
        final Object $endDate=this.getEndDate();
        result=result*PRIME+($endDate==null?43:$endDate.hashCode());
        final Object $pkMaterial=this.getPkMaterial();
        result=result*PRIME+($pkMaterial==null?43:$pkMaterial.hashCode());
        final Object $vdef4=this.getVdef4();
        result=result*PRIME+($vdef4==null?43:$vdef4.hashCode());
        final Object $billType=this.getBillType();
        result=result*PRIME+($billType==null?43:$billType.hashCode());
        final Object $pageSize=this.getPageSize();
        // Integer.hashCode is the int value itself, so pageSize 20 adds exactly 20 at this step.
        result=result*PRIME+($pageSize==null?43:$pageSize.hashCode());
        final Object $pageNum=this.getPageNum();
        result=result*PRIME+($pageNum==null?43:$pageNum.hashCode());
        return result;
    }

    public String toString(){
        // String concatenation prints null fields as the text "null". Field order here matches the
        // declarations, and the date strings appear exactly as they were set.
        return "BusiGetInspectionReportErpReqBO(pkOrg="+this.getPkOrg()+", vlimsbillcode="+this.getVlimsbillcode()+", pkSupplier="+this.getPkSupplier()+", startDate="+this.getStartDate()+", endDate="+this.getEndDate()+", pkMaterial="+this.getPkMaterial()+", vdef4="+this.getVdef4()+", billType="+this.getBillType()+", pageSize="+this.getPageSize()+", pageNum="+this.getPageNum()+")";
    }

}
