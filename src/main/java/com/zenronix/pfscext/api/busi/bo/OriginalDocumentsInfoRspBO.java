/*
 * Holds one original-document response record as a flat set of mutable fields: string codes,
 * names, IDs, counts and amounts, plus java.util.Date timestamps. Values go in only through the
 * explicit setters and come out through the getters that Lombok's per-field @Getter adds. equals,
 * hashCode and toString each read every instance field through those getters, in declaration
 * order. Nothing is derived, converted or cross-checked between fields, so totals, prices,
 * statuses and date ranges hold exactly the text or Date the caller set, including null. The class
 * is Serializable with a fixed serialVersionUID, and equals, hashCode and toString must keep
 * covering the same field set whenever a field is added or removed.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;

public class OriginalDocumentsInfoRspBO implements Serializable {
	
	/**
	 * Fixed stream version for Java serialization. Keeping this value unchanged lets serialized
	 * instances still be read after compatible field edits, while changing it makes older
	 * serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -5430151302354820141L;


    /**
     * 原始凭证号
     */
	@Getter
    private String documentNo;
    //原始凭证号(各交易体系的原始单号)
    @Getter
    private String orgCodeDocumentNo;
    //供应商编码
    @Getter
    private String orgCode;
    //发票日期
    @Getter
    private Date invoiceDate;
    //交易日期
    @Getter
    private Date preparedDate2;
    //日期开始时间
    @Getter
    private Date sumStartDate;
    //日期结束时间
    @Getter
    private Date sumEndDate;
    //称重日期开始
    @Getter
    private Date weightStartDate;
    //称重日期结束
    @Getter
    private Date weightEndDate;
    //煤款结算方
    @Getter
    private String settlementSupplier;
    //来源单位名称ID
    @Getter
    private String coalSupplierId;
    //煤款供应商
    @Getter
    private String coalSupplier;
    //实付金额
    @Getter
    private String actualPayAmt;
    //回签状态
    @Getter
    private String signatory;
    //备注
    @Getter
    private String remark;
    //交易类型
    @Getter
    private String transType;
    //煤款合计数量
    @Getter
    private String setTotalNum;
    //调整金额
    @Getter
    private String adjustAmt;
    //申请付款合计金额
    @Getter
    private String applyPayTotalAmt;
    //煤款合计单价
    @Getter
    private String actualUnitPrice;
    //机运开票/扣款合计数量
    @Getter
    private String invoicedNum;
    //机运开票/扣款合计金额
    @Getter
    private String invoicedAmt;
    //创建时间
    @Getter
    private Date createDate;
    //创建人
    @Getter
    private String createMan;
    //最后修改人
    @Getter
    private String lastModMan;
    //最后修改时间
    @Getter
    private Date lastModDate;
    //矿点
    @Getter
    private String minePoint;
    //矿点区
    @Getter
    private String area;
    //矿点id
    @Getter
    private String minePointId;
    //区域id
    @Getter
    private String areaId;
    //接收单位
    @Getter
    private String minePoint2;
    //区域
    @Getter
    private String area2;
    //接收单位id
    @Getter
    private String minePointId2;
    //区域id
    @Getter
    private String areaId2;
    //签字日期
    @Getter
    private Date signDate;
    //运费发票费率(%)_0_00
    @Getter
    private String frightRate;
    //运费结算已运费行
    @Getter
    private String setAmt;
    //付款方式名称
    @Getter
    private String payType;
    //新中央结算类型
    @Getter
    private String setFinanceNew;
    //原中央结算类型
    @Getter
    private String setFinance;
    //发货OU
    @Getter
    private String storeOrg;
    //发货组织
    @Getter
    private String storeOrgName;
    //业务流程
    @Getter
    private String businessProcess;
    //与煤炭之间逻辑联动结算单号
    @Getter
    private String mergeSetNo;
    //原煤炭结算单号
    @Getter
    private String orgSetNo;
    //运费结算联打印类型ID
    @Getter
    private String mergePrintType;
    //涉免税合计数量
    @Getter
    private String concessionTotalNum;
    //涉免税合计金额
    @Getter
    private String concessionTotalAmt;
    //世行称重
    @Getter
    private String hisWeightAmt;
    //世行数质量
    @Getter
    private String hisQuantityAmt;
    //系统开票/扣款合计数量
    @Getter
    private String orgIssueTotalNum;
    //系统开票单价/煤款开票/扣款合计单价
    @Getter
    private String mineUnitPrice;
    //供应商编码ID
    @Getter
    private String supplierId;
    //供应商
    @Getter
    private String supplier;
    //制单人(工号)
    @Getter
    private String preparedMan;
    //制单日期
    @Getter
    private Date preparedDate;
    //付款单位
    @Getter
    private String financeOrg;
    //仓库
    @Getter
    private String warehouseId;
    //类型
    @Getter
    private String type;
    //业务员
    @Getter
    private String librarian;
    //总金额
    @Getter
    private String totalAmount;
    //采购员id
    @Getter
    private String buyerId;
    //采购部门id
    @Getter
    private String purDeptId;
    //采退标志
    @Getter
    private String purchaseReturn;
    //物料编号
    @Getter
    private String materialCode;
    //物料名称
    @Getter
    private String materialName;
    //规格
    @Getter
    private String specification;
    //型号
    @Getter
    private String model;
    //单位
    @Getter
    private String unit;
    //合计数量
    @Getter
    private String sumTotalNum;
    //审核人
    @Getter
    private String approvalMan;
    //审核时间
    @Getter
    private Date approvalDate;
    //不含税单价
    @Getter
    private String noTaxPrice;
    //含税价
    @Getter
    private String tempPrice;
    //含税金额
    @Getter
    private String tempAmt;
    //换算率
    @Getter
    private String conversionRate;
    //批次号
    @Getter
    private String batchNumber;
    //主表ID
    @Getter
    private String summeryHeadId;
    //物质经营修仓有效状态
    @Getter
    private String effectiveState;
    //开票状态
    @Getter
    private String invoiceStatus;
    //条目号
    @Getter
    private String billType;
    //事务类型 _1_送修机打表
    @Getter
    private String transactionType;
    //检修类型 _1_送修机打表
    @Getter
    private String engineerType;
    //调试类型 _1_送修机打表
    @Getter
    private String commissionType;
    //大小修类型 _1_送修机打表
    @Getter
    private String overhaulType;
    //来源合同编号 _1_送修机打表
    @Getter
    private String sourceContractNo;
    //制单人名称
    @Getter
    private String preparedManName;
    //制单人id
    @Getter
    private String preparedManId;
    //收货人1
    @Getter
    private String receiveMan;
    //收货人2
    @Getter
    private String againMan;
    //领料人_1_送修机打表
    @Getter
    private String invMan;




	/**
	 * Stores the argument exactly as passed, with no trimming, blank check or null check. This is
	 * the first field equals compares, so instances whose documentNo differs are rejected before
	 * any other field is read.
	 */
	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	/**
	 * Set independently of documentNo and never copied into or checked against it. equals compares
	 * the two fields separately, so two objects with the same pair of numbers in swapped fields
	 * are not equal.
	 */
	public void setOrgCodeDocumentNo(String orgCodeDocumentNo) {
		this.orgCodeDocumentNo = orgCodeDocumentNo;
	}

	/**
	 * Accepts any string, including null or empty text. Both null and "" are kept as distinct
	 * values, and equals treats a null orgCode and an empty one as different.
	 */
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * Keeps the caller's Date reference; no copy is made here. If that Date object is later
	 * changed with setTime, this instance's equals, hashCode and toString change with it, so don't
	 * mutate a stored Date while the object sits in a hash-based set or map.
	 */
	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	/**
	 * Separate from preparedDate, which has its own setter further down. No code here keeps the
	 * two dates in step, and equals compares them one by one.
	 */
	public void setPreparedDate2(Date preparedDate2) {
		this.preparedDate2 = preparedDate2;
	}

	/**
	 * No check that this start date comes before sumEndDate. A reversed or half-filled range is
	 * stored unchanged, so any range logic must live in the caller.
	 */
	public void setSumStartDate(Date sumStartDate) {
		this.sumStartDate = sumStartDate;
	}

	/**
	 * Paired with sumStartDate only by name. Either end may be left null, and hashCode then
	 * contributes the constant 43 for it.
	 */
	public void setSumEndDate(Date sumEndDate) {
		this.sumEndDate = sumEndDate;
	}

	/**
	 * Start of the weighing date range. Like every Date field, it holds the caller's object by
	 * reference and is compared by Date.equals, meaning same millisecond instant.
	 */
	public void setWeightStartDate(Date weightStartDate) {
		this.weightStartDate = weightStartDate;
	}

	/**
	 * End of the weighing range. No ordering check against weightStartDate is made, so a range
	 * with its end before its start stays as given.
	 */
	public void setWeightEndDate(Date weightEndDate) {
		this.weightEndDate = weightEndDate;
	}

	/**
	 * Stored as free text. It is not compared with supplier or coalSupplier, even though all three
	 * name a supplying party.
	 */
	public void setSettlementSupplier(String settlementSupplier) {
		this.settlementSupplier = settlementSupplier;
	}

	/**
	 * The ID and the name set by setCoalSupplier are independent fields. Changing one never
	 * updates the other, so callers must set both to keep them consistent.
	 */
	public void setCoalSupplierId(String coalSupplierId) {
		this.coalSupplierId = coalSupplierId;
	}

	/**
	 * Name counterpart to coalSupplierId. equals compares it by exact String.equals, so case and
	 * whitespace differences make two objects unequal.
	 */
	public void setCoalSupplier(String coalSupplier) {
		this.coalSupplier = coalSupplier;
	}

	/**
	 * The amount is kept as text, so no rounding or numeric parsing happens here. equals uses
	 * String.equals, which means "100.0" and "100.00" make two otherwise identical objects
	 * unequal.
	 */
	public void setActualPayAmt(String actualPayAmt) {
		this.actualPayAmt = actualPayAmt;
	}

	/**
	 * Status value kept as an opaque string. No set of allowed values is enforced, so any code,
	 * empty string or null is accepted.
	 */
	public void setSignatory(String signatory) {
		this.signatory = signatory;
	}

	/**
	 * Free text that toString prints in full between its separators. A remark containing ", " or
	 * ")" can make the printed form harder to split apart by field.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Stored verbatim. Nothing in this class branches on the transaction type, so each type uses
	 * the same fields.
	 */
	public void setTransType(String transType) {
		this.transType = transType;
	}

	/**
	 * The field name begins with "set", so its setter is setSetTotalNum and its getter
	 * getSetTotalNum. Keep both names intact for any property-name-based mapping.
	 */
	public void setSetTotalNum(String setTotalNum) {
		this.setTotalNum = setTotalNum;
	}

	/**
	 * Adjustment amount as text. It is not added to or subtracted from any total here, so
	 * applyPayTotalAmt and actualPayAmt are not recalculated when it changes.
	 */
	public void setAdjustAmt(String adjustAmt) {
		this.adjustAmt = adjustAmt;
	}

	/**
	 * Requested total payment, stored as given. No relation to actualPayAmt or adjustAmt is
	 * computed or enforced.
	 */
	public void setApplyPayTotalAmt(String applyPayTotalAmt) {
		this.applyPayTotalAmt = applyPayTotalAmt;
	}

	/**
	 * Unit price kept as a string. No unit price times quantity product is formed from it and
	 * setTotalNum anywhere in this class.
	 */
	public void setActualUnitPrice(String actualUnitPrice) {
		this.actualUnitPrice = actualUnitPrice;
	}

	/**
	 * Quantity counterpart to invoicedAmt. The two are set and compared separately, and a count
	 * with no amount, or the reverse, is accepted.
	 */
	public void setInvoicedNum(String invoicedNum) {
		this.invoicedNum = invoicedNum;
	}

	/**
	 * Amount text for the same invoicing or deduction total as invoicedNum. Stored without any
	 * numeric format check.
	 */
	public void setInvoicedAmt(String invoicedAmt) {
		this.invoicedAmt = invoicedAmt;
	}

	/**
	 * Creation timestamp supplied by the caller. It is not filled automatically, so it stays null
	 * unless set.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * Stores the creator as text. Not linked to preparedMan, preparedManId or preparedManName,
	 * which are separate fields.
	 */
	public void setCreateMan(String createMan) {
		this.createMan = createMan;
	}

	/**
	 * Last modifier, set by the caller. No setter here updates it when other fields change.
	 */
	public void setLastModMan(String lastModMan) {
		this.lastModMan = lastModMan;
	}

	/**
	 * Like createDate, this is never stamped automatically. Changing other fields leaves it as it
	 * was.
	 */
	public void setLastModDate(Date lastModDate) {
		this.lastModDate = lastModDate;
	}

	/**
	 * The first mine-point group is minePoint, area, minePointId and areaId. Each of the four is
	 * set on its own, with no consistency check between name and ID.
	 */
	public void setMinePoint(String minePoint) {
		this.minePoint = minePoint;
	}

	/**
	 * Area name for the first group. It may disagree with areaId, because the two are not
	 * cross-checked.
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * ID matching minePoint. equals compares it separately from the name, so the same ID with a
	 * different name makes two objects unequal.
	 */
	public void setMinePointId(String minePointId) {
		this.minePointId = minePointId;
	}

	/**
	 * Area ID for the first group. It has a twin in areaId2 for the second group, and the two are
	 * never compared with each other.
	 */
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	/**
	 * The second group, with the "2" suffix, is minePoint2, area2, minePointId2 and areaId2. It is
	 * fully independent of the first group, and copying between the groups is left to the caller.
	 */
	public void setMinePoint2(String minePoint2) {
		this.minePoint2 = minePoint2;
	}

	/**
	 * Area name of the second group. It is stored and compared just like area, with no link to it.
	 */
	public void setArea2(String area2) {
		this.area2 = area2;
	}

	/**
	 * ID for minePoint2. An empty string and null are distinct values here.
	 */
	public void setMinePointId2(String minePointId2) {
		this.minePointId2 = minePointId2;
	}

	/**
	 * Area ID of the second group. It is the last of the four suffixed fields that equals and
	 * hashCode read one after another.
	 */
	public void setAreaId2(String areaId2) {
		this.areaId2 = areaId2;
	}

	/**
	 * Signing timestamp, held by reference like the other Date fields. It is not tied to the
	 * signatory status field.
	 */
	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	/**
	 * The rate is kept as text, so no percentage conversion happens. Whatever scale the caller
	 * uses, such as "9" or "0.09", is stored and compared literally.
	 */
	public void setFrightRate(String frightRate) {
		this.frightRate = frightRate;
	}

	/**
	 * Settlement amount as text, stored unchanged. No total is updated from it.
	 */
	public void setSetAmt(String setAmt) {
		this.setAmt = setAmt;
	}

	/**
	 * Payment method name as free text. No enumeration restricts it.
	 */
	public void setPayType(String payType) {
		this.payType = payType;
	}

	/**
	 * Holds the new central settlement type, separate from setFinance, which holds the original
	 * one. Both are kept and compared, so changing one does not clear the other.
	 */
	public void setSetFinanceNew(String setFinanceNew) {
		this.setFinanceNew = setFinanceNew;
	}

	/**
	 * Original central settlement type. It sits alongside setFinanceNew, and neither value is
	 * derived from the other.
	 */
	public void setSetFinance(String setFinance) {
		this.setFinance = setFinance;
	}

	/**
	 * storeOrg and storeOrgName are a code and name pair set separately. Nothing keeps them
	 * matched.
	 */
	public void setStoreOrg(String storeOrg) {
		this.storeOrg = storeOrg;
	}

	/**
	 * Name counterpart to storeOrg, stored verbatim.
	 */
	public void setStoreOrgName(String storeOrgName) {
		this.storeOrgName = storeOrgName;
	}

	/**
	 * Process identifier as an opaque string. The class never branches on it.
	 */
	public void setBusinessProcess(String businessProcess) {
		this.businessProcess = businessProcess;
	}

	/**
	 * Linked settlement number, stored as given. No lookup or link to orgSetNo is made here.
	 */
	public void setMergeSetNo(String mergeSetNo) {
		this.mergeSetNo = mergeSetNo;
	}

	/**
	 * Original settlement number. It is independent of mergeSetNo, and both are compared by
	 * equals.
	 */
	public void setOrgSetNo(String orgSetNo) {
		this.orgSetNo = orgSetNo;
	}

	/**
	 * Print type ID kept as text. Any value is accepted.
	 */
	public void setMergePrintType(String mergePrintType) {
		this.mergePrintType = mergePrintType;
	}

	/**
	 * Count for the tax-exemption totals. It is set independently of concessionTotalAmt.
	 */
	public void setConcessionTotalNum(String concessionTotalNum) {
		this.concessionTotalNum = concessionTotalNum;
	}

	/**
	 * Amount for the same tax-exemption totals as concessionTotalNum. Both are text, so equality
	 * depends on identical formatting.
	 */
	public void setConcessionTotalAmt(String concessionTotalAmt) {
		this.concessionTotalAmt = concessionTotalAmt;
	}

	/**
	 * Weighing figure stored as a string. It is not compared with or derived from the weight date
	 * range.
	 */
	public void setHisWeightAmt(String hisWeightAmt) {
		this.hisWeightAmt = hisWeightAmt;
	}

	/**
	 * Quantity figure as text, stored unchanged and compared literally.
	 */
	public void setHisQuantityAmt(String hisQuantityAmt) {
		this.hisQuantityAmt = hisQuantityAmt;
	}

	/**
	 * System-issued total count, independent of invoicedNum and setTotalNum. None of these counts
	 * is summed or reconciled here.
	 */
	public void setOrgIssueTotalNum(String orgIssueTotalNum) {
		this.orgIssueTotalNum = orgIssueTotalNum;
	}

	/**
	 * Unit price as text. It is kept apart from actualUnitPrice, noTaxPrice and tempPrice, and
	 * none of these is derived from another.
	 */
	public void setMineUnitPrice(String mineUnitPrice) {
		this.mineUnitPrice = mineUnitPrice;
	}

	/**
	 * Supplier ID. It is separate from orgCode and coalSupplierId, and no check ties them
	 * together.
	 */
	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	/**
	 * Supplier name, set independently of supplierId.
	 */
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	/**
	 * Preparer's staff number as text. preparedManId and preparedManName are separate fields set
	 * by their own setters.
	 */
	public void setPreparedMan(String preparedMan) {
		this.preparedMan = preparedMan;
	}

	/**
	 * Preparation timestamp, held by reference. It is separate from preparedDate2.
	 */
	public void setPreparedDate(Date preparedDate) {
		this.preparedDate = preparedDate;
	}

	/**
	 * Paying organisation stored as free text.
	 */
	public void setFinanceOrg(String financeOrg) {
		this.financeOrg = financeOrg;
	}

	/**
	 * Warehouse ID as text. No lookup is done here.
	 */
	public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}

	/**
	 * Generic type value with no allowed-value check. It is compared like every other string
	 * field.
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Stored verbatim, without any link to buyerId or the prepared-by fields.
	 */
	public void setLibrarian(String librarian) {
		this.librarian = librarian;
	}

	/**
	 * Total amount as text. It is not calculated from tempAmt, quantities or prices, so any
	 * relation between them is up to the caller.
	 */
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * Buyer ID, set on its own. It is independent of purDeptId.
	 */
	public void setBuyerId(String buyerId) {
		this.buyerId = buyerId;
	}

	/**
	 * Purchasing department ID, stored as given.
	 */
	public void setPurDeptId(String purDeptId) {
		this.purDeptId = purDeptId;
	}

	/**
	 * Flag kept as a string rather than a boolean. Values such as "1", "Y" or "true" are not
	 * normalised, so equals treats each spelling as different.
	 */
	public void setPurchaseReturn(String purchaseReturn) {
		this.purchaseReturn = purchaseReturn;
	}

	/**
	 * Material code and the following name, specification, model and unit fields are each set
	 * separately. No material lookup fills them from the code.
	 */
	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	/**
	 * Material name, independent of materialCode.
	 */
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	/**
	 * Specification text, stored unchanged.
	 */
	public void setSpecification(String specification) {
		this.specification = specification;
	}

	/**
	 * Model text. It is stored and compared like every other string field.
	 */
	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * Unit of measure as free text. No conversion between units is done; conversionRate is just
	 * another stored string.
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Total quantity as text. It is not summed from any other field.
	 */
	public void setSumTotalNum(String sumTotalNum) {
		this.sumTotalNum = sumTotalNum;
	}

	/**
	 * Approver, set by the caller. It is not linked to approvalDate by any check.
	 */
	public void setApprovalMan(String approvalMan) {
		this.approvalMan = approvalMan;
	}

	/**
	 * Approval timestamp, held by reference. It may be set without approvalMan, or the reverse.
	 */
	public void setApprovalDate(Date approvalDate) {
		this.approvalDate = approvalDate;
	}

	/**
	 * Price excluding tax, as text. No tax is applied here to produce tempPrice from it.
	 */
	public void setNoTaxPrice(String noTaxPrice) {
		this.noTaxPrice = noTaxPrice;
	}

	/**
	 * Tax-inclusive price, stored independently of noTaxPrice.
	 */
	public void setTempPrice(String tempPrice) {
		this.tempPrice = tempPrice;
	}

	/**
	 * Tax-inclusive amount. It is not computed from tempPrice and any quantity.
	 */
	public void setTempAmt(String tempAmt) {
		this.tempAmt = tempAmt;
	}

	/**
	 * Conversion rate kept as text and never applied to any quantity in this class.
	 */
	public void setConversionRate(String conversionRate) {
		this.conversionRate = conversionRate;
	}

	/**
	 * Batch number, stored verbatim.
	 */
	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	/**
	 * Header ID, stored as given. Its spelling is part of the getter and setter names, so it must
	 * match wherever the property is mapped by name.
	 */
	public void setSummeryHeadId(String summeryHeadId) {
		this.summeryHeadId = summeryHeadId;
	}

	/**
	 * Status string with no fixed set of values. It is independent of invoiceStatus.
	 */
	public void setEffectiveState(String effectiveState) {
		this.effectiveState = effectiveState;
	}

	/**
	 * Invoice status text, stored and compared literally.
	 */
	public void setInvoiceStatus(String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	/**
	 * Stored as given. The field's own comment describes an entry number even though it is named
	 * billType, and the code treats it as plain text either way.
	 */
	public void setBillType(String billType) {
		this.billType = billType;
	}

	/**
	 * Transaction type text. No branching depends on it here.
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * Engineering type, set on its own, with no relation to transactionType.
	 */
	public void setEngineerType(String engineerType) {
		this.engineerType = engineerType;
	}

	/**
	 * Commissioning type string, stored unchanged.
	 */
	public void setCommissionType(String commissionType) {
		this.commissionType = commissionType;
	}

	/**
	 * Overhaul type string, stored unchanged.
	 */
	public void setOverhaulType(String overhaulType) {
		this.overhaulType = overhaulType;
	}

	/**
	 * Source contract number as text. No lookup is made.
	 */
	public void setSourceContractNo(String sourceContractNo) {
		this.sourceContractNo = sourceContractNo;
	}

	/**
	 * Preparer's display name. It is not derived from preparedMan or preparedManId.
	 */
	public void setPreparedManName(String preparedManName) {
		this.preparedManName = preparedManName;
	}

	/**
	 * Preparer ID. It is independent of preparedMan even if both hold the same staff reference.
	 */
	public void setPreparedManId(String preparedManId) {
		this.preparedManId = preparedManId;
	}

	/**
	 * First receiver. Two receiver fields exist, and they are set and compared independently.
	 */
	public void setReceiveMan(String receiveMan) {
		this.receiveMan = receiveMan;
	}

	/**
	 * Second receiver, separate from receiveMan.
	 */
	public void setAgainMan(String againMan) {
		this.againMan = againMan;
	}

	/**
	 * Last field in declaration order, so it is the last one equals, hashCode and toString read.
	 */
	public void setInvMan(String invMan) {
		this.invMan = invMan;
	}

	/**
	 * Compares field by field in declaration order and returns false at the first mismatch, so
	 * later fields are only read when every earlier one matched. Each field is read through its
	 * getter, not directly, which lets a subclass's getter override affect the result.
	 */
	@Override
    public boolean equals(final Object o) {
        // A reference to itself is equal without reading any field, which keeps self-comparison
        // cheap on this wide object.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof OriginalDocumentsInfoRspBO)) return false;
        final OriginalDocumentsInfoRspBO other = (OriginalDocumentsInfoRspBO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type makes the comparison fail both ways, which keeps equals symmetric
        // between a base instance and a subclass instance.
        if (!other.canEqual(this)) return false;
        final Object this$documentNo = this.getDocumentNo();
        final Object other$documentNo = other.getDocumentNo();
        // Null-safe comparison: two nulls match, a null and a non-null never match, and otherwise
        // String.equals decides. For example, null and null pass, null and "A" return false, and
        // "A" and "a" return false.
        if (this$documentNo == null ? other$documentNo != null : !this$documentNo.equals(other$documentNo))
            return false;
        final Object this$orgCodeDocumentNo = this.getOrgCodeDocumentNo();
        final Object other$orgCodeDocumentNo = other.getOrgCodeDocumentNo();
        if (this$orgCodeDocumentNo == null ? other$orgCodeDocumentNo != null : !this$orgCodeDocumentNo.equals(other$orgCodeDocumentNo))
            return false;
        final Object this$orgCode = this.getOrgCode();
        final Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
        // Date fields compare with Date.equals, so two Dates match only at the same millisecond.
        // Two Dates on the same calendar day but a second apart are unequal.
        final Object this$invoiceDate = this.getInvoiceDate();
        final Object other$invoiceDate = other.getInvoiceDate();
        if (this$invoiceDate == null ? other$invoiceDate != null : !this$invoiceDate.equals(other$invoiceDate))
            return false;
        final Object this$preparedDate2 = this.getPreparedDate2();
        final Object other$preparedDate2 = other.getPreparedDate2();
        if (this$preparedDate2 == null ? other$preparedDate2 != null : !this$preparedDate2.equals(other$preparedDate2))
            return false;
        final Object this$sumStartDate = this.getSumStartDate();
        final Object other$sumStartDate = other.getSumStartDate();
        if (this$sumStartDate == null ? other$sumStartDate != null : !this$sumStartDate.equals(other$sumStartDate))
            return false;
        final Object this$sumEndDate = this.getSumEndDate();
        final Object other$sumEndDate = other.getSumEndDate();
        if (this$sumEndDate == null ? other$sumEndDate != null : !this$sumEndDate.equals(other$sumEndDate))
            return false;
        final Object this$weightStartDate = this.getWeightStartDate();
        final Object other$weightStartDate = other.getWeightStartDate();
        if (this$weightStartDate == null ? other$weightStartDate != null : !this$weightStartDate.equals(other$weightStartDate))
            return false;
        final Object this$weightEndDate = this.getWeightEndDate();
        final Object other$weightEndDate = other.getWeightEndDate();
        if (this$weightEndDate == null ? other$weightEndDate != null : !this$weightEndDate.equals(other$weightEndDate))
            return false;
        final Object this$settlementSupplier = this.getSettlementSupplier();
        final Object other$settlementSupplier = other.getSettlementSupplier();
        if (this$settlementSupplier == null ? other$settlementSupplier != null : !this$settlementSupplier.equals(other$settlementSupplier))
            return false;
        final Object this$coalSupplierId = this.getCoalSupplierId();
        final Object other$coalSupplierId = other.getCoalSupplierId();
        if (this$coalSupplierId == null ? other$coalSupplierId != null : !this$coalSupplierId.equals(other$coalSupplierId))
            return false;
        final Object this$coalSupplier = this.getCoalSupplier();
        final Object other$coalSupplier = other.getCoalSupplier();
        if (this$coalSupplier == null ? other$coalSupplier != null : !this$coalSupplier.equals(other$coalSupplier))
            return false;
        final Object this$actualPayAmt = this.getActualPayAmt();
        final Object other$actualPayAmt = other.getActualPayAmt();
        // Amount strings compare as text here, so "5" and "5.00" fail even if they mean the same
        // number.
        if (this$actualPayAmt == null ? other$actualPayAmt != null : !this$actualPayAmt.equals(other$actualPayAmt))
            return false;
        final Object this$signatory = this.getSignatory();
        final Object other$signatory = other.getSignatory();
        if (this$signatory == null ? other$signatory != null : !this$signatory.equals(other$signatory)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$transType = this.getTransType();
        final Object other$transType = other.getTransType();
        if (this$transType == null ? other$transType != null : !this$transType.equals(other$transType)) return false;
        final Object this$setTotalNum = this.getSetTotalNum();
        final Object other$setTotalNum = other.getSetTotalNum();
        if (this$setTotalNum == null ? other$setTotalNum != null : !this$setTotalNum.equals(other$setTotalNum))
            return false;
        final Object this$adjustAmt = this.getAdjustAmt();
        final Object other$adjustAmt = other.getAdjustAmt();
        if (this$adjustAmt == null ? other$adjustAmt != null : !this$adjustAmt.equals(other$adjustAmt)) return false;
        final Object this$applyPayTotalAmt = this.getApplyPayTotalAmt();
        final Object other$applyPayTotalAmt = other.getApplyPayTotalAmt();
        if (this$applyPayTotalAmt == null ? other$applyPayTotalAmt != null : !this$applyPayTotalAmt.equals(other$applyPayTotalAmt))
            return false;
        final Object this$actualUnitPrice = this.getActualUnitPrice();
        final Object other$actualUnitPrice = other.getActualUnitPrice();
        if (this$actualUnitPrice == null ? other$actualUnitPrice != null : !this$actualUnitPrice.equals(other$actualUnitPrice))
            return false;
        final Object this$invoicedNum = this.getInvoicedNum();
        final Object other$invoicedNum = other.getInvoicedNum();
        if (this$invoicedNum == null ? other$invoicedNum != null : !this$invoicedNum.equals(other$invoicedNum))
            return false;
        final Object this$invoicedAmt = this.getInvoicedAmt();
        final Object other$invoicedAmt = other.getInvoicedAmt();
        if (this$invoicedAmt == null ? other$invoicedAmt != null : !this$invoicedAmt.equals(other$invoicedAmt))
            return false;
        // Timestamp fields such as createDate and lastModDate are part of equality too. Two
        // records that differ only in when they were created or edited are therefore unequal.
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        final Object this$createMan = this.getCreateMan();
        final Object other$createMan = other.getCreateMan();
        if (this$createMan == null ? other$createMan != null : !this$createMan.equals(other$createMan)) return false;
        final Object this$lastModMan = this.getLastModMan();
        final Object other$lastModMan = other.getLastModMan();
        if (this$lastModMan == null ? other$lastModMan != null : !this$lastModMan.equals(other$lastModMan))
            return false;
        final Object this$lastModDate = this.getLastModDate();
        final Object other$lastModDate = other.getLastModDate();
        if (this$lastModDate == null ? other$lastModDate != null : !this$lastModDate.equals(other$lastModDate))
            return false;
        final Object this$minePoint = this.getMinePoint();
        final Object other$minePoint = other.getMinePoint();
        if (this$minePoint == null ? other$minePoint != null : !this$minePoint.equals(other$minePoint)) return false;
        final Object this$area = this.getArea();
        final Object other$area = other.getArea();
        if (this$area == null ? other$area != null : !this$area.equals(other$area)) return false;
        final Object this$minePointId = this.getMinePointId();
        final Object other$minePointId = other.getMinePointId();
        if (this$minePointId == null ? other$minePointId != null : !this$minePointId.equals(other$minePointId))
            return false;
        final Object this$areaId = this.getAreaId();
        final Object other$areaId = other.getAreaId();
        if (this$areaId == null ? other$areaId != null : !this$areaId.equals(other$areaId)) return false;
        // The second mine-point group is checked after the first, field by field. Equal groups in
        // swapped positions still make the objects unequal.
        final Object this$minePoint2 = this.getMinePoint2();
        final Object other$minePoint2 = other.getMinePoint2();
        if (this$minePoint2 == null ? other$minePoint2 != null : !this$minePoint2.equals(other$minePoint2))
            return false;
        final Object this$area2 = this.getArea2();
        final Object other$area2 = other.getArea2();
        if (this$area2 == null ? other$area2 != null : !this$area2.equals(other$area2)) return false;
        final Object this$minePointId2 = this.getMinePointId2();
        final Object other$minePointId2 = other.getMinePointId2();
        if (this$minePointId2 == null ? other$minePointId2 != null : !this$minePointId2.equals(other$minePointId2))
            return false;
        final Object this$areaId2 = this.getAreaId2();
        final Object other$areaId2 = other.getAreaId2();
        if (this$areaId2 == null ? other$areaId2 != null : !this$areaId2.equals(other$areaId2)) return false;
        final Object this$signDate = this.getSignDate();
        final Object other$signDate = other.getSignDate();
        if (this$signDate == null ? other$signDate != null : !this$signDate.equals(other$signDate)) return false;
        final Object this$frightRate = this.getFrightRate();
        final Object other$frightRate = other.getFrightRate();
        if (this$frightRate == null ? other$frightRate != null : !this$frightRate.equals(other$frightRate))
            return false;
        final Object this$setAmt = this.getSetAmt();
        final Object other$setAmt = other.getSetAmt();
        if (this$setAmt == null ? other$setAmt != null : !this$setAmt.equals(other$setAmt)) return false;
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
        final Object this$setFinanceNew = this.getSetFinanceNew();
        final Object other$setFinanceNew = other.getSetFinanceNew();
        if (this$setFinanceNew == null ? other$setFinanceNew != null : !this$setFinanceNew.equals(other$setFinanceNew))
            return false;
        final Object this$setFinance = this.getSetFinance();
        final Object other$setFinance = other.getSetFinance();
        if (this$setFinance == null ? other$setFinance != null : !this$setFinance.equals(other$setFinance))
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
        final Object this$mergeSetNo = this.getMergeSetNo();
        final Object other$mergeSetNo = other.getMergeSetNo();
        if (this$mergeSetNo == null ? other$mergeSetNo != null : !this$mergeSetNo.equals(other$mergeSetNo))
            return false;
        final Object this$orgSetNo = this.getOrgSetNo();
        final Object other$orgSetNo = other.getOrgSetNo();
        if (this$orgSetNo == null ? other$orgSetNo != null : !this$orgSetNo.equals(other$orgSetNo)) return false;
        final Object this$mergePrintType = this.getMergePrintType();
        final Object other$mergePrintType = other.getMergePrintType();
        if (this$mergePrintType == null ? other$mergePrintType != null : !this$mergePrintType.equals(other$mergePrintType))
            return false;
        final Object this$concessionTotalNum = this.getConcessionTotalNum();
        final Object other$concessionTotalNum = other.getConcessionTotalNum();
        if (this$concessionTotalNum == null ? other$concessionTotalNum != null : !this$concessionTotalNum.equals(other$concessionTotalNum))
            return false;
        final Object this$concessionTotalAmt = this.getConcessionTotalAmt();
        final Object other$concessionTotalAmt = other.getConcessionTotalAmt();
        if (this$concessionTotalAmt == null ? other$concessionTotalAmt != null : !this$concessionTotalAmt.equals(other$concessionTotalAmt))
            return false;
        final Object this$hisWeightAmt = this.getHisWeightAmt();
        final Object other$hisWeightAmt = other.getHisWeightAmt();
        if (this$hisWeightAmt == null ? other$hisWeightAmt != null : !this$hisWeightAmt.equals(other$hisWeightAmt))
            return false;
        final Object this$hisQuantityAmt = this.getHisQuantityAmt();
        final Object other$hisQuantityAmt = other.getHisQuantityAmt();
        if (this$hisQuantityAmt == null ? other$hisQuantityAmt != null : !this$hisQuantityAmt.equals(other$hisQuantityAmt))
            return false;
        final Object this$orgIssueTotalNum = this.getOrgIssueTotalNum();
        final Object other$orgIssueTotalNum = other.getOrgIssueTotalNum();
        if (this$orgIssueTotalNum == null ? other$orgIssueTotalNum != null : !this$orgIssueTotalNum.equals(other$orgIssueTotalNum))
            return false;
        final Object this$mineUnitPrice = this.getMineUnitPrice();
        final Object other$mineUnitPrice = other.getMineUnitPrice();
        if (this$mineUnitPrice == null ? other$mineUnitPrice != null : !this$mineUnitPrice.equals(other$mineUnitPrice))
            return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId))
            return false;
        final Object this$supplier = this.getSupplier();
        final Object other$supplier = other.getSupplier();
        if (this$supplier == null ? other$supplier != null : !this$supplier.equals(other$supplier)) return false;
        final Object this$preparedMan = this.getPreparedMan();
        final Object other$preparedMan = other.getPreparedMan();
        if (this$preparedMan == null ? other$preparedMan != null : !this$preparedMan.equals(other$preparedMan))
            return false;
        // preparedDate is compared separately from preparedDate2, which was checked near the top.
        final Object this$preparedDate = this.getPreparedDate();
        final Object other$preparedDate = other.getPreparedDate();
        if (this$preparedDate == null ? other$preparedDate != null : !this$preparedDate.equals(other$preparedDate))
            return false;
        final Object this$financeOrg = this.getFinanceOrg();
        final Object other$financeOrg = other.getFinanceOrg();
        if (this$financeOrg == null ? other$financeOrg != null : !this$financeOrg.equals(other$financeOrg))
            return false;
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
        final Object this$materialCode = this.getMaterialCode();
        final Object other$materialCode = other.getMaterialCode();
        if (this$materialCode == null ? other$materialCode != null : !this$materialCode.equals(other$materialCode))
            return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        final Object this$specification = this.getSpecification();
        final Object other$specification = other.getSpecification();
        if (this$specification == null ? other$specification != null : !this$specification.equals(other$specification))
            return false;
        final Object this$model = this.getModel();
        final Object other$model = other.getModel();
        if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
        final Object this$unit = this.getUnit();
        final Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
        final Object this$sumTotalNum = this.getSumTotalNum();
        final Object other$sumTotalNum = other.getSumTotalNum();
        if (this$sumTotalNum == null ? other$sumTotalNum != null : !this$sumTotalNum.equals(other$sumTotalNum))
            return false;
        final Object this$approvalMan = this.getApprovalMan();
        final Object other$approvalMan = other.getApprovalMan();
        if (this$approvalMan == null ? other$approvalMan != null : !this$approvalMan.equals(other$approvalMan))
            return false;
        final Object this$approvalDate = this.getApprovalDate();
        final Object other$approvalDate = other.getApprovalDate();
        if (this$approvalDate == null ? other$approvalDate != null : !this$approvalDate.equals(other$approvalDate))
            return false;
        final Object this$noTaxPrice = this.getNoTaxPrice();
        final Object other$noTaxPrice = other.getNoTaxPrice();
        if (this$noTaxPrice == null ? other$noTaxPrice != null : !this$noTaxPrice.equals(other$noTaxPrice))
            return false;
        final Object this$tempPrice = this.getTempPrice();
        final Object other$tempPrice = other.getTempPrice();
        if (this$tempPrice == null ? other$tempPrice != null : !this$tempPrice.equals(other$tempPrice)) return false;
        final Object this$tempAmt = this.getTempAmt();
        final Object other$tempAmt = other.getTempAmt();
        if (this$tempAmt == null ? other$tempAmt != null : !this$tempAmt.equals(other$tempAmt)) return false;
        final Object this$conversionRate = this.getConversionRate();
        final Object other$conversionRate = other.getConversionRate();
        if (this$conversionRate == null ? other$conversionRate != null : !this$conversionRate.equals(other$conversionRate))
            return false;
        final Object this$batchNumber = this.getBatchNumber();
        final Object other$batchNumber = other.getBatchNumber();
        if (this$batchNumber == null ? other$batchNumber != null : !this$batchNumber.equals(other$batchNumber))
            return false;
        final Object this$summeryHeadId = this.getSummeryHeadId();
        final Object other$summeryHeadId = other.getSummeryHeadId();
        if (this$summeryHeadId == null ? other$summeryHeadId != null : !this$summeryHeadId.equals(other$summeryHeadId))
            return false;
        final Object this$effectiveState = this.getEffectiveState();
        final Object other$effectiveState = other.getEffectiveState();
        if (this$effectiveState == null ? other$effectiveState != null : !this$effectiveState.equals(other$effectiveState))
            return false;
        final Object this$invoiceStatus = this.getInvoiceStatus();
        final Object other$invoiceStatus = other.getInvoiceStatus();
        if (this$invoiceStatus == null ? other$invoiceStatus != null : !this$invoiceStatus.equals(other$invoiceStatus))
            return false;
        // From here to the end the remaining string fields follow the same null-safe pattern. Any
        // field added to the class needs its own check here, or two objects differing only in that
        // field would wrongly compare equal.
        final Object this$billType = this.getBillType();
        final Object other$billType = other.getBillType();
        if (this$billType == null ? other$billType != null : !this$billType.equals(other$billType)) return false;
        final Object this$transactionType = this.getTransactionType();
        final Object other$transactionType = other.getTransactionType();
        if (this$transactionType == null ? other$transactionType != null : !this$transactionType.equals(other$transactionType))
            return false;
        final Object this$engineerType = this.getEngineerType();
        final Object other$engineerType = other.getEngineerType();
        if (this$engineerType == null ? other$engineerType != null : !this$engineerType.equals(other$engineerType))
            return false;
        final Object this$commissionType = this.getCommissionType();
        final Object other$commissionType = other.getCommissionType();
        if (this$commissionType == null ? other$commissionType != null : !this$commissionType.equals(other$commissionType))
            return false;
        final Object this$overhaulType = this.getOverhaulType();
        final Object other$overhaulType = other.getOverhaulType();
        if (this$overhaulType == null ? other$overhaulType != null : !this$overhaulType.equals(other$overhaulType))
            return false;
        final Object this$sourceContractNo = this.getSourceContractNo();
        final Object other$sourceContractNo = other.getSourceContractNo();
        if (this$sourceContractNo == null ? other$sourceContractNo != null : !this$sourceContractNo.equals(other$sourceContractNo))
            return false;
        final Object this$preparedManName = this.getPreparedManName();
        final Object other$preparedManName = other.getPreparedManName();
        if (this$preparedManName == null ? other$preparedManName != null : !this$preparedManName.equals(other$preparedManName))
            return false;
        final Object this$preparedManId = this.getPreparedManId();
        final Object other$preparedManId = other.getPreparedManId();
        if (this$preparedManId == null ? other$preparedManId != null : !this$preparedManId.equals(other$preparedManId))
            return false;
        final Object this$receiveMan = this.getReceiveMan();
        final Object other$receiveMan = other.getReceiveMan();
        if (this$receiveMan == null ? other$receiveMan != null : !this$receiveMan.equals(other$receiveMan))
            return false;
        final Object this$againMan = this.getAgainMan();
        final Object other$againMan = other.getAgainMan();
        if (this$againMan == null ? other$againMan != null : !this$againMan.equals(other$againMan)) return false;
        final Object this$invMan = this.getInvMan();
        final Object other$invMan = other.getInvMan();
        if (this$invMan == null ? other$invMan != null : !this$invMan.equals(other$invMan)) return false;
        // Reached only when every field matched, including when both sides hold null in the same
        // fields.
        return true;
    }

    /**
     * Returns true for any instance of this class or a subclass. A subclass that adds state should
     * override it to narrow the check, and equals calls it on the other object to keep the
     * comparison symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OriginalDocumentsInfoRspBO;
    }

    /**
     * Combines every field that equals compares, in the same order, so objects that are equal
     * always get the same hash. Each field's hash is folded in with the 59-multiplier scheme, and
     * a null field adds a fixed 43.
     */
    @Override
    public int hashCode() {
        // Odd multiplier that spreads each earlier partial result before the next field is added,
        // so field order affects the final hash.
        final int PRIME = 59;
        // The seed is 1, so even an all-null object gets a non-zero running value.
        int result = 1;
        final Object $documentNo = this.getDocumentNo();
        // Worked case with documentNo null: 1 * 59 + 43 = 102. If orgCodeDocumentNo is also null,
        // the next line gives 102 * 59 + 43 = 6061. A non-null string adds its String.hashCode
        // instead of 43.
        result = result * PRIME + ($documentNo == null ? 43 : $documentNo.hashCode());
        final Object $orgCodeDocumentNo = this.getOrgCodeDocumentNo();
        result = result * PRIME + ($orgCodeDocumentNo == null ? 43 : $orgCodeDocumentNo.hashCode());
        final Object $orgCode = this.getOrgCode();
        result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
        final Object $invoiceDate = this.getInvoiceDate();
        // Date fields add Date.hashCode, which depends only on the millisecond instant. Mutating a
        // stored Date therefore changes this hash.
        result = result * PRIME + ($invoiceDate == null ? 43 : $invoiceDate.hashCode());
        final Object $preparedDate2 = this.getPreparedDate2();
        result = result * PRIME + ($preparedDate2 == null ? 43 : $preparedDate2.hashCode());
        final Object $sumStartDate = this.getSumStartDate();
        result = result * PRIME + ($sumStartDate == null ? 43 : $sumStartDate.hashCode());
        final Object $sumEndDate = this.getSumEndDate();
        result = result * PRIME + ($sumEndDate == null ? 43 : $sumEndDate.hashCode());
        final Object $weightStartDate = this.getWeightStartDate();
        result = result * PRIME + ($weightStartDate == null ? 43 : $weightStartDate.hashCode());
        final Object $weightEndDate = this.getWeightEndDate();
        result = result * PRIME + ($weightEndDate == null ? 43 : $weightEndDate.hashCode());
        final Object $settlementSupplier = this.getSettlementSupplier();
        result = result * PRIME + ($settlementSupplier == null ? 43 : $settlementSupplier.hashCode());
        final Object $coalSupplierId = this.getCoalSupplierId();
        result = result * PRIME + ($coalSupplierId == null ? 43 : $coalSupplierId.hashCode());
        final Object $coalSupplier = this.getCoalSupplier();
        result = result * PRIME + ($coalSupplier == null ? 43 : $coalSupplier.hashCode());
        final Object $actualPayAmt = this.getActualPayAmt();
        result = result * PRIME + ($actualPayAmt == null ? 43 : $actualPayAmt.hashCode());
        final Object $signatory = this.getSignatory();
        result = result * PRIME + ($signatory == null ? 43 : $signatory.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $transType = this.getTransType();
        result = result * PRIME + ($transType == null ? 43 : $transType.hashCode());
        final Object $setTotalNum = this.getSetTotalNum();
        result = result * PRIME + ($setTotalNum == null ? 43 : $setTotalNum.hashCode());
        final Object $adjustAmt = this.getAdjustAmt();
        result = result * PRIME + ($adjustAmt == null ? 43 : $adjustAmt.hashCode());
        final Object $applyPayTotalAmt = this.getApplyPayTotalAmt();
        result = result * PRIME + ($applyPayTotalAmt == null ? 43 : $applyPayTotalAmt.hashCode());
        final Object $actualUnitPrice = this.getActualUnitPrice();
        result = result * PRIME + ($actualUnitPrice == null ? 43 : $actualUnitPrice.hashCode());
        final Object $invoicedNum = this.getInvoicedNum();
        result = result * PRIME + ($invoicedNum == null ? 43 : $invoicedNum.hashCode());
        final Object $invoicedAmt = this.getInvoicedAmt();
        result = result * PRIME + ($invoicedAmt == null ? 43 : $invoicedAmt.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $createMan = this.getCreateMan();
        result = result * PRIME + ($createMan == null ? 43 : $createMan.hashCode());
        final Object $lastModMan = this.getLastModMan();
        result = result * PRIME + ($lastModMan == null ? 43 : $lastModMan.hashCode());
        final Object $lastModDate = this.getLastModDate();
        result = result * PRIME + ($lastModDate == null ? 43 : $lastModDate.hashCode());
        final Object $minePoint = this.getMinePoint();
        result = result * PRIME + ($minePoint == null ? 43 : $minePoint.hashCode());
        final Object $area = this.getArea();
        result = result * PRIME + ($area == null ? 43 : $area.hashCode());
        final Object $minePointId = this.getMinePointId();
        result = result * PRIME + ($minePointId == null ? 43 : $minePointId.hashCode());
        final Object $areaId = this.getAreaId();
        result = result * PRIME + ($areaId == null ? 43 : $areaId.hashCode());
        final Object $minePoint2 = this.getMinePoint2();
        result = result * PRIME + ($minePoint2 == null ? 43 : $minePoint2.hashCode());
        final Object $area2 = this.getArea2();
        result = result * PRIME + ($area2 == null ? 43 : $area2.hashCode());
        final Object $minePointId2 = this.getMinePointId2();
        result = result * PRIME + ($minePointId2 == null ? 43 : $minePointId2.hashCode());
        final Object $areaId2 = this.getAreaId2();
        result = result * PRIME + ($areaId2 == null ? 43 : $areaId2.hashCode());
        final Object $signDate = this.getSignDate();
        result = result * PRIME + ($signDate == null ? 43 : $signDate.hashCode());
        final Object $frightRate = this.getFrightRate();
        result = result * PRIME + ($frightRate == null ? 43 : $frightRate.hashCode());
        final Object $setAmt = this.getSetAmt();
        result = result * PRIME + ($setAmt == null ? 43 : $setAmt.hashCode());
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        final Object $setFinanceNew = this.getSetFinanceNew();
        result = result * PRIME + ($setFinanceNew == null ? 43 : $setFinanceNew.hashCode());
        final Object $setFinance = this.getSetFinance();
        result = result * PRIME + ($setFinance == null ? 43 : $setFinance.hashCode());
        final Object $storeOrg = this.getStoreOrg();
        result = result * PRIME + ($storeOrg == null ? 43 : $storeOrg.hashCode());
        final Object $storeOrgName = this.getStoreOrgName();
        result = result * PRIME + ($storeOrgName == null ? 43 : $storeOrgName.hashCode());
        final Object $businessProcess = this.getBusinessProcess();
        result = result * PRIME + ($businessProcess == null ? 43 : $businessProcess.hashCode());
        final Object $mergeSetNo = this.getMergeSetNo();
        result = result * PRIME + ($mergeSetNo == null ? 43 : $mergeSetNo.hashCode());
        final Object $orgSetNo = this.getOrgSetNo();
        result = result * PRIME + ($orgSetNo == null ? 43 : $orgSetNo.hashCode());
        final Object $mergePrintType = this.getMergePrintType();
        result = result * PRIME + ($mergePrintType == null ? 43 : $mergePrintType.hashCode());
        final Object $concessionTotalNum = this.getConcessionTotalNum();
        result = result * PRIME + ($concessionTotalNum == null ? 43 : $concessionTotalNum.hashCode());
        final Object $concessionTotalAmt = this.getConcessionTotalAmt();
        result = result * PRIME + ($concessionTotalAmt == null ? 43 : $concessionTotalAmt.hashCode());
        final Object $hisWeightAmt = this.getHisWeightAmt();
        result = result * PRIME + ($hisWeightAmt == null ? 43 : $hisWeightAmt.hashCode());
        final Object $hisQuantityAmt = this.getHisQuantityAmt();
        result = result * PRIME + ($hisQuantityAmt == null ? 43 : $hisQuantityAmt.hashCode());
        final Object $orgIssueTotalNum = this.getOrgIssueTotalNum();
        result = result * PRIME + ($orgIssueTotalNum == null ? 43 : $orgIssueTotalNum.hashCode());
        final Object $mineUnitPrice = this.getMineUnitPrice();
        result = result * PRIME + ($mineUnitPrice == null ? 43 : $mineUnitPrice.hashCode());
        final Object $supplierId = this.getSupplierId();
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $supplier = this.getSupplier();
        result = result * PRIME + ($supplier == null ? 43 : $supplier.hashCode());
        final Object $preparedMan = this.getPreparedMan();
        result = result * PRIME + ($preparedMan == null ? 43 : $preparedMan.hashCode());
        final Object $preparedDate = this.getPreparedDate();
        result = result * PRIME + ($preparedDate == null ? 43 : $preparedDate.hashCode());
        final Object $financeOrg = this.getFinanceOrg();
        result = result * PRIME + ($financeOrg == null ? 43 : $financeOrg.hashCode());
        final Object $warehouseId = this.getWarehouseId();
        result = result * PRIME + ($warehouseId == null ? 43 : $warehouseId.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $librarian = this.getLibrarian();
        result = result * PRIME + ($librarian == null ? 43 : $librarian.hashCode());
        final Object $totalAmount = this.getTotalAmount();
        result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        final Object $buyerId = this.getBuyerId();
        result = result * PRIME + ($buyerId == null ? 43 : $buyerId.hashCode());
        final Object $purDeptId = this.getPurDeptId();
        result = result * PRIME + ($purDeptId == null ? 43 : $purDeptId.hashCode());
        final Object $purchaseReturn = this.getPurchaseReturn();
        result = result * PRIME + ($purchaseReturn == null ? 43 : $purchaseReturn.hashCode());
        final Object $materialCode = this.getMaterialCode();
        result = result * PRIME + ($materialCode == null ? 43 : $materialCode.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $specification = this.getSpecification();
        result = result * PRIME + ($specification == null ? 43 : $specification.hashCode());
        final Object $model = this.getModel();
        result = result * PRIME + ($model == null ? 43 : $model.hashCode());
        final Object $unit = this.getUnit();
        result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
        final Object $sumTotalNum = this.getSumTotalNum();
        result = result * PRIME + ($sumTotalNum == null ? 43 : $sumTotalNum.hashCode());
        final Object $approvalMan = this.getApprovalMan();
        result = result * PRIME + ($approvalMan == null ? 43 : $approvalMan.hashCode());
        final Object $approvalDate = this.getApprovalDate();
        result = result * PRIME + ($approvalDate == null ? 43 : $approvalDate.hashCode());
        final Object $noTaxPrice = this.getNoTaxPrice();
        result = result * PRIME + ($noTaxPrice == null ? 43 : $noTaxPrice.hashCode());
        final Object $tempPrice = this.getTempPrice();
        result = result * PRIME + ($tempPrice == null ? 43 : $tempPrice.hashCode());
        final Object $tempAmt = this.getTempAmt();
        result = result * PRIME + ($tempAmt == null ? 43 : $tempAmt.hashCode());
        final Object $conversionRate = this.getConversionRate();
        result = result * PRIME + ($conversionRate == null ? 43 : $conversionRate.hashCode());
        final Object $batchNumber = this.getBatchNumber();
        result = result * PRIME + ($batchNumber == null ? 43 : $batchNumber.hashCode());
        final Object $summeryHeadId = this.getSummeryHeadId();
        result = result * PRIME + ($summeryHeadId == null ? 43 : $summeryHeadId.hashCode());
        final Object $effectiveState = this.getEffectiveState();
        result = result * PRIME + ($effectiveState == null ? 43 : $effectiveState.hashCode());
        final Object $invoiceStatus = this.getInvoiceStatus();
        result = result * PRIME + ($invoiceStatus == null ? 43 : $invoiceStatus.hashCode());
        final Object $billType = this.getBillType();
        result = result * PRIME + ($billType == null ? 43 : $billType.hashCode());
        final Object $transactionType = this.getTransactionType();
        result = result * PRIME + ($transactionType == null ? 43 : $transactionType.hashCode());
        final Object $engineerType = this.getEngineerType();
        result = result * PRIME + ($engineerType == null ? 43 : $engineerType.hashCode());
        final Object $commissionType = this.getCommissionType();
        result = result * PRIME + ($commissionType == null ? 43 : $commissionType.hashCode());
        final Object $overhaulType = this.getOverhaulType();
        result = result * PRIME + ($overhaulType == null ? 43 : $overhaulType.hashCode());
        final Object $sourceContractNo = this.getSourceContractNo();
        result = result * PRIME + ($sourceContractNo == null ? 43 : $sourceContractNo.hashCode());
        final Object $preparedManName = this.getPreparedManName();
        result = result * PRIME + ($preparedManName == null ? 43 : $preparedManName.hashCode());
        final Object $preparedManId = this.getPreparedManId();
        result = result * PRIME + ($preparedManId == null ? 43 : $preparedManId.hashCode());
        final Object $receiveMan = this.getReceiveMan();
        result = result * PRIME + ($receiveMan == null ? 43 : $receiveMan.hashCode());
        final Object $againMan = this.getAgainMan();
        result = result * PRIME + ($againMan == null ? 43 : $againMan.hashCode());
        final Object $invMan = this.getInvMan();
        // After many fields the int products exceed the int range and wrap silently under Java's
        // int arithmetic. The result stays consistent for equal objects, but it is not a sum
        // anyone can check by hand past the first few fields.
        result = result * PRIME + ($invMan == null ? 43 : $invMan.hashCode());
        // The value depends on every field's current content, so changing any field through a
        // setter while the object is in a hash-based collection leaves it stored under an outdated
        // hash.
        return result;
    }

    /**
     * Builds one line listing every field as name=value in declaration order.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and Dates through Date.toString.
        // Amounts appear exactly as stored, so "0100" stays "0100". Free-text fields such as
        // remark are printed in full, so the line can be long.
        return "OriginalDocumentsInfoRspBO(documentNo=" + this.getDocumentNo() + ", orgCodeDocumentNo=" + this.getOrgCodeDocumentNo() + ", orgCode=" + this.getOrgCode() + ", invoiceDate=" + this.getInvoiceDate() + ", preparedDate2=" + this.getPreparedDate2() + ", sumStartDate=" + this.getSumStartDate() + ", sumEndDate=" + this.getSumEndDate() + ", weightStartDate=" + this.getWeightStartDate() + ", weightEndDate=" + this.getWeightEndDate() + ", settlementSupplier=" + this.getSettlementSupplier() + ", coalSupplierId=" + this.getCoalSupplierId() + ", coalSupplier=" + this.getCoalSupplier() + ", actualPayAmt=" + this.getActualPayAmt() + ", signatory=" + this.getSignatory() + ", remark=" + this.getRemark() + ", transType=" + this.getTransType() + ", setTotalNum=" + this.getSetTotalNum() + ", adjustAmt=" + this.getAdjustAmt() + ", applyPayTotalAmt=" + this.getApplyPayTotalAmt() + ", actualUnitPrice=" + this.getActualUnitPrice() + ", invoicedNum=" + this.getInvoicedNum() + ", invoicedAmt=" + this.getInvoicedAmt() + ", createDate=" + this.getCreateDate() + ", createMan=" + this.getCreateMan() + ", lastModMan=" + this.getLastModMan() + ", lastModDate=" + this.getLastModDate() + ", minePoint=" + this.getMinePoint() + ", area=" + this.getArea() + ", minePointId=" + this.getMinePointId() + ", areaId=" + this.getAreaId() + ", minePoint2=" + this.getMinePoint2() + ", area2=" + this.getArea2() + ", minePointId2=" + this.getMinePointId2() + ", areaId2=" + this.getAreaId2() + ", signDate=" + this.getSignDate() + ", frightRate=" + this.getFrightRate() + ", setAmt=" + this.getSetAmt() + ", payType=" + this.getPayType() + ", setFinanceNew=" + this.getSetFinanceNew() + ", setFinance=" + this.getSetFinance() + ", storeOrg=" + this.getStoreOrg() + ", storeOrgName=" + this.getStoreOrgName() + ", businessProcess=" + this.getBusinessProcess() + ", mergeSetNo=" + this.getMergeSetNo() + ", orgSetNo=" + this.getOrgSetNo() + ", mergePrintType=" + this.getMergePrintType() + ", concessionTotalNum=" + this.getConcessionTotalNum() + ", concessionTotalAmt=" + this.getConcessionTotalAmt() + ", hisWeightAmt=" + this.getHisWeightAmt() + ", hisQuantityAmt=" + this.getHisQuantityAmt() + ", orgIssueTotalNum=" + this.getOrgIssueTotalNum() + ", mineUnitPrice=" + this.getMineUnitPrice() + ", supplierId=" + this.getSupplierId() + ", supplier=" + this.getSupplier() + ", preparedMan=" + this.getPreparedMan() + ", preparedDate=" + this.getPreparedDate() + ", financeOrg=" + this.getFinanceOrg() + ", warehouseId=" + this.getWarehouseId() + ", type=" + this.getType() + ", librarian=" + this.getLibrarian() + ", totalAmount=" + this.getTotalAmount() + ", buyerId=" + this.getBuyerId() + ", purDeptId=" + this.getPurDeptId() + ", purchaseReturn=" + this.getPurchaseReturn() + ", materialCode=" + this.getMaterialCode() + ", materialName=" + this.getMaterialName() + ", specification=" + this.getSpecification() + ", model=" + this.getModel() + ", unit=" + this.getUnit() + ", sumTotalNum=" + this.getSumTotalNum() + ", approvalMan=" + this.getApprovalMan() + ", approvalDate=" + this.getApprovalDate() + ", noTaxPrice=" + this.getNoTaxPrice() + ", tempPrice=" + this.getTempPrice() + ", tempAmt=" + this.getTempAmt() + ", conversionRate=" + this.getConversionRate() + ", batchNumber=" + this.getBatchNumber() + ", summeryHeadId=" + this.getSummeryHeadId() + ", effectiveState=" + this.getEffectiveState() + ", invoiceStatus=" + this.getInvoiceStatus() + ", billType=" + this.getBillType() + ", transactionType=" + this.getTransactionType() + ", engineerType=" + this.getEngineerType() + ", commissionType=" + this.getCommissionType() + ", overhaulType=" + this.getOverhaulType() + ", sourceContractNo=" + this.getSourceContractNo() + ", preparedManName=" + this.getPreparedManName() + ", preparedManId=" + this.getPreparedManId() + ", receiveMan=" + this.getReceiveMan() + ", againMan=" + this.getAgainMan() + ", invMan=" + this.getInvMan() + ")";
    }
}
