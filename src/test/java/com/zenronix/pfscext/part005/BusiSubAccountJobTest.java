/*
 * Checks the single sub-account load and the transaction history list against one main account and
 * one sub-account seeded per test. The seeded ORG_ID, balance and account numbers let the tests
 * see which fields come from the sub-account row and which from its main account. The history test
 * adds a debit and a credit to check sign, order, the fallback service number and the business
 * type descriptions, and both services are also checked for missing or unknown account numbers.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiProSubAccountLoadService;
import com.zenronix.pfscext.api.busi.BusiSubAcctTransLogListService;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTranLogListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTransLogReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** PingAn sub-accounts: one sub-account with its main account, and its transaction history. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BusiSubAccountJobTest {

    @Autowired private BusiProSubAccountLoadService loadService;
    @Autowired private BusiSubAcctTransLogListService transLogService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Seeds main account "M"+id with ORG_ID id and source '2', and sub-account "S"+id under it
     * with org 7, project 8, service type 10, balance 120 and overdraft 50; the id is returned so
     * tests can rebuild both numbers.
     */
    private long account() {
        long id = System.nanoTime();
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, MAIN_ACCT_NAME, ORG_ID, SOURCE) VALUES (?, 'main co', ?, '2')", "M" + id, id);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SUB_ACCT_NAME, MAIN_ACCT_NO, ORG_ID, PROJECT_ID, SERVICE_TYPE, STATUS, BALANCE, OVERDRAFT, COMPANY_TYPE)"
                + " VALUES (?, 'buyer', ?, 7, 8, 10, '0', 120, 50, 1)", "S" + id, "M" + id);
        return id;
    }

    @Test
    void loadsTheSubAccountWithItsMainAccount() {
        long id = account();
        BusiSubAccountInfoReqBO req = new BusiSubAccountInfoReqBO();
        req.setSubAcctNo("S" + id);
        BusiSubAccountInfoRspBO rsp = loadService.loadSubAccount(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getMainAcctNo()).isEqualTo("M" + id);
        // superiorOrgId equals the main account's ORG_ID (id), while acctOrgId is the
        // sub-account's own ORG_ID 7.
        assertThat(rsp.getSuperiorOrgId()).isEqualTo(id);
        assertThat(rsp.getAcctOrgId()).isEqualTo(7L);
        assertThat(rsp.getServiceType()).isEqualTo(10);
        assertThat(rsp.getBalance()).isEqualByComparingTo("120");

        req.setSubAcctNo("none" + id);
        // An unknown number and an empty one give different messages.
        assertThat(loadService.loadSubAccount(req).getRespDesc()).isEqualTo("子账号不存在");
        req.setSubAcctNo("");
        assertThat(loadService.loadSubAccount(req).getRespDesc()).isEqualTo("子账号必须输入");
    }

    @Test
    void historyShowsDebitsNegativeAndTheSerialWhereNoServiceNumber() {
        long id = account();
        // A later debit of 30 with service number SV1, then an earlier credit of 50 with no
        // service number.
        jdbc.update("INSERT INTO ACCT_TRAN_INFO (SEQ, SUB_ACCT_NO, TRAN_DATE, TRAN_AMT, DRCR_FLAG, BUSINESS_TYPE, SERVICE_NO) VALUES (?, ?, '2026-01-02', 30, 'DR', '12', 'SV1')", id, "S" + id);
        jdbc.update("INSERT INTO ACCT_TRAN_INFO (SEQ, SUB_ACCT_NO, TRAN_DATE, TRAN_AMT, DRCR_FLAG, BUSINESS_TYPE) VALUES (?, ?, '2026-01-01', 50, 'CR', '10')", id + 1, "S" + id);
        BusiSubAcctTransLogReqBO req = new BusiSubAcctTransLogReqBO();
        req.setSubAcctNo("S" + id);
        BusiSubAcctTranLogListRspBO rsp = transLogService.list(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getSubAcctInfo().getMainAcctNo()).isEqualTo("M" + id);
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        // The debit comes first and negative (-30), so rows are listed newest first and debits are
        // signed.
        assertThat(rsp.getRows()).extracting(r -> r.getTranAmt().intValue()).containsExactly(-30, 50);
        // The credit has no service number, so its SEQ (id+1) is shown in its place.
        assertThat(rsp.getRows()).extracting(r -> r.getServiceNo()).containsExactly("SV1", String.valueOf(id + 1));
        assertThat(rsp.getRows().get(0).getMainAcctName()).isEqualTo("main co");
        // The descriptions follow business types 12 and 10.
        assertThat(rsp.getRows()).extracting(r -> r.getBusinessTypeDescr()).containsExactly("手工收款", "自动收款");

        req.setSubAcctNo("");
        assertThat(transLogService.list(req).getRespDesc()).isEqualTo("子账号必须输入");
    }
}
