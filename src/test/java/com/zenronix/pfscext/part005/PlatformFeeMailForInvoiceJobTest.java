/*
 * Calls the invoice mailing service and checks its effects in the database. The service writes a
 * mail ticket number onto each SALE_INVOICE_INFO row and creates a SALE_INVOICE_MAIL_INFO record
 * built from the apply's receiver data. The tests show the order of refusals: an empty invoice
 * list, then missing sender fields, then a missing token for the company. They also show that an
 * unknown invoice number stops the whole request before any ticket is written.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.PlatfUseFeeMailForInvoiceService;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeMailForInvoiceServiceReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 platform use fee: each invoice gets its own waybill from the program's JD express mock and a mail record to its buyer. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PlatformFeeMailForInvoiceJobTest {

    @Autowired private PlatfUseFeeMailForInvoiceService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Fills every sender field, so each test clears only the field it checks.
     */
    private PlatfUseFeeMailForInvoiceServiceReqBO req(long unit, List<String> invoiceNos) {
        PlatfUseFeeMailForInvoiceServiceReqBO req = new PlatfUseFeeMailForInvoiceServiceReqBO();
        req.setCompanyId(unit);
        req.setSenderName("Finance");
        req.setSenderAddr("Street 1");
        req.setSenderPhone("010-1");
        req.setUsername("clerk");
        req.setInvoiceNoList(invoiceNos);
        return req;
    }

    @Test
    void eachInvoiceGetsAWaybillAndAMailRecord() {
        long n = System.nanoTime();
        String applyNo = "PM" + n, i = "I" + n, j = "J" + n;
        // The token row for company n is what lets the first test through. The second test never
        // inserts one and is refused.
        jdbc.update("INSERT INTO JDEXPRESS_TOKEN (CUST_CODE, OPER_UNIT_NO, TOKEN) VALUES ('010K1', ?, 'tok')", n);
        // The apply row's receiver name, phone, city and address are copied into the mail record.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, BILL_STATUS, INVOCE_NAME, NAME, MOBILE, PROVINCE, CITY, ADDR_DESC)"
                + " VALUES (?, ?, '04', ?, 'Li', '13500000000', 'Hebei', 'Baoding', 'Road 9')", applyNo, n, "Buyer" + n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, INVOICE_STATUS) VALUES (?, ?, '1'), (?, ?, '1')", i, applyNo, j, applyNo);

        assertThat(service.makeMailForInvoice(req(n, Arrays.asList(i, j))).getRespCode()).isEqualTo("0000");
        List<String> tickets = jdbc.queryForList("SELECT MAIL_TICKET_NO FROM SALE_INVOICE_INFO WHERE APPLY_NO = ? ORDER BY INVOICE_NO", String.class, applyNo);
        // Two distinct non-null tickets show that each invoice got its own waybill.
        assertThat(tickets).doesNotContainNull().doesNotHaveDuplicates().hasSize(2);
        Map<String, Object> mail = jdbc.queryForMap("SELECT * FROM SALE_INVOICE_MAIL_INFO WHERE MAIL_TICKET_NO = ?", tickets.get(0));
        assertThat(mail).containsEntry("INVOCE_NAME", "Buyer" + n).containsEntry("RECEIVER", "Li").containsEntry("TEL", "13500000000")
                .containsEntry("CREATE_USER", "clerk");
        // Only the presence of the city and street is checked, not the address format.
        assertThat((String) mail.get("ADDRESS")).contains("Baoding").contains("Road 9");
        // an invoice number with no stored invoice is refused before a waybill is taken for the others
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, INVOICE_STATUS) VALUES (?, ?, '1')", "K" + n, applyNo);
        // K exists and X does not, and the message names the missing X.
        assertThat(service.makeMailForInvoice(req(n, Arrays.asList("K" + n, "X" + n))).getRespDesc()).isEqualTo("发票信息不存在：X" + n);
        // K still has no ticket, so the invoice numbers are all checked before any waybill is
        // requested.
        assertThat(jdbc.queryForObject("SELECT MAIL_TICKET_NO FROM SALE_INVOICE_INFO WHERE INVOICE_NO = ?", String.class, "K" + n)).isNull();
    }

    @Test
    void refusesWithoutInvoicesOrToken() {
        long n = System.nanoTime();
        // A null invoice list is refused before the sender fields are looked at.
        assertThat(service.makeMailForInvoice(req(n, null)).getRespDesc()).isEqualTo("发票号码不能为空");
        PlatfUseFeeMailForInvoiceServiceReqBO noSender = req(n, Arrays.asList("I" + n));
        noSender.setSenderName(null);
        assertThat(service.makeMailForInvoice(noSender).getRespDesc()).isEqualTo("寄方名称不能为空");
        // With all fields present, the fresh company n has no token row and is refused.
        assertThat(service.makeMailForInvoice(req(n, Arrays.asList("I" + n))).getRespDesc()).isEqualTo("token信息未维护,请先维护");
    }
}
