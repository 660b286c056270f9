/*
 * Posts form-encoded reminder requests to five /fsc/notify paths for one order and compares each
 * reply body exactly. The test seeds a notification for user 5 and two purchase orders under it
 * that share one code, then sends the same form fields to every path.
 */
package com.zenronix.pfscext.controller013;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import static org.assertj.core.api.Assertions.assertThat;

/** 013 CallNotifyCenterControllor (/fsc/notify): reminders through the notify centre, answered as {"RSP":{"RSP_CODE":..}}. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CallNotifyCenterControllorTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void remindersOfAnOrderGoOutWithTheNotifyConfiguration() {
        long n = System.nanoTime();
        String notificationNo = "NN" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, USER_ID, SUPPLIER_NO) VALUES (?, 5, ?)", notificationNo, n);
        // Both orders share code PO + n and the notification. Only order n, the one named in the
        // form, has order type 2; the other has 0.
        for (long orderId : new long[]{n, n + 1}) {
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, NOTIFICATION_NO, ORDER_TYPE,"
                    + " PURCHASE_NO, SUPPLIER_NO, PURCHASER_ID) VALUES (?, ?, ?, ?, ?, 7, ?, 9)", orderId, orderId, "PO" + n, notificationNo, orderId == n ? 2 : 0, n);
        }
        // A MultiValueMap body makes TestRestTemplate send the fields as an HTML form rather than
        // JSON.
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("purchaseOrderCode", "PO" + n);
        form.add("orderId", String.valueOf(n));
        form.add("notificationNo", notificationNo);
        form.add("userId", "5");
        // the order centre's notify configuration names each reminder, so each reaches its notify-centre sends
        for (String path : new String[]{"sendOrderAcceptance", "sendOrderReconcileService", "sendReceiptInvoice", "sendInvoiceReceipt", "sendPayResult"}) {
            // The whole body is compared as text, so any extra field or spacing fails the check,
            // and as(path) labels a failure with its path.
            assertThat(rest.postForObject("/fsc/notify/" + path, form, String.class))
                    .as(path).isEqualTo("{\"RSP\":{\"RSP_CODE\":\"0000\"}}");
        }
    }
}
