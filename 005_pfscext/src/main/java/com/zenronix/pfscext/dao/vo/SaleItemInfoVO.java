/*
 * Extends the SaleItemInfo record with extra values held beside it: single keys, lists of ids and
 * codes, a sort string, paired lower and upper bounds for amounts and dates, pay figures, and
 * display text such as names and a status description. Each value sits in its own private field
 * behind a plain getter and setter. There are no checks, defaults or links between fields, so a
 * caller may set any mix and every value left unset stays null. toString reports part of these
 * values and then appends the parent's own text.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.SaleItemInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 服务明细表对象
 */
public class SaleItemInfoVO extends SaleItemInfo {

    private Long supplierNo;
    
    /**
     * The list setters in this class store the caller's reference as given rather than a copy.
     * Later changes to that list therefore show through the getter, and an empty list stays empty
     * rather than becoming null.
     */
    private List<Long> inspectionIdList;

    private List<String> applyNoList;
    
    private List<Long> seqList;
    
    /**
     * Stored exactly as given: null and an empty list are both kept, and nothing here tells them
     * apart or turns one into the other.
     */
    private List<String> itemStatusNotIn;
    /**
     * Free text returned unchanged by its getter; no value is checked against any set of allowed
     * words.
     */
    private String orderBy;
    private Long paySeq;
    private String payItemStatus;
    private Long purchaseNo;
    private Long operUnitNo;
    /**
     * A boxed Integer, so an unset lock count reads as null rather than 0. Unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer oldLockCount;
    private String oldItemStatus;

    public List<Long> getInspectionIdList() {
		return inspectionIdList;
	}

	public void setInspectionIdList(List<Long> inspectionIdList) {
		this.inspectionIdList = inspectionIdList;
	}

	public List<String> getApplyNoList() {
		return applyNoList;
	}

	public void setApplyNoList(List<String> applyNoList) {
		this.applyNoList = applyNoList;
	}

	public List<Long> getSeqList() {
		return seqList;
	}

	public void setSeqList(List<Long> seqList) {
		this.seqList = seqList;
	}

	public Long getSupplierNo() {
		return supplierNo;
	}

	public void setSupplierNo(Long supplierNo) {
		this.supplierNo = supplierNo;
	}

	public List<String> getItemStatusNotIn() {
		return itemStatusNotIn;
	}

	public void setItemStatusNotIn(List<String> itemStatusNotIn) {
		this.itemStatusNotIn = itemStatusNotIn;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public Long getPaySeq() {
        return paySeq;
    }

    public void setPaySeq(Long paySeq) {
        this.paySeq = paySeq;
    }

    public String getPayItemStatus() {
        return payItemStatus;
    }

    public void setPayItemStatus(String payItemStatus) {
        this.payItemStatus = payItemStatus;
    }

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public Integer getOldLockCount() {
        return oldLockCount;
    }

    public void setOldLockCount(Integer oldLockCount) {
        this.oldLockCount = oldLockCount;
    }

    public String getOldItemStatus() {
        return oldItemStatus;
    }

    public void setOldItemStatus(String oldItemStatus) {
        this.oldItemStatus = oldItemStatus;
    }

    /**
     * No link is kept among these three pay figures. Setting payQuantity to 2 and payUnitPrice to
     * 5 leaves payAmount null until it is set on its own.
     */
    private BigDecimal payAmount;
    private BigDecimal payQuantity;
    private BigDecimal payUnitPrice;
    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getPayQuantity() {
        return payQuantity;
    }

    public void setPayQuantity(BigDecimal payQuantity) {
        this.payQuantity = payQuantity;
    }

    public BigDecimal getPayUnitPrice() {
        return payUnitPrice;
    }

    public void setPayUnitPrice(BigDecimal payUnitPrice) {
        this.payUnitPrice = payUnitPrice;
    }

    /**
     * The lower and upper bounds are stored separately and never compared. A min of 100 with a max
     * of 50 is kept exactly as given.
     */
    private  BigDecimal applyAmountMin;
    private  BigDecimal applyAmountMax;

    public BigDecimal getApplyAmountMin() {
        return applyAmountMin;
    }

    public void setApplyAmountMin(BigDecimal applyAmountMin) {
        this.applyAmountMin = applyAmountMin;
    }

    public BigDecimal getApplyAmountMax() {
        return applyAmountMax;
    }

    public void setApplyAmountMax(BigDecimal applyAmountMax) {
        this.applyAmountMax = applyAmountMax;
    }
    /**
     * Date objects are mutable and are stored by reference, so changing the passed Date afterwards
     * also changes what the getter returns.
     */
    private Date orderDateBegin;
    private Date orderDateEnd;

    public Date getOrderDateBegin() {
        return orderDateBegin;
    }

    public void setOrderDateBegin(Date orderDateBegin) {
        this.orderDateBegin = orderDateBegin;
    }

    public Date getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(Date orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    /**
     * These display values have setters only and are never derived here. For example,
     * itemStatusDescr is not filled from any status field.
     */
    private String purchaseName;
    private String itemStatusDescr;
    private BigDecimal amountApply;
    private  BigDecimal quantityApply;

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public String getItemStatusDescr() {
        return itemStatusDescr;
    }

    public void setItemStatusDescr(String itemStatusDescr) {
        this.itemStatusDescr = itemStatusDescr;
    }

    public BigDecimal getAmountApply() {
        return amountApply;
    }

    public void setAmountApply(BigDecimal amountApply) {
        this.amountApply = amountApply;
    }

    public BigDecimal getQuantityApply() {
        return quantityApply;
    }

    public void setQuantityApply(BigDecimal quantityApply) {
        this.quantityApply = quantityApply;
    }
    //订单日期
    private Date orderDate;
    //订单金额
    private BigDecimal orderAmt;
    //交货日期
    private Date recvDate;
    /**
     * Like the other bound pairs, these two are never compared with each other or with orderAmt.
     */
    private  BigDecimal orderAmtMin;
    private BigDecimal orderAmtMax;

    public BigDecimal getOrderAmtMin() {
		return orderAmtMin;
	}

	public void setOrderAmtMin(BigDecimal orderAmtMin) {
		this.orderAmtMin = orderAmtMin;
	}

	public BigDecimal getOrderAmtMax() {
		return orderAmtMax;
	}

	public void setOrderAmtMax(BigDecimal orderAmtMax) {
		this.orderAmtMax = orderAmtMax;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public BigDecimal getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(BigDecimal orderAmt) {
		this.orderAmt = orderAmt;
	}

	public Date getRecvDate() {
		return recvDate;
	}

	public void setRecvDate(Date recvDate) {
		this.recvDate = recvDate;
	}

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }
    /**
     * Declared after its accessors; in Java the place of a field declaration in the class body has
     * no effect on the methods that use it.
     */
    private  Long purchaseProjectId;
    //项目名称
    private String operUnitName;
    //供应商名称
    private String supplierName;
    private String saleItemApplyInfoStatus;

    public String getOperUnitName() {
        return operUnitName;
    }

    public void setOperUnitName(String operUnitName) {
        this.operUnitName = operUnitName;
    }
    
	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSaleItemApplyInfoStatus() {
        return saleItemApplyInfoStatus;
    }

    public void setSaleItemApplyInfoStatus(String saleItemApplyInfoStatus) {
        this.saleItemApplyInfoStatus = saleItemApplyInfoStatus;
    }

    /**
     * Held as a String rather than a number or boolean, so any text is accepted and returned
     * unchanged.
     */
    private String flagTaxRate;

    public String getFlagTaxRate() {
        return flagTaxRate;
    }

    public void setFlagTaxRate(String flagTaxRate) {
        this.flagTaxRate = flagTaxRate;
    }

	/**
	 * Stores the caller's list reference, like the other list fields in this class.
	 */
	private List<Long> itemNoList;

	public List<Long> getItemNoList() {
		return itemNoList;
	}

	public void setItemNoList(List<Long> itemNoList) {
		this.itemNoList = itemNoList;
	}

	/**
	 * Appends supplierNo through saleItemApplyInfoStatus in a fixed order, and StringBuilder
	 * writes an unset value as null. Fourteen fields never appear in the output: purchaseName,
	 * itemStatusDescr, amountApply, quantityApply, orderDate, orderAmt, recvDate, orderAmtMin,
	 * orderAmtMax, purchaseProjectId, operUnitName, supplierName, flagTaxRate and itemNoList. For
	 * example, with only supplierNo set to 7 the output starts "SaleItemInfoVO [supplierNo=7,
	 * inspectionIdList=null".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SaleItemInfoVO [supplierNo=");
		builder.append(supplierNo);
		builder.append(", inspectionIdList=");
		builder.append(inspectionIdList);
		builder.append(", applyNoList=");
		builder.append(applyNoList);
		builder.append(", seqList=");
		builder.append(seqList);
		builder.append(", itemStatusNotIn=");
		builder.append(itemStatusNotIn);
		builder.append(", orderBy=");
		builder.append(orderBy);
		builder.append(", paySeq=");
		builder.append(paySeq);
		builder.append(", payItemStatus=");
		builder.append(payItemStatus);
		builder.append(", purchaseNo=");
		builder.append(purchaseNo);
		builder.append(", operUnitNo=");
		builder.append(operUnitNo);
		builder.append(", oldLockCount=");
		builder.append(oldLockCount);
		builder.append(", oldItemStatus=");
		builder.append(oldItemStatus);
		builder.append(", payAmount=");
		builder.append(payAmount);
		builder.append(", payQuantity=");
		builder.append(payQuantity);
		builder.append(", payUnitPrice=");
		builder.append(payUnitPrice);
		builder.append(", applyAmountMin=");
		builder.append(applyAmountMin);
		builder.append(",applyAmountMax=");
		builder.append(applyAmountMax);
		builder.append(", orderDateBegin=");
		builder.append(orderDateBegin);
		builder.append(", orderDateEnd=");
		builder.append(orderDateEnd);
		builder.append(", saleItemApplyInfoStatus=");
		builder.append(saleItemApplyInfoStatus);
		// The parent's text is nested inside the brackets under the label "toString()=", so the
		// parent's fields print after all of this class's listed fields.
		builder.append(", toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}


}
