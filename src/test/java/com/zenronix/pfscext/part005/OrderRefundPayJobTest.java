/*
 * Tests the order-refund service against seeded booking rules, accounts and past transactions. A
 * refund is expected to be capped at what was paid for the sale order minus what was already
 * refunded. It is booked from the company's type-21 sub-account to the purchaser's type-10
 * sub-account. refund() builds a request whose source and operating unit both come from one
 * number, so it matches the accounts a test seeds with that number.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiOrderRefundService;
import com.zenronix.pfscext.api.busi.bo.BusiOrderRefundReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderRefundRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 order refund: what is left of an order's payment goes back to the purchaser's account through the accounting engine. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OrderRefundPayJobTest {

    @Autowired private BusiOrderRefundService refundService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Business type 21, purchase unit 5 and book 6 match the seeded client sub-account. Every
     * request carries the fixed txnNo 1.
     */
    private BusiOrderRefundReqBO refund(long unit, String code, String amt) {
        BusiOrderRefundReqBO req = new BusiOrderRefundReqBO();
        req.setOrderNo("O" + code);
        req.setSaleOrderCode(code);
        req.setBusinessType(21);
        req.setOperatingUnitNo(unit);
        req.setSource("S" + unit);
        req.setPurchaseUnitNo(5L);
        req.setPurchaseBookNo(6L);
        req.setRefundAmt(new BigDecimal(amt));
        req.setTxnNo(1L);
        return req;
    }

    @Test
    void theRestOfAPaymentIsRefundedOnce() {
        // accounting of a refund (business type 21): from the company's for-settlement account back to the client's
        jdbc.update("INSERT INTO BOOK_EVENT (BUSINESS_TYPE, DR_CR_FLAG, SERVICE_TYPE, SYNC_FLAG) SELECT '21', 'D', 21, 'N' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM BOOK_EVENT WHERE BUSINESS_TYPE = '21')");
        // Guarded like the debit rule above it: this rule is added only while exactly one type-21
        // rule exists. Reruns therefore keep one D rule on type 21 and one C rule on type 10.
        jdbc.update("INSERT INTO BOOK_EVENT (BUSINESS_TYPE, DR_CR_FLAG, SERVICE_TYPE, SYNC_FLAG) SELECT '21', 'C', 10, 'N' FROM DUAL"
                + " WHERE (SELECT COUNT(*) FROM BOOK_EVENT WHERE BUSINESS_TYPE = '21') = 1");
        long n = System.nanoTime();
        String code = "C" + n, client = "P" + n, company = "F" + n;
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + n, n, "S" + n);
        // Client P starts at 0 and company F at 100, as for an order whose payment now sits with
        // the company.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, ORG_ID, PROJECT_ID, SERVICE_TYPE, STATUS, BALANCE, OVERDRAFT, USED_OVERDRAFT)"
                + " VALUES (?, ?, 5, 6, 10, '0', 0, 0, 0), (?, ?, ?, NULL, 21, '0', 100, 0, 0)", client, "M" + n, company, "M" + n, n);
        // This order's history is 100 paid (type 20, client to company) and 30 already refunded
        // (type 21, company to client). That leaves 100 - 30 = 70 refundable.
        jdbc.update("INSERT INTO TRAN_DETAIL (BUSINESS_TYPE, PAY_ACCT_NO, RECV_ACCT_NO, TRAN_AMT, SERVICE_NO, TXN_NO) VALUES ('20', ?, ?, 100, ?, ?)", client, company, code, n);
        jdbc.update("INSERT INTO TRAN_DETAIL (BUSINESS_TYPE, PAY_ACCT_NO, RECV_ACCT_NO, TRAN_AMT, SERVICE_NO, TXN_NO) VALUES ('21', ?, ?, 30, ?, ?)", company, client, code, n + 1);

        // 80 exceeds the 70 left, so this call is refused with a message carrying both numbers.
        assertThat(refundService.makingOrderRefund(refund(n, code, "80")).getRespDesc()).startsWith("可退金额不足：本次退款金额80大于剩余可退款额度70");

        // Exactly 70 succeeds. It adds a TRAN_DETAIL row from company to client for 70, and the
        // client balance goes from 0 to 70.
        BusiOrderRefundRspBO rsp = refundService.makingOrderRefund(refund(n, code, "70"));
        assertThat(rsp.getIsSuccess()).isTrue();
        // The response's txnNo is text, so it is converted to a Long for the TXN_NO lookup.
        Map<String, Object> tran = jdbc.queryForMap("SELECT PAY_ACCT_NO, RECV_ACCT_NO, TRAN_AMT FROM TRAN_DETAIL WHERE TXN_NO = ?", Long.valueOf(rsp.getTxnNo()));
        assertThat(tran).containsEntry("PAY_ACCT_NO", company).containsEntry("RECV_ACCT_NO", client);
        assertThat((BigDecimal) tran.get("TRAN_AMT")).isEqualByComparingTo("70");
        assertThat(jdbc.queryForObject("SELECT BALANCE FROM SUB_ACCT_INFO WHERE SUB_ACCT_NO = ?", BigDecimal.class, client)).isEqualByComparingTo("70");

        // paid and refunded are equal now: answered as done, nothing booked
        BusiOrderRefundRspBO again = refundService.makingOrderRefund(refund(n, code, "1"));
        assertThat(again.getIsSuccess()).isTrue();
        assertThat(again.getTxnNo()).isNull();
        // There are three rows for the code: the seeded payment, the seeded refund and the one
        // booked above. The no-op call added none.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM TRAN_DETAIL WHERE SERVICE_NO = ?", Integer.class, code)).isEqualTo(3);

        // an order never paid has nothing to refund
        assertThat(refundService.makingOrderRefund(refund(n, "D" + n, "1")).getRespDesc()).startsWith("可退金额不足");
    }

    @Test
    void inputChecksOfTheRefund() {
        long n = System.nanoTime();
        // No accounts are seeded for this n, so a well-formed request can only end at the account
        // lookup.
        BusiOrderRefundReqBO req = refund(n, "C" + n, "1");
        req.setRefundAmt(null);
        // With no accounts for n, a null amount still gets the field message, so field checks come
        // before the account lookup.
        assertThat(refundService.makingOrderRefund(req).getRespDesc()).isEqualTo("订单退款服务-退款金额[refundAmt]不能为空");
        assertThat(refundService.makingOrderRefund(refund(n, "C" + n, "1")).getRespDesc()).isEqualTo("找不到采购单位账户");
    }
}
