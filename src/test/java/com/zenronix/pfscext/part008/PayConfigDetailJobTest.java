/*
 * Tests the older busi services for pay configs, their exception details, credit lines and pay
 * types over HTTP. After each call it checks PAY_CONFIG, PAY_CONFIG_DETAIL, CREDIT_LINE and
 * PAY_TYPE_CONFIG. The seed helpers keep a detail's balance equal to its quota minus its used
 * quota. The tests then follow that balance when credit is taken or given back, when the config
 * quota changes, and when a detail is deleted and replaced. These services answer with code and
 * message keys, while the quota update reports its refusal under respCode.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 pay config, its exceptions (details), pay types and credit lines over their Feign REST paths. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayConfigDetailJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Seeds a live old-style config (IS_DELETE 0) with the given pay type and quota.
     */
    private void config(long id, String payType, String quota) {
        jdbc.update("INSERT INTO PAY_CONFIG (PAY_CONFIG_ID, PAY_TYPE, OVERDRAFT_QUOTA, IS_DELETE) VALUES (?, ?, ?, 0)", id, payType, new BigDecimal(quota));
    }

    /**
     * Seeds a live exception detail with balance set to quota - used, e.g. 100 and 40 give 60, so
     * each seed starts consistent.
     */
    private void detail(long id, long configId, long exceptId, String quota, String used) {
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, PAY_CONFIG_ID, EXCEPT_ID, IS_EXCEPT, PAY_TYPE, OVERDRAFT_QUOTA, USED_QUOTA, BALANCE, IS_DELETE)"
                + " VALUES (?, ?, ?, 1, '2', ?, ?, ?, 0)", id, configId, exceptId, new BigDecimal(quota), new BigDecimal(used),
                new BigDecimal(quota).subtract(new BigDecimal(used)));
    }

    /**
     * column is spliced into the SQL, so only the fixed column names used in these tests are
     * passed.
     */
    private BigDecimal detailAmount(String column, long id) {
        return jdbc.queryForObject("SELECT " + column + " FROM PAY_CONFIG_DETAIL WHERE PAY_CONFIG_DETAIL_ID = ?", BigDecimal.class, id);
    }

    @Test
    void addedExceptionStartsWithItsWholeQuotaAsBalance() {
        long n = System.nanoTime();
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", n);
        req.put("exceptId", n);
        // No config or detail row is seeded; the detail is created from the request alone.
        req.put("overdraftQuota", 100);
        req.put("username", "u" + n);
        Map<String, Object> rsp = post("BusiAddPayConfigDetailService/addPayConfigDetail", req);
        assertThat(rsp.get("code")).isEqualTo("0000");
        long id = ((Number) rsp.get("payConfigDetailId")).longValue();
        // A new detail starts with its whole quota as balance and nothing used: 100 and 0.
        assertThat(detailAmount("BALANCE", id)).isEqualByComparingTo("100");
        assertThat(detailAmount("USED_QUOTA", id)).isEqualByComparingTo("0");
        assertThat(jdbc.queryForObject("SELECT UPDATE_USER_NAME FROM PAY_CONFIG_DETAIL WHERE PAY_CONFIG_DETAIL_ID = ?", String.class, id)).isEqualTo("u" + n);
    }

    @Test
    void creditLineTakesQuotaFromTheBalanceGivesItBackAndRefusesMoreThanTheBalance() {
        long n = System.nanoTime();
        detail(n, n, n, "100", "0");
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigDetailId", n);
        req.put("changeType", "0");
        // changeType '0' with -30 takes 30 from the balance: used 0 + 30 = 30, balance 100 - 30 =
        // 70.
        req.put("changeInfo", -30);
        req.put("orderCode", "CL" + n);
        assertThat(post("BusiAddCreditLineService/addCreditLine", req).get("code")).isEqualTo("0000");
        assertThat(detailAmount("USED_QUOTA", n)).isEqualByComparingTo("30");
        assertThat(detailAmount("BALANCE", n)).isEqualByComparingTo("70");
        assertThat(jdbc.queryForObject("SELECT CHANGE_INFO FROM CREDIT_LINE WHERE ORDER_CODE = ?", BigDecimal.class, "CL" + n)).isEqualByComparingTo("-30");

        // 80 exceeds the remaining balance of 70, so the call is refused and the balance stays 70.
        req.put("changeInfo", -80);
        req.put("orderCode", "CL" + n + "b");
        assertThat(post("BusiAddCreditLineService/addCreditLine", req).get("message")).isEqualTo("授信余额不足！");
        assertThat(detailAmount("BALANCE", n)).isEqualByComparingTo("70");

        // changeType '1' with +30 under the first order code gives the 30 back, restoring used 0
        // and balance 100.
        req.put("changeType", "1");
        req.put("changeInfo", 30);
        req.put("orderCode", "CL" + n);
        assertThat(post("BusiAddCreditLineService/addCreditLine", req).get("code")).isEqualTo("0000");
        assertThat(detailAmount("USED_QUOTA", n)).isEqualByComparingTo("0");
        assertThat(detailAmount("BALANCE", n)).isEqualByComparingTo("100");

        // Without a detail id the call is refused with code 8888.
        req.remove("payConfigDetailId");
        Map<String, Object> rsp = post("BusiAddCreditLineService/addCreditLine", req);
        assertThat(rsp.get("code")).isEqualTo("8888");
        assertThat(rsp.get("message")).isEqualTo("无支付配置例外ID！！");
    }

    @Test
    void newQuotaOfACreditConfigReachesItsExceptionsButNotBelowWhatIsUsed() {
        long n = System.nanoTime();
        config(n, "2", "100");
        detail(n, n, n, "100", "40");
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", n);
        req.put("payType", "2");
        // Lowering the quota from 100 to 50 reaches the detail too, whose balance becomes 50 - 40
        // = 10.
        req.put("overdraftQuota", 50);
        assertThat(post("BusiUpdatePayConfigService/updatePayConfig", req).get("code")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT OVERDRAFT_QUOTA FROM PAY_CONFIG WHERE PAY_CONFIG_ID = ?", BigDecimal.class, n)).isEqualByComparingTo("50");
        assertThat(detailAmount("OVERDRAFT_QUOTA", n)).isEqualByComparingTo("50");
        assertThat(detailAmount("BALANCE", n)).isEqualByComparingTo("10");

        // 30 is below the 40 already used, so the update is refused with respCode 7777 and neither
        // table changes.
        req.put("overdraftQuota", 30);
        Map<String, Object> rsp = post("BusiUpdatePayConfigService/updatePayConfig", req);
        assertThat(rsp.get("respCode")).isEqualTo("7777");
        assertThat(rsp.get("message")).isEqualTo("金额小于已用额度！");
        assertThat(detailAmount("OVERDRAFT_QUOTA", n)).isEqualByComparingTo("50");
        assertThat(jdbc.queryForObject("SELECT OVERDRAFT_QUOTA FROM PAY_CONFIG WHERE PAY_CONFIG_ID = ?", BigDecimal.class, n)).isEqualByComparingTo("50");

        req.remove("payConfigId");
        assertThat(post("BusiUpdatePayConfigService/updatePayConfig", req).get("message")).isEqualTo("支付配置ID不能为空！！");
    }

    @Test
    void deletedExceptionOfACreditConfigIsReplacedByOneOnTheConfigKeepingWhatIsUsed() {
        long n = System.nanoTime();
        config(n, "2", "100");
        // The detail is for exception n + 5 with quota 80, of which 40 is used, while the config
        // above it has quota 100.
        detail(n, n, n + 5, "80", "40");
        // Pay type row of the config itself, which the replacement detail is expected to receive a
        // copy of.
        jdbc.update("INSERT INTO PAY_TYPE_CONFIG (PAY_TYPE_CONFIG_ID, PAY_CONFIG_ID, PAY_CHANNELS, PAY_MENT) VALUES (?, ?, '1', '2')", n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigDetailId", n);
        assertThat(post("BusiDelPayConfigDetailService/delPayConfigDetailByDetailId", req).get("code")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT IS_DELETE FROM PAY_CONFIG_DETAIL WHERE PAY_CONFIG_DETAIL_ID = ?", Integer.class, n)).isEqualTo(1);
        Map<String, Object> replacement = jdbc.queryForMap("SELECT * FROM PAY_CONFIG_DETAIL WHERE EXCEPT_ID = ? AND IS_DELETE = 0", n + 5);
        assertThat((BigDecimal) replacement.get("USED_QUOTA")).isEqualByComparingTo("40");
        // The replacement keeps the 40 used but takes the config's quota, so its balance is 100 -
        // 40 = 60 rather than 80 - 40.
        assertThat((BigDecimal) replacement.get("BALANCE")).isEqualByComparingTo("60");
        assertThat(jdbc.queryForObject("SELECT PAY_CHANNELS FROM PAY_TYPE_CONFIG WHERE PAY_CONFIG_DETAIL_ID = ?", String.class,
                replacement.get("PAY_CONFIG_DETAIL_ID"))).isEqualTo("1");

        // n + 9 has no detail, so code 8888 is expected.
        req.put("payConfigDetailId", n + 9);
        Map<String, Object> rsp = post("BusiDelPayConfigDetailService/delPayConfigDetailByDetailId", req);
        assertThat(rsp.get("code")).isEqualTo("8888");
        assertThat(rsp.get("message")).isEqualTo("例外不存在！！");
    }

    @Test
    void deletingAConfigsDetailsMarksThemAllAndAConfigWithoutAnyIsAnError() {
        long n = System.nanoTime();
        detail(n, n, n + 5, "80", "40");
        detail(n + 1, n, n + 6, "70", "0");
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", n);
        assertThat(post("BusiDelPayConfigDetailService/delPayConfigDetailByPayConfigId", req)).containsEntry("code", "0000").containsEntry("message", "删除成功");
        // Both details of config n, one with quota used and one without, are expected to be
        // flagged deleted.
        assertThat(jdbc.queryForList("SELECT IS_DELETE FROM PAY_CONFIG_DETAIL WHERE PAY_CONFIG_ID = ?", Integer.class, n)).containsExactly(1, 1);

        // n + 9 has no details, so the delete reports code 18000.
        req.put("payConfigId", n + 9);
        Map<String, Object> rsp = post("BusiDelPayConfigDetailService/delPayConfigDetailByPayConfigId", req);
        assertThat(rsp.get("code")).isEqualTo("18000");
        assertThat((String) rsp.get("message")).endsWith("删除失败！");
    }

    @Test
    void payTypesAreAddedToAConfigAndDeletedWithIt() {
        long n = System.nanoTime();
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", n);
        req.put("payChannels", "3");
        req.put("payMent", "1");
        // The add and the delete are judged by the table rather than the responses, both keyed by
        // the same config id.
        post("BusiAddPayTypeConfigService/addPayTypeConfig", req);
        assertThat(jdbc.queryForObject("SELECT PAY_MENT FROM PAY_TYPE_CONFIG WHERE PAY_CONFIG_ID = ?", String.class, n)).isEqualTo("1");
        post("BusiDelPayTypeConfigService/deletePayTypeConfig", req);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_TYPE_CONFIG WHERE PAY_CONFIG_ID = ?", Integer.class, n)).isZero();
    }
}
