/*
 * Carries one line of a sales order being pushed: its own item number, a Long purchaseItemNo,
 * product identity and description, sale price, quantity, tax rate and tax group, amount,
 * settlement ratio data and a service fee. It is a plain serializable bean read and written
 * through paired getters and setters, with no checks on any value. It has no equals or hashCode
 * override, so instances compare by identity only.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Unlike the purchase-side item, it has no nested row list and adds taxId and commDealServiceFee.
 */
public class BusiPushSaleOrderInfoItemReqBO implements Serializable {

    /**
     * Fixed serialization version; keeping it when fields are added lets earlier serialized items
     * still load, since Java serialization tolerates added fields.
     */
    private static final long serialVersionUID = -1625846964170383401L;
    /**
     * 订单子项编号
     */
    private Long itemNo;

    /**
     * 采购订单子项编号
     */
    private Long purchaseItemNo;

    /**
     * 商品ID
     */
    private Long skuId;

    /**
     * 商品名称
     */
    private String skuName;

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
     * 最终销售单价
     */
    private BigDecimal saleUnitPrice;

    /**
     * 销售数量
     */
    private BigDecimal quantity;

    /**
     * 单位名称
     */
    private String unitName;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 未税金额
     */
    private BigDecimal amount;

    /**
     * 外部商品ID
     */
    private String extSkuId;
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
     * 税组编码
     */
    private String taxId;

    /**
     * 通用营销服务费
     */
    private BigDecimal commDealServiceFee;
    /**
     * 物料编码
     */
    private String materialCode;

    /**
     * 三方销售订单子项编号
     */
    private String extPurOrderBodyNo;

    public Long getItemNo() {
        return itemNo;
    }

    public void setItemNo(Long itemNo) {
        this.itemNo = itemNo;
    }

    /**
     * Long wrapper, so null until set; nothing in this class checks its value.
     */
    public Long getPurchaseItemNo() {
        return purchaseItemNo;
    }

    public void setPurchaseItemNo(Long purchaseItemNo) {
        this.purchaseItemNo = purchaseItemNo;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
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

    public BigDecimal getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public void setSaleUnitPrice(BigDecimal saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Taken as given; nothing in this class derives it from saleUnitPrice, quantity or taxRate.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getExtSkuId() {
        return extSkuId;
    }

    public void setExtSkuId(String extSkuId) {
        this.extSkuId = extSkuId;
    }

    public BigDecimal getSettleRate() {
        return settleRate;
    }

    public void setSettleRate(BigDecimal settleRate) {
        this.settleRate = settleRate;
    }

    public Integer getMolecule() {
        return molecule;
    }

    /**
     * Integer wrapper that reads as null until set; unboxing null throws NullPointerException.
     */
    public void setMolecule(Integer molecule) {
        this.molecule = molecule;
    }

    public Integer getDenominator() {
        return denominator;
    }

    /**
     * Same null rule as molecule.
     */
    public void setDenominator(Integer denominator) {
        this.denominator = denominator;
    }

    public String getSettleUnit() {
        return settleUnit;
    }

    public void setSettleUnit(String settleUnit) {
        this.settleUnit = settleUnit;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    /**
     * BigDecimal amount; compare with compareTo rather than equals, which also weighs scale.
     */
    public BigDecimal getCommDealServiceFee() {
        return commDealServiceFee;
    }

    public void setCommDealServiceFee(BigDecimal commDealServiceFee) {
        this.commDealServiceFee = commDealServiceFee;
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
     * Prints every field in declaration order and quotes most strings, but materialCode and
     * extPurOrderBodyNo are printed without quotes, so a null skuName shows as skuName='null' but
     * a null materialCode shows as materialCode=null.
     */
    @Override
    public String toString() {
        return "BusiPushSaleOrderInfoItemReqBO{" +
                "itemNo=" + itemNo +
                ", purchaseItemNo=" + purchaseItemNo +
                ", skuId=" + skuId +
                ", skuName='" + skuName + '\'' +
                ", spec='" + spec + '\'' +
                ", model='" + model + '\'' +
                ", figureNo='" + figureNo + '\'' +
                ", saleUnitPrice=" + saleUnitPrice +
                ", quantity=" + quantity +
                ", unitName='" + unitName + '\'' +
                ", taxRate=" + taxRate +
                ", amount=" + amount +
                ", extSkuId='" + extSkuId + '\'' +
                ", settleRate=" + settleRate +
                ", molecule=" + molecule +
                ", denominator=" + denominator +
                ", settleUnit='" + settleUnit + '\'' +
                ", taxId='" + taxId + '\'' +
                ", commDealServiceFee=" + commDealServiceFee +
                ", materialCode=" + materialCode +
                ", extPurOrderBodyNo=" + extPurOrderBodyNo +
                '}';
    }
}
