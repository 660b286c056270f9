/*
 * Drives three callback endpoints over HTTP. A bank transfer pushed into a sub-account must become
 * an advance receipt whose organisations, source and status come from the seeded account rows. A
 * push into an unknown sub-account, or one with a zero amount, must be refused with code 18000 and
 * must store no row. The candidate query must answer with a bare JSON array rather than a wrapped
 * response.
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

/** 012 FscCallbackController: the bank pushes a transfer into a sub-account, kept as an advance receipt;
 * the approval candidates come back as a bare list. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscCallbackControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Builds the push body under a top-level "body" key. The sub-account goes into "zhuanrzizh"
     * and the amount into "jiaoyije". "jiaoylsh" is derived from the sub-account, so each
     * sub-account gets its own value, while "zhuanczh" is fresh on every call.
     */
    private Map<?, ?> push(String subAcct, String amount) {
        Map<String, Object> body = new HashMap<>();
        body.put("zhuanrzizh", subAcct);
        body.put("zhuanczh", "X" + System.nanoTime());
        body.put("jiaoyije", amount);
        body.put("zizhye", "100");
        body.put("jiaoyirq", "20261201");
        body.put("jiaoyisj", "101010");
        body.put("jiaoylsh", "J" + subAcct);
        return rest.postForObject("/callback/fsc/advanceRecBankPush", Map.of("body", body), Map.class);
    }

    @Test
    void bankPushBecomesAnUnconfirmedAdvanceReceipt() {
        long org = System.nanoTime();
        // The main account carries ORG_ID org and SOURCE '1'. The sub-account under it carries
        // ORG_ID 7, so the receipt's two organisation ids can be told apart.
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, '1')", "M" + org, org);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, ORG_ID, SERVICE_TYPE, STATUS) VALUES (?, ?, 7, 10, '0')",
                "S" + org, "M" + org);

        assertThat(push("S" + org, "12.5").get("respCode")).isEqualTo("0000");

        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM ADVANCE_RECEIVE WHERE REC_SUB_ACCT = ?", "S" + org);
        assertThat((BigDecimal) row.get("TRAN_AMT")).isEqualByComparingTo("12.5");
        // REC_ORG_ID must come from the main account's org and PAY_ORG_ID from the sub-account's
        // ORG_ID 7.
        assertThat(row.get("REC_ORG_ID")).isEqualTo(org);
        assertThat(row.get("PAY_ORG_ID")).isEqualTo(7L);
        assertThat(row.get("STATUS")).isEqualTo("01");
        assertThat(row.get("TRAN_TYPE")).isEqualTo("01");
        assertThat(row.get("SOURCE")).isEqualTo("1");
    }

    @Test
    void rejectsUnknownSubAccountAndNonPositiveAmount() {
        long org = System.nanoTime();
        // The first push happens before any account row exists for this org, so it is the unknown
        // sub-account case. The accounts are created only afterwards, for the amount check.
        assertThat(push("S" + org, "12.5").get("respCode")).isEqualTo("18000");
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, '1')", "M" + org, org);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, ORG_ID, SERVICE_TYPE, STATUS) VALUES (?, ?, 7, 10, '0')",
                "S" + org, "M" + org);
        Map<?, ?> rsp = push("S" + org, "0");
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat((String) rsp.get("respDesc")).contains("应大于0");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ADVANCE_RECEIVE WHERE REC_SUB_ACCT = ?", Integer.class, "S" + org)).isZero();
    }

    @Test
    void candidateListIsTheBareListOfTheAuthorityCentresCandidates() {
        // The response is read as Object, so Jackson maps a JSON array to a List. A wrapped
        // response would instead arrive as a Map and fail the type check.
        Object rsp = rest.postForObject("/callback/fsc/qryCandidateList", Map.of("deptId", "1", "tacheCode", "T"), Object.class);
        assertThat(rsp).isInstanceOf(List.class);
        assertThat((List<?>) rsp).isEmpty();
    }
}
