/*
 * Checks which receipts are offered when confirming an inquiry order for a company. A main account
 * is seeded with a service-type 30 sub-account of the company and a type 10 one of org + 1, each
 * with receipts. The service returns only the receipts on the company's type 30 sub-account,
 * largest unwritten amount first. The test also shows that a company without that sub-account, or
 * a null company, is refused.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiForConfirmQryAdvanceRecXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryAdvanceRecXbjListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryAdvanceRecXbjReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 receipts offered for an inquiry-order confirmation: those on the company's distribution account, most left unwritten first. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BusiForConfirmAdvanceRecJobTest {

    @Autowired private BusiForConfirmQryAdvanceRecXbjService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void listsTheDistributionAccountsReceiptsMostUnwrittenFirst() {
        long org = System.nanoTime();
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, '1')", "M" + org, org);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, ORG_ID, SERVICE_TYPE, STATUS) VALUES (?, ?, ?, 30, '0')", "D" + org, "M" + org, org);
        // This type 10 sub-account belongs to org + 1, so its receipt at org + 2 must not be
        // listed.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, ORG_ID, SERVICE_TYPE, STATUS) VALUES (?, ?, ?, 10, '0')", "P" + org, "M" + org, org + 1);
        // Of 100, 10 is unwritten and ORDER_AMT is 90.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, TRAN_AMT, UN_WRITEOFF_AMT, ORDER_AMT, POST_DATE) VALUES (?, ?, 100, 10, 90, NOW())", org, "D" + org);
        // Its unwritten 50 is larger than 10, so org + 1 is listed before org.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, TRAN_AMT, UN_WRITEOFF_AMT, ORDER_AMT, POST_DATE) VALUES (?, ?, 80, 50, 30, NOW())", org + 1, "D" + org);
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, TRAN_AMT, UN_WRITEOFF_AMT, POST_DATE) VALUES (?, ?, 70, 70, NOW())", org + 2, "P" + org);
        BusiForConfirmQryAdvanceRecXbjReqBO req = new BusiForConfirmQryAdvanceRecXbjReqBO();
        req.setCompanyId(org);

        BusiForConfirmQryAdvanceRecXbjListRspBO rsp = service.query(req);

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // Exactly the two receipts on "D" + org, in descending unwritten order.
        assertThat(rsp.getRecXbjList()).extracting(r -> r.getSeq()).containsExactly(org + 1, org);
        // the amount already taken by orders is shown as written off
        assertThat(rsp.getRecXbjList().get(0).getWriteoffAmt()).isEqualByComparingTo("30");

        // org + 2 has no accounts at all.
        req.setCompanyId(org + 2);
        assertThat(service.query(req).getRespDesc()).isEqualTo("电力专区的配送业务货款子账户不存在");
        // A null company is refused with its own message.
        req.setCompanyId(null);
        assertThat(service.query(req).getRespDesc()).isEqualTo("专业公司不能为空");
    }
}
