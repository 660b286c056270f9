/*
 * Calls the items-based billing application service in-process and checks the sale tables it
 * updates. Each sale line has a quantity and an amount, plus running QUANTITY_APPLIED and
 * AMOUNT_APPLIED totals. An apply takes part or all of a line's remaining quantity and records one
 * SALE_ITEM_APPLY_INFO row per line. A line is closed once its quantity is used up, and the order
 * once all its lines are. The tests cover a split apply, two applies racing on one line, and input
 * checks.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoByItemsService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 HSF BusiAddBillApplyInfoByItemsService: an e-market invoice apply over part quantities of sale item lines. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class AddBillApplyInfoByItemsJobTest {

    @Autowired private BusiAddBillApplyInfoByItemsService service;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private PlatformTransactionManager txManager;

    /**
     * Inserts an open sale line ('00') with nothing applied and returns its SEQ, taken from
     * System.nanoTime; the order id also serves as inspection id, matching how the order rows are
     * seeded.
     */
    private long item(long orderId, String quantity, String amount) {
        long seq = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, ITEM_NO, QUANTITY, AMOUNT, QUANTITY_APPLIED, AMOUNT_APPLIED, TAX_RATE)"
                + " VALUES (?, ?, ?, '00', 1, ?, ?, 0, 0, 0.13)", seq, orderId, orderId, new BigDecimal(quantity), new BigDecimal(amount));
        return seq;
    }

    /**
     * quantities pairs with seqs by position, so it needs at least as many entries as seqs or the
     * loop throws ArrayIndexOutOfBoundsException.
     */
    private BusiAddBillApplyInfoByItemsReqBO req(long[] seqs, String... quantities) {
        InvoiceHeaderVO invoice = new InvoiceHeaderVO();
        invoice.setInvoiceTitle("Buyer Co");
        invoice.setInvoiceType(1);
        InvoiceMailAddrInfoVO mail = new InvoiceMailAddrInfoVO();
        mail.setName("Wang");
        List<BusiAddBillApplyInfoByItemsDetailReqBO> details = new ArrayList<>();
        for (int i = 0; i < seqs.length; i++) {
            BusiAddBillApplyInfoByItemsDetailReqBO d = new BusiAddBillApplyInfoByItemsDetailReqBO();
            d.setSeq(seqs[i]);
            d.setQuantityApply(new BigDecimal(quantities[i]));
            details.add(d);
        }
        BusiAddBillApplyInfoByItemsReqBO req = new BusiAddBillApplyInfoByItemsReqBO();
        req.setInvoiceInfo(invoice);
        req.setMailAddrInfo(mail);
        req.setDetailInfoList(details);
        req.setUserId(3L);
        return req;
    }

    @Test
    void appliesPartOfOneLineAndAllOfAnotherInOneApply() {
        long order = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, PURCHASE_NO, OPER_UNIT_NO, ORDER_STATUS) VALUES (?, ?, 8, 9, 10, '00')", order, order);
        // Line a: 10 units for 100, so 10 a unit; line b: 4 units for 10.
        long a = item(order, "10", "100"), b = item(order, "4", "10");
        // Applies 3 of a (30) and all 4 of b (10), 40.00 in total.
        BusiAddBillApplyInfoByItemsRspBO rsp = service.add(req(new long[]{a, b}, "3", "4"));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The apply number is read from the message after the full-width colon '：'; an ASCII colon
        // would not match.
        String applyNo = rsp.getMsg().substring(rsp.getMsg().indexOf('：') + 1);

        Map<String, Object> apply = jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo);
        assertThat((BigDecimal) apply.get("AMT")).isEqualByComparingTo("40.00");
        assertThat(apply).containsEntry("INVOCE_NAME", "Buyer Co").containsEntry("SOURCE", "2").containsEntry("INVOICE_TYPE", "1");
        // Line a, with 3 of 10 applied, stays '00' with 30 applied.
        assertThat(jdbc.queryForMap("SELECT ITEM_STATUS, QUANTITY_APPLIED, AMOUNT_APPLIED FROM SALE_ITEM_INFO WHERE SEQ = ?", a))
                .containsEntry("ITEM_STATUS", "00").satisfies(m -> assertThat((BigDecimal) m.get("AMOUNT_APPLIED")).isEqualByComparingTo("30"));
        // Line b, fully applied, moves to '01'.
        assertThat(jdbc.queryForObject("SELECT ITEM_STATUS FROM SALE_ITEM_INFO WHERE SEQ = ?", String.class, b)).isEqualTo("01");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SALE_ITEM_APPLY_INFO WHERE APPLY_NO = ?", Integer.class, applyNo)).isEqualTo(2);
        // one line still open: the order stays unapplied
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, order)).isEqualTo("00");

        // the rest of the first line
        assertThat(service.add(req(new long[]{a}, "8")).getRespDesc()).isEqualTo("填写的开票数量不能大于剩余可提开票申请数量");
        // 7 units remain on a, so 8 is refused and 7 accepted; with every line used up the order
        // then moves to '01'.
        assertThat(service.add(req(new long[]{a}, "7")).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, order)).isEqualTo("01");
    }

    @Test
    void anApplyThatReadTheLineBeforeAnotherApplyOfItCommittedIsRefused() {
        long order = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, PURCHASE_NO, OPER_UNIT_NO, ORDER_STATUS) VALUES (?, ?, 8, 9, 10, '00')", order, order);
        long a = item(order, "10", "100");
        // REQUIRES_NEW runs the first apply in its own transaction, with the outer one suspended,
        // so it commits before the late apply runs; joining the outer transaction would leave
        // nothing committed between them.
        TransactionTemplate first = new TransactionTemplate(txManager);
        first.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        BusiAddBillApplyInfoByItemsRspBO late = new TransactionTemplate(txManager).execute(s -> {
            // the late apply has read the line, nothing applied yet, before the first apply commits
            jdbc.queryForObject("SELECT QUANTITY_APPLIED FROM SALE_ITEM_INFO WHERE SEQ = ?", BigDecimal.class, a);
            assertThat(first.execute(f -> service.add(req(new long[]{a}, "3"))).getRespCode()).isEqualTo("0000");
            // 3 already committed plus 8 makes 11 of 10, so this must be refused; had the service
            // trusted the earlier read of 0 applied, 8 would fit.
            BusiAddBillApplyInfoByItemsRspBO rsp = service.add(req(new long[]{a}, "8"));
            if (!"0000".equals(rsp.getRespCode())) {
                // Rolls the outer transaction back so nothing written inside it by the refused
                // apply is kept.
                s.setRollbackOnly();
            }
            return rsp;
        });
        assertThat(late.getRespDesc()).isEqualTo("填写的开票数量不能大于剩余可提开票申请数量");
        Map<String, Object> line = jdbc.queryForMap("SELECT QUANTITY_APPLIED, AMOUNT_APPLIED FROM SALE_ITEM_INFO WHERE SEQ = ?", a);
        // Only the first apply's 3 units and 30 remain, with a single apply row for the line.
        assertThat((BigDecimal) line.get("QUANTITY_APPLIED")).isEqualByComparingTo("3");
        assertThat((BigDecimal) line.get("AMOUNT_APPLIED")).isEqualByComparingTo("30");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SALE_ITEM_APPLY_INFO WHERE SEQ = ?", Integer.class, a)).isEqualTo(1);
    }

    @Test
    void refusesAZeroQuantityOrAMissingTitle() {
        // SEQ 1 is not seeded here; the requests are refused on input checks: a zero quantity,
        // then an empty invoice title with code 18000.
        assertThat(service.add(req(new long[]{1L}, "0")).getRespDesc()).isEqualTo("待开票数量必须大于0");
        BusiAddBillApplyInfoByItemsReqBO noTitle = req(new long[]{1L}, "1");
        noTitle.getInvoiceInfo().setInvoiceTitle("");
        BusiAddBillApplyInfoByItemsRspBO rsp = service.add(noTitle);
        assertThat(rsp.getRespCode()).isEqualTo("18000");
        assertThat(rsp.getRespDesc()).isEqualTo("发票信息中的发票抬头不能为空");
    }
}
