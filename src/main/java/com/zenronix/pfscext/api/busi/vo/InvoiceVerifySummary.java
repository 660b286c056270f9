/*
 * Collects the outcome of comparing an invoice with the summarized invoice details, one
 * MatchingResult per compared item. The items are name, taxNo, addr, telephone, bankName, bankAcNo
 * and the three amounts. The class only stores and prints these results; the comparison itself is
 * done by whoever fills it.
 */
package com.zenronix.pfscext.api.busi.vo;

/**
 * 发票和发票信息汇总比较结果
 */
public class InvoiceVerifySummary {

	/**
	 * No constructor sets these fields. Any item that was never compared stays null, and a reader
	 * must handle null before using a result.
	 */
	private MatchingResult name;
	private MatchingResult taxNo;
	private MatchingResult addr;
	private MatchingResult telephone;
	private MatchingResult bankName;
	private MatchingResult bankAcNo;
	private MatchingResult amt;
	private MatchingResult untaxAmt;
	private MatchingResult taxAmt;

	public MatchingResult getName() {
		return name;
	}

	public MatchingResult getTaxNo() {
		return taxNo;
	}

	public MatchingResult getAddr() {
		return addr;
	}

	public MatchingResult getTelephone() {
		return telephone;
	}

	public MatchingResult getBankName() {
		return bankName;
	}

	public MatchingResult getBankAcNo() {
		return bankAcNo;
	}

	public MatchingResult getAmt() {
		return amt;
	}

	public MatchingResult getUntaxAmt() {
		return untaxAmt;
	}

	public MatchingResult getTaxAmt() {
		return taxAmt;
	}

	public void setName(MatchingResult name) {
		this.name = name;
	}

	public void setTaxNo(MatchingResult taxNo) {
		this.taxNo = taxNo;
	}

	public void setAddr(MatchingResult addr) {
		this.addr = addr;
	}

	public void setTelephone(MatchingResult telephone) {
		this.telephone = telephone;
	}

	public void setBankName(MatchingResult bankName) {
		this.bankName = bankName;
	}

	public void setBankAcNo(MatchingResult bankAcNo) {
		this.bankAcNo = bankAcNo;
	}

	public void setAmt(MatchingResult amt) {
		this.amt = amt;
	}

	public void setUntaxAmt(MatchingResult untaxAmt) {
		this.untaxAmt = untaxAmt;
	}

	public void setTaxAmt(MatchingResult taxAmt) {
		this.taxAmt = taxAmt;
	}
	
	@Override
	public String toString() {
		// Each result is printed through its own toString in field order, with null for items
		// never set.
		StringBuilder builder = new StringBuilder();
		builder.append("InvoiceVerifySummary [name=");
		builder.append(name);
		builder.append(", taxNo=");
		builder.append(taxNo);
		builder.append(", addr=");
		builder.append(addr);
		builder.append(", telephone=");
		builder.append(telephone);
		builder.append(", bankName=");
		builder.append(bankName);
		builder.append(", bankAcNo=");
		builder.append(bankAcNo);
		builder.append(", amt=");
		builder.append(amt);
		builder.append(", untaxAmt=");
		builder.append(untaxAmt);
		builder.append(", taxAmt=");
		builder.append(taxAmt);
		builder.append("]");
		return builder.toString();
	}

	

}
