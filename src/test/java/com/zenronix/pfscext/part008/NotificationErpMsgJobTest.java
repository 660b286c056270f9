/*
 * Builds the apply → sale order → purchase order → notification → invoice → invoice detail chain
 * by hand. It then checks that the ERP payable message for the apply lists the invoice with its
 * lines. An empty applyNo is also checked, and it returns an error description instead.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.external.api.bo.BusiNotificationPushErpInfoBO;
import com.zenronix.pfscext.service.busi.BusiNotificationPushErpMsgService;
import com.zenronix.pfscext.service.busi.bo.BusiNotificationPushErpReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiNotificationPushErpRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 the ERP payable message of an invoice apply: each invoice of its notifications with the invoice's item lines. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NotificationErpMsgJobTest {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BusiNotificationPushErpMsgService pushErpMsgService;

    @Test
    void eachInvoiceOfTheApplysNotificationsCarriesItsItemLinesAndInspections() {
        long n = System.nanoTime();
        // PURCHASE_ORDER_ID n links the sale order to the purchase order, which carries the
        // notification number NT+n.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, APPLY_NO, ORDER_STATUS) VALUES (?, ?, ?, ?, '01')", n, n, n, "AP" + n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO) VALUES (?, ?, ?)", n, n, "NT" + n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS) VALUES (?, ?, '1')", "NT" + n, n);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO, INVOICE_CODE, INVOICE_DATE) VALUES (?, ?, 'C1', '2026-03-04')", "NT" + n, "IV" + n);
        // Two detail lines with item numbers n and n+1, both for inspection n, are expected as two
        // rows.
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, INVOICE_DATE, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT) VALUES (?, 'C1', '2026-03-04', ?, ?, 1, 10)",
                    "IV" + n, n, n + i);
        }
        BusiNotificationPushErpReqBO req = new BusiNotificationPushErpReqBO();
        req.setApplyNo("AP" + n);
        BusiNotificationPushErpRspBO rsp = pushErpMsgService.getPushErpNotificationMsg(req);
        List<BusiNotificationPushErpInfoBO> invoices = rsp.getYfList();
        assertThat(invoices).hasSize(1);
        assertThat(invoices.get(0).getInvoiceNum()).isEqualTo("IV" + n);
        assertThat(invoices.get(0).getInvoiceDate()).isEqualTo("2026-03-04");
        assertThat(invoices.get(0).getRows()).hasSize(2);
        // Both lines share inspection n, which appears only once in the list.
        assertThat(invoices.get(0).getInspectionIdList()).containsExactly(String.valueOf(n));

        req.setApplyNo("");
        // The error text has a prefix, so only its ending is checked.
        assertThat(pushErpMsgService.getPushErpNotificationMsg(req).getRespDesc()).endsWith("入参对象[applyNo]不能为空！");
    }
}
