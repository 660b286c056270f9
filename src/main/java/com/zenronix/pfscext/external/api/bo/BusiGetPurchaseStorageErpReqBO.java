/*
 * Holds the filter and paging values of a purchase storage query that is exchanged as JSON through
 * fastjson. Each field's @JSONField annotation supplies the external key name, and for the six
 * Date fields it also supplies the text pattern yyyy-MM-dd HH:mm:ss. Values go in through the
 * setters and come out through the getters. No field is checked, defaulted or derived, so any of
 * them may be null. The equals, hashCode and toString methods read every instance field through
 * its getter, which keeps the three consistent with each other and with the getters.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

/**
 * A mutable bean with only the implicit no-argument constructor and public accessors, which
 * fastjson's bean handling uses to create and fill an instance. Many JSON keys differ from the
 * Java names: for example, type travels as billtype and pageNo travels as pageNum.
 */
public class BusiGetPurchaseStorageErpReqBO implements Serializable {

	/**
	 * Fixes the Java serialization stream version; deserializing data written under a different
	 * value fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 9183171459192686907L;

	/**
	 * 采购组织
	 */
	@JSONField(name = "pk_org")
	private String pkOrg;


	/**
	 * 红蓝字区分
	 */
	@JSONField(name = "invoicestaus")
	private String invoicestaus;



	/**
	 * 供应商主键
	 */
	@JSONField(name = "pk_supplier")
	private String pkSupplier;

	/**
	 * 汇总单号
	 */
	@JSONField(name = "vdef28")
	private String vdef28;

	/**
	 * 开始时间
	 */
	@JSONField(name = "startdate",format = "yyyy-MM-dd HH:mm:ss")
	private Date startdate;

	/**
	 * 结束时间
	 */
	@JSONField(name = "enddate" ,format = "yyyy-MM-dd HH:mm:ss")
	private Date enddate;

	/**
	 * 物品主键
	 */
	@JSONField(name = "pk_material")
	private String pkMaterial;

	/**
	 * 单据类型
	 */
	@JSONField(name = "billtype")
	private String type;

	/**
	 * 发运日期起始
	 */
	@JSONField(name = "sendstartdate" ,format = "yyyy-MM-dd HH:mm:ss")
	private Date issuancedatestart;

	/**
	 * 发运日期结束
	 */
	@JSONField(name = "sendenddate" ,format = "yyyy-MM-dd HH:mm:ss")
	private Date issuancedateend;

	/**
	 * 到货日期起始
	 */
	@JSONField(name = "arrivestartdate" ,format = "yyyy-MM-dd HH:mm:ss")
	private Date arrivestartdate;

	/**
	 * 到货日期结束
	 */
	@JSONField(name = "arriveenddate" ,format = "yyyy-MM-dd HH:mm:ss")
	private Date arriveenddate;

	/**
	 * 业务员
	 */
	@JSONField(name = "caigouid")
	private String cbizid;

	/**
	 * 仓库
	 */
	@JSONField(name = "cangkuid")
	private String cwarehouseid;

	/**
	 * 加注工
	 */
	@JSONField(name = "jzgxid")
	private String vdef18;

	/**
	 * 磅单人员
	 */
	@JSONField(name = "kdid")
	private String vdef21;

	/**
	 * 区域员工
	 */
	@JSONField(name = "qyid")
	private String vdef33;

	/**
	 * 磅单号
	 */
	@JSONField(name = "bangdan")
	private String poundnum;

	/**
	 * 车牌号
	 */
	@JSONField(name = "chepai")
	private String platenumber;

	/**
	 * 验收人
	 */
	@JSONField(name = "yanshouid")
	private String vbdef16;

	/**
	 * 需求部门
	 */
	@JSONField(name = "xqbmid")
	private String vbdef2;

	/**
	 * 库管
	 */
	@JSONField(name = "kuguanid")
	private String cwhsmanagerid;

	/**
	 * 页面条数
	 */
	@JSONField(name = "pageSize")
	private Integer pageSize;

	/**
	 * 页面页数
	 */
	@JSONField(name = "pageNum")
	private  Integer pageNo;

	public String getPkOrg() {
		return pkOrg;
	}

	/**
	 * Unlike pkOrg (key pk_org) and pkSupplier (key pk_supplier), invoicestaus and vdef28 keep
	 * their Java names as JSON keys.
	 */
	public String getInvoicestaus() {
		return invoicestaus;
	}

	public String getPkSupplier() {
		return pkSupplier;
	}

	public String getVdef28() {
		return vdef28;
	}

	/**
	 * Written under the key startdate as text in the pattern yyyy-MM-dd HH:mm:ss, which uses a
	 * 24-hour clock and has no milliseconds, so sub-second parts of the Date do not appear in the
	 * JSON.
	 */
	public Date getStartdate() {
		return startdate;
	}

	public Date getEnddate() {
		return enddate;
	}

	public String getPkMaterial() {
		return pkMaterial;
	}

	/**
	 * Read and written under the JSON key billtype rather than type.
	 */
	public String getType() {
		return type;
	}

	/**
	 * In JSON this value and getIssuancedateend appear as sendstartdate and sendenddate, both in
	 * the class's date pattern.
	 */
	public Date getIssuancedatestart() {
		return issuancedatestart;
	}

	public Date getIssuancedateend() {
		return issuancedateend;
	}

	public Date getArrivestartdate() {
		return arrivestartdate;
	}

	public Date getArriveenddate() {
		return arriveenddate;
	}

	/**
	 * The fields cbizid, cwarehouseid, vdef18, vdef21, vdef33, poundnum, platenumber, vbdef16,
	 * vbdef2 and cwhsmanagerid travel under different JSON keys: caigouid, cangkuid, jzgxid, kdid,
	 * qyid, bangdan, chepai, yanshouid, xqbmid and kuguanid, in that order. A payload therefore
	 * has to be searched by these keys, not by the Java names.
	 */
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

	/**
	 * The paging values are Integer, so an unset value stays null instead of becoming 0. Nothing
	 * here checks their range, so zero or negative values pass through unchanged.
	 */
	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * Serialized under the key pageNum, even though the Java property is pageNo.
	 */
	public Integer getPageNo() {
		return pageNo;
	}

	public void setPkOrg(final String pkOrg) {
		this.pkOrg = pkOrg;
	}

	public void setInvoicestaus(final String invoicestaus) {
		this.invoicestaus = invoicestaus;
	}

	public void setPkSupplier(final String pkSupplier) {
		this.pkSupplier = pkSupplier;
	}

	public void setVdef28(final String vdef28) {
		this.vdef28 = vdef28;
	}

	/**
	 * Stores the caller's Date object itself, as every Date setter here does. Mutating that object
	 * later therefore also changes this request's getter result, its equals outcome and its
	 * hashCode.
	 */
	public void setStartdate(final Date startdate) {
		this.startdate = startdate;
	}

	public void setEnddate(final Date enddate) {
		this.enddate = enddate;
	}

	public void setPkMaterial(final String pkMaterial) {
		this.pkMaterial = pkMaterial;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setIssuancedatestart(final Date issuancedatestart) {
		this.issuancedatestart = issuancedatestart;
	}

	public void setIssuancedateend(final Date issuancedateend) {
		this.issuancedateend = issuancedateend;
	}

	public void setArrivestartdate(final Date arrivestartdate) {
		this.arrivestartdate = arrivestartdate;
	}

	public void setArriveenddate(final Date arriveenddate) {
		this.arriveenddate = arriveenddate;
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

	public void setPageSize(final Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setPageNo(final Integer pageNo) {
		this.pageNo = pageNo;
	}

	/**
	 * Two requests are equal only when all 24 instance fields match. Each pair is compared
	 * null-safely: both null counts as equal, and one null counts as unequal. The first mismatch
	 * returns false at once.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		// The instanceof test also rejects null, so equals(null) returns false without touching
		// any getter.
		if (!(o instanceof BusiGetPurchaseStorageErpReqBO)) {
			return false;
		}
		BusiGetPurchaseStorageErpReqBO other = (BusiGetPurchaseStorageErpReqBO) o;
		// Asking the other object's canEqual keeps equality symmetric. A subclass that overrides
		// canEqual to accept only its own type makes both directions of the comparison return
		// false.
		if (!other.canEqual(this)) {
			return false;
		}
		Object this$pkOrg = getPkOrg();
		Object other$pkOrg = other.getPkOrg();
		if (this$pkOrg == null ? other$pkOrg != null : !this$pkOrg.equals(other$pkOrg)) {
			return false;
		}
		Object this$invoicestaus = getInvoicestaus();
		Object other$invoicestaus = other.getInvoicestaus();
		if (this$invoicestaus == null ? other$invoicestaus != null : !this$invoicestaus.equals(other$invoicestaus)) {
			return false;
		}
		Object this$pkSupplier = getPkSupplier();
		Object other$pkSupplier = other.getPkSupplier();
		if (this$pkSupplier == null ? other$pkSupplier != null : !this$pkSupplier.equals(other$pkSupplier)) {
			return false;
		}
		Object this$vdef28 = getVdef28();
		Object other$vdef28 = other.getVdef28();
		if (this$vdef28 == null ? other$vdef28 != null : !this$vdef28.equals(other$vdef28)) {
			return false;
		}
		Object this$startdate = getStartdate();
		Object other$startdate = other.getStartdate();
		// Date values compare by their millisecond count. Two dates that print the same in the
		// JSON pattern but differ in milliseconds are therefore unequal here.
		if (this$startdate == null ? other$startdate != null : !this$startdate.equals(other$startdate)) {
			return false;
		}
		Object this$enddate = getEnddate();
		Object other$enddate = other.getEnddate();
		if (this$enddate == null ? other$enddate != null : !this$enddate.equals(other$enddate)) {
			return false;
		}
		Object this$pkMaterial = getPkMaterial();
		Object other$pkMaterial = other.getPkMaterial();
		if (this$pkMaterial == null ? other$pkMaterial != null : !this$pkMaterial.equals(other$pkMaterial)) {
			return false;
		}
		Object this$type = getType();
		Object other$type = other.getType();
		if (this$type == null ? other$type != null : !this$type.equals(other$type)) {
			return false;
		}
		Object this$issuancedatestart = getIssuancedatestart();
		Object other$issuancedatestart = other.getIssuancedatestart();
		if (this$issuancedatestart == null ? other$issuancedatestart != null : !this$issuancedatestart.equals(other$issuancedatestart)) {
			return false;
		}
		Object this$issuancedateend = getIssuancedateend();
		Object other$issuancedateend = other.getIssuancedateend();
		if (this$issuancedateend == null ? other$issuancedateend != null : !this$issuancedateend.equals(other$issuancedateend)) {
			return false;
		}
		Object this$arrivestartdate = getArrivestartdate();
		Object other$arrivestartdate = other.getArrivestartdate();
		if (this$arrivestartdate == null ? other$arrivestartdate != null : !this$arrivestartdate.equals(other$arrivestartdate)) {
			return false;
		}
		Object this$arriveenddate = getArriveenddate();
		Object other$arriveenddate = other.getArriveenddate();
		if (this$arriveenddate == null ? other$arriveenddate != null : !this$arriveenddate.equals(other$arriveenddate)) {
			return false;
		}
		Object this$cbizid = getCbizid();
		Object other$cbizid = other.getCbizid();
		if (this$cbizid == null ? other$cbizid != null : !this$cbizid.equals(other$cbizid)) {
			return false;
		}
		Object this$cwarehouseid = getCwarehouseid();
		Object other$cwarehouseid = other.getCwarehouseid();
		if (this$cwarehouseid == null ? other$cwarehouseid != null : !this$cwarehouseid.equals(other$cwarehouseid)) {
			return false;
		}
		Object this$vdef18 = getVdef18();
		Object other$vdef18 = other.getVdef18();
		if (this$vdef18 == null ? other$vdef18 != null : !this$vdef18.equals(other$vdef18)) {
			return false;
		}
		Object this$vdef21 = getVdef21();
		Object other$vdef21 = other.getVdef21();
		if (this$vdef21 == null ? other$vdef21 != null : !this$vdef21.equals(other$vdef21)) {
			return false;
		}
		Object this$vdef33 = getVdef33();
		Object other$vdef33 = other.getVdef33();
		if (this$vdef33 == null ? other$vdef33 != null : !this$vdef33.equals(other$vdef33)) {
			return false;
		}
		Object this$poundnum = getPoundnum();
		Object other$poundnum = other.getPoundnum();
		if (this$poundnum == null ? other$poundnum != null : !this$poundnum.equals(other$poundnum)) {
			return false;
		}
		Object this$platenumber = getPlatenumber();
		Object other$platenumber = other.getPlatenumber();
		if (this$platenumber == null ? other$platenumber != null : !this$platenumber.equals(other$platenumber)) {
			return false;
		}
		Object this$vbdef16 = getVbdef16();
		Object other$vbdef16 = other.getVbdef16();
		if (this$vbdef16 == null ? other$vbdef16 != null : !this$vbdef16.equals(other$vbdef16)) {
			return false;
		}
		Object this$vbdef2 = getVbdef2();
		Object other$vbdef2 = other.getVbdef2();
		if (this$vbdef2 == null ? other$vbdef2 != null : !this$vbdef2.equals(other$vbdef2)) {
			return false;
		}
		Object this$cwhsmanagerid = getCwhsmanagerid();
		Object other$cwhsmanagerid = other.getCwhsmanagerid();
		if (this$cwhsmanagerid == null ? other$cwhsmanagerid != null : !this$cwhsmanagerid.equals(other$cwhsmanagerid)) {
			return false;
		}
		Object this$pageSize = getPageSize();
		Object other$pageSize = other.getPageSize();
		if (this$pageSize == null ? other$pageSize != null : !this$pageSize.equals(other$pageSize)) {
			return false;
		}
		Object this$pageNo = getPageNo();
		Object other$pageNo = other.getPageNo();
		// The last field's comparison is returned directly, so reaching this line means every
		// earlier field already matched.
		return !(this$pageNo == null ? other$pageNo != null : !this$pageNo.equals(other$pageNo));
	}

	/**
	 * Called by equals on the argument's side. A subclass that adds state can override it to
	 * accept only its own type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof BusiGetPurchaseStorageErpReqBO;
	}

	/**
	 * Folds the fields in the same order as equals. The result starts at 1, and each step computes
	 * result * 59 plus the field's hash, or plus 43 when the field is null, with int overflow
	 * wrapping silently. For example, a null pkOrg gives 1 * 59 + 43 = 102 after the first step,
	 * and the next step starts from 102 * 59. Objects that equals accepts therefore get the same
	 * hash.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $pkOrg = getPkOrg();
		result = result * 59 + ($pkOrg == null ? 43 : $pkOrg.hashCode());
		Object $invoicestaus = getInvoicestaus();
		result = result * 59 + ($invoicestaus == null ? 43 : $invoicestaus.hashCode());
		Object $pkSupplier = getPkSupplier();
		result = result * 59 + ($pkSupplier == null ? 43 : $pkSupplier.hashCode());
		Object $vdef28 = getVdef28();
		result = result * 59 + ($vdef28 == null ? 43 : $vdef28.hashCode());
		Object $startdate = getStartdate();
		result = result * 59 + ($startdate == null ? 43 : $startdate.hashCode());
		Object $enddate = getEnddate();
		result = result * 59 + ($enddate == null ? 43 : $enddate.hashCode());
		Object $pkMaterial = getPkMaterial();
		result = result * 59 + ($pkMaterial == null ? 43 : $pkMaterial.hashCode());
		Object $type = getType();
		result = result * 59 + ($type == null ? 43 : $type.hashCode());
		Object $issuancedatestart = getIssuancedatestart();
		result = result * 59 + ($issuancedatestart == null ? 43 : $issuancedatestart.hashCode());
		Object $issuancedateend = getIssuancedateend();
		result = result * 59 + ($issuancedateend == null ? 43 : $issuancedateend.hashCode());
		Object $arrivestartdate = getArrivestartdate();
		result = result * 59 + ($arrivestartdate == null ? 43 : $arrivestartdate.hashCode());
		Object $arriveenddate = getArriveenddate();
		result = result * 59 + ($arriveenddate == null ? 43 : $arriveenddate.hashCode());
		Object $cbizid = getCbizid();
		result = result * 59 + ($cbizid == null ? 43 : $cbizid.hashCode());
		Object $cwarehouseid = getCwarehouseid();
		result = result * 59 + ($cwarehouseid == null ? 43 : $cwarehouseid.hashCode());
		Object $vdef18 = getVdef18();
		result = result * 59 + ($vdef18 == null ? 43 : $vdef18.hashCode());
		Object $vdef21 = getVdef21();
		result = result * 59 + ($vdef21 == null ? 43 : $vdef21.hashCode());
		Object $vdef33 = getVdef33();
		result = result * 59 + ($vdef33 == null ? 43 : $vdef33.hashCode());
		Object $poundnum = getPoundnum();
		result = result * 59 + ($poundnum == null ? 43 : $poundnum.hashCode());
		Object $platenumber = getPlatenumber();
		result = result * 59 + ($platenumber == null ? 43 : $platenumber.hashCode());
		Object $vbdef16 = getVbdef16();
		result = result * 59 + ($vbdef16 == null ? 43 : $vbdef16.hashCode());
		Object $vbdef2 = getVbdef2();
		result = result * 59 + ($vbdef2 == null ? 43 : $vbdef2.hashCode());
		Object $cwhsmanagerid = getCwhsmanagerid();
		result = result * 59 + ($cwhsmanagerid == null ? 43 : $cwhsmanagerid.hashCode());
		Object $pageSize = getPageSize();
		result = result * 59 + ($pageSize == null ? 43 : $pageSize.hashCode());
		Object $pageNo = getPageNo();
		result = result * 59 + ($pageNo == null ? 43 : $pageNo.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints every field as name=value using the Java names, not the JSON keys. Null prints as
		// null, and Date values use Date's own toString form rather than the yyyy-MM-dd HH:mm:ss
		// pattern.
		return "BusiGetPurchaseStorageErpReqBO(pkOrg=" + getPkOrg() + ", invoicestaus=" + getInvoicestaus() + ", pkSupplier=" + getPkSupplier() + ", vdef28=" + getVdef28() + ", startdate=" + getStartdate() + ", enddate=" + getEnddate() + ", pkMaterial=" + getPkMaterial() + ", type=" + getType() + ", issuancedatestart=" + getIssuancedatestart() + ", issuancedateend=" + getIssuancedateend() + ", arrivestartdate=" + getArrivestartdate() + ", arriveenddate=" + getArriveenddate() + ", cbizid=" + getCbizid() + ", cwarehouseid=" + getCwarehouseid() + ", vdef18=" + getVdef18() + ", vdef21=" + getVdef21() + ", vdef33=" + getVdef33() + ", poundnum=" + getPoundnum() + ", platenumber=" + getPlatenumber() + ", vbdef16=" + getVbdef16() + ", vbdef2=" + getVbdef2() + ", cwhsmanagerid=" + getCwhsmanagerid() + ", pageSize=" + getPageSize() + ", pageNo=" + getPageNo() + ")";
	}
}
