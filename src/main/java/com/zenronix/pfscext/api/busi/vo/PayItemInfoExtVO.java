/*
 * Carries one payment line item as a mutable, serializable bean whose fields are filled by setters
 * and read back by getters, with no validation and no arithmetic linking them. Seven String
 * setters (item name, notification number, spec, model, unit name, invoice number and invoice
 * code) trim their input and pass null through. The other String setters, like every numeric and
 * id setter, store the value exactly as given. toString renders the fields in a fixed bracketed
 * form for logs. Every field type is String, Long or BigDecimal, so standard Java serialization
 * can write the whole object.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every field null
 * until its setter runs, and any getter can return null. equals and hashCode are not overridden,
 * so two instances holding the same values are unequal and act as distinct keys in a map or set.
 */
public class PayItemInfoExtVO implements Serializable{

    /**
     * Java compares this id when reading a serialized instance. Bytes written under a different id
     * fail with InvalidClassException. Keeping the same id lets compatible field changes still
     * deserialize.
     */
    private static final long serialVersionUID = -2190183976775438522L;
    
	/**
	 * 序号
	 */
	private String seq;
	/**
	 * 项目编号
	 */
	private Long itemNo;
	/**
	 * 名称
	 */
	private String itemName;
    /**
     * 通知编号
     */
	private String notificationNo;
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
     * 规格型号图号
     */
	private String  specModelFigureNo;
    /**
     * 含税单价
     */
	private BigDecimal purchaseUnitPrice;
    /**
     * 计量单位Id
     */
	private Long unitId;
    /**
     * 计量单位名称
     */
	private String unitName;
    /**
     * 数量
     */
	private BigDecimal quantity;
    /**
     * 税率
     */
	private BigDecimal taxRate;
    /**
     * 税额
     */
	private BigDecimal taxAmt;
    /**
     * 不含税金额
     */
	private BigDecimal untaxAmt;
	
	/**
     * 订单编号
     */
    private Long orderId;
    
    /**
     * 物资溯源单ID
     */
    private Long inspectionId;
	/**
	 * 供应商的发票号码
	 */
	private String invoiceNo;
	
	/**
     * 供应商的发票代码
     */
	private String invoiceCode;
	
	/**
	 * 销帐含税单价
	 */
	private BigDecimal saleUnitPrice;
	
	/**
     * 商品总价
     */
    private BigDecimal amount;
    
    /**
     * 商品skuId
     */
    private Long skuId;
    
    /**
     * 明细状态
     */
    private String itemStatus;
    
    /**
     * 销帐数量
     */
    private BigDecimal quantitySale;
    
    /**
     * 销帐含需求开票商品的单价
     */
    private BigDecimal purchaseUnitPriceSale;
    
    /**
     * 销帐含需求开票商品的计量单位名称
     */
    private String unitNameSale;
    
    public String getSeq() {
        return seq;
    }
    /**
     * seq is stored exactly as passed, with no trimming, so leading or trailing spaces survive
     * here, unlike in itemName.
     */
    public void setSeq(String seq) {
        this.seq = seq;
    }
	public String getItemName() {
		return itemName;
	}
	public String getFigureNo() {
		return figureNo;
	}
	/**
	 * figureNo is stored untrimmed, although spec and model, which sit beside it, are trimmed by
	 * their setters.
	 */
	public void setFigureNo(String figureNo) {
		this.figureNo = figureNo;
	}

	/**
	 * Trims surrounding whitespace and keeps null as null. For example, "  bolt  " becomes "bolt",
	 * and "   " becomes the empty string, so a blank name is never turned into null.
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName == null ? null : itemName.trim();
	}
    public String getNotificationNo() {
        return notificationNo;
    }
    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo == null ? null : notificationNo.trim();
    }
    public String getSpec() {
        return spec;
    }
    public void setSpec(String spec) {
        this.spec = spec == null ? null : spec.trim();
    }
    public String getModel() {
        return model;
    }
    public void setModel(String model) {
        this.model = model == null ? null : model.trim();
    }
    public BigDecimal getPurchaseUnitPrice() {
        return purchaseUnitPrice;
    }
    /**
     * Prices, quantities, tax values and amounts are set independently. No setter recomputes
     * taxAmt, untaxAmt or amount from quantity, purchaseUnitPrice and taxRate, so callers must
     * keep those figures consistent themselves.
     */
    public void setPurchaseUnitPrice(BigDecimal purchaseUnitPrice) {
        this.purchaseUnitPrice = purchaseUnitPrice;
    }
    public Long getUnitId() {
        return unitId;
    }
    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
    public String getUnitName() {
        return unitName;
    }
    public void setUnitName(String unitName) {
        // The trim applies only to unitName. unitId, set separately, is not looked up or checked
        // against it.
        this.unitName = unitName == null ? null : unitName.trim();
    }
    public BigDecimal getTaxAmt() {
        return taxAmt;
    }
    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }
	public String getInvoiceNo() {
		return invoiceNo;
	}
	public void setInvoiceNo(String invoiceNo) {
		// Both supplier invoice fields, invoiceNo and invoiceCode, are trimmed, so an invoice
		// number pasted with a trailing space compares equal to its clean form once stored.
		this.invoiceNo = invoiceNo == null ? null : invoiceNo.trim();
	}
	public String getInvoiceCode() {
		return invoiceCode;
	}
	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode == null ? null : invoiceCode.trim();
	}
	public BigDecimal getSaleUnitPrice() {
		return saleUnitPrice;
	}
	public void setSaleUnitPrice(BigDecimal saleUnitPrice) {
		this.saleUnitPrice = saleUnitPrice;
	}
	public Long getItemNo() {
		return itemNo;
	}
	public void setItemNo(Long itemNo) {
		this.itemNo = itemNo;
	}
	public String getSpecModelFigureNo() {
		return specModelFigureNo;
	}
	/**
	 * specModelFigureNo is its own field. Setting spec, model or figureNo does not update it, and
	 * it is stored untrimmed.
	 */
	public void setSpecModelFigureNo(String specModelFigureNo) {
		this.specModelFigureNo = specModelFigureNo;
	}
	public BigDecimal getQuantity() {
		return quantity;
	}
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
	public BigDecimal getTaxRate() {
		return taxRate;
	}
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}
	public BigDecimal getUntaxAmt() {
		return untaxAmt;
	}
	public void setUntaxAmt(BigDecimal untaxAmt) {
		this.untaxAmt = untaxAmt;
	}

	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public Long getInspectionId() {
        return inspectionId;
    }
    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }
    public Long getSkuId() {
        return skuId;
    }
    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }
    public String getItemStatus() {
        return itemStatus;
    }
    public void setItemStatus(String itemStatus) {
        // itemStatus is free text. Any String, including null or blank, is accepted without
        // checking.
        this.itemStatus = itemStatus;
    }
    public BigDecimal getAmount() {
        return amount;
    }
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    
    public BigDecimal getQuantitySale() {
        return quantitySale;
    }
    public void setQuantitySale(BigDecimal quantitySale) {
        this.quantitySale = quantitySale;
    }
    public BigDecimal getPurchaseUnitPriceSale() {
        return purchaseUnitPriceSale;
    }
    public void setPurchaseUnitPriceSale(BigDecimal purchaseUnitPriceSale) {
        this.purchaseUnitPriceSale = purchaseUnitPriceSale;
    }
    public String getUnitNameSale() {
        return unitNameSale;
    }
    public void setUnitNameSale(String unitNameSale) {
        // Unlike setUnitName, this stores the name untrimmed. So " kg " passed here stays " kg ",
        // while the same input to setUnitName becomes "kg".
        this.unitNameSale = unitNameSale;
    }
    /**
     * Lists the fields in a fixed order. figureNo and specModelFigureNo are not part of the
     * output, so two items that differ only in those fields print the same text.
     */
    @Override
    public String toString() {
        // A null field appends the text null. A BigDecimal appends its toString form, which can
        // use exponent notation: a price built as new BigDecimal("1E+3") prints as 1E+3, not 1000.
        StringBuilder builder = new StringBuilder();
        builder.append("PayItemInfoExtVO [seq=");
        builder.append(seq);
        builder.append(", itemNo=");
        builder.append(itemNo);
        builder.append(", itemName=");
        builder.append(itemName);
        builder.append(", notificationNo=");
        builder.append(notificationNo);
        builder.append(", spec=");
        builder.append(spec);
        builder.append(", model=");
        builder.append(model);
        builder.append(", purchaseUnitPrice=");
        builder.append(purchaseUnitPrice);
        builder.append(", unitId=");
        builder.append(unitId);
        builder.append(", unitName=");
        builder.append(unitName);
        builder.append(", quantity=");
        builder.append(quantity);
        builder.append(", taxRate=");
        builder.append(taxRate);
        builder.append(", taxAmt=");
        builder.append(taxAmt);
        builder.append(", untaxAmt=");
        builder.append(untaxAmt);
        builder.append(", orderId=");
        builder.append(orderId);
        builder.append(", inspectionId=");
        builder.append(inspectionId);
        builder.append(", invoiceNo=");
        builder.append(invoiceNo);
        builder.append(", invoiceCode=");
        builder.append(invoiceCode);
        builder.append(", saleUnitPrice=");
        builder.append(saleUnitPrice);
        builder.append(", amount=");
        builder.append(amount);
        builder.append(", skuId=");
        builder.append(skuId);
        builder.append(", itemStatus=");
        builder.append(itemStatus);
        builder.append(", quantitySale=");
        builder.append(quantitySale);
        builder.append(", purchaseUnitPriceSale=");
        builder.append(purchaseUnitPriceSale);
        builder.append(", unitNameSale=");
        builder.append(unitNameSale);
        builder.append("]");
        return builder.toString();
    }
}
