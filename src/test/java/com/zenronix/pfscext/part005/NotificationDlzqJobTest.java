/*
 * Builds invoice notices through BusiNotificationDlzqService.makeNotify from item lines picked by
 * their SEQ. Purchase orders and their lines are inserted with JdbcTemplate, all with status '00'.
 * The tests then read back the notice rows and the status each order and line moved to. The helper
 * req assembles the invoice header, mail address, company and chosen sequences that each call
 * needs. The tests also cover how lines are grouped into notices and which requests are refused.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiNotificationDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 HSF BusiNotificationDlzqService: the electric-area invoice notice over the chosen item lines. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NotificationDlzqJobTest {

    @Autowired private BusiNotificationDlzqService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * INSPECTION_ID is set equal to ORDER_ID, which is how item() links lines to the order.
     */
    private void order(long id, long unit, long sup, String source) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SUPPLIER_NO, SOURCE, ORDER_STATUS) VALUES (?, ?, ?, ?, ?, '00')",
                id, id, unit, sup, source);
    }

    /**
     * The line's SEQ comes from System.nanoTime() and is returned so tests can choose lines. The
     * amount is parsed from text to keep exact decimals.
     */
    private long item(long orderId, String amount) {
        long seq = System.nanoTime();
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, ITEM_NAME, AMOUNT) VALUES (?, ?, ?, '00', 'cable', ?)",
                seq, orderId, orderId, new BigDecimal(amount));
        return seq;
    }

    /**
     * With no sequences the varargs array is empty, which gives the empty line list the last test
     * relies on.
     */
    private BusiNotificationDlzqReqBO req(long unit, Long... seqs) {
        InvoiceHeaderVO invoice = new InvoiceHeaderVO();
        invoice.setInvoiceTitle("Grid Co");
        invoice.setTaxpayerId("TAX9");
        InvoiceMailAddrInfoVO mail = new InvoiceMailAddrInfoVO();
        mail.setName("Li");
        mail.setTel("13900000000");
        BusiNotificationDlzqReqBO req = new BusiNotificationDlzqReqBO();
        req.setInvoiceInfo(invoice);
        req.setMailAddrInfo(mail);
        req.setCompanyId(unit);
        req.setSeqNos(Arrays.asList(seqs));
        req.setUserId(5L);
        return req;
    }

    @Test
    void oneNoticePerOrderOverItsItemsAndTheOrdersAreApplied() {
        long n = System.nanoTime();
        order(n, n, 7L, "1");
        order(n + 1, n, 7L, "1");
        // Order n gets lines of 10.50 and 4.50, totalling 15.00, and order n+1 gets one line of 2.
        long a = item(n, "10.50"), b = item(n, "4.50"), c = item(n + 1, "2");
        BusiNotificationDlzqRspBO rsp = service.makeNotify(req(n, a, b, c));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        List<String> nos = rsp.getNotificationNos();
        // Two source '1' orders of the same supplier still produce two notices, one per order.
        assertThat(nos).hasSize(2);
        // Finds line a's notice through the NOTIFICATION_NO written back onto the line.
        Map<String, Object> first = jdbc.queryForMap("SELECT * FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = (SELECT NOTIFICATION_NO FROM PAY_ITEM_INFO WHERE SEQ = ?)", a);
        assertThat((BigDecimal) first.get("AMT")).isEqualByComparingTo("15.00");
        assertThat(first).containsEntry("INVOICE_STATUS", "01").containsEntry("INVOCE_NAME", "Grid Co").containsEntry("SOURCE", "1");
        // After the notice is made, every chosen line and both orders move from '00' to '01'.
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE ORDER_ID IN (?, ?)", String.class, n, n + 1)).containsOnly("01");
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID IN (?, ?)", String.class, n, n + 1)).containsOnly("01");
        // the lines are on a notice now
        assertThat(service.makeNotify(req(n, a)).getRespDesc()).isEqualTo("状态已变化，请刷新页面后重试");
    }

    @Test
    void consultPriceOrdersOfOneSupplierShareANoticeButAllLinesOfAnOrderMustBeChosen() {
        long n = System.nanoTime();
        // Same unit and supplier, with sources '4' and '3'.
        order(n, n, n, "4");
        order(n + 1, n, n, "3");
        long a = item(n, "1"), b = item(n + 1, "2"), c = item(n + 1, "3");
        // Choosing only b from order n+1, which also has c, is refused.
        assertThat(service.makeNotify(req(n, a, b)).getRespDesc()).isEqualTo("订单的商品明细必须全选");
        // Company n+5 is not the orders' unit, so the request is refused as another company's
        // business.
        assertThat(service.makeNotify(req(n + 5, a, b, c)).getRespDesc()).isEqualTo("不能办理其他公司的业务");
        // The source '4' and '3' orders share one notice with source '4' and amount 1 + 2 + 3 = 6.
        BusiNotificationDlzqRspBO rsp = service.makeNotify(req(n, a, b, c));
        assertThat(rsp.getNotificationNos()).hasSize(1);
        assertThat(jdbc.queryForMap("SELECT AMT, SOURCE FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", rsp.getNotificationNos().get(0)))
                .containsEntry("SOURCE", "4").satisfies(m -> assertThat((BigDecimal) m.get("AMT")).isEqualByComparingTo("6"));
    }

    @Test
    void refusesARequestWithoutInvoiceTitleOrLines() {
        BusiNotificationDlzqReqBO noTitle = req(1L, 1L);
        noTitle.getInvoiceInfo().setInvoiceTitle(null);
        assertThat(service.makeNotify(noTitle).getRespDesc()).isEqualTo("发票信息不正确");
        BusiNotificationDlzqReqBO noLines = req(1L);
        // An empty line list fails with code "0001" and its own message.
        assertThat(service.makeNotify(noLines).getRespCode()).isEqualTo("0001");
        assertThat(service.makeNotify(noLines).getRespDesc()).isEqualTo("请选择商品明细");
    }
}
