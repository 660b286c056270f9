/*
 * Exercises one operate service that both applies for and accepts a return, chosen by the
 * operation type in the request. The first test applies (type 4) for one of two pieces, which
 * locks the sale line and sets both lines to status 07, then accepts (type 1) one piece worth 50,
 * which unlocks the lines, returns them to status 00 and subtracts quantity and amount from both
 * lines and both order totals. The second test sends four invalid requests and checks the line is
 * left unlocked in status 00. Each test seeds its own rows keyed by a fresh nanosecond value.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiElecRefundOperateService;
import com.zenronix.pfscext.api.busi.bo.BusiElecRefundOperateReqBO;
import com.zenronix.pfscext.api.busi.vo.ElecAllowRefundItemVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 zone return of goods: applied (lines locked) and accepted (quantities and order totals reduced on the sale and purchase side). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ElecRefundOperateJobTest {

    @Autowired private BusiElecRefundOperateService service;
    @Autowired private JdbcTemplate jdbc;

    /** sale order n+1 / purchase order n+2 of inspection n, one line of 2 pieces at 50. */
    private void orders(long n) {
        // Both orders start at a total of 100, the base of the 100 minus 50 checked after
        // acceptance.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, OPER_UNIT_NO, ORDER_AMT, ORDER_STATUS) VALUES (?, ?, 7, 8, 100, '00')", n + 1, n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_AMT, ORDER_STATUS) VALUES (?, ?, 100, '00')", n + 2, n);
        // The sale line links to item 3 of purchase order n+2, matching the PAY_ITEM_INFO row;
        // both lines share SEQ n so row() reads either table by the same key.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, SKU_ID, QUANTITY, AMOUNT, ITEM_STATUS, REFUND_LOCK, PURCHASE_ORDER_ID, PURCHASE_ITEM_NO)"
                + " VALUES (?, ?, ?, 1, 55, 2, 100, '00', 0, ?, 3)", n, n + 1, n, n + 2);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT, PURCHASE_UNIT_PRICE, ITEM_STATUS) VALUES (?, ?, ?, 3, 2, 100, 50, '00')", n, n + 2, n);
    }

    /**
     * Builds a single-item request for sku 55; a null count or amount leaves that field unset,
     * which is how the tests reach the missing-amount and missing-count cases.
     */
    private BusiElecRefundOperateReqBO req(long n, int opr, String count, String amt) {
        ElecAllowRefundItemVO item = new ElecAllowRefundItemVO();
        item.setSkuId("55");
        item.setRefundCount(count == null ? null : new BigDecimal(count));
        item.setRefundTotAmt(amt == null ? null : new BigDecimal(amt));
        BusiElecRefundOperateReqBO req = new BusiElecRefundOperateReqBO();
        req.setSaleOrderId(String.valueOf(n + 1));
        req.setInspectionId(String.valueOf(n));
        req.setPurchaseNo("7");
        req.setOperUnitNo("8");
        req.setOprType(opr);
        req.setRefundItems(Collections.singletonList(item));
        return req;
    }

    /**
     * The table name is concatenated into the SQL, so only the fixed table names of these tests
     * are passed in.
     */
    private Map<String, Object> row(String table, long seq) {
        return jdbc.queryForMap("SELECT * FROM " + table + " WHERE SEQ = ?", seq);
    }

    @Test
    void anAppliedReturnLocksTheLinesAndOnceAcceptedReducesThemAndTheOrderTotals() {
        long n = System.nanoTime();
        orders(n);
        // Type 4 applies for a return of 1 piece; no amount is given at this stage.
        assertThat(service.processRefund(req(n, 4, "1", null)).getRespCode()).isEqualTo("0000");
        assertThat(row("SALE_ITEM_INFO", n)).containsEntry("ITEM_STATUS", "07").containsEntry("REFUND_LOCK", 1);
        assertThat(row("PAY_ITEM_INFO", n)).containsEntry("ITEM_STATUS", "07");

        // Type 1 accepts the return: 1 piece worth 50 takes each line from 2 pieces and 100 down
        // to 1 piece and 50.
        assertThat(service.processRefund(req(n, 1, "1", "50")).getRespCode()).isEqualTo("0000");
        Map<String, Object> sale = row("SALE_ITEM_INFO", n);
        assertThat(sale).containsEntry("ITEM_STATUS", "00").containsEntry("REFUND_LOCK", 0);
        assertThat((BigDecimal) sale.get("QUANTITY")).isEqualByComparingTo("1");
        assertThat((BigDecimal) sale.get("AMOUNT")).isEqualByComparingTo("50");
        Map<String, Object> pay = row("PAY_ITEM_INFO", n);
        assertThat(pay).containsEntry("ITEM_STATUS", "00");
        assertThat((BigDecimal) pay.get("QUANTITY")).isEqualByComparingTo("1");
        assertThat((BigDecimal) pay.get("AMOUNT")).isEqualByComparingTo("50");
        // Both order totals drop from 100 to 50 by the accepted amount; orders are found by
        // inspection id since each test has its own n.
        assertThat(jdbc.queryForObject("SELECT ORDER_AMT FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", BigDecimal.class, n)).isEqualByComparingTo("50");
        assertThat(jdbc.queryForObject("SELECT ORDER_AMT FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", BigDecimal.class, n)).isEqualByComparingTo("50");
    }

    @Test
    void refusesAnUnknownOperationMoreThanIsLeftOrAReturnNotApplied() {
        long n = System.nanoTime();
        orders(n);
        // Type 9 is not a known operation and gets the message asking for an operation type.
        assertThat(service.processRefund(req(n, 9, "1", null)).getRespDesc()).isEqualTo("请指定操作类型(oprType)");
        // 3 pieces exceed the 2 on the line.
        assertThat(service.processRefund(req(n, 4, "3", null)).getRespDesc()).isEqualTo("操作失败,商品剩余数量不足");
        // Accepting without refundTotAmt is refused with the missing-amount message.
        assertThat(service.processRefund(req(n, 1, "1", null)).getRespDesc()).isEqualTo("申请退货金额必须输入(refundTotAmt)");
        // Type 2 with no count on a line that was never applied for gets the message for goods
        // already submitted for invoicing or not present.
        assertThat(service.processRefund(req(n, 2, null, null)).getRespDesc()).isEqualTo("操作失败,商品已提交开票申请或者商品不存在");
        // After all four refusals the line still has status 00 and no lock.
        assertThat(row("SALE_ITEM_INFO", n)).containsEntry("ITEM_STATUS", "00").containsEntry("REFUND_LOCK", 0);
    }
}
