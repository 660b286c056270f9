/*
 * Posts a supplier number, an order code, invoice details and a mailing address to
 * /estore/fsc/qryaaaaaaList, and checks that the supplier's pending order becomes one
 * BILL_NOTIFICATION_INFO row. The test seeds an order in status 00 with one item, submits, then
 * follows the order's NOTIFICATION_NO to the notification row. The second test covers a missing
 * supplier and a lookup that finds nothing.
 */
package com.zenronix.pfscext.controller013;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 013 BusiNotificationSubmitController: a supplier's unsent purchase orders become one invoicing notification. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BusiNotificationSubmitControllerTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    private JSONObject submit(Map<String, Object> req) {
        return JSONObject.parseObject(rest.postForObject("/estore/fsc/qryaaaaaaList", req, String.class));
    }

    @Test
    void unsentOrdersOfASupplierBecomeOneNotification() {
        long id = System.nanoTime();
        String code = "PO" + id;
        // SUPPLIER_NO is the same nanoTime value as the order id, so the request's supplierNo
        // matches only this order.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, SUPPLIER_NO, ORDER_AMT, ORDER_STATUS) VALUES (?,?,?,?,?,'00')",
                id, id, code, id, new BigDecimal("113.00"));
        // The item's untaxed 100.00 plus tax of 13.00 equals the order amount of 113.00.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, ITEM_STATUS, ITEM_NAME, UNTAX_AMT, TAX_AMT) VALUES (?,?,'00','steel',100.00,13.00)", id, id);

        JSONObject rsp = submit(Map.of("supplierNo", id, "purchaseOrderCode", code,
                "invoiceInfo", Map.of("invoiceType", 0, "invoiceTitle", "Buyer Co", "taxpayerId", "TAX1"),
                "mailAddrInfo", Map.of("name", "Li", "addrDesc", "Road 1")));

        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        // The order moves from 00 to 01 and gets a notification number. That number is the only
        // link to the new notification row.
        Map<String, Object> order = jdbc.queryForMap("SELECT NOTIFICATION_NO, ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", id);
        assertThat(order.get("ORDER_STATUS")).isEqualTo("01");
        Map<String, Object> notification = jdbc.queryForMap("SELECT AMT, SUPPLIER_NO, INVOCE_NAME FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?",
                order.get("NOTIFICATION_NO"));
        // AMT of 113.00 matches the single order's amount.
        assertThat((BigDecimal) notification.get("AMT")).isEqualByComparingTo("113.00");
        assertThat(((Number) notification.get("SUPPLIER_NO")).longValue()).isEqualTo(id);
        // INVOCE_NAME takes the invoiceTitle sent in invoiceInfo.
        assertThat(notification.get("INVOCE_NAME")).isEqualTo("Buyer Co");
    }

    @Test
    void supplierIsRequiredAndOrdersMustBeFound() {
        // Without supplierNo, the request is refused with 0001.
        assertThat(submit(Map.of("purchaseOrderCode", "x")).getString("respCode")).isEqualTo("0001");
        // A supplier and code with no pending orders get 18000 and the refusal text.
        JSONObject none = submit(Map.of("supplierNo", System.nanoTime(), "purchaseOrderCode", "none"));
        assertThat(none.getString("respCode")).isEqualTo("18000");
        assertThat(none.getString("respDesc")).isEqualTo("开票通知业务服务-入参对应待开票结果查询为空");
    }
}
