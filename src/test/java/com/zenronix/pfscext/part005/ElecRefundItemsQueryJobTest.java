/*
 * Seeds a sale order and four linked sale/purchase line pairs for one inspection, differing in
 * quantity and status, then queries the returnable lines and checks which come back. Only the
 * status 00 line with positive quantity and the status 07 line are expected; the zero-quantity
 * line and the status 01 line are left out. A different purchase number yields an empty list, and
 * a blank one a message.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiElecQryRefundItemsService;
import com.zenronix.pfscext.api.busi.bo.BusiElecQryRefundItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiElecQryRefundItemsRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API BusiElecQryRefundItemsService: the zone sale lines of an inspection that may still be returned. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ElecRefundItemsQueryJobTest {

    @Autowired private BusiElecQryRefundItemsService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Writes a sale line and its purchase line under the same SEQ and item number, with the sale
     * line linked to purchase order n+2, so each pair matches on both sides.
     */
    private void line(long seq, long n, long itemNo, long skuId, String quantity, String status) {
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, SKU_ID, QUANTITY, ITEM_STATUS, PURCHASE_ORDER_ID, PURCHASE_ITEM_NO)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", seq, n + 1, n, itemNo, skuId, quantity, status, n + 2, itemNo);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, ITEM_STATUS) VALUES (?, ?, ?, ?, ?, ?)",
                seq, n + 2, n, itemNo, quantity, status);
    }

    @Test
    void theLinesNotYetInvoicedThatStillHaveQuantity() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, OPER_UNIT_NO) VALUES (?, ?, 7, 8)", n + 1, n);
        // Four cases: sku 55 with 2 pieces in status 00, sku 56 with 0 pieces, sku 57 in status
        // 01, sku 58 in status 07; the checks below expect only 55 and 58.
        line(n, n, 1, 55, "2", "00");
        line(n + 1, n, 2, 56, "0", "00");
        line(n + 2, n, 3, 57, "1", "01");
        line(n + 3, n, 4, 58, "1", "07");
        BusiElecQryRefundItemsReqBO req = new BusiElecQryRefundItemsReqBO();
        req.setSaleOrderId(String.valueOf(n + 1));
        req.setInspectionId(String.valueOf(n));
        req.setPurchaseNo("7");
        req.setOperUnitNo("8");
        BusiElecQryRefundItemsRspBO rsp = service.queryRefundItems(req);
        assertThat(rsp.getItems()).extracting("skuId").containsExactlyInAnyOrder("55", "58");
        assertThat(rsp.getItems()).extracting("saleItemNo").containsExactlyInAnyOrder("1", "4");
        // The sale order was inserted with purchase number 7, so 9 matches no order and the answer
        // is an empty list rather than a message.
        req.setPurchaseNo("9");
        assertThat(service.queryRefundItems(req).getItems()).isEmpty();

        // A blank purchase number is refused with a message instead of an empty list.
        req.setPurchaseNo(" ");
        assertThat(service.queryRefundItems(req).getRespDesc()).isEqualTo("无法确定采购单位的机构(purchaseNo)");
    }
}
