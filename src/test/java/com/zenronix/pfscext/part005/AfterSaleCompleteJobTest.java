/*
 * Seeds purchase and sale orders, pay and sale item lines, a billing notice with an invoice, and
 * an after-sale record with detail lines. It then runs the after-sale completion service for one
 * inspection and checks every table it touches. Detail lines carry signed quantity and amount
 * changes that are added to the matching item lines, and lines left at zero quantity are deleted.
 * The notice's invoices are removed, the notice and orders take the new totals, and the after-sale
 * record is marked processed.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiAfterSaleCompleteService;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleCompleteReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 after-sale completion: item deltas applied, the notice's invoices cleared, the orders re-opened with the new totals. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class AfterSaleCompleteJobTest {

    @Autowired private BusiAfterSaleCompleteService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Builds the request from one base number using the same offsets as the seed data: inspection
     * n, purchase order n + 1, sale order n + 2.
     */
    private BusiAfterSaleCompleteReqBO req(long n) {
        BusiAfterSaleCompleteReqBO req = new BusiAfterSaleCompleteReqBO();
        req.setInspectionId(n);
        req.setPurchaseOrderId(n + 1);
        req.setSaleOrderId(n + 2);
        return req;
    }

    @Test
    void appliesTheDetailDeltasClearsTheInvoicedNoticeAndReopensBothOrders() {
        long n = System.nanoTime();
        String notice = "N" + n;
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS, ORDER_AMT) VALUES (?, ?, ?, '02', 150)", n + 1, n, notice);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, ORDER_AMT) VALUES (?, ?, '02', 50)", n + 2, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS, AMT, INVOICE_RESULT) VALUES (?, '02', 150, 'ok')", notice);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, INVOICE_NO, NOTIFICATION_NO, AMT) VALUES (?, ?, ?, 150)", "P" + n, "I" + n, notice);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_NO, QUANTITY, AMOUNT, TAX_AMT, UNTAX_AMT) VALUES (?, ?, ?, ?, 1, 2, 100, 13, 87)", n, n + 1, n, notice);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_NO, QUANTITY, AMOUNT, TAX_AMT, UNTAX_AMT) VALUES (?, ?, ?, ?, 2, 1, 50, 5, 45)", n + 1, n + 1, n, notice);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT) VALUES (?, ?, ?, 1, 1, 50)", n, n + 2, n);
        jdbc.update("INSERT INTO AFTER_SALE (SEQ, SALE_ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, MESSAGE_TYPE, PROCESS_STATUS, REMARK, PURCHASE_ORDER_AMT_2, SALE_ORDER_AMT_2)"
                + " VALUES (?, ?, ?, ?, '00', '00', 'broken', 80, 0)", n, n + 2, n, n + 1);
        jdbc.update("INSERT INTO AFTER_SALE_DETAIL (REF_SEQ, PURCHASE_ITEM_NO, PURCHASE_QUANTITY, PURCHASE_AMOUNT, SALE_ITEM_NO, SALE_QUANTITY, SALE_AMOUNT) VALUES (?, 1, -1, -20, 1, -1, -50)", n);
        jdbc.update("INSERT INTO AFTER_SALE_DETAIL (REF_SEQ, PURCHASE_ITEM_NO, PURCHASE_QUANTITY, PURCHASE_AMOUNT, SALE_ITEM_NO, SALE_QUANTITY, SALE_AMOUNT) VALUES (?, 2, -1, -50, 9, 0, 0)", n);

        assertThat(service.process(req(n)).getRespCode()).isEqualTo("0000");

        Map<String, Object> item = jdbc.queryForMap("SELECT * FROM PAY_ITEM_INFO WHERE SEQ = ?", n);
        // 100 - 20 = 80 and 2 - 1 = 1; tax keeps the line's old ratio 13/100, so 80 × 0.13 = 10.4
        // and net 80 - 10.4 = 69.6.
        assertThat((java.math.BigDecimal) item.get("AMOUNT")).isEqualByComparingTo("80");
        assertThat((java.math.BigDecimal) item.get("QUANTITY")).isEqualByComparingTo("1");
        assertThat((java.math.BigDecimal) item.get("TAX_AMT")).isEqualByComparingTo("10.4");
        assertThat((java.math.BigDecimal) item.get("UNTAX_AMT")).isEqualByComparingTo("69.6");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_ITEM_INFO WHERE SEQ = ?", Integer.class, n + 1)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SALE_ITEM_INFO WHERE SEQ = ?", Integer.class, n)).isZero();
        // The after-sale record moves from '00' to '01' on both status columns.
        assertThat(jdbc.queryForMap("SELECT MESSAGE_TYPE, PROCESS_STATUS FROM AFTER_SALE WHERE SEQ = ?", n))
                .containsEntry("MESSAGE_TYPE", "01").containsEntry("PROCESS_STATUS", "01");

        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", Integer.class, notice)).isZero();
        Map<String, Object> ntf = jdbc.queryForMap("SELECT INVOICE_STATUS, AMT, INVOICE_RESULT FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", notice);
        // The notice drops from '02' to '01' and its result is cleared to an empty string; its
        // amount becomes 150 - 20 - 50 = 80.
        assertThat(ntf).containsEntry("INVOICE_STATUS", "01").containsEntry("INVOICE_RESULT", "");
        assertThat((java.math.BigDecimal) ntf.get("AMT")).isEqualByComparingTo("80");

        Map<String, Object> pur = jdbc.queryForMap("SELECT ORDER_STATUS, ORDER_AMT, REMARK FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n);
        // The purchase order keeps status '02', takes the after-sale remark and gets total 80.
        assertThat(pur).containsEntry("ORDER_STATUS", "02").containsEntry("REMARK", "broken");
        assertThat((java.math.BigDecimal) pur.get("ORDER_AMT")).isEqualByComparingTo("80");
        Map<String, Object> sale = jdbc.queryForMap("SELECT ORDER_STATUS, ORDER_AMT FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", n);
        // The sale order goes from '02' to '00' with total 0, its only line having been deleted.
        assertThat(sale).containsEntry("ORDER_STATUS", "00");
        assertThat((java.math.BigDecimal) sale.get("ORDER_AMT")).isEqualByComparingTo("0");
    }

    @Test
    void aPurchaseOrderWithoutNoticeIsReopenedToo() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, ORDER_AMT) VALUES (?, ?, '01', 10)", n + 1, n);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, ORDER_AMT) VALUES (?, ?, '01', 10)", n + 2, n);
        // No notice, no detail lines and no items, while the after-sale row carries a purchase
        // amount of 3.
        jdbc.update("INSERT INTO AFTER_SALE (SEQ, SALE_ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, MESSAGE_TYPE, PROCESS_STATUS, PURCHASE_ORDER_AMT_2) VALUES (?, ?, ?, ?, '00', '00', 3)", n, n + 2, n, n + 1);

        assertThat(service.process(req(n)).getRespCode()).isEqualTo("0000");
        Map<String, Object> pur = jdbc.queryForMap("SELECT ORDER_STATUS, ORDER_AMT FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n);
        // The purchase order moves from '01' to '00' even though it has no notice.
        assertThat(pur).containsEntry("ORDER_STATUS", "00");
        // without detail lines the order total stays
        assertThat((java.math.BigDecimal) pur.get("ORDER_AMT")).isEqualByComparingTo("10");
    }

    @Test
    void refusesMissingKeysUnknownOrdersAndAMissingAfterSale() {
        long n = System.nanoTime();
        BusiAfterSaleCompleteReqBO req = req(n);
        // The checks run in order: a missing sale order id is refused first, then an unknown
        // purchase order is reported with both keys, and only once both orders exist is the
        // missing after-sale record reported.
        req.setSaleOrderId(null);
        assertThat(service.process(req).getRespDesc()).isEqualTo("销售订单ID不能为空");
        assertThat(service.process(req(n)).getRespDesc()).isEqualTo("通过验收单号[" + n + "]和采购订单ID[" + (n + 1) + "]在支付结算中心找不到采购订单");
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS) VALUES (?, ?, '01')", n + 1, n);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS) VALUES (?, ?, '01')", n + 2, n);
        assertThat(service.process(req(n)).getRespDesc()).isEqualTo("未查询到售后单记录");
    }
}
