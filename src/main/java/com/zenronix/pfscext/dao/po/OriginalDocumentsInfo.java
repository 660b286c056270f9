/*
 * A mutable value holder whose state is a flat set of private fields, almost all String, with
 * several java.util.Date fields and one List<String>, each exposed through a getter and a setter
 * that read or assign it directly with no conversion or validation. equals, hashCode and toString
 * all read every field through its getter, in declaration order, so two instances whose fields are
 * pairwise equal compare equal and hash alike. No value is derived from another field and no field
 * is checked against another, so callers may set properties in any order, and any property never
 * set stays null.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null and is
 * filled one property at a time through the setters. The class is not final, and equals, hashCode
 * and toString read values through the public getters rather than the fields, so a subclass that
 * overrides a getter also changes what these three methods see. The protected canEqual hook lets a
 * subclass narrow which objects it will compare equal to.
 */
public class OriginalDocumentsInfo{
    /**
     * documentNo is the first field that equals, hashCode and toString visit. In equals a mismatch
     * here returns false before any other field is read, and in hashCode its term is multiplied by
     * 59 once per later field, with the int wrapping as it goes.
     */
    private String documentNo;
    /**
     * orgCodeDocumentNo, orgCode and documentNo are three separate fields; no setter here builds
     * one from the others or keeps them in step, so a caller that changes one has to update the
     * others itself.
     */
    private String orgCodeDocumentNo;
    /**
     * The only collection-valued field. The setter keeps the caller's list reference as is and the
     * getter hands the same reference back, so the list is shared: adding or removing elements
     * through either reference changes this object's equality and hash code. A null list and an
     * empty list are different states here: equals matches null only with null, and hashCode adds
     * 43 for null but the empty list's own hash, 1, for an empty list.
     */
    private List<String> orgCodeDocumentNoListIn;
    /**
     * Each Date field holds a mutable java.util.Date by reference, so calling setTime on a Date
     * obtained from a getter changes this object in place. Dates compare by their exact
     * millisecond value, so two Dates on the same day but one millisecond apart are unequal.
     */
    private Date invoiceDate;
    /**
     * sumStartDate and sumEndDate are independent fields; nothing here checks that the start is
     * not after the end or that both are set together, so a range with only one end filled in can
     * be stored.
     */
    private Date sumStartDate;
    private Date sumEndDate;
    /**
     * weightStartDate and weightEndDate form a second start and end pair with the same
     * independence, and no code here relates this pair to the sum pair above.
     */
    private Date weightStartDate;
    private Date weightEndDate;
    /**
     * settlementSupplier and settlementSupplierCode, like coalSupplier and coalSupplierId or
     * supplier and supplierId, are stored as separate Strings; setting one member of a pair leaves
     * its partner unchanged, and equals needs both members of each pair to match.
     */
    private String settlementSupplier;
    private String coalSupplierId;
    /**
     * Amounts, prices, quantities and rates throughout are Strings, not numbers; nothing here
     * parses, rounds or scales them. Equality is textual, so "100", "100.0" and "100.00" are three
     * distinct values to equals, and any arithmetic on them has to parse the text first.
     */
    private String actualPayAmt;
    private String signatory;
    /**
     * remark takes any text, and an empty string is a different value from null in equals.
     * toString prints it without quotes or escaping, so a remark containing ", " or "=" blends
     * into the printed field list around it.
     */
    private String remark;
    /**
     * transType, payType, type, billType, engineerType and commissionType are separate Strings
     * with no shared set of allowed values checked here; any text, including an empty string, is
     * accepted and compared case-sensitively.
     */
    private String transType;
    /**
     * Fields whose names contain Total or Num, such as setTotalNum, sumTotalNum,
     * concessionTotalNum, orgIssueTotalNum and mineTotalNum, are not computed from anything in
     * this class; each holds whatever text was last passed to its setter.
     */
    private String setTotalNum;
    private String adjustAmt;
    private String applyPayTotalAmt;
    private String actualUnitPrice;
    private String invoicedNum;
    private String invoicedAmt;
    /**
     * createDate, createMan, lastModMan and lastModDate are plain properties; this class never
     * stamps them itself, so they stay null unless a caller sets them.
     */
    private Date createDate;
    private String createMan;
    private String lastModMan;
    private Date lastModDate;
    /**
     * minePoint, minePointId, area and areaId have a second set with the suffix 2 further down;
     * the two sets are separate fields, and no value is copied or used as a fallback from one set
     * to the other.
     */
    private String minePoint;
    private String minePointId;
    private String area;
    private String areaId;
    /**
     * Each suffix-2 field sits right after its unsuffixed counterpart in equals, hashCode and
     * toString and is compared only with the same-named field of the other object, so swapping
     * values between the two sets yields an unequal object.
     */
    private String minePoint2;
    private String minePointId2;
    private String area2;
    private String areaId2;
    private Date signDate;
    private String frightRate;
    private String setAmt;
    private String payType;
    /**
     * setFinanceNew, setFinance and setFinanceNewCode are three independent Strings; updating
     * setFinanceNew does not touch setFinanceNewCode or setFinance.
     */
    private String setFinanceNew;
    private String setFinance;
    /**
     * storeOrg, storeOrgName and storeCode are stored side by side with no lookup between them, so
     * a name can be set without its code and the reverse.
     */
    private String storeOrg;
    private String storeOrgName;
    /**
     * businessProcess and businessProcessCode are separate values; equals requires both to match,
     * so records that agree on the code but not on the text are unequal.
     */
    private String businessProcess;
    private String businessProcessCode;
    /**
     * mergeSetNo, orgSetNo and mergePrintType are independent Strings; setting mergeSetNo leaves
     * orgSetNo and mergePrintType as they were.
     */
    private String mergeSetNo;
    private String orgSetNo;
    private String mergePrintType;
    private String concessionTotalNum;
    private String concessionTotalAmt;
    /**
     * hisWeightAmt and hisQuantityAmt are held as text like the other amounts and are not combined
     * with any weight or quantity field in this class.
     */
    private String hisWeightAmt;
    private String hisQuantityAmt;
    private String orgIssueTotalNum;
    private String mineUnitPrice;
    private String supplierId;
    /**
     * preparedMan, preparedManId and preparedManName are three separate fields; setting the id
     * does not fill in the name or the other way round.
     */
    private String preparedMan;
    private String preparedManId;
    private String preparedManName;
    /**
     * preparedDate and preparedDate2 are distinct Date fields with no copying between them; they
     * sit far apart in equals, hashCode and toString, preparedDate2 coming last in each.
     */
    private Date preparedDate;
    private String financeOrg;
    private String warehouseId;
    private String type;
    private String librarian;
    /**
     * totalAmount is not derived from tempPrice, tempAmt, noTaxPrice or any quantity; if those are
     * changed later, totalAmount keeps the value it was last given.
     */
    private String totalAmount;
    private String buyerId;
    private String purDeptId;
    private String purchaseReturn;
    /**
     * materialCode and materialName are compared separately with case-sensitive String.equals, so
     * two records with the same code but names that differ only in letter case are unequal.
     */
    private String materialCode;
    private String materialName;
    private String specification;
    private String model;
    private String unit;
    private String sumTotalNum;
    /**
     * approvalMan and approvalDate are set independently; an instance can carry an approval date
     * with no approvalMan, or the reverse.
     */
    private String approvalMan;
    private Date approvalDate;
    private String noTaxPrice;
    private String tempPrice;
    private String tempAmt;
    /**
     * conversionRate is text, so "0.5" and ".5" are unequal here even though they parse to the
     * same number.
     */
    private String conversionRate;
    /**
     * batchNumber is text, so leading zeros are kept and "007" and "7" are different values to
     * equals and, in general, to hashCode.
     */
    private String batchNumber;
    private String summeryHeadId;
    /**
     * effectiveState and invoiceStatus accept any String; no allowed set of states is checked, and
     * null, an empty string and whitespace are three different values.
     */
    private String effectiveState;
    private String invoiceStatus;
    private String billType;
    private String purchase;
    private String orgCode;
    private String settlementSupplierCode;
    private String coalSupplier;
    private String supplier;
    private String storeCode;
    private String setFinanceNewCode;
    private String engineerType;
    private String commissionType;
    /**
     * finalSupAmt, trainTonsPrice, specialLineUseFee, mineReduceAmt, mineTotalPrice and
     * mineTotalNum are carried exactly as given; no sum, difference or product of them is formed
     * anywhere in this class.
     */
    private String finalSupAmt;
    private String trainTonsPrice;
    private String specialLineUseFee;
    private String mineReduceAmt;
    private String mineTotalPrice;
    private String mineTotalNum;
    private String partySettlement;
    private String cenBuySellPath;
    private String sourceContractNo;
    /**
     * receiveMan, againMan and invMan are independent Strings with no lookup against preparedMan,
     * approvalMan or any other field ending in Man.
     */
    private String receiveMan;
    private String againMan;
    private String invMan;
    /**
     * preparedDate2 is the last field and the last one visited by equals, hashCode and toString.
     */
    private Date preparedDate2;
    /**
     * Each getter returns its field directly with no defaulting, so an unset property reads as
     * null rather than an empty string or zero.
     */
    public String getDocumentNo() {
        return documentNo;
    }

    public String getOrgCodeDocumentNo() {
        return orgCodeDocumentNo;
    }

    /**
     * Returns the stored list itself, not a copy; a caller that adds to it changes this object's
     * equals and hashCode results.
     */
    public List<String> getOrgCodeDocumentNoListIn() {
        return orgCodeDocumentNoListIn;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this object's invoiceDate and
     * its hash code.
     */
    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public Date getSumStartDate() {
        return sumStartDate;
    }

    public Date getSumEndDate() {
        return sumEndDate;
    }

    public Date getWeightStartDate() {
        return weightStartDate;
    }

    public Date getWeightEndDate() {
        return weightEndDate;
    }

    public String getSettlementSupplier() {
        return settlementSupplier;
    }

    public String getCoalSupplierId() {
        return coalSupplierId;
    }

    public String getActualPayAmt() {
        return actualPayAmt;
    }

    public String getSignatory() {
        return signatory;
    }

    public String getRemark() {
        return remark;
    }

    public String getTransType() {
        return transType;
    }

    public String getSetTotalNum() {
        return setTotalNum;
    }

    public String getAdjustAmt() {
        return adjustAmt;
    }

    public String getApplyPayTotalAmt() {
        return applyPayTotalAmt;
    }

    public String getActualUnitPrice() {
        return actualUnitPrice;
    }

    public String getInvoicedNum() {
        return invoicedNum;
    }

    public String getInvoicedAmt() {
        return invoicedAmt;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getCreateMan() {
        return createMan;
    }

    public String getLastModMan() {
        return lastModMan;
    }

    public Date getLastModDate() {
        return lastModDate;
    }

    public String getMinePoint() {
        return minePoint;
    }

    public String getMinePointId() {
        return minePointId;
    }

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getMinePoint2() {
        return minePoint2;
    }

    public String getMinePointId2() {
        return minePointId2;
    }

    public String getArea2() {
        return area2;
    }

    public String getAreaId2() {
        return areaId2;
    }

    public Date getSignDate() {
        return signDate;
    }

    public String getFrightRate() {
        return frightRate;
    }

    public String getSetAmt() {
        return setAmt;
    }

    public String getPayType() {
        return payType;
    }

    public String getSetFinanceNew() {
        return setFinanceNew;
    }

    public String getSetFinance() {
        return setFinance;
    }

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

    public String getMergeSetNo() {
        return mergeSetNo;
    }

    public String getOrgSetNo() {
        return orgSetNo;
    }

    public String getMergePrintType() {
        return mergePrintType;
    }

    public String getConcessionTotalNum() {
        return concessionTotalNum;
    }

    public String getConcessionTotalAmt() {
        return concessionTotalAmt;
    }

    public String getHisWeightAmt() {
        return hisWeightAmt;
    }

    public String getHisQuantityAmt() {
        return hisQuantityAmt;
    }

    public String getOrgIssueTotalNum() {
        return orgIssueTotalNum;
    }

    public String getMineUnitPrice() {
        return mineUnitPrice;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getPreparedMan() {
        return preparedMan;
    }

    public String getPreparedManId() {
        return preparedManId;
    }

    public String getPreparedManName() {
        return preparedManName;
    }

    public Date getPreparedDate() {
        return preparedDate;
    }

    public String getFinanceOrg() {
        return financeOrg;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getType() {
        return type;
    }

    public String getLibrarian() {
        return librarian;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getPurDeptId() {
        return purDeptId;
    }

    public String getPurchaseReturn() {
        return purchaseReturn;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getModel() {
        return model;
    }

    public String getUnit() {
        return unit;
    }

    public String getSumTotalNum() {
        return sumTotalNum;
    }

    public String getApprovalMan() {
        return approvalMan;
    }

    public Date getApprovalDate() {
        return approvalDate;
    }

    public String getNoTaxPrice() {
        return noTaxPrice;
    }

    public String getTempPrice() {
        return tempPrice;
    }

    public String getTempAmt() {
        return tempAmt;
    }

    public String getConversionRate() {
        return conversionRate;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getSummeryHeadId() {
        return summeryHeadId;
    }

    public String getEffectiveState() {
        return effectiveState;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getBillType() {
        return billType;
    }

    public String getPurchase() {
        return purchase;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getSettlementSupplierCode() {
        return settlementSupplierCode;
    }

    public String getCoalSupplier() {
        return coalSupplier;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getSetFinanceNewCode() {
        return setFinanceNewCode;
    }

    public String getEngineerType() {
        return engineerType;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public String getFinalSupAmt() {
        return finalSupAmt;
    }

    public String getTrainTonsPrice() {
        return trainTonsPrice;
    }

    public String getSpecialLineUseFee() {
        return specialLineUseFee;
    }

    public String getMineReduceAmt() {
        return mineReduceAmt;
    }

    public String getMineTotalPrice() {
        return mineTotalPrice;
    }

    public String getMineTotalNum() {
        return mineTotalNum;
    }

    public String getPartySettlement() {
        return partySettlement;
    }

    public String getCenBuySellPath() {
        return cenBuySellPath;
    }

    public String getSourceContractNo() {
        return sourceContractNo;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getAgainMan() {
        return againMan;
    }

    public String getInvMan() {
        return invMan;
    }

    public Date getPreparedDate2() {
        return preparedDate2;
    }

    /**
     * Each setter assigns its argument as is, with no trimming, null check or format check;
     * passing null clears the property, which then hashes as 43 and prints as "null".
     */
    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setOrgCodeDocumentNo(String orgCodeDocumentNo) {
        this.orgCodeDocumentNo = orgCodeDocumentNo;
    }

    /**
     * Keeps the given list reference; a list the caller changes after this call also changes what
     * this object holds.
     */
    public void setOrgCodeDocumentNoListIn(List<String> orgCodeDocumentNoListIn) {
        this.orgCodeDocumentNoListIn = orgCodeDocumentNoListIn;
    }

    /**
     * Keeps the given Date reference, so later setTime calls on the caller's Date change this
     * object's invoiceDate as well.
     */
    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setSumStartDate(Date sumStartDate) {
        this.sumStartDate = sumStartDate;
    }

    public void setSumEndDate(Date sumEndDate) {
        this.sumEndDate = sumEndDate;
    }

    public void setWeightStartDate(Date weightStartDate) {
        this.weightStartDate = weightStartDate;
    }

    public void setWeightEndDate(Date weightEndDate) {
        this.weightEndDate = weightEndDate;
    }

    public void setSettlementSupplier(String settlementSupplier) {
        this.settlementSupplier = settlementSupplier;
    }

    public void setCoalSupplierId(String coalSupplierId) {
        this.coalSupplierId = coalSupplierId;
    }

    public void setActualPayAmt(String actualPayAmt) {
        this.actualPayAmt = actualPayAmt;
    }

    public void setSignatory(String signatory) {
        this.signatory = signatory;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setSetTotalNum(String setTotalNum) {
        this.setTotalNum = setTotalNum;
    }

    public void setAdjustAmt(String adjustAmt) {
        this.adjustAmt = adjustAmt;
    }

    public void setApplyPayTotalAmt(String applyPayTotalAmt) {
        this.applyPayTotalAmt = applyPayTotalAmt;
    }

    public void setActualUnitPrice(String actualUnitPrice) {
        this.actualUnitPrice = actualUnitPrice;
    }

    public void setInvoicedNum(String invoicedNum) {
        this.invoicedNum = invoicedNum;
    }

    public void setInvoicedAmt(String invoicedAmt) {
        this.invoicedAmt = invoicedAmt;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setCreateMan(String createMan) {
        this.createMan = createMan;
    }

    public void setLastModMan(String lastModMan) {
        this.lastModMan = lastModMan;
    }

    public void setLastModDate(Date lastModDate) {
        this.lastModDate = lastModDate;
    }

    public void setMinePoint(String minePoint) {
        this.minePoint = minePoint;
    }

    public void setMinePointId(String minePointId) {
        this.minePointId = minePointId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setMinePoint2(String minePoint2) {
        this.minePoint2 = minePoint2;
    }

    public void setMinePointId2(String minePointId2) {
        this.minePointId2 = minePointId2;
    }

    public void setArea2(String area2) {
        this.area2 = area2;
    }

    public void setAreaId2(String areaId2) {
        this.areaId2 = areaId2;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public void setFrightRate(String frightRate) {
        this.frightRate = frightRate;
    }

    public void setSetAmt(String setAmt) {
        this.setAmt = setAmt;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSetFinanceNew(String setFinanceNew) {
        this.setFinanceNew = setFinanceNew;
    }

    public void setSetFinance(String setFinance) {
        this.setFinance = setFinance;
    }

    public void setStoreOrg(String storeOrg) {
        this.storeOrg = storeOrg;
    }

    public void setStoreOrgName(String storeOrgName) {
        this.storeOrgName = storeOrgName;
    }

    public void setBusinessProcess(String businessProcess) {
        this.businessProcess = businessProcess;
    }

    public void setBusinessProcessCode(String businessProcessCode) {
        this.businessProcessCode = businessProcessCode;
    }

    public void setMergeSetNo(String mergeSetNo) {
        this.mergeSetNo = mergeSetNo;
    }

    public void setOrgSetNo(String orgSetNo) {
        this.orgSetNo = orgSetNo;
    }

    public void setMergePrintType(String mergePrintType) {
        this.mergePrintType = mergePrintType;
    }

    public void setConcessionTotalNum(String concessionTotalNum) {
        this.concessionTotalNum = concessionTotalNum;
    }

    public void setConcessionTotalAmt(String concessionTotalAmt) {
        this.concessionTotalAmt = concessionTotalAmt;
    }

    public void setHisWeightAmt(String hisWeightAmt) {
        this.hisWeightAmt = hisWeightAmt;
    }

    public void setHisQuantityAmt(String hisQuantityAmt) {
        this.hisQuantityAmt = hisQuantityAmt;
    }

    public void setOrgIssueTotalNum(String orgIssueTotalNum) {
        this.orgIssueTotalNum = orgIssueTotalNum;
    }

    public void setMineUnitPrice(String mineUnitPrice) {
        this.mineUnitPrice = mineUnitPrice;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setPreparedMan(String preparedMan) {
        this.preparedMan = preparedMan;
    }

    public void setPreparedManId(String preparedManId) {
        this.preparedManId = preparedManId;
    }

    public void setPreparedManName(String preparedManName) {
        this.preparedManName = preparedManName;
    }

    public void setPreparedDate(Date preparedDate) {
        this.preparedDate = preparedDate;
    }

    public void setFinanceOrg(String financeOrg) {
        this.financeOrg = financeOrg;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLibrarian(String librarian) {
        this.librarian = librarian;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setPurDeptId(String purDeptId) {
        this.purDeptId = purDeptId;
    }

    public void setPurchaseReturn(String purchaseReturn) {
        this.purchaseReturn = purchaseReturn;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSumTotalNum(String sumTotalNum) {
        this.sumTotalNum = sumTotalNum;
    }

    public void setApprovalMan(String approvalMan) {
        this.approvalMan = approvalMan;
    }

    public void setApprovalDate(Date approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setNoTaxPrice(String noTaxPrice) {
        this.noTaxPrice = noTaxPrice;
    }

    public void setTempPrice(String tempPrice) {
        this.tempPrice = tempPrice;
    }

    public void setTempAmt(String tempAmt) {
        this.tempAmt = tempAmt;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setSummeryHeadId(String summeryHeadId) {
        this.summeryHeadId = summeryHeadId;
    }

    public void setEffectiveState(String effectiveState) {
        this.effectiveState = effectiveState;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setSettlementSupplierCode(String settlementSupplierCode) {
        this.settlementSupplierCode = settlementSupplierCode;
    }

    public void setCoalSupplier(String coalSupplier) {
        this.coalSupplier = coalSupplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setSetFinanceNewCode(String setFinanceNewCode) {
        this.setFinanceNewCode = setFinanceNewCode;
    }

    public void setEngineerType(String engineerType) {
        this.engineerType = engineerType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public void setFinalSupAmt(String finalSupAmt) {
        this.finalSupAmt = finalSupAmt;
    }

    public void setTrainTonsPrice(String trainTonsPrice) {
        this.trainTonsPrice = trainTonsPrice;
    }

    public void setSpecialLineUseFee(String specialLineUseFee) {
        this.specialLineUseFee = specialLineUseFee;
    }

    public void setMineReduceAmt(String mineReduceAmt) {
        this.mineReduceAmt = mineReduceAmt;
    }

    public void setMineTotalPrice(String mineTotalPrice) {
        this.mineTotalPrice = mineTotalPrice;
    }

    public void setMineTotalNum(String mineTotalNum) {
        this.mineTotalNum = mineTotalNum;
    }

    public void setPartySettlement(String partySettlement) {
        this.partySettlement = partySettlement;
    }

    public void setCenBuySellPath(String cenBuySellPath) {
        this.cenBuySellPath = cenBuySellPath;
    }

    public void setSourceContractNo(String sourceContractNo) {
        this.sourceContractNo = sourceContractNo;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setAgainMan(String againMan) {
        this.againMan = againMan;
    }

    public void setInvMan(String invMan) {
        this.invMan = invMan;
    }

    /**
     * Calling this or any other setter changes hashCode, so an instance already used as a HashMap
     * key or HashSet element has to be removed before the change and added back afterwards, or
     * lookups for it will miss.
     */
    public void setPreparedDate2(Date preparedDate2) {
        this.preparedDate2 = preparedDate2;
    }

    /**
     * Value equality over every field, read through the getters in declaration order; it returns
     * false at the first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself, and no field is read in that case.
        if (o == this) return true;
        // Also covers null, since instanceof is false for null, so equals(null) returns false
        // without any null-pointer risk.
        if (!(o instanceof OriginalDocumentsInfo)) return false;
        // The cast cannot fail because the instanceof test just above has passed.
        OriginalDocumentsInfo other = (OriginalDocumentsInfo) o;
        // Asks the other object whether it accepts this one; with the canEqual below this is true
        // for any instance of this class, but a subclass that overrides canEqual to require its
        // own type makes comparisons with plain instances fail in both directions, which keeps
        // equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$documentNo = this.getDocumentNo();
        Object other$documentNo = other.getDocumentNo();
        // Null-safe comparison used for every field: both null counts as a match, this null and
        // the other non-null is a mismatch, and otherwise this value's own equals decides, which
        // returns false for a null argument.
        if (this$documentNo == null ? other$documentNo != null : !this$documentNo.equals(other$documentNo))
            return false;
        Object this$orgCodeDocumentNo = this.getOrgCodeDocumentNo();
        Object other$orgCodeDocumentNo = other.getOrgCodeDocumentNo();
        if (this$orgCodeDocumentNo == null ? other$orgCodeDocumentNo != null : !this$orgCodeDocumentNo.equals(other$orgCodeDocumentNo))
            return false;
        Object this$orgCodeDocumentNoListIn = this.getOrgCodeDocumentNoListIn();
        Object other$orgCodeDocumentNoListIn = other.getOrgCodeDocumentNoListIn();
        // For the list field the List contract decides: same size and equal elements in the same
        // order, so ["a","b"] and ["b","a"] are unequal, while an ArrayList and a LinkedList
        // holding the same elements are equal.
        if (this$orgCodeDocumentNoListIn == null ? other$orgCodeDocumentNoListIn != null : !this$orgCodeDocumentNoListIn.equals(other$orgCodeDocumentNoListIn))
            return false;
        Object this$invoiceDate = this.getInvoiceDate();
        Object other$invoiceDate = other.getInvoiceDate();
        // Date.equals compares getTime values, so Dates that differ by one millisecond are unequal
        // even if they print identically.
        if (this$invoiceDate == null ? other$invoiceDate != null : !this$invoiceDate.equals(other$invoiceDate))
            return false;
        Object this$sumStartDate = this.getSumStartDate();
        Object other$sumStartDate = other.getSumStartDate();
        if (this$sumStartDate == null ? other$sumStartDate != null : !this$sumStartDate.equals(other$sumStartDate))
            return false;
        Object this$sumEndDate = this.getSumEndDate();
        Object other$sumEndDate = other.getSumEndDate();
        if (this$sumEndDate == null ? other$sumEndDate != null : !this$sumEndDate.equals(other$sumEndDate))
            return false;
        Object this$weightStartDate = this.getWeightStartDate();
        Object other$weightStartDate = other.getWeightStartDate();
        if (this$weightStartDate == null ? other$weightStartDate != null : !this$weightStartDate.equals(other$weightStartDate))
            return false;
        Object this$weightEndDate = this.getWeightEndDate();
        Object other$weightEndDate = other.getWeightEndDate();
        if (this$weightEndDate == null ? other$weightEndDate != null : !this$weightEndDate.equals(other$weightEndDate))
            return false;
        Object this$settlementSupplier = this.getSettlementSupplier();
        Object other$settlementSupplier = other.getSettlementSupplier();
        if (this$settlementSupplier == null ? other$settlementSupplier != null : !this$settlementSupplier.equals(other$settlementSupplier))
            return false;
        Object this$coalSupplierId = this.getCoalSupplierId();
        Object other$coalSupplierId = other.getCoalSupplierId();
        if (this$coalSupplierId == null ? other$coalSupplierId != null : !this$coalSupplierId.equals(other$coalSupplierId))
            return false;
        Object this$actualPayAmt = this.getActualPayAmt();
        Object other$actualPayAmt = other.getActualPayAmt();
        // Amounts are compared as text here; actualPayAmt "5" and "5.0" make the whole objects
        // unequal.
        if (this$actualPayAmt == null ? other$actualPayAmt != null : !this$actualPayAmt.equals(other$actualPayAmt))
            return false;
        Object this$signatory = this.getSignatory();
        Object other$signatory = other.getSignatory();
        if (this$signatory == null ? other$signatory != null : !this$signatory.equals(other$signatory)) return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        Object this$transType = this.getTransType();
        Object other$transType = other.getTransType();
        if (this$transType == null ? other$transType != null : !this$transType.equals(other$transType)) return false;
        Object this$setTotalNum = this.getSetTotalNum();
        Object other$setTotalNum = other.getSetTotalNum();
        if (this$setTotalNum == null ? other$setTotalNum != null : !this$setTotalNum.equals(other$setTotalNum))
            return false;
        Object this$adjustAmt = this.getAdjustAmt();
        Object other$adjustAmt = other.getAdjustAmt();
        if (this$adjustAmt == null ? other$adjustAmt != null : !this$adjustAmt.equals(other$adjustAmt)) return false;
        Object this$applyPayTotalAmt = this.getApplyPayTotalAmt();
        Object other$applyPayTotalAmt = other.getApplyPayTotalAmt();
        if (this$applyPayTotalAmt == null ? other$applyPayTotalAmt != null : !this$applyPayTotalAmt.equals(other$applyPayTotalAmt))
            return false;
        Object this$actualUnitPrice = this.getActualUnitPrice();
        Object other$actualUnitPrice = other.getActualUnitPrice();
        if (this$actualUnitPrice == null ? other$actualUnitPrice != null : !this$actualUnitPrice.equals(other$actualUnitPrice))
            return false;
        Object this$invoicedNum = this.getInvoicedNum();
        Object other$invoicedNum = other.getInvoicedNum();
        if (this$invoicedNum == null ? other$invoicedNum != null : !this$invoicedNum.equals(other$invoicedNum))
            return false;
        Object this$invoicedAmt = this.getInvoicedAmt();
        Object other$invoicedAmt = other.getInvoicedAmt();
        if (this$invoicedAmt == null ? other$invoicedAmt != null : !this$invoicedAmt.equals(other$invoicedAmt))
            return false;
        Object this$createDate = this.getCreateDate();
        Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        Object this$createMan = this.getCreateMan();
        Object other$createMan = other.getCreateMan();
        if (this$createMan == null ? other$createMan != null : !this$createMan.equals(other$createMan))
            return false;
        Object this$lastModMan = this.getLastModMan();
        Object other$lastModMan = other.getLastModMan();
        if (this$lastModMan == null ? other$lastModMan != null : !this$lastModMan.equals(other$lastModMan))
            return false;
        Object this$lastModDate = this.getLastModDate();
        Object other$lastModDate = other.getLastModDate();
        // Creation and modification values take part in equality, so a copy of a record whose
        // lastModDate was later changed no longer equals the original.
        if (this$lastModDate == null ? other$lastModDate != null : !this$lastModDate.equals(other$lastModDate))
            return false;
        Object this$minePoint = this.getMinePoint();
        Object other$minePoint = other.getMinePoint();
        if (this$minePoint == null ? other$minePoint != null : !this$minePoint.equals(other$minePoint))
            return false;
        Object this$minePointId = this.getMinePointId();
        Object other$minePointId = other.getMinePointId();
        if (this$minePointId == null ? other$minePointId != null : !this$minePointId.equals(other$minePointId))
            return false;
        Object this$area = this.getArea();
        Object other$area = other.getArea();
        if (this$area == null ? other$area != null : !this$area.equals(other$area)) return false;
        Object this$areaId = this.getAreaId();
        Object other$areaId = other.getAreaId();
        if (this$areaId == null ? other$areaId != null : !this$areaId.equals(other$areaId)) return false;
        Object this$minePoint2 = this.getMinePoint2();
        Object other$minePoint2 = other.getMinePoint2();
        if (this$minePoint2 == null ? other$minePoint2 != null : !this$minePoint2.equals(other$minePoint2))
            return false;
        Object this$minePointId2 = this.getMinePointId2();
        Object other$minePointId2 = other.getMinePointId2();
        if (this$minePointId2 == null ? other$minePointId2 != null : !this$minePointId2.equals(other$minePointId2))
            return false;
        Object this$area2 = this.getArea2();
        Object other$area2 = other.getArea2();
        if (this$area2 == null ? other$area2 != null : !this$area2.equals(other$area2)) return false;
        Object this$areaId2 = this.getAreaId2();
        Object other$areaId2 = other.getAreaId2();
        if (this$areaId2 == null ? other$areaId2 != null : !this$areaId2.equals(other$areaId2)) return false;
        Object this$signDate = this.getSignDate();
        Object other$signDate = other.getSignDate();
        if (this$signDate == null ? other$signDate != null : !this$signDate.equals(other$signDate)) return false;
        Object this$frightRate = this.getFrightRate();
        Object other$frightRate = other.getFrightRate();
        if (this$frightRate == null ? other$frightRate != null : !this$frightRate.equals(other$frightRate))
            return false;
        Object this$setAmt = this.getSetAmt();
        Object other$setAmt = other.getSetAmt();
        if (this$setAmt == null ? other$setAmt != null : !this$setAmt.equals(other$setAmt)) return false;
        Object this$payType = this.getPayType();
        Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
        Object this$setFinanceNew = this.getSetFinanceNew();
        Object other$setFinanceNew = other.getSetFinanceNew();
        if (this$setFinanceNew == null ? other$setFinanceNew != null : !this$setFinanceNew.equals(other$setFinanceNew))
            return false;
        Object this$setFinance = this.getSetFinance();
        Object other$setFinance = other.getSetFinance();
        if (this$setFinance == null ? other$setFinance != null : !this$setFinance.equals(other$setFinance))
            return false;
        Object this$storeOrg = this.getStoreOrg();
        Object other$storeOrg = other.getStoreOrg();
        if (this$storeOrg == null ? other$storeOrg != null : !this$storeOrg.equals(other$storeOrg)) return false;
        Object this$storeOrgName = this.getStoreOrgName();
        Object other$storeOrgName = other.getStoreOrgName();
        if (this$storeOrgName == null ? other$storeOrgName != null : !this$storeOrgName.equals(other$storeOrgName))
            return false;
        Object this$businessProcess = this.getBusinessProcess();
        Object other$businessProcess = other.getBusinessProcess();
        if (this$businessProcess == null ? other$businessProcess != null : !this$businessProcess.equals(other$businessProcess))
            return false;
        Object this$businessProcessCode = this.getBusinessProcessCode();
        Object other$businessProcessCode = other.getBusinessProcessCode();
        if (this$businessProcessCode == null ? other$businessProcessCode != null : !this$businessProcessCode.equals(other$businessProcessCode))
            return false;
        Object this$mergeSetNo = this.getMergeSetNo();
        Object other$mergeSetNo = other.getMergeSetNo();
        if (this$mergeSetNo == null ? other$mergeSetNo != null : !this$mergeSetNo.equals(other$mergeSetNo))
            return false;
        Object this$orgSetNo = this.getOrgSetNo();
        Object other$orgSetNo = other.getOrgSetNo();
        if (this$orgSetNo == null ? other$orgSetNo != null : !this$orgSetNo.equals(other$orgSetNo)) return false;
        Object this$mergePrintType = this.getMergePrintType();
        Object other$mergePrintType = other.getMergePrintType();
        if (this$mergePrintType == null ? other$mergePrintType != null : !this$mergePrintType.equals(other$mergePrintType))
            return false;
        Object this$concessionTotalNum = this.getConcessionTotalNum();
        Object other$concessionTotalNum = other.getConcessionTotalNum();
        if (this$concessionTotalNum == null ? other$concessionTotalNum != null : !this$concessionTotalNum.equals(other$concessionTotalNum))
            return false;
        Object this$concessionTotalAmt = this.getConcessionTotalAmt();
        Object other$concessionTotalAmt = other.getConcessionTotalAmt();
        if (this$concessionTotalAmt == null ? other$concessionTotalAmt != null : !this$concessionTotalAmt.equals(other$concessionTotalAmt))
            return false;
        Object this$hisWeightAmt = this.getHisWeightAmt();
        Object other$hisWeightAmt = other.getHisWeightAmt();
        if (this$hisWeightAmt == null ? other$hisWeightAmt != null : !this$hisWeightAmt.equals(other$hisWeightAmt))
            return false;
        Object this$hisQuantityAmt = this.getHisQuantityAmt();
        Object other$hisQuantityAmt = other.getHisQuantityAmt();
        if (this$hisQuantityAmt == null ? other$hisQuantityAmt != null : !this$hisQuantityAmt.equals(other$hisQuantityAmt))
            return false;
        Object this$orgIssueTotalNum = this.getOrgIssueTotalNum();
        Object other$orgIssueTotalNum = other.getOrgIssueTotalNum();
        if (this$orgIssueTotalNum == null ? other$orgIssueTotalNum != null : !this$orgIssueTotalNum.equals(other$orgIssueTotalNum))
            return false;
        Object this$mineUnitPrice = this.getMineUnitPrice();
        Object other$mineUnitPrice = other.getMineUnitPrice();
        if (this$mineUnitPrice == null ? other$mineUnitPrice != null : !this$mineUnitPrice.equals(other$mineUnitPrice))
            return false;
        Object this$supplierId = this.getSupplierId();
        Object other$supplierId = other.getSupplierId();
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId))
            return false;
        Object this$preparedMan = this.getPreparedMan();
        Object other$preparedMan = other.getPreparedMan();
        if (this$preparedMan == null ? other$preparedMan != null : !this$preparedMan.equals(other$preparedMan))
            return false;
        Object this$preparedManId = this.getPreparedManId();
        Object other$preparedManId = other.getPreparedManId();
        if (this$preparedManId == null ? other$preparedManId != null : !this$preparedManId.equals(other$preparedManId))
            return false;
        Object this$preparedManName = this.getPreparedManName();
        Object other$preparedManName = other.getPreparedManName();
        if (this$preparedManName == null ? other$preparedManName != null : !this$preparedManName.equals(other$preparedManName))
            return false;
        Object this$preparedDate = this.getPreparedDate();
        Object other$preparedDate = other.getPreparedDate();
        if (this$preparedDate == null ? other$preparedDate != null : !this$preparedDate.equals(other$preparedDate))
            return false;
        Object this$financeOrg = this.getFinanceOrg();
        Object other$financeOrg = other.getFinanceOrg();
        if (this$financeOrg == null ? other$financeOrg != null : !this$financeOrg.equals(other$financeOrg))
            return false;
        Object this$warehouseId = this.getWarehouseId();
        Object other$warehouseId = other.getWarehouseId();
        if (this$warehouseId == null ? other$warehouseId != null : !this$warehouseId.equals(other$warehouseId))
            return false;
        Object this$type = this.getType();
        Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        Object this$librarian = this.getLibrarian();
        Object other$librarian = other.getLibrarian();
        if (this$librarian == null ? other$librarian != null : !this$librarian.equals(other$librarian))
            return false;
        Object this$totalAmount = this.getTotalAmount();
        Object other$totalAmount = other.getTotalAmount();
        if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount))
            return false;
        Object this$buyerId = this.getBuyerId();
        Object other$buyerId = other.getBuyerId();
        if (this$buyerId == null ? other$buyerId != null : !this$buyerId.equals(other$buyerId)) return false;
        Object this$purDeptId = this.getPurDeptId();
        Object other$purDeptId = other.getPurDeptId();
        if (this$purDeptId == null ? other$purDeptId != null : !this$purDeptId.equals(other$purDeptId)) return false;
        Object this$purchaseReturn = this.getPurchaseReturn();
        Object other$purchaseReturn = other.getPurchaseReturn();
        if (this$purchaseReturn == null ? other$purchaseReturn != null : !this$purchaseReturn.equals(other$purchaseReturn))
            return false;
        Object this$materialCode = this.getMaterialCode();
        Object other$materialCode = other.getMaterialCode();
        if (this$materialCode == null ? other$materialCode != null : !this$materialCode.equals(other$materialCode))
            return false;
        Object this$materialName = this.getMaterialName();
        Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        Object this$specification = this.getSpecification();
        Object other$specification = other.getSpecification();
        if (this$specification == null ? other$specification != null : !this$specification.equals(other$specification))
            return false;
        Object this$model = this.getModel();
        Object other$model = other.getModel();
        if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
        Object this$unit = this.getUnit();
        Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
        Object this$sumTotalNum = this.getSumTotalNum();
        Object other$sumTotalNum = other.getSumTotalNum();
        if (this$sumTotalNum == null ? other$sumTotalNum != null : !this$sumTotalNum.equals(other$sumTotalNum))
            return false;
        Object this$approvalMan = this.getApprovalMan();
        Object other$approvalMan = other.getApprovalMan();
        if (this$approvalMan == null ? other$approvalMan != null : !this$approvalMan.equals(other$approvalMan))
            return false;
        Object this$approvalDate = this.getApprovalDate();
        Object other$approvalDate = other.getApprovalDate();
        if (this$approvalDate == null ? other$approvalDate != null : !this$approvalDate.equals(other$approvalDate))
            return false;
        Object this$noTaxPrice = this.getNoTaxPrice();
        Object other$noTaxPrice = other.getNoTaxPrice();
        if (this$noTaxPrice == null ? other$noTaxPrice != null : !this$noTaxPrice.equals(other$noTaxPrice))
            return false;
        Object this$tempPrice = this.getTempPrice();
        Object other$tempPrice = other.getTempPrice();
        if (this$tempPrice == null ? other$tempPrice != null : !this$tempPrice.equals(other$tempPrice)) return false;
        Object this$tempAmt = this.getTempAmt();
        Object other$tempAmt = other.getTempAmt();
        if (this$tempAmt == null ? other$tempAmt != null : !this$tempAmt.equals(other$tempAmt)) return false;
        Object this$conversionRate = this.getConversionRate();
        Object other$conversionRate = other.getConversionRate();
        if (this$conversionRate == null ? other$conversionRate != null : !this$conversionRate.equals(other$conversionRate))
            return false;
        Object this$batchNumber = this.getBatchNumber();
        Object other$batchNumber = other.getBatchNumber();
        if (this$batchNumber == null ? other$batchNumber != null : !this$batchNumber.equals(other$batchNumber))
            return false;
        Object this$summeryHeadId = this.getSummeryHeadId();
        Object other$summeryHeadId = other.getSummeryHeadId();
        if (this$summeryHeadId == null ? other$summeryHeadId != null : !this$summeryHeadId.equals(other$summeryHeadId))
            return false;
        Object this$effectiveState = this.getEffectiveState();
        Object other$effectiveState = other.getEffectiveState();
        if (this$effectiveState == null ? other$effectiveState != null : !this$effectiveState.equals(other$effectiveState))
            return false;
        Object this$invoiceStatus = this.getInvoiceStatus();
        Object other$invoiceStatus = other.getInvoiceStatus();
        if (this$invoiceStatus == null ? other$invoiceStatus != null : !this$invoiceStatus.equals(other$invoiceStatus))
            return false;
        Object this$billType = this.getBillType();
        Object other$billType = other.getBillType();
        if (this$billType == null ? other$billType != null : !this$billType.equals(other$billType)) return false;
        Object this$purchase = this.getPurchase();
        Object other$purchase = other.getPurchase();
        if (this$purchase == null ? other$purchase != null : !this$purchase.equals(other$purchase)) return false;
        Object this$orgCode = this.getOrgCode();
        Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
        Object this$settlementSupplierCode = this.getSettlementSupplierCode();
        Object other$settlementSupplierCode = other.getSettlementSupplierCode();
        if (this$settlementSupplierCode == null ? other$settlementSupplierCode != null : !this$settlementSupplierCode.equals(other$settlementSupplierCode))
            return false;
        Object this$coalSupplier = this.getCoalSupplier();
        Object other$coalSupplier = other.getCoalSupplier();
        if (this$coalSupplier == null ? other$coalSupplier != null : !this$coalSupplier.equals(other$coalSupplier))
            return false;
        Object this$supplier = this.getSupplier();
        Object other$supplier = other.getSupplier();
        if (this$supplier == null ? other$supplier != null : !this$supplier.equals(other$supplier)) return false;
        Object this$storeCode = this.getStoreCode();
        Object other$storeCode = other.getStoreCode();
        if (this$storeCode == null ? other$storeCode != null : !this$storeCode.equals(other$storeCode)) return false;
        Object this$setFinanceNewCode = this.getSetFinanceNewCode();
        Object other$setFinanceNewCode = other.getSetFinanceNewCode();
        if (this$setFinanceNewCode == null ? other$setFinanceNewCode != null : !this$setFinanceNewCode.equals(other$setFinanceNewCode))
            return false;
        Object this$engineerType = this.getEngineerType();
        Object other$engineerType = other.getEngineerType();
        if (this$engineerType == null ? other$engineerType != null : !this$engineerType.equals(other$engineerType))
            return false;
        Object this$commissionType = this.getCommissionType();
        Object other$commissionType = other.getCommissionType();
        if (this$commissionType == null ? other$commissionType != null : !this$commissionType.equals(other$commissionType))
            return false;
        Object this$finalSupAmt = this.getFinalSupAmt();
        Object other$finalSupAmt = other.getFinalSupAmt();
        if (this$finalSupAmt == null ? other$finalSupAmt != null : !this$finalSupAmt.equals(other$finalSupAmt))
            return false;
        Object this$trainTonsPrice = this.getTrainTonsPrice();
        Object other$trainTonsPrice = other.getTrainTonsPrice();
        if (this$trainTonsPrice == null ? other$trainTonsPrice != null : !this$trainTonsPrice.equals(other$trainTonsPrice))
            return false;
        Object this$specialLineUseFee = this.getSpecialLineUseFee();
        Object other$specialLineUseFee = other.getSpecialLineUseFee();
        if (this$specialLineUseFee == null ? other$specialLineUseFee != null : !this$specialLineUseFee.equals(other$specialLineUseFee))
            return false;
        Object this$mineReduceAmt = this.getMineReduceAmt();
        Object other$mineReduceAmt = other.getMineReduceAmt();
        if (this$mineReduceAmt == null ? other$mineReduceAmt != null : !this$mineReduceAmt.equals(other$mineReduceAmt))
            return false;
        Object this$mineTotalPrice = this.getMineTotalPrice();
        Object other$mineTotalPrice = other.getMineTotalPrice();
        if (this$mineTotalPrice == null ? other$mineTotalPrice != null : !this$mineTotalPrice.equals(other$mineTotalPrice))
            return false;
        Object this$mineTotalNum = this.getMineTotalNum();
        Object other$mineTotalNum = other.getMineTotalNum();
        if (this$mineTotalNum == null ? other$mineTotalNum != null : !this$mineTotalNum.equals(other$mineTotalNum))
            return false;
        Object this$partySettlement = this.getPartySettlement();
        Object other$partySettlement = other.getPartySettlement();
        if (this$partySettlement == null ? other$partySettlement != null : !this$partySettlement.equals(other$partySettlement))
            return false;
        Object this$cenBuySellPath = this.getCenBuySellPath();
        Object other$cenBuySellPath = other.getCenBuySellPath();
        if (this$cenBuySellPath == null ? other$cenBuySellPath != null : !this$cenBuySellPath.equals(other$cenBuySellPath))
            return false;
        Object this$sourceContractNo = this.getSourceContractNo();
        Object other$sourceContractNo = other.getSourceContractNo();
        if (this$sourceContractNo == null ? other$sourceContractNo != null : !this$sourceContractNo.equals(other$sourceContractNo))
            return false;
        Object this$receiveMan = this.getReceiveMan();
        Object other$receiveMan = other.getReceiveMan();
        if (this$receiveMan == null ? other$receiveMan != null : !this$receiveMan.equals(other$receiveMan))
            return false;
        Object this$againMan = this.getAgainMan();
        Object other$againMan = other.getAgainMan();
        if (this$againMan == null ? other$againMan != null : !this$againMan.equals(other$againMan)) return false;
        Object this$invMan = this.getInvMan();
        Object other$invMan = other.getInvMan();
        if (this$invMan == null ? other$invMan != null : !this$invMan.equals(other$invMan)) return false;
        // preparedDate2 is compared last. A new field belongs in equals, hashCode and toString
        // alike; one added to hashCode but not to equals would let equal objects hash differently.
        Object this$preparedDate2 = this.getPreparedDate2();
        Object other$preparedDate2 = other.getPreparedDate2();
        if (this$preparedDate2 == null ? other$preparedDate2 != null : !this$preparedDate2.equals(other$preparedDate2))
            return false;
        // Reached only when every comparison above matched, including fields that are null on both
        // sides.
        return true;
    }

    /**
     * True for this class and any subclass; equals calls it on the other object, so a subclass can
     * override it to refuse equality with plain instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OriginalDocumentsInfo;
    }

    /**
     * Folds every field into one int in the same order and with the same null treatment as equals,
     * so objects that are equal always hash alike; unequal objects may still collide.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 when the
        // field is null.
        final int PRIME = 59;
        // For an instance with every field null, the running result after the first six fields is
        // 102, 6061, 357642, 21100921, 1244954382 and then, after int wrap-around, 437864549.
        int result = 1;
        Object $documentNo = this.getDocumentNo();
        // With documentNo "A", whose hash is 65, the first step gives 1 * 59 + 65 = 124; with
        // documentNo null it gives 1 * 59 + 43 = 102.
        result = result * PRIME + ($documentNo == null ? 43 : $documentNo.hashCode());
        Object $orgCodeDocumentNo = this.getOrgCodeDocumentNo();
        result = result * PRIME + ($orgCodeDocumentNo == null ? 43 : $orgCodeDocumentNo.hashCode());
        Object $orgCodeDocumentNoListIn = this.getOrgCodeDocumentNoListIn();
        // The list contributes its own hash: an empty list adds 1 and ["x"] adds 31 * 1 + 120 =
        // 151, while null adds 43, so null and empty lists hash differently, matching equals.
        result = result * PRIME + ($orgCodeDocumentNoListIn == null ? 43 : $orgCodeDocumentNoListIn.hashCode());
        Object $invoiceDate = this.getInvoiceDate();
        // A Date's hash comes from its millisecond value, so mutating a stored Date through a
        // shared reference changes this result as well.
        result = result * PRIME + ($invoiceDate == null ? 43 : $invoiceDate.hashCode());
        Object $sumStartDate = this.getSumStartDate();
        result = result * PRIME + ($sumStartDate == null ? 43 : $sumStartDate.hashCode());
        Object $sumEndDate = this.getSumEndDate();
        result = result * PRIME + ($sumEndDate == null ? 43 : $sumEndDate.hashCode());
        Object $weightStartDate = this.getWeightStartDate();
        result = result * PRIME + ($weightStartDate == null ? 43 : $weightStartDate.hashCode());
        Object $weightEndDate = this.getWeightEndDate();
        result = result * PRIME + ($weightEndDate == null ? 43 : $weightEndDate.hashCode());
        Object $settlementSupplier = this.getSettlementSupplier();
        result = result * PRIME + ($settlementSupplier == null ? 43 : $settlementSupplier.hashCode());
        Object $coalSupplierId = this.getCoalSupplierId();
        result = result * PRIME + ($coalSupplierId == null ? 43 : $coalSupplierId.hashCode());
        Object $actualPayAmt = this.getActualPayAmt();
        // Amount strings hash as text, so "100" and "100.00" generally give different results,
        // consistent with equals treating them as unequal.
        result = result * PRIME + ($actualPayAmt == null ? 43 : $actualPayAmt.hashCode());
        Object $signatory = this.getSignatory();
        result = result * PRIME + ($signatory == null ? 43 : $signatory.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $transType = this.getTransType();
        result = result * PRIME + ($transType == null ? 43 : $transType.hashCode());
        Object $setTotalNum = this.getSetTotalNum();
        result = result * PRIME + ($setTotalNum == null ? 43 : $setTotalNum.hashCode());
        Object $adjustAmt = this.getAdjustAmt();
        result = result * PRIME + ($adjustAmt == null ? 43 : $adjustAmt.hashCode());
        Object $applyPayTotalAmt = this.getApplyPayTotalAmt();
        result = result * PRIME + ($applyPayTotalAmt == null ? 43 : $applyPayTotalAmt.hashCode());
        Object $actualUnitPrice = this.getActualUnitPrice();
        result = result * PRIME + ($actualUnitPrice == null ? 43 : $actualUnitPrice.hashCode());
        Object $invoicedNum = this.getInvoicedNum();
        result = result * PRIME + ($invoicedNum == null ? 43 : $invoicedNum.hashCode());
        Object $invoicedAmt = this.getInvoicedAmt();
        result = result * PRIME + ($invoicedAmt == null ? 43 : $invoicedAmt.hashCode());
        Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        Object $createMan = this.getCreateMan();
        result = result * PRIME + ($createMan == null ? 43 : $createMan.hashCode());
        Object $lastModMan = this.getLastModMan();
        result = result * PRIME + ($lastModMan == null ? 43 : $lastModMan.hashCode());
        Object $lastModDate = this.getLastModDate();
        result = result * PRIME + ($lastModDate == null ? 43 : $lastModDate.hashCode());
        Object $minePoint = this.getMinePoint();
        result = result * PRIME + ($minePoint == null ? 43 : $minePoint.hashCode());
        Object $minePointId = this.getMinePointId();
        result = result * PRIME + ($minePointId == null ? 43 : $minePointId.hashCode());
        Object $area = this.getArea();
        result = result * PRIME + ($area == null ? 43 : $area.hashCode());
        Object $areaId = this.getAreaId();
        result = result * PRIME + ($areaId == null ? 43 : $areaId.hashCode());
        Object $minePoint2 = this.getMinePoint2();
        result = result * PRIME + ($minePoint2 == null ? 43 : $minePoint2.hashCode());
        Object $minePointId2 = this.getMinePointId2();
        result = result * PRIME + ($minePointId2 == null ? 43 : $minePointId2.hashCode());
        Object $area2 = this.getArea2();
        result = result * PRIME + ($area2 == null ? 43 : $area2.hashCode());
        Object $areaId2 = this.getAreaId2();
        result = result * PRIME + ($areaId2 == null ? 43 : $areaId2.hashCode());
        Object $signDate = this.getSignDate();
        result = result * PRIME + ($signDate == null ? 43 : $signDate.hashCode());
        Object $frightRate = this.getFrightRate();
        result = result * PRIME + ($frightRate == null ? 43 : $frightRate.hashCode());
        Object $setAmt = this.getSetAmt();
        result = result * PRIME + ($setAmt == null ? 43 : $setAmt.hashCode());
        Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        Object $setFinanceNew = this.getSetFinanceNew();
        result = result * PRIME + ($setFinanceNew == null ? 43 : $setFinanceNew.hashCode());
        Object $setFinance = this.getSetFinance();
        result = result * PRIME + ($setFinance == null ? 43 : $setFinance.hashCode());
        Object $storeOrg = this.getStoreOrg();
        result = result * PRIME + ($storeOrg == null ? 43 : $storeOrg.hashCode());
        Object $storeOrgName = this.getStoreOrgName();
        result = result * PRIME + ($storeOrgName == null ? 43 : $storeOrgName.hashCode());
        Object $businessProcess = this.getBusinessProcess();
        result = result * PRIME + ($businessProcess == null ? 43 : $businessProcess.hashCode());
        Object $businessProcessCode = this.getBusinessProcessCode();
        result = result * PRIME + ($businessProcessCode == null ? 43 : $businessProcessCode.hashCode());
        Object $mergeSetNo = this.getMergeSetNo();
        result = result * PRIME + ($mergeSetNo == null ? 43 : $mergeSetNo.hashCode());
        Object $orgSetNo = this.getOrgSetNo();
        result = result * PRIME + ($orgSetNo == null ? 43 : $orgSetNo.hashCode());
        Object $mergePrintType = this.getMergePrintType();
        result = result * PRIME + ($mergePrintType == null ? 43 : $mergePrintType.hashCode());
        Object $concessionTotalNum = this.getConcessionTotalNum();
        result = result * PRIME + ($concessionTotalNum == null ? 43 : $concessionTotalNum.hashCode());
        Object $concessionTotalAmt = this.getConcessionTotalAmt();
        result = result * PRIME + ($concessionTotalAmt == null ? 43 : $concessionTotalAmt.hashCode());
        Object $hisWeightAmt = this.getHisWeightAmt();
        result = result * PRIME + ($hisWeightAmt == null ? 43 : $hisWeightAmt.hashCode());
        Object $hisQuantityAmt = this.getHisQuantityAmt();
        result = result * PRIME + ($hisQuantityAmt == null ? 43 : $hisQuantityAmt.hashCode());
        Object $orgIssueTotalNum = this.getOrgIssueTotalNum();
        result = result * PRIME + ($orgIssueTotalNum == null ? 43 : $orgIssueTotalNum.hashCode());
        Object $mineUnitPrice = this.getMineUnitPrice();
        result = result * PRIME + ($mineUnitPrice == null ? 43 : $mineUnitPrice.hashCode());
        Object $supplierId = this.getSupplierId();
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        Object $preparedMan = this.getPreparedMan();
        result = result * PRIME + ($preparedMan == null ? 43 : $preparedMan.hashCode());
        Object $preparedManId = this.getPreparedManId();
        result = result * PRIME + ($preparedManId == null ? 43 : $preparedManId.hashCode());
        Object $preparedManName = this.getPreparedManName();
        result = result * PRIME + ($preparedManName == null ? 43 : $preparedManName.hashCode());
        Object $preparedDate = this.getPreparedDate();
        result = result * PRIME + ($preparedDate == null ? 43 : $preparedDate.hashCode());
        Object $financeOrg = this.getFinanceOrg();
        result = result * PRIME + ($financeOrg == null ? 43 : $financeOrg.hashCode());
        Object $warehouseId = this.getWarehouseId();
        result = result * PRIME + ($warehouseId == null ? 43 : $warehouseId.hashCode());
        Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        Object $librarian = this.getLibrarian();
        result = result * PRIME + ($librarian == null ? 43 : $librarian.hashCode());
        Object $totalAmount = this.getTotalAmount();
        result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        Object $buyerId = this.getBuyerId();
        result = result * PRIME + ($buyerId == null ? 43 : $buyerId.hashCode());
        Object $purDeptId = this.getPurDeptId();
        result = result * PRIME + ($purDeptId == null ? 43 : $purDeptId.hashCode());
        Object $purchaseReturn = this.getPurchaseReturn();
        result = result * PRIME + ($purchaseReturn == null ? 43 : $purchaseReturn.hashCode());
        Object $materialCode = this.getMaterialCode();
        result = result * PRIME + ($materialCode == null ? 43 : $materialCode.hashCode());
        Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        Object $specification = this.getSpecification();
        result = result * PRIME + ($specification == null ? 43 : $specification.hashCode());
        Object $model = this.getModel();
        result = result * PRIME + ($model == null ? 43 : $model.hashCode());
        Object $unit = this.getUnit();
        result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
        Object $sumTotalNum = this.getSumTotalNum();
        result = result * PRIME + ($sumTotalNum == null ? 43 : $sumTotalNum.hashCode());
        Object $approvalMan = this.getApprovalMan();
        result = result * PRIME + ($approvalMan == null ? 43 : $approvalMan.hashCode());
        Object $approvalDate = this.getApprovalDate();
        result = result * PRIME + ($approvalDate == null ? 43 : $approvalDate.hashCode());
        Object $noTaxPrice = this.getNoTaxPrice();
        result = result * PRIME + ($noTaxPrice == null ? 43 : $noTaxPrice.hashCode());
        Object $tempPrice = this.getTempPrice();
        result = result * PRIME + ($tempPrice == null ? 43 : $tempPrice.hashCode());
        Object $tempAmt = this.getTempAmt();
        result = result * PRIME + ($tempAmt == null ? 43 : $tempAmt.hashCode());
        Object $conversionRate = this.getConversionRate();
        result = result * PRIME + ($conversionRate == null ? 43 : $conversionRate.hashCode());
        Object $batchNumber = this.getBatchNumber();
        result = result * PRIME + ($batchNumber == null ? 43 : $batchNumber.hashCode());
        Object $summeryHeadId = this.getSummeryHeadId();
        result = result * PRIME + ($summeryHeadId == null ? 43 : $summeryHeadId.hashCode());
        Object $effectiveState = this.getEffectiveState();
        result = result * PRIME + ($effectiveState == null ? 43 : $effectiveState.hashCode());
        Object $invoiceStatus = this.getInvoiceStatus();
        result = result * PRIME + ($invoiceStatus == null ? 43 : $invoiceStatus.hashCode());
        Object $billType = this.getBillType();
        result = result * PRIME + ($billType == null ? 43 : $billType.hashCode());
        Object $purchase = this.getPurchase();
        result = result * PRIME + ($purchase == null ? 43 : $purchase.hashCode());
        Object $orgCode = this.getOrgCode();
        result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
        Object $settlementSupplierCode = this.getSettlementSupplierCode();
        result = result * PRIME + ($settlementSupplierCode == null ? 43 : $settlementSupplierCode.hashCode());
        Object $coalSupplier = this.getCoalSupplier();
        result = result * PRIME + ($coalSupplier == null ? 43 : $coalSupplier.hashCode());
        Object $supplier = this.getSupplier();
        result = result * PRIME + ($supplier == null ? 43 : $supplier.hashCode());
        Object $storeCode = this.getStoreCode();
        result = result * PRIME + ($storeCode == null ? 43 : $storeCode.hashCode());
        Object $setFinanceNewCode = this.getSetFinanceNewCode();
        result = result * PRIME + ($setFinanceNewCode == null ? 43 : $setFinanceNewCode.hashCode());
        Object $engineerType = this.getEngineerType();
        result = result * PRIME + ($engineerType == null ? 43 : $engineerType.hashCode());
        Object $commissionType = this.getCommissionType();
        result = result * PRIME + ($commissionType == null ? 43 : $commissionType.hashCode());
        Object $finalSupAmt = this.getFinalSupAmt();
        result = result * PRIME + ($finalSupAmt == null ? 43 : $finalSupAmt.hashCode());
        Object $trainTonsPrice = this.getTrainTonsPrice();
        result = result * PRIME + ($trainTonsPrice == null ? 43 : $trainTonsPrice.hashCode());
        Object $specialLineUseFee = this.getSpecialLineUseFee();
        result = result * PRIME + ($specialLineUseFee == null ? 43 : $specialLineUseFee.hashCode());
        Object $mineReduceAmt = this.getMineReduceAmt();
        result = result * PRIME + ($mineReduceAmt == null ? 43 : $mineReduceAmt.hashCode());
        Object $mineTotalPrice = this.getMineTotalPrice();
        result = result * PRIME + ($mineTotalPrice == null ? 43 : $mineTotalPrice.hashCode());
        Object $mineTotalNum = this.getMineTotalNum();
        result = result * PRIME + ($mineTotalNum == null ? 43 : $mineTotalNum.hashCode());
        Object $partySettlement = this.getPartySettlement();
        result = result * PRIME + ($partySettlement == null ? 43 : $partySettlement.hashCode());
        Object $cenBuySellPath = this.getCenBuySellPath();
        result = result * PRIME + ($cenBuySellPath == null ? 43 : $cenBuySellPath.hashCode());
        Object $sourceContractNo = this.getSourceContractNo();
        result = result * PRIME + ($sourceContractNo == null ? 43 : $sourceContractNo.hashCode());
        Object $receiveMan = this.getReceiveMan();
        result = result * PRIME + ($receiveMan == null ? 43 : $receiveMan.hashCode());
        Object $againMan = this.getAgainMan();
        result = result * PRIME + ($againMan == null ? 43 : $againMan.hashCode());
        Object $invMan = this.getInvMan();
        result = result * PRIME + ($invMan == null ? 43 : $invMan.hashCode());
        Object $preparedDate2 = this.getPreparedDate2();
        // preparedDate2 is the last term; its hash is added without a further multiplication by
        // 59.
        result = result * PRIME + ($preparedDate2 == null ? 43 : $preparedDate2.hashCode());
        // Multiplication overflow is silent and wraps in two's complement, so the result may be
        // negative; only its agreement with equals matters.
        return result;
    }

    /**
     * Builds one line naming the class and listing every field as name=value in declaration order,
     * reading values through the getters.
     */
    public String toString() {
        // String concatenation prints null fields as "null", Dates in Date.toString form using the
        // default time zone, and the list through its own toString, for example [a, b]; nothing is
        // quoted, escaped or shortened, so the output grows with the remark and other long values.
        return "OriginalDocumentsInfo(documentNo=" + this.getDocumentNo() + ", orgCodeDocumentNo=" + this.getOrgCodeDocumentNo() + ", orgCodeDocumentNoListIn=" + this.getOrgCodeDocumentNoListIn() + ", invoiceDate=" + this.getInvoiceDate() + ", sumStartDate=" + this.getSumStartDate() + ", sumEndDate=" + this.getSumEndDate() + ", weightStartDate=" + this.getWeightStartDate() + ", weightEndDate=" + this.getWeightEndDate() + ", settlementSupplier=" + this.getSettlementSupplier() + ", coalSupplierId=" + this.getCoalSupplierId() + ", actualPayAmt=" + this.getActualPayAmt() + ", signatory=" + this.getSignatory() + ", remark=" + this.getRemark() + ", transType=" + this.getTransType() + ", setTotalNum=" + this.getSetTotalNum() + ", adjustAmt=" + this.getAdjustAmt() + ", applyPayTotalAmt=" + this.getApplyPayTotalAmt() + ", actualUnitPrice=" + this.getActualUnitPrice() + ", invoicedNum=" + this.getInvoicedNum() + ", invoicedAmt=" + this.getInvoicedAmt() + ", createDate=" + this.getCreateDate() + ", createMan=" + this.getCreateMan() + ", lastModMan=" + this.getLastModMan() + ", lastModDate=" + this.getLastModDate() + ", minePoint=" + this.getMinePoint() + ", minePointId=" + this.getMinePointId() + ", area=" + this.getArea() + ", areaId=" + this.getAreaId() + ", minePoint2=" + this.getMinePoint2() + ", minePointId2=" + this.getMinePointId2() + ", area2=" + this.getArea2() + ", areaId2=" + this.getAreaId2() + ", signDate=" + this.getSignDate() + ", frightRate=" + this.getFrightRate() + ", setAmt=" + this.getSetAmt() + ", payType=" + this.getPayType() + ", setFinanceNew=" + this.getSetFinanceNew() + ", setFinance=" + this.getSetFinance() + ", storeOrg=" + this.getStoreOrg() + ", storeOrgName=" + this.getStoreOrgName() + ", businessProcess=" + this.getBusinessProcess() + ", businessProcessCode=" + this.getBusinessProcessCode() + ", mergeSetNo=" + this.getMergeSetNo() + ", orgSetNo=" + this.getOrgSetNo() + ", mergePrintType=" + this.getMergePrintType() + ", concessionTotalNum=" + this.getConcessionTotalNum() + ", concessionTotalAmt=" + this.getConcessionTotalAmt() + ", hisWeightAmt=" + this.getHisWeightAmt() + ", hisQuantityAmt=" + this.getHisQuantityAmt() + ", orgIssueTotalNum=" + this.getOrgIssueTotalNum() + ", mineUnitPrice=" + this.getMineUnitPrice() + ", supplierId=" + this.getSupplierId() + ", preparedMan=" + this.getPreparedMan() + ", preparedManId=" + this.getPreparedManId() + ", preparedManName=" + this.getPreparedManName() + ", preparedDate=" + this.getPreparedDate() + ", financeOrg=" + this.getFinanceOrg() + ", warehouseId=" + this.getWarehouseId() + ", type=" + this.getType() + ", librarian=" + this.getLibrarian() + ", totalAmount=" + this.getTotalAmount() + ", buyerId=" + this.getBuyerId() + ", purDeptId=" + this.getPurDeptId() + ", purchaseReturn=" + this.getPurchaseReturn() + ", materialCode=" + this.getMaterialCode() + ", materialName=" + this.getMaterialName() + ", specification=" + this.getSpecification() + ", model=" + this.getModel() + ", unit=" + this.getUnit() + ", sumTotalNum=" + this.getSumTotalNum() + ", approvalMan=" + this.getApprovalMan() + ", approvalDate=" + this.getApprovalDate() + ", noTaxPrice=" + this.getNoTaxPrice() + ", tempPrice=" + this.getTempPrice() + ", tempAmt=" + this.getTempAmt() + ", conversionRate=" + this.getConversionRate() + ", batchNumber=" + this.getBatchNumber() + ", summeryHeadId=" + this.getSummeryHeadId() + ", effectiveState=" + this.getEffectiveState() + ", invoiceStatus=" + this.getInvoiceStatus() + ", billType=" + this.getBillType() + ", purchase=" + this.getPurchase() + ", orgCode=" + this.getOrgCode() + ", settlementSupplierCode=" + this.getSettlementSupplierCode() + ", coalSupplier=" + this.getCoalSupplier() + ", supplier=" + this.getSupplier() + ", storeCode=" + this.getStoreCode() + ", setFinanceNewCode=" + this.getSetFinanceNewCode() + ", engineerType=" + this.getEngineerType() + ", commissionType=" + this.getCommissionType() + ", finalSupAmt=" + this.getFinalSupAmt() + ", trainTonsPrice=" + this.getTrainTonsPrice() + ", specialLineUseFee=" + this.getSpecialLineUseFee() + ", mineReduceAmt=" + this.getMineReduceAmt() + ", mineTotalPrice=" + this.getMineTotalPrice() + ", mineTotalNum=" + this.getMineTotalNum() + ", partySettlement=" + this.getPartySettlement() + ", cenBuySellPath=" + this.getCenBuySellPath() + ", sourceContractNo=" + this.getSourceContractNo() + ", receiveMan=" + this.getReceiveMan() + ", againMan=" + this.getAgainMan() + ", invMan=" + this.getInvMan() + ", preparedDate2=" + this.getPreparedDate2() + ")";
    }
}
