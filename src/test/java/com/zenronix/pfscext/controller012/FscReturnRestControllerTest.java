/*
 * Tests the return registration endpoint and the order-invoice check. `register` posts one return
 * of invoice "I" + key for 25 against notification "N" + key and supplier key, with orgId 3. The
 * first test seeds the notification and the supplier, then expects a return, its detail and a
 * negative red notification, with the original notification moved to '06'. The second expects an
 * unknown notification, and then an unknown supplier, to be refused with the notification left
 * unchanged. The last test expects checkOrderInvoice to report an inspection as notified only when
 * its item status is not '00'.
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

/** 012 FscReturnRestController: registering returned invoices of a notification (red notification, return bill). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscReturnRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The same request body is used for every register call, so only the seeded rows decide the
     * outcome.
     */
    private Map<?, ?> register(long key) {
        return rest.postForObject("/fsc/return/registerReturnSubmit", Map.of("notificationNo", "N" + key, "returnType", "1",
                "remark", "wrong title", "supplierNo", key, "orgId", 3,
                "invoiceList", List.of(Map.of("invoiceNo", "I" + key, "invoiceCode", "C" + key, "amt", 25))), Map.class);
    }

    @Test
    void registersTheReturnAndARedNotification() {
        long key = System.nanoTime();
        // The notification starts at status '02' with source '1' and the name 'Co'.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, SOURCE, INVOCE_NAME) VALUES (?, ?, '02', '1', 'Co')",
                "N" + key, key);
        // The supplier row with RED_TYPE '1' is what lets the registration go through.
        jdbc.update("INSERT INTO SUPPLIER_INFO (SUPPLIER_ID, RED_TYPE) VALUES (?, '1')", key);

        assertThat(register(key).get("respCode")).isEqualTo("0000");

        Map<String, Object> ret = jdbc.queryForMap("SELECT * FROM REGISTER_RETURN WHERE NOTIFICATION_NO = ?", "N" + key);
        assertThat(ret.get("STATUS")).isEqualTo("01");
        // OPER_UNIT_NO is filled from the request's orgId 3.
        assertThat(ret.get("OPER_UNIT_NO")).isEqualTo(3L);
        Map<String, Object> detail = jdbc.queryForMap("SELECT * FROM REGISTER_RETURN_DETAIL WHERE BILL_NO = ?", ret.get("BILL_NO"));
        assertThat(detail.get("INVOICE_NO_1")).isEqualTo("I" + key);
        // The red notification is found through NOTIFY_NO_2 of the detail row; it holds the
        // negated invoice amount −25, status '01', and a copy of the name.
        Map<String, Object> red = jdbc.queryForMap("SELECT * FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", detail.get("NOTIFY_NO_2"));
        assertThat((BigDecimal) red.get("AMT")).isEqualByComparingTo("-25");
        assertThat(red.get("INVOICE_STATUS")).isEqualTo("01");
        assertThat(red.get("INVOCE_NAME")).isEqualTo("Co");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, "N" + key))
                .isEqualTo("06");
    }

    @Test
    void unknownNotificationOrSupplierRegistersNothing() {
        long key = System.nanoTime();
        // With no notification seeded yet, the reply code is 18001.
        assertThat(register(key).get("respCode")).isEqualTo("18001");
        // The notification now exists but no supplier row does, so registration must still fail
        // and the status must stay '02'.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS) VALUES (?, ?, '02')", "N" + key, key);
        Map<?, ?> rsp = register(key);
        assertThat(rsp.get("respDesc")).isEqualTo("未查询到供应商记录");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, "N" + key))
                .isEqualTo("02");
    }

    @Test
    void anInspectionCountsAsNotifiedOnceItsItemsLeaveTheUnappliedState() {
        long key = System.nanoTime();
        // Inspection key has an item in '00' and key + 1 an item in '01'; notifyFlag must come
        // back false and then true.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (INSPECTION_ID, ITEM_STATUS) VALUES (?, '00')", key);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (INSPECTION_ID, ITEM_STATUS) VALUES (?, '01')", key + 1);
        assertThat(rest.postForObject("/fsc/return/checkOrderInvoice", Map.of("inspectionId", key), Map.class).get("notifyFlag")).isEqualTo(false);
        assertThat(rest.postForObject("/fsc/return/checkOrderInvoice", Map.of("inspectionId", key + 1), Map.class).get("notifyFlag")).isEqualTo(true);
    }
}
