/*
 * Calls the express trace endpoint of a running server in two steps. First it leaves out the
 * company or the logistics centre id, to check each validation message. Then it seeds a token row
 * for the company and two mailings, and checks that each waybill gets its own receiver and a
 * trace.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscInvoiceMailController queryExpressTrace: the trace query needs the company and the logistics-centre order. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscInvoiceMailTraceTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void needsCompanyAndLogisticsCentreId() {
        // Without companyId the reply carries code 0001 and names the missing field.
        Map<?, ?> noCompany = rest.postForObject("/fsc/mailInvoice/queryExpressTrace", Map.of("logisticsCenterId", "L1"), Map.class);
        assertThat(noCompany.get("respCode")).isEqualTo("0001");
        assertThat(noCompany.get("respDesc")).isEqualTo("查询邮寄详情-专业公司[companyId]不能为空");

        // With the company present but no centre id, a different message names the centre id.
        Map<?, ?> noCentre = rest.postForObject("/fsc/mailInvoice/queryExpressTrace", Map.of("companyId", 1), Map.class);
        assertThat(noCentre.get("respDesc")).isEqualTo("查询邮寄详情-物流中心id[LogisticsCenterId]不能为空");
    }

    @Autowired
    private org.springframework.jdbc.core.JdbcTemplate jdbc;

    @Test
    void answersTheCourierTraceAndTheReceiverOfEachExpressNumber() {
        long n = System.nanoTime();
        // The token row is keyed by the company number, and the trace call below passes the same
        // number as companyId.
        jdbc.update("INSERT INTO JDEXPRESS_TOKEN (OPER_UNIT_NO, CUST_CODE, TOKEN) VALUES (?, 'C1', 'T1')", n);
        for (int i = 0; i < 2; i++) {
            // Each mailing has its own receiver and address, so the replies below can be told
            // apart.
            jdbc.update("INSERT INTO SALE_INVOICE_MAIL_INFO (MAIL_TICKET_NO, RECEIVER, TEL, ADDRESS) VALUES (?, ?, '010', ?)", "JD" + (n + i), "R" + i, "addr" + i);
        }
        for (int i = 0; i < 2; i++) {
            Map<?, ?> rsp = rest.postForObject("/fsc/mailInvoice/queryExpressTrace", Map.of("companyId", n, "logisticsCenterId", "L1", "expressNo", "JD" + (n + i)), Map.class);
            assertThat(rsp.get("respCode")).isEqualTo("0000");
            assertThat(rsp.get("recieverName")).isEqualTo("R" + i);
            assertThat(rsp.get("recieverAddr")).isEqualTo("addr" + i);
            java.util.List<?> rows = (java.util.List<?>) rsp.get("rows");
            // Each answer holds two trace steps. The first one is the newest and names the queried
            // waybill.
            assertThat(rows).hasSize(2);
            Map<?, ?> newest = (Map<?, ?>) rows.get(0);
            assertThat(newest.get("opeTitle")).isEqualTo("终止揽收");
            assertThat(newest.get("waybillCode")).isEqualTo("JD" + (n + i));
        }
    }
}
