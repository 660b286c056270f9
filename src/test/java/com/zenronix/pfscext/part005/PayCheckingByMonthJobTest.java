/*
 * Checks the monthly reconciliation of one company. Each month row compares the company's orders
 * with its payments, and its payment total with the bank receipts credited to its sub-account.
 * Receipts are linked to the company through the sub-account in ORG_PAY_CONFIG, and the transfer
 * account name is built from the value EnumsService returns. A receipt counts toward a month when
 * it is posted between the 2nd of that month and the 1st of the next. The second test covers the
 * input checks and the case where the company has no sub-account configured.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.PayQryCheckingByMonthService;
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

/** 005 monthly check of a company's orders against its payments and the bank's receipts from the 2nd of the month to the 1st of the next. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayCheckingByMonthJobTest {

    @Autowired private PayQryCheckingByMonthService service;
    @Autowired private EnumsService enumsService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Order amount, pay amount and the same-amount column all get one value, and the same-count
     * column is 1, so each inserted order matches its payment.
     */
    private void checking(String orderId, long company, String settleDate, String amt) {
        jdbc.update("INSERT INTO PAY_CHECKING_RST (ORDER_ID, ORDER_NO, OPER_UNIT_NO, SETTLE_DATE, ORDER_AMT, PAY_AMT, ORDER_PAY_SAME_COUNT, ORDER_PAY_SAME_AMT)"
                + " VALUES (?, ?, ?, ?, ?, ?, 1, ?)", orderId, orderId, company, settleDate, new BigDecimal(amt), new BigDecimal(amt), new BigDecimal(amt));
    }

    /**
     * The company name set here is the one embedded in the message about a missing receipt
     * account.
     */
    private PayQryCheckingColReqBO req(long company, String start, String end) {
        PayQryCheckingColReqBO req = new PayQryCheckingColReqBO();
        req.setCompanyId(company);
        req.setCompanyName("Grid");
        req.setStartDate(start);
        req.setEndDate(end);
        return req;
    }

    @Test
    void aMonthMatchesWhenItsOrdersPaymentsAndBankReceiptsAgree() {
        long n = System.nanoTime();
        // March gets two orders, 10 and 20, and February gets one order of 5.
        checking("M" + n, n, "2024-03-03 00:00:00", "10");
        checking("M" + n + "b", n, "2024-03-31 00:00:00", "20");
        checking("M" + n + "c", n, "2024-02-10 00:00:00", "5");
        jdbc.update("INSERT INTO ORG_PAY_CONFIG (ORG_ID, SUB_ACCT_NO) VALUES (?, ?)", n, "S" + n);
        String acctName = enumsService.queryLikeSupplierPayTransferAcctName();
        // A null account name is replaced by an empty string, so the payer text is then just "pay
        // ".
        String payer = "pay " + (acctName == null ? "" : acctName);
        // March's window runs from 2 March to 1 April; 1 March is February's
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, TRAN_AMT, POST_DATE, TRANSFER_ACCT_NAME) VALUES (?, ?, 12, '2024-03-02 08:00:00', ?)", n, "S" + n, payer);
        // Posted on the 1st of April, this 18 still belongs to March: 12 + 18 = 30 equals March's
        // payments of 10 + 20, which gives 'Y'.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, TRAN_AMT, POST_DATE, TRANSFER_ACCT_NAME) VALUES (?, ?, 18, '2024-04-01 23:00:00', ?)", n + 1, "S" + n, payer);
        // This 4 is posted on the 1st of March, so it counts toward February, where it does not
        // match the payment of 5; that month gets 'N'.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, TRAN_AMT, POST_DATE, TRANSFER_ACCT_NAME) VALUES (?, ?, 4, '2024-03-01 08:00:00', ?)", n + 2, "S" + n, payer);

        PayQryCheckingColRspBO<PayCheckingColVO> rsp = service.queryCheckingByMonth(req(n, "2024-02", "2024-03"));
        // One row per month in the range, with March first and February second.
        assertThat(rsp.getRows()).hasSize(2);
        PayCheckingColVO march = rsp.getRows().get(0);
        // The settle date of a month row is the first day of that month.
        assertThat(march.getSettleDate()).hasYear(2024).hasMonth(3).hasDayOfMonth(1);
        assertThat(march.getOrderCount()).isEqualTo(2L);
        assertThat(march.getPayTotalAmt()).isEqualByComparingTo("30");
        assertThat(march.getOrderPayCountRst()).isEqualTo('Y');
        assertThat(march.getOrderPayTotalAmtRst()).isEqualTo('Y');
        assertThat(march.getBankRecAmt()).isEqualByComparingTo("30");
        assertThat(march.getPayBankAmtResult()).isEqualTo('Y');
        PayCheckingColVO february = rsp.getRows().get(1);
        assertThat(february.getBankRecAmt()).isEqualByComparingTo("4");
        assertThat(february.getPayBankAmtResult()).isEqualTo('N');

        // A start month later than the end month is rejected with the order message.
        assertThat(service.queryCheckingByMonth(req(n, "2024-04", "2024-03")).getRespDesc()).isEqualTo("结束日期不能小于起始日期!");
    }

    @Test
    void inputChecksOfTheMonthlyCheck() {
        long n = System.nanoTime();
        // Month 13 fails the start format check; the null end date is never reached.
        assertThat(service.queryCheckingByMonth(req(n, "2024-13", null)).getRespDesc()).isEqualTo("入参起始日期格式错误!");
        assertThat(service.queryCheckingByMonth(new PayQryCheckingColReqBO()).getRespDesc()).isEqualTo("入参专业公司编号[companyId]不能为空!");
        checking("M" + n, n, "2024-03-03 00:00:00", "10");
        // The company has an order but no ORG_PAY_CONFIG row, so the query fails with the message
        // naming the request's company name.
        assertThat(service.queryCheckingByMonth(req(n, "2024-03", "2024-03")).getRespDesc()).isEqualTo("未配置Grid对应第三方银行收款账户信息");
    }
}
