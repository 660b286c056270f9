/*
 * Exercises three pay-config ability services over HTTP and checks FSC_PAY_CONFIG and its channel,
 * log and history tables afterwards. One test saves a new main config, then replays the request to
 * reach the duplicate and ratio checks. One edits a credit exception organization and checks both
 * the new values and the before-and-after history. One moves an old PAY_CONFIG row and its detail
 * into the new table. Ids come from System.nanoTime, and two tests flag their created configs
 * deleted in a finally block so the same combination can be saved on the next run.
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
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 pay config: a new main config, the edit of an exception org's payment terms, and the move of old pay configs into the new tables. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayConfigAddExceptionEditTransferJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * One channel entry shared by the save requests; the tests look for its method 160 in
     * FSC_PAY_CONFIG_CHANNEL.
     */
    private Map<String, Object> channel() {
        Map<String, Object> channel = new HashMap<>();
        channel.put("payChannels", "16");
        channel.put("payMethod", "160");
        channel.put("remark", "r");
        return channel;
    }

    @Test
    void newMainConfigIsWrittenWithItsChannelAndLogOnceACombination() {
        long n = System.nanoTime();
        // Flags any live main config of this busi type, sub class and sub type as deleted first,
        // so the save is not refused as already existing.
        jdbc.update("UPDATE FSC_PAY_CONFIG SET DELETE_FLAG = 1 WHERE PAY_CONFIG_TYPE = '1' AND PAY_BUSI_TYPE = '8' AND PAY_SUB_CLASS = '0' AND PAY_SUB_TYPE = '1'");
        Map<String, Object> req = new HashMap<>();
        req.put("operationType", "1");
        req.put("payBusiType", "8");
        req.put("paySubClass", "0");
        req.put("paySubType", "1");
        req.put("payType", "0");
        req.put("downPaymentRatio", 40);
        req.put("checkPaymentRatio", 60);
        req.put("name", "op" + n);
        req.put("payConfigChannels", Collections.singletonList(channel()));
        String path = "FscPayConfigSaveAbilityService/dealPayConfigSave";
        Map<String, Object> rsp = post(path, req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        long id = ((Number) rsp.get("payConfigId")).longValue();
        // Everything after the save sits in try so that the finally block flags the new config
        // deleted even when an assertion fails.
        try {
            Map<String, Object> config = jdbc.queryForMap("SELECT PAY_CONFIG_TYPE, PARENT_CONFIG_ID, PAY_USED_PERIOD_FLAG, DOWN_PAYMENT_RATIO, CHECK_PAYMENT_RATIO FROM FSC_PAY_CONFIG WHERE PAY_CONFIG_ID = ?", id);
            assertThat(config).containsEntry("PAY_CONFIG_TYPE", "1").containsEntry("PAY_USED_PERIOD_FLAG", 0);
            assertThat(((Number) config.get("PARENT_CONFIG_ID")).longValue()).isZero();
            assertThat((BigDecimal) config.get("DOWN_PAYMENT_RATIO")).isEqualByComparingTo("40");
            assertThat((BigDecimal) config.get("CHECK_PAYMENT_RATIO")).isEqualByComparingTo("60");
            assertThat(jdbc.queryForList("SELECT PAY_METHOD FROM FSC_PAY_CONFIG_CHANNEL WHERE PAY_CONFIG_ID = ?", String.class, id)).containsExactly("160");
            // One log row with flag '1' is expected for the operator name, which is unique to this
            // run.
            assertThat(jdbc.queryForList("SELECT PAY_LOG_FLAG FROM FSC_PAY_CONFIG_LOG WHERE CREATE_USER_NAME = ?", String.class, "op" + n)).containsExactly("1");

            // Saving the same combination again is refused with a message ending in the
            // already-exists text.
            assertThat((String) post(path, req).get("respDesc")).endsWith("配置已存在");
            req.put("checkPaymentRatio", 50);
            // 40 + 50 = 90, not 100, so the ratio message is expected even though the combination
            // now exists; the ratio check must therefore run before the duplicate check.
            assertThat(post(path, req).get("respDesc")).isEqualTo("预付款比例与验收款比例和不为100%");
        } finally {
            jdbc.update("UPDATE FSC_PAY_CONFIG SET DELETE_FLAG = 1 WHERE PAY_CONFIG_ID = ?", id);
        }
    }

    @Test
    void creditExceptionOrgEditTakesTheNewPaymentTermsAndLogsBeforeAndAfter() {
        long n = System.nanoTime();
        long ext = n + 1;
        // The main config is seeded already flagged deleted, yet the edit below is still expected
        // to set its update user name.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PARENT_CONFIG_ID, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_TYPE, STATUS, DELETE_FLAG)"
                + " VALUES (?, 0, '1', '9', '0', '1', '2', 2, 1)", n);
        // The exception organization under it starts with 30 payment days and a credit of 100000,
        // of which 300 is used, leaving 99700.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PARENT_CONFIG_ID, VERSION_NO, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_ORG_ID, PAY_TYPE, PAY_USED_PERIOD_FLAG,"
                + " PAY_NODE_RULE, PAYMENT_DAYS, DELAY_DAYS, CREDIT_AMOUNT, USED_AMOUNT, BALANCE_AMOUNT, STATUS, DELETE_FLAG)"
                + " VALUES (?, ?, 1, '2', '9', '0', '1', ?, '2', 1, 2, 30, 0, 100000, 300, 99700, 2, 0)", ext, n, n);
        Map<String, Object> org = new HashMap<>();
        org.put("payOrgId", n);
        org.put("payOrgName", "O" + n);
        org.put("payOrgPath", "1-" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("operationType", "2");
        req.put("exceptionType", "2");
        req.put("parentConfigId", n);
        req.put("payConfigId", ext);
        req.put("payBusiType", "9");
        req.put("paySubClass", "0");
        req.put("paySubType", "1");
        req.put("payType", "2");
        req.put("payNodeRule", 2);
        req.put("paymentDays", 45);
        req.put("delayDays", 5);
        req.put("creditAmount", 200000);
        req.put("usedWarningAmount", 150000);
        req.put("overdueStartAmount", 10000);
        req.put("overdueWarningRatio", 0.3);
        req.put("overdueControlRatio", 0.6);
        req.put("overdueRecoveryRatio", 0.2);
        req.put("overdueIndexRatio", 0.0005);
        req.put("overdueWarningIndex", 500000);
        req.put("overdueControlIndex", 1000000);
        req.put("overdueRecoveryIndex", 400000);
        req.put("name", "op" + n);
        req.put("orgInfoList", Collections.singletonList(org));
        req.put("payConfigChannels", Collections.singletonList(channel()));
        String path = "FscPayConfigExceptionSaveAbilityService/dealPayConfigExceptionSave";
        assertThat(post(path, req).get("respCode")).isEqualTo("0000");

        Map<String, Object> row = jdbc.queryForMap("SELECT PAYMENT_DAYS, DELAY_DAYS, BALANCE_AMOUNT, USED_WARNING_AMOUNT, PAY_ORG_NAME, UPDATE_USER_NAME FROM FSC_PAY_CONFIG WHERE PAY_CONFIG_ID = ?", ext);
        assertThat(row).containsEntry("PAYMENT_DAYS", 45).containsEntry("DELAY_DAYS", 5).containsEntry("PAY_ORG_NAME", "O" + n).containsEntry("UPDATE_USER_NAME", "op" + n);
        // The balance follows the new credit while the used amount is kept: 200000 - 300 = 199700.
        assertThat((BigDecimal) row.get("BALANCE_AMOUNT")).isEqualByComparingTo("199700");
        assertThat((BigDecimal) row.get("USED_WARNING_AMOUNT")).isEqualByComparingTo("150000");
        assertThat(jdbc.queryForList("SELECT PAY_METHOD FROM FSC_PAY_CONFIG_CHANNEL WHERE PAY_CONFIG_ID = ?", String.class, ext)).containsExactly("160");
        assertThat(jdbc.queryForObject("SELECT UPDATE_USER_NAME FROM FSC_PAY_CONFIG WHERE PAY_CONFIG_ID = ?", String.class, n)).isEqualTo("op" + n);
        // History rows of the edit's log, ordered by flag, hold the payment days before (30) and
        // after (45) the change.
        assertThat(jdbc.queryForList("SELECT H.PAYMENT_DAYS FROM FSC_PAY_CONFIG_HIS H JOIN FSC_PAY_CONFIG_LOG L ON L.PAY_LOG_ID = H.PAY_LOG_ID"
                + " WHERE L.CREATE_USER_NAME = ? ORDER BY H.PAY_LOG_FLAG", Integer.class, "op" + n)).containsExactly(30, 45);

        req.put("orgInfoList", Arrays.asList(org, org));
        // Sending the same organization twice is refused, as an edit takes exactly one
        // organization.
        assertThat(post(path, req).get("respDesc")).isEqualTo("例外单位修改只能单个修改");
        req.put("orgInfoList", Collections.singletonList(org));
        req.put("overdueStartAmount", 200000);
        // A start amount of 200000 equals the credit amount and is refused, since it must be
        // strictly less.
        assertThat(post(path, req).get("respDesc")).isEqualTo("逾期管控起算金额应当小于可透支金额");
        req.put("overdueStartAmount", 10000);
        // n + 2 has no row, so the edit finds no exception data to update.
        req.put("payConfigId", n + 2);
        assertThat(post(path, req).get("respDesc")).isEqualTo("更新失败，根据入参为查询到例外数据为空");
    }

    @Test
    void oldMainConfigMovesWithItsExceptionOrg() {
        long n = System.nanoTime();
        long detail = n + 1;
        String busiType = "T" + n;
        // A busi type unique to this run keeps this old config apart from others; it is seeded
        // with IS_DELETE 1 and one exception detail whose EXCEPT_ID is n.
        jdbc.update("INSERT INTO PAY_CONFIG (PAY_CONFIG_ID, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_TYPE, IS_HAVE_EXCEPT, IS_DELETE) VALUES (?, ?, '0', '1', '2', 1, 1)", n, busiType);
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, PAY_CONFIG_ID, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, EXCEPT_ID, EXCEPT_NAME, IS_EXCEPT, PAY_TYPE, OVERDRAFT_QUOTA, IS_DELETE)"
                + " VALUES (?, ?, ?, '0', '1', ?, 'E', 0, '2', 100000, 0)", detail, n, busiType, n);
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigIdList", Collections.singletonList(n));
        req.put("sysDetail", "1");
        try {
            assertThat(post("FscCreditDataTransferAbilityService/dealTransferPayConfigData", req).get("respCode")).isEqualTo("0000");
            // The old main row keeps its id n in the new table as a type '1' main config that
            // allows exceptions and counts its one exception organization.
            Map<String, Object> main = jdbc.queryForMap("SELECT PAY_CONFIG_TYPE, STATUS, EXCEPTION_ORG_NUM, PAY_ALLOW_EXCEPTION_FLAG FROM FSC_PAY_CONFIG WHERE PAY_CONFIG_ID = ?", n);
            assertThat(main).containsEntry("PAY_CONFIG_TYPE", "1").containsEntry("PAY_ALLOW_EXCEPTION_FLAG", 1);
            assertThat(((Number) main.get("STATUS")).intValue()).isEqualTo(2);
            assertThat(((Number) main.get("EXCEPTION_ORG_NUM")).intValue()).isEqualTo(1);
            Map<String, Object> ext = jdbc.queryForMap("SELECT PARENT_CONFIG_ID, PAY_CONFIG_TYPE, PAYMENT_DAYS, USED_WARNING_AMOUNT FROM FSC_PAY_CONFIG WHERE PAY_CONFIG_ID = ?", detail);
            assertThat(((Number) ext.get("PARENT_CONFIG_ID")).longValue()).isEqualTo(n);
            // The detail becomes a type '2' config under n, keeping its id, and is expected with
            // 60 payment days and a warning amount of 80000 against its quota of 100000, though
            // neither value is in the seeded rows.
            assertThat(ext).containsEntry("PAY_CONFIG_TYPE", "2").containsEntry("PAYMENT_DAYS", 60);
            assertThat((BigDecimal) ext.get("USED_WARNING_AMOUNT")).isEqualByComparingTo("80000");
        } finally {
            // Runs even when an assertion fails, flagging both new rows deleted.
            jdbc.update("UPDATE FSC_PAY_CONFIG SET DELETE_FLAG = 1 WHERE PAY_CONFIG_ID IN (?, ?)", n, detail);
        }
    }
}
