/*
 * Tests the zm sum-up service that prices a bill apply before it is made. Type 1 takes whole
 * orders by inspection id and sums each open line's amount not yet applied. Type 2 takes chosen
 * item lines with quantities and prices them from what remains on each line. The helpers seed
 * SALE_ORDER_INFO and SALE_ITEM_INFO rows directly. Refusals come back in respDesc: an order with
 * no open lines, mixed purchase units, a quantity above what remains, and a missing type or
 * missing orders.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.SumUpSaleOrderInfoService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 trading-mode bill apply: sums the orders (type 1) or the chosen item quantities (type 2) before an apply. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmSumUpSaleOrderInfoJobTest {

    @Autowired private SumUpSaleOrderInfoService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * The inspection id is used as ORDER_ID too, and project is PURCHASE_PROJECT_ID, the value
     * whose mismatch gives the purchase-unit refusal.
     */
    private void order(long inspectionId, long project) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_PROJECT_ID, ORDER_STATUS) VALUES (?, ?, ?, '00')", inspectionId, inspectionId, project);
    }

    /**
     * SEQ and ITEM_NO both take a fresh nanoTime, which is returned so type-2 lines can point at
     * it. Numbers are passed as strings so BigDecimal keeps them exact.
     */
    private long item(long inspectionId, String status, String qty, String qtyApplied, String amount, String amountApplied) {
        long seq = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, ITEM_STATUS, QUANTITY, QUANTITY_APPLIED, AMOUNT, AMOUNT_APPLIED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                seq, inspectionId, inspectionId, seq, status, new BigDecimal(qty), new BigDecimal(qtyApplied), new BigDecimal(amount), new BigDecimal(amountApplied));
        return seq;
    }

    /**
     * Builds a type-1 request naming whole orders by inspection id.
     */
    private BusiAddBillApplyInfoReqBO byOrders(Long... inspectionIds) {
        BusiAddBillApplyInfoReqBO req = new BusiAddBillApplyInfoReqBO();
        req.setType(1);
        req.setInspectionIds(Arrays.asList(inspectionIds));
        return req;
    }

    /**
     * Builds one type-2 detail: the item's seq and the quantity to apply.
     */
    private BusiAddBillApplyInfoByItemsDetailReqBO line(long seq, String qty) {
        BusiAddBillApplyInfoByItemsDetailReqBO d = new BusiAddBillApplyInfoByItemsDetailReqBO();
        d.setSeq(seq);
        d.setQuantityApply(new BigDecimal(qty));
        return d;
    }

    @Test
    void sumsTheUnappliedRemainderOfTheChosenOrders() {
        long n = System.nanoTime();
        order(n, 7L);
        order(n + 1, 7L);
        item(n, "00", "10", "4", "100", "40");
        item(n, "00", "2", "2", "30", "30");      // fully applied: adds nothing
        item(n, "01", "5", "0", "500", "0");      // already on an apply: not read
        item(n + 1, "00", "1", "0", "9.99", "0");
        // The open lines give 100 - 40 = 60 and 30 - 30 = 0, the '01' line is skipped, and the
        // second order adds 9.99, so the total is 69.99 over 2 orders.
        BusiSumUpSaleOrderInfoRspBO rsp = service.query(byOrders(n, n + 1));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getTotalAmt()).isEqualByComparingTo("69.99");
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        assertThat(rsp.getInspectionIds()).containsExactlyInAnyOrder(n, n + 1);

        // an order with no open lines is named
        order(n + 2, 7L);
        // Order n + 2 has no item lines, so its inspection id, followed by a comma, is named in
        // the message.
        assertThat(service.query(byOrders(n, n + 2)).getRespDesc()).isEqualTo("以下验收单号为" + (n + 2) + ",的订单对应的明细为空，请核实！");
        // orders of two purchase units don't go on one apply
        order(n + 3, 8L);
        item(n + 3, "00", "1", "0", "1", "0");
        // Order n + 3 has an open line but project 8 against 7, so the pair is refused.
        assertThat(service.query(byOrders(n, n + 3)).getRespDesc()).isEqualTo("不同采购单位不能一起提交开票申请");
    }

    @Test
    void byItemsTheAmountFollowsTheQuantityAndTheLastQuantityTakesTheRest() {
        long n = System.nanoTime();
        order(n, 7L);
        long a = item(n, "00", "3", "0", "10", "0");
        long b = item(n, "00", "4", "1", "20", "5");
        BusiAddBillApplyInfoReqBO req = new BusiAddBillApplyInfoReqBO();
        req.setType(2);
        req.setInspectionIds(Collections.singletonList(n));
        // 10 * 1 / 3 = 3.33; b's 3 open of 4 take the remaining 15
        req.setDetailInfoList(Arrays.asList(line(a, "1"), line(b, "3")));
        BusiSumUpSaleOrderInfoRspBO rsp = service.query(req);
        // Line a gives 10 * 1 / 3 = 3.33. Line b has 4 - 1 = 3 left at 20 - 5 = 15, and applying
        // all 3 takes the whole 15, so the total is 3.33 + 15 = 18.33.
        assertThat(rsp.getTotalAmt()).isEqualByComparingTo("18.33");
        assertThat(rsp.getInspectionIds()).containsExactly(n);

        req.setDetailInfoList(Collections.singletonList(line(b, "4")));
        // Line b has only 3 left, so asking for 4 is refused.
        assertThat(service.query(req).getRespDesc()).isEqualTo("填写的开票数量不能大于剩余可提开票申请数量");
    }

    @Test
    void refusesWithoutTypeOrOrders() {
        BusiAddBillApplyInfoReqBO req = new BusiAddBillApplyInfoReqBO();
        // The type is checked before the orders: an empty request gets the type message, and with
        // type 1 set it gets the no-orders message.
        assertThat(service.query(req).getRespDesc()).isEqualTo("入参申请单类型不能为空");
        req.setType(1);
        assertThat(service.query(req).getRespDesc()).isEqualTo("未勾选订单数据或未传入账单");
    }
}
