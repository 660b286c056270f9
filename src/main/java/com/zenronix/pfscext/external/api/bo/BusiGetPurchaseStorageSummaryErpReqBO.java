/*
 * Carries the filter and paging values of a purchase storage summary query for fastjson, with
 * eight of the detail request's filter fields and the start and end times held as Strings.
 * @JSONField gives the external key names, and the setters store values as given without any
 * check. The equals, hashCode and toString methods cover all ten instance fields through the
 * getters.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;

/**
 * No date conversion happens in this class: startdate and enddate hold whatever text the caller
 * set, so the caller is responsible for supplying it in the shape the other side expects.
 */
public class BusiGetPurchaseStorageSummaryErpReqBO implements Serializable {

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
	@JSONField(name = "startdate")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
	private String startdate;

	/**
	 * 结束时间
	 */
	@JSONField(name = "enddate")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
	private String enddate;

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
	 * 页面条数
	 */
	private Integer pageSize;

	/**
	 * 页面页数
	 */
	private  Integer pageNum;

	public String getPkOrg() {
		return pkOrg;
	}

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
	 * Returns the stored text unchanged. Its fastjson annotation gives only the key startdate and
	 * no format, so fastjson writes the value as is.
	 */
	public String getStartdate() {
		return startdate;
	}

	public String getEnddate() {
		return enddate;
	}

	public String getPkMaterial() {
		return pkMaterial;
	}

	/**
	 * Travels under the JSON key billtype, as in the detail request.
	 */
	public String getType() {
		return type;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Integer getPageNum() {
		return pageNum;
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

	public void setStartdate(final String startdate) {
		this.startdate = startdate;
	}

	public void setEnddate(final String enddate) {
		this.enddate = enddate;
	}

	public void setPkMaterial(final String pkMaterial) {
		this.pkMaterial = pkMaterial;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setPageSize(final Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setPageNum(final Integer pageNum) {
		this.pageNum = pageNum;
	}

	/**
	 * Equal only when all ten fields match, compared null-safely in declaration order. Because the
	 * dates are Strings, the same instant written as different text, such as with and without
	 * seconds, counts as unequal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof BusiGetPurchaseStorageSummaryErpReqBO)) {
			return false;
		}
		BusiGetPurchaseStorageSummaryErpReqBO other = (BusiGetPurchaseStorageSummaryErpReqBO) o;
		// Checking canEqual on the other object keeps the result symmetric if a subclass narrows
		// canEqual.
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
		Object this$pageSize = getPageSize();
		Object other$pageSize = other.getPageSize();
		if (this$pageSize == null ? other$pageSize != null : !this$pageSize.equals(other$pageSize)) {
			return false;
		}
		Object this$pageNum = getPageNum();
		Object other$pageNum = other.getPageNum();
		return !(this$pageNum == null ? other$pageNum != null : !this$pageNum.equals(other$pageNum));
	}

	protected boolean canEqual(final Object other) {
		return other instanceof BusiGetPurchaseStorageSummaryErpReqBO;
	}

	/**
	 * Uses the same fold as the detail request: result * 59 plus each field's hash, or plus 43 for
	 * null. A null pkOrg therefore gives 102 after the first step, and int overflow wraps silently
	 * in later steps.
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
		Object $pageSize = getPageSize();
		result = result * 59 + ($pageSize == null ? 43 : $pageSize.hashCode());
		Object $pageNum = getPageNum();
		result = result * 59 + ($pageNum == null ? 43 : $pageNum.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Uses the Java names, including pageNum, and prints the date Strings exactly as stored.
		return "BusiGetPurchaseStorageSummaryErpReqBO(pkOrg=" + getPkOrg() + ", invoicestaus=" + getInvoicestaus() + ", pkSupplier=" + getPkSupplier() + ", vdef28=" + getVdef28() + ", startdate=" + getStartdate() + ", enddate=" + getEnddate() + ", pkMaterial=" + getPkMaterial() + ", type=" + getType() + ", pageSize=" + getPageSize() + ", pageNum=" + getPageNum() + ")";
	}
}
