/*
 * Holds one detail line of a statement response as a plain serializable value: the keys tying it
 * to its statement, organisation and source bill, goods and weighing quantities, prices and
 * amounts, three weighing or warehousing dates, and type, state and unit codes. Of its 34 fields,
 * 31 are Strings, including every quantity, price and amount, and 3 are java.util.Date, so no
 * arithmetic or parsing happens here. Data enters only through the setters and leaves through the
 * getters. equals, hashCode and toString read every field through those getters in one fixed
 * declaration order. Nothing is validated, so any field may be null or hold any text.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 对账单明细信息对象
 */
public class BillDetailInfoRspBO implements Serializable {

    /**
     * Java serialization writes this value into every stream and checks it on reading, so changing
     * it makes earlier serialized copies fail with InvalidClassException; keeping it while adding
     * a field lets old streams still load, with the new field left null.
     */
    private static final long serialVersionUID = -1466371889399862310L;
    /**
     * 主键
     */
    private String id;

    /**
     * 对账单号
     */
    private String statementNo;

    /**
     * 组织编码对账单号
     */
    private String orgCodeStatementNo;

    /**
     * 组织编码
     */
    private String orgCode;

    /**
     * 行号
     */
    private String lineNumber;

    /**
     * 承运单位
     */
    private String carrier;

    /**
     * 票号
     */
    private String tickitNum;

    /**
     * 货品代码
     */
    private String materialCode;

    /**
     * 货品名称
     */
    private String materialName;

    /**
     * 原交货数量
     */
    private String originalDeliverNum;

    /**
     * 净重
     */
    private String netWeight;

    /**
     * 明水
     */
    private String mingshui;

    /**
     * 除杂
     */
    private String deductImpurity;

    /**
     * 折后量
     */
    private String deductWeight;

    /**
     * 结算量
     */
    private String settlementNum;

    /**
     * 路基价
     */
    private String trainPrice;

    /**
     * 合同编号
     */
    private String contractNo;

    /**
     * 质检单号
     */
    private String qualityInsptNo;

    /**
     * 扣量加权单价
     */
    private String deductDetailPrice;

    /**
     * 入库时间
     */
    private Date warehouseDate;

    /**
     * 仓库编号
     */
    private String warehouseCode;


    /**
     * 原单据头Key
     */
    private String orgBillHeadKey;


    /**
     * 原单据行Key
     */
    private String orgBillLineKey;

    /**
     * 磅单号
     */
    private String weighOrderNo;

    /**
     * 结算金额
     */
    private String settleAmt;

    /**
     * 结算单价
     */
    private String settlePrice;

    /**
     * 质量扣款
     */
    private String qualityDiscount;

    /**
     * 合同单价
     */
    private String contractPrice;

    /**
     * 差价
     */
    private String priceDifference;

    /**
     * 我方过磅时间
     */
    private Date ourWeightDate;

    /**
     * 他方过磅时间
     */
    private Date otherWeightDate;

    /**
     * 单据类型
     */
    private String billType;

    /**
     * 有效状态
     */
    private String effectiveState;

    /**
     * 单位
     */
    private String unit;

    /**
     * Every getter returns the stored reference as is; for the three Date fields that is the same
     * mutable Date the caller set, so changing it afterwards through either reference also changes
     * this object, its equality and its hash code.
     */
    public String getId() {
        return id;
    }

    public String getStatementNo() {
        return statementNo;
    }

    public String getOrgCodeStatementNo() {
        return orgCodeStatementNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getTickitNum() {
        return tickitNum;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getOriginalDeliverNum() {
        return originalDeliverNum;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public String getMingshui() {
        return mingshui;
    }

    public String getDeductImpurity() {
        return deductImpurity;
    }

    public String getDeductWeight() {
        return deductWeight;
    }

    public String getSettlementNum() {
        return settlementNum;
    }

    public String getTrainPrice() {
        return trainPrice;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getQualityInsptNo() {
        return qualityInsptNo;
    }

    public String getDeductDetailPrice() {
        return deductDetailPrice;
    }

    public Date getWarehouseDate() {
        return warehouseDate;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public String getOrgBillHeadKey() {
        return orgBillHeadKey;
    }

    public String getOrgBillLineKey() {
        return orgBillLineKey;
    }

    public String getWeighOrderNo() {
        return weighOrderNo;
    }

    public String getSettleAmt() {
        return settleAmt;
    }

    public String getSettlePrice() {
        return settlePrice;
    }

    public String getQualityDiscount() {
        return qualityDiscount;
    }

    public String getContractPrice() {
        return contractPrice;
    }

    public String getPriceDifference() {
        return priceDifference;
    }

    public Date getOurWeightDate() {
        return ourWeightDate;
    }

    public Date getOtherWeightDate() {
        return otherWeightDate;
    }

    public String getBillType() {
        return billType;
    }

    public String getEffectiveState() {
        return effectiveState;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Setters assign the argument with no check, so null is accepted and clears the field, and a
     * repeated call simply replaces the earlier value; they return void, so calls cannot be
     * chained.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setStatementNo(final String statementNo) {
        this.statementNo = statementNo;
    }

    public void setOrgCodeStatementNo(final String orgCodeStatementNo) {
        this.orgCodeStatementNo = orgCodeStatementNo;
    }

    public void setOrgCode(final String orgCode) {
        this.orgCode = orgCode;
    }

    public void setLineNumber(final String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setCarrier(final String carrier) {
        this.carrier = carrier;
    }

    public void setTickitNum(final String tickitNum) {
        this.tickitNum = tickitNum;
    }

    public void setMaterialCode(final String materialCode) {
        this.materialCode = materialCode;
    }

    public void setMaterialName(final String materialName) {
        this.materialName = materialName;
    }

    public void setOriginalDeliverNum(final String originalDeliverNum) {
        this.originalDeliverNum = originalDeliverNum;
    }

    public void setNetWeight(final String netWeight) {
        this.netWeight = netWeight;
    }

    public void setMingshui(final String mingshui) {
        this.mingshui = mingshui;
    }

    public void setDeductImpurity(final String deductImpurity) {
        this.deductImpurity = deductImpurity;
    }

    public void setDeductWeight(final String deductWeight) {
        this.deductWeight = deductWeight;
    }

    public void setSettlementNum(final String settlementNum) {
        this.settlementNum = settlementNum;
    }

    public void setTrainPrice(final String trainPrice) {
        this.trainPrice = trainPrice;
    }

    public void setContractNo(final String contractNo) {
        this.contractNo = contractNo;
    }

    public void setQualityInsptNo(final String qualityInsptNo) {
        this.qualityInsptNo = qualityInsptNo;
    }

    public void setDeductDetailPrice(final String deductDetailPrice) {
        this.deductDetailPrice = deductDetailPrice;
    }

    /**
     * The Date is kept by reference and not copied, so a caller that later calls setTime on its
     * own instance changes the warehouse date held here too; the two weighing-date setters below
     * behave the same way.
     */
    public void setWarehouseDate(final Date warehouseDate) {
        this.warehouseDate = warehouseDate;
    }

    public void setWarehouseCode(final String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public void setOrgBillHeadKey(final String orgBillHeadKey) {
        this.orgBillHeadKey = orgBillHeadKey;
    }

    public void setOrgBillLineKey(final String orgBillLineKey) {
        this.orgBillLineKey = orgBillLineKey;
    }

    public void setWeighOrderNo(final String weighOrderNo) {
        this.weighOrderNo = weighOrderNo;
    }

    /**
     * The amount is stored exactly as the given text; no scale, rounding or currency handling is
     * applied, so whatever format the caller chose is what equals, hashCode and toString will see.
     */
    public void setSettleAmt(final String settleAmt) {
        this.settleAmt = settleAmt;
    }

    public void setSettlePrice(final String settlePrice) {
        this.settlePrice = settlePrice;
    }

    public void setQualityDiscount(final String qualityDiscount) {
        this.qualityDiscount = qualityDiscount;
    }

    public void setContractPrice(final String contractPrice) {
        this.contractPrice = contractPrice;
    }

    public void setPriceDifference(final String priceDifference) {
        this.priceDifference = priceDifference;
    }

    public void setOurWeightDate(final Date ourWeightDate) {
        this.ourWeightDate = ourWeightDate;
    }

    public void setOtherWeightDate(final Date otherWeightDate) {
        this.otherWeightDate = otherWeightDate;
    }

    /**
     * Any string is accepted here and in setEffectiveState; this class keeps no list of allowed
     * bill types or states, so such a rule, if needed, has to be applied by the caller.
     */
    public void setBillType(final String billType) {
        this.billType = billType;
    }

    public void setEffectiveState(final String effectiveState) {
        this.effectiveState = effectiveState;
    }

    public void setUnit(final String unit) {
        this.unit = unit;
    }

    /**
     * Two objects are equal only when all 34 fields match, checked in declaration order and
     * stopping at the first mismatch; String fields compare by exact text and Date fields by
     * millisecond value. This method must stay in step with hashCode: a field added to one but not
     * the other would let equal objects get different hash codes and break HashMap and HashSet
     * lookups.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference skips all field checks, which also makes x.equals(x) true when every
        // field is null.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException; objects of unrelated types are rejected the same way.
        if (!(o instanceof BillDetailInfoRspBO)) {
            return false;
        }
        final BillDetailInfoRspBO other = (BillDetailInfoRspBO) o;
        // Asks the other object whether it accepts this class; a subclass that overrides canEqual
        // to require its own type makes base.equals(sub) return false, which keeps the answer the
        // same in both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each field goes through the same null-safe test: both null counts as a match, exactly
        // one null as a mismatch, otherwise the field's own equals decides; for example id null on
        // both sides passes, while null against "A" returns false at once.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$statementNo = this.getStatementNo();
        final Object other$statementNo = other.getStatementNo();
        if (this$statementNo == null ? other$statementNo != null : !this$statementNo.equals(other$statementNo)) {
            return false;
        }
        final Object this$orgCodeStatementNo = this.getOrgCodeStatementNo();
        final Object other$orgCodeStatementNo = other.getOrgCodeStatementNo();
        if (this$orgCodeStatementNo == null ? other$orgCodeStatementNo != null : !this$orgCodeStatementNo.equals(other$orgCodeStatementNo)) {
            return false;
        }
        final Object this$orgCode = this.getOrgCode();
        final Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) {
            return false;
        }
        final Object this$lineNumber = this.getLineNumber();
        final Object other$lineNumber = other.getLineNumber();
        if (this$lineNumber == null ? other$lineNumber != null : !this$lineNumber.equals(other$lineNumber)) {
            return false;
        }
        final Object this$carrier = this.getCarrier();
        final Object other$carrier = other.getCarrier();
        if (this$carrier == null ? other$carrier != null : !this$carrier.equals(other$carrier)) {
            return false;
        }
        final Object this$tickitNum = this.getTickitNum();
        final Object other$tickitNum = other.getTickitNum();
        if (this$tickitNum == null ? other$tickitNum != null : !this$tickitNum.equals(other$tickitNum)) {
            return false;
        }
        final Object this$materialCode = this.getMaterialCode();
        final Object other$materialCode = other.getMaterialCode();
        if (this$materialCode == null ? other$materialCode != null : !this$materialCode.equals(other$materialCode)) {
            return false;
        }
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName)) {
            return false;
        }
        final Object this$originalDeliverNum = this.getOriginalDeliverNum();
        final Object other$originalDeliverNum = other.getOriginalDeliverNum();
        // Quantities are compared as text, not as numbers, so an originalDeliverNum of "10" does
        // not equal "10.0" or "10.00"; callers that need numeric equality must normalise the
        // strings before setting them.
        if (this$originalDeliverNum == null ? other$originalDeliverNum != null : !this$originalDeliverNum.equals(other$originalDeliverNum)) {
            return false;
        }
        final Object this$netWeight = this.getNetWeight();
        final Object other$netWeight = other.getNetWeight();
        if (this$netWeight == null ? other$netWeight != null : !this$netWeight.equals(other$netWeight)) {
            return false;
        }
        final Object this$mingshui = this.getMingshui();
        final Object other$mingshui = other.getMingshui();
        if (this$mingshui == null ? other$mingshui != null : !this$mingshui.equals(other$mingshui)) {
            return false;
        }
        final Object this$deductImpurity = this.getDeductImpurity();
        final Object other$deductImpurity = other.getDeductImpurity();
        if (this$deductImpurity == null ? other$deductImpurity != null : !this$deductImpurity.equals(other$deductImpurity)) {
            return false;
        }
        final Object this$deductWeight = this.getDeductWeight();
        final Object other$deductWeight = other.getDeductWeight();
        if (this$deductWeight == null ? other$deductWeight != null : !this$deductWeight.equals(other$deductWeight)) {
            return false;
        }
        final Object this$settlementNum = this.getSettlementNum();
        final Object other$settlementNum = other.getSettlementNum();
        if (this$settlementNum == null ? other$settlementNum != null : !this$settlementNum.equals(other$settlementNum)) {
            return false;
        }
        final Object this$trainPrice = this.getTrainPrice();
        final Object other$trainPrice = other.getTrainPrice();
        if (this$trainPrice == null ? other$trainPrice != null : !this$trainPrice.equals(other$trainPrice)) {
            return false;
        }
        final Object this$contractNo = this.getContractNo();
        final Object other$contractNo = other.getContractNo();
        if (this$contractNo == null ? other$contractNo != null : !this$contractNo.equals(other$contractNo)) {
            return false;
        }
        final Object this$qualityInsptNo = this.getQualityInsptNo();
        final Object other$qualityInsptNo = other.getQualityInsptNo();
        if (this$qualityInsptNo == null ? other$qualityInsptNo != null : !this$qualityInsptNo.equals(other$qualityInsptNo)) {
            return false;
        }
        final Object this$deductDetailPrice = this.getDeductDetailPrice();
        final Object other$deductDetailPrice = other.getDeductDetailPrice();
        if (this$deductDetailPrice == null ? other$deductDetailPrice != null : !this$deductDetailPrice.equals(other$deductDetailPrice)) {
            return false;
        }
        final Object this$warehouseDate = this.getWarehouseDate();
        final Object other$warehouseDate = other.getWarehouseDate();
        // Date.equals compares getTime values, so two separate Date objects for the same instant
        // match, while two dates one millisecond apart do not.
        if (this$warehouseDate == null ? other$warehouseDate != null : !this$warehouseDate.equals(other$warehouseDate)) {
            return false;
        }
        final Object this$warehouseCode = this.getWarehouseCode();
        final Object other$warehouseCode = other.getWarehouseCode();
        if (this$warehouseCode == null ? other$warehouseCode != null : !this$warehouseCode.equals(other$warehouseCode)) {
            return false;
        }
        final Object this$orgBillHeadKey = this.getOrgBillHeadKey();
        final Object other$orgBillHeadKey = other.getOrgBillHeadKey();
        if (this$orgBillHeadKey == null ? other$orgBillHeadKey != null : !this$orgBillHeadKey.equals(other$orgBillHeadKey)) {
            return false;
        }
        final Object this$orgBillLineKey = this.getOrgBillLineKey();
        final Object other$orgBillLineKey = other.getOrgBillLineKey();
        if (this$orgBillLineKey == null ? other$orgBillLineKey != null : !this$orgBillLineKey.equals(other$orgBillLineKey)) {
            return false;
        }
        final Object this$weighOrderNo = this.getWeighOrderNo();
        final Object other$weighOrderNo = other.getWeighOrderNo();
        if (this$weighOrderNo == null ? other$weighOrderNo != null : !this$weighOrderNo.equals(other$weighOrderNo)) {
            return false;
        }
        final Object this$settleAmt = this.getSettleAmt();
        final Object other$settleAmt = other.getSettleAmt();
        // Amounts follow the same text rule, so a settleAmt of "100.5" and one of "100.50" make
        // the two objects unequal even though the sums are the same.
        if (this$settleAmt == null ? other$settleAmt != null : !this$settleAmt.equals(other$settleAmt)) {
            return false;
        }
        final Object this$settlePrice = this.getSettlePrice();
        final Object other$settlePrice = other.getSettlePrice();
        if (this$settlePrice == null ? other$settlePrice != null : !this$settlePrice.equals(other$settlePrice)) {
            return false;
        }
        final Object this$qualityDiscount = this.getQualityDiscount();
        final Object other$qualityDiscount = other.getQualityDiscount();
        if (this$qualityDiscount == null ? other$qualityDiscount != null : !this$qualityDiscount.equals(other$qualityDiscount)) {
            return false;
        }
        final Object this$contractPrice = this.getContractPrice();
        final Object other$contractPrice = other.getContractPrice();
        if (this$contractPrice == null ? other$contractPrice != null : !this$contractPrice.equals(other$contractPrice)) {
            return false;
        }
        final Object this$priceDifference = this.getPriceDifference();
        final Object other$priceDifference = other.getPriceDifference();
        if (this$priceDifference == null ? other$priceDifference != null : !this$priceDifference.equals(other$priceDifference)) {
            return false;
        }
        final Object this$ourWeightDate = this.getOurWeightDate();
        final Object other$ourWeightDate = other.getOurWeightDate();
        if (this$ourWeightDate == null ? other$ourWeightDate != null : !this$ourWeightDate.equals(other$ourWeightDate)) {
            return false;
        }
        final Object this$otherWeightDate = this.getOtherWeightDate();
        final Object other$otherWeightDate = other.getOtherWeightDate();
        if (this$otherWeightDate == null ? other$otherWeightDate != null : !this$otherWeightDate.equals(other$otherWeightDate)) {
            return false;
        }
        final Object this$billType = this.getBillType();
        final Object other$billType = other.getBillType();
        if (this$billType == null ? other$billType != null : !this$billType.equals(other$billType)) {
            return false;
        }
        final Object this$effectiveState = this.getEffectiveState();
        final Object other$effectiveState = other.getEffectiveState();
        if (this$effectiveState == null ? other$effectiveState != null : !this$effectiveState.equals(other$effectiveState)) {
            return false;
        }
        final Object this$unit = this.getUnit();
        final Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) {
            return false;
        }
        // Reached only after every one of the 34 fields has matched.
        return true;
    }

    /**
     * Hook consulted by equals on the other object; returning instanceof here means any subclass
     * instance is accepted unless that subclass overrides this method to test for its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BillDetailInfoRspBO;
    }

    /**
     * Combines every field in the same order and by the same getters as equals, so objects that
     * are equal under equals always get the same hash. It starts from 1, then for each field
     * multiplies the running value by 59 and adds the field's hash, or adds 43 when the field is
     * null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Worked example: with id "A", whose String hash is 65, result becomes 1*59+65 = 124; if
        // statementNo is then null, the next line gives 124*59+43 = 7359.
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        final Object $statementNo = this.getStatementNo();
        // Because each step multiplies before adding, field order matters: the same two values
        // swapped between id and statementNo give a different sum, so reordering these lines
        // changes every stored hash.
        result = result * 59 + ($statementNo == null ? 43 : $statementNo.hashCode());
        final Object $orgCodeStatementNo = this.getOrgCodeStatementNo();
        result = result * 59 + ($orgCodeStatementNo == null ? 43 : $orgCodeStatementNo.hashCode());
        final Object $orgCode = this.getOrgCode();
        result = result * 59 + ($orgCode == null ? 43 : $orgCode.hashCode());
        final Object $lineNumber = this.getLineNumber();
        result = result * 59 + ($lineNumber == null ? 43 : $lineNumber.hashCode());
        final Object $carrier = this.getCarrier();
        result = result * 59 + ($carrier == null ? 43 : $carrier.hashCode());
        final Object $tickitNum = this.getTickitNum();
        result = result * 59 + ($tickitNum == null ? 43 : $tickitNum.hashCode());
        final Object $materialCode = this.getMaterialCode();
        result = result * 59 + ($materialCode == null ? 43 : $materialCode.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * 59 + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $originalDeliverNum = this.getOriginalDeliverNum();
        result = result * 59 + ($originalDeliverNum == null ? 43 : $originalDeliverNum.hashCode());
        final Object $netWeight = this.getNetWeight();
        result = result * 59 + ($netWeight == null ? 43 : $netWeight.hashCode());
        final Object $mingshui = this.getMingshui();
        result = result * 59 + ($mingshui == null ? 43 : $mingshui.hashCode());
        final Object $deductImpurity = this.getDeductImpurity();
        result = result * 59 + ($deductImpurity == null ? 43 : $deductImpurity.hashCode());
        final Object $deductWeight = this.getDeductWeight();
        result = result * 59 + ($deductWeight == null ? 43 : $deductWeight.hashCode());
        final Object $settlementNum = this.getSettlementNum();
        result = result * 59 + ($settlementNum == null ? 43 : $settlementNum.hashCode());
        final Object $trainPrice = this.getTrainPrice();
        result = result * 59 + ($trainPrice == null ? 43 : $trainPrice.hashCode());
        final Object $contractNo = this.getContractNo();
        result = result * 59 + ($contractNo == null ? 43 : $contractNo.hashCode());
        final Object $qualityInsptNo = this.getQualityInsptNo();
        result = result * 59 + ($qualityInsptNo == null ? 43 : $qualityInsptNo.hashCode());
        final Object $deductDetailPrice = this.getDeductDetailPrice();
        result = result * 59 + ($deductDetailPrice == null ? 43 : $deductDetailPrice.hashCode());
        final Object $warehouseDate = this.getWarehouseDate();
        // Date.hashCode folds the high and low halves of getTime together, so it changes whenever
        // the stored instant changes, including through a caller that still holds the same Date.
        result = result * 59 + ($warehouseDate == null ? 43 : $warehouseDate.hashCode());
        final Object $warehouseCode = this.getWarehouseCode();
        result = result * 59 + ($warehouseCode == null ? 43 : $warehouseCode.hashCode());
        final Object $orgBillHeadKey = this.getOrgBillHeadKey();
        result = result * 59 + ($orgBillHeadKey == null ? 43 : $orgBillHeadKey.hashCode());
        final Object $orgBillLineKey = this.getOrgBillLineKey();
        result = result * 59 + ($orgBillLineKey == null ? 43 : $orgBillLineKey.hashCode());
        final Object $weighOrderNo = this.getWeighOrderNo();
        result = result * 59 + ($weighOrderNo == null ? 43 : $weighOrderNo.hashCode());
        final Object $settleAmt = this.getSettleAmt();
        result = result * 59 + ($settleAmt == null ? 43 : $settleAmt.hashCode());
        final Object $settlePrice = this.getSettlePrice();
        result = result * 59 + ($settlePrice == null ? 43 : $settlePrice.hashCode());
        final Object $qualityDiscount = this.getQualityDiscount();
        result = result * 59 + ($qualityDiscount == null ? 43 : $qualityDiscount.hashCode());
        final Object $contractPrice = this.getContractPrice();
        result = result * 59 + ($contractPrice == null ? 43 : $contractPrice.hashCode());
        final Object $priceDifference = this.getPriceDifference();
        result = result * 59 + ($priceDifference == null ? 43 : $priceDifference.hashCode());
        final Object $ourWeightDate = this.getOurWeightDate();
        result = result * 59 + ($ourWeightDate == null ? 43 : $ourWeightDate.hashCode());
        final Object $otherWeightDate = this.getOtherWeightDate();
        result = result * 59 + ($otherWeightDate == null ? 43 : $otherWeightDate.hashCode());
        final Object $billType = this.getBillType();
        result = result * 59 + ($billType == null ? 43 : $billType.hashCode());
        final Object $effectiveState = this.getEffectiveState();
        result = result * 59 + ($effectiveState == null ? 43 : $effectiveState.hashCode());
        final Object $unit = this.getUnit();
        // After 34 multiply-and-add steps the int overflows and wraps silently, so the final value
        // can be negative; only that equal objects share a hash matters, not its sign or size.
        result = result * 59 + ($unit == null ? 43 : $unit.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds one line of the class name and every field as name=value in declaration order;
        // null fields print as "null" and Dates print through Date.toString in the JVM default
        // time zone. No value is quoted or escaped, so a value containing a comma or a parenthesis
        // cannot be told apart from the separators.
        return "BillDetailInfoRspBO(id=" + this.getId() + ", statementNo=" + this.getStatementNo() + ", orgCodeStatementNo=" + this.getOrgCodeStatementNo() + ", orgCode=" + this.getOrgCode() + ", lineNumber=" + this.getLineNumber() + ", carrier=" + this.getCarrier() + ", tickitNum=" + this.getTickitNum() + ", materialCode=" + this.getMaterialCode() + ", materialName=" + this.getMaterialName() + ", originalDeliverNum=" + this.getOriginalDeliverNum() + ", netWeight=" + this.getNetWeight() + ", mingshui=" + this.getMingshui() + ", deductImpurity=" + this.getDeductImpurity() + ", deductWeight=" + this.getDeductWeight() + ", settlementNum=" + this.getSettlementNum() + ", trainPrice=" + this.getTrainPrice() + ", contractNo=" + this.getContractNo() + ", qualityInsptNo=" + this.getQualityInsptNo() + ", deductDetailPrice=" + this.getDeductDetailPrice() + ", warehouseDate=" + this.getWarehouseDate() + ", warehouseCode=" + this.getWarehouseCode() + ", orgBillHeadKey=" + this.getOrgBillHeadKey() + ", orgBillLineKey=" + this.getOrgBillLineKey() + ", weighOrderNo=" + this.getWeighOrderNo() + ", settleAmt=" + this.getSettleAmt() + ", settlePrice=" + this.getSettlePrice() + ", qualityDiscount=" + this.getQualityDiscount() + ", contractPrice=" + this.getContractPrice() + ", priceDifference=" + this.getPriceDifference() + ", ourWeightDate=" + this.getOurWeightDate() + ", otherWeightDate=" + this.getOtherWeightDate() + ", billType=" + this.getBillType() + ", effectiveState=" + this.getEffectiveState() + ", unit=" + this.getUnit() + ")";
    }
}
