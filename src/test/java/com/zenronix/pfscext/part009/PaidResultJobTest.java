/*
 * Tests what happens after a payment apply is paid, polled or cancelled. The first and last tests
 * seed a payable, an apply and a supplier balance, then hand only the pay number to the
 * paid-result service and check the statuses and the balance arithmetic. The task test and the
 * cancel test check the payment platform's answer through logOf, which reads the newest
 * PAYMENT_LOG row whose request mentions a trade id. Only the task test is transactional; it hides
 * other applying orders inside its own transaction so that only the order it inserted is in scope.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.FscApplyPayOrderCreateService;
import com.zenronix.pfscext.api.busi.FscCancelPayApplyOrderService;
import com.zenronix.pfscext.api.busi.FscPayableOrderCreateService;
import com.zenronix.pfscext.api.busi.FscUpdatePaidResultService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.FscApplyPayOrderCreateBO;
import com.zenronix.pfscext.api.busi.bo.FscApplyPayOrderCreateReqBO;
import com.zenronix.pfscext.api.busi.bo.FscCancelPayApplyOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.FscSupplierNotificationInvoiceResultAbilityReqBO;
import com.zenronix.pfscext.api.busi.FscUpdatePaidResultTaskService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 the result of a payment: a paid margin apply settles, the double-link task asks the platform, a cancel withdraws there. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PaidResultJobTest {

    @Autowired private FscPayableOrderCreateService payableService;
    @Autowired private FscApplyPayOrderCreateService applyService;
    @Autowired private FscUpdatePaidResultService paidResultService;
    @Autowired private FscUpdatePaidResultTaskService paidResultTask;
    @Autowired private FscCancelPayApplyOrderService cancelService;
    /**
     * Used only by logOf to open a separate transaction.
     */
    @Autowired private PlatformTransactionManager txManager;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void aPaidMarginApplySettlesItsPayableAndCreditsTheSupplierBalance() {
        long sup = System.nanoTime();
        // PayableOrderJobTest.margin is given supplier sup and amount 1000, and the new payable's
        // number is kept for the apply.
        String payableNo = payableService.createPayableOrder(PayableOrderJobTest.margin(sup, "1000")).getPayableNo();
        FscApplyPayOrderCreateBO item = new FscApplyPayOrderCreateBO();
        item.setPayableNo(payableNo);
        item.setPayAmt(new BigDecimal("1000"));
        FscApplyPayOrderCreateReqBO req = new FscApplyPayOrderCreateReqBO();
        req.setFscApplyPayOrderCreateBOList(Collections.singletonList(item));
        req.setApprovalType(0);
        req.setUserId(9L);
        req.setCompanyId(3L);
        // The apply covers the whole 1000 so that the paid result can settle the payable in full.
        String payNo = applyService.createPayApplyOrder(req).getPayNo();
        long balanceId = System.nanoTime();
        // Seeds a balance of 500 for supplier sup, with nothing locked, for the paid result to
        // credit.
        jdbc.update("INSERT INTO BALANCE (BALANCE_ID, OBJ_ID, OBJ_TYPE, BALANCE_TYPE, BALANCE, LOCK_BALANCE) VALUES (?, ?, '00', '00', 500, 0)", balanceId, sup);

        ApplyPayInfoBO paid = new ApplyPayInfoBO();
        paid.setPayno(payNo);
        // Only the pay number is set, so the service has to load everything else from stored rows.
        paidResultService.dealResult(paid);

        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)).isEqualTo("03");
        assertThat(jdbc.queryForObject("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", String.class, payableNo)).isEqualTo("03");
        assertThat(jdbc.queryForObject("SELECT STATUS FROM APPLY_DETAIL WHERE APPLY_NO = ?", String.class, payNo)).isEqualTo("03");
        // 500 seeded plus the 1000 paid gives 1500.
        assertThat(jdbc.queryForObject("SELECT BALANCE FROM BALANCE WHERE BALANCE_ID = ?", BigDecimal.class, balanceId)).isEqualByComparingTo("1500");
        List<Map<String, Object>> logs = jdbc.queryForList("SELECT * FROM BALANCE_CHNG_LOG WHERE BALANCE_ID = ?", balanceId);
        // Exactly one log row is expected, recording the 1000 change and the resulting balance of
        // 1500.
        assertThat(logs).singleElement().satisfies(l -> {
            assertThat(l).containsEntry("ORDER_CODE", payNo).containsEntry("CHNG_TYPE", "1").containsEntry("PAY_NAME", "enterprise-" + sup);
            assertThat((BigDecimal) l.get("ITEM_AMT")).isEqualByComparingTo("1000");
            assertThat((BigDecimal) l.get("CURRENT_BALANCE")).isEqualByComparingTo("1500");
        });
    }

    /**
     * Runs the lookup with REQUIRES_NEW, suspending any test transaction, so it reads only
     * committed PAYMENT_LOG rows. The LIKE pattern matches any request JSON that contains the
     * trade id, and ordering by CREATE_DATE takes the newest. queryForObject throws if no row
     * matches.
     */
    private String logOf(String tradeId) {
        TransactionTemplate fresh = new TransactionTemplate(txManager);
        fresh.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        return fresh.execute(s -> jdbc.queryForObject(
                "SELECT RSP_JSON FROM PAYMENT_LOG WHERE SERVICE_NAME = 'BusiQueryApplyPayInfoService' AND REQ_JSON LIKE ? ORDER BY CREATE_DATE DESC LIMIT 1",
                String.class, "%" + tradeId + "%"));
    }

    @Test
    @Transactional // the task reads every applying order: the others are set aside in this rolled back transaction
    void theTaskAsksThePlatformAboutEachApplyingOrderAndSettlesNoneThatIsNotCleared() {
        long id = System.nanoTime();
        // Parks every existing applying order under a status other than 01; the transaction's
        // rollback restores them afterwards.
        jdbc.update("UPDATE APPLY_PAY_INFO SET PAY_STATUS = 'x1' WHERE PAY_STATUS = '01'");
        // The trade id gives the task something to ask about, and logOf finds the exchange by it.
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS, TRADE_ID, PAY_ORG_ID) VALUES (?, '01', ?, ?)", "FK" + id, "TR" + id, id);
        paidResultTask.dealResult(new FscSupplierNotificationInvoiceResultAbilityReqBO());
        assertThat(logOf("TR" + id)).contains("PROCESSING");
        // The platform answered PROCESSING, so the order is expected to stay in 01.
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, "FK" + id)).isEqualTo("01");
    }

    @Test
    void cancellingAnApplyingOrderWithdrawsItOnThePlatformAndFreesItsPayable() {
        long id = System.nanoTime();
        String payNo = "FK" + id;
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS, TRADE_ID, PAY_ORG_ID) VALUES (?, '01', ?, ?)", payNo, "TR" + id, id);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 300)", payNo, "P" + payNo);
        // The payable is in status 05 with all 300 pending, as if this apply had reserved it.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAYABLE_AMT, PENDING_AMT, PAID_AMT) VALUES (?, '05', 300, 300, 0)", "P" + payNo);
        FscCancelPayApplyOrderReqBO req = new FscCancelPayApplyOrderReqBO();
        req.setPayNos(Collections.singletonList(payNo));
        req.setCancelMsg("wrong amount");
        assertThat(cancelService.cancelPayOrder(req).getRespCode()).isEqualTo("0000");

        // The withdrawal on the platform is expected to be answered with DELETED.
        assertThat(logOf("TR" + id)).contains("DELETED");
        assertThat(jdbc.queryForMap("SELECT * FROM APPLY_PAY_INFO WHERE PAYNO = ?", payNo))
                .containsEntry("PAY_STATUS", "06").containsEntry("CANCEL_MSG", "wrong amount");
        Map<String, Object> payable = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", "P" + payNo);
        assertThat(payable).containsEntry("PAYABLE_STATUS", "01");
        // 300 pending minus the 300 of the cancelled apply leaves 0.
        assertThat((BigDecimal) payable.get("PENDING_AMT")).isZero();
    }

    @Test
    void aPaidReturnMarginApplyChangesTheSupplierBalance() {
        long sup = System.nanoTime();
        String payNo = "FR" + sup;
        // A payable of type 24 for 300, where the supplier and the paying org are both sup and the
        // receiver is 1.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAYABLE_TYPE, PAYABLE_AMT, SUPPLIER_ID, REC_ORG_ID, PAY_ORG_ID) VALUES (?, '05', 24, 300, ?, 1, ?)",
                "P" + payNo, sup, sup);
        // No trade id is seeded; the paid result is handed the pay number directly.
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS) VALUES (?, '01')", payNo);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 300)", payNo, "P" + payNo);
        long balanceId = System.nanoTime();
        jdbc.update("INSERT INTO BALANCE (BALANCE_ID, OBJ_ID, OBJ_TYPE, BALANCE_TYPE, BALANCE, LOCK_BALANCE) VALUES (?, ?, '00', '00', 500, 0)", balanceId, sup);

        ApplyPayInfoBO paid = new ApplyPayInfoBO();
        paid.setPayno(payNo);
        paidResultService.dealResult(paid);

        assertThat(jdbc.queryForObject("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", String.class, "P" + payNo)).isEqualTo("03");
        // 500 seeded plus 300 gives 800.
        assertThat(jdbc.queryForObject("SELECT BALANCE FROM BALANCE WHERE BALANCE_ID = ?", BigDecimal.class, balanceId)).isEqualByComparingTo("800");
    }
}
