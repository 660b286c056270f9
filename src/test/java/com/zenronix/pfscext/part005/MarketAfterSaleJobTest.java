/*
 * Sends one after-sale message to BusiAfterSaleService and checks each table it touches. An
 * AFTER_SALE row and its detail are registered, the notification goes to "98", the purchase order
 * keeps its status and takes the new amount, and the sale order goes to "08" with its new amount.
 * Two follow-up calls on the same request show how inconsistent amounts and an unknown sale order
 * are refused.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiAfterSaleService;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleHeadReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API BusiAfterSaleService: an e-market after-sale message is registered and puts its orders and notification on hold. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MarketAfterSaleJobTest {

    @Autowired private BusiAfterSaleService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void registersTheReturnAndSetsTheNewAmounts() {
        long n = System.nanoTime();
        // A purchase order of 100 and a sale order of 120 are both under inspection n, and the
        // notification is in status "01".
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS, ORDER_AMT) VALUES (?, ?, ?, '01', 100)", n, n, "TZ" + n);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, ORDER_AMT) VALUES (?, ?, '01', 120)", n + 1, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS) VALUES (?, '01')", "TZ" + n);
        BusiAfterSaleHeadReqBO head = new BusiAfterSaleHeadReqBO();
        head.setInspectionId(n);
        head.setPurchaseOrderId(n);
        head.setSaleOrderId(n + 1);
        head.setRemark("returned 1");
        head.setPurchaseOrderAmt1(new BigDecimal("100"));
        // The order amounts go from 100 to 90 and from 120 to 108, and these differences equal the
        // detail amounts of -10 and -12.
        head.setPurchaseOrderAmt2(new BigDecimal("90"));
        head.setSaleOrderAmt1(new BigDecimal("120"));
        head.setSaleOrderAmt2(new BigDecimal("108"));
        BusiAfterSaleDetailReqBO detail = new BusiAfterSaleDetailReqBO();
        detail.setPurchaseItemNo(n);
        detail.setPurchaseQuantity(BigDecimal.ONE);
        detail.setPurchaseAmount(new BigDecimal("-10"));
        detail.setSaleItemNo(7L);
        detail.setSaleQuantity(BigDecimal.ONE);
        detail.setSaleAmount(new BigDecimal("-12"));
        BusiAfterSaleReqBO req = new BusiAfterSaleReqBO();
        req.setHead(head);
        req.setDetails(Collections.singletonList(detail));
        assertThat(service.process(req).getRespCode()).isEqualTo("0000");

        // The detail row is found through REF_SEQ, which holds the SEQ of this AFTER_SALE row.
        Map<String, Object> afterSale = jdbc.queryForMap("SELECT SEQ, PROCESS_STATUS, REMARK FROM AFTER_SALE WHERE INSPECTION_ID = ?", n);
        assertThat(afterSale).containsEntry("REMARK", "returned 1");
        assertThat(jdbc.queryForMap("SELECT PURCHASE_AMOUNT, SALE_ITEM_NO FROM AFTER_SALE_DETAIL WHERE REF_SEQ = ?", afterSale.get("SEQ")))
                .containsEntry("SALE_ITEM_NO", 7L).hasEntrySatisfying("PURCHASE_AMOUNT", a -> assertThat((BigDecimal) a).isEqualByComparingTo("-10"));
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, "TZ" + n)).isEqualTo("98");
        Map<String, Object> purchase = jdbc.queryForMap("SELECT ORDER_STATUS, ORDER_AMT FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n);
        assertThat(purchase).containsEntry("ORDER_STATUS", "01");
        assertThat((BigDecimal) purchase.get("ORDER_AMT")).isEqualByComparingTo("90");
        Map<String, Object> sale = jdbc.queryForMap("SELECT ORDER_STATUS, ORDER_AMT FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", n + 1);
        assertThat(sale).containsEntry("ORDER_STATUS", "08");
        assertThat((BigDecimal) sale.get("ORDER_AMT")).isEqualByComparingTo("108");

        // 100 to 95 is a change of -5, but the detail still says -10, so the amounts no longer
        // match.
        head.setPurchaseOrderAmt2(new BigDecimal("95"));
        assertThat(service.process(req).getRespDesc()).isEqualTo("采购订单的退货金额和采购商品明细的退货金额不相等");
        // The amount is still 95 here, yet the sale-order message is the one expected, so the sale
        // order lookup comes before the amount comparison.
        head.setSaleOrderId(n + 2);
        assertThat(service.process(req).getRespDesc()).isEqualTo("通过验收单号[" + n + "]和销售订单ID[" + (n + 2) + "]在支付结算中心找不到销售订单");
    }
}
