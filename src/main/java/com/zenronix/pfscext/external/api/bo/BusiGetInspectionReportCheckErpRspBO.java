/*
 * A flat, mutable record of one inspection check line, where fastjson's JSONField annotations bind
 * lowercase and underscored JSON keys to the fields, and Jackson's JsonFormat governs how the
 * check time is written. All fields are strings except the check time, which is a Date. Equality,
 * hashing and text output each walk the same fifteen fields in declaration order, so two instances
 * with the same field values are interchangeable in sets and maps.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable, so Java serialization can also carry it; fastjson and Jackson can build it through
 * the public no-arg constructor and the setters.
 */
public class BusiGetInspectionReportCheckErpRspBO implements Serializable {
    /**
     * Fixed so that Java serialization treats instances as compatible across builds of this class;
     * changing it makes earlier serialized bytes fail to read back.
     */
    private static final long serialVersionUID = 2579860088859934300L;
    /**
     * Here the key equals the field name, so the annotation only pins the mapping; it matters most
     * where underscored keys such as pk_checkitem bind to camelCase fields.
     */
    @JSONField(name = "crowno")
    private String crowno; //行号
    @JSONField(name = "vbsamplecode")
    private String vbsamplecode; //抽样码
    /**
     * Binds the underscored key pk_checkitem to this camelCase field; the same pattern is used for
     * pk_valueunit and pk_chkpsn below.
     */
    @JSONField(name = "pk_checkitem")
    private String pkCheckitem; //检验项目
    @JSONField(name = "vcheckitemname")
    private String vcheckitemname; //检验项目描述
    @JSONField(name = "vchkvalue")
    private String vchkvalue; //检验要求
    /**
     * Kept as text exactly as received, with no numeric parsing here, so any arithmetic on it is
     * left to callers.
     */
    @JSONField(name = "ntotalsample")
    private String ntotalsample; //检验值
    @JSONField(name = "pk_valueunit")
    private String pkValueunit; //检验计量单位
    @JSONField(name = "ichkvaluetype")
    private String ichkvaluetype; //值类型
    /**
     * This and the other yes/no style fields below are plain strings, so equals compares them by
     * exact, case-sensitive text rather than as booleans.
     */
    @JSONField(name = "bkeyitem")
    private String bkeyitem; //是否关键检验项目
    @JSONField(name = "bdefaultitem")
    private String bdefaultitem; //是否缺省检验项目
    @JSONField(name = "bmustreach")
    private String bmustreach; //必须符合检验标准
    @JSONField(name = "baccorded")
    private String baccorded; //是否符合
    @JSONField(name = "pk_chkpsn")
    private String pkChkpsn; //检验管理员
    /**
     * Two formats apply to the same field: the fastjson pattern has no time zone and uses
     * fastjson's default zone, while the Jackson one pins GMT+8, so each library can render the
     * same Date with different clock text.
     */
    @JSONField(name = "tchecktime", format="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date tchecktime; //检验时间
    @JSONField(name = "vmemob")
    private String vmemob; //备注
    /**
     * Leaves every field null; deserializers call this and then fill fields through the setters.
     */
    public BusiGetInspectionReportCheckErpRspBO() {}

    public String getCrowno(){
        return this.crowno;
    }

    public String getVbsamplecode(){
        return this.vbsamplecode;
    }

    public String getPkCheckitem(){
        return this.pkCheckitem;
    }

    public String getVcheckitemname(){
        return this.vcheckitemname;
    }

    public String getVchkvalue(){
        return this.vchkvalue;
    }

    public String getNtotalsample(){
        return this.ntotalsample;
    }

    public String getPkValueunit(){
        return this.pkValueunit;
    }

    public String getIchkvaluetype(){
        return this.ichkvaluetype;
    }

    public String getBkeyitem(){
        return this.bkeyitem;
    }

    public String getBdefaultitem(){
        return this.bdefaultitem;
    }

    public String getBmustreach(){
        return this.bmustreach;
    }

    public String getBaccorded(){
        return this.baccorded;
    }

    public String getPkChkpsn(){
        return this.pkChkpsn;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller calling setTime on it changes this
     * object and its hash code.
     */
    public Date getTchecktime(){
        return this.tchecktime;
    }

    public String getVmemob(){
        return this.vmemob;
    }

    public void setCrowno(final String crowno){
        this.crowno=crowno;
    }

    public void setVbsamplecode(final String vbsamplecode){
        this.vbsamplecode=vbsamplecode;
    }

    public void setPkCheckitem(final String pkCheckitem){
        this.pkCheckitem=pkCheckitem;
    }

    public void setVcheckitemname(final String vcheckitemname){
        this.vcheckitemname=vcheckitemname;
    }

    public void setVchkvalue(final String vchkvalue){
        this.vchkvalue=vchkvalue;
    }

    public void setNtotalsample(final String ntotalsample){
        this.ntotalsample=ntotalsample;
    }

    public void setPkValueunit(final String pkValueunit){
        this.pkValueunit=pkValueunit;
    }

    public void setIchkvaluetype(final String ichkvaluetype){
        this.ichkvaluetype=ichkvaluetype;
    }

    public void setBkeyitem(final String bkeyitem){
        this.bkeyitem=bkeyitem;
    }

    public void setBdefaultitem(final String bdefaultitem){
        this.bdefaultitem=bdefaultitem;
    }

    public void setBmustreach(final String bmustreach){
        this.bmustreach=bmustreach;
    }

    public void setBaccorded(final String baccorded){
        this.baccorded=baccorded;
    }

    public void setPkChkpsn(final String pkChkpsn){
        this.pkChkpsn=pkChkpsn;
    }

    /**
     * Stores the caller's Date reference as given, so later changes to that Date show up here.
     */
    public void setTchecktime(final Date tchecktime){
        this.tchecktime=tchecktime;
    }

    public void setVmemob(final String vmemob){
        this.vmemob=vmemob;
    }

    /**
     * Returns true at once for the same reference, false for a non-instance, then asks the other
     * side's canEqual, and finally compares each field null-safely in declaration order, stopping
     * at the first mismatch; two fresh instances with all fields null are equal.
     */
    public boolean equals(final Object o){
        if(o==this){return true;}
        if(!(o instanceof BusiGetInspectionReportCheckErpRspBO)){return false;}
        final BusiGetInspectionReportCheckErpRspBO other=(BusiGetInspectionReportCheckErpRspBO)o;
        // Lets a subclass that overrides canEqual refuse equality with this class, so a.equals(b)
        // and b.equals(a) give the same answer.
        if(!other.canEqual((Object)this)){return false;}
        final Object this$crowno=this.getCrowno();
        final Object other$crowno=other.getCrowno();
        // Both null counts as equal, exactly one null fails, otherwise String.equals decides;
        // every field below repeats this pattern.
        if(this$crowno==null?other$crowno!=null:!this$crowno.equals(other$crowno)){return false;}
        final Object this$vbsamplecode=this.getVbsamplecode();
        final Object other$vbsamplecode=other.getVbsamplecode();
        if(this$vbsamplecode==null?other$vbsamplecode!=null:!this$vbsamplecode.equals(other$vbsamplecode)){return false;}
        final Object this$pkCheckitem=this.getPkCheckitem();
        final Object other$pkCheckitem=other.getPkCheckitem();
        if(this$pkCheckitem==null?other$pkCheckitem!=null:!this$pkCheckitem.equals(other$pkCheckitem)){return false;}
        final Object this$vcheckitemname=this.getVcheckitemname();
        final Object other$vcheckitemname=other.getVcheckitemname();
        if(this$vcheckitemname==null?other$vcheckitemname!=null:!this$vcheckitemname.equals(other$vcheckitemname)){return false;}
        final Object this$vchkvalue=this.getVchkvalue();
        final Object other$vchkvalue=other.getVchkvalue();
        if(this$vchkvalue==null?other$vchkvalue!=null:!this$vchkvalue.equals(other$vchkvalue)){return false;}
        final Object this$ntotalsample=this.getNtotalsample();
        final Object other$ntotalsample=other.getNtotalsample();
        if(this$ntotalsample==null?other$ntotalsample!=null:!this$ntotalsample.equals(other$ntotalsample)){return false;}
        final Object this$pkValueunit=this.getPkValueunit();
        final Object other$pkValueunit=other.getPkValueunit();
        if(this$pkValueunit==null?other$pkValueunit!=null:!this$pkValueunit.equals(other$pkValueunit)){return false;}
        final Object this$ichkvaluetype=this.getIchkvaluetype();
        final Object other$ichkvaluetype=other.getIchkvaluetype();
        if(this$ichkvaluetype==null?other$ichkvaluetype!=null:!this$ichkvaluetype.equals(other$ichkvaluetype)){return false;}
        final Object this$bkeyitem=this.getBkeyitem();
        final Object other$bkeyitem=other.getBkeyitem();
        if(this$bkeyitem==null?other$bkeyitem!=null:!this$bkeyitem.equals(other$bkeyitem)){return false;}
        final Object this$bdefaultitem=this.getBdefaultitem();
        final Object other$bdefaultitem=other.getBdefaultitem();
        if(this$bdefaultitem==null?other$bdefaultitem!=null:!this$bdefaultitem.equals(other$bdefaultitem)){return false;}
        final Object this$bmustreach=this.getBmustreach();
        final Object other$bmustreach=other.getBmustreach();
        if(this$bmustreach==null?other$bmustreach!=null:!this$bmustreach.equals(other$bmustreach)){return false;}
        final Object this$baccorded=this.getBaccorded();
        final Object other$baccorded=other.getBaccorded();
        if(this$baccorded==null?other$baccorded!=null:!this$baccorded.equals(other$baccorded)){return false;}
        final Object this$pkChkpsn=this.getPkChkpsn();
        final Object other$pkChkpsn=other.getPkChkpsn();
        if(this$pkChkpsn==null?other$pkChkpsn!=null:!this$pkChkpsn.equals(other$pkChkpsn)){return false;}
        final Object this$tchecktime=this.getTchecktime();
        final Object other$tchecktime=other.getTchecktime();
        // Date.equals compares the millisecond instants from getTime, so two Dates built
        // separately for the same moment are equal.
        if(this$tchecktime==null?other$tchecktime!=null:!this$tchecktime.equals(other$tchecktime)){return false;}
        final Object this$vmemob=this.getVmemob();
        final Object other$vmemob=other.getVmemob();
        if(this$vmemob==null?other$vmemob!=null:!this$vmemob.equals(other$vmemob)){return false;}
        return true;
    }

    /**
     * Hook used by equals; any instance of this class or a subclass passes unless the subclass
     * overrides it.
     */
    protected boolean canEqual(final Object other){
        return other instanceof BusiGetInspectionReportCheckErpRspBO;
    }

    /**
     * Folds fields in the same order as equals: result starts at 1 and each step does result times
     * 59 plus the field's hash, using 43 for null; int overflow wraps silently, which is harmless
     * for hashing.
     */
    public int hashCode(){
        final int PRIME=59;
        int result=1;
        final Object $crowno=this.getCrowno();
        // Worked case with crowno and vbsamplecode both null: 1*59+43 gives 102, then 102*59+43
        // gives 6061 before pkCheckitem is folded in.
        result=result*PRIME+($crowno==null?43:$crowno.hashCode());
        final Object $vbsamplecode=this.getVbsamplecode();
        result=result*PRIME+($vbsamplecode==null?43:$vbsamplecode.hashCode());
        final Object $pkCheckitem=this.getPkCheckitem();
        result=result*PRIME+($pkCheckitem==null?43:$pkCheckitem.hashCode());
        final Object $vcheckitemname=this.getVcheckitemname();
        result=result*PRIME+($vcheckitemname==null?43:$vcheckitemname.hashCode());
        final Object $vchkvalue=this.getVchkvalue();
        result=result*PRIME+($vchkvalue==null?43:$vchkvalue.hashCode());
        final Object $ntotalsample=this.getNtotalsample();
        result=result*PRIME+($ntotalsample==null?43:$ntotalsample.hashCode());
        final Object $pkValueunit=this.getPkValueunit();
        result=result*PRIME+($pkValueunit==null?43:$pkValueunit.hashCode());
        final Object $ichkvaluetype=this.getIchkvaluetype();
        result=result*PRIME+($ichkvaluetype==null?43:$ichkvaluetype.hashCode());
        final Object $bkeyitem=this.getBkeyitem();
        result=result*PRIME+($bkeyitem==null?43:$bkeyitem.hashCode());
        final Object $bdefaultitem=this.getBdefaultitem();
        result=result*PRIME+($bdefaultitem==null?43:$bdefaultitem.hashCode());
        final Object $bmustreach=this.getBmustreach();
        result=result*PRIME+($bmustreach==null?43:$bmustreach.hashCode());
        final Object $baccorded=this.getBaccorded();
        result=result*PRIME+($baccorded==null?43:$baccorded.hashCode());
        final Object $pkChkpsn=this.getPkChkpsn();
        result=result*PRIME+($pkChkpsn==null?43:$pkChkpsn.hashCode());
        final Object $tchecktime=this.getTchecktime();
        // Date.hashCode follows the stored instant, so changing the Date after the object is put
        // in a HashSet or used as a HashMap key leaves it in the wrong bucket.
        result=result*PRIME+($tchecktime==null?43:$tchecktime.hashCode());
        final Object $vmemob=this.getVmemob();
        result=result*PRIME+($vmemob==null?43:$vmemob.hashCode());
        return result;
    }

    /**
     * Joins every field as name=value in declaration order; null fields print as null, and the
     * Date uses Date.toString in the JVM's default zone rather than either JSON pattern above.
     */
    public String toString(){
        return "BusiGetInspectionReportCheckErpRspBO(crowno="+this.getCrowno()+", vbsamplecode="+this.getVbsamplecode()+", pkCheckitem="+this.getPkCheckitem()+", vcheckitemname="+this.getVcheckitemname()+", vchkvalue="+this.getVchkvalue()+", ntotalsample="+this.getNtotalsample()+", pkValueunit="+this.getPkValueunit()+", ichkvaluetype="+this.getIchkvaluetype()+", bkeyitem="+this.getBkeyitem()+", bdefaultitem="+this.getBdefaultitem()+", bmustreach="+this.getBmustreach()+", baccorded="+this.getBaccorded()+", pkChkpsn="+this.getPkChkpsn()+", tchecktime="+this.getTchecktime()+", vmemob="+this.getVmemob()+")";
    }
}
