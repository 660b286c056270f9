/*
 * Drives order credit records through one HTTP path and checks both the record row and the pay
 * config row that the call updates. The single test runs a fixed sequence on one config: two
 * placings, a refused placing, a cancel, a repeated cancel and a cancel with nothing placed, so
 * each step depends on the balance the steps before it left.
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

/** 008 order credit records (FscCreditRecordBusiService) and the credit control status they set (FscCreditControlBusiService), through the order credit ability REST path. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CreditRecordControlJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderCreditRecordAbilityService/dealAddCreditRecord";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts one credit record in which payConfigId, accountId and supplierNo all take configId; in
     * the calls below category "0" with a negative amount takes credit and category "1" with a
     * positive amount gives it back.
     */
    private Map<String, Object> record(long configId, long orderId, String category, String amount) {
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", configId);
        req.put("accountId", configId);
        req.put("supplierNo", configId);
        req.put("busiModel", 0);
        req.put("busiCategory", category);
        req.put("busiType", "0");
        req.put("orderId", orderId);
        req.put("orderCode", "OC" + orderId);
        req.put("busiAmount", new BigDecimal(amount));
        return rest.postForObject(PATH, req, Map.class);
    }

    /**
     * Re-reads the config row, so each check sees the state after the latest call.
     */
    private Map<String, Object> config(long id) {
        return jdbc.queryForMap("SELECT * FROM FSC_PAY_CONFIG WHERE PAY_CONFIG_ID = ?", id);
    }

    @Test
    void orderCreditIsTakenFromTheBalanceWarnedAboveItsLimitRefusedBeyondItAndGivenBackOnCancel() {
        long n = System.nanoTime();
        // Credit 100, nothing used, balance 100, and a used-warning amount of 50.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_CONFIG_TYPE, PAY_USED_PERIOD_FLAG, PAY_ORG_ID, CREDIT_AMOUNT, USED_AMOUNT, BALANCE_AMOUNT,"
                + " USED_WARNING_AMOUNT, OVERDUE_WARNING_RATIO, OVERDUE_CONTROL_RATIO, OVERDUE_RECOVERY_RATIO, OVERDUE_WARNING_INDEX, OVERDUE_CONTROL_INDEX,"
                + " OVERDUE_RECOVERY_INDEX, DELETE_FLAG) VALUES (?, '2', 1, ?, 100, 0, 100, 50, 0.5, 0.8, 0.1, 5, 8, 1, 0)", n, n);
        assertThat(record(n, n, "0", "-30").get("respCode")).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM FSC_CREDIT_RECORD WHERE OBJ_ID = ?", n);
        // The record keeps the balance before and after the call: 100 - 30 = 70.
        assertThat((BigDecimal) row.get("BUSI_BEFORE_AMOUNT")).isEqualByComparingTo("100");
        assertThat((BigDecimal) row.get("BUSI_AFTER_AMOUNT")).isEqualByComparingTo("70");
        assertThat((BigDecimal) config(n).get("USED_AMOUNT")).isEqualByComparingTo("30");
        // Used 30 is under the warning amount of 50, so the control status stays "0".
        assertThat(config(n).get("CURRENT_ORG_CONTROL_STATUS")).isEqualTo("0");

        assertThat(record(n, n + 1, "0", "-30").get("respCode")).isEqualTo("0000");
        // A second -30 takes the balance to 40 and used to 60, above 50, so the status turns "1"
        // and warning tag "20" is set.
        assertThat((BigDecimal) config(n).get("BALANCE_AMOUNT")).isEqualByComparingTo("40");
        assertThat(config(n).get("CURRENT_ORG_CONTROL_STATUS")).isEqualTo("1");
        assertThat(config(n).get("CURRENT_ORG_WARNING_TAG")).isEqualTo("[\"20\"]");

        // -50 is more than the remaining balance of 40, so the placing is refused with both
        // figures in the message.
        assertThat(record(n, n + 2, "0", "-50").get("respDesc")).isEqualTo("授信额度不足，剩余授信额度：40.000000，当前订单金额：-50");
        assertThat((BigDecimal) config(n).get("USED_AMOUNT")).isEqualByComparingTo("60");

        // Cancelling order n + 1 gives its 30 back: used drops from 60 to 30, under the warning
        // amount, which clears the status to "0".
        assertThat(record(n, n + 1, "1", "30").get("respCode")).isEqualTo("0000");
        assertThat((BigDecimal) config(n).get("USED_AMOUNT")).isEqualByComparingTo("30");
        assertThat(config(n).get("CURRENT_ORG_CONTROL_STATUS")).isEqualTo("0");
        // A second cancel of the same order is refused, and used stays at 30.
        assertThat((String) record(n, n + 1, "1", "30").get("respDesc")).startsWith("订单取消已存在，本记录不入库");
        assertThat((BigDecimal) config(n).get("USED_AMOUNT")).isEqualByComparingTo("30");

        // Order n + 9 was never placed, so its cancel has no placing record to undo.
        assertThat(record(n, n + 9, "1", "30").get("respDesc")).isEqualTo("操作失败，订单下单授信扣减记录为空");
    }
}
