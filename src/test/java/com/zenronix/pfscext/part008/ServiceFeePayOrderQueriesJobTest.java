/*
 * Checks the two pay-order query REST paths against one seeded service-fee bill: the paged list
 * filtered by supplier, and the detail of one bill. The PAY_ORDER_INFO row has status '2', type
 * '0', a confirming user and a voucher name. The PAYMENT_FLOW_INFO row has OUT_ORDER_ID
 * "SERVICE-FEE-" followed by n, the same n used as pay order id, code suffix and supplier id. Both
 * answers must carry that flow's channel '7' and the labels for the status and type codes.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 deal QueryPayOrderInfoListService and QueryPayOrderInfoDetailService through their REST paths: a supplier's service-fee bills and one bill with its payment. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ServiceFeePayOrderQueriesJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void aSuppliersMonthlyServiceFeeBillWithThePaymentsChannel() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO PAY_ORDER_INFO (PAY_ORDER_ID, PAY_ORDER_CODE, SUPPLIER_ID, PAY_ORDER_STATUS, PAY_ORDER_TYPE, PAY_ORDER_YEAR, PAY_ORDER_MONTH,"
                + " DOCUMENT_AMOUNT, CREATE_TIME, CONFIRM_USER_NAME, PAY_VOUCHER_NAME) VALUES (?, ?, ?, '2', '0', '2024', '03', 18, NOW(), 'bob', 'v.pdf')", n, "PC" + n, n);
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (OUT_ORDER_ID, PAY_CHANNEL) VALUES (?, '7')", "SERVICE-FEE-" + n);

        Map<String, Object> list = rest.postForObject(BASE + "QueryPayOrderInfoListService/queryPayOrderInfoList",
                Map.of("supplierId", n, "pageNo", 1, "pageSize", 10), Map.class);

        List<Map<String, Object>> rows = (List<Map<String, Object>>) list.get("rows");
        // containsExactly on the codes proves the list for supplier n holds this one bill and
        // nothing else.
        assertThat(rows).extracting(r -> r.get("payOrderCode")).containsExactly("PC" + n);
        assertThat(rows.get(0)).containsEntry("payOrderStatusStr", "待缴费").containsEntry("payOrderTypeStr", "月度成交服务费").containsEntry("payChannel", "7")
                .containsEntry("confirmUserName", "bob");

        Map<String, Object> detail = rest.postForObject(BASE + "QueryPayOrderInfoDetailService/queryPayOrderInfoDetail", Map.of("payOrderId", n), Map.class);

        assertThat(detail).containsEntry("payOrderCode", "PC" + n).containsEntry("payOrderStatusStr", "待缴费").containsEntry("payChannel", "7")
                .containsEntry("payVoucherName", "v.pdf");
        // Only presence is checked, since the seed row's time comes from NOW().
        assertThat(detail.get("payOrderTime")).isNotNull();
        // An empty request is refused with the message that the order id must not be empty.
        assertThat(rest.postForObject(BASE + "QueryPayOrderInfoDetailService/queryPayOrderInfoDetail", Map.of(), Map.class).get("respDesc"))
                .isEqualTo("入参订单id不能为空");
    }
}
