/*
 * Tests creating, approving and cancelling pay-apply orders over payables. Payables come either
 * from PayableOrderJobTest.margin through the payable service or from rows seeded directly. The
 * tests then check how the apply, its detail rows and the payables' PENDING_AMT and status change.
 * The apply helper builds a one-item request with approval type 0; tests replace its item list or
 * set an approval flow as needed. The final test sends inputs that break one check each and
 * expects a specific message.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.FscApplyPayOrderCreateService;
import com.zenronix.pfscext.api.busi.FscApprovePayApplyOrderService;
import com.zenronix.pfscext.api.busi.FscCancelPayApplyOrderService;
import com.zenronix.pfscext.api.busi.FscPayableOrderCreateService;
import com.zenronix.pfscext.api.busi.bo.FscApplyPayOrderCreateBO;
import com.zenronix.pfscext.api.busi.bo.FscApplyPayOrderCreateReqBO;
import com.zenronix.pfscext.api.busi.bo.FscApprovePayApplyOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.FscCancelPayApplyOrderReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 pay-apply orders: an apply over a payable (no approval flow); the input checks of apply, cancel and approve. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayApplyOrderJobTest {

    @Autowired private FscPayableOrderCreateService payableService;
    @Autowired private FscApplyPayOrderCreateService applyService;
    @Autowired private FscCancelPayApplyOrderService cancelService;
    @Autowired private FscApprovePayApplyOrderService approveService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * One item per request. Approval type 0, user 9 and company 3 are fixed, and callers adjust
     * the rest.
     */
    private FscApplyPayOrderCreateReqBO apply(String payableNo, String amt) {
        FscApplyPayOrderCreateBO item = new FscApplyPayOrderCreateBO();
        item.setPayableNo(payableNo);
        item.setPayAmt(new BigDecimal(amt));
        FscApplyPayOrderCreateReqBO req = new FscApplyPayOrderCreateReqBO();
        req.setFscApplyPayOrderCreateBOList(Collections.singletonList(item));
        req.setApprovalType(0);
        req.setUserId(9L);
        req.setCompanyId(3L);
        return req;
    }

    @Test
    void applyOverTwoPayablesMovesBothToPending() {
        long sup = System.nanoTime();
        String first = payableService.createPayableOrder(PayableOrderJobTest.margin(sup, "1000")).getPayableNo();
        // Two payables for the same supplier, 1000 and 500.
        String second = payableService.createPayableOrder(PayableOrderJobTest.margin(sup, "500")).getPayableNo();
        FscApplyPayOrderCreateReqBO req = apply(first, "400");
        FscApplyPayOrderCreateBO item = new FscApplyPayOrderCreateBO();
        item.setPayableNo(second);
        item.setPayAmt(new BigDecimal("500"));
        // The helper's singletonList cannot grow, so a new two-item list holds both lines: 400 of
        // the first payable and 500 of the second.
        req.setFscApplyPayOrderCreateBOList(java.util.Arrays.asList(req.getFscApplyPayOrderCreateBOList().get(0), item));
        assertThat(applyService.createPayApplyOrder(req).getPayNo()).isNotNull();
        // Each payable is expected to hold exactly its own line amount as pending.
        assertThat(jdbc.queryForObject("SELECT PENDING_AMT FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", BigDecimal.class, first)).isEqualByComparingTo("400");
        assertThat(jdbc.queryForObject("SELECT PENDING_AMT FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", BigDecimal.class, second)).isEqualByComparingTo("500");
    }

    @Test
    void applyMovesTheAmountToPendingAndCannotExceedThePayable() {
        long sup = System.nanoTime();
        String payableNo = payableService.createPayableOrder(PayableOrderJobTest.margin(sup, "1000")).getPayableNo();
        String payNo = applyService.createPayApplyOrder(apply(payableNo, "400")).getPayNo();
        // The pay number starts with FKDH and the current date as yyyyMMdd.
        assertThat(payNo).startsWith("FKDH" + new SimpleDateFormat("yyyyMMdd").format(new Date()));

        Map<String, Object> payable = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", payableNo);
        assertThat((BigDecimal) payable.get("PENDING_AMT")).isEqualByComparingTo("400");
        // The pending amount and status 05 mark the payable as reserved by the apply.
        assertThat(payable.get("PAYABLE_STATUS")).isEqualTo("05");
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM APPLY_PAY_INFO WHERE PAYNO = ?", payNo);
        assertThat((BigDecimal) order.get("PAY_AMT")).isEqualByComparingTo("400");
        // Without an approval flow, the order is expected at status 08 with approval status 9,
        // tied to the payable's supplier.
        assertThat(order).containsEntry("PAY_STATUS", "08").containsEntry("APPROVAL_STATUS", "9").containsEntry("SUPPLIER_ID", sup);
        assertThat(jdbc.queryForObject("SELECT AMT FROM APPLY_DETAIL WHERE APPLY_NO = ? AND PAYABLE_NO = ?", BigDecimal.class, payNo, payableNo))
                .isEqualByComparingTo("400");

        // 400 is already pending on the 1000 payable, so 601 more would make 1001 and is refused.
        assertThat(applyService.createPayApplyOrder(apply(payableNo, "601")).getRespDesc()).isEqualTo("存在应付单超过付款金额超过金额");

    }

    @Test
    void cancelOfTwoAppliesInPaymentReturnsEachPayableToPending() {
        long n = System.nanoTime();
        FscCancelPayApplyOrderReqBO req = new FscCancelPayApplyOrderReqBO();
        req.setPayNos(java.util.Arrays.asList("FKC" + n, "FKC" + (n + 1)));
        req.setCancelMsg("c" + n);
        for (int i = 0; i < 2; i++) {
            // Two applying orders, each with its own trade id and its own detail and payable.
            jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS, TRADE_ID, PAY_ORG_ID, APPLY_DATE) VALUES (?, '01', ?, 7, NOW())", "FKC" + (n + i), "T" + (n + i));
            jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, STATUS) VALUES (?, ?, '01')", "FKC" + (n + i), "PC" + (n + i));
            // Both payables hold 500 pending, but their PAYABLE_AMT is 100 and 200, so the check
            // below shows which amount the cancel subtracted.
            jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAYABLE_AMT, PENDING_AMT) VALUES (?, '05', ?, 500)", "PC" + (n + i), 100 * (i + 1));
        }
        assertThat(cancelService.cancelPayOrder(req).getRespCode()).isEqualTo("0000");
        for (int i = 0; i < 2; i++) {
            assertThat(jdbc.queryForMap("SELECT PAY_STATUS, CANCEL_MSG FROM APPLY_PAY_INFO WHERE PAYNO = ?", "FKC" + (n + i)))
                    .containsEntry("PAY_STATUS", "06").containsEntry("CANCEL_MSG", "c" + n);
            Map<String, Object> payable = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", "PC" + (n + i));
            assertThat(payable.get("PAYABLE_STATUS")).isEqualTo("01");
            // 500 minus 100 gives 400 for the first payable and 500 minus 200 gives 300 for the
            // second.
            assertThat((BigDecimal) payable.get("PENDING_AMT")).isEqualByComparingTo(String.valueOf(500 - 100 * (i + 1)));
        }
    }

    @Test
    void cancelOfAnApplyOverTwoPayablesReturnsBothToPending() {
        long n = System.nanoTime();
        // One applying order whose detail rows point at two payables.
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS, TRADE_ID, PAY_ORG_ID, APPLY_DATE) VALUES (?, '01', ?, 7, NOW())", "FKC" + n, "T" + n);
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, STATUS) VALUES (?, ?, '01')", "FKC" + n, "PC" + (n + i));
            jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAYABLE_AMT, PENDING_AMT) VALUES (?, '05', 100, 100)", "PC" + (n + i));
        }
        FscCancelPayApplyOrderReqBO req = new FscCancelPayApplyOrderReqBO();
        req.setPayNos(Collections.singletonList("FKC" + n));
        assertThat(cancelService.cancelPayOrder(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, "FKC" + n)).isEqualTo("06");
        // The IN query has no ORDER BY, but both expected values are 01, so row order does not
        // matter.
        assertThat(jdbc.queryForList("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO IN (?, ?)", String.class, "PC" + n, "PC" + (n + 1)))
                .containsExactly("01", "01");
    }

    @Test
    void anApplyOverAPendingLateInterestPayableIsMade() {
        long n = System.nanoTime();
        // A type 15 payable in status 01 with nothing pending, seeded directly rather than through
        // the payable service.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_TYPE, PAYABLE_STATUS, PAYABLE_AMT, PENDING_AMT, PAID_AMT, PAID_DATE, SUPPLIER_ID, PAY_ORG_ID, REC_ORG_ID) "
                + "VALUES (?, 15, '01', 100, 0, 0, NOW(), ?, ?, 1)", "LX" + n, n, n);
        assertThat(applyService.createPayApplyOrder(apply("LX" + n, "100")).getRespCode()).isEqualTo("0000");
        // The apply is expected to move it to 05 like any other payable.
        assertThat(jdbc.queryForObject("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", String.class, "LX" + n)).isEqualTo("05");
    }

    @Test
    void aPlatformApprovalOfTheApplyIsDoneOnceAtItsStep() {
        long sup = System.nanoTime();
        String payableNo = payableService.createPayableOrder(PayableOrderJobTest.margin(sup, "1000")).getPayableNo();
        FscApplyPayOrderCreateReqBO req = apply(payableNo, "300");
        // Setting an approval flow sends the apply for approval instead of straight to 08.
        req.setApprovalFlow("1");
        String payNo = applyService.createPayApplyOrder(req).getPayNo();
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM APPLY_PAY_INFO WHERE PAYNO = ?", payNo);
        // While it waits for approval, the order is expected at status 07 with approval status 6
        // and a step id.
        assertThat(order).containsEntry("PAY_STATUS", "07").containsEntry("APPROVAL_STATUS", "6");
        String stepId = (String) order.get("STEP_ID");
        assertThat(stepId).isNotNull();

        FscApprovePayApplyOrderReqBO approve = new FscApprovePayApplyOrderReqBO();
        approve.setPayNo(payNo);
        approve.setStepId(stepId);
        approve.setApproveResult("1");
        approve.setUserId(9L);
        // Approving at the stored step with result 1 is expected to succeed.
        assertThat(approveService.dealApprove(approve).getRespCode()).isEqualTo("0000");
        // After approval the order is expected at 08 with approval status 7, with the step id
        // unchanged, and its detail follows to 08.
        assertThat(jdbc.queryForMap("SELECT * FROM APPLY_PAY_INFO WHERE PAYNO = ?", payNo))
                .containsEntry("PAY_STATUS", "08").containsEntry("APPROVAL_STATUS", "7").containsEntry("STEP_ID", stepId);
        assertThat(jdbc.queryForObject("SELECT STATUS FROM APPLY_DETAIL WHERE APPLY_NO = ?", String.class, payNo)).isEqualTo("08");
        // the approval centre's log shows the step approved
        assertThat(approveService.dealApprove(approve).getRespDesc()).isEqualTo("当前步骤已被审批，审批结果为： 【通过】");
    }

    @Test
    void inputChecksAnswer() {
        // Fresh payable number, with the approval type cleared so that check answers.
        FscApplyPayOrderCreateReqBO noType = apply("X" + System.nanoTime(), "1");
        noType.setApprovalType(null);
        assertThat(applyService.createPayApplyOrder(noType).getRespDesc()).isEqualTo("审批类型不能为空");
        // A negative amount is refused by the amount check.
        assertThat(applyService.createPayApplyOrder(apply("X", "-1")).getRespDesc()).isEqualTo("付款金额不能为空或小于0");
        // An empty request has no pay numbers, and the cancel names the missing field.
        assertThat(cancelService.cancelPayOrder(new FscCancelPayApplyOrderReqBO()).getRespDesc()).isEqualTo("入参付款申请单【PayNos】不能为空");
        FscApprovePayApplyOrderReqBO approve = new FscApprovePayApplyOrderReqBO();
        // A pay number is set but no step id, so the step check answers.
        approve.setPayNo("FKDH" + System.nanoTime());
        approve.setApproveResult("1");
        assertThat(approveService.dealApprove(approve).getRespDesc()).isEqualTo("当前步骤id不能为空");
    }
}
