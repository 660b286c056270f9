/*
 * Maps one bill-item row of a spreadsheet, read or written through EasyExcel, onto a plain bean.
 * Each field is bound to a column by its header label. Identifiers, names and the date stay as
 * text, while quantity, prices, amounts and tax are BigDecimal. The width, header-fill and
 * content-format annotations shape only sheets written from this class; reading relies on the
 * header binding alone. Getters and setters do no checking, and equals, hashCode and toString each
 * walk all eighteen fields in declaration order.
 */
package com.zenronix.pfscext.utils.excel.bo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Nothing in the class checks that values agree with each other, for example amount against
 * unTaxAmt plus taxAmt, or quantity times a unit price, so any such rule has to be enforced where
 * rows are used.
 */
public class FscBillApplyInvoicingExcelReadBillItemBO implements Serializable {
    /**
     * Fixed so that adding or removing fields keeps earlier serialized rows loadable, with absent
     * fields left null; changing this number makes Java deserialization reject streams written
     * before the change.
     */
    private static final long serialVersionUID = 1111129216884711619L;

    /**
     * No column sets an index, so when a sheet is written the column order follows field
     * declaration order, and moving a field moves its column; widths are given in characters, 20
     * here.
     */
    @ColumnWidth(20)
    @ExcelProperty("申请单号")
    private String applyNo;

    /**
     * Uses the same solid header fill, with fill colour value 51, as the other invoice, unit and
     * amount columns; the value is passed straight to the style and is not explained anywhere in
     * this class.
     */
    @ColumnWidth(12)
    @ExcelProperty(value = "发票代码")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private String invoiceCode;

    @ColumnWidth(10)
    @ExcelProperty(value = "发票号码")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private String invoiceNo;

    /**
     * Kept as a String, so the date is neither parsed nor validated here; whatever text the cell
     * yields is stored unchanged, and an empty cell leaves it null.
     */
    @ColumnWidth(11)
    @ExcelProperty(value = "开票日期")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private String invoiceDate;

    /**
     * dataFormat 0 is set on this column and also on skuId and taxCatCode, the code columns; the
     * values stay Strings, so the bean itself performs no numeric conversion on them.
     */
    @ColumnWidth(18)
    @ContentStyle(dataFormat = 0)
    @ExcelProperty(value = "采购订单编号")
    private String purchaseOrderId;

    /**
     * The header joins two parts with a hyphen, but the field holds the cell text as a single
     * string, and nothing in this class splits it or checks its shape.
     */
    @ColumnWidth(24)
    @ExcelProperty(value = "商品行号-商品ID")
    private String identify;

    /**
     * Same content format as purchaseOrderId, but without the header fill that the invoice and
     * amount columns carry.
     */
    @ColumnWidth(10)
    @ContentStyle(dataFormat = 0)
    @ExcelProperty(value = "商品编码")
    private String skuId;

    @ColumnWidth(21)
    @ContentStyle(dataFormat = 0)
    @ExcelProperty(value = "税收分类编码")
    private String taxCatCode;

    /**
     * Plain text column with no style beyond its width; any length of text is accepted.
     */
    @ColumnWidth(18)
    @ExcelProperty(value = "物资名称")
    private String skuName;

    /**
     * The Java literal doubles each backslash, so the real header label has a single backslash
     * between each of its three parts; a sheet whose header uses forward slashes carries a
     * different label.
     */
    @ColumnWidth(10)
    @ExcelProperty(value = "规格\\型号\\图号")
    private String specModelFigureNo;

    /**
     * The filled header columns begin again here and run through taxRate, after the unfilled
     * order, item and name columns.
     */
    @ColumnWidth(10)
    @ExcelProperty(value = "计量单位")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private String unitName;

    /**
     * This label, and the tax amount and tax rate labels below, contain inner spaces, two in the
     * tax amount label. They are part of the label exactly as written, so editing them changes the
     * header text.
     */
    @ColumnWidth(7)
    @ExcelProperty(value = "数 量")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal quantity;

    /**
     * saleUnitPrice and priceUnTax are independent cells; neither is computed from the other or
     * from taxRate anywhere in this class.
     */
    @ColumnWidth(12)
    @ExcelProperty(value = "单价(含税)")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal saleUnitPrice;

    @ColumnWidth(15)
    @ExcelProperty(value = "单价(不含税)")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal priceUnTax;

    /**
     * amount and unTaxAmt are stored as separate values with no derivation between them, so a row
     * may hold any pair, including nulls.
     */
    @ColumnWidth(14)
    @ExcelProperty(value = "价税合计")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal amount;

    @ColumnWidth(14)
    @ExcelProperty(value = "金额(不含税)")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal unTaxAmt;

    /**
     * taxAmt is not recomputed from unTaxAmt and taxRate here; it holds whatever the cell gave.
     */
    @ColumnWidth(10)
    @ExcelProperty(value = "税  额")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal taxAmt;

    /**
     * Stored exactly as read, so whether a rate appears as a fraction such as 0.13 or as a whole
     * number such as 13 depends on the sheet; no scaling is applied.
     */
    @ColumnWidth(10)
    @ExcelProperty(value = "税 率")
    @HeadStyle(fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND, fillForegroundColor = 51)
    private BigDecimal taxRate;

    /**
     * Getters return the stored references directly; String and BigDecimal are immutable, so a
     * caller cannot alter a row through the value it gets back.
     */
    public String getApplyNo() {
        return applyNo;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public String getIdentify() {
        return identify;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getTaxCatCode() {
        return taxCatCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSpecModelFigureNo() {
        return specModelFigureNo;
    }

    public String getUnitName() {
        return unitName;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public BigDecimal getPriceUnTax() {
        return priceUnTax;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getUnTaxAmt() {
        return unTaxAmt;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Setters accept any value without checks, including null and negative or zero amounts, and
     * simply replace the field.
     */
    public void setApplyNo(final String applyNo) {
        this.applyNo = applyNo;
    }

    public void setInvoiceCode(final String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setInvoiceNo(final String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setInvoiceDate(final String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setPurchaseOrderId(final String purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public void setIdentify(final String identify) {
        this.identify = identify;
    }

    public void setSkuId(final String skuId) {
        this.skuId = skuId;
    }

    public void setTaxCatCode(final String taxCatCode) {
        this.taxCatCode = taxCatCode;
    }

    public void setSkuName(final String skuName) {
        this.skuName = skuName;
    }

    public void setSpecModelFigureNo(final String specModelFigureNo) {
        this.specModelFigureNo = specModelFigureNo;
    }

    public void setUnitName(final String unitName) {
        this.unitName = unitName;
    }

    public void setQuantity(final BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setSaleUnitPrice(final BigDecimal saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    public void setPriceUnTax(final BigDecimal priceUnTax) {
        this.priceUnTax = priceUnTax;
    }

    public void setAmount(final BigDecimal amount) {
        this.amount = amount;
    }

    public void setUnTaxAmt(final BigDecimal unTaxAmt) {
        this.unTaxAmt = unTaxAmt;
    }

    public void setTaxAmt(final BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }

    public void setTaxRate(final BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Two rows are equal only if every one of the eighteen fields matches, compared in the same
     * order that hashCode mixes them, which keeps the two methods consistent.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // The instanceof test also returns false for null, so equals never throws on a null
        // argument.
        if (!(o instanceof FscBillApplyInvoicingExcelReadBillItemBO)) return false;
        final FscBillApplyInvoicingExcelReadBillItemBO other = (FscBillApplyInvoicingExcelReadBillItemBO) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual to refuse plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        // Null-safe comparison: two nulls count as equal, while null against a value does not.
        if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
        final Object this$invoiceCode = this.getInvoiceCode();
        final Object other$invoiceCode = other.getInvoiceCode();
        if (this$invoiceCode == null ? other$invoiceCode != null : !this$invoiceCode.equals(other$invoiceCode))
            return false;
        final Object this$invoiceNo = this.getInvoiceNo();
        final Object other$invoiceNo = other.getInvoiceNo();
        if (this$invoiceNo == null ? other$invoiceNo != null : !this$invoiceNo.equals(other$invoiceNo)) return false;
        final Object this$invoiceDate = this.getInvoiceDate();
        final Object other$invoiceDate = other.getInvoiceDate();
        if (this$invoiceDate == null ? other$invoiceDate != null : !this$invoiceDate.equals(other$invoiceDate))
            return false;
        final Object this$purchaseOrderId = this.getPurchaseOrderId();
        final Object other$purchaseOrderId = other.getPurchaseOrderId();
        if (this$purchaseOrderId == null ? other$purchaseOrderId != null : !this$purchaseOrderId.equals(other$purchaseOrderId))
            return false;
        final Object this$identify = this.getIdentify();
        final Object other$identify = other.getIdentify();
        if (this$identify == null ? other$identify != null : !this$identify.equals(other$identify)) return false;
        final Object this$skuId = this.getSkuId();
        final Object other$skuId = other.getSkuId();
        if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) return false;
        final Object this$taxCatCode = this.getTaxCatCode();
        final Object other$taxCatCode = other.getTaxCatCode();
        if (this$taxCatCode == null ? other$taxCatCode != null : !this$taxCatCode.equals(other$taxCatCode))
            return false;
        final Object this$skuName = this.getSkuName();
        final Object other$skuName = other.getSkuName();
        if (this$skuName == null ? other$skuName != null : !this$skuName.equals(other$skuName)) return false;
        final Object this$specModelFigureNo = this.getSpecModelFigureNo();
        final Object other$specModelFigureNo = other.getSpecModelFigureNo();
        if (this$specModelFigureNo == null ? other$specModelFigureNo != null : !this$specModelFigureNo.equals(other$specModelFigureNo))
            return false;
        final Object this$unitName = this.getUnitName();
        final Object other$unitName = other.getUnitName();
        if (this$unitName == null ? other$unitName != null : !this$unitName.equals(other$unitName)) return false;
        final Object this$quantity = this.getQuantity();
        final Object other$quantity = other.getQuantity();
        // BigDecimal.equals also compares scale, so quantities 1.0 and 1.00 make two rows unequal
        // even though the numbers are the same; this applies to every BigDecimal field below.
        if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity)) return false;
        final Object this$saleUnitPrice = this.getSaleUnitPrice();
        final Object other$saleUnitPrice = other.getSaleUnitPrice();
        if (this$saleUnitPrice == null ? other$saleUnitPrice != null : !this$saleUnitPrice.equals(other$saleUnitPrice))
            return false;
        final Object this$priceUnTax = this.getPriceUnTax();
        final Object other$priceUnTax = other.getPriceUnTax();
        if (this$priceUnTax == null ? other$priceUnTax != null : !this$priceUnTax.equals(other$priceUnTax))
            return false;
        final Object this$amount = this.getAmount();
        final Object other$amount = other.getAmount();
        if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
        final Object this$unTaxAmt = this.getUnTaxAmt();
        final Object other$unTaxAmt = other.getUnTaxAmt();
        if (this$unTaxAmt == null ? other$unTaxAmt != null : !this$unTaxAmt.equals(other$unTaxAmt)) return false;
        final Object this$taxAmt = this.getTaxAmt();
        final Object other$taxAmt = other.getTaxAmt();
        if (this$taxAmt == null ? other$taxAmt != null : !this$taxAmt.equals(other$taxAmt)) return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type, so that
     * base-class rows never compare equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscBillApplyInvoicingExcelReadBillItemBO;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in with multiplier 59, and a null field contributes 43.
        final int PRIME = 59;
        int result = 1;
        final Object $applyNo = this.getApplyNo();
        // Worked example with every field null: a null applyNo gives 1 × 59 + 43 = 102, then a
        // null invoiceCode gives 102 × 59 + 43 = 6061; over the eighteen fields the int overflows
        // and wraps silently, which is harmless for hashing.
        result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
        final Object $invoiceCode = this.getInvoiceCode();
        result = result * PRIME + ($invoiceCode == null ? 43 : $invoiceCode.hashCode());
        final Object $invoiceNo = this.getInvoiceNo();
        result = result * PRIME + ($invoiceNo == null ? 43 : $invoiceNo.hashCode());
        final Object $invoiceDate = this.getInvoiceDate();
        result = result * PRIME + ($invoiceDate == null ? 43 : $invoiceDate.hashCode());
        final Object $purchaseOrderId = this.getPurchaseOrderId();
        result = result * PRIME + ($purchaseOrderId == null ? 43 : $purchaseOrderId.hashCode());
        final Object $identify = this.getIdentify();
        result = result * PRIME + ($identify == null ? 43 : $identify.hashCode());
        final Object $skuId = this.getSkuId();
        result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
        final Object $taxCatCode = this.getTaxCatCode();
        result = result * PRIME + ($taxCatCode == null ? 43 : $taxCatCode.hashCode());
        final Object $skuName = this.getSkuName();
        result = result * PRIME + ($skuName == null ? 43 : $skuName.hashCode());
        final Object $specModelFigureNo = this.getSpecModelFigureNo();
        result = result * PRIME + ($specModelFigureNo == null ? 43 : $specModelFigureNo.hashCode());
        final Object $unitName = this.getUnitName();
        result = result * PRIME + ($unitName == null ? 43 : $unitName.hashCode());
        final Object $quantity = this.getQuantity();
        // BigDecimal.hashCode also depends on scale, matching equals, so 1.0 and 1.00 usually hash
        // differently.
        result = result * PRIME + ($quantity == null ? 43 : $quantity.hashCode());
        final Object $saleUnitPrice = this.getSaleUnitPrice();
        result = result * PRIME + ($saleUnitPrice == null ? 43 : $saleUnitPrice.hashCode());
        final Object $priceUnTax = this.getPriceUnTax();
        result = result * PRIME + ($priceUnTax == null ? 43 : $priceUnTax.hashCode());
        final Object $amount = this.getAmount();
        result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
        final Object $unTaxAmt = this.getUnTaxAmt();
        result = result * PRIME + ($unTaxAmt == null ? 43 : $unTaxAmt.hashCode());
        final Object $taxAmt = this.getTaxAmt();
        result = result * PRIME + ($taxAmt == null ? 43 : $taxAmt.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field by name, printing null as "null"; BigDecimal values appear through
        // their own toString, which can use exponent notation such as 1E+3 when the scale is
        // negative.
        return "FscBillApplyInvoicingExcelReadBillItemBO(applyNo=" + this.getApplyNo() +
                ", invoiceCode=" + this.getInvoiceCode() +
                ", invoiceNo=" + this.getInvoiceNo() +
                ", invoiceDate=" + this.getInvoiceDate() +
                ", purchaseOrderId=" + this.getPurchaseOrderId() +
                ", identify=" + this.getIdentify() +
                ", skuId=" + this.getSkuId() +
                ", taxCatCode=" + this.getTaxCatCode() +
                ", skuName=" + this.getSkuName() +
                ", specModelFigureNo=" + this.getSpecModelFigureNo() +
                ", unitName=" + this.getUnitName() +
                ", quantity=" + this.getQuantity() +
                ", saleUnitPrice=" + this.getSaleUnitPrice() +
                ", priceUnTax=" + this.getPriceUnTax() +
                ", amount=" + this.getAmount() +
                ", unTaxAmt=" + this.getUnTaxAmt() +
                ", taxAmt=" + this.getTaxAmt() +
                ", taxRate=" + this.getTaxRate() +
                ")";
    }
}
