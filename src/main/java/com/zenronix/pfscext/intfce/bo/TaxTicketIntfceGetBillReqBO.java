/*
 * Request object carrying a taxpayer ID, a tax-control machine code and a bill count, all as
 * strings stored unchanged; it implements Serializable with a fixed version ID of 1.
 */
package com.zenronix.pfscext.intfce.bo;

import java.io.Serializable;

public class TaxTicketIntfceGetBillReqBO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 纳税人识别号
	 */
	private String company_no;
	/**
	 * 开票税控机代码
	 */
    private String machine_no;
    /**
     * 开票数量  
     */
    private String bill_quantity;
	public String getCompany_no() {
		return company_no;
	}
	public void setCompany_no(String company_no) {
		this.company_no = company_no;
	}
	public String getMachine_no() {
		return machine_no;
	}
	public void setMachine_no(String machine_no) {
		this.machine_no = machine_no;
	}
	/**
	 * The count is text; nothing here checks that it is numeric or positive.
	 */
	public String getBill_quantity() {
		return bill_quantity;
	}
	public void setBill_quantity(String bill_quantity) {
		this.bill_quantity = bill_quantity;
	}
	@Override
	public String toString() {
		// Output starts with the prefix TaxTicketIntfceReqBO, which is what a log search for this
		// object must match.
		return "TaxTicketIntfceReqBO [company_no=" + company_no + ", machine_no=" + machine_no + ", bill_quantity="
				+ bill_quantity + "]";
	}
    
    
}
