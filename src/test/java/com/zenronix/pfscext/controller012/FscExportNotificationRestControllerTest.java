/*
 * Drives the hand-up endpoint over HTTP against a running server and checks its effect directly in
 * the database through JdbcTemplate. Each test seeds a notification and its orders with keys taken
 * from System.nanoTime, so repeated runs do not share rows. It then posts inspection ids and reads
 * back the order, item and notification rows. The order of the two hand-up calls in the first test
 * matters, because the second call is the one that empties the notification.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscExportNotificationRestController: hanging orders up takes them out of their invoice notification. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscExportNotificationRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts one inspection id as a one-element list and returns the JSON body parsed into a Map.
     */
    private Map<?, ?> handUp(long inspectionId) {
        return rest.postForObject("/fsc/noauth/notification/HandUpOrder", Map.of("inspectionIds", List.of(inspectionId)), Map.class);
    }

    /**
     * Seeds one order and one item, both keyed by the inspection id, in status '01' and tied to
     * the given notification. The item carries the amount the notification is expected to lose
     * when this order is hung up.
     */
    private void order(long inspectionId, String notificationNo, int amount) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (INSPECTION_ID, ORDER_ID, NOTIFICATION_NO, ORDER_STATUS) VALUES (?, ?, ?, '01')",
                inspectionId, inspectionId, notificationNo);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (INSPECTION_ID, ORDER_ID, SEQ, NOTIFICATION_NO, ITEM_STATUS, AMOUNT) VALUES (?, ?, ?, ?, '01', ?)",
                inspectionId, inspectionId, inspectionId, notificationNo, amount);
    }

    private Map<String, Object> notification(String no) {
        return jdbc.queryForMap("SELECT AMT, INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no);
    }

    @Test
    void hangingUpLowersTheNotificationAndCancelsItWhenEmpty() {
        long id = System.nanoTime();
        String no = "N" + id;
        // The notification total of 40 equals the two orders seeded below, 10 + 30, so each
        // hand-up can be traced: 40 - 10 = 30, then 30 - 30 = 0.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, AMT, INVOICE_STATUS) VALUES (?, 40, '01')", no);
        order(id, no, 10);
        order(id + 1, no, 30);

        assertThat(handUp(id).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, id)).isEqualTo("98");
        assertThat(jdbc.queryForObject("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE INSPECTION_ID = ?", String.class, id)).isEqualTo("00");
        // isEqualByComparingTo ignores BigDecimal scale, so a stored 30.00 still matches 30.
        assertThat((BigDecimal) notification(no).get("AMT")).isEqualByComparingTo("30");
        assertThat(notification(no).get("INVOICE_STATUS")).isEqualTo("01");

        // The second order removes the last 30 and leaves zero. Only then is the status expected
        // to move from '01' to '99'.
        assertThat(handUp(id + 1).get("respCode")).isEqualTo("0000");
        assertThat((BigDecimal) notification(no).get("AMT")).isEqualByComparingTo("0");
        assertThat(notification(no).get("INVOICE_STATUS")).isEqualTo("99");
    }

    @Test
    void onlySubmittedOrdersCanBeHungUp() {
        long id = System.nanoTime();
        order(id, "N" + id, 10);
        // Moving the order to '02' before the call makes the endpoint refuse with 18000. The item
        // staying at '01' shows that the refusal left the rows untouched.
        jdbc.update("UPDATE PAY_PURCHASE_ORDER_INFO SET ORDER_STATUS = '02' WHERE INSPECTION_ID = ?", id);
        Map<?, ?> rsp = handUp(id);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat((String) rsp.get("respDesc")).contains("已提交");
        assertThat(jdbc.queryForObject("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE INSPECTION_ID = ?", String.class, id)).isEqualTo("01");
    }
}
