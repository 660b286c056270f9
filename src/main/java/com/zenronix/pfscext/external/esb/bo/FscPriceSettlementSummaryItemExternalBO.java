/*
 * Carries one detail row of a price-settlement summary exchanged with an external system as plain
 * strings, each field bound by a fastjson @JSONField name that differs from its Java name. Every
 * quantity, price, rate, flag and identifier is kept as text, so nothing here parses, rounds or
 * converts units; callers do that. Values come in through the setters or through fastjson and go
 * out through the getters. equals, hashCode and toString all cover the same thirty-five fields in
 * declaration order, so a new field must be added to all three to keep them consistent.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 *（外部系统）价格审定明细单 查询价格审定单列表 明细信息
 */
public class FscPriceSettlementSummaryItemExternalBO implements Serializable {

    /**
     * Identifies the serialized form of this class for Java serialization; if the value changes,
     * objects written under the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1489594096914122680L;

    //行号
    @JSONField(name = "codeB")
    private String lineNumber;
    //绑定合同
    @JSONField(name = "contractnum")
    private String bindingContract;
    //结算合同
    @JSONField(name = "vbdef17")
    private String settlementContract;
    //货品编码
    @JSONField(name = "cmaterialvid")
    private String materialCode;
    //货品名称
    @JSONField(name = "cmaterialoid")
    private String materialName;
    //车数
    @JSONField(name = "carnum")
    private String carNum;
    //原始交货量
    @JSONField(name = "oldnum")
    private String originalDeliverNum;
    //实际接收量
    @JSONField(name = "weightempty")
    private String actualReceiptNum;
    //明水
    @JSONField(name = "mingshui")
    private String mingshui;
    //扣杂
    @JSONField(name = "removedirty")
    private String deductImpurity;
    //质量扣量
    @JSONField(name = "removeweight")
    private String qualityDeduction;
    //结算量
    @JSONField(name = "balancenum")
    private String settlementQuantity;
    //合同单价
    @JSONField(name = "uniteprice")
    private String contractPrice;
    //结算价
    @JSONField(name = "balanceprice")
    private String settlementPrice;
    //应付金额
    @JSONField(name = "shouldmny")
    private String applyPayAmt;
    //税率
    @JSONField(name = "taxrate")
    private String taxRate;
    //未税价
    @JSONField(name = "notaxprice")
    private String noTaxPrice;
    //未税额
    @JSONField(name = "notaxmny")
    private String noTaxAmt;
    //灰分扣价
    @JSONField(name = "huifenunprice")
    private String ashDeductAmt;
    //挥发分扣价
    @JSONField(name = "huifaunprice")
    private String volatileMatterDeductPrice;
    //硫扣价
    @JSONField(name = "liufenunprice")
    private String sulfurDeductPrice;
    /**
     * Bound to the JSON key gunprice and stored as raw text like its neighbours; it takes part in
     * equals, hashCode and toString under the name gPrice.
     */
    @JSONField(name = "gunprice")
    private String gPrice;
    /**
     * Bound to the JSON key yunprice, paired with the getYPrice and setYPrice accessors below, and
     * handled in equals, hashCode and toString like every other field.
     */
    @JSONField(name = "yunprice")
    private String yPrice;
    //收货金额
    @JSONField(name = "receivemny")
    private String consAcceptAmt;
    //实际收货量
    @JSONField(name = "receivenum")
    private String consAcceptCount;
    //是否完结
    @JSONField(name = "isfinish")
    private String billCompleted;
    //备注
    @JSONField(name = "vbnote")
    private String remark;
    //付款方案
    @JSONField(name = "vbdef2")
    private String paymentPlan;
    //单位
    @JSONField(name = "castunitid")
    private String unit;
    //币种
    @JSONField(name = "ccurrencyid")
    private String currency;
    //价税合计
    @JSONField(name = "norigtaxmny")
    private String priceTaxTotal;
    //上游结算单号
    @JSONField(name = "vsourcebillcode")
    private String orgStatementNo;
    //源头结算单号
    @JSONField(name = "vfirstbillcode")
    private String sourceStatementNo;
    //质量单价
    @JSONField(name = "qualityunprice")
    private String quantityUnPrice;
    //价格审定单明细id
    @JSONField(name = "cgeneralbid")
    private String extBodyId;

    /**
     * Returns the value bound to key codeB exactly as stored, or null if it was never set; no
     * trimming or numeric check is applied, so a row number arrives as whatever text the source
     * sent.
     */
    public String getLineNumber() {
        return lineNumber;
    }

    /**
     * Value bound to key contractnum. It is kept apart from settlementContract, and equals
     * compares the two separately, so rows that differ in only one of them are unequal.
     */
    public String getBindingContract() {
        return bindingContract;
    }

    /**
     * Value bound to key vbdef17; stored and returned without any link to bindingContract, even
     * when both hold the same text.
     */
    public String getSettlementContract() {
        return settlementContract;
    }

    /**
     * Value bound to key cmaterialvid, returned unchanged; the name sits in a separate field, so
     * code and name are never checked against each other here.
     */
    public String getMaterialCode() {
        return materialCode;
    }

    /**
     * Value bound to key cmaterialoid; like every getter here it hands back the stored reference
     * with no defaulting, so callers must handle null.
     */
    public String getMaterialName() {
        return materialName;
    }

    /**
     * Count bound to key carnum, kept as text, so "3" and "03" are different values to equals and
     * hashCode.
     */
    public String getCarNum() {
        return carNum;
    }

    /**
     * Value bound to key oldnum; no relation to the received or settled quantities is enforced by
     * this class.
     */
    public String getOriginalDeliverNum() {
        return originalDeliverNum;
    }

    /**
     * Value bound to key weightempty. A separate received-quantity field, consAcceptCount, is
     * bound to receivenum, and the two are stored and compared independently.
     */
    public String getActualReceiptNum() {
        return actualReceiptNum;
    }

    /**
     * Value bound to key mingshui, under the same name in Java; returned as raw text.
     */
    public String getMingshui() {
        return mingshui;
    }

    public String getDeductImpurity() {
        return deductImpurity;
    }

    public String getQualityDeduction() {
        return qualityDeduction;
    }

    /**
     * Value bound to key balancenum; nothing here derives it from the delivered quantity minus
     * deductions, it is only carried.
     */
    public String getSettlementQuantity() {
        return settlementQuantity;
    }

    public String getContractPrice() {
        return contractPrice;
    }

    public String getSettlementPrice() {
        return settlementPrice;
    }

    /**
     * Value bound to key shouldmny; kept as text, so any decimal scale the source uses is
     * preserved exactly, including trailing zeros.
     */
    public String getApplyPayAmt() {
        return applyPayAmt;
    }

    /**
     * Value bound to key taxrate; this class imposes no format, so callers decide how to read it
     * before using it in arithmetic.
     */
    public String getTaxRate() {
        return taxRate;
    }

    public String getNoTaxPrice() {
        return noTaxPrice;
    }

    public String getNoTaxAmt() {
        return noTaxAmt;
    }

    /**
     * Value bound to key huifenunprice, returned unchanged.
     */
    public String getAshDeductAmt() {
        return ashDeductAmt;
    }

    public String getVolatileMatterDeductPrice() {
        return volatileMatterDeductPrice;
    }

    public String getSulfurDeductPrice() {
        return sulfurDeductPrice;
    }

    /**
     * Returns the value bound to gunprice; the getter name follows the field name gPrice.
     */
    public String getGPrice() {
        return gPrice;
    }

    public String getYPrice() {
        return yPrice;
    }

    public String getConsAcceptAmt() {
        return consAcceptAmt;
    }

    public String getConsAcceptCount() {
        return consAcceptCount;
    }

    /**
     * Value bound to key isfinish, held as a String rather than a boolean, so whatever marker the
     * source sends passes through unchanged.
     */
    public String getBillCompleted() {
        return billCompleted;
    }

    public String getRemark() {
        return remark;
    }

    public String getPaymentPlan() {
        return paymentPlan;
    }

    public String getUnit() {
        return unit;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Value bound to key norigtaxmny; no check ties it to noTaxAmt plus tax, it is only carried.
     */
    public String getPriceTaxTotal() {
        return priceTaxTotal;
    }

    /**
     * Value bound to key vsourcebillcode, distinct from sourceStatementNo, which is bound to
     * vfirstbillcode.
     */
    public String getOrgStatementNo() {
        return orgStatementNo;
    }

    /**
     * Value bound to key vfirstbillcode; compared and hashed independently of orgStatementNo.
     */
    public String getSourceStatementNo() {
        return sourceStatementNo;
    }

    public String getQuantityUnPrice() {
        return quantityUnPrice;
    }

    /**
     * Value bound to key cgeneralbid. Because equals compares all fields, two rows with the same
     * id but any other differing field are not equal.
     */
    public String getExtBodyId() {
        return extBodyId;
    }

    /**
     * Stores the given reference with no validation; null and empty text are both accepted, and
     * two nulls later count as equal in equals.
     */
    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setBindingContract(String bindingContract) {
        this.bindingContract = bindingContract;
    }

    public void setSettlementContract(String settlementContract) {
        this.settlementContract = settlementContract;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setOriginalDeliverNum(String originalDeliverNum) {
        this.originalDeliverNum = originalDeliverNum;
    }

    public void setActualReceiptNum(String actualReceiptNum) {
        this.actualReceiptNum = actualReceiptNum;
    }

    /**
     * Sets the value bound to mingshui; as with every setter, nothing is recomputed, so dependent
     * amounts are not adjusted.
     */
    public void setMingshui(String mingshui) {
        this.mingshui = mingshui;
    }

    public void setDeductImpurity(String deductImpurity) {
        this.deductImpurity = deductImpurity;
    }

    public void setQualityDeduction(String qualityDeduction) {
        this.qualityDeduction = qualityDeduction;
    }

    public void setSettlementQuantity(String settlementQuantity) {
        this.settlementQuantity = settlementQuantity;
    }

    public void setContractPrice(String contractPrice) {
        this.contractPrice = contractPrice;
    }

    public void setSettlementPrice(String settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public void setApplyPayAmt(String applyPayAmt) {
        this.applyPayAmt = applyPayAmt;
    }

    /**
     * Stores the rate text as given; changing it does not touch noTaxPrice, noTaxAmt or
     * priceTaxTotal, which must be set separately.
     */
    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setNoTaxPrice(String noTaxPrice) {
        this.noTaxPrice = noTaxPrice;
    }

    public void setNoTaxAmt(String noTaxAmt) {
        this.noTaxAmt = noTaxAmt;
    }

    public void setAshDeductAmt(String ashDeductAmt) {
        this.ashDeductAmt = ashDeductAmt;
    }

    public void setVolatileMatterDeductPrice(String volatileMatterDeductPrice) {
        this.volatileMatterDeductPrice = volatileMatterDeductPrice;
    }

    public void setSulfurDeductPrice(String sulfurDeductPrice) {
        this.sulfurDeductPrice = sulfurDeductPrice;
    }

    /**
     * Sets the value bound to gunprice with no conversion.
     */
    public void setGPrice(String gPrice) {
        this.gPrice = gPrice;
    }

    /**
     * Sets the value bound to yunprice with no conversion.
     */
    public void setYPrice(String yPrice) {
        this.yPrice = yPrice;
    }

    public void setConsAcceptAmt(String consAcceptAmt) {
        this.consAcceptAmt = consAcceptAmt;
    }

    public void setConsAcceptCount(String consAcceptCount) {
        this.consAcceptCount = consAcceptCount;
    }

    /**
     * Accepts any text, not only two fixed flag values, since the field is a String.
     */
    public void setBillCompleted(String billCompleted) {
        this.billCompleted = billCompleted;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPaymentPlan(String paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPriceTaxTotal(String priceTaxTotal) {
        this.priceTaxTotal = priceTaxTotal;
    }

    public void setOrgStatementNo(String orgStatementNo) {
        this.orgStatementNo = orgStatementNo;
    }

    public void setSourceStatementNo(String sourceStatementNo) {
        this.sourceStatementNo = sourceStatementNo;
    }

    public void setQuantityUnPrice(String quantityUnPrice) {
        this.quantityUnPrice = quantityUnPrice;
    }

    /**
     * Replacing the id changes both equality and the hash, so an instance already held in a
     * hash-based set or map key should not be changed in place.
     */
    public void setExtBodyId(String extBodyId) {
        this.extBodyId = extBodyId;
    }

    @Override
    public boolean equals(final Object o) {
        // The same instance is equal to itself without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here, and so does any object
        // that is not this class or a subclass.
        if (!(o instanceof FscPriceSettlementSummaryItemExternalBO)) return false;
        final FscPriceSettlementSummaryItemExternalBO other = (FscPriceSettlementSummaryItemExternalBO) o;
        // Lets the other side refuse the comparison: a subclass whose canEqual demands its own
        // type makes equality fail in both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Fields are read through getters, not directly, so a subclass overriding a getter changes
        // what is compared.
        final Object this$lineNumber = this.getLineNumber();
        final Object other$lineNumber = other.getLineNumber();
        // Null-safe test: two nulls match, null against non-null fails, otherwise String.equals
        // compares text exactly, so "10" and "10.0" count as different.
        if (this$lineNumber == null ? other$lineNumber != null : !this$lineNumber.equals(other$lineNumber))
            return false;
        final Object this$bindingContract = this.getBindingContract();
        final Object other$bindingContract = other.getBindingContract();
        if (this$bindingContract == null ? other$bindingContract != null : !this$bindingContract.equals(other$bindingContract))
            return false;
        final Object this$settlementContract = this.getSettlementContract();
        final Object other$settlementContract = other.getSettlementContract();
        if (this$settlementContract == null ? other$settlementContract != null : !this$settlementContract.equals(other$settlementContract))
            return false;
        final Object this$materialCode = this.getMaterialCode();
        final Object other$materialCode = other.getMaterialCode();
        if (this$materialCode == null ? other$materialCode != null : !this$materialCode.equals(other$materialCode))
            return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        final Object this$carNum = this.getCarNum();
        final Object other$carNum = other.getCarNum();
        if (this$carNum == null ? other$carNum != null : !this$carNum.equals(other$carNum)) return false;
        final Object this$originalDeliverNum = this.getOriginalDeliverNum();
        final Object other$originalDeliverNum = other.getOriginalDeliverNum();
        if (this$originalDeliverNum == null ? other$originalDeliverNum != null : !this$originalDeliverNum.equals(other$originalDeliverNum))
            return false;
        final Object this$actualReceiptNum = this.getActualReceiptNum();
        final Object other$actualReceiptNum = other.getActualReceiptNum();
        if (this$actualReceiptNum == null ? other$actualReceiptNum != null : !this$actualReceiptNum.equals(other$actualReceiptNum))
            return false;
        final Object this$mingshui = this.getMingshui();
        final Object other$mingshui = other.getMingshui();
        if (this$mingshui == null ? other$mingshui != null : !this$mingshui.equals(other$mingshui)) return false;
        final Object this$deductImpurity = this.getDeductImpurity();
        final Object other$deductImpurity = other.getDeductImpurity();
        if (this$deductImpurity == null ? other$deductImpurity != null : !this$deductImpurity.equals(other$deductImpurity))
            return false;
        final Object this$qualityDeduction = this.getQualityDeduction();
        final Object other$qualityDeduction = other.getQualityDeduction();
        if (this$qualityDeduction == null ? other$qualityDeduction != null : !this$qualityDeduction.equals(other$qualityDeduction))
            return false;
        final Object this$settlementQuantity = this.getSettlementQuantity();
        final Object other$settlementQuantity = other.getSettlementQuantity();
        if (this$settlementQuantity == null ? other$settlementQuantity != null : !this$settlementQuantity.equals(other$settlementQuantity))
            return false;
        final Object this$contractPrice = this.getContractPrice();
        final Object other$contractPrice = other.getContractPrice();
        if (this$contractPrice == null ? other$contractPrice != null : !this$contractPrice.equals(other$contractPrice))
            return false;
        final Object this$settlementPrice = this.getSettlementPrice();
        final Object other$settlementPrice = other.getSettlementPrice();
        if (this$settlementPrice == null ? other$settlementPrice != null : !this$settlementPrice.equals(other$settlementPrice))
            return false;
        final Object this$applyPayAmt = this.getApplyPayAmt();
        final Object other$applyPayAmt = other.getApplyPayAmt();
        if (this$applyPayAmt == null ? other$applyPayAmt != null : !this$applyPayAmt.equals(other$applyPayAmt))
            return false;
        // Rates are compared as text too; "0.13" and "13" differ even if callers read them as the
        // same rate.
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$noTaxPrice = this.getNoTaxPrice();
        final Object other$noTaxPrice = other.getNoTaxPrice();
        if (this$noTaxPrice == null ? other$noTaxPrice != null : !this$noTaxPrice.equals(other$noTaxPrice))
            return false;
        final Object this$noTaxAmt = this.getNoTaxAmt();
        final Object other$noTaxAmt = other.getNoTaxAmt();
        if (this$noTaxAmt == null ? other$noTaxAmt != null : !this$noTaxAmt.equals(other$noTaxAmt)) return false;
        final Object this$ashDeductAmt = this.getAshDeductAmt();
        final Object other$ashDeductAmt = other.getAshDeductAmt();
        if (this$ashDeductAmt == null ? other$ashDeductAmt != null : !this$ashDeductAmt.equals(other$ashDeductAmt))
            return false;
        final Object this$volatileMatterDeductPrice = this.getVolatileMatterDeductPrice();
        final Object other$volatileMatterDeductPrice = other.getVolatileMatterDeductPrice();
        if (this$volatileMatterDeductPrice == null ? other$volatileMatterDeductPrice != null : !this$volatileMatterDeductPrice.equals(other$volatileMatterDeductPrice))
            return false;
        final Object this$sulfurDeductPrice = this.getSulfurDeductPrice();
        final Object other$sulfurDeductPrice = other.getSulfurDeductPrice();
        if (this$sulfurDeductPrice == null ? other$sulfurDeductPrice != null : !this$sulfurDeductPrice.equals(other$sulfurDeductPrice))
            return false;
        // Compared like every other field, by text with nulls treated as equal to each other.
        final Object this$gPrice = this.getGPrice();
        final Object other$gPrice = other.getGPrice();
        if (this$gPrice == null ? other$gPrice != null : !this$gPrice.equals(other$gPrice)) return false;
        final Object this$yPrice = this.getYPrice();
        final Object other$yPrice = other.getYPrice();
        if (this$yPrice == null ? other$yPrice != null : !this$yPrice.equals(other$yPrice)) return false;
        final Object this$consAcceptAmt = this.getConsAcceptAmt();
        final Object other$consAcceptAmt = other.getConsAcceptAmt();
        if (this$consAcceptAmt == null ? other$consAcceptAmt != null : !this$consAcceptAmt.equals(other$consAcceptAmt))
            return false;
        final Object this$consAcceptCount = this.getConsAcceptCount();
        final Object other$consAcceptCount = other.getConsAcceptCount();
        if (this$consAcceptCount == null ? other$consAcceptCount != null : !this$consAcceptCount.equals(other$consAcceptCount))
            return false;
        final Object this$billCompleted = this.getBillCompleted();
        final Object other$billCompleted = other.getBillCompleted();
        if (this$billCompleted == null ? other$billCompleted != null : !this$billCompleted.equals(other$billCompleted))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$paymentPlan = this.getPaymentPlan();
        final Object other$paymentPlan = other.getPaymentPlan();
        if (this$paymentPlan == null ? other$paymentPlan != null : !this$paymentPlan.equals(other$paymentPlan))
            return false;
        final Object this$unit = this.getUnit();
        final Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        final Object this$priceTaxTotal = this.getPriceTaxTotal();
        final Object other$priceTaxTotal = other.getPriceTaxTotal();
        if (this$priceTaxTotal == null ? other$priceTaxTotal != null : !this$priceTaxTotal.equals(other$priceTaxTotal))
            return false;
        final Object this$orgStatementNo = this.getOrgStatementNo();
        final Object other$orgStatementNo = other.getOrgStatementNo();
        if (this$orgStatementNo == null ? other$orgStatementNo != null : !this$orgStatementNo.equals(other$orgStatementNo))
            return false;
        final Object this$sourceStatementNo = this.getSourceStatementNo();
        final Object other$sourceStatementNo = other.getSourceStatementNo();
        if (this$sourceStatementNo == null ? other$sourceStatementNo != null : !this$sourceStatementNo.equals(other$sourceStatementNo))
            return false;
        final Object this$quantityUnPrice = this.getQuantityUnPrice();
        final Object other$quantityUnPrice = other.getQuantityUnPrice();
        if (this$quantityUnPrice == null ? other$quantityUnPrice != null : !this$quantityUnPrice.equals(other$quantityUnPrice))
            return false;
        // Last of the thirty-five fields, in declaration order; the first mismatch at any earlier
        // step has already returned false.
        final Object this$extBodyId = this.getExtBodyId();
        final Object other$extBodyId = other.getExtBodyId();
        if (this$extBodyId == null ? other$extBodyId != null : !this$extBodyId.equals(other$extBodyId)) return false;
        // Reached only when every field matched by the rule above.
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields should override
     * both this and equals so equality stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscPriceSettlementSummaryItemExternalBO;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in by multiplying the running value by 59 and adding the
        // field's hash.
        final int PRIME = 59;
        // Starting from 1 rather than 0 keeps leading null fields from vanishing into a zero
        // product.
        int result = 1;
        final Object $lineNumber = this.getLineNumber();
        // A null field adds 43. Worked case: with lineNumber null, result becomes 1*59+43 = 102;
        // if lineNumber is "1", whose hash is 49, it becomes 59+49 = 108.
        result = result * PRIME + ($lineNumber == null ? 43 : $lineNumber.hashCode());
        final Object $bindingContract = this.getBindingContract();
        // With both lineNumber and bindingContract null, result is 102*59+43 = 6061. Int
        // arithmetic wraps silently, so after several fields the value can be negative, which is
        // harmless for hashing.
        result = result * PRIME + ($bindingContract == null ? 43 : $bindingContract.hashCode());
        final Object $settlementContract = this.getSettlementContract();
        // Uses the same getters and fields as equals, so equal objects always produce equal
        // hashes.
        result = result * PRIME + ($settlementContract == null ? 43 : $settlementContract.hashCode());
        final Object $materialCode = this.getMaterialCode();
        result = result * PRIME + ($materialCode == null ? 43 : $materialCode.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $carNum = this.getCarNum();
        result = result * PRIME + ($carNum == null ? 43 : $carNum.hashCode());
        final Object $originalDeliverNum = this.getOriginalDeliverNum();
        result = result * PRIME + ($originalDeliverNum == null ? 43 : $originalDeliverNum.hashCode());
        final Object $actualReceiptNum = this.getActualReceiptNum();
        result = result * PRIME + ($actualReceiptNum == null ? 43 : $actualReceiptNum.hashCode());
        final Object $mingshui = this.getMingshui();
        result = result * PRIME + ($mingshui == null ? 43 : $mingshui.hashCode());
        final Object $deductImpurity = this.getDeductImpurity();
        result = result * PRIME + ($deductImpurity == null ? 43 : $deductImpurity.hashCode());
        final Object $qualityDeduction = this.getQualityDeduction();
        result = result * PRIME + ($qualityDeduction == null ? 43 : $qualityDeduction.hashCode());
        final Object $settlementQuantity = this.getSettlementQuantity();
        result = result * PRIME + ($settlementQuantity == null ? 43 : $settlementQuantity.hashCode());
        final Object $contractPrice = this.getContractPrice();
        result = result * PRIME + ($contractPrice == null ? 43 : $contractPrice.hashCode());
        final Object $settlementPrice = this.getSettlementPrice();
        result = result * PRIME + ($settlementPrice == null ? 43 : $settlementPrice.hashCode());
        final Object $applyPayAmt = this.getApplyPayAmt();
        result = result * PRIME + ($applyPayAmt == null ? 43 : $applyPayAmt.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $noTaxPrice = this.getNoTaxPrice();
        result = result * PRIME + ($noTaxPrice == null ? 43 : $noTaxPrice.hashCode());
        final Object $noTaxAmt = this.getNoTaxAmt();
        result = result * PRIME + ($noTaxAmt == null ? 43 : $noTaxAmt.hashCode());
        final Object $ashDeductAmt = this.getAshDeductAmt();
        result = result * PRIME + ($ashDeductAmt == null ? 43 : $ashDeductAmt.hashCode());
        final Object $volatileMatterDeductPrice = this.getVolatileMatterDeductPrice();
        result = result * PRIME + ($volatileMatterDeductPrice == null ? 43 : $volatileMatterDeductPrice.hashCode());
        final Object $sulfurDeductPrice = this.getSulfurDeductPrice();
        result = result * PRIME + ($sulfurDeductPrice == null ? 43 : $sulfurDeductPrice.hashCode());
        final Object $gPrice = this.getGPrice();
        // gPrice is folded in at the same position it holds in equals and toString.
        result = result * PRIME + ($gPrice == null ? 43 : $gPrice.hashCode());
        final Object $yPrice = this.getYPrice();
        result = result * PRIME + ($yPrice == null ? 43 : $yPrice.hashCode());
        final Object $consAcceptAmt = this.getConsAcceptAmt();
        result = result * PRIME + ($consAcceptAmt == null ? 43 : $consAcceptAmt.hashCode());
        final Object $consAcceptCount = this.getConsAcceptCount();
        result = result * PRIME + ($consAcceptCount == null ? 43 : $consAcceptCount.hashCode());
        final Object $billCompleted = this.getBillCompleted();
        result = result * PRIME + ($billCompleted == null ? 43 : $billCompleted.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $paymentPlan = this.getPaymentPlan();
        result = result * PRIME + ($paymentPlan == null ? 43 : $paymentPlan.hashCode());
        final Object $unit = this.getUnit();
        result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        final Object $priceTaxTotal = this.getPriceTaxTotal();
        result = result * PRIME + ($priceTaxTotal == null ? 43 : $priceTaxTotal.hashCode());
        final Object $orgStatementNo = this.getOrgStatementNo();
        result = result * PRIME + ($orgStatementNo == null ? 43 : $orgStatementNo.hashCode());
        final Object $sourceStatementNo = this.getSourceStatementNo();
        result = result * PRIME + ($sourceStatementNo == null ? 43 : $sourceStatementNo.hashCode());
        final Object $quantityUnPrice = this.getQuantityUnPrice();
        result = result * PRIME + ($quantityUnPrice == null ? 43 : $quantityUnPrice.hashCode());
        final Object $extBodyId = this.getExtBodyId();
        // Final field; changing any field after an instance is stored in a hash-based collection
        // leaves it filed under its old hash.
        result = result * PRIME + ($extBodyId == null ? 43 : $extBodyId.hashCode());
        // Depends on field order, so reordering these lines changes every hash without changing
        // equality.
        return result;
    }

    @Override
    public String toString() {
        // Prints each field under its Java name, not its JSON key, in declaration order; a null
        // field appears as the text null.
        return "FscPriceSettlementSummaryItemExternalBO(lineNumber=" + this.getLineNumber() + ", bindingContract=" + this.getBindingContract() + ", settlementContract=" + this.getSettlementContract() + ", materialCode=" + this.getMaterialCode() + ", materialName=" + this.getMaterialName() + ", carNum=" + this.getCarNum() + ", originalDeliverNum=" + this.getOriginalDeliverNum() + ", actualReceiptNum=" + this.getActualReceiptNum() + ", mingshui=" + this.getMingshui() + ", deductImpurity=" + this.getDeductImpurity() + ", qualityDeduction=" + this.getQualityDeduction() + ", settlementQuantity=" + this.getSettlementQuantity() + ", contractPrice=" + this.getContractPrice() + ", settlementPrice=" + this.getSettlementPrice() + ", applyPayAmt=" + this.getApplyPayAmt() + ", taxRate=" + this.getTaxRate() + ", noTaxPrice=" + this.getNoTaxPrice() + ", noTaxAmt=" + this.getNoTaxAmt() + ", ashDeductAmt=" + this.getAshDeductAmt() + ", volatileMatterDeductPrice=" + this.getVolatileMatterDeductPrice() + ", sulfurDeductPrice=" + this.getSulfurDeductPrice() + ", gPrice=" + this.getGPrice() + ", yPrice=" + this.getYPrice() + ", consAcceptAmt=" + this.getConsAcceptAmt() + ", consAcceptCount=" + this.getConsAcceptCount() + ", billCompleted=" + this.getBillCompleted() + ", remark=" + this.getRemark() + ", paymentPlan=" + this.getPaymentPlan() + ", unit=" + this.getUnit() + ", currency=" + this.getCurrency() + ", priceTaxTotal=" + this.getPriceTaxTotal() + ", orgStatementNo=" + this.getOrgStatementNo() + ", sourceStatementNo=" + this.getSourceStatementNo() + ", quantityUnPrice=" + this.getQuantityUnPrice() + ", extBodyId=" + this.getExtBodyId() + ")";
    }
}
