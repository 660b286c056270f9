/*
 * Tests the two-step cancel of an invoice notification through
 * /fsc/notification/zmCancelNotification, with JdbcTemplate seeding and checking the tables. The
 * first call without confirmation only returns a prompt; the confirmed call cancels the
 * notification and releases the order and item that point to it. The second test covers two
 * refusals, one for the notification's status and one for a company that does not match, and
 * checks that the order is left as it was.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscUpStreamBillNoticeController: cancelling an invoice notification (coal area) frees its orders and items. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscUpStreamBillNoticeControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * confirmFlag false asks for confirmation only and changes nothing; confirmFlag true carries
     * out the cancel.
     */
    private Map<?, ?> cancel(String no, long company, boolean confirm) {
        return rest.postForObject("/fsc/notification/zmCancelNotification",
                Map.of("notificationNo", no, "companyId", company, "confirmFlag", confirm), Map.class);
    }

    private long notification(String status) {
        // The same id is used as OPER_NO and later passed as companyId, so the cancel only finds
        // the notification when the two are equal.
        long id = System.nanoTime();
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, SOURCE, INVOICE_STATUS) VALUES (?, ?, '5', ?)", "N" + id, id, status);
        // The order and item are linked to the notification by NOTIFICATION_NO and are in status
        // '01'.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS) VALUES (?, ?, ?, '01')", id, id, "N" + id);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_STATUS) VALUES (?, ?, ?, ?, '01')", id, id, id, "N" + id);
        return id;
    }

    @Test
    void confirmedCancelFreesTheOrdersAndItems() {
        long id = notification("01");
        // The unconfirmed call returns an alertMsg, and the notification stays at '01'.
        assertThat(cancel("N" + id, id, false).get("alertMsg")).isEqualTo("确定要取消当前开票通知单吗?");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, "N" + id))
                .isEqualTo("01");

        assertThat(cancel("N" + id, id, true).get("respCode")).isEqualTo("0000");

        // Status '99' marks the notification as cancelled.
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, "N" + id))
                .isEqualTo("99");
        // The order goes back to '00' and loses its NOTIFICATION_NO, so it can be picked up again.
        assertThat(jdbc.queryForMap("SELECT ORDER_STATUS, NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", id))
                .containsEntry("ORDER_STATUS", "00").containsEntry("NOTIFICATION_NO", null);
        // The item gets the same reset: status '00' and NOTIFICATION_NO null.
        assertThat(jdbc.queryForMap("SELECT ITEM_STATUS, NOTIFICATION_NO FROM PAY_ITEM_INFO WHERE SEQ = ?", id))
                .containsEntry("ITEM_STATUS", "00").containsEntry("NOTIFICATION_NO", null);
    }

    @Test
    void receivedOrOtherCompanysNotificationsStay() {
        long id = notification("03");
        // A notification in status '03' is refused even when the cancel is confirmed.
        assertThat(cancel("N" + id, id, true).get("respDesc")).isEqualTo("当前状态不允许取消");
        // With companyId id + 1 the OPER_NO no longer matches, so the notification is reported as
        // not found.
        assertThat(cancel("N" + id, id + 1, true).get("respDesc")).isEqualTo("通知单不存在");
        // Neither refused call changed the order, which is still at '01'.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, id)).isEqualTo("01");
    }
}
