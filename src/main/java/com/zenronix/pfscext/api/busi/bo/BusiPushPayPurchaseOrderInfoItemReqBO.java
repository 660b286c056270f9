/*
 * Carries one line of a purchase order being pushed: item identifiers, descriptive text, prices,
 * quantity, tax figures, settlement ratio data and a list of BusiPkInstorBodyBO rows. It is a
 * plain serializable bean filled and read through paired getters and setters. It keeps no logic
 * tying the amounts together, so any agreement between price, quantity, amount and tax comes from
 * the code that fills it. It does not override equals or hashCode, so two instances are equal only
 * when they are the same object.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Every field is a wrapper or object type, so each starts as null and no setter validates its
 * input.
 */
public class BusiPushPayPurchaseOrderInfoItemReqBO implements Serializable {

    /**
     * Fixed serialization version; the nested BusiPkInstorBodyBO type also implements
     * Serializable, which the list elements need when this item is serialized.
     */
    private static final long serialVersionUID = -1816316647329127623L;
    /**
     * 订单子项编号
     */
    private Long itemNo;

    /**
     * 商品名称
     */
    private String itemName;

    /**
     * 规格
     */
    private String spec;

    /**
     * 型号
     */
    private String model;

    /**
     * 图号
     */
    private String figureNo;

    /**
     * 最终采购单价
     */
    private BigDecimal purchaseUnitPrice;

    /**
     * 单位名称
     */
    private String unitName;

    /**
     * 采购数量
     */
    private BigDecimal quantity;

    /**
     * 销售单价
     */
    private BigDecimal saleUnitPrice;

    /**
     * 金额
     */
    private BigDecimal amount;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 商品ID
     */
    private Long skuId;
    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;
    /**
     * 税额
     */
    private BigDecimal taxAmt;
    /**
     * 结算比例
     */
    private BigDecimal settleRate;
    /**
     * 分子
     */
    private Integer molecule;
    /**
     * 分母
     */
    private Integer denominator;
    /**
     * 结算单位
     */
    private String settleUnit;
    /**
     * 外部商品ID
     */
    private String extSkuId;
    /**
     * 物料编码
     */
    private String materialCode;
    /**
     * 三方采购订单子项编号
     */
    private String extPurOrderBodyNo;
    /**
     * 总序号
     */
    private String crowno;
    /**
     * 采购订单信息子表
     */
    private List<BusiPkInstorBodyBO> pkInstoSbodyList;

    /**
     * Stored and returned as a String, unlike the Long itemNo.
     */
    public String getCrowno() {
        return crowno;
    }

    public void setCrowno(String crowno) {
        this.crowno = crowno;
    }

    /**
     * Returns the stored list itself, or null when never set; no empty-list default is supplied.
     */
    public List<BusiPkInstorBodyBO> getPkInstoSbodyList() {
        return pkInstoSbodyList;
    }

    /**
     * Stores the reference as given, so the caller and this object share the same list.
     */
    public void setPkInstoSbodyList(List<BusiPkInstorBodyBO> pkInstoSbodyList) {
        this.pkInstoSbodyList = pkInstoSbodyList;
    }

    public Long getItemNo() {
        return itemNo;
    }

    public void setItemNo(Long itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getFigureNo() {
        return figureNo;
    }

    public void setFigureNo(String figureNo) {
        this.figureNo = figureNo;
    }

    /**
     * BigDecimal keeps exact decimal prices; compare values with compareTo, since
     * BigDecimal.equals also checks scale and treats 1.0 and 1.00 as different.
     */
    public BigDecimal getPurchaseUnitPrice() {
        return purchaseUnitPrice;
    }

    public void setPurchaseUnitPrice(BigDecimal purchaseUnitPrice) {
        this.purchaseUnitPrice = purchaseUnitPrice;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public void setSaleUnitPrice(BigDecimal saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    /**
     * Taken as given; nothing here checks it against amount, untaxAmt or taxAmt.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getUntaxAmt() {
        return untaxAmt;
    }

    public void setUntaxAmt(BigDecimal untaxAmt) {
        this.untaxAmt = untaxAmt;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }

    public BigDecimal getSettleRate() {
        return settleRate;
    }

    public void setSettleRate(BigDecimal settleRate) {
        this.settleRate = settleRate;
    }

    /**
     * Integer rather than int, so it reads as null until set, and unboxing an unset value throws
     * NullPointerException.
     */
    public Integer getMolecule() {
        return molecule;
    }

    public void setMolecule(Integer molecule) {
        this.molecule = molecule;
    }

    /**
     * Same null rule as molecule: unset reads as null and unboxing it throws.
     */
    public Integer getDenominator() {
        return denominator;
    }

    public void setDenominator(Integer denominator) {
        this.denominator = denominator;
    }

    public String getSettleUnit() {
        return settleUnit;
    }

    public void setSettleUnit(String settleUnit) {
        this.settleUnit = settleUnit;
    }

    public String getExtSkuId() {
        return extSkuId;
    }

    public void setExtSkuId(String extSkuId) {
        this.extSkuId = extSkuId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getExtPurOrderBodyNo() {
        return extPurOrderBodyNo;
    }

    public void setExtPurOrderBodyNo(String extPurOrderBodyNo) {
        this.extPurOrderBodyNo = extPurOrderBodyNo;
    }

    /**
     * Prints the fields in a fixed order, with taxRate before saleUnitPrice, quoting strings but
     * not numbers, so a null itemName appears as itemName='null'. crowno and pkInstoSbodyList are
     * not printed.
     */
    @Override
    public String toString() {
        return "BusiPushPayPurchaseOrderInfoItemReqBO{" +
                "itemNo=" + itemNo +
                ", itemName='" + itemName + '\'' +
                ", spec='" + spec + '\'' +
                ", model='" + model + '\'' +
                ", figureNo='" + figureNo + '\'' +
                ", purchaseUnitPrice=" + purchaseUnitPrice +
                ", unitName='" + unitName + '\'' +
                ", quantity=" + quantity +
                ", taxRate=" + taxRate +
                ", saleUnitPrice=" + saleUnitPrice +
                ", amount=" + amount +
                ", untaxAmt=" + untaxAmt +
                ", taxAmt=" + taxAmt +
                ", skuId=" + skuId +
                ", settleRate=" + settleRate +
                ", molecule=" + molecule +
                ", denominator=" + denominator +
                ", settleUnit='" + settleUnit + '\'' +
                ", extSkuId='" + extSkuId + '\'' +
                ", materialCode='" + materialCode + '\'' +
                ", extPurOrderBodyNo='" + extPurOrderBodyNo + '\'' +
                '}';
    }
}
