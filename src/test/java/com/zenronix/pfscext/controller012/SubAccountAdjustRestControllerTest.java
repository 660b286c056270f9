/*
 * Checks the adjustment endpoints end to end against the running application and its database.
 * Each test seeds its own rows with JdbcTemplate, posts JSON through TestRestTemplate, then reads
 * the tables back to see what the service changed. accounts builds one main account with a funded
 * sub-account and an empty one, keyed by a nanoTime value so the queries match only that test's
 * rows. adjust sends the request and balance reads the result back; the list test seeds
 * TRAN_DETAIL rows directly instead.
 */
package com.zenronix.pfscext.controller012;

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

/** 012 SubAccountAdjustRestController: moving money between two sub-accounts of one main account, told to the bank (its mock);
 * the unit's adjustments list, where asking for adjustments takes the one-sided bank and mall adjustments too. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SubAccountAdjustRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Creates F with balance 100 and T with 0 under main account M, neither with an overdraft, and
     * returns the shared suffix so callers can rebuild every account number.
     */
    private long accounts() {
        long id = System.nanoTime();
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, '2')", "M" + id, id);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, SERVICE_TYPE, STATUS, BALANCE, OVERDRAFT) VALUES (?, ?, 10, '0', 100, 0)",
                "F" + id, "M" + id);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, SERVICE_TYPE, STATUS, BALANCE, OVERDRAFT) VALUES (?, ?, 21, '0', 0, 0)",
                "T" + id, "M" + id);
        return id;
    }

    private Map<?, ?> adjust(long id, String to, int amount) {
        // The map is copied into a HashMap so it stays mutable. The source is always the funded F
        // account, while the target is passed in so a test can aim it at F itself.
        Map<String, Object> req = new HashMap<>(Map.of("source", "2", "fromSubAcctNo", "F" + id, "toSubAcctNo", to,
                "amount", amount, "remark", "fix", "orgId", 5));
        return rest.postForObject("/fsc/adjust/dealAdjustApply", req, Map.class);
    }

    private BigDecimal balance(String acct) {
        return jdbc.queryForObject("SELECT BALANCE FROM SUB_ACCT_INFO WHERE SUB_ACCT_NO = ?", BigDecimal.class, acct);
    }

    @Test
    void adjustMovesTheBalanceAndKeepsTheBanksSerial() {
        long id = accounts();

        // Moving 30 out of 100 should leave 70 and 30 and write one TRAN_DETAIL row of business
        // type 90. That row carries the request's orgId 5, not the org stored on the main account.
        assertThat(adjust(id, "T" + id, 30).get("respCode")).isEqualTo("0000");

        assertThat(balance("F" + id)).isEqualByComparingTo("70");
        assertThat(balance("T" + id)).isEqualByComparingTo("30");
        Map<String, Object> tran = jdbc.queryForMap("SELECT * FROM TRAN_DETAIL WHERE PAY_ACCT_NO = ?", "F" + id);
        assertThat(tran).containsEntry("RECV_ACCT_NO", "T" + id).containsEntry("BUSINESS_TYPE", "90").containsEntry("ORG_ID", 5L);
        assertThat((BigDecimal) tran.get("TRAN_AMT")).isEqualByComparingTo("30");
        // A non-blank SSN shows the serial from the bank call was stored with the transaction.
        assertThat((String) tran.get("SSN")).isNotBlank();
    }

    @Test
    void adjustTakesNoOverdraft() {
        long id = accounts();
        // With an overdraft of 50 the account could reach 150, so 130 would pass if the overdraft
        // counted.
        jdbc.update("UPDATE SUB_ACCT_INFO SET OVERDRAFT = 50 WHERE SUB_ACCT_NO = ?", "F" + id);

        // an adjustment may not draw on the overdraft: 130 exceeds the balance, so nothing moves
        adjust(id, "T" + id, 130);

        assertThat(balance("F" + id)).isEqualByComparingTo("100");
        assertThat(balance("T" + id)).isEqualByComparingTo("0");
    }

    @Test
    void refusesTheSameAccountOrNoAmount() {
        long id = accounts();
        // Both refusals are checked by their text. Afterwards, balance 100 and no TRAN_DETAIL row
        // prove that neither request moved money.
        assertThat(adjust(id, "F" + id, 30).get("respDesc")).isEqualTo("调入和调出账号不允许相同");
        assertThat(adjust(id, "T" + id, 0).get("respDesc")).isEqualTo("转出金额必须大于0");
        assertThat(balance("F" + id)).isEqualByComparingTo("100");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM TRAN_DETAIL WHERE PAY_ACCT_NO = ?", Integer.class, "F" + id)).isZero();
    }

    @Test
    void adjustmentsListTakesTheOneSidedAdjustmentsToo() {
        long org = System.nanoTime();
        // Types 92 and 93 sit beside 90, while 10 stands apart. The list query has to widen 90 to
        // three types but return only 10 when asked for 10.
        for (String type : new String[] {"90", "92", "93", "10"}) {
            jdbc.update("INSERT INTO TRAN_DETAIL (PAY_ACCT_NO, RECV_ACCT_NO, BUSINESS_TYPE, ORG_ID, TRAN_AMT, TRAN_DATE) VALUES (?, ?, ?, ?, 1, NOW())",
                    "F" + org, "T" + org, type, org);
        }
        Map<?, ?> rsp = rest.postForObject("/fsc/adjust/QryAdjustApplyInfoList", Map.of("orgId", org, "businessType", "90", "pageNo", 1, "pageSize", 10), Map.class);
        // Of the four inserted rows, only 90, 92 and 93 are counted, so the total is 3.
        assertThat(rsp.get("recordsTotal")).isEqualTo(3);
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("businessType")).containsExactlyInAnyOrder("90", "92", "93");
        Map<?, ?> other = rest.postForObject("/fsc/adjust/QryAdjustApplyInfoList", Map.of("orgId", org, "businessType", "10", "pageNo", 1, "pageSize", 10), Map.class);
        assertThat((List<Map<?, ?>>) other.get("rows")).extracting(r -> (Object) r.get("businessType")).containsExactly("10");
    }
}
