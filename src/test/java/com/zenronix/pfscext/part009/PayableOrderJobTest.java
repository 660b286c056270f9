/*
 * Covers payables through three services: creating them, submitting amount adjustments, and
 * querying a payable with its adjustment log. Created numbers are looked up in PAYABLE_DETAIL to
 * check the stored amount, type, payer, status and due date, and they are then fed to the adjust
 * service. Two tests seed order or item rows first and expect an extra service-fee payable: the
 * item amount times a default rate of 0.015. One test adds an entry to the days-to-pay map of the
 * shared PayAbleDateUtil bean and removes it in a finally block.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.FscPayableAdjustSubmitService;
import com.zenronix.pfscext.api.busi.FscPayableOrderCreateService;
import com.zenronix.pfscext.api.busi.FscQueryPayableAdjustService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPayableAdjustReqBo;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPayableAdjustRspBo;
import com.zenronix.pfscext.api.busi.bo.FscPayableOrderCreateReqBO;
import com.zenronix.pfscext.api.busi.bo.PayableAdjustLogBo;
import com.zenronix.pfscext.api.busi.bo.PayableAdjustSubmitReqBo;
import com.zenronix.pfscext.utils.PayAbleDateUtil;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 payables: create a margin payable, adjust its amount, read the adjustment back. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayableOrderJobTest {

    @Autowired private FscPayableOrderCreateService createService;
    @Autowired private FscPayableAdjustSubmitService adjustService;
    @Autowired private FscQueryPayableAdjustService queryAdjustService;
    @Autowired private JdbcTemplate jdbc;
    /**
     * Injected only so that one test can change its date map in place; the services under test see
     * the same bean.
     */
    @Autowired private PayAbleDateUtil payAbleDateUtil;

    /**
     * Builds a margin payable request (type 14) in which the supplier is also the payer. A null
     * amount stays null so that callers can leave it unset.
     */
    static FscPayableOrderCreateReqBO margin(long sup, String amt) {
        FscPayableOrderCreateReqBO req = new FscPayableOrderCreateReqBO();
        req.setPayableType("14");
        req.setSupplierId(sup);
        req.setPayOrgId(sup);
        req.setRecOrgId(1L);
        req.setOperatorId(1L);
        req.setPayableAmt(amt == null ? null : new BigDecimal(amt));
        req.setUserId(5L);
        req.setName("n5");
        return req;
    }

    @Test
    void createsAMarginPayableThenAdjustsIt() {
        long sup = System.nanoTime();
        String payableNo = createService.createPayableOrder(margin(sup, "1000")).getPayableNo();
        // The number is the prefix YFDH-BZ- followed by today's date as yyyyMMdd. This check
        // therefore expects the test and the service to run on the same day.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertThat(payableNo).startsWith("YFDH-BZ-" + today);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", payableNo);
        assertThat((BigDecimal) row.get("PAYABLE_AMT")).isEqualByComparingTo("1000");
        assertThat(row.get("PAYABLE_TYPE").toString()).isEqualTo("14");
        assertThat(row.get("PAY_ORG_ID")).isEqualTo(sup);
        assertThat(row.get("PAYABLE_STATUS")).isEqualTo("01");
        // A margin payable falls due three days after creation; only the date part of PAID_DATE is
        // compared.
        assertThat(row.get("PAID_DATE").toString()).startsWith(LocalDate.now().plusDays(3).toString());

        PayableAdjustLogBo log = new PayableAdjustLogBo();
        log.setPayableNo(payableNo);
        // The change (-200) and the resulting amount (800) are both supplied and agree: 1000 - 200
        // = 800.
        log.setAdjustAmt(new BigDecimal("-200"));
        log.setAdjustedAmt(new BigDecimal("800"));
        log.setAdjustType("1");
        PayableAdjustSubmitReqBo adj = new PayableAdjustSubmitReqBo();
        adj.setPayableAdjustLogBos(Collections.singletonList(log));
        adjustService.submitPayableAdjust(adj);
        assertThat(jdbc.queryForObject("SELECT PAYABLE_AMT FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", BigDecimal.class, payableNo)).isEqualByComparingTo("800");

        BusiQueryPayableAdjustReqBo q = new BusiQueryPayableAdjustReqBo();
        q.setPayableNo(payableNo);
        BusiQueryPayableAdjustRspBo rsp = queryAdjustService.queryPayableAdjustByPayableNo(q);
        assertThat(rsp.getPayableAmt()).isEqualByComparingTo("800");
        assertThat(rsp.getPayableAdjustLogBos()).singleElement().satisfies(l -> {
            assertThat(l.getAdjustAmt()).isEqualByComparingTo("-200");
            // Adjust type 1 comes back as label text, so the query maps the stored code to a
            // display name.
            assertThat(l.getAdjustTypeStr()).isEqualTo("订单违约罚款");
        });
    }

    @Test
    void numbersFollowOnAndInputChecksAnswer() {
        long sup = System.nanoTime();
        String first = createService.createPayableOrder(margin(sup, "1")).getPayableNo();
        String second = createService.createPayableOrder(margin(sup, "2")).getPayableNo();
        // The prefix and the date take 8 + 8 = 16 characters, so substring(16) is the running
        // sequence. The later payable is expected to carry the larger one.
        assertThat(Long.parseLong(second.substring(16))).isGreaterThan(Long.parseLong(first.substring(16)));

        FscPayableOrderCreateReqBO noType = margin(sup, "1");
        noType.setPayableType(null);
        assertThat(createService.createPayableOrder(noType).getRespDesc()).isEqualTo("应付类型不能为空");
        FscPayableOrderCreateReqBO noRec = margin(sup, "1");
        noRec.setRecOrgId(null);
        assertThat(createService.createPayableOrder(noRec).getRespDesc()).isEqualTo("收款方ID不能为空");

        PayableAdjustLogBo log = new PayableAdjustLogBo();
        log.setPayableNo(first);
        log.setAdjustAmt(new BigDecimal("-5"));
        // The amount after adjusting, -4, is below zero, and the request is refused with the
        // matching message.
        log.setAdjustedAmt(new BigDecimal("-4"));
        PayableAdjustSubmitReqBo adj = new PayableAdjustSubmitReqBo();
        adj.setPayableAdjustLogBos(Collections.singletonList(log));
        assertThat(adjustService.submitPayableAdjust(adj).getRespDesc()).isEqualTo("调整金额不能小于0");
        // A request with no log list is refused before any payable is looked up.
        assertThat(adjustService.submitPayableAdjust(new PayableAdjustSubmitReqBo()).getRespDesc()).isEqualTo("应付调整提交入参 应付调整日志信息不能未空");
    }

    @Test
    void anAdjustmentThatOffsetsTheWholeAmountSettlesThePayable() {
        long sup = System.nanoTime();
        String payableNo = createService.createPayableOrder(margin(sup, "300")).getPayableNo();
        PayableAdjustLogBo log = new PayableAdjustLogBo();
        log.setPayableNo(payableNo);
        log.setAdjustAmt(new BigDecimal("-300"));
        // Adjusting 300 by -300 leaves 0, and a payable brought to zero moves to status 03 instead
        // of staying at 01.
        log.setAdjustedAmt(BigDecimal.ZERO);
        log.setAdjustType("1");
        PayableAdjustSubmitReqBo adj = new PayableAdjustSubmitReqBo();
        adj.setPayableAdjustLogBos(Collections.singletonList(log));
        adjustService.submitPayableAdjust(adj);
        Map<String, Object> row = jdbc.queryForMap("SELECT PAYABLE_AMT, PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", payableNo);
        assertThat((BigDecimal) row.get("PAYABLE_AMT")).isZero();
        assertThat(row.get("PAYABLE_STATUS")).isEqualTo("03");
    }

    @Test
    void anInvoicedOrderGetsAServiceFeePayableOfItsOwnTypeDueInSixtyDays() {
        long id = System.nanoTime();
        String notice = "NF" + id;
        // Order, inspection, supplier and purchaser ids all reuse one nanoTime value; the request
        // reaches this order through the notification number.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_AMT, ACCOUNTING_DAYS, SUPPLIER_NO, PURCHASE_NO, OPER_UNIT_NO, PURCHASE_ORDER_CODE)"
                + " VALUES (?, ?, ?, 1000, 30, ?, ?, 1, ?)", id, id, notice, id, id, "PO" + id);
        // a fee stored as 0.00 is no fee: the item is charged the default rate 0.015
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, ITEM_NAME, AMOUNT, COMM_DEAL_SERVICE_FEE) VALUES (?, ?, 'steel', 200, 0.00)", id, id);
        FscPayableOrderCreateReqBO req = new FscPayableOrderCreateReqBO();
        // Type 5 with notification numbers is expected to yield a service-fee payable of type 11
        // tied to the order id.
        req.setPayableType("5");
        req.setNotificationNos(Collections.singletonList(notice));
        req.setUserId(5L);
        assertThat(createService.createPayableOrder(req).getRespCode()).isEqualTo("0000");

        Map<String, Object> fee = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE ORDER_ID = ? AND PAYABLE_NO LIKE 'YFDH-DD-%'", id);
        assertThat(fee.get("PAYABLE_TYPE").toString()).isEqualTo("11");
        // The expected fee comes from the item's 200 at the default rate, 200 × 0.015 = 3, not
        // from the order's 1000, which would give 15.
        assertThat((BigDecimal) fee.get("PAYABLE_AMT")).isEqualByComparingTo("3");
        // The fee is due sixty days after creation, while the order was seeded with thirty
        // accounting days.
        assertThat(fee.get("PAID_DATE").toString()).startsWith(LocalDate.now().plusDays(60).toString());
    }

    @Test
    void aPrepaymentGetsAServiceFeePayableOnTheItemsOfItsPurchaseOrderCode() {
        long sup = System.nanoTime();
        String code = "PP" + sup;
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, ITEM_NAME, AMOUNT, PURCHASE_ORDER_CODE) VALUES (?, ?, 'steel', 200, ?)", sup, sup, code);
        FscPayableOrderCreateReqBO req = margin(sup, "500");
        // Type 21 is a prepayment. Its fee is found through the items carrying this purchase order
        // code, not through a notification.
        req.setPayableType("21");
        req.setPurchaseOrderCode(code);
        // the prepayment's days to pay come from the setting fsc.payable.date-map.21
        payAbleDateUtil.getDateMap().put("21", 7);
        // The finally block removes the map entry even when the assertion fails, so later tests in
        // the same context do not inherit a seven-day term.
        try {
            assertThat(createService.createPayableOrder(req).getRespCode()).isEqualTo("0000");
        } finally {
            payAbleDateUtil.getDateMap().remove("21");
        }

        // the prepayment of 500 and its fee: the item's 200 at the default rate 0.015
        List<BigDecimal> amounts = jdbc.queryForList("SELECT PAYABLE_AMT FROM PAYABLE_DETAIL WHERE SUPPLIER_ID = ? ORDER BY PAYABLE_AMT", BigDecimal.class, sup);
        assertThat(amounts).hasSize(2);
        assertThat(amounts.get(0)).isEqualByComparingTo("3");
        assertThat(amounts.get(1)).isEqualByComparingTo("500");
    }
}
