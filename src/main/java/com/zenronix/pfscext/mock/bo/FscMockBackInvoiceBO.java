/*
 * Holds the invoice header that the mock back-invoice service returns, together with its item
 * lines. Header figures such as amount and tax are strings, the state is a nullable Integer, and
 * the lines are a list of detail records whose quantities and money values are BigDecimal. The
 * object implements Serializable, so the list implementation placed in detail must also be
 * serializable for the whole object to serialize.
 */
package com.zenronix.pfscext.mock.bo;

import java.io.Serializable;
import java.util.List;

public class FscMockBackInvoiceBO implements Serializable {
    /**
     * A fixed ID keeps serialized copies readable after compatible edits; changing it makes
     * earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 6633744893902579297L;
    private String bill_no;
    private String invoice_code;
    private String invoice_num;
    private String invoice_date;
    private String invoice_amount;
    private String invoice_tax;
    /**
     * Boxed Integer, so an unset state is null, and a caller that unboxes it to int gets a
     * NullPointerException.
     */
    private Integer invoice_state;
    private List<FscMockBackInvoiceDetailBO> detail;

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

    public Integer getInvoice_state() {
        return invoice_state;
    }

    public void setInvoice_state(Integer invoice_state) {
        this.invoice_state = invoice_state;
    }

    public List<FscMockBackInvoiceDetailBO> getDetail() {
        return detail;
    }

    /**
     * Stores the given list reference itself with no copy, so later changes to that list show
     * through getDetail, and getDetail hands back that same list for callers to edit.
     */
    public void setDetail(List<FscMockBackInvoiceDetailBO> detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FscMockBackInvoiceBO{");
        sb.append("bill_no='").append(bill_no).append('\'');
        sb.append(", invoice_code='").append(invoice_code).append('\'');
        sb.append(", invoice_num='").append(invoice_num).append('\'');
        sb.append(", invoice_date='").append(invoice_date).append('\'');
        sb.append(", invoice_amount='").append(invoice_amount).append('\'');
        sb.append(", invoice_tax='").append(invoice_tax).append('\'');
        // State and detail are appended without quotes; detail prints through the list's toString,
        // which calls each detail record's toString, and a null list prints as null.
        sb.append(", invoice_state=").append(invoice_state);
        sb.append(", detail=").append(detail);
        sb.append('}');
        return sb.toString();
    }
}
