/*
 * Drives the zm invoice-notification service, which turns one company's open orders from one
 * supplier into billing notifications under a single batch number. The order helper seeds a
 * purchase order with SOURCE '2', status '00' and the current time, plus one item line. The req
 * helper builds a full request: invoice header, mail address, a cap on orders per notice and a cap
 * on amount. After the call the tests read the notification rows by the returned batch number, the
 * order statuses and the reconciliation's NOTIFICATION_STATE. They also check that refused
 * requests leave orders at '00'.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.api.zm.BusiNotificationZmService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Date;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 trading-mode invoice notice: the supplier's e-market orders, split by count, pushed for invoicing in one batch. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmNotificationJobTest {

    @Autowired private BusiNotificationZmService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * The id is used as both ORDER_ID and INSPECTION_ID, and EXT_ORDER_ID and PURCHASE_ORDER_CODE
     * are built from it with E and P prefixes, so each call needs a fresh id. Each item line has
     * untaxed 9, tax 1 and quantity 1.
     */
    private void order(long id, long unit, long sup, String amt, String reconCode) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SUPPLIER_NO, SOURCE, ORDER_STATUS, ORDER_DATE, ORDER_AMT,"
                + " EXT_ORDER_ID, PURCHASE_ORDER_CODE, RECONCILIATION_CODE) VALUES (?, ?, ?, ?, '2', '00', NOW(), ?, ?, ?, ?)",
                id, id, unit, sup, amt, "E" + id, "P" + id, reconCode);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, ITEM_STATUS, ITEM_NAME, UNTAX_AMT, TAX_AMT, QUANTITY) VALUES (?, ?, '00', 'paper', 9, 1, 1)", id, id);
    }

    /**
     * Only the supplier and the per-notice order cap vary between tests. The amount cap stays at
     * 500, above every order seeded here, and orderDateEnd is one day (86400000 ms) ahead, so
     * orders stamped NOW() fall inside the range.
     */
    private BusiNotificationReqBO req(long unit, Long sup, Integer maxOrders) {
        InvoiceHeaderVO invoice = new InvoiceHeaderVO();
        invoice.setInvoiceTitle("Plant Co");
        invoice.setInvoiceType(1);
        invoice.setTaxpayerId("TAX2");
        invoice.setAddress("Road 1");
        invoice.setPhone("010-1");
        invoice.setBank("Bank");
        invoice.setAccount("6222 0000 2222");
        InvoiceMailAddrInfoVO mail = new InvoiceMailAddrInfoVO();
        mail.setName("Zhao");
        mail.setCompany("Plant Co");
        mail.setTel("13600000000");
        mail.setProvId(1L);
        mail.setCityId(2L);
        mail.setAddrDesc("Gate 3");
        BusiNotificationReqBO req = new BusiNotificationReqBO();
        req.setInvoiceInfo(invoice);
        req.setMailAddrInfo(mail);
        req.setMaxOrderNumber(maxOrders);
        req.setMaxOrderAmt("500");
        req.setGroupWay("noSplitGroup");
        req.setSelectAllFlag("Y");
        req.setOrderDateEnd(new Date(System.currentTimeMillis() + 86400000L));
        req.setSupplierNo(sup);
        req.setCompanyId(unit);
        req.setUserId(6L);
        return req;
    }

    @Test
    void oneNoticePerOrderWhenCappedAtOneAndTheReconciliationIsPartlyInvoiced() {
        long n = System.nanoTime();
        String recon = "R" + n;
        // The RECONCILITION_ZM row is the one whose NOTIFICATION_STATE is checked at the end of
        // the test.
        jdbc.update("INSERT INTO SUPPLIER_INFO (SUPPLIER_ID, BILL_ORG) VALUES (?, '3')", n);
        jdbc.update("INSERT INTO RECONCILITION_ZM (RECONCILITION_CODE, SUP_NAME) VALUES (?, 'Sup')", recon);
        order(n, n, n, "10", recon);
        order(n + 1, n, n, "20", recon);
        // an order of another supplier in the same reconciliation stays unapplied
        order(n + 2, n, n + 1, "5", recon);

        // With a cap of one order per notice, supplier n's two orders (10 and 20) become two
        // notifications, and ordering by AMT puts the one starting with 10 first.
        BusiNotificationRspBO rsp = service.makeNotify(req(n, n, 1));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForList("SELECT AMT FROM BILL_NOTIFICATION_INFO WHERE BATCH_NO = ? ORDER BY AMT", String.class, rsp.getBatchNo()))
                .hasSize(2).satisfies(l -> assertThat(l.get(0)).startsWith("10"));
        // Every notification of the batch is expected to have INVOICE_STATUS '01'.
        assertThat(jdbc.queryForList("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE BATCH_NO = ?", String.class, rsp.getBatchNo())).containsOnly("01");
        // Both orders of supplier n move to '01'. The order of supplier n + 1 does not match this
        // query because its SUPPLIER_NO differs.
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE SUPPLIER_NO = ?", String.class, n)).containsOnly("01");
        // One order in the reconciliation stays without a notice, so the state is '02', which the
        // test name calls partly invoiced.
        assertThat(jdbc.queryForObject("SELECT NOTIFICATION_STATE FROM RECONCILITION_ZM WHERE RECONCILITION_CODE = ?", String.class, recon)).isEqualTo("02");
    }

    @Test
    void refusesTooManyOrdersPerNoticeOrNoSupplier() {
        long n = System.nanoTime();
        order(n, n, n, "10", null);
        // 301 is one above the 300-order limit named in the expected message, and the result code
        // is '0001'.
        BusiNotificationRspBO tooMany = service.makeNotify(req(n, n, 301));
        assertThat(tooMany.getRespCode()).isEqualTo("0001");
        assertThat(tooMany.getRespDesc()).isEqualTo("开票通知业务服务-一张开票通知单最大允许订单数量为300条");
        // A request with a null supplier number is refused with the supplierNo message.
        assertThat(service.makeNotify(req(n, null, 1)).getRespDesc()).isEqualTo("开票通知业务服务-供应商编号[supplierNo]不能为空");
        // After both refusals the seeded order still reads '00', so neither refused call changed
        // it.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isEqualTo("00");
    }
}
