/*
 * Carries one inspection report as a plain serializable value: header dates and codes, quantities
 * and rates held as text, two nullable Boolean flags, three nested lists of detail objects, and a
 * trailing group of mvdef strings. State lives only in private fields, and each field is reached
 * through a getter and a setter that read or write it directly, with no validation, conversion or
 * copying. equals, hashCode and toString each walk every field through its getter in the same
 * declaration order, so two instances are equal only when all scalar values and all three lists
 * match. Nothing requires an order of calls, and any field never set stays null.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Instances are mutable and have no synchronization, so sharing one across threads needs outside
 * coordination. Because hashCode reads every field, changing any field after an instance has been
 * put into a HashSet or used as a HashMap key leaves it filed under a stale hash, and lookups can
 * then miss it.
 */
public class BusiGetInspectionReportInfoRspBO implements Serializable {

	/**
	 * Fixed stream version for Java serialization: changing it makes bytes written with the old
	 * value fail to deserialize with InvalidClassException. Keeping it while adding or removing
	 * fields lets default serialization skip unknown fields and leave new ones null. Writing an
	 * instance also needs the list implementations and their elements to be serializable.
	 */
	private static final long serialVersionUID = -2992353270943410718L;

	/**
	 *报检日期
	 */
	private Date dreportdate;
	/**
	 *业务流程
	 */
	private String ctrantypeid;
	/**
	 *申请单号
	 */
	private String vapplybillcode;
	/**
	 * 申请日期
	 */
	private Date dapplydate;
	/**
	 *检验类型(必填)
	 */
	private String vchktype;
	/**
	 *供应商[编码]
	 */
	private String pkSupplier;
	/**
	 *供应商[名称]
	 */
	private String supplierName;
	/**
	 *标煤加权单价(元/t)
	 */
	private String vdef3;
	/**
	 *车(船)号
	 */
	private String vdef33;
	/**
	 *车牌号
	 */
	private String vdef18;
	/**
	 * 装车地点
	 */
	private String vdef4;
	/**
	 * 装车地点
	 */
	private String vdef4name;
	/**
	 *物料[编码]
	 */
	private String pkMaterial;
	/**
	 *物料[名称]
	 */
	private String pkMaterialname;
	/**
	 *统一报检
	 */
	private Boolean brawcoalpurchase;
	/**
	 * 主数量
	 */
	private String castunitid;
	/**
	 * 报检数量
	 */
	private String ncheckastnum;
	/**
	 * 报检辅数量
	 */
	private String nchecknum;
	/**
	 * 合格数量
	 */
	private String neligiastnum;
	/**
	 * 合格辅数量
	 */
	private String neliginum;
	/**
	 * 不合格数量
	 */
	private String nuneligiastnum;
	/**
	 * 不合格辅数量
	 */
	private String nuneliginum;
	/**
	 * 合格率(设计热值)
	 */
	private String neligrate;
	/**
	 * 报检单编码
	 */
	private String vbillcode;
	/**
	 * 运单
	 */
	private String bneeddeal;
	/**
	 * 化验单序号
	 */
	private String vassayno;
	/**
	 * 提级化验
	 */
	private String bwaterchkcomplete;
	/**
	 * 补充化验
	 */
	private Boolean bchkallcomplete;
	/**
	 * 化验申请
	 */
	private String brecieved;
	/**
	 * 备注
	 */
	private String vmemo;
	/**
	 * 堆场
	 */
	private String vdef32;
	/**
	 * 卸货数量
	 */
	private String vdef19;
	/**
	 * 验收数量
	 */
	private String vdef40;

	/**
	 * Detail rows of the first kind, held by the reference the setter received. equals compares it
	 * with List.equals, meaning same size and pairwise equal elements in the same order, so the
	 * same rows in a different order make two reports unequal. Whether two rows match depends on
	 * the element type's own equals.
	 */
	private List<BusiGetInspectionReportBvoRspBO> bvoList;
	/**
	 * Second detail list, following the same rules as bvoList. Null and an empty list are not
	 * equal here: null only matches null.
	 */
	private List<BusiGetInspectionReportItemRspBO> itemList;
	/**
	 * Third detail list. toString prints it through the list's own toString, which in turn calls
	 * each element's toString.
	 */
	private List<BusiGetInspectionReportCheckRspBO> checkbillList;

	/********下游接口*********/
	/**
	 * 项目单号
	 */
	private String mvdef1;
	/**
	 * 铁路运单号
	 */
	private String mvdef2;
	/**
	 * 指标号
	 */
	private String mvdef3;
	/**
	 * 发站代码
	 */
	private String mvdef4;

	/**
	 * 发货单位
	 */
	private String mvdef5;

	/**
	 * (低位)空干基总水分
	 */
	private String mvdef6;
	/**
	 * 装车车厢号
	 */
	private String mvdef7;
	/**
	 * 标重
	 */
	private String mvdef8;
	/* *17槽/12槽 */
	private String mvdef9;
	/**
	 * 发煤日期
	 */
	private String mvdef10;
	/**
	 * 到达日期
	 */
	private String mvdef11;
	/**
	 * 卸车日期
	 */
	private String mvdef12;
	/**
	 * 并车车辆(统配)
	 */
	private String mvdef13;
	/**
	 * 汽运到货车号
	 */
	private String mvdef14;

	/**
	 *采购组织
	 */
	private String mvdef15;

	/**
	 * Returns the stored Date itself, not a copy, so a caller that calls setTime on it changes
	 * this report, its equality with others, and its hashCode.
	 */
	public Date getDreportdate() {
		return dreportdate;
	}

	public String getCtrantypeid() {
		return ctrantypeid;
	}

	public String getVapplybillcode() {
		return vapplybillcode;
	}

	public Date getDapplydate() {
		return dapplydate;
	}

	/**
	 * No null check is made anywhere in this class, so this returns null when setVchktype was
	 * never called or was given null.
	 */
	public String getVchktype() {
		return vchktype;
	}

	public String getPkSupplier() {
		return pkSupplier;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public String getVdef3() {
		return vdef3;
	}

	public String getVdef33() {
		return vdef33;
	}

	public String getVdef18() {
		return vdef18;
	}

	public String getVdef4() {
		return vdef4;
	}

	public String getVdef4name() {
		return vdef4name;
	}

	public String getPkMaterial() {
		return pkMaterial;
	}

	public String getPkMaterialname() {
		return pkMaterialname;
	}

	/**
	 * Returns the wrapper Boolean, which is null when never set; assigning the result straight to
	 * a primitive boolean then throws NullPointerException through auto-unboxing.
	 */
	public Boolean getBrawcoalpurchase() {
		return brawcoalpurchase;
	}

	public String getCastunitid() {
		return castunitid;
	}

	/**
	 * Quantities come back as the exact String the setter received; any arithmetic needs a parse
	 * by the caller, and a null or non-numeric value fails there rather than here.
	 */
	public String getNcheckastnum() {
		return ncheckastnum;
	}

	public String getNchecknum() {
		return nchecknum;
	}

	public String getNeligiastnum() {
		return neligiastnum;
	}

	public String getNeliginum() {
		return neliginum;
	}

	public String getNuneligiastnum() {
		return nuneligiastnum;
	}

	public String getNuneliginum() {
		return nuneliginum;
	}

	/**
	 * The rate is text in whatever format was stored; this class neither rounds nor checks its
	 * range.
	 */
	public String getNeligrate() {
		return neligrate;
	}

	public String getVbillcode() {
		return vbillcode;
	}

	public String getBneeddeal() {
		return bneeddeal;
	}

	public String getVassayno() {
		return vassayno;
	}

	/**
	 * Typed as String, unlike bchkallcomplete, so callers comparing it get exact text comparison:
	 * "true" and "TRUE" are different values.
	 */
	public String getBwaterchkcomplete() {
		return bwaterchkcomplete;
	}

	/**
	 * Wrapper Boolean with three states, true, false and null, all of which equals and hashCode
	 * treat as distinct.
	 */
	public Boolean getBchkallcomplete() {
		return bchkallcomplete;
	}

	public String getBrecieved() {
		return brecieved;
	}

	public String getVmemo() {
		return vmemo;
	}

	public String getVdef32() {
		return vdef32;
	}

	public String getVdef19() {
		return vdef19;
	}

	public String getVdef40() {
		return vdef40;
	}

	/**
	 * Returns the live list, so adding or removing elements through it changes this object's
	 * equals and hashCode results and is visible to every other holder of the same list.
	 */
	public List<BusiGetInspectionReportBvoRspBO> getBvoList() {
		return bvoList;
	}

	public List<BusiGetInspectionReportItemRspBO> getItemList() {
		return itemList;
	}

	public List<BusiGetInspectionReportCheckRspBO> getCheckbillList() {
		return checkbillList;
	}

	/**
	 * Each mvdef getter returns the stored String unchanged; date-like values among them are plain
	 * text and are never parsed here.
	 */
	public String getMvdef1() {
		return mvdef1;
	}

	public String getMvdef2() {
		return mvdef2;
	}

	public String getMvdef3() {
		return mvdef3;
	}

	public String getMvdef4() {
		return mvdef4;
	}

	public String getMvdef5() {
		return mvdef5;
	}

	public String getMvdef6() {
		return mvdef6;
	}

	public String getMvdef7() {
		return mvdef7;
	}

	public String getMvdef8() {
		return mvdef8;
	}

	public String getMvdef9() {
		return mvdef9;
	}

	public String getMvdef10() {
		return mvdef10;
	}

	public String getMvdef11() {
		return mvdef11;
	}

	public String getMvdef12() {
		return mvdef12;
	}

	public String getMvdef13() {
		return mvdef13;
	}

	public String getMvdef14() {
		return mvdef14;
	}

	public String getMvdef15() {
		return mvdef15;
	}

	/**
	 * Keeps the caller's Date reference, so a later change the caller makes to that Date also
	 * shows up in this report.
	 */
	public void setDreportdate(final Date dreportdate) {
		this.dreportdate = dreportdate;
	}

	public void setCtrantypeid(final String ctrantypeid) {
		this.ctrantypeid = ctrantypeid;
	}

	public void setVapplybillcode(final String vapplybillcode) {
		this.vapplybillcode = vapplybillcode;
	}

	public void setDapplydate(final Date dapplydate) {
		this.dapplydate = dapplydate;
	}

	public void setVchktype(final String vchktype) {
		this.vchktype = vchktype;
	}

	public void setPkSupplier(final String pkSupplier) {
		this.pkSupplier = pkSupplier;
	}

	public void setSupplierName(final String supplierName) {
		this.supplierName = supplierName;
	}

	public void setVdef3(final String vdef3) {
		this.vdef3 = vdef3;
	}

	public void setVdef33(final String vdef33) {
		this.vdef33 = vdef33;
	}

	public void setVdef18(final String vdef18) {
		this.vdef18 = vdef18;
	}

	public void setVdef4(final String vdef4) {
		this.vdef4 = vdef4;
	}

	public void setVdef4name(final String vdef4name) {
		this.vdef4name = vdef4name;
	}

	public void setPkMaterial(final String pkMaterial) {
		this.pkMaterial = pkMaterial;
	}

	public void setPkMaterialname(final String pkMaterialname) {
		this.pkMaterialname = pkMaterialname;
	}

	/**
	 * Accepts null, which getBrawcoalpurchase then returns as-is.
	 */
	public void setBrawcoalpurchase(final Boolean brawcoalpurchase) {
		this.brawcoalpurchase = brawcoalpurchase;
	}

	public void setCastunitid(final String castunitid) {
		this.castunitid = castunitid;
	}

	/**
	 * Stores the text unchanged: "10" and "10.0" stay different values under equals and hashCode
	 * even if they read as the same number.
	 */
	public void setNcheckastnum(final String ncheckastnum) {
		this.ncheckastnum = ncheckastnum;
	}

	public void setNchecknum(final String nchecknum) {
		this.nchecknum = nchecknum;
	}

	public void setNeligiastnum(final String neligiastnum) {
		this.neligiastnum = neligiastnum;
	}

	public void setNeliginum(final String neliginum) {
		this.neliginum = neliginum;
	}

	public void setNuneligiastnum(final String nuneligiastnum) {
		this.nuneligiastnum = nuneligiastnum;
	}

	public void setNuneliginum(final String nuneliginum) {
		this.nuneliginum = nuneliginum;
	}

	public void setNeligrate(final String neligrate) {
		this.neligrate = neligrate;
	}

	public void setVbillcode(final String vbillcode) {
		this.vbillcode = vbillcode;
	}

	public void setBneeddeal(final String bneeddeal) {
		this.bneeddeal = bneeddeal;
	}

	public void setVassayno(final String vassayno) {
		this.vassayno = vassayno;
	}

	public void setBwaterchkcomplete(final String bwaterchkcomplete) {
		this.bwaterchkcomplete = bwaterchkcomplete;
	}

	public void setBchkallcomplete(final Boolean bchkallcomplete) {
		this.bchkallcomplete = bchkallcomplete;
	}

	public void setBrecieved(final String brecieved) {
		this.brecieved = brecieved;
	}

	public void setVmemo(final String vmemo) {
		this.vmemo = vmemo;
	}

	public void setVdef32(final String vdef32) {
		this.vdef32 = vdef32;
	}

	public void setVdef19(final String vdef19) {
		this.vdef19 = vdef19;
	}

	public void setVdef40(final String vdef40) {
		this.vdef40 = vdef40;
	}

	/**
	 * Stores the reference without copying; if the caller passes an unmodifiable list, later add
	 * or remove calls through getBvoList throw UnsupportedOperationException.
	 */
	public void setBvoList(final List<BusiGetInspectionReportBvoRspBO> bvoList) {
		this.bvoList = bvoList;
	}

	public void setItemList(final List<BusiGetInspectionReportItemRspBO> itemList) {
		this.itemList = itemList;
	}

	/**
	 * Same reference-keeping as the other list setters; passing null makes getCheckbillList return
	 * null rather than an empty list.
	 */
	public void setCheckbillList(final List<BusiGetInspectionReportCheckRspBO> checkbillList) {
		this.checkbillList = checkbillList;
	}

	public void setMvdef1(final String mvdef1) {
		this.mvdef1 = mvdef1;
	}

	public void setMvdef2(final String mvdef2) {
		this.mvdef2 = mvdef2;
	}

	public void setMvdef3(final String mvdef3) {
		this.mvdef3 = mvdef3;
	}

	public void setMvdef4(final String mvdef4) {
		this.mvdef4 = mvdef4;
	}

	public void setMvdef5(final String mvdef5) {
		this.mvdef5 = mvdef5;
	}

	public void setMvdef6(final String mvdef6) {
		this.mvdef6 = mvdef6;
	}

	public void setMvdef7(final String mvdef7) {
		this.mvdef7 = mvdef7;
	}

	public void setMvdef8(final String mvdef8) {
		this.mvdef8 = mvdef8;
	}

	public void setMvdef9(final String mvdef9) {
		this.mvdef9 = mvdef9;
	}

	public void setMvdef10(final String mvdef10) {
		this.mvdef10 = mvdef10;
	}

	public void setMvdef11(final String mvdef11) {
		this.mvdef11 = mvdef11;
	}

	public void setMvdef12(final String mvdef12) {
		this.mvdef12 = mvdef12;
	}

	public void setMvdef13(final String mvdef13) {
		this.mvdef13 = mvdef13;
	}

	public void setMvdef14(final String mvdef14) {
		this.mvdef14 = mvdef14;
	}

	/**
	 * Last setter of the mvdef group; like the others it performs no trimming, so leading or
	 * trailing spaces remain part of the value.
	 */
	public void setMvdef15(final String mvdef15) {
		this.mvdef15 = mvdef15;
	}

	/**
	 * Field-by-field value equality in declaration order, returning false at the first mismatch.
	 * The header scalars are checked before the three list comparisons, so most unequal pairs are
	 * rejected before any list is walked.
	 */
	@Override
	public boolean equals(final Object o) {
		// Identity shortcut: the same instance is equal to itself without reading any field.
		if(o == this)
		return true;
		// instanceof is false for null, so equals(null) returns false here instead of throwing.
		if(!(o  instanceof BusiGetInspectionReportInfoRspBO))
		return false;
		final BusiGetInspectionReportInfoRspBO other = (BusiGetInspectionReportInfoRspBO) o;
		// Asks the other object whether it accepts this one. A subclass that overrides canEqual to
		// test for its own type then refuses equality with a plain instance from both sides, which
		// keeps equals symmetric.
		if(!other.canEqual(this))
		return false;
		// Values are read through the getters, not the fields, so a subclass that overrides a
		// getter changes what is compared.
		final Object this$dreportdate = this.getDreportdate();
		final Object other$dreportdate = other.getDreportdate();
		// Null-safe pattern used for every field: both null counts as a match, exactly one null is
		// a mismatch, otherwise the value's own equals decides; for Date that compares the
		// millisecond values from getTime.
		if(this$dreportdate == null?other$dreportdate != null:!this$dreportdate.equals(other$dreportdate))
		return false;
		final Object this$ctrantypeid = this.getCtrantypeid();
		final Object other$ctrantypeid = other.getCtrantypeid();
		if(this$ctrantypeid == null?other$ctrantypeid != null:!this$ctrantypeid.equals(other$ctrantypeid))
		return false;
		final Object this$vapplybillcode = this.getVapplybillcode();
		final Object other$vapplybillcode = other.getVapplybillcode();
		if(this$vapplybillcode == null?other$vapplybillcode != null
				:!this$vapplybillcode.equals(other$vapplybillcode))
		return false;
		final Object this$dapplydate = this.getDapplydate();
		final Object other$dapplydate = other.getDapplydate();
		if(this$dapplydate == null?other$dapplydate != null:!this$dapplydate.equals(other$dapplydate))
		return false;
		final Object this$vchktype = this.getVchktype();
		final Object other$vchktype = other.getVchktype();
		if(this$vchktype == null?other$vchktype != null:!this$vchktype.equals(other$vchktype))
		return false;
		final Object this$pkSupplier = this.getPkSupplier();
		final Object other$pkSupplier = other.getPkSupplier();
		if(this$pkSupplier == null?other$pkSupplier != null:!this$pkSupplier.equals(other$pkSupplier))
		return false;
		final Object this$supplierName = this.getSupplierName();
		final Object other$supplierName = other.getSupplierName();
		if(this$supplierName == null?other$supplierName != null:!this$supplierName.equals(other$supplierName))
		return false;
		final Object this$vdef3 = this.getVdef3();
		final Object other$vdef3 = other.getVdef3();
		if(this$vdef3 == null?other$vdef3 != null:!this$vdef3.equals(other$vdef3))
		return false;
		final Object this$vdef33 = this.getVdef33();
		final Object other$vdef33 = other.getVdef33();
		if(this$vdef33 == null?other$vdef33 != null:!this$vdef33.equals(other$vdef33))
		return false;
		final Object this$vdef18 = this.getVdef18();
		final Object other$vdef18 = other.getVdef18();
		if(this$vdef18 == null?other$vdef18 != null:!this$vdef18.equals(other$vdef18))
		return false;
		final Object this$vdef4 = this.getVdef4();
		final Object other$vdef4 = other.getVdef4();
		if(this$vdef4 == null?other$vdef4 != null:!this$vdef4.equals(other$vdef4))
		return false;
		final Object this$vdef4name = this.getVdef4name();
		final Object other$vdef4name = other.getVdef4name();
		if(this$vdef4name == null?other$vdef4name != null:!this$vdef4name.equals(other$vdef4name))
		return false;
		final Object this$pkMaterial = this.getPkMaterial();
		final Object other$pkMaterial = other.getPkMaterial();
		if(this$pkMaterial == null?other$pkMaterial != null:!this$pkMaterial.equals(other$pkMaterial))
		return false;
		final Object this$pkMaterialname = this.getPkMaterialname();
		final Object other$pkMaterialname = other.getPkMaterialname();
		if(this$pkMaterialname == null?other$pkMaterialname != null
				:!this$pkMaterialname.equals(other$pkMaterialname))
		return false;
		final Object this$brawcoalpurchase = this.getBrawcoalpurchase();
		final Object other$brawcoalpurchase = other.getBrawcoalpurchase();
		// Boolean.equals makes null and Boolean.FALSE unequal, so an unset flag never matches an
		// explicit false.
		if(this$brawcoalpurchase == null?other$brawcoalpurchase != null
				:!this$brawcoalpurchase.equals(other$brawcoalpurchase))
		return false;
		final Object this$castunitid = this.getCastunitid();
		final Object other$castunitid = other.getCastunitid();
		if(this$castunitid == null?other$castunitid != null:!this$castunitid.equals(other$castunitid))
		return false;
		final Object this$ncheckastnum = this.getNcheckastnum();
		final Object other$ncheckastnum = other.getNcheckastnum();
		// String equality is exact and case-sensitive: " 5" and "5" differ.
		if(this$ncheckastnum == null?other$ncheckastnum != null:!this$ncheckastnum.equals(other$ncheckastnum))
		return false;
		final Object this$nchecknum = this.getNchecknum();
		final Object other$nchecknum = other.getNchecknum();
		if(this$nchecknum == null?other$nchecknum != null:!this$nchecknum.equals(other$nchecknum))
		return false;
		final Object this$neligiastnum = this.getNeligiastnum();
		final Object other$neligiastnum = other.getNeligiastnum();
		if(this$neligiastnum == null?other$neligiastnum != null:!this$neligiastnum.equals(other$neligiastnum))
		return false;
		final Object this$neliginum = this.getNeliginum();
		final Object other$neliginum = other.getNeliginum();
		if(this$neliginum == null?other$neliginum != null:!this$neliginum.equals(other$neliginum))
		return false;
		final Object this$nuneligiastnum = this.getNuneligiastnum();
		final Object other$nuneligiastnum = other.getNuneligiastnum();
		if(this$nuneligiastnum == null?other$nuneligiastnum != null
				:!this$nuneligiastnum.equals(other$nuneligiastnum))
		return false;
		final Object this$nuneliginum = this.getNuneliginum();
		final Object other$nuneliginum = other.getNuneliginum();
		if(this$nuneliginum == null?other$nuneliginum != null:!this$nuneliginum.equals(other$nuneliginum))
		return false;
		final Object this$neligrate = this.getNeligrate();
		final Object other$neligrate = other.getNeligrate();
		if(this$neligrate == null?other$neligrate != null:!this$neligrate.equals(other$neligrate))
		return false;
		final Object this$vbillcode = this.getVbillcode();
		final Object other$vbillcode = other.getVbillcode();
		if(this$vbillcode == null?other$vbillcode != null:!this$vbillcode.equals(other$vbillcode))
		return false;
		final Object this$bneeddeal = this.getBneeddeal();
		final Object other$bneeddeal = other.getBneeddeal();
		if(this$bneeddeal == null?other$bneeddeal != null:!this$bneeddeal.equals(other$bneeddeal))
		return false;
		final Object this$vassayno = this.getVassayno();
		final Object other$vassayno = other.getVassayno();
		if(this$vassayno == null?other$vassayno != null:!this$vassayno.equals(other$vassayno))
		return false;
		final Object this$bwaterchkcomplete = this.getBwaterchkcomplete();
		final Object other$bwaterchkcomplete = other.getBwaterchkcomplete();
		// Compared as text like every other String field, so "Y" and "y" are different values.
		if(this$bwaterchkcomplete == null?other$bwaterchkcomplete != null
				:!this$bwaterchkcomplete.equals(other$bwaterchkcomplete))
		return false;
		final Object this$bchkallcomplete = this.getBchkallcomplete();
		final Object other$bchkallcomplete = other.getBchkallcomplete();
		if(this$bchkallcomplete == null?other$bchkallcomplete != null
				:!this$bchkallcomplete.equals(other$bchkallcomplete))
		return false;
		final Object this$brecieved = this.getBrecieved();
		final Object other$brecieved = other.getBrecieved();
		if(this$brecieved == null?other$brecieved != null:!this$brecieved.equals(other$brecieved))
		return false;
		final Object this$vmemo = this.getVmemo();
		final Object other$vmemo = other.getVmemo();
		if(this$vmemo == null?other$vmemo != null:!this$vmemo.equals(other$vmemo))
		return false;
		final Object this$vdef32 = this.getVdef32();
		final Object other$vdef32 = other.getVdef32();
		if(this$vdef32 == null?other$vdef32 != null:!this$vdef32.equals(other$vdef32))
		return false;
		final Object this$vdef19 = this.getVdef19();
		final Object other$vdef19 = other.getVdef19();
		if(this$vdef19 == null?other$vdef19 != null:!this$vdef19.equals(other$vdef19))
		return false;
		final Object this$vdef40 = this.getVdef40();
		final Object other$vdef40 = other.getVdef40();
		if(this$vdef40 == null?other$vdef40 != null:!this$vdef40.equals(other$vdef40))
		return false;
		final Object this$bvoList = this.getBvoList();
		final Object other$bvoList = other.getBvoList();
		// List.equals compares contents rather than list classes: an ArrayList and a LinkedList
		// holding equal elements in the same order are equal.
		if(this$bvoList == null?other$bvoList != null:!this$bvoList.equals(other$bvoList))
		return false;
		final Object this$itemList = this.getItemList();
		final Object other$itemList = other.getItemList();
		if(this$itemList == null?other$itemList != null:!this$itemList.equals(other$itemList))
		return false;
		final Object this$checkbillList = this.getCheckbillList();
		final Object other$checkbillList = other.getCheckbillList();
		if(this$checkbillList == null?other$checkbillList != null
				:!this$checkbillList.equals(other$checkbillList))
		return false;
		final Object this$mvdef1 = this.getMvdef1();
		final Object other$mvdef1 = other.getMvdef1();
		// The mvdef fields follow the same null-safe rule; any one of them differing is enough to
		// return false.
		if(this$mvdef1 == null?other$mvdef1 != null:!this$mvdef1.equals(other$mvdef1))
		return false;
		final Object this$mvdef2 = this.getMvdef2();
		final Object other$mvdef2 = other.getMvdef2();
		if(this$mvdef2 == null?other$mvdef2 != null:!this$mvdef2.equals(other$mvdef2))
		return false;
		final Object this$mvdef3 = this.getMvdef3();
		final Object other$mvdef3 = other.getMvdef3();
		if(this$mvdef3 == null?other$mvdef3 != null:!this$mvdef3.equals(other$mvdef3))
		return false;
		final Object this$mvdef4 = this.getMvdef4();
		final Object other$mvdef4 = other.getMvdef4();
		if(this$mvdef4 == null?other$mvdef4 != null:!this$mvdef4.equals(other$mvdef4))
		return false;
		final Object this$mvdef5 = this.getMvdef5();
		final Object other$mvdef5 = other.getMvdef5();
		if(this$mvdef5 == null?other$mvdef5 != null:!this$mvdef5.equals(other$mvdef5))
		return false;
		final Object this$mvdef6 = this.getMvdef6();
		final Object other$mvdef6 = other.getMvdef6();
		if(this$mvdef6 == null?other$mvdef6 != null:!this$mvdef6.equals(other$mvdef6))
		return false;
		final Object this$mvdef7 = this.getMvdef7();
		final Object other$mvdef7 = other.getMvdef7();
		if(this$mvdef7 == null?other$mvdef7 != null:!this$mvdef7.equals(other$mvdef7))
		return false;
		final Object this$mvdef8 = this.getMvdef8();
		final Object other$mvdef8 = other.getMvdef8();
		if(this$mvdef8 == null?other$mvdef8 != null:!this$mvdef8.equals(other$mvdef8))
		return false;
		final Object this$mvdef9 = this.getMvdef9();
		final Object other$mvdef9 = other.getMvdef9();
		if(this$mvdef9 == null?other$mvdef9 != null:!this$mvdef9.equals(other$mvdef9))
		return false;
		final Object this$mvdef10 = this.getMvdef10();
		final Object other$mvdef10 = other.getMvdef10();
		if(this$mvdef10 == null?other$mvdef10 != null:!this$mvdef10.equals(other$mvdef10))
		return false;
		final Object this$mvdef11 = this.getMvdef11();
		final Object other$mvdef11 = other.getMvdef11();
		if(this$mvdef11 == null?other$mvdef11 != null:!this$mvdef11.equals(other$mvdef11))
		return false;
		final Object this$mvdef12 = this.getMvdef12();
		final Object other$mvdef12 = other.getMvdef12();
		if(this$mvdef12 == null?other$mvdef12 != null:!this$mvdef12.equals(other$mvdef12))
		return false;
		final Object this$mvdef13 = this.getMvdef13();
		final Object other$mvdef13 = other.getMvdef13();
		if(this$mvdef13 == null?other$mvdef13 != null:!this$mvdef13.equals(other$mvdef13))
		return false;
		final Object this$mvdef14 = this.getMvdef14();
		final Object other$mvdef14 = other.getMvdef14();
		if(this$mvdef14 == null?other$mvdef14 != null:!this$mvdef14.equals(other$mvdef14))
		return false;
		final Object this$mvdef15 = this.getMvdef15();
		final Object other$mvdef15 = other.getMvdef15();
		if(this$mvdef15 == null?other$mvdef15 != null:!this$mvdef15.equals(other$mvdef15))
		return false;
		// Reached only when every field pair has matched.
		return true;
	}

	/**
	 * Subclasses that override it to require their own type stop comparing equal to plain
	 * instances of this class, because equals consults the other side's canEqual first.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof BusiGetInspectionReportInfoRspBO;
	}

	/**
	 * Combines the same fields that equals compares, so equal instances always get equal hashes.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running result by 59 and adds the next field's hash; int
		// arithmetic wraps silently on overflow, so negative results are normal.
		final int PRIME = 59;
		// Worked start with every field null: each step adds 43, so after the first field result
		// is 1*59+43 = 102, and after the second 102*59+43 = 6061.
		int result = 1;
		final Object $dreportdate = this.getDreportdate();
		// A null field contributes the fixed value 43 instead of calling hashCode, so no
		// NullPointerException arises from unset fields.
		result = result * PRIME + ($dreportdate == null?43:$dreportdate.hashCode());
		final Object $ctrantypeid = this.getCtrantypeid();
		result = result * PRIME + ($ctrantypeid == null?43:$ctrantypeid.hashCode());
		final Object $vapplybillcode = this.getVapplybillcode();
		result = result * PRIME + ($vapplybillcode == null?43:$vapplybillcode.hashCode());
		final Object $dapplydate = this.getDapplydate();
		result = result * PRIME + ($dapplydate == null?43:$dapplydate.hashCode());
		final Object $vchktype = this.getVchktype();
		result = result * PRIME + ($vchktype == null?43:$vchktype.hashCode());
		final Object $pkSupplier = this.getPkSupplier();
		result = result * PRIME + ($pkSupplier == null?43:$pkSupplier.hashCode());
		final Object $supplierName = this.getSupplierName();
		result = result * PRIME + ($supplierName == null?43:$supplierName.hashCode());
		final Object $vdef3 = this.getVdef3();
		result = result * PRIME + ($vdef3 == null?43:$vdef3.hashCode());
		final Object $vdef33 = this.getVdef33();
		result = result * PRIME + ($vdef33 == null?43:$vdef33.hashCode());
		final Object $vdef18 = this.getVdef18();
		result = result * PRIME + ($vdef18 == null?43:$vdef18.hashCode());
		final Object $vdef4 = this.getVdef4();
		result = result * PRIME + ($vdef4 == null?43:$vdef4.hashCode());
		final Object $vdef4name = this.getVdef4name();
		result = result * PRIME + ($vdef4name == null?43:$vdef4name.hashCode());
		final Object $pkMaterial = this.getPkMaterial();
		result = result * PRIME + ($pkMaterial == null?43:$pkMaterial.hashCode());
		final Object $pkMaterialname = this.getPkMaterialname();
		result = result * PRIME + ($pkMaterialname == null?43:$pkMaterialname.hashCode());
		final Object $brawcoalpurchase = this.getBrawcoalpurchase();
		// Boolean.hashCode is 1231 for true and 1237 for false, so null, true and false add 43,
		// 1231 and 1237, keeping all three states apart.
		result = result * PRIME + ($brawcoalpurchase == null?43:$brawcoalpurchase.hashCode());
		final Object $castunitid = this.getCastunitid();
		result = result * PRIME + ($castunitid == null?43:$castunitid.hashCode());
		final Object $ncheckastnum = this.getNcheckastnum();
		result = result * PRIME + ($ncheckastnum == null?43:$ncheckastnum.hashCode());
		final Object $nchecknum = this.getNchecknum();
		result = result * PRIME + ($nchecknum == null?43:$nchecknum.hashCode());
		final Object $neligiastnum = this.getNeligiastnum();
		result = result * PRIME + ($neligiastnum == null?43:$neligiastnum.hashCode());
		final Object $neliginum = this.getNeliginum();
		result = result * PRIME + ($neliginum == null?43:$neliginum.hashCode());
		final Object $nuneligiastnum = this.getNuneligiastnum();
		result = result * PRIME + ($nuneligiastnum == null?43:$nuneligiastnum.hashCode());
		final Object $nuneliginum = this.getNuneliginum();
		result = result * PRIME + ($nuneliginum == null?43:$nuneliginum.hashCode());
		final Object $neligrate = this.getNeligrate();
		result = result * PRIME + ($neligrate == null?43:$neligrate.hashCode());
		final Object $vbillcode = this.getVbillcode();
		result = result * PRIME + ($vbillcode == null?43:$vbillcode.hashCode());
		final Object $bneeddeal = this.getBneeddeal();
		result = result * PRIME + ($bneeddeal == null?43:$bneeddeal.hashCode());
		final Object $vassayno = this.getVassayno();
		result = result * PRIME + ($vassayno == null?43:$vassayno.hashCode());
		final Object $bwaterchkcomplete = this.getBwaterchkcomplete();
		result = result * PRIME + ($bwaterchkcomplete == null?43:$bwaterchkcomplete.hashCode());
		final Object $bchkallcomplete = this.getBchkallcomplete();
		result = result * PRIME + ($bchkallcomplete == null?43:$bchkallcomplete.hashCode());
		final Object $brecieved = this.getBrecieved();
		result = result * PRIME + ($brecieved == null?43:$brecieved.hashCode());
		final Object $vmemo = this.getVmemo();
		result = result * PRIME + ($vmemo == null?43:$vmemo.hashCode());
		final Object $vdef32 = this.getVdef32();
		result = result * PRIME + ($vdef32 == null?43:$vdef32.hashCode());
		final Object $vdef19 = this.getVdef19();
		result = result * PRIME + ($vdef19 == null?43:$vdef19.hashCode());
		final Object $vdef40 = this.getVdef40();
		result = result * PRIME + ($vdef40 == null?43:$vdef40.hashCode());
		final Object $bvoList = this.getBvoList();
		// List.hashCode combines element hashes in order and is recomputed on every call, so the
		// cost grows with the number of rows.
		result = result * PRIME + ($bvoList == null?43:$bvoList.hashCode());
		final Object $itemList = this.getItemList();
		result = result * PRIME + ($itemList == null?43:$itemList.hashCode());
		final Object $checkbillList = this.getCheckbillList();
		result = result * PRIME + ($checkbillList == null?43:$checkbillList.hashCode());
		final Object $mvdef1 = this.getMvdef1();
		result = result * PRIME + ($mvdef1 == null?43:$mvdef1.hashCode());
		final Object $mvdef2 = this.getMvdef2();
		result = result * PRIME + ($mvdef2 == null?43:$mvdef2.hashCode());
		final Object $mvdef3 = this.getMvdef3();
		result = result * PRIME + ($mvdef3 == null?43:$mvdef3.hashCode());
		final Object $mvdef4 = this.getMvdef4();
		result = result * PRIME + ($mvdef4 == null?43:$mvdef4.hashCode());
		final Object $mvdef5 = this.getMvdef5();
		result = result * PRIME + ($mvdef5 == null?43:$mvdef5.hashCode());
		final Object $mvdef6 = this.getMvdef6();
		result = result * PRIME + ($mvdef6 == null?43:$mvdef6.hashCode());
		final Object $mvdef7 = this.getMvdef7();
		result = result * PRIME + ($mvdef7 == null?43:$mvdef7.hashCode());
		final Object $mvdef8 = this.getMvdef8();
		result = result * PRIME + ($mvdef8 == null?43:$mvdef8.hashCode());
		final Object $mvdef9 = this.getMvdef9();
		result = result * PRIME + ($mvdef9 == null?43:$mvdef9.hashCode());
		final Object $mvdef10 = this.getMvdef10();
		result = result * PRIME + ($mvdef10 == null?43:$mvdef10.hashCode());
		final Object $mvdef11 = this.getMvdef11();
		result = result * PRIME + ($mvdef11 == null?43:$mvdef11.hashCode());
		final Object $mvdef12 = this.getMvdef12();
		result = result * PRIME + ($mvdef12 == null?43:$mvdef12.hashCode());
		final Object $mvdef13 = this.getMvdef13();
		result = result * PRIME + ($mvdef13 == null?43:$mvdef13.hashCode());
		final Object $mvdef14 = this.getMvdef14();
		result = result * PRIME + ($mvdef14 == null?43:$mvdef14.hashCode());
		final Object $mvdef15 = this.getMvdef15();
		result = result * PRIME + ($mvdef15 == null?43:$mvdef15.hashCode());
		// Nothing is cached; the hash is recalculated from the current field values on each call.
		return result;
	}

	/**
	 * Builds one line naming every field in declaration order; null values print as the word null,
	 * and Dates print via Date.toString in the JVM's default time zone.
	 */
	@Override
	public String toString() {
		// Each getter is called once, and the lists print through their own toString, so large
		// detail lists produce a long string when an instance is logged.
		return "BusiGetInspectionReportInfoRspBO(dreportdate=" + this.getDreportdate() + ", ctrantypeid=" + this.getCtrantypeid() + ", vapplybillcode=" + this.getVapplybillcode() + ", dapplydate=" + this.getDapplydate() + ", vchktype=" + this.getVchktype() + ", pkSupplier=" + this.getPkSupplier() + ", supplierName=" + this.getSupplierName() + ", vdef3=" + this.getVdef3() + ", vdef33=" + this.getVdef33() + ", vdef18=" + this.getVdef18() + ", vdef4=" + this.getVdef4() + ", vdef4name=" + this.getVdef4name() + ", pkMaterial=" + this.getPkMaterial() + ", pkMaterialname=" + this.getPkMaterialname() + ", brawcoalpurchase=" + this.getBrawcoalpurchase() + ", castunitid=" + this.getCastunitid() + ", ncheckastnum=" + this.getNcheckastnum() + ", nchecknum=" + this.getNchecknum() + ", neligiastnum=" + this.getNeligiastnum() + ", neliginum=" + this.getNeliginum() + ", nuneligiastnum=" + this.getNuneligiastnum() + ", nuneliginum=" + this.getNuneliginum() + ", neligrate=" + this.getNeligrate() + ", vbillcode=" + this.getVbillcode() + ", bneeddeal=" + this.getBneeddeal() + ", vassayno=" + this.getVassayno() + ", bwaterchkcomplete=" + this.getBwaterchkcomplete() + ", bchkallcomplete=" + this.getBchkallcomplete() + ", brecieved=" + this.getBrecieved() + ", vmemo=" + this.getVmemo() + ", vdef32=" + this.getVdef32() + ", vdef19=" + this.getVdef19() + ", vdef40=" + this.getVdef40() + ", bvoList=" + this.getBvoList() + ", itemList=" + this.getItemList() + ", checkbillList=" + this.getCheckbillList() + ", mvdef1=" + this.getMvdef1() + ", mvdef2=" + this.getMvdef2() + ", mvdef3=" + this.getMvdef3() + ", mvdef4=" + this.getMvdef4() + ", mvdef5=" + this.getMvdef5() + ", mvdef6=" + this.getMvdef6() + ", mvdef7=" + this.getMvdef7() + ", mvdef8=" + this.getMvdef8() + ", mvdef9=" + this.getMvdef9() + ", mvdef10=" + this.getMvdef10() + ", mvdef11=" + this.getMvdef11() + ", mvdef12=" + this.getMvdef12() + ", mvdef13=" + this.getMvdef13() + ", mvdef14=" + this.getMvdef14() + ", mvdef15=" + this.getMvdef15() + ")";
	}
}
