/*
 * Calls the notice-making atom service directly with two orders seeded through JDBC, an invoice
 * header and a mail address, then checks what it wrote. Both orders are expected to end up with
 * the same NOTIFICATION_NO. The BILL_NOTIFICATION_INFO row under that number should hold the
 * summed amount, IS_APPLY 0, the invoice title as INVOCE_NAME and INVOICE_STATUS '01'. A second
 * call with an empty mail address is refused with respCode 0001.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.service.atom.MakeRedundantNoticeAtomService;
import com.zenronix.pfscext.service.busi.bo.MakeRedundantNoticeAtomReqBO;
import com.zenronix.pfscext.service.busi.bo.MakeRedundantNoticeAtomRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 MakeRedundantNoticeAtomServiceImpl: one notification (no apply) for a group of orders under one invoice title and mail address. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class RedundantNoticeAtomJobTest {

    @Autowired private MakeRedundantNoticeAtomService makeRedundantNoticeAtomService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Writes the order head and one item with status '00' and the same amount. It then returns a
     * PayPurchaseOrderInfo built in memory with the same ids and fields, because the service
     * request takes order objects. The test later finds the rows again by ORDER_ID.
     */
    private PayPurchaseOrderInfo order(long id, String amt) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, PURCHASE_NO, ORDER_AMT, ORDER_STATUS, PURCHASE_ORDER_CODE, SOURCE, BUSI_MODEL)"
                + " VALUES (?, ?, 3, 7, ?, '00', ?, '1', '1')", id, id, new BigDecimal(amt), "RN" + id);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT) VALUES (?, ?, 1, '00', ?)", id, id, new BigDecimal(amt));
        PayPurchaseOrderInfo order = new PayPurchaseOrderInfo();
        order.setOrderId(id);
        order.setInspectionId(id);
        order.setOrderAmt(new BigDecimal(amt));
        order.setPurchaseOrderCode("RN" + id);
        order.setPurchaseNo(7L);
        order.setSupplierNo(3L);
        order.setSource("1");
        order.setBusiModel("1");
        return order;
    }

    @Test
    void groupOfOrdersGetsOneNotificationWithTheirTotal() {
        long n = System.nanoTime();
        MakeRedundantNoticeAtomReqBO req = new MakeRedundantNoticeAtomReqBO();
        // Amounts 2.5 and 4 give the expected notice total of 6.5.
        req.setOrderInfoList(Arrays.asList(order(n, "2.5"), order(n + 1, "4")));
        InvoiceHeaderVO header = new InvoiceHeaderVO();
        header.setInvoiceTitle("title" + n);
        header.setInvoiceType(0);
        req.setInvoiceInfo(header);
        InvoiceMailAddrInfoVO mail = new InvoiceMailAddrInfoVO();
        // Only the receiver name is set; the later call with a fresh, empty mail object shows that
        // this much passes the mail check while an empty object fails it.
        mail.setName("receiver");
        req.setMailAddrInfo(mail);

        MakeRedundantNoticeAtomRspBO rsp = makeRedundantNoticeAtomService.makeNotice(req);

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // Reading the number from order n and comparing it with order n + 1 shows that both were
        // grouped under one notice.
        String no = jdbc.queryForObject("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n);
        assertThat(jdbc.queryForObject("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n + 1)).isEqualTo(no);
        Map<String, Object> notice = jdbc.queryForMap("SELECT AMT, IS_APPLY, INVOCE_NAME, INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no);
        // isEqualByComparingTo ignores scale, so a column value such as 6.50 still equals 6.5.
        assertThat((BigDecimal) notice.get("AMT")).isEqualByComparingTo("6.5");
        // IS_APPLY is read through Number because the Java type returned depends on the column
        // type.
        assertThat(((Number) notice.get("IS_APPLY")).intValue()).isZero();
        assertThat(notice).containsEntry("INVOCE_NAME", "title" + n).containsEntry("INVOICE_STATUS", "01");

        // The same orders and header with a blank mail object; this call is expected to be refused
        // with respCode 0001.
        req.setMailAddrInfo(new InvoiceMailAddrInfoVO());
        MakeRedundantNoticeAtomRspBO refused = makeRedundantNoticeAtomService.makeNotice(req);
        assertThat(refused.getRespCode()).isEqualTo("0001");
        assertThat(refused.getRespDesc()).isEqualTo("邮寄信息不正确");
    }
}
