/*
 * One line of an invoice-to-order write-back: order and line numbers, the material's name, model
 * and unit, quantity, pre-tax amount, tax, tax rate and tax classification code. It is plain
 * Serializable state whose getters and setters store and return values unchanged, and toString
 * prints all ten fields in declaration order.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 发送票据管理请求接口回写发票订单关系处理明细REQBO
 */
public class BusiBackInvoiceDetailReqBO implements Serializable {

	private static final long serialVersionUID = 2437524247793972704L;
	/**
	 * 订单号
	 */
	private String order_no;
	/**
	 * 订单行号
	 */
	private Long lines_number;
	/**
	 * 物料名称
	 */
	private String materiel_name;
	/**
	 * 物料型号
	 */
	private String materiel_standard;
	/**
	 * 计量单位
	 */
	private String materiel_unit;
	/**
	 * 数量
	 */
	private BigDecimal quantity;
	/**
	 * 不含税金额
	 */
	private BigDecimal amount;
	/**
	 * 税额
	 */
	private BigDecimal tax;
	/**
	 * 税率
	 */
	private BigDecimal tax_rate;
	/**
	 * 税收分类编码
	 */
	private String tax_class_code;

	/**
	 * Underscored field names carry into the accessors, so bean-property tools see order_no,
	 * lines_number and the like; renaming an accessor changes the property name they map.
	 */
	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public Long getLines_number() {
		return lines_number;
	}

	public void setLines_number(Long lines_number) {
		this.lines_number = lines_number;
	}

	public String getMateriel_name() {
		return materiel_name;
	}

	public void setMateriel_name(String materiel_name) {
		this.materiel_name = materiel_name;
	}

	public String getMateriel_standard() {
		return materiel_standard;
	}

	public void setMateriel_standard(String materiel_standard) {
		this.materiel_standard = materiel_standard;
	}

	public String getMateriel_unit() {
		return materiel_unit;
	}

	public void setMateriel_unit(String materiel_unit) {
		this.materiel_unit = materiel_unit;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	/**
	 * amount, tax and tax_rate are stored independently; nothing here derives tax from the other
	 * two, so they can disagree.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}



	/**
	 * Stored with whatever scale it arrives with. BigDecimal.equals treats 0.13 and 0.130 as
	 * different, so compare rates with compareTo.
	 */
	public BigDecimal getTax_rate() {
		return tax_rate;
	}

	public void setTax_rate(BigDecimal tax_rate) {
		this.tax_rate = tax_rate;
	}

	public String getTax_class_code() {
		return tax_class_code;
	}

	public void setTax_class_code(String tax_class_code) {
		this.tax_class_code = tax_class_code;
	}

	@Override
	public String toString() {
		// Null fields print as null, and BigDecimal values keep their scale, so a quantity of 2.50
		// prints as 2.50.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiBackInvoiceDetailReqBO [order_no=");
		builder.append(order_no);
		builder.append(", lines_number=");
		builder.append(lines_number);
		builder.append(", materiel_name=");
		builder.append(materiel_name);
		builder.append(", materiel_standard=");
		builder.append(materiel_standard);
		builder.append(", materiel_unit=");
		builder.append(materiel_unit);
		builder.append(", quantity=");
		builder.append(quantity);
		builder.append(", amount=");
		builder.append(amount);
		builder.append(", tax=");
		builder.append(tax);
		builder.append(", tax_rate=");
		builder.append(tax_rate);
		builder.append(", tax_class_code=");
		builder.append(tax_class_code);
		builder.append("]");
		return builder.toString();
	}


}
