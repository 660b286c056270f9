/*
 * Posts to the reverse accountPay endpoint and checks its database effects. In the first test, a
 * purchase order and a sale order, both at status '02', point to a notification with
 * INVOICE_STATUS '02'. A busiModel 1, payType 2 change then sets RED_MARK_REFUND to 1 with a fixed
 * remark, and an unknown inspection id yields 18000. In the second test, two payables of type 12,
 * one per shipment and each with its own pay number, plus a payType 1 request with payRatio 1.00,
 * lead to one PAYMENT_FLOW_INFO refund row per pay number carrying that shipment's amount.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 reverse ChangeReceiptMatchServiceImpl.accountPay: a changed matchmaking order marks its invoiced notification for red reversal; a paid full advance is refunded per shipment. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ReverseReceiptMatchJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.reverse.ChangeReceiptMatchService/accountPay";

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void invoicedNotificationOfAMatchmakingOrderIsMarkedForRedReversal() {
        long n = System.nanoTime();
        String no = "RM" + n;
        // The order's NOTIFICATION_NO links it to the notification row written two lines below.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, NOTIFICATION_NO, ORDER_STATUS) VALUES (?, ?, ?, ?, '02')", n, n, "PO" + n, no);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, ORDER_STATUS) VALUES (?, ?, ?, '02')", n, n, "SO" + n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS) VALUES (?, '02')", no);

        // Map.of keeps n as a Long, so inspectionId goes out as a number, while busiModel and
        // payType go out as strings.
        Map<String, Object> rsp = rest.postForObject(PATH, Map.of("inspectionId", n, "orderCode", "PO" + n, "busiModel", "1", "payType", "2"), Map.class);

        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("respDesc", "账期支付(撮合)异常订单变更成功！");
        Map<String, Object> notice = jdbc.queryForMap("SELECT RED_MARK_REFUND, REMARK FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no);
        assertThat(((Number) notice.get("RED_MARK_REFUND")).intValue()).isEqualTo(1);
        assertThat(notice).containsEntry("REMARK", "退票红冲标记");

        // Inspection id n + 1 has no order row, although orderCode still names the real order; the
        // change is expected to fail with 18000.
        Map<String, Object> unknown = rest.postForObject(PATH, Map.of("inspectionId", n + 1, "orderCode", "PO" + n, "busiModel", "1", "payType", "2"), Map.class);
        assertThat(unknown).containsEntry("respCode", "18000").containsEntry("respDesc", "账期支付(撮合)异常订单变更异常！");
    }

    @Test
    void aFullAdvanceIsRefundedOncePerShipmentWithTheShipmentsAmount() {
        long n = System.nanoTime();
        // Notification "FN" + n and apply "FA" + n tie the order to invoice records at status
        // '00'.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, NOTIFICATION_NO, ORDER_STATUS) VALUES (?, ?, ?, ?, '02')", n, n, "PO" + n, "FN" + n);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, APPLY_NO, ORDER_STATUS) VALUES (?, ?, ?, ?, '02')", n, n, "SO" + n, "FA" + n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS) VALUES (?, '00')", "FN" + n);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '00')", "FA" + n);
        // The merchant config row uses n for both MERCHANT_ID and ORG_ID, the same value the
        // payables below use as SUPPLIER_ID.
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID, BUSI_CODE) VALUES (?, ?, 'B1')", n, n);
        // Two shipments, i = 0 and 1. Each gets payable "SF" + n + i for shipment "SG" + n + i,
        // with PAYABLE_AMT 100 and pay number "PN" + n + i, plus an APPLY_DETAIL row binding that
        // pay number to the payable. Concatenation appends the digit i, so n = 5 gives SF50 and
        // SF51.
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE, ORDER_ID, INSPECTION_ID, SEND_GOODS_NO, PAYABLE_TYPE, PAYABLE_STATUS, PAYABLE_AMT,"
                    + " SUPPLIER_ID, BUSI_MODEL, PAY_NO) VALUES (?, ?, ?, ?, ?, 12, '03', 100, ?, 1, ?)", "SF" + n + i, "PO" + n, n, n, "SG" + n + i, n, "PN" + n + i);
            jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 100)", "PN" + n + i, "SF" + n + i);
        }

        // Shipment amounts 30 and 40 add up to orderAmt 70; each refund is expected to carry its
        // shipment's amount, not the payable's 100.
        Map<String, Object> rsp = rest.postForObject(PATH, Map.of("inspectionId", n, "orderCode", "PO" + n, "parentOrderId", String.valueOf(n), "busiModel", "1",
                "payType", "1", "payRatio", "1.00", "orderAmt", 70, "sendGoodsNoBOList",
                List.of(Map.of("sendGoodsNo", "SG" + n + 0, "orderAmt", 30), Map.of("sendGoodsNo", "SG" + n + 1, "orderAmt", 40))), Map.class);

        assertThat(rsp).containsEntry("respCode", "0000");
        // Refunds are looked up by RETURN_OUT_ORDER_ID "PAYMENT-" plus the pay number. The
        // expected amount is 30 + 10 * i, which gives 30 and then 40, and exactly one row per pay
        // number shows the refund was not duplicated.
        for (int i = 0; i < 2; i++) {
            List<Map<String, Object>> refunds = jdbc.queryForList("SELECT ORDER_AMT, ORDER_CODE FROM PAYMENT_FLOW_INFO WHERE RETURN_OUT_ORDER_ID = ?", "PAYMENT-PN" + n + i);
            assertThat(refunds).hasSize(1);
            assertThat((BigDecimal) refunds.get(0).get("ORDER_AMT")).isEqualByComparingTo(String.valueOf(30 + 10 * i));
            assertThat(refunds.get(0)).containsEntry("ORDER_CODE", "PO" + n);
        }
    }
}
