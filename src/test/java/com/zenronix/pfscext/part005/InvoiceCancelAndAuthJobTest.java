/*
 * Tests withdrawing a notice's purchase invoices and marking invoices authenticated. Notices, pay
 * items, invoices and invoice lines are written through JdbcTemplate, and results are read back
 * with SQL counts and status queries. Withdrawal deletes the notice's invoice heads and lines and
 * moves the notice and its item from '02' back to '01'. The refusal test shows the checks made
 * first: company ownership, notice status, invoices present and a non-blank number. Authentication
 * sets each named invoice that exists to '02' and returns the numbers it changed.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiAuthInvoiceService;
import com.zenronix.pfscext.api.busi.BusiCancelInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiAuthInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAuthInvoiceServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelInvoiceRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 purchase invoices of a notice: withdrawn while the notice is invoiced; marked authenticated one by one or as a list. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceCancelAndAuthJobTest {

    @Autowired private BusiCancelInvoiceService cancelService;
    @Autowired private BusiAuthInvoiceService authService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Writes an invoice head with key "P" plus its number and one invoice line, both under code C7
     * with amount 10. NOTIFICATION_NO ties the head to its notice.
     */
    private void invoice(String notice, String invoiceNo, String status) {
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, INVOICE_NO, INVOICE_CODE, INVOICE_DATE, NOTIFICATION_NO, INVOICE_STATUS, AMT) VALUES (?, ?, 'C7', '2026-01-02', ?, ?, 10)",
                "P" + invoiceNo, invoiceNo, notice, status);
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, INVOICE_DATE, ITEM_NO, AMOUNT) VALUES (?, 'C7', '2026-01-02', 1, 10)", invoiceNo);
    }

    /**
     * COUNT(*) always returns one row, so unboxing the Integer to int is safe here.
     */
    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /**
     * companyId must match the notice's OPER_NO, as the refusal test shows.
     */
    private BusiCancelInvoiceReqBO cancel(String notice, long company) {
        BusiCancelInvoiceReqBO req = new BusiCancelInvoiceReqBO();
        req.setNotificationNo(notice);
        req.setCompanyId(company);
        return req;
    }

    @Test
    void withdrawsTheInvoicesAndReturnsNoticeAndItemsToSubmitted() {
        long n = System.nanoTime();
        String notice = "N" + n;
        // Notice at '02' owned by company n, with one item at '02' and, below, two invoices.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, INVOICE_STATUS) VALUES (?, ?, '02')", notice, n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, NOTIFICATION_NO, ITEM_NO, ITEM_STATUS, AMOUNT) VALUES (?, ?, 1, '02', 10)", n, notice);
        invoice(notice, "IA" + n, "01");
        invoice(notice, "IB" + n, "01");

        BusiCancelInvoiceRspBO rsp = cancelService.cancelInvoices(cancel(notice, n));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRemark()).isEqualTo("发票作废成功");
        // The invoice heads and their lines are deleted, not just marked.
        assertThat(count("SELECT COUNT(*) FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", notice)).isZero();
        assertThat(count("SELECT COUNT(*) FROM PAY_INVOICE_DETAIL WHERE INVOICE_NO IN (?, ?)", "IA" + n, "IB" + n)).isZero();
        // The notice and its item both go back to '01'.
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, notice)).isEqualTo("01");
        assertThat(jdbc.queryForObject("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE SEQ = ?", String.class, n)).isEqualTo("01");
    }

    @Test
    void withdrawRefusesAnotherCompanysNoticeOneNotInvoicedOrWithoutInvoices() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, INVOICE_STATUS) VALUES (?, ?, '01')", "NS" + n, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, INVOICE_STATUS) VALUES (?, ?, '02')", "NE" + n, n);
        // The right notice with the wrong company reads as not existing.
        assertThat(cancelService.cancelInvoices(cancel("NS" + n, n + 1)).getRespDesc()).isEqualTo("通知单不存在");
        // NS is at '01', so withdrawal is refused.
        assertThat(cancelService.cancelInvoices(cancel("NS" + n, n)).getRespDesc()).isEqualTo("只有已开票状态的通知单才可以退发票");
        // NE is at '02' but has no invoices.
        assertThat(cancelService.cancelInvoices(cancel("NE" + n, n)).getRespDesc()).isEqualTo("通知单中未发现发票信息");
        // A blank notice number is refused the same way as a missing one.
        assertThat(cancelService.cancelInvoices(cancel(" ", n)).getRespDesc()).isEqualTo("通知单号必须输入(notificationNo)");
    }

    @Test
    void authenticatesTheSingleAndListedInvoicesThatExist() {
        long n = System.nanoTime();
        invoice("NA" + n, "AA" + n, "01");
        invoice("NA" + n, "AB" + n, "01");
        invoice("NA" + n, "AC" + n, "01");
        BusiAuthInvoiceServiceReqBO req = new BusiAuthInvoiceServiceReqBO();
        req.setInvoiceNo("AA" + n);
        // The single number AA plus a list holding AB and a number with no invoice; AC is named
        // nowhere.
        req.setInvoiceNoList(Arrays.asList("AB" + n, "none" + n));
        BusiAuthInvoiceServiceRspBO rsp = authService.authInvoice(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The unknown number is dropped without failing the call. AA comes first, then the list
        // entries that exist.
        assertThat(rsp.getSucessList()).containsExactly("AA" + n, "AB" + n);
        // Ordered by invoice number, AA and AB are now '02' and AC stays '01'.
        assertThat(jdbc.queryForList("SELECT INVOICE_STATUS FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ? ORDER BY INVOICE_NO", String.class, "NA" + n))
                .containsExactly("02", "02", "01");

        // With neither a single number nor a list, the request is refused.
        assertThat(authService.authInvoice(new BusiAuthInvoiceServiceReqBO()).getRespDesc()).isEqualTo("发票编号不能为空");
    }
}
