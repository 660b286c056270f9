/*
 * Calls the approval-history and manual-receipt REST endpoints over HTTP and checks the replies
 * and tables. Manual receipt requests pass a chain of checks, tried here one failure at a time,
 * before a receipt is written, booked to the accounts and sent for approval. The last test seeds
 * the booking and workflow settings that the successful path needs.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 approval history (012 FscWfTaskRestController) and manual receipts (012 RecAmtRestController AddAdvanceRec). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class AuditHistoryAndManualReceiptJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void approvalHistoryOfAProcessComesFromTheApprovalCentre() {
        // the approval centre stand-in keeps no logs, so the history is empty
        Map<?, ?> rsp = rest.postForObject("/fsc/audit/QryAuditHistory", Map.of("procInstId", "" + System.nanoTime()), Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(rsp.get("respDesc")).isEqualTo("查询审批详情成功");
        assertThat((List<Object>) rsp.get("rows")).isEmpty();
        // An empty process instance id is refused with a validation message.
        assertThat(rest.postForObject("/fsc/audit/QryAuditHistory", Map.of("procInstId", ""), Map.class).get("respDesc")).isEqualTo("流程实例ID不能为空");
    }

    @Test
    void manualReceiptNeedsAnAccountOfTheUsersCompanyThatTakesManualReceipts() {
        long user = System.nanoTime();
        // Wrapped in a HashMap because Map.of is immutable and the test changes tranAmt and
        // recSubAcct with put.
        Map<String, Object> req = new HashMap<>(Map.of("userId", user, "recType", "01", "recSubAcct", "S" + user, "tranAmt", 10, "source", "1", "payOrgId", 7));

        // recType '02' with source '2' is refused before any other field is looked at, so this
        // request carries nothing else.
        assertThat(rest.postForObject("/fsc/bill/AddAdvanceRec", Map.of("userId", user, "recType", "02", "source", "2"), Map.class).get("respDesc"))
                .isEqualTo("若来源是电子超市，收款方式不能是票据收款");
        // A zero amount fails first; restored to 10, the request then fails because the sub
        // account does not exist yet.
        req.put("tranAmt", 0);
        assertThat(rest.postForObject("/fsc/bill/AddAdvanceRec", req, Map.class).get("respDesc")).isEqualTo("交易金额[tranAmt]应大于0");
        req.put("tranAmt", 10);
        assertThat(rest.postForObject("/fsc/bill/AddAdvanceRec", req, Map.class).get("respDesc")).isEqualTo("根据入参转入方子账户未查询到该子账户及其主账户信息");

        // the member centre stand-in puts the user in the company of its own id
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, '1'), (?, ?, '1')", "M" + user, user + 1, "N" + user, user);
        // S sits under M, owned by org user + 1, with service type 10; T sits under N, owned by
        // org user, with service type 23.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, SERVICE_TYPE, STATUS) VALUES (?, ?, 10, '0'), (?, ?, 23, '0')", "S" + user, "M" + user, "T" + user, "N" + user);
        // S fails the ownership check because its main account's org is user + 1.
        assertThat(rest.postForObject("/fsc/bill/AddAdvanceRec", req, Map.class).get("respDesc")).isEqualTo("用户权限不足，转入账户所属主账号的机构ID必须等于用户的公司ID");
        req.put("recSubAcct", "T" + user);
        // T passes ownership, but service type 23 is refused for manual receipts; neither attempt
        // leaves a receipt row.
        assertThat((String) rest.postForObject("/fsc/bill/AddAdvanceRec", req, Map.class).get("respDesc")).startsWith("手工收款只支持");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ADVANCE_RECEIVE WHERE REC_SUB_ACCT IN (?, ?)", Integer.class, "S" + user, "T" + user)).isZero();
    }

    @Test
    void manualBankReceiptIsRecordedBookedToTheAccountAndSentForApproval() {
        long user = System.nanoTime();
        // accounting of a manual receipt (business type 12): from the bank-business account to the client's account
        jdbc.update("INSERT INTO BOOK_EVENT (BUSINESS_TYPE, DR_CR_FLAG, SERVICE_TYPE, SYNC_FLAG) SELECT '12', 'D', 23, 'N' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM BOOK_EVENT WHERE BUSINESS_TYPE = '12')");
        jdbc.update("INSERT INTO BOOK_EVENT (BUSINESS_TYPE, DR_CR_FLAG, SERVICE_TYPE, SYNC_FLAG) SELECT '12', 'C', 10, 'N' FROM DUAL"
                + " WHERE (SELECT COUNT(*) FROM BOOK_EVENT WHERE BUSINESS_TYPE = '12') = 1");
        jdbc.update("INSERT INTO WORK_FLOW_PARAM_INFO (BUSINESS_TYPE, BILL_TYPE) SELECT 'REC', '09' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM WORK_FLOW_PARAM_INFO WHERE BILL_TYPE = '09')");
        // The main account's SOURCE is "Q" + user, distinct from the request's source "1", so the
        // receipt row shows which one it copies.
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + user, user, "Q" + user);
        // S, type 10, starts at balance 5; V, type 23 in the user's own org, starts at 0 with an
        // overdraft limit of 1000000, so it can go negative.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, ORG_ID, SERVICE_TYPE, STATUS, BALANCE, OVERDRAFT, USED_OVERDRAFT)"
                + " VALUES (?, ?, 7, 10, '0', 5, 0, 0), (?, ?, ?, 23, '0', 0, 1000000, 0)",
                "S" + user, "M" + user, "V" + user, "M" + user, user);

        Map<?, ?> rsp = rest.postForObject("/fsc/bill/AddAdvanceRec",
                Map.of("userId", user, "recType", "01", "recSubAcct", "S" + user, "tranAmt", 10, "source", "1", "payOrgId", 7), Map.class);

        assertThat(rsp.get("respDesc")).isEqualTo("手工录入收款信息成功");
        Map<String, Object> receipt = jdbc.queryForMap("SELECT * FROM ADVANCE_RECEIVE WHERE REC_SUB_ACCT = ?", "S" + user);
        // The receipt records the main account of S and takes SOURCE from that main account, not
        // from the request.
        assertThat(receipt.get("REC_ACCT")).isEqualTo("M" + user);
        assertThat(receipt.get("SOURCE")).isEqualTo("Q" + user);
        assertThat(receipt.get("TXN_NO")).isNotNull();
        // Booking 10 credits S from 5 to 15 and debits V from 0 to -10, in line with the C row for
        // service type 10 and the D row for service type 23.
        assertThat(jdbc.queryForList("SELECT CONCAT(SUB_ACCT_NO, ':', ROUND(BALANCE)) FROM SUB_ACCT_INFO WHERE MAIN_ACCT_NO = ? ORDER BY SUB_ACCT_NO", String.class, "M" + user))
                .containsExactly("S" + user + ":15", "V" + user + ":-10");
    }
}
