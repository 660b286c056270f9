/*
 * Seeds a mailing row and one invoice linked to it by waybill number. It then posts waybill
 * numbers to the cancel endpoint of a running server and reads the rows back. A mailing in status
 * '00' is cancelled, while status '01' and unknown numbers are refused with a message naming the
 * waybill.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscInvoiceMailController BusiCancelExpressService: an unsent invoice mailing is cancelled and its invoices freed from the waybill. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscInvoiceMailCancelExpressTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Creates the mailing under the given waybill and status, plus an invoice numbered "I" +
     * waybill that points at it.
     */
    private void mailed(String expressNo, String mailStatus) {
        jdbc.update("INSERT INTO SALE_INVOICE_MAIL_INFO (MAIL_TICKET_NO, MAIL_STATUS, LOGISTICS_CENTER_ID) VALUES (?, ?, 1)", expressNo, mailStatus);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, MAIL_TICKET_NO) VALUES (?, ?)", "I" + expressNo, expressNo);
    }

    /**
     * Sends every given waybill in one list under company 1.
     */
    private Map<?, ?> cancel(String... expressNos) {
        return rest.postForObject("/fsc/mailInvoice/BusiCancelExpressService", Map.of("companyId", 1, "expressNo", List.of(expressNos)), Map.class);
    }

    @Test
    void cancelsTheMailingAndFreesItsInvoices() {
        String expressNo = "E" + System.nanoTime();
        mailed(expressNo, "00");

        Map<?, ?> rsp = cancel(expressNo);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // effectRecord counts the mailings cancelled, which is one here.
        assertThat(rsp.get("effectRecord")).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT MAIL_STATUS FROM SALE_INVOICE_MAIL_INFO WHERE MAIL_TICKET_NO = ?", String.class, expressNo)).isEqualTo("03");
        // A null ticket on the invoice shows that it was unlinked from the waybill.
        assertThat(jdbc.queryForObject("SELECT MAIL_TICKET_NO FROM SALE_INVOICE_INFO WHERE INVOICE_NO = ?", String.class, "I" + expressNo)).isNull();
    }

    @Test
    void refusesUnknownAndAlreadySentWaybills() {
        String expressNo = "E" + System.nanoTime();
        mailed(expressNo, "01");

        // The X prefix makes a waybill that was never seeded, which is answered with 18001.
        Map<?, ?> unknown = cancel("X" + expressNo);
        assertThat(unknown.get("respCode")).isEqualTo("18001");
        assertThat(unknown.get("respDesc")).isEqualTo("快递单号:X" + expressNo + "录入不正确");

        Map<?, ?> sent = cancel(expressNo);
        assertThat(sent.get("respDesc")).isEqualTo("快递单号:" + expressNo + "状态为邮寄完成，不允许取消");
        // After the refusal, the invoice keeps its link to the waybill.
        assertThat(jdbc.queryForObject("SELECT MAIL_TICKET_NO FROM SALE_INVOICE_INFO WHERE INVOICE_NO = ?", String.class, "I" + expressNo)).isEqualTo(expressNo);
    }
}
