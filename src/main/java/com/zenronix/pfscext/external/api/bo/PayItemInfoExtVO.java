/*
 * Serializable holder for one item line, with plain getters and setters and a toString that prints
 * every field. Seven string setters (itemName, notificationNo, spec, model, unitName, invoiceNo,
 * invoiceCode) trim the value and keep null as null; every other setter stores its argument
 * unchanged. The invoice request builder in BusiApplyInvoiceServiceImpl reads only amount,
 * quantity and extSkuId from this class.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/** 
 * @Description 付款/采购订单信息-商品信息
 */

public class PayItemInfoExtVO implements Serializable {

	private static final long serialVersionUID = -2190183976775438522L;

    private String seq;

	private Long itemNo;
	
    private String itemName;

    private String notificationNo;

    private String spec;

    private String model;
    
    /**
     * The figureNo and specModelFigureNo setters store values untrimmed, unlike spec and model, so
     * leading or trailing spaces survive.
     */
    private String figureNo;
    
    private String specModelFigureNo;

    private BigDecimal purchaseUnitPrice;

    private Long unitId;

    private String unitName;

    /**
     * Must be non-null for any item passed to the invoice request builder, which calls
     * toPlainString on it; a value of 2.50 is sent as "2.50" with its scale kept.
     */
    private BigDecimal quantity;
    
    private BigDecimal taxRate;
     
    private BigDecimal taxAmt;
    
    private BigDecimal untaxAmt;
    
    private Long orderId;
    
    private Long inspectionId;
    
    private String invoiceNo;

    private String invoiceCode;
    
    private BigDecimal saleUnitPrice;
	
	
    /**
     * Same rule as quantity: it is read with toPlainString, so an amount of 1.2E+2 is sent as
     * "120".
     */
    private BigDecimal amount;
    
    /**
     * A numeric id kept apart from extSkuId; the invoice request's skuId key is filled from
     * extSkuId, not from this field.
     */
    private Long skuId;
	
	private String itemStatus;
    
    private BigDecimal quantitySale;
    private BigDecimal purchaseUnitPriceSale;
    /**
     * Stored untrimmed, unlike unitName, whose setter trims.
     */
    private String unitNameSale;
    
    /**
     * Sent as a quoted string, or as null, under the key skuId in each itemInfos entry of the
     * invoice request.
     */
    private String extSkuId;

	public String getExtSkuId() {
		return extSkuId;
	}

	public void setExtSkuId(String extSkuId) {
		this.extSkuId = extSkuId;
	}

	public String getSeq() {
		return seq;
	}
	

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getItemName() {
		return itemName;
	}

	public String getFigureNo() {
		return figureNo;
	}

	public void setFigureNo(String figureNo) {
		this.figureNo = figureNo;
	}

	public void setItemName(String itemName) {
        // Trims on the way in, so " Bolt " is stored as "Bolt" and the getter returns the trimmed
        // value; a null argument stays null.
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
		this.unitNameSale = unitNameSale;
	}

	/**
	 * Prints every field, with unset ones shown as the text null; BigDecimal fields use toString,
	 * so 1E+3 appears as 1E+3.
	 */
	@Override
	public String toString() {
		return "PayItemInfoExtVO [seq=" + seq + ", itemNo=" + itemNo + ", itemName=" + itemName + ", notificationNo="
				+ notificationNo + ", spec=" + spec + ", model=" + model + ", figureNo=" + figureNo
				+ ", specModelFigureNo=" + specModelFigureNo + ", purchaseUnitPrice=" + purchaseUnitPrice + ", unitId="
				+ unitId + ", unitName=" + unitName + ", quantity=" + quantity + ", taxRate=" + taxRate + ", taxAmt="
				+ taxAmt + ", untaxAmt=" + untaxAmt + ", orderId=" + orderId + ", inspectionId=" + inspectionId
				+ ", invoiceNo=" + invoiceNo + ", invoiceCode=" + invoiceCode + ", saleUnitPrice=" + saleUnitPrice
				+ ", amount=" + amount + ", skuId=" + skuId + ", itemStatus=" + itemStatus + ", quantitySale="
				+ quantitySale + ", purchaseUnitPriceSale=" + purchaseUnitPriceSale + ", unitNameSale=" + unitNameSale
				+ ", extSkuId=" + extSkuId + "]";
	}
    
    
}
