/*
 * Describes one item line of a mock invoice: the order it came from, its line number, the
 * material's name, standard and unit, and its quantity, amount, tax and tax rate. Quantity and
 * money values are BigDecimal, so they keep their exact decimal scale, while the line number is a
 * boxed Long. Every field is optional; each setter stores its argument as given, null included,
 * and nothing checks that amount, tax and tax rate agree with one another.
 */
package com.zenronix.pfscext.mock.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class FscMockBackInvoiceDetailBO implements Serializable {
    private static final long serialVersionUID = -4626398273550297875L;
    private String order_no;
    /**
     * Boxed Long, so a missing line number is null rather than zero.
     */
    private Long lines_number;
    private String materiel_name;
    private String materiel_standard;
    private String materiel_unit;
    /**
     * BigDecimal keeps scale, so 1.0 and 1.00 are unequal under equals although compareTo returns
     * 0; compare these four fields with compareTo.
     */
    private BigDecimal quantity;
    private BigDecimal amount;
    private BigDecimal tax;
    private BigDecimal tax_rate;
    private String tax_class_code;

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

    public String getTax_class_code() {
        return tax_class_code;
    }

    public void setTax_class_code(String tax_class_code) {
        this.tax_class_code = tax_class_code;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FscMockBackInvoiceDetailBO{");
        sb.append("order_no='").append(order_no).append('\'');
        sb.append(", lines_number=").append(lines_number);
        sb.append(", materiel_name='").append(materiel_name).append('\'');
        sb.append(", materiel_standard='").append(materiel_standard).append('\'');
        sb.append(", materiel_unit='").append(materiel_unit).append('\'');
        // BigDecimal values are appended through their toString, which can use exponent notation,
        // so new BigDecimal("1E+3") prints as 1E+3; a null field prints as null.
        sb.append(", quantity=").append(quantity);
        sb.append(", amount=").append(amount);
        sb.append(", tax=").append(tax);
        sb.append(", tax_rate=").append(tax_rate);
        sb.append(", tax_class_code='").append(tax_class_code).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
