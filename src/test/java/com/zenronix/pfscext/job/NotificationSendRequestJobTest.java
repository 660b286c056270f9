/*
 * Seeds two unsubmitted invoice notifications, each with one purchase order, and runs the
 * notification send job once as master. Only the first notification's supplier has a SUPPLIER_INFO
 * row. The test expects that notification to move to status 01. It expects the other
 * notification's row to be deleted and its order to go from status 01 back to 00.
 */
package com.zenronix.pfscext.job;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NotificationSendRequestJobTest {

    @Autowired
    private NotificationSendRequestJob notificationSendRequestJob;
    @Autowired
    private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired
    private JdbcTemplate jdbc;

    /** an e-market invoice notification not yet submitted, with one applied order */
    private void notification(String no, long supplierNo, long orderId) {
        // The notification carries supplier number supplierNo and amount 100; the purchase order
        // below reuses orderId as inspection id and links to the notice by its number.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SOURCE, INVOICE_STATUS, SUPPLIER_NO, INVOCE_TYPE, AMT,"
                + " INVOCE_NAME, TAX_NO, ADDR, PHONE, BANK_NAME, BANK_ACC_NO, COMPANY, NAME, MOBILE, PROV_ID, CITY_ID, ADDR_DESC)"
                + " VALUES (?, '2', '00', ?, 1, 100, 'title', 'TAX1', 'addr', '010', 'bank', '6222 0000 1111', 'co', 'n', '139', 1, 2, 'desc')",
                no, supplierNo);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS, EXT_ORDER_ID,"
                + " PURCHASE_ORDER_CODE, ORDER_AMT) VALUES (?, ?, ?, '01', 'E1', 'P1', 100)", orderId, orderId, no);
    }

    @Test
    void submitsNotificationsToTheInvoicingPlatformAndRollsBackFailures() {
        long n = System.nanoTime();
        // Only supplier n gets a SUPPLIER_INFO row, with BILL_ORG '3'; supplier n+1 has none.
        jdbc.update("INSERT INTO SUPPLIER_INFO (SUPPLIER_ID, BILL_ORG) VALUES (?, '3')", n);
        notification("TZ" + n, n, n);
        // a supplier missing from SUPPLIER_INFO: the notification is withdrawn
        notification("TZ" + (n + 1), n + 1, n + 1);

        // The job runs only after this instance holds MASTER_APP.
        MasterApp.become(jdbc, enrollMasterAppJob);
        notificationSendRequestJob.execute();

        // The notification whose supplier exists moves from status 00 to 01.
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?",
                String.class, "TZ" + n)).isEqualTo("01");
        // The notification whose supplier is missing no longer exists as a row at all.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?",
                Integer.class, "TZ" + (n + 1))).isZero();
        // Its purchase order goes from status 01 back to 00.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?",
                String.class, n + 1)).isEqualTo("00");
    }
}
