/*
 * Drives the pay-config ability services over HTTP on a fixed port and checks their effects
 * straight in the database. Each test seeds FSC_PAY_CONFIG, credit-record, log or menu rows with
 * JdbcTemplate, using System.nanoTime as an id base so runs do not collide. It then posts a JSON
 * map to a service path built from BASE and reads back either the response map or the table. The
 * cases cover batch and single deletes, company stop, paged lists with their filters, and the used
 * amount of an order's credit.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/** 008 pay-config and credit ability services over their Feign REST paths. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayConfigAbilityJobTest {

    /**
     * Prefix to which the ability interface's simple name and method are appended, e.g.
     * FscPayConfigDeleteAbilityService/dealPayConfigDeleteBatch.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Returns the JSON body as an untyped map, so nested objects come back as maps and arrays as
     * lists, which the tests cast as needed.
     */
    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Inserts a live config row (DELETE_FLAG 0) of busi type '0' and pay type '1'; parentId links
     * it under another config, and orgId and orgPath may be null.
     */
    private void config(long id, Long parentId, String type, Long orgId, String orgPath) {
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PARENT_CONFIG_ID, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_ORG_ID, PAY_ORG_PATH,"
                + " PAY_TYPE, DELETE_FLAG) VALUES (?, ?, ?, '0', ?, ?, '1', 0)", id, parentId, type, orgId, orgPath);
    }

    /**
     * where is spliced into the SQL as given, so it must carry one ? for each element of args.
     */
    private int count(String where, Object... args) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM FSC_PAY_CONFIG WHERE " + where, Integer.class, args);
    }

    @Test
    void batchDeleteRemovesTheExceptionConfigsInOneTransaction() {
        long p = System.nanoTime();
        config(p, 0L, "1", null, null);
        config(p + 1, p, "3", null, null);
        config(p + 2, p, "3", null, null);
        config(p + 3, p, "3", null, null);
        Map<String, Object> req = new HashMap<>();
        req.put("parentConfigId", p);
        req.put("payConfigIdList", Arrays.asList(p + 1, p + 2));
        assertThat(post("FscPayConfigDeleteAbilityService/dealPayConfigDeleteBatch", req).get("respCode")).isEqualTo("0000");
        // No row of either id remains, whatever its DELETE_FLAG, so the batch is expected to
        // remove the rows rather than flag them.
        assertThat(count("PAY_CONFIG_ID IN (?, ?)", p + 1, p + 2)).isZero();
        // Three exception configs were seeded under the parent and two deleted, so its exception
        // count is expected to be 3 - 2 = 1.
        assertThat(jdbc.queryForObject("SELECT EXCEPTION_AGR_NUM FROM FSC_PAY_CONFIG WHERE PAY_CONFIG_ID = ?", Integer.class, p)).isEqualTo(1);

        // p + 9 was never inserted, so the batch is expected to fail and p + 3, named in the same
        // call, must still be there.
        req.put("payConfigIdList", Arrays.asList(p + 3, p + 9));
        assertThat(post("FscPayConfigDeleteAbilityService/dealPayConfigDeleteBatch", req).get("respCode")).isNotEqualTo("0000");
        assertThat(count("PAY_CONFIG_ID = ?", p + 3)).isEqualTo(1);
    }

    @Test
    void deletingAMainConfigDeletesTheAgreementsUnderItsOrganizationConfigs() {
        long p = System.nanoTime();
        config(p, 0L, "1", null, null);
        config(p + 1, p, "2", p, "1-" + p);
        config(p + 2, p + 1, "3", null, null);
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", p);
        assertThat(post("FscPayConfigDeleteAbilityService/dealPayConfigDelete", req).get("respCode")).isEqualTo("0000");
        // The organization config under the deleted main config is expected to stay with its type
        // set to '0', while the agreement under it no longer counts as live.
        assertThat(count("PAY_CONFIG_ID = ? AND PAY_CONFIG_TYPE = '0'", p + 1)).isEqualTo(1);
        assertThat(count("PAY_CONFIG_ID = ? AND DELETE_FLAG = 0", p + 2)).isZero();
    }

    @Test
    void noCreditAgreementListHoldsOnlyTheUncontrolledAgreementsOfTheParent() {
        long p = System.nanoTime();
        // Only children are seeded and the parent p itself has no row; the type '5' child is
        // expected in the list and the type '3' one is not.
        config(p + 1, p, "5", null, null);
        config(p + 2, p, "3", null, null);
        Map<String, Object> req = new HashMap<>();
        req.put("parentConfigId", p);
        Map<String, Object> rsp = post("FscPayConfigQryAbilityService/listPagePayConfigNoCreditAgr", req);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        assertThat(rows).extracting(r -> r.get("payConfigId")).containsExactly(p + 1);
        assertThat(rsp.get("recordsTotal")).isEqualTo(1);
    }

    @Test
    void companyStopDeletesEveryConfigOfThatCompanyOnly() {
        long org = System.nanoTime();
        config(org + 1, 0L, "0", org, null);
        config(org + 2, 0L, "2", org, null);
        // Same type as the first row but for org + 1, which the stop must leave live.
        config(org + 3, 0L, "0", org + 1, null);
        Map<String, Object> req = new HashMap<>();
        req.put("exceptId", org);
        assertThat(post("FscUmcPayConfigAddAbilityService/dealPayConfigCompanyStop", req).get("respCode")).isEqualTo("0000");
        // Both rows of org, of types '0' and '2', are expected to be flagged deleted.
        assertThat(count("PAY_ORG_ID = ? AND DELETE_FLAG = 1", org)).isEqualTo(2);
        assertThat(count("PAY_ORG_ID = ? AND DELETE_FLAG = 0", org + 1)).isEqualTo(1);
    }

    @Test
    void orderCreditUsedAmountIsWhatTheOrderStillHolds() {
        long order = System.nanoTime();
        // Two records of one order, -100 in category '1' and 30 in category '4', so the used
        // amount expected is 100 - 30 = 70.
        jdbc.update("INSERT INTO FSC_CREDIT_RECORD (RECORD_ID, OBJ_ID, BUSI_AMOUNT, BUSI_CATEGORY) VALUES (?, ?, -100.00, '1')", order, order);
        jdbc.update("INSERT INTO FSC_CREDIT_RECORD (RECORD_ID, OBJ_ID, BUSI_AMOUNT, BUSI_CATEGORY) VALUES (?, ?, 30.00, '4')", order + 1, order);
        Map<String, Object> req = new HashMap<>();
        req.put("orderId", order);
        Map<String, Object> rsp = post("FscOrderCreditRecordAbilityService/getOrdCreditUsedAmt", req);
        assertThat(new BigDecimal(String.valueOf(rsp.get("usedAmount")))).isEqualByComparingTo("70");
    }

    @Test
    void changeRecordsOfAConfigCarryTheTimeAndUserOfTheirLog() {
        long c = System.nanoTime();
        String user = "u" + c;
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_LOG (PAY_LOG_ID, CREATE_TIME, CREATE_USER_ID, CREATE_USER_NAME) VALUES (?, NOW(), 7, ?)", c, user);
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_LOG (PAY_LOG_ID, CREATE_TIME, CREATE_USER_ID, CREATE_USER_NAME) VALUES (?, NOW(), 8, 'other')", c + 1);
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_HIS (PAY_CONFIG_HIS_ID, PAY_LOG_ID, PAY_LOG_FLAG, PAY_CONFIG_ID) VALUES (?, ?, '1', ?)", c, c, c);
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_HIS (PAY_CONFIG_HIS_ID, PAY_LOG_ID, PAY_LOG_FLAG, PAY_CONFIG_ID) VALUES (?, ?, '1', ?)", c + 1, c + 1, c);
        // Belongs to log c but to config c + 5, so a query by config c sees only the first two
        // history rows.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_HIS (PAY_CONFIG_HIS_ID, PAY_LOG_ID, PAY_LOG_FLAG, PAY_CONFIG_ID) VALUES (?, ?, '1', ?)", c + 2, c, c + 5);
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", c);
        String path = "FscPayConfigLogQryAbilityService/listPagePayConfigChangeLogDetailRecord";
        assertThat((List<?>) post(path, req).get("rows")).hasSize(2);
        // Adding the user-name filter keeps only the history row whose log user created, and its
        // time and user name are expected from that log.
        req.put("recordUserName", user);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) post(path, req).get("rows");
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("payConfigHisId")).isEqualTo(c);
        assertThat(rows.get(0).get("recordUserName")).isEqualTo(user);
        assertThat(rows.get(0).get("recordTime")).isNotNull();
    }

    @Test
    void secondaryCompanyListKeepsToTheSecondaryCompanyTree() {
        long n = System.nanoTime();
        // The insert runs only when no identical menu row exists, so reruns do not duplicate it;
        // its AUTH_ROLE is the permission key sent below.
        jdbc.update("INSERT INTO FSC_CREDIT_MENU_CONFIG (MENU_NAME, CENTER, TAB_ID, AUTH_TYPE, AUTH_ROLE) SELECT 'FSC_CREDIT_CONTROL_TAB', 'FSC', '7001', '0', 'viewer'"
                + " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM FSC_CREDIT_MENU_CONFIG WHERE MENU_NAME = 'FSC_CREDIT_CONTROL_TAB' AND TAB_ID = '7001' AND AUTH_ROLE = 'viewer')");
        config(n, 0L, "0", n, "1-" + n + "-2-");
        // Same leading segments but ending in 3- rather than 2-, so it falls outside the requested
        // tree path.
        config(n + 1, 0L, "0", n + 1, "1-" + n + "-3-");
        Map<String, Object> req = new HashMap<>();
        req.put("permission", Collections.singletonList(Collections.singletonMap("key", "viewer")));
        req.put("secondaryCompanyTreePath", "1-" + n + "-2-");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) post("FscCreditCompanyQryAbilityService/listPageCreditSecondaryCompany", req).get("rows");
        assertThat(rows).extracting(r -> r.get("payConfigId")).containsExactly(n);
    }

    @Test
    void changeLogsAndTheirDetailsArePagedByTheirFilters() {
        long c = System.nanoTime();
        String user = "log" + c;
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_LOG (PAY_LOG_ID, PAY_BUSI_TYPE, EXCEPTION_ORG, CREATE_TIME, CREATE_USER_NAME) VALUES (?, '0', 1, NOW(), ?)", c, user);
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_LOG (PAY_LOG_ID, PAY_BUSI_TYPE, EXCEPTION_AGR, CREATE_TIME, CREATE_USER_NAME) VALUES (?, '1', 1, NOW(), ?)", c + 1, user);
        // Created by another user, so the name filter leaves two of the three logs.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_LOG (PAY_LOG_ID, PAY_BUSI_TYPE, CREATE_TIME, CREATE_USER_NAME) VALUES (?, '0', NOW(), 'other')", c + 2);
        Map<String, Object> req = new HashMap<>();
        req.put("createUserName", user);
        Map<String, Object> rsp = post("FscPayConfigLogQryAbilityService/listPagePayConfigLog", req);
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        // The agreement log c + 1 of busi type '1' is expected before the organization log c of
        // busi type '0', each with its own type labels.
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("payConfigTypeStr"), r -> r.get("payBusiTypeStr"),
                        r -> ((Number) r.get("payLogId")).longValue(), r -> r.get("createUserName"))
                .containsExactly(tuple("例外协议", "平台协议订单业务", c + 1, user), tuple("例外单位", "第三方电商订单业务", c, user));
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_LOG_DETAIL (PAY_LOG_DETAIL_ID, PAY_LOG_ID, PAY_LOG_FLAG, PAY_CONFIG_TYPE) VALUES (?, ?, '1', '2')", c, c);
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_LOG_DETAIL (PAY_LOG_DETAIL_ID, PAY_LOG_ID, PAY_LOG_FLAG, PAY_CONFIG_TYPE) VALUES (?, ?, '2', '2')", c + 1, c);
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_LOG_DETAIL (PAY_LOG_DETAIL_ID, PAY_LOG_ID, PAY_LOG_FLAG, PAY_CONFIG_TYPE) VALUES (?, ?, '1', '3')", c + 2, c);
        // Clears the user-name filter so only payLogId and exceptionType apply to the detail list.
        req.clear();
        req.put("payLogId", c);
        // Type '2' keeps the two details of config type '2', one with flag '1' and one with flag
        // '2', and leaves out the type '3' detail.
        req.put("exceptionType", "2");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) post("FscPayConfigLogQryAbilityService/listPagePayConfigLogDetail", req).get("rows");
        assertThat(rows).extracting(r -> r.get("payLogFlagStr"), r -> ((Map<String, Object>) r.get("newPayConfigInfo")).get("operationDesc"))
                .containsExactlyInAnyOrder(tuple("新增", "新增例外单位"), tuple("删除", "删除例外单位"));
    }
}
