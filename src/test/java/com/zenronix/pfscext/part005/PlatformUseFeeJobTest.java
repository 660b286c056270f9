/*
 * Tests three platform use fee services against orders written by one helper. They cover loading
 * an order for payment with its suggested bank channel, listing a supplier's fee payment records,
 * and the check run before an invoice may be updated. Every order gets fee type '01' and inquiry
 * and apply numbers derived from its pay order number. The later tests rely on those numbers to
 * link transactions, preselections and apply rows back to the order.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.PayLoadPlatUseFeeInfoService;
import com.zenronix.pfscext.api.busi.PayPlatfUseFeeRecordListService;
import com.zenronix.pfscext.api.busi.PlatfUseFeeUpdateInvoiceCheckService;
import com.zenronix.pfscext.api.busi.bo.PayLoadPlatUseFeeInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.PayLoadPlatUseFeeInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeRecordListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeRecordListRspBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeUpdateInvoiceCheckReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API for the platform use fee: loading a fee order to pay, its payment records, the check before its invoice is updated. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PlatformUseFeeJobTest {

    @Autowired private PayLoadPlatUseFeeInfoService loadService;
    @Autowired private PayPlatfUseFeeRecordListService recordListService;
    @Autowired private PlatfUseFeeUpdateInvoiceCheckService invoiceCheckService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * INQUIRY_NO is "IQ" + payOrderNo and APPLY_NO is "AP" + payOrderNo. The invoice check test
     * builds its apply number "APF" + n from this rule.
     */
    private void feeOrder(String payOrderNo, String status, String money) {
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, INQUIRY_NO, PAY_FEE_TYPE, PAYMENT_STATUS, PAY_MONEY, MATERIALS_CLASS, APPLY_NO)"
                + " VALUES (?, ?, '01', ?, ?, 'M1', ?)", payOrderNo, "IQ" + payOrderNo, status, money, "AP" + payOrderNo);
    }

    @Test
    void aFeeOrderToPayWithItsDefaultBankingByAmount() {
        long n = System.nanoTime();
        feeOrder("F" + n, "01", "3000");
        // Status "02" can still be loaded, and at 2666.7 the suggested channel differs from the
        // 3000 order's.
        feeOrder("F" + n + "s", "02", "2666.7");
        // Status "04" is refused as not payable.
        feeOrder("F" + n + "p", "04", "10");
        // A zero amount is refused as needing no payment.
        feeOrder("F" + n + "z", "01", "0");
        PayLoadPlatUseFeeInfoReqBO req = new PayLoadPlatUseFeeInfoReqBO();
        req.setPayOrderNo("F" + n);
        PayLoadPlatUseFeeInfoRspBO rsp = loadService.payLoadOrderInfo(req);
        assertThat(rsp.getInquiryNo()).isEqualTo("IQF" + n);
        assertThat(rsp.getPayMoney()).isEqualByComparingTo("3000");
        assertThat(rsp.getMaterialsClass()).isEqualTo("M1");
        assertThat(rsp.getDefaultPass()).isEqualTo("B2BBANK");
        // Only the first two entries of the bank list are checked.
        assertThat(rsp.getB2cBankList()).startsWith("BOC", "ABC");
        req.setPayOrderNo("F" + n + "s");
        assertThat(loadService.payLoadOrderInfo(req).getDefaultPass()).isEqualTo("B2CBANK");

        req.setPayOrderNo("F" + n + "p");
        assertThat(loadService.payLoadOrderInfo(req).getRespDesc()).isEqualTo("所选订单不可进行缴费操作");
        req.setPayOrderNo("F" + n + "z");
        assertThat(loadService.payLoadOrderInfo(req).getRespDesc()).isEqualTo("订单需缴费金额为0，无需缴费");
        req.setPayOrderNo(null);
        assertThat(loadService.payLoadOrderInfo(req).getRespDesc()).isEqualTo("缴费订单号[payOrderNo]为空");
    }

    @Test
    void theSuppliersFeePaymentsNewestFirstWithTheirOrders() {
        long n = System.nanoTime();
        feeOrder("F" + n, "04", "5");
        // F and G both have fee type '01', one successful and one failed, and both count. H has
        // type '02' and is left out.
        jdbc.update("INSERT INTO INQUIRY_TRAN_INFO (GOODS_ID, PAY_TYPE, TRADE_STATE, PAY_FEE_TYPE, INQUIRY_NO, SUPPLIER_ID, MER_DATE)"
                + " VALUES (?, 'B2CBANK', 'TRADE_SUCCESS', '01', ?, ?, '2026-01-02')", "F" + n, "IQF" + n, n);
        jdbc.update("INSERT INTO INQUIRY_TRAN_INFO (GOODS_ID, PAY_TYPE, TRADE_STATE, PAY_FEE_TYPE, INQUIRY_NO, SUPPLIER_ID, MER_DATE)"
                + " VALUES (?, 'B2CBANK', 'TRADE_FAIL', '01', ?, ?, '2026-01-01')", "G" + n, "IQG" + n, n);
        jdbc.update("INSERT INTO INQUIRY_TRAN_INFO (GOODS_ID, PAY_TYPE, TRADE_STATE, PAY_FEE_TYPE, INQUIRY_NO, SUPPLIER_ID, MER_DATE)"
                + " VALUES (?, 'B2CBANK', 'TRADE_SUCCESS', '02', ?, ?, '2026-01-03')", "H" + n, "IQH" + n, n);
        PayPlatfUseFeeRecordListReqBO req = new PayPlatfUseFeeRecordListReqBO();
        req.setSupId(n);
        req.setPageNo(1);
        // One row per page over two matches gives total = 2 pages.
        req.setPageSize(1);
        PayPlatfUseFeeRecordListRspBO rsp = recordListService.platfUseFeeRecordList(req);
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        assertThat(rsp.getTotal()).isEqualTo(2);
        // Newest first: F (01-02) on page 1; G (01-01) would be on page 2.
        assertThat(rsp.getRows()).extracting("payOrderNo").containsExactly("F" + n);
        // The materials class comes from the fee order whose numbers match transaction F.
        assertThat(rsp.getRows().get(0).getMaterialsClass()).isEqualTo("M1");

        req.setSupId(null);
        assertThat(recordListService.platfUseFeeRecordList(req).getRespDesc()).isEqualTo("供应商编号[supId]不能为空");
    }

    @Test
    void anAppliedInvoiceWithAPreselectionMayBeUpdated() {
        long n = System.nanoTime();
        // This order's apply number is "APF" + n, the one the apply row below uses.
        feeOrder("F" + n, "04", "5");
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '01')", "APF" + n);
        PlatfUseFeeUpdateInvoiceCheckReqBO req = new PlatfUseFeeUpdateInvoiceCheckReqBO();
        req.setApplyNo("APF" + n);
        // Apply status '01' alone is not enough without a preselection row.
        assertThat(invoiceCheckService.query(req).getRespDesc()).isEqualTo("发票预选信息不存在,不允许更新发票信息");
        // A preselection whose ORDER_ID is the fee order's number, with USE_FLAG '1', lets the
        // check pass.
        jdbc.update("INSERT INTO BILL_PRECHOOSE (ORDER_ID, USE_FLAG) VALUES (?, '1')", "F" + n);
        assertThat(invoiceCheckService.query(req).getRespCode()).isEqualTo("0000");

        // Status '02' is refused even though the preselection exists.
        jdbc.update("UPDATE BILL_APPLY_INFO SET BILL_STATUS = '02' WHERE APPLY_NO = ?", "APF" + n);
        assertThat(invoiceCheckService.query(req).getRespDesc()).isEqualTo("开票状态为已申请和已受理的开票申请单才能更新发票信息");
        // An unknown apply number gets the not-found message.
        req.setApplyNo("APF" + n + "x");
        assertThat(invoiceCheckService.query(req).getRespDesc()).isEqualTo("开票申请单不存在");
    }
}
