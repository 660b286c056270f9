/*
 * Tests creating a material summary from entry notes. Every note from the helper carries 100.00
 * untaxed, 13.00 tax and 113.00 in total, with status '01' unless given otherwise, source '2', and
 * the supplier as PURCHASE_ID. A successful call returns an apply number and writes one
 * ENTRY_TOTAL_INFO row with the summed amounts. It also sets each chosen entry to '02' with that
 * apply number. A refused call must leave the entries as they were.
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

/** 012 FscEntryOutStockController createEntryTotalInfo: a supplier's entry notes summed into one material summary. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscEntryTotalCreateTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private void entry(String no, long supplier, String status) {
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, PURCHASE_ID, NOT_TAX_AMT, TAX, AMT, STATUS, SOURCE, ENTRY_DATE) VALUES (?, ?, 100.00, 13.00, 113.00, ?, '2', NOW())",
                no, supplier, status);
    }

    /**
     * Sends the entry numbers together with the company and a fixed user 7; with no numbers given,
     * the list sent is empty.
     */
    private Map<?, ?> create(long company, String... entryNos) {
        return rest.postForObject("/fsc/entry/createEntryTotalInfo",
                Map.of("entryNoList", List.of(entryNos), "companyId", company, "userId", 7), Map.class);
    }

    /**
     * Adds the workflow parameter for bill type '03' only if no row with that bill type exists, so
     * repeated runs against one database keep a single row.
     */
    private void approvalConfigured() {
        jdbc.update("INSERT INTO WORK_FLOW_PARAM_INFO (BUSINESS_TYPE, BILL_TYPE) SELECT 'SUM', '03' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM WORK_FLOW_PARAM_INFO WHERE BILL_TYPE = '03')");
    }

    @Test
    void sumsTheEntriesIntoOneSummaryAndMarksThemSummed() {
        approvalConfigured();
        long n = System.nanoTime();
        entry("A" + n, n, "01");
        entry("B" + n, n, "01");

        Map<?, ?> rsp = create(n, "A" + n, "B" + n);

        String applyNo = (String) rsp.get("applyNo");
        assertThat(applyNo).isNotBlank();
        Map<String, Object> total = jdbc.queryForMap("SELECT * FROM ENTRY_TOTAL_INFO WHERE APPLY_NO = ?", applyNo);
        // Two entries of 100 untaxed and 113 in total give 200 and 226.
        assertThat((BigDecimal) total.get("NOT_TAX_AMT")).isEqualByComparingTo("200");
        assertThat((BigDecimal) total.get("AMT")).isEqualByComparingTo("226");
        // COMPANY_ID is taken from the request, here the same n that also serves as the supplier.
        assertThat(((Number) total.get("COMPANY_ID")).longValue()).isEqualTo(n);
        // Joining status and apply number lets one query check both columns on both entries: each
        // must read '02' followed by the new apply number.
        assertThat(jdbc.queryForList("SELECT CONCAT(STATUS, APPLY_NO) FROM ENTRY_INFO WHERE ENTRY_NO IN (?, ?)", String.class, "A" + n, "B" + n))
                .containsOnly("02" + applyNo);
    }

    @Test
    void refusesMixedSuppliersAndSummedEntries() {
        long n = System.nanoTime();
        entry("A" + n, n, "01");
        // B belongs to supplier n + 1, and C is already in status '02'.
        entry("B" + n, n + 1, "01");
        entry("C" + n, n, "02");

        Map<?, ?> mixed = create(n, "A" + n, "B" + n);
        // Mixing suppliers is refused with code 18000 and its own message.
        assertThat(mixed.get("respCode")).isEqualTo("18000");
        assertThat(mixed.get("respDesc")).isEqualTo("不同供应商不能一起汇总");

        Map<?, ?> summed = create(n, "A" + n, "C" + n);
        // The message names the entry that was already summed, here C plus n.
        assertThat(summed.get("respDesc")).isEqualTo("生成汇总单失败，入库编号为C" + n + "的入库单已汇总");
        // A still reads '01' after the refused call, so a refusal marks none of the listed entries
        // as summed.
        assertThat(jdbc.queryForObject("SELECT STATUS FROM ENTRY_INFO WHERE ENTRY_NO = ?", String.class, "A" + n)).isEqualTo("01");

        // An empty entry list is refused with its own message.
        assertThat(create(n).get("respDesc")).isEqualTo("入库单集合不能为空");
    }
}
