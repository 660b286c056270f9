/*
 * Checks the daily reconciliation of one company's orders, payments and bank receipts through
 * PayQryCheckingByDayService. The test seeds two checking-result rows for a company id taken from
 * System.nanoTime, one sub-account for that company and one advance receipt on that sub-account.
 * It then queries March and expects a single day row where all three agree. It reuses the same
 * request with a start date after the end date to check the range rejection.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.PayQryCheckingByDayService;
import com.zenronix.pfscext.api.busi.bo.PayQryCheckingColReqBO;
import com.zenronix.pfscext.api.busi.bo.PayQryCheckingColRspBO;
import com.zenronix.pfscext.api.busi.vo.PayCheckingColVO;
import com.zenronix.pfscext.service.atom.EnumsService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 daily check of a company's orders against its payments and the bank's receipts of the day after (PayQryCheckingByDayService bean). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayCheckingByDayJobTest {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private PayQryCheckingByDayService service;
    @Autowired
    private EnumsService enumsService;

    /**
     * Seeds one result row settled on 2024-03-10 whose order amount, pay amount and matched amount
     * are all amt, with a matched count of 1, so each seeded order already agrees with its
     * payment; the order id doubles as the order number.
     */
    private void checking(String orderId, long company, String amt) {
        jdbc.update("INSERT INTO PAY_CHECKING_RST (ORDER_ID, ORDER_NO, OPER_UNIT_NO, SETTLE_DATE, ORDER_AMT, PAY_AMT, ORDER_PAY_SAME_COUNT, ORDER_PAY_SAME_AMT)"
                + " VALUES (?, ?, ?, '2024-03-10 00:00:00', ?, ?, 1, ?)", orderId, orderId, company, new BigDecimal(amt), new BigDecimal(amt), new BigDecimal(amt));
    }

    @Test
    void dayMatchesWhenOrdersPaymentsAndBankReceiptsAgree() {
        long n = System.nanoTime();
        checking("C" + n, n, "10");
        checking("C" + n + "b", n, "20");
        jdbc.update("INSERT INTO ORG_PAY_CONFIG (ORG_ID, SUB_ACCT_NO) VALUES (?, ?)", n, "S" + n);
        String acctName = enumsService.queryLikeSupplierPayTransferAcctName();
        // The receipt of 30 equals 10 + 20 and is posted on 2024-03-11, the day after the settle
        // date; the transfer name is "pay " followed by the name EnumsService returns, with
        // nothing after it when that is null.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, TRAN_AMT, POST_DATE, TRANSFER_ACCT_NAME) VALUES (?, ?, 30, '2024-03-11 12:00:00', ?)",
                n, "S" + n, "pay " + (acctName == null ? "" : acctName));
        PayQryCheckingColReqBO req = new PayQryCheckingColReqBO();
        req.setCompanyId(n);
        req.setStartDate("2024-03-01");
        req.setEndDate("2024-03-31");
        PayQryCheckingColRspBO<PayCheckingColVO> rsp = service.queryCheckingByDay(req);
        // Both seeded rows share one settle date, so they are expected to fold into a single day
        // with an order count of 2.
        assertThat(rsp.getRows()).hasSize(1);
        PayCheckingColVO day = rsp.getRows().get(0);
        assertThat(day.getOrderCount()).isEqualTo(2L);
        assertThat(day.getPayTotalAmt()).isEqualByComparingTo("30");
        assertThat(day.getOrderPayCountRst()).isEqualTo('Y');
        assertThat(day.getOrderPayTotalAmtRst()).isEqualTo('Y');
        assertThat(day.getBankRecAmt()).isEqualByComparingTo("30");
        assertThat(day.getPayBankAmtResult()).isEqualTo('Y');

        // A start of 2024-04-01 lies after the unchanged end of 2024-03-31, so respCode 0001 and
        // the end-before-start message are expected instead of rows.
        req.setStartDate("2024-04-01");
        rsp = service.queryCheckingByDay(req);
        assertThat(rsp.getRespCode()).isEqualTo("0001");
        assertThat(rsp.getRespDesc()).isEqualTo("结束日期不能小于起始日期!");
    }
}
