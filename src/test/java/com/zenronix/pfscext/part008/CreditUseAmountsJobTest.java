/*
 * Checks credit use sums and two credit data jobs through their HTTP paths, seeding rows with
 * JdbcTemplate. The two sum tests share records and assertUse, so both query paths must yield the
 * same matched, traded and total figures from the same three rows. The last two tests check what
 * the overdue change service writes for each call and what the transfer moves from CREDIT_LINE
 * into FSC_CREDIT_RECORD.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 credit use sums through their REST paths: per supplier of one config, per purchaser and supplier. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CreditUseAmountsJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts to an ability service path and returns the response as an untyped map.
     */
    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /** Order credit of supplier n (recorded without its name) under config n: 10 matched, 5 traded; a dispatch record that no sum counts. */
    private void records(long n) {
        // The record id, config, purchaser org and supplier are all filled from n, and
        // SUPPLIER_NAME is NULL.
        String sql = "INSERT INTO FSC_CREDIT_RECORD (RECORD_ID, PAY_CONFIG_ID, PUR_ORG_ID, SUPPLIER_NO, SUPPLIER_NAME, BUSI_AMOUNT, BUSI_CATEGORY, BUSI_MODEL)"
                + " VALUES (?, ?, ?, ?, NULL, ?, ?, ?)";
        // Category "0" with model 1: the matched 10.
        jdbc.update(sql, n, n, n, n, new BigDecimal("-10"), "0", 1);
        // Category "3" with model 0: the traded 5.
        jdbc.update(sql, n + 1, n, n, n, new BigDecimal("-5"), "3", 0);
        // Category "14" with -100 counts toward none of the sums.
        jdbc.update(sql, n + 2, n, n, n, new BigDecimal("-100"), "14", 0);
    }

    /**
     * Sums are reported as positive figures: 10 matched + 5 traded = 15 total, with the -100 row
     * in none of them.
     */
    private static void assertUse(Map<String, Object> row) {
        assertThat(new BigDecimal(row.get("matchUseAmount").toString())).isEqualByComparingTo("10");
        assertThat(new BigDecimal(row.get("tradeUseAmount").toString())).isEqualByComparingTo("5");
        assertThat(new BigDecimal(row.get("totalUseAmount").toString())).isEqualByComparingTo("15");
    }

    @Test
    void supplierAmountsOfAConfigAreTheUsedOrderCredit() {
        long n = System.nanoTime();
        records(n);
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", n);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) post("FscCreditSupplierAmountQryAbilityService/listPageCreditSupplierAmount", req).get("rows");
        assertThat(rows).hasSize(1);
        // The query fills in a supplier name even though the records hold NULL.
        assertThat(rows.get(0)).containsEntry("supplierName", "enterprise-" + n);
        assertUse(rows.get(0));
        // Without payConfigId the query is refused with a validation message.
        req.remove("payConfigId");
        assertThat(post("FscCreditSupplierAmountQryAbilityService/listPageCreditSupplierAmount", req).get("respDesc")).isEqualTo("入参支付配置ID为空");
    }

    @Test
    void useReportSumsPerPurchaserAndSupplier() {
        long n = System.nanoTime();
        records(n);
        Map<String, Object> req = new HashMap<>();
        // Filters by purchaser org n only.
        req.put("purOrgId", n);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) post("FscCreditUseReportQryAbilityService/listPageCreditUseReport", req).get("rows");
        assertThat(rows).hasSize(1);
        // One row per purchaser and supplier pair, since all three records share both.
        assertThat(rows.get(0)).containsEntry("supplierNo", n).containsEntry("purOrgId", n);
        assertUse(rows.get(0));
    }

    @Test
    void overdueChangeRecordKeepsEachCallWithItsOutcome() {
        long n = System.nanoTime();
        // Config n must exist for the change record calls below.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_CONFIG_TYPE, PAY_USED_PERIOD_FLAG, DELETE_FLAG) VALUES (?, '2', 1, 0)", n);
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", n);
        // Reason "4" passes with only a config, an inspection id and an order code.
        req.put("changeReason", "4");
        req.put("inspectionId", n);
        req.put("orderCode", "SO" + n);
        assertThat(post("FscOrderOverdueChangeRecordAbilityService/dealOrderOverdueChangeRecord", req).get("respCode")).isEqualTo("0000");
        // The call's result code and a remark are stored against the inspection id.
        assertThat(jdbc.queryForMap("SELECT CHANGE_REASON, DEAL_CODE, REMARK FROM FSC_ORDER_OVERDUE_INSPECTION_RECORD WHERE INSPECTION_ID = ?", n))
                .containsEntry("CHANGE_REASON", "4").containsEntry("DEAL_CODE", "0000").containsEntry("REMARK", "异步更新验收单违约金");

        // Reason "1" requires purOrgId, which this request lacks.
        req.put("changeReason", "1");
        req.put("inspectionId", n + 1);
        Map<String, Object> rsp = post("FscOrderOverdueChangeRecordAbilityService/dealOrderOverdueChangeRecord", req);
        assertThat(rsp).containsEntry("respCode", "0001").containsEntry("respDesc", "入参校验不通过：入参[purOrgId]为空");
        // The failed call is still recorded, with code "0001" and the reason text without the
        // prefix the response adds.
        assertThat(jdbc.queryForMap("SELECT DEAL_CODE, REMARK FROM FSC_ORDER_OVERDUE_INSPECTION_RECORD WHERE INSPECTION_ID = ?", n + 1))
                .containsEntry("DEAL_CODE", "0001").containsEntry("REMARK", "入参[purOrgId]为空");
    }

    @Test
    void oldCreditLinesOfTheChosenOrdersMoveIntoCreditRecords() {
        long n = System.nanoTime();
        // One old line with id n, detail id n, supplier 5, change -12, order "SO" + n, type '0'
        // and model 1.
        jdbc.update("INSERT INTO CREDIT_LINE (CREDIT_LINE_ID, PAY_CONFIG_DETAIL_ID, SUPPLIER_NO, CHANGE_INFO, ORDER_CODE, CHANGE_TYPE, BUSI_MODEL, UPDATE_TIME)"
                + " VALUES (?, ?, 5, -12, ?, '0', 1, NOW())", n, n, "SO" + n);
        Map<String, Object> req = new HashMap<>();
        // Only lines of the listed order codes are moved.
        req.put("orderCodeList", java.util.Collections.singletonList("SO" + n));
        assertThat(post("FscCreditDataTransferAbilityService/dealTransferCreditLineData", req).get("respCode")).isEqualTo("0000");
        // The new record reuses the line's id as its RECORD_ID.
        Map<String, Object> record = jdbc.queryForMap("SELECT PAY_CONFIG_ID, OBJ_CODE, BUSI_AMOUNT, BUSI_CATEGORY, CREATE_USER_NAME FROM FSC_CREDIT_RECORD WHERE RECORD_ID = ?", n);
        // PAY_CONFIG_ID takes the line's detail id n, OBJ_CODE its order code, and type '0'
        // becomes category "0".
        assertThat(record).containsEntry("PAY_CONFIG_ID", n).containsEntry("OBJ_CODE", "SO" + n).containsEntry("BUSI_CATEGORY", "0");
        // The amount keeps its negative sign.
        assertThat((BigDecimal) record.get("BUSI_AMOUNT")).isEqualByComparingTo("-12");
        // Moved rows are marked by the prefix of their create user name.
        assertThat((String) record.get("CREATE_USER_NAME")).startsWith("老数据迁移-");
    }
}
