/*
 * Checks the input rules of two services without reaching their main work. For the batch invoice
 * apply, three fee orders differ in order status and payment status and are paired so each request
 * trips one rule: a bad payment status, a bad order status, an unknown order, or no order list.
 * For the prepayment write-off, an order of source 3 and a null list are each refused with a
 * message.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiPlatfUseFeeBatchInvoiceApplyService;
import com.zenronix.pfscext.api.busi.BusiPreReceiptWriteOffExtService;
import com.zenronix.pfscext.api.busi.bo.BusiPlatfUseFeeBatchInvoiceApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPreReceiptWriteOffExtReqBO;
import com.zenronix.pfscext.api.busi.vo.PrepayOrderVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 service API whose working part is not in the source (the supplier invoice-header lookup of the batch invoice apply,
 * the per-project write-off of the prepayment write-off): the rules checked before it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FeeBatchInvoiceAndPrepayWriteOffChecksJobTest {

    @Autowired private BusiPlatfUseFeeBatchInvoiceApplyService batchInvoiceService;
    @Autowired private BusiPreReceiptWriteOffExtService prepayWriteOffService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void onlyUnappliedOrdersWhosePaymentIsConfirmedMayBeInvoiced() {
        long n = System.nanoTime();
        String sql = "INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, ORDER_STATUS, PAYMENT_STATUS) VALUES (?, ?, ?)";
        // Order a is 00 with payment status 13, b has payment status 04 and c has order status 01,
        // so a alone passes both rules.
        jdbc.update(sql, "F" + n + "a", "00", "13");
        jdbc.update(sql, "F" + n + "b", "00", "04");
        jdbc.update(sql, "F" + n + "c", "01", "13");
        BusiPlatfUseFeeBatchInvoiceApplyReqBO req = new BusiPlatfUseFeeBatchInvoiceApplyReqBO();
        req.setPayOrderNos(Arrays.asList("F" + n + "a", "F" + n + "b"));
        // Pair a,b differs only in payment status, so the refusal concerns payment status; only
        // prefix and suffix are checked because the allowed status sits in the middle of the
        // message.
        assertThat(batchInvoiceService.processBatchInvoiceApply(req).getRespDesc()).startsWith("收款状态为").endsWith("的订单才能申请开票");
        req.setPayOrderNos(Arrays.asList("F" + n + "a", "F" + n + "c"));
        // Pair a,c differs only in order status, so the refusal concerns that one instead.
        assertThat(batchInvoiceService.processBatchInvoiceApply(req).getRespDesc()).startsWith("开票状态为").endsWith("的订单才能申请开票");
        req.setPayOrderNos(Collections.singletonList("F" + n + "x"));
        // An order number absent from the table is refused as not found.
        assertThat(batchInvoiceService.processBatchInvoiceApply(req).getRespDesc()).isEqualTo("未查到所勾选订单的信息");
        req.setPayOrderNos(null);
        assertThat(batchInvoiceService.processBatchInvoiceApply(req).getRespDesc()).isEqualTo("入参缴费订单号不能为空");
    }

    @Test
    void inquiryOrdersAreNoPrepaymentWriteOff() {
        PrepayOrderVO order = new PrepayOrderVO();
        // Source 3 with purchase number 7 is refused as an inquiry delivery order.
        order.setSource("3");
        order.setPurchaseNo("7");
        BusiPreReceiptWriteOffExtReqBO req = new BusiPreReceiptWriteOffExtReqBO();
        req.setWriteOffDatas(Collections.singletonList(order));
        assertThat(prepayWriteOffService.processWriteOff(req).getRespDesc()).isEqualTo("询比价配送类订单不能办理预收核销业务");
        req.setWriteOffDatas(null);
        assertThat(prepayWriteOffService.processWriteOff(req).getRespDesc()).isEqualTo("核销数据不能为空");
    }
}
