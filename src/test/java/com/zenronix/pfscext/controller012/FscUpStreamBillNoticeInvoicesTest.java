/*
 * Checks two read endpoints for one notification under /fsc/notification. A helper builds a
 * complete set of rows for one notice: the notification header, one order line, one invoice and
 * one invoice detail line, all linked through the notification number and the invoice number. The
 * list endpoint is expected to return one row per invoice, and the check endpoint compares the
 * invoice detail against the notice's order line. The invoice detail amount is the only value that
 * changes between calls, and it decides whether the check reports a match or a difference.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscUpStreamBillNoticeController (/fsc/notification): a notice's invoices one row each, and the invoice check. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscUpStreamBillNoticeInvoicesTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Every call here posts to a path under /fsc/notification/ and reads the reply as a
     * Map<String, Object>.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject("/fsc/notification/" + path, body, Map.class);
    }

    /** A notice of unit n with one order line of 113 (100 + 13 tax) and one invoice whose detail carries {@code detailAmount}. */
    private String notice(long n, String detailAmount) {
        String no = "N" + n, invoiceNo = "I" + n;
        // OPER_NO is set to n, so later calls must pass companyId n to act on this notice.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, SUPPLIER_NO, SOURCE, INVOICE_STATUS, INVOCE_NAME, TAX_NO, ADDR, PHONE, BANK_NAME, BANK_ACC_NO)"
                + " VALUES (?, ?, 9, '1', '02', 'Grid Co', 'T1', 'Road 1', '5551', 'Bank', '6222')", no, n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, NOTIFICATION_NO, ORDER_ID, INSPECTION_ID, SKU_ID, ITEM_NO, QUANTITY, AMOUNT, UNTAX_AMT, TAX_AMT, ITEM_STATUS)"
                + " VALUES (?, ?, ?, ?, 77, 1, 2, 113, 100, 13, '01')", n, no, n, n);
        // The invoice repeats the notice's title, tax number, address, phone and bank values, so
        // only the detail amount can differ from the notice.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, INVOICE_NO, INVOICE_CODE, INVOICE_DATE, NOTIFICATION_NO, AMT, NOT_TAX_AMT, TAX_AMT, NAME, TAX_NO, ADDRESS, PHONE, BANK_NAME, BANK_AC_NO)"
                + " VALUES (?, ?, 'C', '2026-02-03', ?, 113, 100, 13, 'Grid Co', 'T1', 'Road 1', '5551', 'Bank', '6222')", "P" + n, invoiceNo, no);
        // INVOICE_NO and INVOICE_CODE tie this detail line to the invoice row above; its amount
        // comes from the caller.
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, ORDER_ID, INSPECTION_ID, SKU_ID, ITEM_NO, QUANTITY, AMOUNT, UNTAX_AMT, TAX_AMT)"
                + " VALUES (?, 'C', ?, ?, 77, 1, 2, ?, 100, 13)", invoiceNo, n, n, new BigDecimal(detailAmount));
        return no;
    }

    @Test
    void eachInvoiceOfTheNoticeIsOneRowWithItsDate() {
        long n = System.nanoTime();
        String no = notice(n, "113");

        // The notice has one invoice, so one row is expected back.
        Map<String, Object> rsp = post("qryZmNotifyDetailWithItemListPart", Map.of("notificationNo", no, "pageNo", 1, "pageSize", 10));

        assertThat((List<Map<String, Object>>) rsp.get("rows")).singleElement().satisfies(r -> {
            assertThat(r.get("invoiceNo")).isEqualTo("I" + n);
            // invoiceDate1 comes back as the plain date string stored on the invoice.
            assertThat(r.get("invoiceDate1")).isEqualTo("2026-02-03");
            assertThat(r.get("notificationNo")).isEqualTo(no);
        });
        // Leaving out notificationNo is refused with the endpoint's validation message.
        assertThat(post("qryZmNotifyDetailWithItemListPart", Map.of("pageNo", 1, "pageSize", 10)).get("respDesc"))
                .isEqualTo("查询开票通知详情业务服务-开票通知单号[notificationNo]不能为空");
    }

    @Test
    void theInvoiceCheckMatchesTheInvoiceLinesAgainstTheNotice() {
        long n = System.nanoTime();
        String no = notice(n, "113");

        // companyId n matches the notice's OPER_NO n, so the check is allowed to run.
        Map<String, Object> rsp = post("zmInvoiceVerifyS", Map.of("companyId", n, "notificationNo", no, "signMode", 0));

        // A detail amount of 113 equals the order line's 113, so verifyResult is 1 and the
        // description reports a match.
        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("verifyResult", 1).containsEntry("verifyResultDescr", "核对匹配");
        // orderAmount is 113, the AMOUNT of the notice's single order line.
        assertThat(new BigDecimal(rsp.get("orderAmount").toString())).isEqualByComparingTo("113");
        // A notice of unit n + 1 with a detail of 110 against a 113 order line is reported as a
        // difference.
        assertThat(post("zmInvoiceVerifyS", Map.of("companyId", n + 1, "notificationNo", notice(n + 1, "110"), "signMode", 0)).get("verifyResultDescr"))
                .isEqualTo("核对存在差异");
        // companyId n + 5 differs from OPER_NO n, so the call is refused as another company's
        // business.
        assertThat(post("zmInvoiceVerifyS", Map.of("companyId", n + 5, "notificationNo", no, "signMode", 0)).get("respDesc")).isEqualTo("不能办理其他公司的业务");
    }
}
