/*
 * Queries /bill/qryPurchaseOrderDetailInfo by purchase order code after seeding orders and items
 * directly. It checks the total, the count and the items attached to each order. Responses are
 * parsed with fastjson so amounts can be read as BigDecimal.
 */
package com.zenronix.pfscext.controller013;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 013 BillTestController (/bill): the purchase orders of a pay order with their items and total. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillTestControllerTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * ORDER_ID and INSPECTION_ID get the same value. The amount string becomes a BigDecimal so the
     * stored decimal is exact.
     */
    private void order(long id, String code, String notificationNo, String amt) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, NOTIFICATION_NO, ORDER_AMT) VALUES (?,?,?,?,?)",
                id, id, code, notificationNo, new java.math.BigDecimal(amt));
    }

    @Test
    void purchaseOrdersOfACodeComeWithTheirItemsAndTotal() {
        long id = System.nanoTime();
        String code = "PO" + id;
        order(id, code, "N" + id, "100.00");
        // Two orders share one code but have their own notification numbers, so the total should
        // be 100.00 + 50.50 = 150.50.
        order(id + 1, code, "N" + (id + 1), "50.50");
        // Only the first order gets an item, tied to it by ORDER_ID, INSPECTION_ID and
        // notification number.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_NAME, AMOUNT) VALUES (?,?,?,?,?)",
                id, id, "N" + id, "steel", new java.math.BigDecimal("100.00"));

        JSONObject rsp = JSONObject.parseObject(rest.postForObject("/bill/qryPurchaseOrderDetailInfo",
                Map.of("purchaseOrderCode", code, "pageNo", 1, "pageSize", 10), String.class));
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        assertThat(rsp.getBigDecimal("totalAmt")).isEqualByComparingTo("150.50");
        assertThat(rsp.getInteger("recordsTotal")).isEqualTo(2);
        assertThat(rsp.getJSONArray("rows")).hasSize(2);
        // Row order is not fixed, so the row with notification N + id is picked by that number.
        JSONObject withItem = rsp.getJSONArray("rows").getJSONObject(0).getString("notificationNo").equals("N" + id)
                ? rsp.getJSONArray("rows").getJSONObject(0) : rsp.getJSONArray("rows").getJSONObject(1);
        assertThat(withItem.getJSONArray("itemInfos")).hasSize(1);
        assertThat(withItem.getJSONArray("itemInfos").getJSONObject(0).getString("itemName")).isEqualTo("steel");
    }

    @Test
    void unknownCodeGivesNoRowsAndZeroTotal() {
        // Only the code is sent, with no paging fields.
        JSONObject rsp = JSONObject.parseObject(rest.postForObject("/bill/qryPurchaseOrderDetailInfo",
                Map.of("purchaseOrderCode", "none" + System.nanoTime()), String.class));
        assertThat(rsp.getBigDecimal("totalAmt")).isEqualByComparingTo("0");
        assertThat(rsp.getInteger("recordsTotal")).isZero();
        // When nothing matches, rows is absent rather than an empty array.
        assertThat(rsp.get("rows")).isNull();
    }
}
