/*
 * Holds one purchase warehousing summary document that is exchanged as JSON with an external
 * service: header data such as organisation, warehouse, supplier, document number, preparer,
 * approver and audit fields, plus a list of line items in bvos. Fastjson @JSONField annotations
 * bind the external lowercase keys to the Java fields, so a key and its field often differ; for
 * example, dbilldate fills invoiceDate and cvendorname fills supplier. Apart from accessors, the
 * class has no logic. equals, hashCode and toString each walk the same fields in declaration
 * order, so any field added to the class needs an entry in all three to keep them consistent.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @Description 采购入库汇总明细信息(FscPurchaseStorageSummaryInfo)实体类
 */

public class FscPurchaseStorageSummaryInfoExternalBO implements Serializable {
	/**
	 * Fixes the Java serialization version, so a stream written by one build of this class can be
	 * read by another with compatible fields; changing the number makes earlier streams fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1566165462381124930L;
	/**
	 * 公司编号
	 */
	@JSONField(name = "orgcode")
	private String orgCode;
	/**
	 * 仓库编号
	 */
	@JSONField(name = "storecode")
	private String storeCode;
	/**
	 * 供应商
	 */
	@JSONField(name = "cvendorname")
	private String supplier;
	/**
	 * 单据号
	 */
	@JSONField(name = "vbillcode")
	private String documentNo;
	/**
	 * 单据日期
	 */
	@JSONField(name = "dbilldate")
	private Date invoiceDate;
	
	/**
	 * 备注
	 */
	@JSONField(name = "memo")
	private String remark;
	/**
	 * 最后修改人
	 */
	@JSONField(name = "modifier")
	private String lastModMan;
	/**
	 * 最后修改日期
	 */
	@JSONField(name = "modifiedtime")
	private Date lastModDate;
	
	/**
	 * 仓库编号
	 */
	@JSONField(name = "storecode")
	private String storeOrg;
	/**
	 * 仓库名称
	 */
	@JSONField(name = "storename")
	private String storeOrgName;
	/**
	 * 业务流程
	 */
	@JSONField(name = "cbiztype")
	private String businessProcess;
		
	/**
	 * 业务流程编码
	 */
	@JSONField(name = "cbiztypecode")
	private String businessProcessCode;
	/**
	 * 供应商编号
	 */
	@JSONField(name = "cvendorid")
	private String supplierId;
	
	/**
	 * 制单人
	 */
	@JSONField(name = "billmaker")
	private String preparedMan;
	
	/**
	 * 制单日期
	 */
	@JSONField(name = "dmakedate")
	private Date preparedDate;
	
	/**
	 *  审批人
	 */
	@JSONField(name = "approver")
	private String signatory;	
	/**
	 * 审批日期
	 */
	@JSONField(name = "taudittime")
	private Date signDate;
	
	/**
	 *  仓库Id
	 */
	@JSONField(name = "cwarehouseid")
	private String warehouseId;	
	/**
	 * 交易类型
	 */
	@JSONField(name = "ctrantypeid")
	private String type;
	
	/**
	 *  库管员
	 */
	@JSONField(name = "cwhsmanagerid")
	private String librarian;	
	/**
	 * 总数量
	 */
	@JSONField(name = "ntotalnum")
	private String totalAmount;
		
	/**
	 * 采购员id
	 */
	@JSONField(name = "cbizid")
	private String buyerId;
	/**
	 * 采购部门ID
	 */
	@JSONField(name = "cdptvid")
	private String purDeptId;
	
	
	/**
	 * 补货标志
	 */
	@JSONField(name = "freplenishflag")
	private String purchaseReturn;
	/**
	 * 汇总单表头id
	 */
	@JSONField(name = "cgeneralhid")
	private String summeryHeadId;
	
	/**
	 * 采购部门
	 */
	@JSONField(name = "cdptvname")
	private String purchase;
	
	/**
	 * 汇总明细
	 */
	@JSONField(name = "bvos")
	private List<FscPurchaseStorageSummaryItemExternalBO> bvos;
	/**
	 * 自定义项3
	 */
	private String vdef3;
	/**
	 * 自定义项21
	 */
	private String vdef21;	
	/**
	 * 自定义项33
	 */ 
	private String vdef33;
	/**
	 * 自定义项18
	 */
	private String vdef18;
	/**
	 * 自定义项28
	 */
	private String vdef28;
	/**
	 * 支付方式
	 */
	@JSONField(name = "vdef23")
	private String payType;
	/**
	 * 自定义项27
	 */
	@JSONField(name = "vdef27")
	private String vdef27;
	
	/**
	 * 工程师类型
	 */
	@JSONField(name = "vdef7")
	private String engineerType;
	/**
	 * 提成类型
	 */
	@JSONField(name = "vdef13")
	private String commissionType;
	/**
	 * Each getter returns the stored reference directly, with no defaulting or conversion, so a
	 * field whose key was absent from the incoming JSON reads as null.
	 */
	public String getOrgCode() {
		return orgCode;
	}
	public String getStoreCode() {
		return storeCode;
	}
	public String getSupplier() {
		return supplier;
	}
	public String getDocumentNo() {
		return documentNo;
	}
	/**
	 * Date is mutable and is returned without a copy, so a caller that changes the returned object
	 * changes this instance's state, and with it the results of equals and hashCode.
	 */
	public Date getInvoiceDate() {
		return invoiceDate;
	}
	
	public String getRemark() {
		return remark;
	}
	public String getLastModMan() {
		return lastModMan;
	}
	/**
	 * Filled from the modifiedtime key; like the other Date fields, it depends on fastjson's date
	 * parsing, since this class does no parsing itself.
	 */
	public Date getLastModDate() {
		return lastModDate;
	}
	/**
	 * storeOrg carries the same JSON name, storecode, as storeCode, so both fields are bound to
	 * one external key and differ only in the Java-side property.
	 */
	public String getStoreOrg() {
		return storeOrg;
	}
	public String getStoreOrgName() {
		return storeOrgName;
	}
	public String getBusinessProcess() {
		return businessProcess;
	}
	public String getBusinessProcessCode() {
		return businessProcessCode;
	}
	
	/**
	 * supplierId comes from cvendorid, while getSupplier is bound to cvendorname, so the two hold
	 * separate external values.
	 */
	public String getSupplierId() {
		return supplierId;
	}
	public String getPreparedMan() {
		return preparedMan;
	}
	public Date getPreparedDate() {
		return preparedDate;
	}
	public String getSignatory() {
		return signatory;
	}
	public Date getSignDate() {
		return signDate;
	}
	public String getWarehouseId() {
		return warehouseId;
	}
	/**
	 * Bound to ctrantypeid; the value is kept as the raw text sent by the external side, and this
	 * class never interprets it.
	 */
	public String getType() {
		return type;
	}
	public String getLibrarian() {
		return librarian;
	}
	/**
	 * The total arrives and is stored as a String, not a number, so no arithmetic or rounding
	 * happens here and any numeric use needs parsing by the caller.
	 */
	public String getTotalAmount() {
		return totalAmount;
	}
	public String getBuyerId() {
		return buyerId;
	}
	public String getPurDeptId() {
		return purDeptId;
	}
	/**
	 * Bound to freplenishflag and kept as raw text; this class converts it to no boolean or enum.
	 */
	public String getPurchaseReturn() {
		return purchaseReturn;
	}
	/**
	 * Filled from cgeneralhid, the header id key; the field name is used as it stands in the
	 * accessor names and in toString output.
	 */
	public String getSummeryHeadId() {
		return summeryHeadId;
	}
	public String getPurchase() {
		return purchase;
	}
	/**
	 * Returns the live list, not a copy, so adding or removing items through it changes this
	 * object; it is null when the JSON carried no bvos key.
	 */
	public List<FscPurchaseStorageSummaryItemExternalBO> getBvos() {
		return bvos;
	}
	public String getVdef3() {
		return vdef3;
	}
	public String getVdef21() {
		return vdef21;
	}
	public String getVdef33() {
		return vdef33;
	}
	public String getVdef18() {
		return vdef18;
	}
	public String getVdef28() {
		return vdef28;
	}
	/**
	 * Payment type is read from the external key vdef23, not from a key named after the field.
	 */
	public String getPayType() {
		return payType;
	}
	public String getVdef27() {
		return vdef27;
	}
	/**
	 * Engineer type is bound to the external key vdef7, and getCommissionType below is bound to
	 * vdef13.
	 */
	public String getEngineerType() {
		return engineerType;
	}
	public String getCommissionType() {
		return commissionType;
	}
	/**
	 * Each setter stores its argument as given, with no validation or trimming; null is accepted
	 * and simply clears the field.
	 */
	public void setOrgCode(final String orgCode) {
		this.orgCode = orgCode;
	}
	public void setStoreCode(final String storeCode) {
		this.storeCode = storeCode;
	}
	public void setSupplier(final String supplier) {
		this.supplier = supplier;
	}
	public void setDocumentNo(final String documentNo) {
		this.documentNo = documentNo;
	}
	public void setInvoiceDate(final Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}
	
	public void setRemark(final String remark) {
		this.remark = remark;
	}
	public void setLastModMan(final String lastModMan) {
		this.lastModMan = lastModMan;
	}
	public void setLastModDate(final Date lastModDate) {
		this.lastModDate = lastModDate;
	}
	public void setStoreOrg(final String storeOrg) {
		this.storeOrg = storeOrg;
	}
	public void setStoreOrgName(final String storeOrgName) {
		this.storeOrgName = storeOrgName;
	}
	public void setBusinessProcess(final String businessProcess) {
		this.businessProcess = businessProcess;
	}
	public void setBusinessProcessCode(final String businessProcessCode) {
		this.businessProcessCode = businessProcessCode;
	}
	
	public void setSupplierId(final String supplierId) {
		this.supplierId = supplierId;
	}
	public void setPreparedMan(final String preparedMan) {
		this.preparedMan = preparedMan;
	}
	public void setPreparedDate(final Date preparedDate) {
		this.preparedDate = preparedDate;
	}
	public void setSignatory(final String signatory) {
		this.signatory = signatory;
	}
	public void setSignDate(final Date signDate) {
		this.signDate = signDate;
	}
	public void setWarehouseId(final String warehouseId) {
		this.warehouseId = warehouseId;
	}
	public void setType(final String type) {
		this.type = type;
	}
	public void setLibrarian(final String librarian) {
		this.librarian = librarian;
	}
	public void setTotalAmount(final String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setBuyerId(final String buyerId) {
		this.buyerId = buyerId;
	}
	public void setPurDeptId(final String purDeptId) {
		this.purDeptId = purDeptId;
	}
	public void setPurchaseReturn(final String purchaseReturn) {
		this.purchaseReturn = purchaseReturn;
	}
	public void setSummeryHeadId(final String summeryHeadId) {
		this.summeryHeadId = summeryHeadId;
	}
	public void setPurchase(final String purchase) {
		this.purchase = purchase;
	}
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up in
	 * this object and in its equals, hashCode and toString.
	 */
	public void setBvos(final List<FscPurchaseStorageSummaryItemExternalBO> bvos) {
		this.bvos = bvos;
	}
	public void setVdef3(final String vdef3) {
		this.vdef3 = vdef3;
	}
	public void setVdef21(final String vdef21) {
		this.vdef21 = vdef21;
	}
	public void setVdef33(final String vdef33) {
		this.vdef33 = vdef33;
	}
	public void setVdef18(final String vdef18) {
		this.vdef18 = vdef18;
	}
	public void setVdef28(final String vdef28) {
		this.vdef28 = vdef28;
	}
	
	public void setPayType(final String payType) {
		this.payType = payType;
	}
	public void setVdef27(final String vdef27) {
		this.vdef27 = vdef27;
	}
	public void setEngineerType(final String engineerType) {
		this.engineerType = engineerType;
	}
	public void setCommissionType(final String commissionType) {
		this.commissionType = commissionType;
	}
	
	/**
	 * Two instances are equal only when every field matches, with a pair of nulls counted as a
	 * match; comparison stops at the first field that differs.
	 */
	@Override
	public boolean equals(final Object o) {
		// Same-reference shortcut: an object always equals itself, without any field being
		// compared.
		if (o == this) return true;
		// Rejects null and any object that is not this type, since instanceof is false for null.
		if (!(o instanceof FscPurchaseStorageSummaryInfoExternalBO)) return false;
		final FscPurchaseStorageSummaryInfoExternalBO other = (FscPurchaseStorageSummaryInfoExternalBO) o;
		// Asks the other object whether it accepts this one, so a subclass that overrides canEqual
		// can refuse equality with a plain instance and keep equals symmetric in both directions.
		if (!other.canEqual(this)) return false;
		final Object this$orgCode = this.getOrgCode();
		final Object other$orgCode = other.getOrgCode();
		// Null-safe pattern repeated for every field: when this side is null, the other must also
		// be null; otherwise equals decides, so comparing null with "A" gives false.
		if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
		final Object this$storeCode = this.getStoreCode();
		final Object other$storeCode = other.getStoreCode();
		if (this$storeCode == null ? other$storeCode != null : !this$storeCode.equals(other$storeCode)) return false;
		final Object this$supplier = this.getSupplier();
		final Object other$supplier = other.getSupplier();
		if (this$supplier == null ? other$supplier != null : !this$supplier.equals(other$supplier)) return false;
		final Object this$documentNo = this.getDocumentNo();
		final Object other$documentNo = other.getDocumentNo();
		if (this$documentNo == null ? other$documentNo != null : !this$documentNo.equals(other$documentNo)) return false;
		final Object this$invoiceDate = this.getInvoiceDate();
		final Object other$invoiceDate = other.getInvoiceDate();
		// Date.equals compares the millisecond instant, so two dates for the same day but
		// different times are not equal.
		if (this$invoiceDate == null ? other$invoiceDate != null : !this$invoiceDate.equals(other$invoiceDate))
			return false;
		
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		final Object this$lastModMan = this.getLastModMan();
		final Object other$lastModMan = other.getLastModMan();
		if (this$lastModMan == null ? other$lastModMan != null : !this$lastModMan.equals(other$lastModMan))
			return false;
		final Object this$lastModDate = this.getLastModDate();
		final Object other$lastModDate = other.getLastModDate();
		if (this$lastModDate == null ? other$lastModDate != null : !this$lastModDate.equals(other$lastModDate))
			return false;
		final Object this$storeOrg = this.getStoreOrg();
		final Object other$storeOrg = other.getStoreOrg();
		if (this$storeOrg == null ? other$storeOrg != null : !this$storeOrg.equals(other$storeOrg)) return false;
		final Object this$storeOrgName = this.getStoreOrgName();
		final Object other$storeOrgName = other.getStoreOrgName();
		if (this$storeOrgName == null ? other$storeOrgName != null : !this$storeOrgName.equals(other$storeOrgName))
			return false;
		final Object this$businessProcess = this.getBusinessProcess();
		final Object other$businessProcess = other.getBusinessProcess();
		if (this$businessProcess == null ? other$businessProcess != null : !this$businessProcess.equals(other$businessProcess))
			return false;
		final Object this$businessProcessCode = this.getBusinessProcessCode();
		final Object other$businessProcessCode = other.getBusinessProcessCode();
		if (this$businessProcessCode == null ? other$businessProcessCode != null : !this$businessProcessCode.equals(other$businessProcessCode))
			return false;
		final Object this$supplierId = this.getSupplierId();
		final Object other$supplierId = other.getSupplierId();
		if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId))
			return false;
		final Object this$preparedMan = this.getPreparedMan();
		final Object other$preparedMan = other.getPreparedMan();
		if (this$preparedMan == null ? other$preparedMan != null : !this$preparedMan.equals(other$preparedMan))
			return false;
		final Object this$preparedDate = this.getPreparedDate();
		final Object other$preparedDate = other.getPreparedDate();
		if (this$preparedDate == null ? other$preparedDate != null : !this$preparedDate.equals(other$preparedDate))
			return false;
		final Object this$signatory = this.getSignatory();
		final Object other$signatory = other.getSignatory();
		if (this$signatory == null ? other$signatory != null : !this$signatory.equals(other$signatory)) return false;
		final Object this$signDate = this.getSignDate();
		final Object other$signDate = other.getSignDate();
		if (this$signDate == null ? other$signDate != null : !this$signDate.equals(other$signDate)) return false;
		final Object this$warehouseId = this.getWarehouseId();
		final Object other$warehouseId = other.getWarehouseId();
		if (this$warehouseId == null ? other$warehouseId != null : !this$warehouseId.equals(other$warehouseId))
			return false;
		final Object this$type = this.getType();
		final Object other$type = other.getType();
		if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
		final Object this$librarian = this.getLibrarian();
		final Object other$librarian = other.getLibrarian();
		if (this$librarian == null ? other$librarian != null : !this$librarian.equals(other$librarian)) return false;
		final Object this$totalAmount = this.getTotalAmount();
		final Object other$totalAmount = other.getTotalAmount();
		// totalAmount is compared as text, so "10" and "10.00" count as different even though they
		// are the same quantity.
		if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount))
			return false;
		final Object this$buyerId = this.getBuyerId();
		final Object other$buyerId = other.getBuyerId();
		if (this$buyerId == null ? other$buyerId != null : !this$buyerId.equals(other$buyerId)) return false;
		final Object this$purDeptId = this.getPurDeptId();
		final Object other$purDeptId = other.getPurDeptId();
		if (this$purDeptId == null ? other$purDeptId != null : !this$purDeptId.equals(other$purDeptId)) return false;
		final Object this$purchaseReturn = this.getPurchaseReturn();
		final Object other$purchaseReturn = other.getPurchaseReturn();
		if (this$purchaseReturn == null ? other$purchaseReturn != null : !this$purchaseReturn.equals(other$purchaseReturn))
			return false;
		final Object this$summeryHeadId = this.getSummeryHeadId();
		final Object other$summeryHeadId = other.getSummeryHeadId();
		if (this$summeryHeadId == null ? other$summeryHeadId != null : !this$summeryHeadId.equals(other$summeryHeadId))
			return false;
		final Object this$purchase = this.getPurchase();
		final Object other$purchase = other.getPurchase();
		if (this$purchase == null ? other$purchase != null : !this$purchase.equals(other$purchase)) return false;
		final Object this$bvos = this.getBvos();
		final Object other$bvos = other.getBvos();
		// List.equals compares size and then elements pairwise in order, so the same items in a
		// different order make the headers unequal; element equality comes from the item class's
		// own equals.
		if (this$bvos == null ? other$bvos != null : !this$bvos.equals(other$bvos)) return false;
		final Object this$vdef3 = this.getVdef3();
		final Object other$vdef3 = other.getVdef3();
		if (this$vdef3 == null ? other$vdef3 != null : !this$vdef3.equals(other$vdef3)) return false;
		final Object this$vdef21 = this.getVdef21();
		final Object other$vdef21 = other.getVdef21();
		if (this$vdef21 == null ? other$vdef21 != null : !this$vdef21.equals(other$vdef21)) return false;
		final Object this$vdef33 = this.getVdef33();
		final Object other$vdef33 = other.getVdef33();
		if (this$vdef33 == null ? other$vdef33 != null : !this$vdef33.equals(other$vdef33)) return false;
		final Object this$vdef18 = this.getVdef18();
		final Object other$vdef18 = other.getVdef18();
		if (this$vdef18 == null ? other$vdef18 != null : !this$vdef18.equals(other$vdef18)) return false;
		final Object this$vdef28 = this.getVdef28();
		final Object other$vdef28 = other.getVdef28();
		if (this$vdef28 == null ? other$vdef28 != null : !this$vdef28.equals(other$vdef28)) return false;
		final Object this$payType = this.getPayType();
		final Object other$payType = other.getPayType();
		if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
		final Object this$vdef27 = this.getVdef27();
		final Object other$vdef27 = other.getVdef27();
		if (this$vdef27 == null ? other$vdef27 != null : !this$vdef27.equals(other$vdef27)) return false;
		final Object this$engineerType = this.getEngineerType();
		final Object other$engineerType = other.getEngineerType();
		if (this$engineerType == null ? other$engineerType != null : !this$engineerType.equals(other$engineerType))
			return false;
		final Object this$commissionType = this.getCommissionType();
		final Object other$commissionType = other.getCommissionType();
		if (this$commissionType == null ? other$commissionType != null : !this$commissionType.equals(other$commissionType))
			return false;
		// Reached only when every field has matched.
		return true;
	}
	
	/**
	 * Subclasses can override this to return false for instances that are not their own type,
	 * which the equals check above relies on.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof FscPurchaseStorageSummaryInfoExternalBO;
	}
	
	/**
	 * Mixes the same fields that equals compares, in the same order, so equal objects always
	 * produce the same hash; because every field is mutable, changing an instance after storing it
	 * in a hash-based collection can stop it from being found there.
	 */
	@Override
	public int hashCode() {
		// 59 is the multiplier applied at each step, and 43 stands in for a null field so that
		// nulls still change the result.
		final int PRIME = 59;
		int result = 1;
		final Object $orgCode = this.getOrgCode();
		// Worked example: with orgCode and storeCode both null, result goes 1*59+43 = 102, then
		// 102*59+43 = 6061, and each later field repeats the step.
		result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
		final Object $storeCode = this.getStoreCode();
		// Field order matters: swapping the values of two fields changes the hash, because each
		// earlier contribution is multiplied by 59 again at every later step.
		result = result * PRIME + ($storeCode == null ? 43 : $storeCode.hashCode());
		final Object $supplier = this.getSupplier();
		result = result * PRIME + ($supplier == null ? 43 : $supplier.hashCode());
		final Object $documentNo = this.getDocumentNo();
		result = result * PRIME + ($documentNo == null ? 43 : $documentNo.hashCode());
		final Object $invoiceDate = this.getInvoiceDate();
		result = result * PRIME + ($invoiceDate == null ? 43 : $invoiceDate.hashCode());
		
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $lastModMan = this.getLastModMan();
		result = result * PRIME + ($lastModMan == null ? 43 : $lastModMan.hashCode());
		final Object $lastModDate = this.getLastModDate();
		result = result * PRIME + ($lastModDate == null ? 43 : $lastModDate.hashCode());
		final Object $storeOrg = this.getStoreOrg();
		result = result * PRIME + ($storeOrg == null ? 43 : $storeOrg.hashCode());
		final Object $storeOrgName = this.getStoreOrgName();
		result = result * PRIME + ($storeOrgName == null ? 43 : $storeOrgName.hashCode());
		final Object $businessProcess = this.getBusinessProcess();
		result = result * PRIME + ($businessProcess == null ? 43 : $businessProcess.hashCode());
		final Object $businessProcessCode = this.getBusinessProcessCode();
		result = result * PRIME + ($businessProcessCode == null ? 43 : $businessProcessCode.hashCode());
		
		final Object $supplierId = this.getSupplierId();
		result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
		final Object $preparedMan = this.getPreparedMan();
		result = result * PRIME + ($preparedMan == null ? 43 : $preparedMan.hashCode());
		final Object $preparedDate = this.getPreparedDate();
		result = result * PRIME + ($preparedDate == null ? 43 : $preparedDate.hashCode());
		final Object $signatory = this.getSignatory();
		result = result * PRIME + ($signatory == null ? 43 : $signatory.hashCode());
		final Object $signDate = this.getSignDate();
		result = result * PRIME + ($signDate == null ? 43 : $signDate.hashCode());
		final Object $warehouseId = this.getWarehouseId();
		result = result * PRIME + ($warehouseId == null ? 43 : $warehouseId.hashCode());
		final Object $type = this.getType();
		result = result * PRIME + ($type == null ? 43 : $type.hashCode());
		final Object $librarian = this.getLibrarian();
		result = result * PRIME + ($librarian == null ? 43 : $librarian.hashCode());
		final Object $totalAmount = this.getTotalAmount();
		// Uses String.hashCode of the stored text, matching the text comparison in equals, so "10"
		// and "10.00" hash differently.
		result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
		final Object $buyerId = this.getBuyerId();
		result = result * PRIME + ($buyerId == null ? 43 : $buyerId.hashCode());
		final Object $purDeptId = this.getPurDeptId();
		result = result * PRIME + ($purDeptId == null ? 43 : $purDeptId.hashCode());
		final Object $purchaseReturn = this.getPurchaseReturn();
		result = result * PRIME + ($purchaseReturn == null ? 43 : $purchaseReturn.hashCode());
		final Object $summeryHeadId = this.getSummeryHeadId();
		result = result * PRIME + ($summeryHeadId == null ? 43 : $summeryHeadId.hashCode());
		final Object $purchase = this.getPurchase();
		result = result * PRIME + ($purchase == null ? 43 : $purchase.hashCode());
		final Object $bvos = this.getBvos();
		// List.hashCode combines the element hashes in order, so the item class's hashCode and the
		// order of the items both affect this value.
		result = result * PRIME + ($bvos == null ? 43 : $bvos.hashCode());
		final Object $vdef3 = this.getVdef3();
		result = result * PRIME + ($vdef3 == null ? 43 : $vdef3.hashCode());
		final Object $vdef21 = this.getVdef21();
		result = result * PRIME + ($vdef21 == null ? 43 : $vdef21.hashCode());
		final Object $vdef33 = this.getVdef33();
		result = result * PRIME + ($vdef33 == null ? 43 : $vdef33.hashCode());
		final Object $vdef18 = this.getVdef18();
		result = result * PRIME + ($vdef18 == null ? 43 : $vdef18.hashCode());
		final Object $vdef28 = this.getVdef28();
		result = result * PRIME + ($vdef28 == null ? 43 : $vdef28.hashCode());
		final Object $payType = this.getPayType();
		result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
		final Object $vdef27 = this.getVdef27();
		result = result * PRIME + ($vdef27 == null ? 43 : $vdef27.hashCode());
		final Object $engineerType = this.getEngineerType();
		result = result * PRIME + ($engineerType == null ? 43 : $engineerType.hashCode());
		final Object $commissionType = this.getCommissionType();
		result = result * PRIME + ($commissionType == null ? 43 : $commissionType.hashCode());
		// int arithmetic wraps on overflow, which is expected after this many multiplications and
		// only spreads values; the result can be negative.
		return result;
	}
	
	/**
	 * Produces a single-line dump of every field in declaration order, for logs and debugging.
	 */
	@Override
	public String toString() {
		// Null fields print as the word null, dates print in Date.toString form, and bvos prints
		// through List.toString, which calls each item's toString; long item lists therefore give
		// long output.
		return "FscPurchaseStorageSummaryInfoExternalBO(orgCode=" + this.getOrgCode() + ", storeCode=" + this.getStoreCode() + ", supplier=" + this.getSupplier() + ", documentNo=" + this.getDocumentNo() + ", invoiceDate=" + this.getInvoiceDate() + ", remark=" + this.getRemark() + ", lastModMan=" + this.getLastModMan() + ", lastModDate=" + this.getLastModDate() + ", storeOrg=" + this.getStoreOrg() + ", storeOrgName=" + this.getStoreOrgName() + ", businessProcess=" + this.getBusinessProcess() + ", businessProcessCode=" + this.getBusinessProcessCode() + ", supplierId=" + this.getSupplierId() + ", preparedMan=" + this.getPreparedMan() + ", preparedDate=" + this.getPreparedDate() + ", signatory=" + this.getSignatory() + ", signDate=" + this.getSignDate() + ", warehouseId=" + this.getWarehouseId() + ", type=" + this.getType() + ", librarian=" + this.getLibrarian() + ", totalAmount=" + this.getTotalAmount() + ", buyerId=" + this.getBuyerId() + ", purDeptId=" + this.getPurDeptId() + ", purchaseReturn=" + this.getPurchaseReturn() + ", summeryHeadId=" + this.getSummeryHeadId() + ", purchase=" + this.getPurchase() + ", bvos=" + this.getBvos() + ", vdef3=" + this.getVdef3() + ", vdef21=" + this.getVdef21() + ", vdef33=" + this.getVdef33() + ", vdef18=" + this.getVdef18() + ", vdef28=" + this.getVdef28() + ", payType=" + this.getPayType() + ", vdef27=" + this.getVdef27() + ", engineerType=" + this.getEngineerType() + ", commissionType=" + this.getCommissionType() + ")";
	}
}
