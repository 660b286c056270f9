/*
 * Drives the sub-account endpoints: maintenance of status and overdraft, the spendable-balance
 * query, adding a sub-account, its detail and its transaction log. account seeds a source mapping,
 * a main account and one sub-account, and balance queries that sub-account by unit and book
 * numbers. The first test depends on call order: the balance query is refused while the status is
 * 1, then maintenance sets status 0 and overdraft 500, and the same query succeeds.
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
/** 012 SubAccountRestController: an operating unit keeps a purchaser's sub-account (status, overdraft) and reads what it can spend;
 * a sub-account is added and read with its transactions. */
/** 012 SubAccountRestController: an operating unit keeps a purchaser's sub-account (status, overdraft) and reads what it can spend. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SubAccountRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The request source Q leads to the main account's source T only through the SOURCE_MAPPING
     * row of type 1. The sub-account has balance 100, overdraft 0, used overdraft 20, org 7 and
     * project 8.
     */
    private long account(String status) {
        long org = System.nanoTime();
        jdbc.update("INSERT INTO SOURCE_MAPPING (SOURCE, MAPPING_TYPE, SOURCE_TARGET) VALUES (?, '1', ?)", "Q" + org, "T" + org);
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + org, org, "T" + org);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, ORG_ID, PROJECT_ID, SERVICE_TYPE, STATUS, BALANCE, OVERDRAFT, USED_OVERDRAFT)"
                + " VALUES (?, ?, 7, 8, 10, ?, 100, 0, 20)", "S" + org, "M" + org, status);
        return org;
    }

    /**
     * operatingUnitNo is the main account's org, while purchaseUnitNo and purchaseBookNo match the
     * sub-account's ORG_ID 7 and PROJECT_ID 8.
     */
    private Map<?, ?> balance(long org, int txnAmount) {
        return rest.postForObject("/fsc/noauth/account/qryAccountBalance", Map.of("operatingUnitNo", org, "source", "Q" + org,
                "purchaseUnitNo", 7, "purchaseBookNo", 8, "txnAmount", txnAmount), Map.class);
    }

    @Test
    void maintainedOverdraftIsWhatTheUnitCanSpend() {
        long org = account("1");
        // A sub-account in status 1 is refused with 18000 before maintenance.
        assertThat(balance(org, 1).get("respCode")).isEqualTo("18000");

        Map<?, ?> rsp = rest.postForObject("/fsc/noauth/account/SubAccountMaitence",
                Map.of("subAcctNo", "S" + org, "status", "0", "overdraft", 500, "companyId", org), Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT STATUS, OVERDRAFT FROM SUB_ACCT_INFO WHERE SUB_ACCT_NO = ?", "S" + org);
        assertThat(row.get("STATUS")).isEqualTo("0");
        assertThat((BigDecimal) row.get("OVERDRAFT")).isEqualByComparingTo("500");

        rsp = balance(org, 600);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // remainOverDraft is the overdraft of 500 less the 20 already used, so 480. acctBalance
        // stays 100.
        assertThat(new BigDecimal(rsp.get("remainOverDraft").toString())).isEqualByComparingTo("480");
        assertThat(new BigDecimal(rsp.get("acctBalance").toString())).isEqualByComparingTo("100");
        // The flag flips between 600 and 601, which is the balance of 100 plus the full overdraft
        // of 500.
        assertThat(rsp.get("flag")).isEqualTo(true);
        assertThat(balance(org, 601).get("flag")).isEqualTo(false);
    }

    @Test
    void anotherCompanyOrAnUnknownStatusChangesNothing() {
        long org = account("0");
        // companyId org + 1 does not own the sub-account, so the request is refused.
        Map<?, ?> rsp = rest.postForObject("/fsc/noauth/account/SubAccountMaitence",
                Map.of("subAcctNo", "S" + org, "status", "1", "companyId", org + 1), Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        // Status 9 is sent with the right company only to check the stored status afterwards; its
        // response is not asserted.
        rest.postForObject("/fsc/noauth/account/SubAccountMaitence",
                Map.of("subAcctNo", "S" + org, "status", "9", "companyId", org), Map.class);
        assertThat(jdbc.queryForObject("SELECT STATUS FROM SUB_ACCT_INFO WHERE SUB_ACCT_NO = ?", String.class, "S" + org)).isEqualTo("0");
    }

    @Test
    void anAddedSubAccountIsShownWithItsTransactions() {
        long org = System.nanoTime();
        // Only the main account is seeded, with source Q and the same org as userId and
        // superiorOrgId; the new sub-account must land under it.
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + org, org, "Q" + org);
        Map<String, Object> req = Map.of("userId", org, "channelType", 21, "acctOrgId", 7, "projectId", 8, "subAcctName", "Sub" + org,
                "source", "Q" + org, "superiorOrgId", org);
        Map<?, ?> rsp = rest.postForObject("/fsc/noauth/account/ProSubAccountAdd", req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM SUB_ACCT_INFO WHERE MAIN_ACCT_NO = ?", "M" + org);
        // acctOrgId and projectId become ORG_ID 7 and PROJECT_ID 8. SERVICE_TYPE is stored as 10
        // even though channelType 21 was sent.
        assertThat(row).containsEntry("ORG_ID", 7L).containsEntry("PROJECT_ID", 8L).containsEntry("SERVICE_TYPE", 10).containsEntry("STATUS", "0")
                .containsEntry("SUB_ACCT_NAME", "Sub" + org);
        // The sub-account number is generated by the service, so it is read back for the later
        // calls.
        String subAcctNo = (String) row.get("SUB_ACCT_NO");
        // Repeating the same request is refused, so at most one such sub-account exists for the
        // unit.
        assertThat(rest.postForObject("/fsc/noauth/account/ProSubAccountAdd", req, Map.class).get("respDesc"))
                .isEqualTo("该单位对应的专业公司业务板块已存在资金账户，不允许新增账户");

        Map<String, Object> detail = rest.postForObject("/fsc/noauth/account/QrySubAccountDetail", Map.of("subAcctNo", subAcctNo), Map.class);
        assertThat(detail).containsEntry("subAcctNo", subAcctNo).containsEntry("mainAcctNo", "M" + org);
        // An unknown number is refused with a text, not answered with an empty detail.
        assertThat(rest.postForObject("/fsc/noauth/account/QrySubAccountDetail", Map.of("subAcctNo", "X" + org), Map.class).get("respDesc"))
                .isEqualTo("子账号不存在");

        // Inserts two entries with SEQ org and org + 1: a debit of 5 an hour ago and a credit of 8
        // now.
        jdbc.update("INSERT INTO ACCT_TRAN_INFO (SEQ, SUB_ACCT_NO, TRAN_DATE, TRAN_AMT, DRCR_FLAG) VALUES (?, ?, NOW() - INTERVAL 1 HOUR, 5, 'DR'), (?, ?, NOW(), 8, 'CR')",
                org, subAcctNo, org + 1, subAcctNo);
        Map<?, ?> log = rest.postForObject("/fsc/noauth/account/QrySubAccountTransLogList", Map.of("subAcctNo", subAcctNo, "pageNo", 1, "pageSize", 10), Map.class);
        List<Map<?, ?>> rows = (List<Map<?, ?>>) log.get("rows");
        // Rows come newest first, and a DR entry is shown as negative: 8, then -5.
        assertThat(rows).extracting(r -> ((Number) r.get("tranAmt")).intValue()).containsExactly(8, -5);
        // serviceNo carries each entry's SEQ as text, in the same order.
        assertThat(rows).extracting(r -> (Object) r.get("serviceNo")).containsExactly(String.valueOf(org + 1), String.valueOf(org));
    }
}
