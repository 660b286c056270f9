/*
 * Holds one invoice record as plain text fields plus a list of line items, with JavaBean getters
 * and setters and value-based equals, hashCode and toString. No field is parsed, checked or
 * converted here: every setter stores its argument as given, and every getter hands back the
 * stored reference. Equality and hashing cover every instance field in the same order, so two
 * records are equal only when all fields match, including the line-item list element by element.
 * The line-item list is the one field with a starting value, an empty ArrayList, and it is the one
 * mutable object the record exposes.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Descrpiton 百望云返回-发票信息实体
 **/
public class BusiInvoiceBaiwangFpxxInfoBO implements Serializable {

    /**
     * Java serialization checks this fixed id when reading a stream, so adding or removing fields
     * does not by itself reject older data; fields missing from the stream are left at their
     * defaults (null, or an empty list only if a constructor or initializer runs, which
     * deserialization skips for Serializable classes).
     */
    private static final long serialVersionUID = -3443047271058675194L;

    /**
     * Like every String field here, this is never trimmed or normalized, so null and the empty
     * string stay distinct values under equals and hashCode.
     */
    private String cycs;
    /*** 发票代码*/
    private String fpdm;
    /*** 发票号码*/
    private String fphm;
    /*** 开票日期*/
    private String kprq;
    /*** 购方名称*/
    private String gfmc;
    /*** 购方税号*/
    private String gfsh;
    /*** 购方地址电话*/
    private String gfdzdh;
    /*** 购方银行账号*/
    private String gfyhzh;
    /*** 销方名称*/
    private String xfmc;
    /*** 销方税号*/
    private String xfsh;
    /*** 销方地址电话*/
    private String xfdzdh;
    /*** 销方银行账号*/
    private String xfyhzh;
    /*** 备注*/
    private String bz;
    /*** 机器编码*/
    private String jqbm;
    /*** 发票类型*/
    private String fplx;
    /*** 校验码*/
    private String jym;
    /*** 作废标志*/
    private String zfbz;
    /**
     * Stored and compared as raw text with no format check; leading zeros or spacing differences
     * make two otherwise matching records unequal.
     */
    private String sj;
    /*** 金额*/
    private String je;
    /*** 税额*/
    private String se;
    /*** 价税合计*/
    private String jshj;
    private String shy;
    /*** 商品行*/
    private List<BusiInvoiceBaiwangSphInfoBO> sph = new ArrayList<>();
    private String cysj;
    private String cpybz;
    /*公司编码*/
    private String compId;
    /*业务范围ID*/
    private String blocId;
    /*createBy，创建人ID*/
    private String createBy;
    /*创建人*/
    private String creater;
    /*result，同步发票结果*/
    private String result;
    /* 发票归属取数字段:格式为 归属公司-客户id-客户名称*/
    private String fpCostaAttributionPeople;

    /**
     * Getters apply no defaults: a field never set returns null, except the line-item list, which
     * starts as an empty list.
     */
    public String getCycs(){
        return this.cycs;
    }

    public String getFpdm(){
        return this.fpdm;
    }

    public String getFphm(){
        return this.fphm;
    }

    public String getKprq(){
        return this.kprq;
    }

    public String getGfmc(){
        return this.gfmc;
    }

    public String getGfsh(){
        return this.gfsh;
    }

    public String getGfdzdh(){
        return this.gfdzdh;
    }

    public String getGfyhzh(){
        return this.gfyhzh;
    }

    public String getXfmc(){
        return this.xfmc;
    }

    public String getXfsh(){
        return this.xfsh;
    }

    public String getXfdzdh(){
        return this.xfdzdh;
    }

    public String getXfyhzh(){
        return this.xfyhzh;
    }

    public String getBz(){
        return this.bz;
    }

    public String getJqbm(){
        return this.jqbm;
    }

    public String getFplx(){
        return this.fplx;
    }

    public String getJym(){
        return this.jym;
    }

    public String getZfbz(){
        return this.zfbz;
    }

    public String getSj(){
        return this.sj;
    }

    public String getJe(){
        return this.je;
    }

    public String getSe(){
        return this.se;
    }

    public String getJshj(){
        return this.jshj;
    }

    public String getShy(){
        return this.shy;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes items changes this
     * record's equals, hashCode and toString results.
     */
    public List<BusiInvoiceBaiwangSphInfoBO> getSph(){
        return this.sph;
    }

    public String getCysj(){
        return this.cysj;
    }

    public String getCpybz(){
        return this.cpybz;
    }

    public String getCompId(){
        return this.compId;
    }

    public String getBlocId(){
        return this.blocId;
    }

    public String getCreateBy(){
        return this.createBy;
    }

    public String getCreater(){
        return this.creater;
    }

    public String getResult(){
        return this.result;
    }

    public String getFpCostaAttributionPeople(){
        return this.fpCostaAttributionPeople;
    }

    /**
     * Setters assign directly with no validation, so null, empty or malformed text is accepted and
     * only surfaces when a caller reads it.
     */
    public void setCycs(final String cycs){
        this.cycs=cycs;
    }

    public void setFpdm(final String fpdm){
        this.fpdm=fpdm;
    }

    public void setFphm(final String fphm){
        this.fphm=fphm;
    }

    public void setKprq(final String kprq){
        this.kprq=kprq;
    }

    public void setGfmc(final String gfmc){
        this.gfmc=gfmc;
    }

    public void setGfsh(final String gfsh){
        this.gfsh=gfsh;
    }

    public void setGfdzdh(final String gfdzdh){
        this.gfdzdh=gfdzdh;
    }

    public void setGfyhzh(final String gfyhzh){
        this.gfyhzh=gfyhzh;
    }

    public void setXfmc(final String xfmc){
        this.xfmc=xfmc;
    }

    public void setXfsh(final String xfsh){
        this.xfsh=xfsh;
    }

    public void setXfdzdh(final String xfdzdh){
        this.xfdzdh=xfdzdh;
    }

    public void setXfyhzh(final String xfyhzh){
        this.xfyhzh=xfyhzh;
    }

    public void setBz(final String bz){
        this.bz=bz;
    }

    public void setJqbm(final String jqbm){
        this.jqbm=jqbm;
    }

    public void setFplx(final String fplx){
        this.fplx=fplx;
    }

    public void setJym(final String jym){
        this.jym=jym;
    }

    public void setZfbz(final String zfbz){
        this.zfbz=zfbz;
    }

    public void setSj(final String sj){
        this.sj=sj;
    }

    public void setJe(final String je){
        this.je=je;
    }

    public void setSe(final String se){
        this.se=se;
    }

    public void setJshj(final String jshj){
        this.jshj=jshj;
    }

    public void setShy(final String shy){
        this.shy=shy;
    }

    /**
     * Stores the caller's list by reference, so later changes through either handle are shared.
     * Passing null is accepted; equals and hashCode tolerate it, but getSph then returns null and
     * any caller that adds to it will throw a NullPointerException.
     */
    public void setSph(final List<BusiInvoiceBaiwangSphInfoBO> sph){
        this.sph=sph;
    }

    public void setCysj(final String cysj){
        this.cysj=cysj;
    }

    public void setCpybz(final String cpybz){
        this.cpybz=cpybz;
    }

    public void setCompId(final String compId){
        this.compId=compId;
    }

    public void setBlocId(final String blocId){
        this.blocId=blocId;
    }

    public void setCreateBy(final String createBy){
        this.createBy=createBy;
    }

    public void setCreater(final String creater){
        this.creater=creater;
    }

    public void setResult(final String result){
        this.result=result;
    }

    public void setFpCostaAttributionPeople(final String fpCostaAttributionPeople){
        this.fpCostaAttributionPeople=fpCostaAttributionPeople;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch, so
     * later fields are not read once one differs.
     */
    @Override
    public boolean equals(final Object o){
        // Same reference needs no field checks.
        if(o==this) return true;
    // instanceof is false for null, so a null argument returns false here without a separate
    // check.
    if(!(o instanceof BusiInvoiceBaiwangFpxxInfoBO)) return false;
    final BusiInvoiceBaiwangFpxxInfoBO other=(BusiInvoiceBaiwangFpxxInfoBO)o;
    // Asks the other object whether it accepts this one as a peer. A subclass that adds state and
    // overrides canEqual to reject this class keeps equals symmetric: both a.equals(b) and
    // b.equals(a) then return false.
    if(!other.canEqual((Object)this)) return false;
    final Object this$cycs=this.getCycs();
    final Object other$cycs=other.getCycs();
    // Null-safe pattern used for every field: if this side is null the other must also be null,
    // otherwise String.equals decides. A null field therefore never equals an empty string.
    if(this$cycs==null?other$cycs!=null:!this$cycs.equals(other$cycs)) return false;
    final Object this$fpdm=this.getFpdm();
    final Object other$fpdm=other.getFpdm();
    if(this$fpdm==null?other$fpdm!=null:!this$fpdm.equals(other$fpdm)) return false;
    final Object this$fphm=this.getFphm();
    final Object other$fphm=other.getFphm();
    if(this$fphm==null?other$fphm!=null:!this$fphm.equals(other$fphm)) return false;
    final Object this$kprq=this.getKprq();
    final Object other$kprq=other.getKprq();
    if(this$kprq==null?other$kprq!=null:!this$kprq.equals(other$kprq)) return false;
    final Object this$gfmc=this.getGfmc();
    final Object other$gfmc=other.getGfmc();
    if(this$gfmc==null?other$gfmc!=null:!this$gfmc.equals(other$gfmc)) return false;
    final Object this$gfsh=this.getGfsh();
    final Object other$gfsh=other.getGfsh();
    if(this$gfsh==null?other$gfsh!=null:!this$gfsh.equals(other$gfsh)) return false;
    final Object this$gfdzdh=this.getGfdzdh();
    final Object other$gfdzdh=other.getGfdzdh();
    if(this$gfdzdh==null?other$gfdzdh!=null:!this$gfdzdh.equals(other$gfdzdh)) return false;
    final Object this$gfyhzh=this.getGfyhzh();
    final Object other$gfyhzh=other.getGfyhzh();
    if(this$gfyhzh==null?other$gfyhzh!=null:!this$gfyhzh.equals(other$gfyhzh)) return false;
    final Object this$xfmc=this.getXfmc();
    final Object other$xfmc=other.getXfmc();
    if(this$xfmc==null?other$xfmc!=null:!this$xfmc.equals(other$xfmc)) return false;
    final Object this$xfsh=this.getXfsh();
    final Object other$xfsh=other.getXfsh();
    if(this$xfsh==null?other$xfsh!=null:!this$xfsh.equals(other$xfsh)) return false;
    final Object this$xfdzdh=this.getXfdzdh();
    final Object other$xfdzdh=other.getXfdzdh();
    if(this$xfdzdh==null?other$xfdzdh!=null:!this$xfdzdh.equals(other$xfdzdh)) return false;
    final Object this$xfyhzh=this.getXfyhzh();
    final Object other$xfyhzh=other.getXfyhzh();
    if(this$xfyhzh==null?other$xfyhzh!=null:!this$xfyhzh.equals(other$xfyhzh)) return false;
    final Object this$bz=this.getBz();
    final Object other$bz=other.getBz();
    if(this$bz==null?other$bz!=null:!this$bz.equals(other$bz)) return false;
    final Object this$jqbm=this.getJqbm();
    final Object other$jqbm=other.getJqbm();
    if(this$jqbm==null?other$jqbm!=null:!this$jqbm.equals(other$jqbm)) return false;
    final Object this$fplx=this.getFplx();
    final Object other$fplx=other.getFplx();
    if(this$fplx==null?other$fplx!=null:!this$fplx.equals(other$fplx)) return false;
    final Object this$jym=this.getJym();
    final Object other$jym=other.getJym();
    if(this$jym==null?other$jym!=null:!this$jym.equals(other$jym)) return false;
    final Object this$zfbz=this.getZfbz();
    final Object other$zfbz=other.getZfbz();
    if(this$zfbz==null?other$zfbz!=null:!this$zfbz.equals(other$zfbz)) return false;
    final Object this$sj=this.getSj();
    final Object other$sj=other.getSj();
    if(this$sj==null?other$sj!=null:!this$sj.equals(other$sj)) return false;
    final Object this$je=this.getJe();
    final Object other$je=other.getJe();
    // Amounts are compared as text, so "100.0" and "100.00" are unequal even though they name the
    // same sum; callers that need numeric equality must normalize before setting.
    if(this$je==null?other$je!=null:!this$je.equals(other$je)) return false;
    final Object this$se=this.getSe();
    final Object other$se=other.getSe();
    if(this$se==null?other$se!=null:!this$se.equals(other$se)) return false;
    final Object this$jshj=this.getJshj();
    final Object other$jshj=other.getJshj();
    if(this$jshj==null?other$jshj!=null:!this$jshj.equals(other$jshj)) return false;
    final Object this$shy=this.getShy();
    final Object other$shy=other.getShy();
    if(this$shy==null?other$shy!=null:!this$shy.equals(other$shy)) return false;
    final Object this$sph=this.getSph();
    final Object other$sph=other.getSph();
    // ArrayList equality requires the same size and each pair of elements equal in the same
    // position, using the element class's own equals. Two records with the same items in a
    // different order are unequal, and an empty list is not equal to null.
    if(this$sph==null?other$sph!=null:!this$sph.equals(other$sph)) return false;
    final Object this$cysj=this.getCysj();
    final Object other$cysj=other.getCysj();
    if(this$cysj==null?other$cysj!=null:!this$cysj.equals(other$cysj)) return false;
    final Object this$cpybz=this.getCpybz();
    final Object other$cpybz=other.getCpybz();
    if(this$cpybz==null?other$cpybz!=null:!this$cpybz.equals(other$cpybz)) return false;
    final Object this$compId=this.getCompId();
    final Object other$compId=other.getCompId();
    if(this$compId==null?other$compId!=null:!this$compId.equals(other$compId)) return false;
    final Object this$blocId=this.getBlocId();
    final Object other$blocId=other.getBlocId();
    if(this$blocId==null?other$blocId!=null:!this$blocId.equals(other$blocId)) return false;
    final Object this$createBy=this.getCreateBy();
    final Object other$createBy=other.getCreateBy();
    if(this$createBy==null?other$createBy!=null:!this$createBy.equals(other$createBy)) return false;
    final Object this$creater=this.getCreater();
    final Object other$creater=other.getCreater();
    if(this$creater==null?other$creater!=null:!this$creater.equals(other$creater)) return false;
    final Object this$result=this.getResult();
    final Object other$result=other.getResult();
    if(this$result==null?other$result!=null:!this$result.equals(other$result)) return false;
    final Object this$fpCostaAttributionPeople=this.getFpCostaAttributionPeople();
    final Object other$fpCostaAttributionPeople=other.getFpCostaAttributionPeople();
    if(this$fpCostaAttributionPeople==null?other$fpCostaAttributionPeople!=null:!this$fpCostaAttributionPeople.equals(other$fpCostaAttributionPeople)) return false;
    // Reached only when every field matched.
    return true;
}

    /**
     * Used by equals on the other operand. A subclass that overrides this to accept only its own
     * type prevents a base instance from matching a subclass instance.
     */
    protected boolean canEqual(final Object other){
        return other instanceof BusiInvoiceBaiwangFpxxInfoBO;
    }

    /**
     * Hashes exactly the fields equals compares, in the same order, so equal records always
     * produce equal hashes. Because all fields are mutable, changing any of them (or the line-item
     * list's contents) after storing the record in a hash-based set or map leaves it under its old
     * bucket, where lookups no longer find it.
     */
    @Override
    public int hashCode(){
        final int PRIME=59;
    // Worked start: with cycs null, the result becomes 1*59+43 = 102. If fpdm is also null, the
    // next step gives 102*59+43 = 6061.
    int result=1;
    final Object $cycs=this.getCycs();
    // A null field contributes the constant 43 instead of calling hashCode, so null never throws
    // here. An empty string contributes 0, so it hashes differently from null.
    result=result*PRIME+($cycs==null?43:$cycs.hashCode());
        final Object $fpdm=this.getFpdm();
    result=result*PRIME+($fpdm==null?43:$fpdm.hashCode());
        final Object $fphm=this.getFphm();
    result=result*PRIME+($fphm==null?43:$fphm.hashCode());
        final Object $kprq=this.getKprq();
    result=result*PRIME+($kprq==null?43:$kprq.hashCode());
        final Object $gfmc=this.getGfmc();
    result=result*PRIME+($gfmc==null?43:$gfmc.hashCode());
        final Object $gfsh=this.getGfsh();
    result=result*PRIME+($gfsh==null?43:$gfsh.hashCode());
        final Object $gfdzdh=this.getGfdzdh();
    result=result*PRIME+($gfdzdh==null?43:$gfdzdh.hashCode());
        final Object $gfyhzh=this.getGfyhzh();
    result=result*PRIME+($gfyhzh==null?43:$gfyhzh.hashCode());
        final Object $xfmc=this.getXfmc();
    result=result*PRIME+($xfmc==null?43:$xfmc.hashCode());
        final Object $xfsh=this.getXfsh();
    result=result*PRIME+($xfsh==null?43:$xfsh.hashCode());
        final Object $xfdzdh=this.getXfdzdh();
    result=result*PRIME+($xfdzdh==null?43:$xfdzdh.hashCode());
        final Object $xfyhzh=this.getXfyhzh();
    result=result*PRIME+($xfyhzh==null?43:$xfyhzh.hashCode());
        final Object $bz=this.getBz();
    result=result*PRIME+($bz==null?43:$bz.hashCode());
        final Object $jqbm=this.getJqbm();
    result=result*PRIME+($jqbm==null?43:$jqbm.hashCode());
        final Object $fplx=this.getFplx();
    result=result*PRIME+($fplx==null?43:$fplx.hashCode());
        final Object $jym=this.getJym();
    result=result*PRIME+($jym==null?43:$jym.hashCode());
        final Object $zfbz=this.getZfbz();
    result=result*PRIME+($zfbz==null?43:$zfbz.hashCode());
        final Object $sj=this.getSj();
    result=result*PRIME+($sj==null?43:$sj.hashCode());
        final Object $je=this.getJe();
    result=result*PRIME+($je==null?43:$je.hashCode());
        final Object $se=this.getSe();
    result=result*PRIME+($se==null?43:$se.hashCode());
        final Object $jshj=this.getJshj();
    result=result*PRIME+($jshj==null?43:$jshj.hashCode());
        final Object $shy=this.getShy();
    result=result*PRIME+($shy==null?43:$shy.hashCode());
        final Object $sph=this.getSph();
    // The list's hash is built from each element's hash in order, so adding, removing or
    // reordering line items changes this record's hash.
    result=result*PRIME+($sph==null?43:$sph.hashCode());
        final Object $cysj=this.getCysj();
    result=result*PRIME+($cysj==null?43:$cysj.hashCode());
        final Object $cpybz=this.getCpybz();
    result=result*PRIME+($cpybz==null?43:$cpybz.hashCode());
        final Object $compId=this.getCompId();
    result=result*PRIME+($compId==null?43:$compId.hashCode());
        final Object $blocId=this.getBlocId();
    result=result*PRIME+($blocId==null?43:$blocId.hashCode());
        final Object $createBy=this.getCreateBy();
    result=result*PRIME+($createBy==null?43:$createBy.hashCode());
        final Object $creater=this.getCreater();
    result=result*PRIME+($creater==null?43:$creater.hashCode());
        final Object $result=this.getResult();
    result=result*PRIME+($result==null?43:$result.hashCode());
        final Object $fpCostaAttributionPeople=this.getFpCostaAttributionPeople();
    result=result*PRIME+($fpCostaAttributionPeople==null?43:$fpCostaAttributionPeople.hashCode());
        // Intermediate products overflow int silently and wrap, which is expected for a hash; the
        // value can be negative.
        return result;
}

    /**
     * Lists every field in declaration order, so the text grows with the number of line items.
     */
    @Override
    public String toString(){
        // String concatenation prints null fields as the word "null". The list renders through
        // ArrayList.toString as "[a, b]" using each element's toString, and an empty list prints
        // "[]".
        return"BusiInvoiceBaiwangFpxxInfoBO(cycs="+this.getCycs()+", fpdm="+this.getFpdm()+", fphm="+this.getFphm()+", kprq="+this.getKprq()+", gfmc="+this.getGfmc()+", gfsh="+this.getGfsh()+", gfdzdh="+this.getGfdzdh()+", gfyhzh="+this.getGfyhzh()+", xfmc="+this.getXfmc()+", xfsh="+this.getXfsh()+", xfdzdh="+this.getXfdzdh()+", xfyhzh="+this.getXfyhzh()+", bz="+this.getBz()+", jqbm="+this.getJqbm()+", fplx="+this.getFplx()+", jym="+this.getJym()+", zfbz="+this.getZfbz()+", sj="+this.getSj()+", je="+this.getJe()+", se="+this.getSe()+", jshj="+this.getJshj()+", shy="+this.getShy()+", sph="+this.getSph()+", cysj="+this.getCysj()+", cpybz="+this.getCpybz()+", compId="+this.getCompId()+", blocId="+this.getBlocId()+", createBy="+this.getCreateBy()+", creater="+this.getCreater()+", result="+this.getResult()+", fpCostaAttributionPeople="+this.getFpCostaAttributionPeople()+")";
    }

}
