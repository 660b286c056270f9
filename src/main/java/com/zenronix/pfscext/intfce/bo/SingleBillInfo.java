/*
 * Carries one invoice line as plain mutable fields: buyer and seller details, a single material
 * item, and its price, amount and tax figures. Every field, the numeric ones included, is a String
 * that the setters store unchanged, so nothing here parses, checks or defaults a value, and a
 * field left unset stays null. Each instance holds exactly one item; no list of lines is kept.
 */
package com.zenronix.pfscext.intfce.bo;

/**
 * Has no constructor of its own, so instances come from the implicit no-argument constructor and
 * are then filled field by field through the setters.
 */
public class SingleBillInfo {
	 private String bill_no;//发票编号
	 private String buyer_name;//购买方名称  
	 private String buyer_tax;//购买方纳税人识别号*
	 private String buyer_addr;//购买方地址 
	 private String buyer_tel;//购买方电话
	 private String buyer_bank;//购买方开户银行  
	 private String buyer_acc;//购买方银行账号*
	 private String seller_addr;//销售方地址
	 private String seller_tel;//销售方电话*
	 private String seller_bank;//销售方开户银行  
	 private String seller_acc;//销售方银行账号
	 private String notes;//备注
	 private String invoice_type;//发票类型  
	 private String materiel_name;//物料名称
	 private String materiel_standard;//物料规格
	 private String materiel_unit;//物料单位
	 /**
	  * Quantity, price, amount, tax and tax rate are text rather than numbers, so any arithmetic,
	  * rounding or format check happens in the code that reads them; the mock detail record keeps
	  * quantity, amount, tax and tax rate as BigDecimal instead.
	  */
	 private String quantity;//物料数量
	 private String tax_class_code;//商品和服务税收分类编码  
	 private String price;//含税单价
	 private String amount;//销售额  
	 private String tax;//税额  
	 private String tax_rate;//税率
	 private String tax_flag;//含税标志
	/**
	 * Accessors keep the underscored field names as they stand, for example getBill_no, so
	 * JavaBeans introspection and any mapper built on it see property names such as bill_no.
	 */
	public String getBill_no() {
		return bill_no;
	}
	/**
	 * Each setter assigns the reference with no trimming or null check, so passing null clears the
	 * field and passing an empty string stores it as given.
	 */
	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}
	public String getBuyer_name() {
		return buyer_name;
	}
	public void setBuyer_name(String buyer_name) {
		this.buyer_name = buyer_name;
	}
	public String getBuyer_tax() {
		return buyer_tax;
	}
	public void setBuyer_tax(String buyer_tax) {
		this.buyer_tax = buyer_tax;
	}
	public String getBuyer_addr() {
		return buyer_addr;
	}
	public void setBuyer_addr(String buyer_addr) {
		this.buyer_addr = buyer_addr;
	}
	public String getBuyer_tel() {
		return buyer_tel;
	}
	public void setBuyer_tel(String buyer_tel) {
		this.buyer_tel = buyer_tel;
	}
	public String getBuyer_bank() {
		return buyer_bank;
	}
	public void setBuyer_bank(String buyer_bank) {
		this.buyer_bank = buyer_bank;
	}
	public String getBuyer_acc() {
		return buyer_acc;
	}
	public void setBuyer_acc(String buyer_acc) {
		this.buyer_acc = buyer_acc;
	}
	public String getSeller_addr() {
		return seller_addr;
	}
	public void setSeller_addr(String seller_addr) {
		this.seller_addr = seller_addr;
	}
	public String getSeller_tel() {
		return seller_tel;
	}
	public void setSeller_tel(String seller_tel) {
		this.seller_tel = seller_tel;
	}
	public String getSeller_bank() {
		return seller_bank;
	}
	public void setSeller_bank(String seller_bank) {
		this.seller_bank = seller_bank;
	}
	public String getSeller_acc() {
		return seller_acc;
	}
	public void setSeller_acc(String seller_acc) {
		this.seller_acc = seller_acc;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getInvoice_type() {
		return invoice_type;
	}
	public void setInvoice_type(String invoice_type) {
		this.invoice_type = invoice_type;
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
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public String getTax_class_code() {
		return tax_class_code;
	}
	public void setTax_class_code(String tax_class_code) {
		this.tax_class_code = tax_class_code;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getTax() {
		return tax;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public String getTax_rate() {
		return tax_rate;
	}
	public void setTax_rate(String tax_rate) {
		this.tax_rate = tax_rate;
	}
	public String getTax_flag() {
		return tax_flag;
	}
	public void setTax_flag(String tax_flag) {
		this.tax_flag = tax_flag;
	}
	/**
	 * Unlike the mock records, this class does not implement Serializable, so it cannot go through
	 * Java serialization as it stands.
	 */
	@Override
	public String toString() {
		// Joins all 23 fields in declaration order into one line; unset fields print as null, so a
		// fresh instance gives SingleBillInfo [bill_no=null, buyer_name=null, ...] through to
		// tax_flag=null.
		return "SingleBillInfo [bill_no=" + bill_no + ", buyer_name=" + buyer_name + ", buyer_tax=" + buyer_tax
				+ ", buyer_addr=" + buyer_addr + ", buyer_tel=" + buyer_tel + ", buyer_bank=" + buyer_bank
				+ ", buyer_acc=" + buyer_acc + ", seller_addr=" + seller_addr + ", seller_tel=" + seller_tel
				+ ", seller_bank=" + seller_bank + ", seller_acc=" + seller_acc + ", notes=" + notes + ", invoice_type="
				+ invoice_type + ", materiel_name=" + materiel_name + ", materiel_standard=" + materiel_standard
				+ ", materiel_unit=" + materiel_unit + ", quantity=" + quantity + ", tax_class_code=" + tax_class_code
				+ ", price=" + price + ", amount=" + amount + ", tax=" + tax + ", tax_rate=" + tax_rate + ", tax_flag="
				+ tax_flag + "]";
	}
	 
	 
}
