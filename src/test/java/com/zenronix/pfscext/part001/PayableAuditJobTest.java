/*
 * Feeds ERP approval results to the payable-detail audit service and checks where each result
 * lands. A key equal to a payment apply's external primary key updates that apply. A key found as
 * a payable item's EXT_APPLY_PAY_NO updates the payables and their items. A key matching neither
 * is reported as not found. The first test reuses the apply builder from PaymentApplyJobTest to
 * create a submitted apply.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.BusiPayableDetailAuditService;
import com.zenronix.pfscext.api.busi.BusiSavePaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiPayableDetailAuditReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 ERP approval result of a payment: it goes to the payment apply when the key is one, else to the payables. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayableAuditJobTest {

    @Autowired
    private BusiPayableDetailAuditService auditService;
    @Autowired
    private BusiSavePaymentApplyInfoService saveService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Builds an approval result for a key and status with a fixed approval time. The tests use
     * status 1 for approval and 0 for rejection.
     */
    private BusiPayableDetailAuditReqBO result(String pkApply, String status) {
        BusiPayableDetailAuditReqBO req = new BusiPayableDetailAuditReqBO();
        req.setPk_apply(pkApply);
        req.setStatus(status);
        req.setApprovetime("2024-03-01 10:00:00");
        return req;
    }

    @Test
    void approvalOfAPaymentApplyKeyApprovesTheApply() {
        // Operation type 2 saves and submits the apply, and that submission gives it the external
        // key read next.
        String id = saveService.savePaymentApplyInfo(PaymentApplyJobTest.apply("O" + System.nanoTime(), "2", "9")).getPaymentApplyId();
        String pk = jdbc.queryForObject("SELECT EXTERNAL_PRIMARY_KEY FROM PAYMENT_APPLY_INFO WHERE PAYMENT_APPLY_ID = ?", String.class, Long.valueOf(id));
        assertThat(auditService.updatePayableDetailFromErp(result(pk, "1")).getRespDesc()).isEqualTo("付款申请管理-审批回调成功");
        // Approval moves the apply to status 2.
        assertThat(jdbc.queryForObject("SELECT APPLY_STATUS FROM PAYMENT_APPLY_INFO WHERE PAYMENT_APPLY_ID = ?", String.class, Long.valueOf(id))).isEqualTo("2");
    }

    @Test
    void rejectionPutsThePayablesOfTheKeyBackToWaitingForApply() {
        String pk = "EXT" + System.nanoTime();
        // Two payables are inserted, but only the first has an item linked to the key through
        // EXT_APPLY_PAY_NO. The second, left at 01 below, shows that unlinked payables stay
        // unchanged.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAID_AMT, CREATE_DATE) VALUES (?, '01', 0, NOW()), (?, '01', 0, NOW())", pk, pk + "other");
        jdbc.update("INSERT INTO PAYABLE_DETAIL_ITEM (ITEM_NO, PAYABLE_NO, EXT_APPLY_PAY_NO, PAYABLE_STATUS) VALUES ('I1', ?, ?, '01')", pk, pk);
        assertThat(auditService.updatePayableDetailFromErp(result(pk, "0")).getRespCode()).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT PAYABLE_STATUS, APPROVE_RESULT, APPROVE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", pk);
        // Rejection puts status 01 back to 00 on the payable, records result 0 and approval status
        // 1, and does the same to the item.
        assertThat(row.get("PAYABLE_STATUS")).isEqualTo("00");
        assertThat(((Number) row.get("APPROVE_RESULT")).intValue()).isZero();
        assertThat(((Number) row.get("APPROVE_STATUS")).intValue()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL_ITEM WHERE PAYABLE_NO = ?", String.class, pk)).isEqualTo("00");
        assertThat(jdbc.queryForObject("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", String.class, pk + "other")).isEqualTo("01");

        // With an unknown key, the service reports the failure in the description and quotes the
        // key.
        assertThat(auditService.updatePayableDetailFromErp(result(pk + "X", "0")).getRespDesc())
                .isEqualTo("同步失败，根据付款申请主键[" + pk + "X]为查询到应付单。");
    }
}
