/*
 * Runs the inquiry pay order services against INQUIRY_PAY_ORDER_EXT rows created by the order
 * helper. The services covered are the unpaid count, nullify, offline-paid registration, approval
 * of offline payments, offline refund, the end-of-payment callback, loading a trade fee order, and
 * the online and offline totals. Each test keys its orders by nanoTime and uses n as the unit id.
 * State is read back through the status helper or queryForMap. The messages that name an order use
 * the inquiry number, which is "Q" followed by the pay order number.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiForConfirmQryPlatAndServiceFeeListTotalService;
import com.zenronix.pfscext.api.busi.BusiPlatfUseOfflineRefundService;
import com.zenronix.pfscext.api.busi.PayOfflinePayApprovalService;
import com.zenronix.pfscext.api.busi.PayOrderEndPayService;
import com.zenronix.pfscext.api.busi.PayLoadTradeServiceFeeInfoService;
import com.zenronix.pfscext.api.busi.PayNullifyOrderService;
import com.zenronix.pfscext.api.busi.PayOfflinePaidService;
import com.zenronix.pfscext.api.busi.PayQryUnpaidOrderNumService;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiPlatfUseOfflineRefundReqBO;
import com.zenronix.pfscext.api.busi.bo.PayOfflinePayApprovalReqBO;
import com.zenronix.pfscext.api.busi.bo.PayOrderEndPayReqBO;
import com.zenronix.pfscext.api.busi.bo.PayLoadTradeServiceFeeInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.PayLoadTradeServiceFeeInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PayNullifyOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.PayOfflinePaidReqBO;
import com.zenronix.pfscext.api.busi.bo.PayQryUnpaidOrderNumReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 pay orders (inquiry fees): nullify, offline paid, unpaid count, load a trade fee order, online/offline totals. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayOrderOfflineAndNullifyJobTest {

    @Autowired private PayNullifyOrderService nullifyService;
    @Autowired private PayOfflinePaidService offlinePaidService;
    @Autowired private PayQryUnpaidOrderNumService unpaidService;
    @Autowired private PayLoadTradeServiceFeeInfoService loadService;
    @Autowired private BusiForConfirmQryPlatAndServiceFeeListTotalService totalService;
    @Autowired private PayOfflinePayApprovalService approvalService;
    @Autowired private BusiPlatfUseOfflineRefundService refundService;
    @Autowired private PayOrderEndPayService endPayService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Every order gets order total 5000, supplier 7 and PAY_FLAG '1'; only the pay money, status,
     * fee type and unit vary. The inquiry number is "Q" followed by the pay order number.
     */
    private void order(String payOrderNo, long unit, String feeType, String status, String payMoney) {
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (INQUIRY_NO, PAY_ORDER_NO, ORDER_TIME, ORDER_TOTAL_MONEY, PAY_MONEY, PAYMENT_STATUS, SUPPLIER_ID, PAY_FEE_TYPE, PAY_FLAG, OPER_UNIT_NO)"
                + " VALUES (?, ?, NOW(), 5000, ?, ?, 7, ?, '1', ?)", "Q" + payOrderNo, payOrderNo, new BigDecimal(payMoney), status, feeType, unit);
    }

    private String status(String payOrderNo) {
        return jdbc.queryForObject("SELECT PAYMENT_STATUS FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", String.class, payOrderNo);
    }

    @Test
    void anUnpaidOrderIsNullifiedOrRegisteredAsPaidOffline() {
        long n = System.nanoTime();
        String a = "PA" + n, b = "PB" + n, c = "PC" + n, paid = "PD" + n;
        // Three fee-type '01' orders start at status '01', and one starts at '04'.
        order(a, n, "01", "01", "10");
        order(b, n, "01", "01", "10");
        order(c, n, "01", "01", "10");
        order(paid, n, "01", "04", "10");

        PayQryUnpaidOrderNumReqBO unpaid = new PayQryUnpaidOrderNumReqBO();
        unpaid.setPayFeeType("01");
        unpaid.setCompanyId(n);
        // The count is 3 because only the three '01' orders of fee type '01' for company n are
        // counted; the '04' order is left out.
        assertThat(unpaidService.queryUnpaidOrderNum(unpaid).getUnpaidOrderNum()).isEqualTo(3);

        PayNullifyOrderReqBO nullify = new PayNullifyOrderReqBO();
        nullify.setPayOrderNo(a);
        // Nullify moves order a from '01' to '06'.
        assertThat(nullifyService.updateNullifyOrder(nullify).getRespCode()).isEqualTo("0000");
        assertThat(status(a)).isEqualTo("06");
        nullify.setPayOrderNo(paid);
        // The '04' order is refused and keeps its status.
        assertThat(nullifyService.updateNullifyOrder(nullify).getRespDesc()).isEqualTo("缴费单:" + paid + "正在缴费中或已完成缴费，不支持终止操作！");
        assertThat(status(paid)).isEqualTo("04");

        PayOfflinePaidReqBO offline = new PayOfflinePaidReqBO();
        offline.setPayOrderNos(Arrays.asList(b, c));
        // Orders b and c both move to '15', with approval status '01' and a pay start time set.
        assertThat(offlinePaidService.modifyOfflinePaid(offline).getRespCode()).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT PAYMENT_STATUS, APPROVAL_STATUS, PAY_START_TIME FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", c);
        assertThat(row).containsEntry("PAYMENT_STATUS", "15").containsEntry("APPROVAL_STATUS", "01");
        assertThat(row.get("PAY_START_TIME")).isNotNull();
        // one terminated order in the batch stops the whole batch
        offline.setPayOrderNos(Arrays.asList(b, a));
        // Order a, now '06', rejects the whole batch, and the message names a's inquiry number.
        assertThat(offlinePaidService.modifyOfflinePaid(offline).getRespDesc()).isEqualTo("订单：Q" + a + "不可进行线下缴费操作");

        // The count is now zero because a is '06', b and c are '15', and the paid order is '04'.
        assertThat(unpaidService.queryUnpaidOrderNum(unpaid).getUnpaidOrderNum()).isZero();
    }

    @Test
    void registeredOfflinePaymentsAreApprovedOrRejected() {
        long n = System.nanoTime();
        String a = "AA" + n, b = "AB" + n, c = "AC" + n, unpaid = "AD" + n;
        order(a, n, "01", "15", "10");
        order(b, n, "01", "15", "10");
        order(c, n, "01", "15", "10");
        order(unpaid, n, "01", "01", "10");

        PayOfflinePayApprovalReqBO req = new PayOfflinePayApprovalReqBO();
        req.setPayOrderNos(Arrays.asList(a, b));
        // Status '14' approves the batch: each order gets approval status '02', the change reason
        // and description, and a finish time.
        req.setPaymentStatus("14");
        req.setChangeReason("R" + n);
        req.setChangeDesc("bank slip checked");
        assertThat(approvalService.modifyOfflinePayApproval(req).getRespCode()).isEqualTo("0000");
        for (String no : Arrays.asList(a, b)) {
            Map<String, Object> row = jdbc.queryForMap("SELECT PAYMENT_STATUS, APPROVAL_STATUS, CHANGE_REASON, CHANGE_DESC, PAY_FINSH_TIME FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", no);
            assertThat(row).containsEntry("PAYMENT_STATUS", "14").containsEntry("APPROVAL_STATUS", "02")
                    .containsEntry("CHANGE_REASON", "R" + n).containsEntry("CHANGE_DESC", "bank slip checked");
            assertThat(row.get("PAY_FINSH_TIME")).isNotNull();
        }
        req.setPayOrderNos(Collections.singletonList(c));
        // Status '01' sends order c back to '01' with approval status '03'. The call's result is
        // not asserted; only the row is checked.
        req.setPaymentStatus("01");
        approvalService.modifyOfflinePayApproval(req);
        assertThat(jdbc.queryForMap("SELECT PAYMENT_STATUS, APPROVAL_STATUS FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", c))
                .containsEntry("PAYMENT_STATUS", "01").containsEntry("APPROVAL_STATUS", "03");
        // an order without a registered offline payment is not approved
        req.setPayOrderNos(Arrays.asList(unpaid));
        // An order still at '01' has no registered offline payment and cannot be approved.
        assertThat(approvalService.modifyOfflinePayApproval(req).getRespDesc()).isEqualTo("订单：Q" + unpaid + "未登记线下缴费，不可审批");
    }

    @Test
    void paidPlatformFeeOrdersAreRefundedOffline() {
        long n = System.nanoTime();
        String a = "RA" + n, b = "RB" + n, unpaid = "RC" + n;
        // Orders at '14' and at '04' can both be refunded; an order at '01' cannot.
        order(a, n, "01", "14", "10");
        order(b, n, "01", "04", "10");
        order(unpaid, n, "01", "01", "10");

        BusiPlatfUseOfflineRefundReqBO req = new BusiPlatfUseOfflineRefundReqBO();
        req.setPayOrderNos(Arrays.asList(a, unpaid));
        // The unpaid member rejects the batch, and order a keeps '14', so no order in the batch is
        // updated.
        assertThat(refundService.processPlatfUseOfflineRefund(req).getRespDesc()).isEqualTo("订单：Q" + unpaid + "未缴费，不可退款");
        assertThat(status(a)).isEqualTo("14");
        req.setPayOrderNos(Arrays.asList(a, b));
        // Both orders move to '17', and their previous status is kept in PAYMENT_STATUS_OLD.
        assertThat(refundService.processPlatfUseOfflineRefund(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForMap("SELECT PAYMENT_STATUS, PAYMENT_STATUS_OLD FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", a))
                .containsEntry("PAYMENT_STATUS", "17").containsEntry("PAYMENT_STATUS_OLD", "14");
        assertThat(jdbc.queryForMap("SELECT PAYMENT_STATUS, PAYMENT_STATUS_OLD FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", b))
                .containsEntry("PAYMENT_STATUS", "17").containsEntry("PAYMENT_STATUS_OLD", "04");
    }

    /**
     * order_id becomes ORDER_ID in INQUIRY_TRAN_INFO, and goods_id carries the pay order number
     * that the callback looks up.
     */
    private PayOrderEndPayReqBO endPay(String orderId, String payOrderNo, String tradeState) {
        PayOrderEndPayReqBO req = new PayOrderEndPayReqBO();
        req.setOrder_id(orderId);
        req.setGoods_id(payOrderNo);
        req.setPay_type("B2CBANK");
        req.setTrade_state(tradeState);
        req.setPay_date(new java.util.Date());
        return req;
    }

    @Test
    void theEndOfAnOnlinePaymentIsRecordedAndASuccessPaysTheOrder() {
        long n = System.nanoTime();
        String a = "EA" + n, b = "EB" + n;
        // Both fee-type '02' orders start at '02'.
        order(a, n, "02", "02", "10");
        order(b, n, "02", "02", "10");

        // WAIT_BUYER_PAY is accepted but leaves the order at '02'.
        assertThat(endPayService.modifyPayInfoEnd(endPay("TA" + n, a, "WAIT_BUYER_PAY")).getRespCode()).isEqualTo("0000");
        assertThat(status(a)).isEqualTo("02");
        endPayService.modifyPayInfoEnd(endPay("TA" + n, a, "TRADE_SUCCESS"));
        endPayService.modifyPayInfoEnd(endPay("TB" + n, b, "TRADE_FAIL"));

        // Two callbacks share the transaction id TA, yet exactly one row exists, holding the later
        // TRADE_SUCCESS. The row's inquiry number and fee type are copied from the pay order.
        assertThat(jdbc.queryForList("SELECT CONCAT(GOODS_ID, ' ', TRADE_STATE, ' ', PAY_TYPE, ' ', INQUIRY_NO, ' ', PAY_FEE_TYPE) FROM INQUIRY_TRAN_INFO WHERE ORDER_ID = ?", String.class, "TA" + n))
                .containsExactly(a + " TRADE_SUCCESS B2CBANK Q" + a + " 02");
        assertThat(jdbc.queryForObject("SELECT TRADE_STATE FROM INQUIRY_TRAN_INFO WHERE ORDER_ID = ?", String.class, "TB" + n)).isEqualTo("TRADE_FAIL");
        Map<String, Object> paid = jdbc.queryForMap("SELECT PAYMENT_STATUS, PAY_FINSH_TIME FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", a);
        assertThat(paid).containsEntry("PAYMENT_STATUS", "04");
        assertThat(paid.get("PAY_FINSH_TIME")).isNotNull();
        // After TRADE_FAIL, order b stays at '02' and gets no finish time.
        assertThat(status(b)).isEqualTo("02");
        // An unknown goods_id is reported as a missing pay order.
        assertThat(endPayService.modifyPayInfoEnd(endPay("TX" + n, "EX" + n, "TRADE_SUCCESS")).getRespDesc()).isEqualTo("缴费订单EX" + n + "不存在");
    }

    @Test
    void aTradeFeeOrderIsLoadedWithItsDefaultBankRoute() {
        long n = System.nanoTime();
        String small = "TS" + n, big = "TB" + n, plat = "TP" + n, zero = "TZ" + n;
        // Pay money 2666.7 gets B2CBANK as the default route, while 2666.71 gets B2BBANK, so the
        // boundary lies between these two amounts. The second order is at '02' and still loads.
        order(small, n, "02", "01", "2666.7");
        order(big, n, "02", "02", "2666.71");
        // Fee type '01' is refused by the trade fee loader.
        order(plat, n, "01", "01", "10");
        // Zero pay money gives the nothing-to-pay message.
        order(zero, n, "02", "01", "0");

        PayLoadTradeServiceFeeInfoReqBO req = new PayLoadTradeServiceFeeInfoReqBO();
        req.setPayOrderNo(small);
        PayLoadTradeServiceFeeInfoRspBO rsp = loadService.loadTradeServiceFeeInfo(req);
        assertThat(rsp.getInquiryNo()).isEqualTo("Q" + small);
        assertThat(rsp.getPayMoney()).isEqualByComparingTo("2666.7");
        assertThat(rsp.getOrderTotalMoney()).isEqualByComparingTo("5000");
        assertThat(rsp.getDefaultPass()).isEqualTo("B2CBANK");
        // Both bank lists are filled whichever route is the default.
        assertThat(rsp.getB2cBankList()).isNotEmpty();
        assertThat(rsp.getB2bBankList()).isNotEmpty();
        req.setPayOrderNo(big);
        assertThat(loadService.loadTradeServiceFeeInfo(req).getDefaultPass()).isEqualTo("B2BBANK");
        // a platform use fee order is no trade fee order
        req.setPayOrderNo(plat);
        assertThat(loadService.loadTradeServiceFeeInfo(req).getRespDesc()).isEqualTo("所选订单不可进行缴费操作");
        req.setPayOrderNo(zero);
        assertThat(loadService.loadTradeServiceFeeInfo(req).getRespDesc()).isEqualTo("订单需缴费金额为0，无需缴费");
        assertThat(loadService.loadTradeServiceFeeInfo(new PayLoadTradeServiceFeeInfoReqBO()).getRespDesc()).isEqualTo("缴费订单号[payOrderNo]为空");
    }

    @Test
    void onlineAndOfflinePaidOrdersAreCountedByFeeType() {
        long n = System.nanoTime();
        // With fee types '02' and '03': OA and OB at '13' are counted online (2), and OC at '14'
        // is counted offline (1). OD has fee type '01' and OE is at '01', so neither is counted.
        // With fee type '01' alone, OD gives the offline count of 1.
        order("OA" + n, n, "02", "13", "1");
        order("OB" + n, n, "03", "13", "1");
        order("OC" + n, n, "02", "14", "1");
        order("OD" + n, n, "01", "14", "1");
        order("OE" + n, n, "02", "01", "1");

        BusiForConfirmQryPlatAndServiceFeeListReqBO req = new BusiForConfirmQryPlatAndServiceFeeListReqBO();
        req.setCompanyId(n);
        req.setPayFeeTypeList(Arrays.asList("02", "03"));
        BusiForConfirmQryPlatAndServiceFeeListRspBO rsp = totalService.busiQryPlatAndServiceFeeInfoListTotal(req);
        assertThat(rsp.getOnlinePaymentTotal()).isEqualTo(2);
        assertThat(rsp.getOfflinePaymentTotal()).isEqualTo(1);
        req.setPayFeeTypeList(Collections.singletonList("01"));
        assertThat(totalService.busiQryPlatAndServiceFeeInfoListTotal(req).getOfflinePaymentTotal()).isEqualTo(1);
    }

    @Test
    void inputChecksOfThePayOrderServices() {
        assertThat(nullifyService.updateNullifyOrder(new PayNullifyOrderReqBO()).getRespDesc()).isEqualTo("入参缴费单号[payOrderNo]为空!");
        assertThat(offlinePaidService.modifyOfflinePaid(new PayOfflinePaidReqBO()).getRespDesc()).isEqualTo("入参【payOrderNos】不能为空");
        PayQryUnpaidOrderNumReqBO unpaid = new PayQryUnpaidOrderNumReqBO();
        // The fee type is checked before the supplier and company ids; once it is set, having
        // neither id is the next rejection.
        assertThat(unpaidService.queryUnpaidOrderNum(unpaid).getRespDesc()).isEqualTo("入参缴费单类型[payFeeType]不能为空!");
        unpaid.setPayFeeType("01");
        assertThat(unpaidService.queryUnpaidOrderNum(unpaid).getRespDesc()).isEqualTo("供应商Id和专业公司Id不能同时为空！");
        assertThat(totalService.busiQryPlatAndServiceFeeInfoListTotal(new BusiForConfirmQryPlatAndServiceFeeListReqBO()).getRespDesc()).isEqualTo("专业公司不能为空");
    }
}
