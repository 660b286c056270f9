/*
 * Checks one power-zone query for a sub-account. It sums the account's incoming transfers, takes
 * off its invoiced applications to get the balance, and lists those applications with the sale
 * order codes joined. Main account, sub-account, transfers, applications and orders are seeded
 * under a nanoTime value, with the sub-account's project and the main account's org linking
 * applications to it. The test then filters by one order code and checks the messages for an
 * unknown and a missing account.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiCheckAccountBalanceApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceApplyInfoPageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceApplyInfoReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 power zone: a sub-account's balance (income less invoiced) and its invoiced applications with their order codes. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CheckAccountBalanceApplyInfoJobTest {

    @Autowired private BusiCheckAccountBalanceApplyInfoService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void theBalanceIsIncomeLessInvoicedAndTheApplicationsCarryTheirOrderCodes() {
        long n = System.nanoTime();
        String sub = "S" + n, main = "M" + n, a = "BA" + n, b = "BB" + n;
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID) VALUES (?, ?)", main, n);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, PROJECT_ID, SUB_ACCT_NAME) VALUES (?, ?, ?, 'acct')", sub, main, n + 1);
        // Two transfers into the sub-account: 500 + 250 = 750 of income.
        jdbc.update("INSERT INTO TRAN_DETAIL (RECV_ACCT_NO, TRAN_AMT) VALUES (?, 500), (?, 250)", sub, sub);
        // Applications a (120) and b (30) have bill status '03'; the third is '01' with 999 and is
        // left out, so the balance is 750 − 120 − 30 = 600.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, SOURCE, BILL_STATUS, PURCHASE_PROJECT_ID, OPER_UNIT_NO, AMT, APPLY_DATE) VALUES"
                + " (?, '1', '03', ?, ?, 120, '2026-05-01 10:00:00'), (?, '1', '03', ?, ?, 30, '2026-05-03 10:00:00'), (?, '1', '01', ?, ?, 999, NOW())",
                a, n + 1, n, b, n + 1, n, "BC" + n, n + 1, n);
        // Three order rows on application a, with SO1 twice; b has none.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (APPLY_NO, SALE_ORDER_CODE, OPER_UNIT_NO, SOURCE) VALUES (?, ?, ?, '1'), (?, ?, ?, '1'), (?, ?, ?, '1')",
                a, "SO1" + n, n, a, "SO2" + n, n, a, "SO1" + n, n);

        BusiCheckAccountBalanceApplyInfoReqBO req = new BusiCheckAccountBalanceApplyInfoReqBO();
        req.setSubAcctNo(sub);
        BusiCheckAccountBalanceApplyInfoPageRspBO rsp = service.query(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getSubAcctName()).isEqualTo("acct");
        assertThat(rsp.getCheckBalanceAmtSum()).isEqualByComparingTo("600");
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        // Rows are ordered newest application first, so a sits at index 1; its SO1 appears once,
        // so duplicate codes are collapsed.
        assertThat(rsp.getRows().get(1).getServiceNo()).isEqualTo("SO1" + n + ",SO2" + n);
        assertThat(rsp.getRows().get(1).getAmt()).isEqualByComparingTo("120");
        // Application b has no orders, so its service number is empty rather than null.
        assertThat(rsp.getRows().get(0).getServiceNo()).isEmpty();

        // the order code filters the applications
        req.setServiceNo("SO2" + n);
        // Filtering by SO2 keeps only application a.
        rsp = service.query(req);
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        assertThat(rsp.getRows().get(0).getAmt()).isEqualByComparingTo("120");

        req.setSubAcctNo("SX" + n);
        // An unknown sub-account and an empty request give different messages.
        assertThat(service.query(req).getRespDesc()).isEqualTo("资金子账户不存在");
        assertThat(service.query(new BusiCheckAccountBalanceApplyInfoReqBO()).getRespDesc()).isEqualTo("账号不能为空");
    }
}
