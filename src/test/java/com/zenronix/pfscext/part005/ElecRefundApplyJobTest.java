/*
 * Seeds one sale order, its purchase order and one linked pair of item lines for a fresh
 * inspection, then drives the return-application service through an over-quantity request, an
 * accepted request and two requests with bad header fields. The accepted call is checked in the
 * database: the sale line must end with status 07 and a refund lock of 1, and the purchase line
 * with status 07. All ids come from one nanosecond reading, which keeps each run's rows apart from
 * rows left by other runs.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiElecRefundApplyService;
import com.zenronix.pfscext.api.busi.bo.BusiElecRefundApplyReqBO;
import com.zenronix.pfscext.api.busi.vo.ElecAllowRefundItemVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 power zone: a return application for goods of an inspection locks its sale and purchase lines. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ElecRefundApplyJobTest {

    @Autowired private BusiElecRefundApplyService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void anApplicationLocksTheLinesUpToTheirQuantity() {
        // Inspection id is n, sale order n+1 and purchase order n+2, and n is also the SEQ of both
        // item lines.
        long n = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, OPER_UNIT_NO, ORDER_AMT, ORDER_STATUS) VALUES (?, ?, 7, 8, 100, '00')", n + 1, n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_AMT, ORDER_STATUS) VALUES (?, ?, 100, '00')", n + 2, n);
        // The sale line points at item 3 of purchase order n+2, the item number of the
        // PAY_ITEM_INFO row inserted next; its quantity of 2 is the ceiling the refund counts are
        // checked against.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, SKU_ID, QUANTITY, AMOUNT, ITEM_STATUS, REFUND_LOCK, PURCHASE_ORDER_ID, PURCHASE_ITEM_NO)"
                + " VALUES (?, ?, ?, 1, 55, 2, 100, '00', 0, ?, 3)", n, n + 1, n, n + 2);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT, PURCHASE_UNIT_PRICE, ITEM_STATUS) VALUES (?, ?, ?, 3, 2, 100, 50, '00')", n, n + 2, n);

        ElecAllowRefundItemVO item = new ElecAllowRefundItemVO();
        item.setSkuId("55");
        item.setRefundCount(new BigDecimal("3"));
        BusiElecRefundApplyReqBO req = new BusiElecRefundApplyReqBO();
        req.setSaleOrderId(String.valueOf(n + 1));
        req.setInspectionId(String.valueOf(n));
        req.setPurchaseNo("7");
        req.setOperUnitNo("8");
        req.setRefundItems(Collections.singletonList(item));
        // Asking for 3 of the 2 pieces is refused with the insufficient-quantity message; the same
        // request object is then reused with a lower count.
        assertThat(service.applyRefund(req).getRespDesc()).isEqualTo("操作失败,商品剩余数量不足");

        item.setRefundCount(new BigDecimal("2"));
        assertThat(service.applyRefund(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForMap("SELECT ITEM_STATUS, REFUND_LOCK FROM SALE_ITEM_INFO WHERE SEQ = ?", n)).containsEntry("ITEM_STATUS", "07").containsEntry("REFUND_LOCK", 1);
        assertThat(jdbc.queryForObject("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE SEQ = ?", String.class, n)).isEqualTo("07");

        req.setInspectionId(null);
        assertThat(service.applyRefund(req).getRespDesc()).isEqualTo("验收单号必须输入(inspectionId)");
        // inspectionId is still null here, so expecting the operUnitNo message shows that the
        // operating-unit check runs before the inspection check and that a blank string counts as
        // invalid.
        req.setOperUnitNo(" ");
        assertThat(service.applyRefund(req).getRespDesc()).isEqualTo("专业公司机构无效(operUnitNo)");
    }
}
