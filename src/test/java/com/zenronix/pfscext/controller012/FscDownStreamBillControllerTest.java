/*
 * Exercises the bill-detail query with three seeded rows: a bill in status '02', one sale order
 * pointing at it, and the upstream purchase order that the sale order refers to. The response must
 * carry the bill, its order list and labels taken from the stored codes. A second test covers a
 * missing bill number and one that matches nothing.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscDownStreamBillController: a sale bill (coal area) shown with its orders and their upstream states. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscDownStreamBillControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts the request to the detail endpoint and returns the JSON body as a raw map, so callers
     * cast the nested lists and maps themselves.
     */
    private Map<?, ?> detail(Map<String, ?> req) {
        return rest.postForObject("/fsc/bill/queryZmBillDetail", req, Map.class);
    }

    @Test
    void showsTheBillWithItsOrders() {
        long id = System.nanoTime();
        String billNo = "B" + id;
        jdbc.update("INSERT INTO SALE_BILL_INFO (BILL_NO, BILL_STATUS, BILL_DATE) VALUES (?, '02', NOW())", billNo);
        // PURCHASE_ORDER_ID is id + 1 and INSPECTION_ID is id, the same pair the upstream row
        // below carries as ORDER_ID and INSPECTION_ID, so that row is linked to this order.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, PURCHASE_ORDER_ID, INSPECTION_ID, BILL_NO, SALE_ORDER_CODE, ORDER_DATE, ORDER_AMT)"
                + " VALUES (?, ?, ?, ?, ?, NOW(), 12)", id, id + 1, id, billNo, "SO" + id);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, RECONCILITION_STATUS) VALUES (?, ?, '01', '1')",
                id + 1, id);

        Map<?, ?> rsp = detail(Map.of("billNo", billNo));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("billStatus")).isEqualTo("待开票");
        List<Map<?, ?>> orders = (List<Map<?, ?>>) rows.get(0).get("orderInfoVOS");
        assertThat(orders).extracting(o -> (Object) o.get("saleVoucherNo")).containsExactly("SO" + id);
        // This label comes from RECONCILITION_STATUS '1' of the upstream purchase order, not from
        // any column of the sale order.
        assertThat(orders.get(0).get("upstreamReconciliationStatus")).isEqualTo("对账一致");
    }

    @Test
    void needsABillNumber() {
        Map<?, ?> rsp = detail(Map.of());
        assertThat(rsp.get("respCode")).isNotEqualTo("0000");
        assertThat((String) rsp.get("respDesc")).contains("账单编号不能为空");
        // A well-formed bill number that matches nothing is not an error: the call returns an
        // empty rows list.
        assertThat((List<?>) detail(Map.of("billNo", "B" + System.nanoTime())).get("rows")).isEmpty();
    }
}
