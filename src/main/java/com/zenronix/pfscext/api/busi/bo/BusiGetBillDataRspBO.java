/*
 * Response object returning bill data for invoicing: a list of bills, each with buyer details,
 * invoice type, notes and a list of line items holding quantity, price, amount, tax and tax rate.
 * The two nested types are non-static inner classes, so each bill holds an implicit reference to
 * the response that created it, and each line item holds one to its bill. Outside code must
 * construct them as outer.new BusiGetBillData() and bill.new BusiGetBillDataDetailRspBO(). No
 * value here is computed or checked against another, such as amount against price times quantity.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BusiGetBillDataRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = -236998610676430900L;
	
	/**
	 * Holds the bills by reference; null until a list is set.
	 */
	private List<BusiGetBillData> result;

	public List<BusiGetBillData> getResult() {
		return result;
	}

	public void setResult(List<BusiGetBillData> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "BusiGetBillDataRspBO [result=" + result + "]";
	}

	/**
	 * Because this class is not static, serializing a bill also writes its enclosing
	 * BusiGetBillDataRspBO through the implicit outer reference, so that object must itself be
	 * serializable.
	 */
	public class BusiGetBillData implements Serializable{
		private static final long serialVersionUID = -8344440002579463645L;
		//单据号
		private String bill_no;
		//购方名称
		private String buyer_name;
		//购方税号
		private String buyer_tax;
		//购方地址
		private String buyer_addr;
		//购方电话
		private String buyer_tel;
		//购方开户行
		private String buyer_bank;
		//购方账户
		private String buyer_acc;
		//发票类型
		private String invoice_type;
		//备注
		private String notes;
		//明细列表
		private List<BusiGetBillDataDetailRspBO> detail;
		
		public String getNotes() {
			return notes;
		}
		public void setNotes(String notes) {
			this.notes = notes;
		}
		public String getBuyer_tax() {
			return buyer_tax;
		}

		public void setBuyer_tax(String buyer_tax) {
			this.buyer_tax = buyer_tax;
		}

		public String getBill_no() {
			return bill_no;
		}

		public void setBill_no(String bill_no) {
			this.bill_no = bill_no;
		}

		public String getBuyer_name() {
			return buyer_name;
		}

		public void setBuyer_name(String buyer_name) {
			this.buyer_name = buyer_name;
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

		public String getInvoice_type() {
			return invoice_type;
		}

		public void setInvoice_type(String invoice_type) {
			this.invoice_type = invoice_type;
		}

		public List<BusiGetBillDataDetailRspBO> getDetail() {
			return detail;
		}

		/**
		 * Stores the given line item list by reference, without copying.
		 */
		public void setDetail(List<BusiGetBillDataDetailRspBO> detail) {
			this.detail = detail;
		}
		
		@Override
		public String toString() {
			// notes is not part of this text, and line items render through their own toString.
			return "BusiGetBillData [bill_no=" + bill_no + ", buyer_name=" + buyer_name + ", buyer_tax=" + buyer_tax
					 + ", buyer_addr=" + buyer_addr + ", buyer_tel=" + buyer_tel
					+ ", buyer_bank=" + buyer_bank + ", buyer_acc=" + buyer_acc + ", invoice_type=" + invoice_type
					+ ", detail=" + detail + "]";
		}
		

		/**
		 * Also a non-static inner class, so each line item is tied to one BusiGetBillData instance
		 * and is created through it.
		 */
		public class BusiGetBillDataDetailRspBO implements Serializable{
			private static final long serialVersionUID = -1174992692608229895L;
			//行号
			private Long order_no;
			//行号
			private Long lines_number;
			//产品/服务名称
			private String materiel_name;
			//规格型号
			private String materiel_standard;
			//单位
			private String materiel_unit;
			//数量
			private BigDecimal quantity;
			//特定业务代码
			private String tax_class_code;
			//单价
			private BigDecimal price;

			//金额
			private BigDecimal amount;

			//税额
			private BigDecimal tax;

			//税率
			private BigDecimal tax_rate;

			//价格1是含税2是不含税0是正常
			private Integer tax_flag;

			public String getTax_class_code() {
				return tax_class_code;
			}
			public void setTax_class_code(String tax_class_code) {
				this.tax_class_code = tax_class_code;
			}
			public Long getOrder_no() {
				return order_no;
			}
			/**
			 * order_no and lines_number are separate Long fields, set independently of each other.
			 */
			public void setOrder_no(Long order_no) {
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
			public BigDecimal getQuantity() {
				return quantity;
			}
			public void setQuantity(BigDecimal quantity) {
				this.quantity = quantity;
			}
			public String getMateriel_unit() {
				return materiel_unit;
			}
			public void setMateriel_unit(String materiel_unit) {
				this.materiel_unit = materiel_unit;
			}
			public BigDecimal getPrice() {
				return price;
			}
			/**
			 * price, amount, tax and tax_rate are independent BigDecimal values; whether price
			 * includes tax is given only by tax_flag, which this class never reads.
			 */
			public void setPrice(BigDecimal price) {
				this.price = price;
			}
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
			public BigDecimal getTax_rate() {
				return tax_rate;
			}
			public void setTax_rate(BigDecimal tax_rate) {
				this.tax_rate = tax_rate;
			}
			public Integer getTax_flag() {
				return tax_flag;
			}
			/**
			 * tax_flag is a boxed Integer, so it can also be null, which matches none of the codes
			 * in its field comment.
			 */
			public void setTax_flag(Integer tax_flag) {
				this.tax_flag = tax_flag;
			}

			@Override
			public String toString() {
				// Covers all twelve fields of a line item, with BigDecimal values in their
				// toString form, which may use exponent notation.
				return "BusiGetBillDataDetailRspBO [order_no=" + order_no + ", lines_number=" + lines_number + ", materiel_name="
						+ materiel_name+ ", materiel_standard=" + materiel_standard + ", materiel_unit=" + materiel_unit
						+ ", quantity=" + quantity+ ", tax_class_code=" + tax_class_code
						+ ", price=" + price + ", amount=" + amount + ", tax=" + tax
						+ ", tax_rate=" + tax_rate + ", tax_flag=" + tax_flag +"]";
			}
			
		}
	}
}
