/*
 * A serializable bean that carries one invoice item line as 24 String fields, with a getter and
 * setter for each one. Equality compares every field through the getters, in declaration order,
 * and stops at the first mismatch. hashCode folds the same 24 fields into an int, so two equal
 * beans always hash alike. toString prints all fields in the same order. Nothing is parsed or
 * checked, so amounts, rates and quantities stay exactly as the text the caller gave, null
 * included.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

/**
 * Values are kept as raw text, so numeric fields are compared as strings. For example, "13" and
 * "13.00" make two beans unequal even though the numbers are the same.
 */
public class BusiInvoiceBaiwangSphErpInfoBO implements Serializable {

	/**
	 * 商品名称
	 */
	private String spmc;

	/**
	 * 商品代码
	 */
	private String spdm;

	/**
	 * 商品编码
	 */
	private String spbm;

	/**
	 * 规格型号
	 */
	private String ggxh;

	/**
	 * 商品单位
	 */
	private String dw;

	/**
	 * 商品税率
	 */
	private String sl;

	/**
	 * 商品单价
	 */
	private String dj;

	/**
	 * 商品金额
	 */
	private String je;

	/**
	 * 商品税额
	 */
	private String se;

	/**
	 * 优惠政策标识
	 */
	private String yhzcbs;

	/**
	 * 适用税率标识
	 */
	private String slbs;

	/**
	 * 增值税特殊管理
	 */
	private String zzstsgl;

	/**
	 * 商品行号
	 */
	private String xh;

	/**
	 * This field has no description, but like every other field it is a free-form String. It still
	 * takes part in equals, hashCode and toString, so setting it changes equality.
	 */
	private String fphxz;

	/**
	 * 含税标识
	 */
	private String hsbz;

	/**
	 * 税率
	 */
	private String slv;

	/**
	 * 计量单位
	 */
	private String jldw;

	/**
	 * 分类编码
	 */
	private String flbm;

	/**
	 * 商品数量
	 */
	private String spsl;

	/**
	 * 含税价标志
	 */
	private String hsjbz;

	/**
	 * 零税率标识
	 */
	private String lslvbs;

	/**
	 * Like fphxz, this field has no description. It is compared, hashed and printed the same way
	 * as the documented fields.
	 */
	private String xsyh;

	/**
	 * 优惠说明
	 */
	private String yhsm;

	/**
	 * 商品说明
	 */
	private String spsm;

	/**
	 * Each getter returns the stored reference unchanged, or null if the matching setter was never
	 * called. equals, hashCode and toString read fields only through these getters, so a subclass
	 * that overrides one changes all three.
	 */
	public String getSpmc() {
		return spmc;
	}

	public String getSpdm() {
		return spdm;
	}

	public String getSpbm() {
		return spbm;
	}

	public String getGgxh() {
		return ggxh;
	}

	public String getDw() {
		return dw;
	}

	public String getSl() {
		return sl;
	}

	public String getDj() {
		return dj;
	}

	public String getJe() {
		return je;
	}

	public String getSe() {
		return se;
	}

	public String getYhzcbs() {
		return yhzcbs;
	}

	public String getSlbs() {
		return slbs;
	}

	public String getZzstsgl() {
		return zzstsgl;
	}

	public String getXh() {
		return xh;
	}

	public String getFphxz() {
		return fphxz;
	}

	public String getHsbz() {
		return hsbz;
	}

	public String getSlv() {
		return slv;
	}

	public String getJldw() {
		return jldw;
	}

	public String getFlbm() {
		return flbm;
	}

	public String getSpsl() {
		return spsl;
	}

	public String getHsjbz() {
		return hsjbz;
	}

	public String getLslvbs() {
		return lslvbs;
	}

	public String getXsyh() {
		return xsyh;
	}

	public String getYhsm() {
		return yhsm;
	}

	public String getSpsm() {
		return spsm;
	}

	/**
	 * Each setter stores its argument as given, with no trimming, format check or null guard.
	 * Setting null leaves the bean equal to one where that field was never set.
	 */
	public void setSpmc(final String spmc){
		this.spmc=spmc;
	}

	public void setSpdm(final String spdm){
		this.spdm=spdm;
	}

	public void setSpbm(final String spbm){
		this.spbm=spbm;
	}

	public void setGgxh(final String ggxh){
		this.ggxh=ggxh;
	}

	public void setDw(final String dw){
		this.dw=dw;
	}

	public void setSl(final String sl){
		this.sl=sl;
	}

	public void setDj(final String dj){
		this.dj=dj;
	}

	public void setJe(final String je){
		this.je=je;
	}

	public void setSe(final String se){
		this.se=se;
	}

	public void setYhzcbs(final String yhzcbs){
		this.yhzcbs=yhzcbs;
	}

	public void setSlbs(final String slbs){
		this.slbs=slbs;
	}

	public void setZzstsgl(final String zzstsgl){
		this.zzstsgl=zzstsgl;
	}

	public void setXh(final String xh){
		this.xh=xh;
	}

	public void setFphxz(final String fphxz){
		this.fphxz=fphxz;
	}

	public void setHsbz(final String hsbz){
		this.hsbz=hsbz;
	}

	public void setSlv(final String slv){
		this.slv=slv;
	}

	public void setJldw(final String jldw){
		this.jldw=jldw;
	}

	public void setFlbm(final String flbm){
		this.flbm=flbm;
	}

	public void setSpsl(final String spsl){
		this.spsl=spsl;
	}

	public void setHsjbz(final String hsjbz){
		this.hsjbz=hsjbz;
	}

	public void setLslvbs(final String lslvbs){
		this.lslvbs=lslvbs;
	}

	public void setXsyh(final String xsyh){
		this.xsyh=xsyh;
	}

	public void setYhsm(final String yhsm){
		this.yhsm=yhsm;
	}

	public void setSpsm(final String spsm){
		this.spsm=spsm;
	}

	@Override
	public boolean equals(final Object o){
		if(o==this)		 {
			return true;
		}
		if(!(o instanceof BusiInvoiceBaiwangSphErpInfoBO)) {
			return false;
		}

		final BusiInvoiceBaiwangSphErpInfoBO other=(BusiInvoiceBaiwangSphErpInfoBO)o;
		// The check runs in reverse, asking other whether it accepts this. A subclass whose
		// canEqual rejects the base type can then never equal a plain instance from either side,
		// which keeps equals symmetric.
		if(!other.canEqual((Object)this)){
			return false;
		}
		// Fields are compared in declaration order, so the most selective fields, placed first,
		// end most mismatches early.
		final Object thisSpmc=this.getSpmc();
		final Object otherSpmc=other.getSpmc();
		if(thisSpmc==null?otherSpmc!=null:!thisSpmc.equals(otherSpmc)){
			return false;
		}
		final Object thisSpdm=this.getSpdm();
		final Object otherSpdm=other.getSpdm();
		if(thisSpdm==null?otherSpdm!=null:!thisSpdm.equals(otherSpdm)){
			return false;
		}
		final Object thisSpbm=this.getSpbm();
		final Object otherSpbm=other.getSpbm();
		if(thisSpbm==null?otherSpbm!=null:!thisSpbm.equals(otherSpbm)){
			return false;
		}
		final Object thisGgxh=this.getGgxh();
		final Object otherGgxh=other.getGgxh();
		if(thisGgxh==null?otherGgxh!=null:!thisGgxh.equals(otherGgxh)){
			return false;
		}
		final Object thisDw=this.getDw();
		final Object otherDw=other.getDw();
		if(thisDw==null?otherDw!=null:!thisDw.equals(otherDw)){
			return false;
		}
		final Object thisSl=this.getSl();
		final Object otherSl=other.getSl();
		if(thisSl==null?otherSl!=null:!thisSl.equals(otherSl)){
			return false;
		}
		final Object thisDj=this.getDj();
		final Object otherDj=other.getDj();
		if(thisDj==null?otherDj!=null:!thisDj.equals(otherDj)){
			return false;
		}
		final Object thisJe=this.getJe();
		final Object otherJe=other.getJe();
		if(thisJe==null?otherJe!=null:!thisJe.equals(otherJe)){
			return false;
		}
		final Object thisSe=this.getSe();
		final Object otherSe=other.getSe();
		if(thisSe==null?otherSe!=null:!thisSe.equals(otherSe)){
			return false;
		}
		final Object thisYhzcbs=this.getYhzcbs();
		final Object otherYhzcbs=other.getYhzcbs();
		if(thisYhzcbs==null?otherYhzcbs!=null:!thisYhzcbs.equals(otherYhzcbs)){
			return false;
		}
		final Object thisSlbs=this.getSlbs();
		final Object otherSlbs=other.getSlbs();
		if(thisSlbs==null?otherSlbs!=null:!thisSlbs.equals(otherSlbs)){
			return false;
		}
		final Object thisZzstsgl=this.getZzstsgl();
		final Object otherZzstsgl=other.getZzstsgl();
		if(thisZzstsgl==null?otherZzstsgl!=null:!thisZzstsgl.equals(otherZzstsgl)){
			return false;
		}
		final Object thisXh=this.getXh();
		final Object otherXh=other.getXh();
		if(thisXh==null?otherXh!=null:!thisXh.equals(otherXh)){
			return false;
		}
		final Object thisFphxz=this.getFphxz();
		final Object otherFphxz=other.getFphxz();
		if(thisFphxz==null?otherFphxz!=null:!thisFphxz.equals(otherFphxz)){
			return false;
		}
		final Object thisHsbz=this.getHsbz();
		final Object otherHsbz=other.getHsbz();
		if(thisHsbz==null?otherHsbz!=null:!thisHsbz.equals(otherHsbz)){
			return false;
		}
		final Object thisSlv=this.getSlv();
		final Object otherSlv=other.getSlv();
		if(thisSlv==null?otherSlv!=null:!thisSlv.equals(otherSlv)){
			return false;
		}
		final Object thisJldw=this.getJldw();
		final Object otherJldw=other.getJldw();
		if(thisJldw==null?otherJldw!=null:!thisJldw.equals(otherJldw)){
			return false;
		}
		final Object thisFlbm=this.getFlbm();
		final Object otherFlbm=other.getFlbm();
		if(thisFlbm==null?otherFlbm!=null:!thisFlbm.equals(otherFlbm)){
			return false;
		}
		final Object thisSpsl=this.getSpsl();
		final Object otherSpsl=other.getSpsl();
		if(thisSpsl==null?otherSpsl!=null:!thisSpsl.equals(otherSpsl)){
			return false;
		}
		final Object thisHsjbz=this.getHsjbz();
		final Object otherHsjbz=other.getHsjbz();
		if(thisHsjbz==null?otherHsjbz!=null:!thisHsjbz.equals(otherHsjbz)){
			return false;
		}
		final Object thisLslvbs=this.getLslvbs();
		final Object otherLslvbs=other.getLslvbs();
		if(thisLslvbs==null?otherLslvbs!=null:!thisLslvbs.equals(otherLslvbs)){
			return false;
		}
		final Object thisXsyh=this.getXsyh();
		final Object otherXsyh=other.getXsyh();
		if(thisXsyh==null?otherXsyh!=null:!thisXsyh.equals(otherXsyh)){
			return false;
		}
		final Object thisYhsm=this.getYhsm();
		final Object otherYhsm=other.getYhsm();
		if(thisYhsm==null?otherYhsm!=null:!thisYhsm.equals(otherYhsm)){
			return false;
		}
		final Object thisSpsm=this.getSpsm();
		final Object otherSpsm=other.getSpsm();
		if(thisSpsm==null?otherSpsm!=null:!thisSpsm.equals(otherSpsm)){
			return false;
		}
		return true;
	}

	/**
	 * Subclasses that add state should override this to accept only their own type, so equals
	 * stays symmetric.
	 */
	protected boolean canEqual(final Object other){
		return other instanceof BusiInvoiceBaiwangSphErpInfoBO;
	}

	@Override
	public int hashCode(){
		int PRIME=59;
		int result=1;
		final Object spmc=this.getSpmc();
		// Field order matters to the result. Swapping the values of two fields usually gives a
		// different hash even though the set of values is the same.
		result=result*PRIME+(spmc==null?43:spmc.hashCode());
		final Object spdm=this.getSpdm();
		result=result*PRIME+(spdm==null?43:spdm.hashCode());
		final Object spbm=this.getSpbm();
		result=result*PRIME+(spbm==null?43:spbm.hashCode());
		final Object ggxh=this.getGgxh();
		result=result*PRIME+(ggxh==null?43:ggxh.hashCode());
		final Object dw=this.getDw();
		result=result*PRIME+(dw==null?43:dw.hashCode());
		final Object sl=this.getSl();
		result=result*PRIME+(sl==null?43:sl.hashCode());
		final Object dj=this.getDj();
		result=result*PRIME+(dj==null?43:dj.hashCode());
		final Object je=this.getJe();
		result=result*PRIME+(je==null?43:je.hashCode());
		final Object se=this.getSe();
		result=result*PRIME+(se==null?43:se.hashCode());
		final Object yhzcbs=this.getYhzcbs();
		result=result*PRIME+(yhzcbs==null?43:yhzcbs.hashCode());
		final Object slbs=this.getSlbs();
		result=result*PRIME+(slbs==null?43:slbs.hashCode());
		final Object zzstsgl=this.getZzstsgl();
		result=result*PRIME+(zzstsgl==null?43:zzstsgl.hashCode());
		final Object xh=this.getXh();
		result=result*PRIME+(xh==null?43:xh.hashCode());
		final Object fphxz=this.getFphxz();
		result=result*PRIME+(fphxz==null?43:fphxz.hashCode());
		final Object hsbz=this.getHsbz();
		result=result*PRIME+(hsbz==null?43:hsbz.hashCode());
		final Object slv=this.getSlv();
		result=result*PRIME+(slv==null?43:slv.hashCode());
		final Object jldw=this.getJldw();
		result=result*PRIME+(jldw==null?43:jldw.hashCode());
		final Object flbm=this.getFlbm();
		result=result*PRIME+(flbm==null?43:flbm.hashCode());
		final Object spsl=this.getSpsl();
		result=result*PRIME+(spsl==null?43:spsl.hashCode());
		final Object hsjbz=this.getHsjbz();
		result=result*PRIME+(hsjbz==null?43:hsjbz.hashCode());
		final Object lslvbs=this.getLslvbs();
		result=result*PRIME+(lslvbs==null?43:lslvbs.hashCode());
		final Object xsyh=this.getXsyh();
		result=result*PRIME+(xsyh==null?43:xsyh.hashCode());
		final Object yhsm=this.getYhsm();
		result=result*PRIME+(yhsm==null?43:yhsm.hashCode());
		final Object spsm=this.getSpsm();
		result=result*PRIME+(spsm==null?43:spsm.hashCode());
		return result;
	}

	@Override
	public String toString(){
		// A null field prints as the text "null", which reads the same as a field holding the
		// string "null".
		return"BusiInvoiceBaiwangSphErpInfoBO(spmc="+this.getSpmc()+", spdm="+this.getSpdm()+", spbm="+this.getSpbm()+", ggxh="+this.getGgxh()+", dw="+this.getDw()+", sl="+this.getSl()+", dj="+this.getDj()+", je="+this.getJe()+", se="+this.getSe()+", yhzcbs="+this.getYhzcbs()+", slbs="+this.getSlbs()+", zzstsgl="+this.getZzstsgl()+", xh="+this.getXh()+", fphxz="+this.getFphxz()+", hsbz="+this.getHsbz()+", slv="+this.getSlv()+", jldw="+this.getJldw()+", flbm="+this.getFlbm()+", spsl="+this.getSpsl()+", hsjbz="+this.getHsjbz()+", lslvbs="+this.getLslvbs()+", xsyh="+this.getXsyh()+", yhsm="+this.getYhsm()+", spsm="+this.getSpsm()+")";
	}

	/**
	 * The fixed value keeps Java serialization from computing a class fingerprint that would shift
	 * whenever the class is recompiled with changes. Streams written earlier can still be read as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -5026912896594563177L;

}
