/*
 * Seeds outstocks for a company, posts to createOutstockTotal on a running server, then reads back
 * the new total and the outstocks it took. Each outstock is 100 untaxed and 13 tax, with one
 * detail row holding an invoice number. The tests vary status, invoice and source to show which
 * outstocks are taken. The successful tests first make sure a workflow parameter row of bill type
 * '04' exists.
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

/** 012 FscOutstockController createOutstockTotal: invoiced, not yet summed outstocks grouped into an outstock total. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscOutstockTotalCreateTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Creates one outstock for the company with the given status, plus one detail row with the
     * given invoice number.
     */
    private void outstock(String no, long company, String status, String invoiceNo) {
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, SOURCE, UNTAX_AMT, TAX_AMT, STATUS, COMPANY_ORG) VALUES (?, '1', 100, 13, ?, ?)", no, status, company);
        jdbc.update("INSERT INTO OUTSTOCK_DETAIL (OUTSTOCK_NO, INVOICE_NO) VALUES (?, ?)", no, invoiceNo);
    }

    private Map<?, ?> create(Map<String, Object> req) {
        return rest.postForObject("/fsc/outstock/createOutstockTotal", req, Map.class);
    }

    /**
     * Inserts the workflow parameter row only when none of bill type '04' exists, so calling it in
     * several tests adds at most one row.
     */
    private void approvalConfigured() {
        jdbc.update("INSERT INTO WORK_FLOW_PARAM_INFO (BUSINESS_TYPE, BILL_TYPE) SELECT 'SUM', '04' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM WORK_FLOW_PARAM_INFO WHERE BILL_TYPE = '04')");
    }

    @Test
    void groupsTheCompanysInvoicedOutstocksIntoATotal() {
        approvalConfigured();
        long n = System.nanoTime();
        // A and B are in '01' with an invoice and are expected to be grouped. C, whose detail
        // carries no invoice number, and D, already in '02', stay out.
        outstock("A" + n, n, "01", "I" + n);
        outstock("B" + n, n, "01", "I" + n);
        outstock("C" + n, n, "01", "");
        outstock("D" + n, n, "02", "I" + n);

        // allFlag 1 with source 1 takes the company's open outstocks of that source instead of a
        // chosen list.
        Map<?, ?> rsp = create(Map.of("allFlag", "1", "source", "1", "companyId", n, "userId", 7));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        String totalNo = (String) rsp.get("totalNo");
        Map<String, Object> total = jdbc.queryForMap("SELECT * FROM OUTSTOCK_TOTAL WHERE TOTAL_NO = ?", totalNo);
        // Two outstocks give 2 × 100 = 200 untaxed and 2 × 13 = 26 tax.
        assertThat(new BigDecimal(total.get("UNTAX_AMT").toString())).isEqualByComparingTo("200");
        assertThat(new BigDecimal(total.get("TAX_AMT").toString())).isEqualByComparingTo("26");
        List<String> linked = jdbc.queryForList("SELECT OUTSTOCK_NO FROM OUTSTOCK_INFO WHERE TOTAL_NO = ? AND STATUS = '02' ORDER BY OUTSTOCK_NO", String.class, totalNo);
        // The grouped outstocks are moved to '02' and carry the new total number.
        assertThat(linked).containsExactly("A" + n, "B" + n);
    }

    @Test
    void eachTotalTakesTheSourceOfItsOwnOutstocks() {
        approvalConfigured();
        long n = System.nanoTime();
        outstock("A" + n, n, "01", "I" + n);
        outstock("B" + n, n, "01", "I" + n);
        // B is switched to source 2, so the two selected outstocks differ in source.
        jdbc.update("UPDATE OUTSTOCK_INFO SET SOURCE = '2' WHERE OUTSTOCK_NO = ?", "B" + n);

        assertThat(create(Map.of("outstockNoList", List.of("A" + n, "B" + n), "companyId", n, "userId", 7)).get("respCode")).isEqualTo("0000");
        // Each outstock's total carries that outstock's own source, 1 for A and 2 for B, so the
        // mixed selection ends up in two different totals.
        assertThat(jdbc.queryForList("SELECT T.SOURCE FROM OUTSTOCK_INFO O JOIN OUTSTOCK_TOTAL T ON T.TOTAL_NO = O.TOTAL_NO"
                + " WHERE O.OUTSTOCK_NO IN (?, ?) ORDER BY O.OUTSTOCK_NO", String.class, "A" + n, "B" + n)).containsExactly("1", "2");
    }

    @Test
    void needsASourceOrASelectionWithOpenOutstocks() {
        long n = System.nanoTime();
        outstock("D" + n, n, "02", "I" + n);

        // allFlag without a source is refused.
        assertThat(create(Map.of("allFlag", "1", "companyId", n)).get("respDesc")).isEqualTo("来源必选");
        // Sending neither allFlag nor a list is refused with its own message.
        assertThat(create(Map.of("companyId", n)).get("respDesc")).isEqualTo("请勾选出库单");
        // Selecting only D, already in '02', leaves nothing to sum and gives 18000.
        Map<?, ?> none = create(Map.of("outstockNoList", List.of("D" + n), "companyId", n));
        assertThat(none.get("respCode")).isEqualTo("18000");
        assertThat(none.get("respDesc")).isEqualTo("没有未汇总的出库单，或者出库单没有有效的发票");
    }
}
