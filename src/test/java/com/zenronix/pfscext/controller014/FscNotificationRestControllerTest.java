/*
 * Integration test that hangs a pending purchase order out of invoice notification and then
 * releases it through /fsc/notification. Each step is checked against the order row and against
 * the refusal when the step is repeated.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 FscNotificationRestController (/fsc/notification): hanging a purchase order out of invoice notification and back. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscNotificationRestControllerTest {

    /**
     * Client bound to the server on its defined port.
     */
    @Autowired
    private TestRestTemplate rest;
    /**
     * Seeds the order and reads its status, remark and hang date.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts JSON to /fsc/notification/<path> and returns the raw reply map.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject("/fsc/notification/" + path, body, Map.class);
    }

    @Test
    void aPendingOrderIsHungWithItsDateAndReleased() {
        long inspectionId = System.nanoTime();
        // A bare order in status '00', the only status that may be hung.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS) VALUES (?, ?, '00')", inspectionId, inspectionId);

        // Hanging sets status '98', stores the remark and stamps HANG_DATE.
        Map<String, Object> hung = post("processHangPurchaseOrder", Map.of("inspectionId", inspectionId, "remark", "wait"));

        assertThat(hung.get("respDesc")).isEqualTo("挂起订单成功");
        Map<String, Object> row = jdbc.queryForMap("SELECT ORDER_STATUS, REMARK, HANG_DATE FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", inspectionId);
        assertThat(row).containsEntry("ORDER_STATUS", "98").containsEntry("REMARK", "wait");
        assertThat(row.get("HANG_DATE")).isNotNull();
        // A hung order cannot be hung again, which the reply signals with respCode 18000.
        Map<String, Object> again = post("processHangPurchaseOrder", Map.of("inspectionId", inspectionId));
        assertThat(again).containsEntry("respCode", "18000").containsEntry("respDesc", "未提交的订单才能挂起");

        // Releasing puts the order back to '00'.
        Map<String, Object> released = post("processCancelHangPurchaseOrder", Map.of("inspectionId", inspectionId));

        assertThat(released.get("respDesc")).isEqualTo("取消挂起订单成功");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, inspectionId)).isEqualTo("00");
        // Releasing an order that is not hung is refused with respCode 18000.
        Map<String, Object> notHung = post("processCancelHangPurchaseOrder", Map.of("inspectionId", inspectionId));
        assertThat(notHung).containsEntry("respCode", "18000").containsEntry("respDesc", "不是挂起状态，不能取消挂起");
    }
}
