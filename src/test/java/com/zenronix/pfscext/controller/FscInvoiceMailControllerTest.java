package com.zenronix.pfscext.controller;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 BusiApplyMailForInvoiceServiceImpl (through 012 FscInvoiceMailController): mailing invoices by JD express (the program's JD mock). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscInvoiceMailControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<?, ?> mail(long unit) {
        return rest.postForObject("/fsc/mailInvoice/BusiApplyMailForInvoiceService", Map.of("companyId", unit,
                "senderName", "S", "senderAddr", "SA", "senderPhone", "1",
                "applyMailVoList", List.of(Map.of("invoceName", "Co" + unit, "name", "R" + unit))), Map.class);
    }

    @Test
    void mailsTheInvoicesUnderAJdWaybill() {
        long unit = System.nanoTime();
        jdbc.update("INSERT INTO JDEXPRESS_TOKEN (OPER_UNIT_NO, TOKEN, CUST_CODE) VALUES (?, 'tk', 'C1')", unit);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOCE_NAME, SOURCE, MOBILE, PROVINCE, CITY, ADDR_DESC)"
                + " VALUES (?, ?, '1', '139', 'P', 'C', 'D')", "A" + unit, "Co" + unit);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, NAME, AMT, INVOICE_TYPE) VALUES (?, ?, ?, 10.5, '1')",
                "I" + unit, "A" + unit, "R" + unit);

        assertThat(mail(unit).get("respCode")).isEqualTo("0000");

        Map<String, Object> mailInfo = jdbc.queryForMap("SELECT * FROM SALE_INVOICE_MAIL_INFO WHERE OPER_UNIT_NO = ?", unit);
        assertThat((String) mailInfo.get("MAIL_TICKET_NO")).startsWith("JDVA2019");
        assertThat(mailInfo.get("JD_ASSIGN_STATUS")).isEqualTo("100");
        assertThat(mailInfo.get("MAIL_STATUS")).isEqualTo("01");
        assertThat(mailInfo.get("ADDRESS")).isEqualTo("PCD");
        assertThat(jdbc.queryForObject("SELECT MAIL_TICKET_NO FROM SALE_INVOICE_INFO WHERE INVOICE_NO = ?", String.class, "I" + unit))
                .isEqualTo(mailInfo.get("MAIL_TICKET_NO"));
    }
}
