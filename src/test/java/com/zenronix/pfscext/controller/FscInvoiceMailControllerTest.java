/*
 * Starts the whole application on a fixed port, posts to the invoice-mail endpoints with
 * TestRestTemplate and checks both the JSON replies and the rows left behind, through
 * JdbcTemplate. Every test keys its rows by System.nanoTime(), which serves as the unit number and
 * appears inside the apply, invoice and ticket numbers, so the tests do not collide. The shared
 * mail helper sends one mail request for a unit, naming the title Co+unit and the receiver R+unit
 * that the first test seeds.
 */
package com.zenronix.pfscext.controller;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 BusiApplyMailForInvoiceServiceImpl (through 012 FscInvoiceMailController): mailing invoices by JD express (the program's JD mock);
 * the invoices still to mail, grouped and exported; the sent mails; resending only a submitted mail. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscInvoiceMailControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The title and receiver in applyMailVoList are both derived from the unit, so they match the
     * apply and invoice rows seeded for that same unit.
     */
    private Map<?, ?> mail(long unit) {
        return rest.postForObject("/fsc/mailInvoice/BusiApplyMailForInvoiceService", Map.of("companyId", unit,
                "senderName", "S", "senderAddr", "SA", "senderPhone", "1",
                "applyMailVoList", List.of(Map.of("invoceName", "Co" + unit, "name", "R" + unit))), Map.class);
    }

    @Test
    void mailsTheInvoicesUnderAJdWaybill() {
        long unit = System.nanoTime();
        // The express token and customer code are seeded per operating unit, keyed by the same
        // unit that the request passes as companyId.
        jdbc.update("INSERT INTO JDEXPRESS_TOKEN (OPER_UNIT_NO, TOKEN, CUST_CODE) VALUES (?, 'tk', 'C1')", unit);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOCE_NAME, SOURCE, MOBILE, PROVINCE, CITY, ADDR_DESC)"
                + " VALUES (?, ?, '1', '139', 'P', 'C', 'D')", "A" + unit, "Co" + unit);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, NAME, AMT, INVOICE_TYPE) VALUES (?, ?, ?, 10.5, '1')",
                "I" + unit, "A" + unit, "R" + unit);

        assertThat(mail(unit).get("respCode")).isEqualTo("0000");

        Map<String, Object> mailInfo = jdbc.queryForMap("SELECT * FROM SALE_INVOICE_MAIL_INFO WHERE OPER_UNIT_NO = ?", unit);
        // The ticket number comes back from the express call, so only its prefix is checked.
        assertThat((String) mailInfo.get("MAIL_TICKET_NO")).startsWith("JDVA2019");
        assertThat(mailInfo.get("JD_ASSIGN_STATUS")).isEqualTo("100");
        assertThat(mailInfo.get("MAIL_STATUS")).isEqualTo("01");
        // ADDRESS joins province, city and address description with no separator: P + C + D gives
        // PCD.
        assertThat(mailInfo.get("ADDRESS")).isEqualTo("PCD");
        // The invoice row carries the same ticket, which links it to the mail record.
        assertThat(jdbc.queryForObject("SELECT MAIL_TICKET_NO FROM SALE_INVOICE_INFO WHERE INVOICE_NO = ?", String.class, "I" + unit))
                .isEqualTo(mailInfo.get("MAIL_TICKET_NO"));
    }

    @Test
    void invoicesToMailAreGroupedByTitleAndReceiverAndExported() {
        long unit = System.nanoTime();
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOCE_NAME, SOURCE, MOBILE, PROVINCE, CITY, ADDR_DESC) VALUES (?, ?, '1', '139', 'P', 'C', 'D')",
                "A" + unit, "Co" + unit);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, NAME, AMT, INVOICE_TYPE) VALUES (?, ?, ?, 1, '1'), (?, ?, ?, 2, '1')",
                "I" + unit, "A" + unit, "R" + unit, "J" + unit, "A" + unit, "R" + unit);
        Map<String, Object> req = Map.of("invoceName", "Co" + unit, "pageNo", 1, "pageSize", 10);
        Map<?, ?> rsp = rest.postForObject("/fsc/mailInvoice/QueryBillApplyForMailService", req, Map.class);
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).hasSize(1);
        assertThat((Map<String, Object>) rows.get(0)).containsEntry("receiver", "R" + unit).containsEntry("count", 2);
        assertThat((List<Map<?, ?>>) rows.get(0).get("invoiceForMailList")).extracting(r -> (Object) r.get("invoiceNo")).containsExactly("I" + unit, "J" + unit);

        Map<?, ?> export = rest.postForObject("/fsc/mailInvoice/QryMailInvoiceExport", req, Map.class);
        // The export nests its rows one level deeper, under data, and numbers each row from 1.
        List<Map<?, ?>> exported = (List<Map<?, ?>>) ((Map<?, ?>) export.get("data")).get("rows");
        assertThat(exported).extracting(r -> (Object) r.get("serialNumber")).containsExactly(1);
        assertThat((Map<String, Object>) exported.get(0)).containsEntry("receiver", "R" + unit).containsEntry("count", 2);
    }

    @Test
    void sentMailsWithTheirInvoicesAndOnlySubmittedMailsAreResent() {
        long unit = System.nanoTime();
        String ticket = "M" + unit;
        // Two sent mails, the second with ticket suffix b; each gets its own logistics centre id,
        // unit plus ticket length, and a sender built from its ticket.
        for (String t : new String[] {ticket, ticket + "b"}) {
            jdbc.update("INSERT INTO SALE_INVOICE_MAIL_INFO (MAIL_TICKET_NO, MAIL_STATUS, INVOICE_TYPE, RECEIVER, TEL, ADDRESS, CREATE_DATE, LOGISTICS_CENTER_ID, SENDER)"
                    + " VALUES (?, '01', '1', 'Rc', '139', 'Addr', NOW(), ?, ?)", t, unit + t.length(), "S" + t);
            jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, NAME, MAIL_TICKET_NO, INVOICE_DATE, INVOICE_TYPE) VALUES (?, ?, 'Rc', ?, '2026-05-06', '1')",
                    "I" + t, "A" + t, t);
        }
        for (String t : new String[] {ticket, ticket + "b"}) {
            // Each ticket is queried on its own, and each row reports its own centre id and
            // sender, so the two mails' fields are not mixed.
            Map<?, ?> one = (Map<?, ?>) ((List<?>) rest.postForObject("/fsc/mailInvoice/queryInvoiceSent", Map.of("expressNo", t, "pageNo", 1, "pageSize", 10), Map.class).get("rows")).get(0);
            assertThat(((Number) one.get("logisticsCenterId")).longValue() + "/" + one.get("sender")).isEqualTo((unit + t.length()) + "/S" + t);
        }
        Map<?, ?> sent = rest.postForObject("/fsc/mailInvoice/queryInvoiceSent", Map.of("expressNo", ticket, "pageNo", 1, "pageSize", 10), Map.class);
        List<Map<?, ?>> rows = (List<Map<?, ?>>) sent.get("rows");
        // Querying the plain ticket returns only its own mail, not the b one, with its single
        // invoice.
        assertThat(rows).hasSize(1);
        assertThat((List<Map<?, ?>>) rows.get(0).get("invoiceForMailList")).extracting(r -> (Object) r.get("mailTicketNo")).containsExactly(ticket);
        assertThat((Map<String, Object>) rows.get(0)).containsEntry("name", "Rc").containsEntry("detailAddress", "Addr").containsEntry("count", 1);

        // A mutable copy, because the later steps replace mailTicketNos.
        Map<String, Object> remail = new java.util.HashMap<>(Map.of("companyId", unit, "senderName", "S", "senderProv", "P", "senderCity", "C",
                "senderAddr", "SA", "senderPhone", "1", "mailTicketNos", List.of(ticket)));
        // A mail in status 01 is refused with a text that names the ticket and its status.
        assertThat((String) rest.postForObject("/fsc/mailInvoice/BusiApplyMailRemailService", remail, Map.class).get("respDesc"))
                .startsWith("快递单号:" + ticket + "状态为").endsWith("不允许取消");
        remail.put("mailTicketNos", List.of("X" + ticket));
        // An unknown ticket gets its own message, and an empty list is refused with a prompt to
        // select one.
        assertThat(rest.postForObject("/fsc/mailInvoice/BusiApplyMailRemailService", remail, Map.class).get("respDesc"))
                .isEqualTo("快递单号:X" + ticket + "录入不正确");
        remail.put("mailTicketNos", List.of());
        assertThat(rest.postForObject("/fsc/mailInvoice/BusiApplyMailRemailService", remail, Map.class).get("respDesc")).isEqualTo("请勾选");
    }

    @Test
    void remailMovesTheInvoicesOfEachCancelledWaybillToItsNewOne() {
        long unit = System.nanoTime();
        // One apply for the unit, then three mails in status 00, each with one invoice; only M and
        // N are resent.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOCE_NAME, SOURCE, MOBILE, PROVINCE, CITY, ADDR_DESC) VALUES (?, 'Co', '1', '139', 'P', 'C', 'D')", "A" + unit);
        for (String ticket : List.of("M" + unit, "N" + unit, "O" + unit)) {
            jdbc.update("INSERT INTO SALE_INVOICE_MAIL_INFO (MAIL_TICKET_NO, MAIL_STATUS, LOGISTICS_CENTER_ID, RECEIVER, CREATE_DATE) VALUES (?, '00', ?, 'Rc', NOW())", ticket, unit);
            jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, NAME, MAIL_TICKET_NO, INVOICE_TYPE) VALUES (?, ?, 'Rc', ?, '1')", "I" + ticket, "A" + unit, ticket);
        }
        Map<String, Object> remail = Map.of("companyId", unit, "senderName", "S", "senderProv", "P", "senderCity", "C",
                "senderAddr", "SA", "senderPhone", "1", "mailTicketNos", List.of("M" + unit, "N" + unit));

        assertThat(rest.postForObject("/fsc/mailInvoice/BusiApplyMailRemailService", remail, Map.class).get("respCode")).isEqualTo("0000");

        // The join shows that the new ticket also exists as a mail record and not only on the
        // invoice.
        String sql = "SELECT i.MAIL_TICKET_NO FROM SALE_INVOICE_INFO i JOIN SALE_INVOICE_MAIL_INFO m ON m.MAIL_TICKET_NO = i.MAIL_TICKET_NO WHERE i.INVOICE_NO = ?";
        String first = jdbc.queryForObject(sql, String.class, "IM" + unit), second = jdbc.queryForObject(sql, String.class, "IN" + unit);
        // Each resent mail gets its own new ticket starting with UL, while the untouched O invoice
        // keeps its original ticket.
        assertThat(first).startsWith("UL").isNotEqualTo(second);
        assertThat(second).startsWith("UL");
        assertThat(jdbc.queryForObject(sql, String.class, "IO" + unit)).isEqualTo("O" + unit);
    }
}
