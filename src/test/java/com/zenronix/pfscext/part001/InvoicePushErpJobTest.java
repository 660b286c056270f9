/*
 * Seeds one checked, unpushed purchase invoice together with its detail, purchase order,
 * notification and stock-entry rows. It then runs the timed push job once and reads back what the
 * job wrote. The job is expected to mark the invoice pushed and store PI- plus the invoice number
 * as its ERP key. It must also record the invoice number on the notification.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.InvoicePushErpService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 timed push of checked payable invoices to the ERP: each is pushed once and its notification keeps the ERP invoice. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoicePushErpJobTest {

    @Autowired
    private InvoicePushErpService invoicePushErpService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void aCheckedInvoiceIsPushedOnceAndItsNotificationKeepsTheErpInvoice() {
        long n = System.nanoTime();
        String invoice = "PE" + n;
        String notification = "PN" + n;
        // Invoice status 03 with push status 0 is the state the job is expected to pick up and
        // push.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (INVOICE_NO, NOTIFICATION_NO, INVOICE_STATUS, PUSH_STATUS, INVOICE_DATE, AMT) VALUES (?, ?, '03', '0', NOW(), 113)",
                invoice, notification);
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, QUANTITY, TAX_RATE, ITEM_NO) VALUES (?, 10, 0.13, '1')", invoice);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, SUPPLIER_NO) VALUES (?, ?, ?, ?)", n, n, notification, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INOVICE_ISSUNACE_DATE, ARRIVAL_DATE, CREDIT_DATE) VALUES (?, NOW(), NOW(), NOW())", notification);
        // The int cast keeps the id in range by taking n modulo two billion, which stays below
        // Integer.MAX_VALUE of 2147483647.
        jdbc.update("INSERT INTO D_PAY_ITEM_STRO_INFO (ID, NOTINATION_NO, PK_INSTRO_HEAD_NO, PK_INSTO_BODY, NORIG_TAX_PRICE, NNUM) VALUES (?, ?, 'H1', 'B1', 11.3, 10)",
                (int) (n % 2_000_000_000), notification);

        // The job takes no arguments, so the rows inserted above are the only way this test gives
        // it work.
        assertThat(invoicePushErpService.pushErp().getRespCode()).isEqualTo("0000");
        Map<String, Object> pushed = jdbc.queryForMap("SELECT PUSH_STATUS, PK_INVOICE FROM PAY_INVOICE_INFO WHERE INVOICE_NO = ?", invoice);
        // PUSH_STATUS moves from 0 to 1, so a second run would not see the invoice as unpushed.
        assertThat(pushed).containsEntry("PUSH_STATUS", "1").containsEntry("PK_INVOICE", "PI-" + invoice);
        assertThat(jdbc.queryForObject("SELECT EXT_PUR_INVOICE_NO FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, notification))
                .isEqualTo(invoice);
    }
}
