/*
 * Exercises the batch verify-and-sign service on notices seeded through JdbcTemplate. The notice
 * helper writes a notification header, one pay item, an invoice and its detail line that all agree
 * on 113 = 100 + 13, and returns the notification number that the tests put in the request. The
 * tests then read INVOICE_STATUS back to see which notices moved from '02' to '03'. One test
 * covers an invoice without detail lines, and one covers the request checks.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiBatchInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.bo.BusiBatchInvoiceVerifyReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 batch sign: each listed billing notification is verified and signed in parallel through the 008 invoice verify service. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BatchInvoiceVerifySignJobTest {

    @Autowired private BusiBatchInvoiceVerifyService service;
    @Autowired private JdbcTemplate jdbc;

    /** A notice of unit n in {@code status} with one order line of 113 and one matching invoice. */
    private String notice(long n, String status) {
        String no = "N" + n, invoiceNo = "I" + n;
        // SUPPLIER_NO is fixed at 9, and the buyer name, tax number, address, phone and bank
        // strings are the same ones written on PAY_INVOICE_INFO below, so header and invoice
        // match.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, SUPPLIER_NO, SOURCE, INVOICE_STATUS, INVOCE_NAME, TAX_NO, ADDR, PHONE, BANK_NAME, BANK_ACC_NO)"
                + " VALUES (?, ?, 9, '1', ?, 'Grid Co', 'T1', 'Road 1', '5551', 'Bank', '6222')", no, n, status);
        // SEQ is n, which lets a test read this exact item back by SEQ later.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, NOTIFICATION_NO, ORDER_ID, INSPECTION_ID, SKU_ID, ITEM_NO, QUANTITY, AMOUNT, UNTAX_AMT, TAX_AMT, ITEM_STATUS)"
                + " VALUES (?, ?, ?, ?, 77, 1, 2, 113, 100, 13, '01')", n, no, n, n);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, INVOICE_NO, INVOICE_CODE, NOTIFICATION_NO, AMT, NOT_TAX_AMT, TAX_AMT, NAME, TAX_NO, ADDRESS, PHONE, BANK_NAME, BANK_AC_NO)"
                + " VALUES (?, ?, 'C', ?, 113, 100, 13, 'Grid Co', 'T1', 'Road 1', '5551', 'Bank', '6222')", "P" + n, invoiceNo, no);
        // The detail repeats the item's order, inspection, SKU, item number, quantity and amounts,
        // which ties the invoice line to the pay item.
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, ORDER_ID, INSPECTION_ID, SKU_ID, ITEM_NO, QUANTITY, AMOUNT, UNTAX_AMT, TAX_AMT)"
                + " VALUES (?, 'C', ?, ?, 77, 1, 2, 113, 100, 13)", invoiceNo, n, n);
        return no;
    }

    private String status(String no) {
        return jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, no);
    }

    @Test
    void invoicedNoticesAreSignedAndOneNotYetInvoicedStaysUnsigned() {
        long n = System.nanoTime();
        // Units n, n + 1 and n + 2 give three distinct notices; only the third is left at status
        // '01'.
        String a = notice(n, "02"), b = notice(n + 1, "02"), bad = notice(n + 2, "01");
        BusiBatchInvoiceVerifyReqBO req = new BusiBatchInvoiceVerifyReqBO();
        req.setNotificationNos(Arrays.asList(a, b, bad));
        req.setSignMode(1);
        // The overall result text is the same even though one notice is not signed, so the
        // per-notice outcome shows only in the table.
        assertThat(service.invoiceVerify(req).getResultInfo()).isEqualTo("批量核对签收完成,请确认结果");
        assertThat(status(a)).isEqualTo("03");
        assertThat(status(b)).isEqualTo("03");
        assertThat(status(bad)).isEqualTo("01");
    }

    @Test
    void anInvoiceWithoutDetailsGivesTheLineExactlyItsUntaxedAmount() {
        long n = System.nanoTime();
        String no = notice(n, "02");
        // With the detail row removed, only the invoice header amounts are left to go by.
        jdbc.update("DELETE FROM PAY_INVOICE_DETAIL WHERE INVOICE_NO = ?", "I" + n);
        // 100.10 + 12.90 still totals 113, the item's amount, but the split differs from the
        // item's 100/13, so the assertions show that the item takes the invoice's figures.
        jdbc.update("UPDATE PAY_INVOICE_INFO SET NOT_TAX_AMT = 100.10, TAX_AMT = 12.90 WHERE NOTIFICATION_NO = ?", no);
        BusiBatchInvoiceVerifyReqBO req = new BusiBatchInvoiceVerifyReqBO();
        req.setNotificationNos(Collections.singletonList(no));
        req.setSignMode(1);
        service.invoiceVerify(req);
        assertThat(status(no)).isEqualTo("03");
        assertThat(jdbc.queryForObject("SELECT UNTAX_AMT FROM PAY_ITEM_INFO WHERE SEQ = ?", BigDecimal.class, n)).isEqualByComparingTo("100.10");
        assertThat(jdbc.queryForObject("SELECT TAX_AMT FROM PAY_ITEM_INFO WHERE SEQ = ?", BigDecimal.class, n)).isEqualByComparingTo("12.90");
    }

    @Test
    void refusesAnotherSignModeOrAnUnknownNotice() {
        long n = System.nanoTime();
        BusiBatchInvoiceVerifyReqBO req = new BusiBatchInvoiceVerifyReqBO();
        req.setNotificationNos(Collections.singletonList("NX" + n));
        // Sign mode 2 is refused before the notice is looked up, since the same unknown number
        // passes that stage with mode 1.
        req.setSignMode(2);
        assertThat(service.invoiceVerify(req).getRespDesc()).isEqualTo("签收标志有误");
        req.setSignMode(1);
        // With mode 1, the unknown notice number is echoed in the message.
        assertThat(service.invoiceVerify(req).getRespDesc()).isEqualTo("开票通知单NX" + n + "不存在!");
        req.setNotificationNos(null);
        // A null list is refused with its own message.
        assertThat(service.invoiceVerify(req).getRespDesc()).isEqualTo("开票通知单号集合不能为空");
    }
}
