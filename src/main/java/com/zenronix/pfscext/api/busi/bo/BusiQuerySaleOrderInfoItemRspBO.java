/*
 * Holds one line item of a sales order query result as a mutable, serializable bean covering the
 * item and its SKU, pricing and tax amounts, linked order and inspection ids, invoicing progress
 * and status. Callers fill it through the setters and read it through the getters. No method
 * derives or checks a value, so amount, taxAmt and untaxAmt stay exactly as set. equals, hashCode
 * and toString each read every instance field through its getter, in declaration order. Adding a
 * field therefore means adding a getter and setter and extending all three methods together.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 查询订单明细信息 RspBO
 */
public class BusiQuerySaleOrderInfoItemRspBO implements Serializable {
	/**
	 * Java deserialization compares this value with the one recorded in the stream and throws
	 * InvalidClassException on a mismatch. Changing it makes previously serialized instances
	 * unreadable, even if the fields still line up.
	 */
	private static final long serialVersionUID = -2624852103431855142L;
    /** 序号 */
    private String seq;
    /** 订单明细ID */
    private String itemNo;
    /** 物料ID */
    private Long skuId;
    /** 物料名称 */
    private String skuName;
    /** 规格 */
    private String spec;
    /** 型号 */
    private String model;
    /** 销售单价（含税） */
    private BigDecimal saleUnitPrice;
    /** 数量 */
    private BigDecimal quantity;
    /** 计量单位id */
    private Long unitId;
    /** 计量单位名称 */
    private String unitName;
    /** 税率 */
    private BigDecimal taxRate;
    /** 税额 */
    private BigDecimal taxAmt;
    /** 不含税金额 */
    private BigDecimal untaxAmt;
    /** 含税金额 */
    private BigDecimal amount;

    /** 销售订单id */
    private Long orderId;

    /** 销售单检验id */
    private Long inspectionId;

    /** 采购订单ID */
    private Long purchaseOrderId;

    /** 申请单号 */
    private String applyNo;

    /** 订单项目状态 */
    private String itemStatus;

    /** 订单项目状态描述 */
    private String itemStatusDescr;

    /** 开票数量 */
    private BigDecimal quantityApplied;

    /** 已开票金额 */
    private BigDecimal amountApplied;

    /** 销售项目数量 */
    private BigDecimal quantitySale;

    /** 销售项目单价 */
    private BigDecimal saleUnitPriceSale;

    /** 销售项目单位 */
    private String unitNameSale;

    /** 采购订单项目号 */
    private Long purchaseItemNo;

    //销售单编码
    private String saleOrderCode;

    //是否冻结
    private Integer refundLock;

    //税目税率编码
    private Long taxCatCode;

    //商品第三方编码
    private String extSkuId;

    //结算比例
    private BigDecimal settleRate;

    //图号
    private String figureNo;

    /**
     * Getters return the stored reference as is, and null when the setter was never called. The
     * default constructor leaves every field null, including the numeric wrappers.
     */
    public String getSeq() {
        return seq;
    }

    public String getItemNo() {
        return itemNo;
    }

    public Long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSpec() {
        return spec;
    }

    public String getModel() {
        return model;
    }

    /**
     * The BigDecimal is returned without copying. BigDecimal is immutable, so handing out the
     * shared instance cannot change this object's state.
     */
    public BigDecimal getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public Long getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public BigDecimal getUntaxAmt() {
        return untaxAmt;
    }

    /**
     * No method here relates amount to untaxAmt, taxAmt, saleUnitPrice or quantity. Each getter
     * returns only what its setter stored, so callers must not assume the figures agree.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * The Long id getters return boxed values that may be null. Unboxing the result into a long,
     * for example in arithmetic, throws NullPointerException when the field was never set.
     */
    public Long getOrderId() {
        return orderId;
    }

    public Long getInspectionId() {
        return inspectionId;
    }

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public String getItemStatusDescr() {
        return itemStatusDescr;
    }

    public BigDecimal getQuantityApplied() {
        return quantityApplied;
    }

    public BigDecimal getAmountApplied() {
        return amountApplied;
    }

    public BigDecimal getQuantitySale() {
        return quantitySale;
    }

    public BigDecimal getSaleUnitPriceSale() {
        return saleUnitPriceSale;
    }

    public String getUnitNameSale() {
        return unitNameSale;
    }

    public Long getPurchaseItemNo() {
        return purchaseItemNo;
    }

    public String getSaleOrderCode() {
        return saleOrderCode;
    }

    /**
     * The Integer is returned boxed, so null and 0 remain distinct. equals also treats them as
     * different values.
     */
    public Integer getRefundLock() {
        return refundLock;
    }

    public Long getTaxCatCode() {
        return taxCatCode;
    }

    public String getExtSkuId() {
        return extSkuId;
    }

    public BigDecimal getSettleRate() {
        return settleRate;
    }

    public String getFigureNo() {
        return figureNo;
    }

    /**
     * Setters assign the argument directly, with no validation, trimming or copying. Null, empty
     * strings and negative amounts are all accepted and stored unchanged.
     */
    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * A scale difference survives storage. Setting 10.5 and later comparing with 10.50 makes
     * equals return false, because BigDecimal.equals compares scale as well as value.
     */
    public void setSaleUnitPrice(BigDecimal saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * The tax rate is stored in whatever form the caller chooses, whether a fraction or a
     * percentage. Nothing here converts it or checks its range.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }

    public void setUntaxAmt(BigDecimal untaxAmt) {
        this.untaxAmt = untaxAmt;
    }

    /**
     * Setting amount does not update taxAmt or untaxAmt, and the reverse also holds. Code that
     * changes one figure must set the related ones itself.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setPurchaseOrderId(Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setItemStatusDescr(String itemStatusDescr) {
        this.itemStatusDescr = itemStatusDescr;
    }

    public void setQuantityApplied(BigDecimal quantityApplied) {
        this.quantityApplied = quantityApplied;
    }

    public void setAmountApplied(BigDecimal amountApplied) {
        this.amountApplied = amountApplied;
    }

    public void setQuantitySale(BigDecimal quantitySale) {
        this.quantitySale = quantitySale;
    }

    public void setSaleUnitPriceSale(BigDecimal saleUnitPriceSale) {
        this.saleUnitPriceSale = saleUnitPriceSale;
    }

    public void setUnitNameSale(String unitNameSale) {
        this.unitNameSale = unitNameSale;
    }

    public void setPurchaseItemNo(Long purchaseItemNo) {
        this.purchaseItemNo = purchaseItemNo;
    }

    public void setSaleOrderCode(String saleOrderCode) {
        this.saleOrderCode = saleOrderCode;
    }

    /**
     * Any Integer is accepted. Null is stored as null, not replaced with a default such as 0.
     */
    public void setRefundLock(Integer refundLock) {
        this.refundLock = refundLock;
    }

    public void setTaxCatCode(Long taxCatCode) {
        this.taxCatCode = taxCatCode;
    }

    public void setExtSkuId(String extSkuId) {
        this.extSkuId = extSkuId;
    }

    /**
     * The settlement rate is stored exactly as given, with no scaling or bound check.
     */
    public void setSettleRate(BigDecimal settleRate) {
        this.settleRate = settleRate;
    }

    public void setFigureNo(String figureNo) {
        this.figureNo = figureNo;
    }

    /**
     * Equality covers every instance field and compares each one by value after a null check. Two
     * items are equal only when all their fields match, including display text such as
     * itemStatusDescr and unitNameSale.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity short-circuits first, so comparing an object with itself skips all the field
        // reads.
        if (o == this) return true;
        // The instanceof test also rejects null, because instanceof is false for a null reference.
        // Subclass instances pass this check.
        if (!(o instanceof BusiQuerySaleOrderInfoItemRspBO)) return false;
        final BusiQuerySaleOrderInfoItemRspBO other = (BusiQuerySaleOrderInfoItemRspBO) o;
        // canEqual is asked of the other object, not this one. If a subclass overrides canEqual to
        // require its own type, a base instance compared with that subclass fails here, which
        // keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$seq = this.getSeq();
        final Object other$seq = other.getSeq();
        // The ternary pattern treats two nulls as equal and a null against a non-null as unequal.
        // Only when this side is non-null does it delegate to that field's own equals.
        if (this$seq == null ? other$seq != null : !this$seq.equals(other$seq)) return false;
        final Object this$itemNo = this.getItemNo();
        final Object other$itemNo = other.getItemNo();
        if (this$itemNo == null ? other$itemNo != null : !this$itemNo.equals(other$itemNo)) return false;
        final Object this$skuId = this.getSkuId();
        final Object other$skuId = other.getSkuId();
        if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) return false;
        final Object this$skuName = this.getSkuName();
        final Object other$skuName = other.getSkuName();
        if (this$skuName == null ? other$skuName != null : !this$skuName.equals(other$skuName)) return false;
        final Object this$spec = this.getSpec();
        final Object other$spec = other.getSpec();
        if (this$spec == null ? other$spec != null : !this$spec.equals(other$spec)) return false;
        final Object this$model = this.getModel();
        final Object other$model = other.getModel();
        if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
        final Object this$saleUnitPrice = this.getSaleUnitPrice();
        final Object other$saleUnitPrice = other.getSaleUnitPrice();
        // BigDecimal.equals is scale-sensitive. A price of 2.0 and one of 2.00 make the items
        // unequal even though compareTo would report them as equal numbers.
        if (this$saleUnitPrice == null ? other$saleUnitPrice != null : !this$saleUnitPrice.equals(other$saleUnitPrice))
            return false;
        final Object this$quantity = this.getQuantity();
        final Object other$quantity = other.getQuantity();
        if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity)) return false;
        final Object this$unitId = this.getUnitId();
        final Object other$unitId = other.getUnitId();
        if (this$unitId == null ? other$unitId != null : !this$unitId.equals(other$unitId)) return false;
        final Object this$unitName = this.getUnitName();
        final Object other$unitName = other.getUnitName();
        if (this$unitName == null ? other$unitName != null : !this$unitName.equals(other$unitName)) return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$taxAmt = this.getTaxAmt();
        final Object other$taxAmt = other.getTaxAmt();
        if (this$taxAmt == null ? other$taxAmt != null : !this$taxAmt.equals(other$taxAmt)) return false;
        final Object this$untaxAmt = this.getUntaxAmt();
        final Object other$untaxAmt = other.getUntaxAmt();
        if (this$untaxAmt == null ? other$untaxAmt != null : !this$untaxAmt.equals(other$untaxAmt)) return false;
        final Object this$amount = this.getAmount();
        final Object other$amount = other.getAmount();
        if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$inspectionId = this.getInspectionId();
        final Object other$inspectionId = other.getInspectionId();
        if (this$inspectionId == null ? other$inspectionId != null : !this$inspectionId.equals(other$inspectionId))
            return false;
        final Object this$purchaseOrderId = this.getPurchaseOrderId();
        final Object other$purchaseOrderId = other.getPurchaseOrderId();
        if (this$purchaseOrderId == null ? other$purchaseOrderId != null : !this$purchaseOrderId.equals(other$purchaseOrderId))
            return false;
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
        final Object this$itemStatus = this.getItemStatus();
        final Object other$itemStatus = other.getItemStatus();
        if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals(other$itemStatus))
            return false;
        final Object this$itemStatusDescr = this.getItemStatusDescr();
        final Object other$itemStatusDescr = other.getItemStatusDescr();
        if (this$itemStatusDescr == null ? other$itemStatusDescr != null : !this$itemStatusDescr.equals(other$itemStatusDescr))
            return false;
        final Object this$quantityApplied = this.getQuantityApplied();
        final Object other$quantityApplied = other.getQuantityApplied();
        if (this$quantityApplied == null ? other$quantityApplied != null : !this$quantityApplied.equals(other$quantityApplied))
            return false;
        final Object this$amountApplied = this.getAmountApplied();
        final Object other$amountApplied = other.getAmountApplied();
        if (this$amountApplied == null ? other$amountApplied != null : !this$amountApplied.equals(other$amountApplied))
            return false;
        final Object this$quantitySale = this.getQuantitySale();
        final Object other$quantitySale = other.getQuantitySale();
        if (this$quantitySale == null ? other$quantitySale != null : !this$quantitySale.equals(other$quantitySale))
            return false;
        final Object this$saleUnitPriceSale = this.getSaleUnitPriceSale();
        final Object other$saleUnitPriceSale = other.getSaleUnitPriceSale();
        if (this$saleUnitPriceSale == null ? other$saleUnitPriceSale != null : !this$saleUnitPriceSale.equals(other$saleUnitPriceSale))
            return false;
        final Object this$unitNameSale = this.getUnitNameSale();
        final Object other$unitNameSale = other.getUnitNameSale();
        if (this$unitNameSale == null ? other$unitNameSale != null : !this$unitNameSale.equals(other$unitNameSale))
            return false;
        final Object this$purchaseItemNo = this.getPurchaseItemNo();
        final Object other$purchaseItemNo = other.getPurchaseItemNo();
        if (this$purchaseItemNo == null ? other$purchaseItemNo != null : !this$purchaseItemNo.equals(other$purchaseItemNo))
            return false;
        final Object this$saleOrderCode = this.getSaleOrderCode();
        final Object other$saleOrderCode = other.getSaleOrderCode();
        if (this$saleOrderCode == null ? other$saleOrderCode != null : !this$saleOrderCode.equals(other$saleOrderCode))
            return false;
        final Object this$refundLock = this.getRefundLock();
        final Object other$refundLock = other.getRefundLock();
        // Both values are boxed Integers compared with equals, so 0 and null are unequal.
        if (this$refundLock == null ? other$refundLock != null : !this$refundLock.equals(other$refundLock))
            return false;
        final Object this$taxCatCode = this.getTaxCatCode();
        final Object other$taxCatCode = other.getTaxCatCode();
        if (this$taxCatCode == null ? other$taxCatCode != null : !this$taxCatCode.equals(other$taxCatCode))
            return false;
        final Object this$extSkuId = this.getExtSkuId();
        final Object other$extSkuId = other.getExtSkuId();
        if (this$extSkuId == null ? other$extSkuId != null : !this$extSkuId.equals(other$extSkuId)) return false;
        final Object this$settleRate = this.getSettleRate();
        final Object other$settleRate = other.getSettleRate();
        if (this$settleRate == null ? other$settleRate != null : !this$settleRate.equals(other$settleRate))
            return false;
        final Object this$figureNo = this.getFigureNo();
        final Object other$figureNo = other.getFigureNo();
        if (this$figureNo == null ? other$figureNo != null : !this$figureNo.equals(other$figureNo)) return false;
        // Every field matched, covering both the both-null case and the equal-value case.
        return true;
    }

    /**
     * Returning true for any instance of this class, subclasses included, is what the check inside
     * equals relies on. A subclass that adds state and overrides equals should override this
     * method too.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusiQuerySaleOrderInfoItemRspBO;
    }

    /**
     * The hash combines the same fields in the same order that equals compares. Objects that are
     * equal therefore always produce the same hash, which HashMap and HashSet rely on.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 before adding the next field's hash. This
        // makes field order matter, so swapping two values usually changes the result.
        final int PRIME = 59;
        // Worked trace: with seq null and itemNo null, the result becomes 1*59+43=102 after seq,
        // then 102*59+43=6061 after itemNo.
        int result = 1;
        final Object $seq = this.getSeq();
        // A null field contributes the constant 43 instead of calling hashCode. The int arithmetic
        // wraps silently on overflow, which is harmless for hashing.
        result = result * PRIME + ($seq == null ? 43 : $seq.hashCode());
        final Object $itemNo = this.getItemNo();
        result = result * PRIME + ($itemNo == null ? 43 : $itemNo.hashCode());
        final Object $skuId = this.getSkuId();
        result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
        final Object $skuName = this.getSkuName();
        result = result * PRIME + ($skuName == null ? 43 : $skuName.hashCode());
        final Object $spec = this.getSpec();
        result = result * PRIME + ($spec == null ? 43 : $spec.hashCode());
        final Object $model = this.getModel();
        result = result * PRIME + ($model == null ? 43 : $model.hashCode());
        final Object $saleUnitPrice = this.getSaleUnitPrice();
        // BigDecimal.hashCode depends on scale as well as value, which keeps it consistent with
        // the scale-sensitive equals above.
        result = result * PRIME + ($saleUnitPrice == null ? 43 : $saleUnitPrice.hashCode());
        final Object $quantity = this.getQuantity();
        result = result * PRIME + ($quantity == null ? 43 : $quantity.hashCode());
        final Object $unitId = this.getUnitId();
        result = result * PRIME + ($unitId == null ? 43 : $unitId.hashCode());
        final Object $unitName = this.getUnitName();
        result = result * PRIME + ($unitName == null ? 43 : $unitName.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $taxAmt = this.getTaxAmt();
        result = result * PRIME + ($taxAmt == null ? 43 : $taxAmt.hashCode());
        final Object $untaxAmt = this.getUntaxAmt();
        result = result * PRIME + ($untaxAmt == null ? 43 : $untaxAmt.hashCode());
        final Object $amount = this.getAmount();
        result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $inspectionId = this.getInspectionId();
        result = result * PRIME + ($inspectionId == null ? 43 : $inspectionId.hashCode());
        final Object $purchaseOrderId = this.getPurchaseOrderId();
        result = result * PRIME + ($purchaseOrderId == null ? 43 : $purchaseOrderId.hashCode());
        final Object $applyNo = this.getApplyNo();
        result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
        final Object $itemStatus = this.getItemStatus();
        result = result * PRIME + ($itemStatus == null ? 43 : $itemStatus.hashCode());
        final Object $itemStatusDescr = this.getItemStatusDescr();
        result = result * PRIME + ($itemStatusDescr == null ? 43 : $itemStatusDescr.hashCode());
        final Object $quantityApplied = this.getQuantityApplied();
        result = result * PRIME + ($quantityApplied == null ? 43 : $quantityApplied.hashCode());
        final Object $amountApplied = this.getAmountApplied();
        result = result * PRIME + ($amountApplied == null ? 43 : $amountApplied.hashCode());
        final Object $quantitySale = this.getQuantitySale();
        result = result * PRIME + ($quantitySale == null ? 43 : $quantitySale.hashCode());
        final Object $saleUnitPriceSale = this.getSaleUnitPriceSale();
        result = result * PRIME + ($saleUnitPriceSale == null ? 43 : $saleUnitPriceSale.hashCode());
        final Object $unitNameSale = this.getUnitNameSale();
        result = result * PRIME + ($unitNameSale == null ? 43 : $unitNameSale.hashCode());
        final Object $purchaseItemNo = this.getPurchaseItemNo();
        result = result * PRIME + ($purchaseItemNo == null ? 43 : $purchaseItemNo.hashCode());
        final Object $saleOrderCode = this.getSaleOrderCode();
        result = result * PRIME + ($saleOrderCode == null ? 43 : $saleOrderCode.hashCode());
        final Object $refundLock = this.getRefundLock();
        // Integer.hashCode returns the value itself, so refundLock 0 contributes 0 while null
        // contributes 43. The two states hash differently.
        result = result * PRIME + ($refundLock == null ? 43 : $refundLock.hashCode());
        final Object $taxCatCode = this.getTaxCatCode();
        result = result * PRIME + ($taxCatCode == null ? 43 : $taxCatCode.hashCode());
        final Object $extSkuId = this.getExtSkuId();
        result = result * PRIME + ($extSkuId == null ? 43 : $extSkuId.hashCode());
        final Object $settleRate = this.getSettleRate();
        result = result * PRIME + ($settleRate == null ? 43 : $settleRate.hashCode());
        final Object $figureNo = this.getFigureNo();
        result = result * PRIME + ($figureNo == null ? 43 : $figureNo.hashCode());
        // Because the result depends on mutable fields, calling a setter on an object already held
        // in a hash-based collection changes its hash and can make it unreachable there.
        return result;
    }

    /**
     * The text lists every field as name=value inside parentheses after the class name, in
     * declaration order. It is suited to logs and debugging, not to parsing.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the word null. BigDecimal values use their
        // toString, which can switch to scientific notation, for example 1E+3, for some scales.
        return "BusiQuerySaleOrderInfoItemRspBO(seq=" + this.getSeq() + ", itemNo=" + this.getItemNo() + ", skuId=" + this.getSkuId() + ", skuName=" + this.getSkuName() + ", spec=" + this.getSpec() + ", model=" + this.getModel() + ", saleUnitPrice=" + this.getSaleUnitPrice() + ", quantity=" + this.getQuantity() + ", unitId=" + this.getUnitId() + ", unitName=" + this.getUnitName() + ", taxRate=" + this.getTaxRate() + ", taxAmt=" + this.getTaxAmt() + ", untaxAmt=" + this.getUntaxAmt() + ", amount=" + this.getAmount() + ", orderId=" + this.getOrderId() + ", inspectionId=" + this.getInspectionId() + ", purchaseOrderId=" + this.getPurchaseOrderId() + ", applyNo=" + this.getApplyNo() + ", itemStatus=" + this.getItemStatus() + ", itemStatusDescr=" + this.getItemStatusDescr() + ", quantityApplied=" + this.getQuantityApplied() + ", amountApplied=" + this.getAmountApplied() + ", quantitySale=" + this.getQuantitySale() + ", saleUnitPriceSale=" + this.getSaleUnitPriceSale() + ", unitNameSale=" + this.getUnitNameSale() + ", purchaseItemNo=" + this.getPurchaseItemNo() + ", saleOrderCode=" + this.getSaleOrderCode() + ", refundLock=" + this.getRefundLock() + ", taxCatCode=" + this.getTaxCatCode() + ", extSkuId=" + this.getExtSkuId() + ", settleRate=" + this.getSettleRate() + ", figureNo=" + this.getFigureNo() + ")";
    }
}
