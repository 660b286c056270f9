/*
 * Tests the payment-apply lookup and the transaction-detail list through their services, writing
 * rows straight into APPLY_PAY_INFO, APPLY_DETAIL, PAYABLE_DETAIL, TRAN_DETAIL and SUB_ACCT_INFO.
 * The apply lookup joins the apply to its detail rows and each detail's payable. The tests show
 * the lookup fails as a whole once a linked payable is missing, and reject a null or unknown id.
 * The transaction test shows that business type "90" selects three stored types, and that paging
 * reports both the record count and the page count.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiTranDetailListService;
import com.zenronix.pfscext.api.busi.QueryApplyPayInfoByIdService;
import com.zenronix.pfscext.api.busi.bo.BusiTranDetailListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 HSF queries: one payment apply with its payables, and a unit's sub-account transaction history. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class HsfPayApplyAndTranQueryJobTest {

    @Autowired private QueryApplyPayInfoByIdService applyPayService;
    @Autowired private BusiTranDetailListService tranService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Wraps a payment number in a by-id request; the id is matched against PAYNO.
     */
    private QueryApplyPayInfoByIdReqBO byId(String id) {
        QueryApplyPayInfoByIdReqBO req = new QueryApplyPayInfoByIdReqBO();
        req.setId(id);
        return req;
    }

    @Test
    void aPaymentApplyWithItsPayables() {
        long n = System.nanoTime();
        String payNo = "P" + n;
        // Apply P has amount 80, which its two detail rows of 30 and 50 add up to; each row names
        // its payable.
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, SUPPLIER_ID, PAY_AMT, PAY_STATUS, SOURCE) VALUES (?, 5, 80, '01', '1')", payNo);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 30)", payNo, "Y" + n);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 50)", payNo, "Z" + n);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, NOTIFICATION_NO, PAYABLE_AMT, SOURCE) VALUES (?, 'N1', 30, '1')", "Y" + n);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, NOTIFICATION_NO, PAYABLE_AMT, SOURCE) VALUES (?, 'N2', 50, '1')", "Z" + n);

        QueryApplyPayInfoByIdRspBO rsp = applyPayService.queryById(byId(payNo));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getApplyPayInfoBO().getPayno()).isEqualTo(payNo);
        assertThat(rsp.getApplyPayInfoBO().getPayAmt()).isEqualByComparingTo("80");
        // Row order is not asserted, so only the set of payables and of their notification numbers
        // is checked.
        assertThat(rsp.getRows()).extracting("payableNo").containsExactlyInAnyOrder("Y" + n, "Z" + n);
        assertThat(rsp.getRows()).extracting("notificationNo").containsExactlyInAnyOrder("N1", "N2");

        // a payable of the apply is gone
        jdbc.update("DELETE FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", "Z" + n);
        // With payable Z removed, the whole lookup fails instead of returning Y alone.
        assertThat(applyPayService.queryById(byId(payNo)).getRespDesc()).isEqualTo("付款申请明细不存在");
    }

    @Test
    void refusesAMissingOrUnknownApply() {
        // A null id is refused before any lookup, and an id with no apply gets a different
        // message.
        assertThat(applyPayService.queryById(byId(null)).getRespDesc()).isEqualTo("入参[ID]不能为空");
        assertThat(applyPayService.queryById(byId("NONE" + System.nanoTime())).getRespDesc()).isEqualTo("付款申请不存在");
    }

    @Test
    void theUnitsTransactionsPagedAndTheAdjustmentTypeCoversBothOneSidedAdjustments() {
        long n = System.nanoTime();
        // Types 90, 92 and 93 are the ones a "90" filter is expected to return; type 10 is the
        // counterexample.
        String[] types = {"90", "92", "93", "10"};
        for (int i = 0; i < types.length; i++) {
            // TXN_NO runs from n to n+3. All four rows belong to org n and pay from sub-account S,
            // which the SUB_ACCT_INFO row ties to org n.
            jdbc.update("INSERT INTO TRAN_DETAIL (TXN_NO, ORG_ID, BUSINESS_TYPE, PAY_ACCT_NO, TRAN_AMT) VALUES (?, ?, ?, ?, 1)", n + i, n, types[i], "S" + n);
        }
        // Same type '90' under org n+1, which must not be counted.
        jdbc.update("INSERT INTO TRAN_DETAIL (TXN_NO, ORG_ID, BUSINESS_TYPE, TRAN_AMT) VALUES (?, ?, '90', 1)", n + 9, n + 1);
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, ORG_ID, SERVICE_TYPE) VALUES (?, ?, 1)", "S" + n, n);

        BusiTranDetailReqBO req = new BusiTranDetailReqBO();
        req.setOrgId(n);
        req.setBusinessType("90");
        req.setPageNo(1);
        req.setPageSize(10);
        BusiTranDetailListRspBO adjust = tranService.listTranDetail(req);
        // The count is 3: types 90, 92 and 93 match the "90" filter, and 10 does not.
        assertThat(adjust.getRecordsTotal()).isEqualTo(3);
        assertThat(adjust.getRows()).extracting("txnNo").containsExactlyInAnyOrder(n, n + 1, n + 2);

        // Without a type all four rows match. At page size 3, page 2 holds only the fourth row,
        // and the page count is 4 / 3 rounded up, which is 2.
        req.setBusinessType(null);
        req.setPageNo(2);
        req.setPageSize(3);
        BusiTranDetailListRspBO page2 = tranService.listTranDetail(req);
        assertThat(page2.getRecordsTotal()).isEqualTo(4);
        assertThat(page2.getTotal()).isEqualTo(2);
        assertThat(page2.getRows()).hasSize(1);
    }
}
