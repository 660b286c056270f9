/*
 * Holds one invoice line matched against a purchase-order line: identifiers, item details,
 * tax-inclusive and tax-exclusive amounts and prices, a match flag with its text, an adjustment
 * amount and a link to another instance of the same type. Fields are stored as given. The only
 * logic is in setMatching, which fills verifyResultDescr, and in toString, which prints every
 * field including the linked instance. Call order matters for the description: setMatching with 0
 * or 1 overwrites any text set earlier, and a later setVerifyResultDescr overwrites the text
 * setMatching chose.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 发票列表中的发票明细(采购单明细)
 */
public class InvoiceVeriySamp implements Serializable {

	/**
	 * Deserialization checks this fixed constant instead of a value computed from the field
	 * layout, so changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -7276871654616939248L;

	private Long seq; // 序列

	private String orderId; // 交易单ID

	private String purchaseOrderCode; // 采购单编号
	
	private Long itemNo; // 物品ID

	private String itemName; // 物品名称

	private String spec; // 规格型号

	private String unitName; // 物品单位

	/**
	 * Quantity is kept as text, not a number, so no parsing or arithmetic is done on it here.
	 */
	private String quantity; // 数量

	/**
	 * No setter checks that amount, untaxAmt and taxAmt, or the two unit prices, agree with each
	 * other; each value is stored exactly as passed, null included.
	 */
	private BigDecimal amount; // 金额(含税)

	private BigDecimal untaxAmt; // 金额(不含税)

	private String invoiceCode; // 发票代码

	private String invoiceNo; // 发票号

	private BigDecimal taxRate; // 税率

	private BigDecimal taxAmt; // 税额

	private BigDecimal priceIntax; // 单价(含税)

	private BigDecimal priceUntax; // 单价(不含税)

	/**
	 * Only 1 and 0 have a meaning in setMatching; any other value, null included, is stored
	 * without touching verifyResultDescr.
	 */
	private Integer matching; // 是否匹配

	private String verifyResultDescr; // 是否匹配描述
	
	/**
	 * Stored on its own: setting it changes neither untaxAmt nor taxAmt, and nothing in this class
	 * applies it to them.
	 */
	private BigDecimal untaxAmtAdjust; // 不含税金额调整项

	/**
	 * Points to another InvoiceVeriySamp; toString prints it through that object's own toString,
	 * so a chain of linked instances is printed nested inside the outer brackets.
	 */
	private InvoiceVeriySamp joiner; // 关联对象

	public String getOrderId() {
		return orderId;
	}

	public Long getItemNo() {
		return itemNo;
	}

	public String getItemName() {
		return itemName;
	}

	public String getUnitName() {
		return unitName;
	}

	public String getQuantity() {
		return quantity;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public BigDecimal getTaxAmt() {
		return taxAmt;
	}

	public BigDecimal getPriceIntax() {
		return priceIntax;
	}

	public BigDecimal getPriceUntax() {
		return priceUntax;
	}

	public Integer getMatching() {
		return matching;
	}

	public String getVerifyResultDescr() {
		return verifyResultDescr;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in orderId unchanged.
	 */
	public void setOrderId(String orderNo) {
		this.orderId = orderNo;
	}

	public void setItemNo(Long itemNo) {
		this.itemNo = itemNo;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public void setTaxAmt(BigDecimal taxAmt) {
		this.taxAmt = taxAmt;
	}

	public void setPriceIntax(BigDecimal priceIntax) {
		this.priceIntax = priceIntax;
	}

	public void setPriceUntax(BigDecimal priceUntax) {
		this.priceUntax = priceUntax;
	}

	/**
	 * Sets the flag and derives the text: 1 gives "匹配" and 0 gives "不匹配". For example,
	 * setMatching(0) after setVerifyResultDescr("x") replaces x with "不匹配", while setMatching(2)
	 * leaves x in place.
	 */
	public void setMatching(Integer matching) {
		this.matching = matching;
		// Calling equals on the boxed constant, not on the argument, keeps a null argument from
		// throwing; null simply fails both tests.
		if (new Integer(1).equals(matching)) {
			this.setVerifyResultDescr("匹配");
		} else if (new Integer(0).equals(matching)) {
			this.setVerifyResultDescr("不匹配");
		}
	}

	public void setVerifyResultDescr(String verifyResultDescr) {
		this.verifyResultDescr = verifyResultDescr;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public BigDecimal getUntaxAmt() {
		return untaxAmt;
	}

	public void setUntaxAmt(BigDecimal untaxAmt) {
		this.untaxAmt = untaxAmt;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getInvoiceCode() {
		return invoiceCode;
	}

	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	public InvoiceVeriySamp getJoiner() {
		return joiner;
	}

	public void setJoiner(InvoiceVeriySamp joiner) {
		this.joiner = joiner;
	}
	
	public BigDecimal getUntaxAmtAdjust() {
		return untaxAmtAdjust;
	}

	public void setUntaxAmtAdjust(BigDecimal untaxAmtAdjust) {
		this.untaxAmtAdjust = untaxAmtAdjust;
	}

	public Long getSeq() {
		return seq;
	}

	public void setSeq(Long seq) {
		this.seq = seq;
	}

	public String getPurchaseOrderCode() {
		return purchaseOrderCode;
	}

	public void setPurchaseOrderCode(String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}

	/**
	 * Builds a single-line dump of all fields in declaration order. Null fields print as null, and
	 * BigDecimal values print through their own toString, so 1.50 stays 1.50 and is not
	 * reformatted.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("InvoiceVeriySamp [seq=");
		builder.append(seq);
		builder.append(", orderId=");
		builder.append(orderId);
		builder.append(", purchaseOrderCode=");
		builder.append(purchaseOrderCode);
		builder.append(", itemNo=");
		builder.append(itemNo);
		builder.append(", itemName=");
		builder.append(itemName);
		builder.append(", spec=");
		builder.append(spec);
		builder.append(", unitName=");
		builder.append(unitName);
		builder.append(", quantity=");
		builder.append(quantity);
		builder.append(", amount=");
		builder.append(amount);
		builder.append(", untaxAmt=");
		builder.append(untaxAmt);
		builder.append(", invoiceCode=");
		builder.append(invoiceCode);
		builder.append(", invoiceNo=");
		builder.append(invoiceNo);
		builder.append(", taxRate=");
		builder.append(taxRate);
		builder.append(", taxAmt=");
		builder.append(taxAmt);
		builder.append(", priceIntax=");
		builder.append(priceIntax);
		builder.append(", priceUntax=");
		builder.append(priceUntax);
		builder.append(", matching=");
		builder.append(matching);
		builder.append(", verifyResultDescr=");
		builder.append(verifyResultDescr);
		builder.append(", untaxAmtAdjust=");
		builder.append(untaxAmtAdjust);
		builder.append(", joiner=");
		builder.append(joiner);
		builder.append("]");
		return builder.toString();
	}
	
}
