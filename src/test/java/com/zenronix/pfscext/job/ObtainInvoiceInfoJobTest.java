/*
 * Seeds one submitted bill notification for supplier 100055, with one purchase order and two
 * priced items under it, then runs the invoice-fetching job once. It then checks the invoice
 * header and invoice lines that the job stored. The notification, order and items are tied
 * together by the notification number and the order id, so the job can get from the notification
 * to its items. Every key comes from one nanoTime value, so repeated runs against the same
 * database do not collide.
 */
package com.zenronix.pfscext.job;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ObtainInvoiceInfoJobTest {

    @Autowired
    private ObtainInvoiceInfoJob obtainInvoiceInfoJob;
    @Autowired
    private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void storesTheInvoiceIssuedForEachSubmittedNotificationWithTheSuppliersLines() {
        // The single value n is the order id, the inspection id and the first item's SEQ, and it
        // is the suffix of every text key; n + 1 is the second item's SEQ.
        long n = System.nanoTime();
        String no = "TZ" + n;
        // supplier 100055 is the e-commerce supplier "jd" of the settings, whose invoice lines quote its own order ids
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SOURCE, INVOICE_STATUS, SUPPLIER_NO, INVOCE_TYPE, AMT,"
                + " INVOCE_NAME, TAX_NO, ADDR, PHONE, BANK_NAME, BANK_ACC_NO) VALUES (?, '2', '01', 100055, 1, 339,"
                + " 'title', 'TAX1', 'addr', '010', 'bank', '6222')", no);
        // The order amount of 339 equals the notification amount and the sum of the two item
        // amounts, 113 + 226.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS, EXT_ORDER_ID,"
                + " ORDER_AMT) VALUES (?, ?, ?, '01', ?, 339)", n, n, no, "JD" + n);
        // Each item row carries its untaxed and tax parts at rate 0.13: 100 + 13 = 113 for one
        // pen, and 200 + 26 = 226 for two ink.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, NOTIFICATION_NO, EXT_SKU_ID, ITEM_NAME, AMOUNT, UNTAX_AMT,"
                + " TAX_AMT, TAX_RATE, QUANTITY) VALUES (?, ?, ?, 1, ?, ?, 'pen', 113, 100, 13, 0.13, 1), (?, ?, ?, 2, ?, ?, 'ink', 226, 200, 26, 0.13, 2)",
                n, n, n, no, "A" + n, n + 1, n, n, no, "B" + n);

        MasterApp.become(jdbc, enrollMasterAppJob);
        obtainInvoiceInfoJob.execute();

        // the invoicing platform (the program's own invoice mock, reached through the ESB stand-in) issues the invoice
        // over the items' totals; the supplier's lines of that invoice are stored with it
        Map<String, Object> invoice = jdbc.queryForMap("SELECT INVOICE_NO, INVOICE_CODE, NAME, TAX_NO, CAST(AMT AS DECIMAL(10,2)) AMT,"
                + " CAST(NOT_TAX_AMT AS DECIMAL(10,2)) NOT_TAX, CAST(TAX_AMT AS DECIMAL(10,2)) TAX FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", no);
        // Only the length of the issued invoice number is fixed, so the check stops at its eight
        // characters.
        assertThat(invoice.get("INVOICE_NO").toString()).hasSize(8);
        assertThat(invoice).containsEntry("NAME", "title").containsEntry("TAX_NO", "TAX1");
        // The header totals are the item sums: 113 + 226 = 339 gross, 100 + 200 = 300 untaxed and
        // 13 + 26 = 39 tax; the CASTs to DECIMAL(10,2) give the text two decimals for this
        // comparison.
        assertThat(invoice.get("AMT").toString() + " " + invoice.get("NOT_TAX") + " " + invoice.get("TAX")).isEqualTo("339.00 300.00 39.00");
        // Lines are found by the issued number and code and ordered by item number; the price with
        // tax is amount over quantity, 113 / 1 and 226 / 2, so both are 113.00.
        assertThat(jdbc.queryForList("SELECT CONCAT(EXT_SKU_ID, ' ', ITEM_NAME, ' ', ORDER_ID, ' ', ITEM_NO, ' ', CAST(AMOUNT AS DECIMAL(10,2)), ' ',"
                + " CAST(TAX_RATE AS DECIMAL(10,2)), ' ', CAST(PRICE_INTAX AS DECIMAL(10,2))) FROM PAY_INVOICE_DETAIL WHERE INVOICE_NO = ? AND INVOICE_CODE = ?"
                + " ORDER BY ITEM_NO", String.class, invoice.get("INVOICE_NO"), invoice.get("INVOICE_CODE")))
                .containsExactly("A" + n + " pen " + n + " 1 113.00 0.13 113.00", "B" + n + " ink " + n + " 2 226.00 0.13 113.00");
    }
}
