/*
 * Checks three lookups. The first gets the payment status of several pay orders from
 * INQUIRY_PAY_ORDER_EXT. The second gets a paid flag for an order from TRAN_DETAIL. The third gets
 * an entry record by its number from ENTRY_INFO. Each test seeds its rows with a nanoTime suffix,
 * and then checks the input rejection or the not-found case.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiQryPayStatusService;
import com.zenronix.pfscext.api.busi.PayGetStatusByOrderIdService;
import com.zenronix.pfscext.api.busi.QueryEntryInfoByIdService;
import com.zenronix.pfscext.api.busi.bo.BusiQryPayStatusReqBO;
import com.zenronix.pfscext.api.busi.bo.PayGetStatusByOrderIdListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayGetStatusByOrderIdListRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryInfoByIdRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API: pay orders' payment status, whether an order is paid, and an entry record by its number. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayStatusQueriesJobTest {

    @Autowired private PayGetStatusByOrderIdService statusByOrderIdService;
    @Autowired private BusiQryPayStatusService payStatusService;
    @Autowired private QueryEntryInfoByIdService entryService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void thePaymentStatusOfEachKnownPayOrder() {
        long n = System.nanoTime();
        // The two known pay orders carry statuses '2' and '0'.
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, PAYMENT_STATUS) VALUES (?, '2')", "PO" + n);
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, PAYMENT_STATUS) VALUES (?, '0')", "PO" + n + "b");
        PayGetStatusByOrderIdListReqBO req = new PayGetStatusByOrderIdListReqBO();
        // The middle number has no row. The response lists only the two existing orders, in the
        // order asserted, each with its own status.
        req.setOrderIdList(Arrays.asList("PO" + n + "b", "PO" + n + "x", "PO" + n));
        PayGetStatusByOrderIdListRspBO rsp = statusByOrderIdService.getStatusByOrderId(req);
        assertThat(rsp.getOrderList()).extracting("orderId").containsExactly("PO" + n + "b", "PO" + n);
        assertThat(rsp.getOrderList()).extracting("orderPayStatusType").containsExactly("0", "2");

        // A null list is rejected with the message naming orderId.
        req.setOrderIdList(null);
        assertThat(statusByOrderIdService.getStatusByOrderId(req).getRespDesc()).isEqualTo("缴费单号获取缴费状态功能服务-订单号[orderId]不能为空!");
    }

    @Test
    void anOrderIsPaidOnceItsPaymentHasATransactionNumber() {
        long n = System.nanoTime();
        // Only this row has both business type '20' and a TXN_NO, and it alone gives 'Y'. Type
        // '20' without a TXN_NO gives 'N', and so does type '21' with one.
        jdbc.update("INSERT INTO TRAN_DETAIL (BUSINESS_TYPE, SERVICE_NO, TXN_NO) VALUES ('20', ?, ?)", "OR" + n, n);
        jdbc.update("INSERT INTO TRAN_DETAIL (BUSINESS_TYPE, SERVICE_NO) VALUES ('20', ?)", "OR" + n + "b");
        jdbc.update("INSERT INTO TRAN_DETAIL (BUSINESS_TYPE, SERVICE_NO, TXN_NO) VALUES ('21', ?, ?)", "OR" + n + "c", n);
        BusiQryPayStatusReqBO req = new BusiQryPayStatusReqBO();
        req.setOrderNo("OR" + n);
        assertThat(payStatusService.busiQryAcctStat(req).getStatus()).isEqualTo("Y");
        req.setOrderNo("OR" + n + "b");
        assertThat(payStatusService.busiQryAcctStat(req).getStatus()).isEqualTo("N");
        req.setOrderNo("OR" + n + "c");
        assertThat(payStatusService.busiQryAcctStat(req).getStatus()).isEqualTo("N");

        // A null order number is rejected with the message naming orderNo.
        req.setOrderNo(null);
        assertThat(payStatusService.busiQryAcctStat(req).getRespDesc()).isEqualTo("付款状态查询业务服务-订单编号[orderNo]不能为空");
    }

    @Test
    void anEntryRecordByItsNumber() {
        long n = System.nanoTime();
        // The entry carries notification number TZ plus n and amount 12.5, which are read back
        // through the entry BO.
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, NOTIFICATION_NO, AMT) VALUES (?, ?, 12.5)", "EN" + n, "TZ" + n);
        QueryEntryInfoByIdReqBO req = new QueryEntryInfoByIdReqBO();
        req.setId("EN" + n);
        QueryEntryInfoByIdRspBO rsp = entryService.queryById(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getEntryInfoBO().getNotificationNo()).isEqualTo("TZ" + n);
        assertThat(rsp.getEntryInfoBO().getAmt()).isEqualByComparingTo("12.5");

        // An unknown id returns code 18000 and a null entry BO instead of throwing.
        req.setId("EN" + n + "x");
        rsp = entryService.queryById(req);
        assertThat(rsp.getRespCode()).isEqualTo("18000");
        assertThat(rsp.getEntryInfoBO()).isNull();
    }
}
