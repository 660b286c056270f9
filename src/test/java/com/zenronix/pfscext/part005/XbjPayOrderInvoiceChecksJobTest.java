/*
 * Drives three inquiry pay-order services directly against the database and checks both their
 * answers and the rows they write. The order helper inserts one INQUIRY_PAY_ORDER_EXT row per call
 * and returns its number, so each test builds exactly the orders it needs inline. The tests cover
 * three services: one sums found orders, one checks that a batch may be invoiced together, and one
 * stores an invoice preselection. Each test suffixes its keys with System.nanoTime(), so its rows
 * do not collide with rows left by earlier runs or other tests.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiAddBillPrechooseService;
import com.zenronix.pfscext.api.busi.BusiBillApplyCheckXbjService;
import com.zenronix.pfscext.api.busi.BusiSumUpSaleOrderInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillPrechooseReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBillApplyCheckXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBillApplyCheckXbjRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoXbjRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 inquiry (xbj) pay orders: count and sum, the check before one invoice apply, the invoice preselection. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class XbjPayOrderInvoiceChecksJobTest {

    @Autowired private BusiSumUpSaleOrderInfoXbjService sumUpService;
    @Autowired private BusiBillApplyCheckXbjService checkService;
    @Autowired private BusiAddBillPrechooseService prechooseService;
    /**
     * Used both to seed orders and to count the preselection rows that the service writes.
     */
    @Autowired private JdbcTemplate jdbc;

    /**
     * The money string goes through BigDecimal, so "10.25" is stored exactly; supplier and unit
     * feed the same-supplier and same-unit checks.
     */
    private String order(String no, String money, String orderStatus, String paymentStatus, long supplier, long unit) {
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, PAY_MONEY, ORDER_STATUS, PAYMENT_STATUS, SUPPLIER_ID, OPER_UNIT_NO) VALUES (?, ?, ?, ?, ?, ?)",
                no, new BigDecimal(money), orderStatus, paymentStatus, supplier, unit);
        return no;
    }

    @Test
    void sumsTheFoundOrdersAndCountsTheRequestedNumbers() {
        long n = System.nanoTime();
        BusiSumUpSaleOrderInfoXbjReqBO req = new BusiSumUpSaleOrderInfoXbjReqBO();
        // Two orders exist and the third number has no row; the sum covers only found orders
        // (10.25 + 4.75 = 15), but the record count is the three numbers asked for.
        req.setPayOrderNos(Arrays.asList(order("SA" + n, "10.25", "00", "14", 1, 2), order("SB" + n, "4.75", "00", "14", 1, 2), "none" + n));
        BusiSumUpSaleOrderInfoXbjRspBO rsp = sumUpService.query(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRecordsTotal()).isEqualTo(3);
        assertThat(rsp.getTotalAmt()).isEqualByComparingTo("15");

        // An empty list is refused with a validation message rather than returning a zero sum.
        req.setPayOrderNos(Collections.emptyList());
        assertThat(sumUpService.query(req).getRespDesc()).isEqualTo("入参缴费订单号【payOrderNos】不能为空");
    }

    @Test
    void checkPassesPaidUnappliedOrdersOfOneSupplierAndUnit() {
        long n = System.nanoTime();
        BusiBillApplyCheckXbjReqBO req = new BusiBillApplyCheckXbjReqBO();
        // All three orders share supplier 3 and unit n and differ only in payment status ("14",
        // "13", "07"), so each of those statuses passes; the response echoes the common unit n.
        req.setPayOrderNos(Arrays.asList(order("CA" + n, "1", "00", "14", 3, n), order("CB" + n, "1", "00", "13", 3, n), order("CC" + n, "1", "00", "07", 3, n)));
        BusiBillApplyCheckXbjRspBO rsp = checkService.billApplyCheck(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getOperUnitNo()).isEqualTo(n);
    }

    @Test
    void checkRefusesMixedOrUnpaidOrAppliedOrders() {
        long n = System.nanoTime();
        String ok = order("KA" + n, "1", "00", "14", 3, 4);
        BusiBillApplyCheckXbjReqBO req = new BusiBillApplyCheckXbjReqBO();
        // Same unit 4 but suppliers 3 and 5, which trips the supplier rule.
        req.setPayOrderNos(Arrays.asList(ok, order("KB" + n, "1", "00", "14", 5, 4)));
        assertThat(checkService.billApplyCheck(req).getRespDesc()).isEqualTo("不同供应商的订单不能合并开票");
        // Same supplier 3 but units 4 and 6, which trips the unit rule.
        req.setPayOrderNos(Arrays.asList(ok, order("KC" + n, "1", "00", "14", 3, 6)));
        assertThat(checkService.billApplyCheck(req).getRespDesc()).isEqualTo("不同专业公司的订单不能合并开票");
        // A single order with payment status "01" fails the payment-status rule, whose message is
        // matched only by its fixed start and end.
        req.setPayOrderNos(Collections.singletonList(order("KD" + n, "1", "00", "01", 3, 4)));
        assertThat(checkService.billApplyCheck(req).getRespDesc()).startsWith("收款状态为").endsWith("的订单才能申请开票");
        // Payment status is accepted here, but order status "01" fails the order-status rule.
        req.setPayOrderNos(Collections.singletonList(order("KE" + n, "1", "01", "14", 3, 4)));
        assertThat(checkService.billApplyCheck(req).getRespDesc()).startsWith("开票状态为").endsWith("的订单才能申请开票");
        // A number with no row is reported through the unit-mismatch message, not a not-found
        // message.
        req.setPayOrderNos(Collections.singletonList("none" + n));
        assertThat(checkService.billApplyCheck(req).getRespDesc()).isEqualTo("不同专业公司的订单不能合并开票");
    }

    /**
     * Builds a request that passes every required-field check, so each negative test can break
     * exactly one field.
     */
    private BusiAddBillPrechooseReqBO prechoose(String orderId) {
        BusiAddBillPrechooseReqBO req = new BusiAddBillPrechooseReqBO();
        req.setOrderId(orderId);
        req.setBillId(1L);
        req.setAddrId(2L);
        req.setInvoiceClasses("1");
        req.setInvoiceType("1");
        return req;
    }

    /**
     * Counts only rows with USE_FLAG '0', so a preselection that was replaced rather than deleted
     * drops out of the count.
     */
    private Integer prechooses(String orderId) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM BILL_PRECHOOSE WHERE ORDER_ID = ? AND USE_FLAG = '0'", Integer.class, orderId);
    }

    @Test
    void preselectionReplacesTheOldOneOnlyWhileTheOrderIsUnpaid() {
        long n = System.nanoTime();
        // The two orders differ only in payment status, "01" versus "04".
        String unpaid = order("PU" + n, "1", "00", "01", 1, 2), paid = order("PP" + n, "1", "00", "04", 1, 2);
        assertThat(prechooseService.add(prechoose(unpaid)).getRespCode()).isEqualTo("0000");
        assertThat(prechooseService.add(prechoose(unpaid)).getRespCode()).isEqualTo("0000");
        // After two adds for the "01" order, one active row remains, so the second add replaced
        // the first.
        assertThat(prechooses(unpaid)).isEqualTo(1);
        prechooseService.add(prechoose(paid));
        prechooseService.add(prechoose(paid));
        // For the "04" order both adds stay active, so the count is 2.
        assertThat(prechooses(paid)).isEqualTo(2);
    }

    @Test
    void preselectionRequiresOrderTitleAddressAndInvoiceKind() {
        long n = System.nanoTime();
        BusiAddBillPrechooseReqBO req = prechoose("Q" + n);
        // An address ID of 0 is treated the same as a missing one.
        req.setAddrId(0L);
        assertThat(prechooseService.add(req).getRespDesc()).isEqualTo("地址ID不能为空");
        req = prechoose("Q" + n);
        req.setInvoiceType("");
        assertThat(prechooseService.add(req).getRespDesc()).isEqualTo("发票类型不能为空");
        req = prechoose("Q" + n);
        req.setBillId(null);
        assertThat(prechooseService.add(req).getRespDesc()).isEqualTo("发票抬头ID不能为空");
        // None of the three refused requests left a row behind for the order.
        assertThat(prechooses("Q" + n)).isZero();
    }
}
