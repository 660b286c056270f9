/*
 * Makes this instance master, runs three timer jobs, and checks their effects through the
 * database. The after-sale test seeds three messages with their orders and checks them after one
 * run. The first message is on a submitted notice and changes the notice and the sale order. The
 * second has item details and rewrites item and order amounts. The third has no orders and gets
 * status 02 and a remark naming both ids. A direct service call afterwards must not apply the
 * second message again. The other two tests require only that the job runs and that a direct call
 * answers "0000".
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiAfterSaleProcessService;
import com.zenronix.pfscext.api.busi.PayUnionSettleService;
import com.zenronix.pfscext.api.busi.PlatfUseFeeBatchAddBillPrechooseService;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleProcessReqBO;
import com.zenronix.pfscext.api.busi.bo.PayUnionSettleReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeBatchAddBillPrechooseReqBO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Timer jobs on the master: the after-sale messages are processed; the union settlement and the platform-fee
 * prechoose, whose services as given do nothing, change no row.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class IdleJobsTest {

    @Autowired
    private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired
    private AfterSaleProcessJob afterSaleProcessJob;
    @Autowired
    private PayCheckingInfoJob payCheckingInfoJob;
    @Autowired
    private PlatfUseFeeBatchAddBillPrechooseJob platfUseFeeBatchAddBillPrechooseJob;
    @Autowired
    private BusiAfterSaleProcessService busiAfterSaleProcessService;
    @Autowired
    private PayUnionSettleService payUnionSettleService;
    @Autowired
    private PlatfUseFeeBatchAddBillPrechooseService platfUseFeeBatchAddBillPrechooseService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void afterSaleProcessJobProcessesPendingMessagesOfTheirOrders() {
        // n is a base id; the three messages use inspection ids n, n+3 and n+6 with their own
        // order ids, so their outcomes stay apart.
        long n = System.nanoTime();
        String notice = "N" + n;
        // a started after-sale of an order on a submitted notice, a finished one of an order without notice
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS, ORDER_AMT) VALUES (?, ?, ?, '02', 150)", n + 1, n, notice);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, ORDER_AMT) VALUES (?, ?, '02', 50)", n + 2, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS, AMT) VALUES (?, '01', 150)", notice);
        // Message type 00 at process status 00, with REMARK 'broken', which the test later expects
        // to find on the purchase order.
        jdbc.update("INSERT INTO AFTER_SALE (SEQ, SALE_ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, MESSAGE_TYPE, PROCESS_STATUS, REMARK) VALUES (?, ?, ?, ?, '00', '00', 'broken')", n, n + 2, n, n + 1);
        // Second case: purchase order n+4 (100) and sale order n+5 (40), both status 05, each with
        // one item numbered 1 under seq n+3.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, ORDER_AMT) VALUES (?, ?, '05', 100)", n + 4, n + 3);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, ORDER_AMT) VALUES (?, ?, '05', 40)", n + 5, n + 3);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT, TAX_AMT, UNTAX_AMT) VALUES (?, ?, ?, 1, 2, 100, 13, 87)", n + 3, n + 4, n + 3);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT) VALUES (?, ?, ?, 1, 2, 40)", n + 3, n + 5, n + 3);
        // Message type 01 at process status 02 carries target order amounts of 80 and 20; the
        // detail row below holds deltas of -1 in quantity and -20 in amount for each item.
        jdbc.update("INSERT INTO AFTER_SALE (SEQ, SALE_ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, MESSAGE_TYPE, PROCESS_STATUS, PURCHASE_ORDER_AMT_2, SALE_ORDER_AMT_2) VALUES (?, ?, ?, ?, '01', '02', 80, 20)", n + 3, n + 5, n + 3, n + 4);
        jdbc.update("INSERT INTO AFTER_SALE_DETAIL (REF_SEQ, PURCHASE_ITEM_NO, PURCHASE_QUANTITY, PURCHASE_AMOUNT, SALE_ITEM_NO, SALE_QUANTITY, SALE_AMOUNT) VALUES (?, 1, -1, -20, 1, -1, -20)", n + 3);
        // a message whose orders are not in the centre
        jdbc.update("INSERT INTO AFTER_SALE (SEQ, SALE_ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, MESSAGE_TYPE, PROCESS_STATUS) VALUES (?, ?, ?, ?, '00', '00')", n + 6, n + 8, n + 6, n + 7);

        // Every job below runs only after this takeover, which asserts mastership before
        // returning.
        MasterApp.become(jdbc, enrollMasterAppJob);
        afterSaleProcessJob.execute();

        // First case: message status 01, notice status 98 with a fixed result text, purchase order
        // still 02 but now carrying 'broken', and sale order moved to 08.
        assertThat(jdbc.queryForObject("SELECT PROCESS_STATUS FROM AFTER_SALE WHERE SEQ = ?", String.class, n)).isEqualTo("01");
        assertThat(jdbc.queryForMap("SELECT INVOICE_STATUS, INVOICE_RESULT FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", notice))
                .containsEntry("INVOICE_STATUS", "98").containsEntry("INVOICE_RESULT", "由超市售后引起");
        assertThat(jdbc.queryForMap("SELECT ORDER_STATUS, REMARK FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n))
                .containsEntry("ORDER_STATUS", "02").containsEntry("REMARK", "broken");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, n)).isEqualTo("08");

        assertThat(jdbc.queryForObject("SELECT PROCESS_STATUS FROM AFTER_SALE WHERE SEQ = ?", String.class, n + 3)).isEqualTo("01");
        // The deltas are applied per item: 100 - 20 = 80 on the purchase item and 40 - 20 = 20 on
        // the sale item.
        assertThat(jdbc.queryForObject("SELECT AMOUNT FROM PAY_ITEM_INFO WHERE SEQ = ?", BigDecimal.class, n + 3)).isEqualByComparingTo("80");
        assertThat(jdbc.queryForObject("SELECT AMOUNT FROM SALE_ITEM_INFO WHERE SEQ = ?", BigDecimal.class, n + 3)).isEqualByComparingTo("20");
        // The purchase order amount becomes 80, the message's target amount, and both orders
        // return to status 00.
        Map<String, Object> pur = jdbc.queryForMap("SELECT ORDER_STATUS, ORDER_AMT FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n + 3);
        assertThat(pur).containsEntry("ORDER_STATUS", "00");
        assertThat((BigDecimal) pur.get("ORDER_AMT")).isEqualByComparingTo("80");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, n + 3)).isEqualTo("00");

        // Third case: no purchase order exists for inspection n+6 and purchase order n+7, so the
        // message gets status 02 and a remark built from both ids.
        assertThat(jdbc.queryForMap("SELECT PROCESS_STATUS, PROCESS_REMARK FROM AFTER_SALE WHERE SEQ = ?", n + 6))
                .containsEntry("PROCESS_STATUS", "02")
                .containsEntry("PROCESS_REMARK", "通过验收单号[" + (n + 6) + "]和采购订单ID[" + (n + 7) + "]在支付结算中心找不到采购订单");
        // processed messages are not taken again: the item keeps its amount
        BusiAfterSaleProcessReqBO req = new BusiAfterSaleProcessReqBO();
        // Calling the service directly for inspection n+3 after the job finds that message already
        // at 01, so the -20 must not be applied a second time; the item stays 80, not 60.
        req.setInspectionId(n + 3);
        assertThat(busiAfterSaleProcessService.process(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT AMOUNT FROM PAY_ITEM_INFO WHERE SEQ = ?", BigDecimal.class, n + 3)).isEqualByComparingTo("80");
    }

    @Test
    void payCheckingInfoJobAnswersSuccessWithoutWork() {
        MasterApp.become(jdbc, enrollMasterAppJob);
        payCheckingInfoJob.execute();
        // The job run must not throw; the service is then called directly with an empty request
        // and must still answer "0000".
        assertThat(payUnionSettleService.process(new PayUnionSettleReqBO()).getRespCode()).isEqualTo("0000");
    }

    @Test
    void prechooseJobRunsWithoutWork() {
        MasterApp.become(jdbc, enrollMasterAppJob);
        platfUseFeeBatchAddBillPrechooseJob.execute();
        // Same pattern as above: the job run must not throw, and a direct call with an empty
        // request must answer "0000".
        assertThat(platfUseFeeBatchAddBillPrechooseService.add(new PlatfUseFeeBatchAddBillPrechooseReqBO()).getRespCode())
                .isEqualTo("0000");
    }
}
