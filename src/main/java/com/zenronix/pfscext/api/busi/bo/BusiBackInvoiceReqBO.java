/*
 * Request object that describes one invoice for a bill, plus a nested list of
 * BusiBackInvoiceDetailReqBO line items. Its field and accessor names use snake_case, as in
 * getBill_no. Because of this, any tool that maps properties by name sees names such as bill_no
 * and invoice_amount. The amounts, the tax and the date are all kept as plain strings, and this
 * class never parses or checks them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiBackInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -7470615389639931378L;
    /**
     * 账单编号
     */
    private String bill_no;

    /**
     * 发票抬头
     */
    private String invoice_code;

    /**
     * 发票号码
     */
    private String invoice_num;

    /**
     * 开票日期(yyyyMMdd)
     */
    private String invoice_date;

    /**
     * 发票金额
     */
    private String invoice_amount;

    /**
     * 发票税额
     */
    private String invoice_tax;

    /**
     * 0-正常  1-未认证 2-已冲销 3-已认证
     */
    private Integer invoice_state;

    /**
     * 发票明细数组
     */
    private List<BusiBackInvoiceDetailReqBO> detail;

    /**
     * The JavaBeans property name is bill_no, taken from the accessor pair exactly as written.
     */
    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public String getInvoice_code() {
        return invoice_code;
    }

    public void setInvoice_code(String invoice_code) {
        this.invoice_code = invoice_code;
    }

    public String getInvoice_num() {
        return invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        this.invoice_num = invoice_num;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public void setInvoice_date(String invoice_date) {
        this.invoice_date = invoice_date;
    }

    /**
     * Returns the amount as the raw string given to the setter, with no numeric conversion or
     * rounding.
     */
    public String getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(String invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public String getInvoice_tax() {
        return invoice_tax;
    }

    public void setInvoice_tax(String invoice_tax) {
        this.invoice_tax = invoice_tax;
    }

    /**
     * invoice_state is a boxed Integer, so it is null until set. The class does not limit it to
     * the state codes listed on the field.
     */
    public Integer getInvoice_state() {
        return invoice_state;
    }

    public void setInvoice_state(Integer invoice_state) {
        this.invoice_state = invoice_state;
    }

    /**
     * Returns the list object itself, so changes made through it show up in this request.
     */
    public List<BusiBackInvoiceDetailReqBO> getDetail() {
        return detail;
    }

    public void setDetail(List<BusiBackInvoiceDetailReqBO> detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        // Lists all eight fields declared here but leaves out the inherited base fields.
        return "BusiBackInvoiceReqBO [bill_no=" + bill_no + ", invoice_code=" + invoice_code + ", invoice_num="
                + invoice_num + ", invoice_date=" + invoice_date + ", invoice_amount=" + invoice_amount
                + ", invoice_tax=" + invoice_tax + ", invoice_state=" + invoice_state + ", detail=" + detail + "]";
    }
}
