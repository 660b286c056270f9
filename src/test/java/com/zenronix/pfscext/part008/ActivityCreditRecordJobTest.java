/*
 * Calls the two operations of the activity credit service over HTTP: an amount check against an
 * org's credit config, and the recording of per-user credit for an activity. Each test inserts one
 * config row keyed by System.nanoTime(), holding 1000 credit of which 300 is used and 700 is left.
 * The check test reads the reply. The recording test also reads the credit records written and the
 * config's used and balance amounts afterwards.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 activity credit through its REST paths: the amount check against an org's welfare config and the credit records of an activity's users. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ActivityCreditRecordJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscActivityCreditRecordAbilityService/";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /** The welfare (FL) credit config of org n for outside companies: 1000 credit, 300 used. */
    private void config(long n) {
        // The config id and the org id are both n, which lets the tests look the row up by either.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_ORG_ID, PAY_USED_PERIOD_FLAG,"
                + " CREDIT_AMOUNT, USED_AMOUNT, BALANCE_AMOUNT, DELETE_FLAG) VALUES (?, '2', '3', '1', '1', ?, 1, 1000, 300, 700, 0)", n, n);
    }

    private static Map<String, Object> user(long id, String after) {
        Map<String, Object> u = new HashMap<>();
        u.put("actUserId", id);
        u.put("actUserName", "u" + id);
        // Built from a string so the amount has an exact decimal value.
        u.put("afterAmount", new BigDecimal(after));
        return u;
    }

    @Test
    void amountCheckAllowsUpToTheUnusedCredit() {
        long n = System.nanoTime();
        config(n);
        Map<String, Object> req = new HashMap<>();
        req.put("purOrgId", n);
        req.put("actUserType", "2");
        // 700 equals the unused credit, 1000 − 300, so it passes, while 701 below is one too many.
        req.put("activityAmount", 700);
        Map<String, Object> rsp = rest.postForObject(BASE + "dealActCreditCheckAmount", req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // creditAmount reports the configured total, not the remaining balance.
        assertThat(new BigDecimal(rsp.get("creditAmount").toString())).isEqualByComparingTo("1000");
        req.put("activityAmount", 701);
        assertThat(rest.postForObject(BASE + "dealActCreditCheckAmount", req, Map.class).get("respDesc")).isEqualTo("授信额度不足");
    }

    @Test
    void activityAddRecordsEachUsersCreditAndUsesItOnTheConfig() {
        long n = System.nanoTime();
        config(n);
        Map<String, Object> req = new HashMap<>();
        req.put("userId", 5);
        req.put("username", "op");
        req.put("purOrgId", n);
        req.put("accountId", n);
        req.put("activityId", n);
        req.put("activityNo", "HD" + n);
        req.put("busiModel", 1);
        req.put("busiCategory", "5");
        req.put("actUserType", "2");
        // Two users with after-amounts of 50 and 30.
        req.put("userInfos", Arrays.asList(user(1, "50"), user(2, "30")));
        Map<String, Object> rsp = rest.postForObject(BASE + "dealActCreditRecord", req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // Each user gets one record with a negative amount, sorted by user id. compareTo is used
        // so that scale differences such as -50 and -50.00 compare equal.
        assertThat(jdbc.queryForList("SELECT BUSI_AMOUNT FROM FSC_CREDIT_RECORD WHERE OBJ_ID = ? AND PAY_CONFIG_ID = ? ORDER BY ACT_USER_ID", BigDecimal.class, n, n))
                .usingElementComparator(BigDecimal::compareTo).containsExactly(new BigDecimal("-50"), new BigDecimal("-30"));
        Map<String, Object> config = jdbc.queryForMap("SELECT USED_AMOUNT, BALANCE_AMOUNT FROM FSC_PAY_CONFIG WHERE PAY_CONFIG_ID = ?", n);
        // The used amount grows by the users' total: 300 + 50 + 30 = 380, and the balance becomes
        // 1000 − 380 = 620.
        assertThat((BigDecimal) config.get("USED_AMOUNT")).isEqualByComparingTo("380");
        assertThat((BigDecimal) config.get("BALANCE_AMOUNT")).isEqualByComparingTo("620");

        // a change needs the activity's add record; credit beyond the config is refused
        req.put("activityId", n + 1);
        // Category '6' requires a beforeAmount for each user, which user() never sets.
        req.put("busiCategory", "6");
        assertThat(rest.postForObject(BASE + "dealActCreditRecord", req, Map.class).get("respDesc")).isEqualTo("入参[userInfos.beforeAmount]不能为空");
        req.put("busiCategory", "5");
        // 700 is more than the 620 left after the first recording, so it is refused.
        req.put("userInfos", Arrays.asList(user(3, "700")));
        assertThat(rest.postForObject(BASE + "dealActCreditRecord", req, Map.class).get("respDesc")).isEqualTo("您的授信额度已用完，无法添加活动积分");
    }
}
