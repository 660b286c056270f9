package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 reverse ChangeReceiptMatchServiceImpl.accountPay: a changed matchmaking order marks its invoiced notification for red reversal. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ReverseReceiptMatchJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.reverse.ChangeReceiptMatchService/accountPay";

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void invoicedNotificationOfAMatchmakingOrderIsMarkedForRedReversal() {
        long n = System.nanoTime();
        String no = "RM" + n;
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, NOTIFICATION_NO, ORDER_STATUS) VALUES (?, ?, ?, ?, '02')", n, n, "PO" + n, no);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, ORDER_STATUS) VALUES (?, ?, ?, '02')", n, n, "SO" + n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS) VALUES (?, '02')", no);

        Map<String, Object> rsp = rest.postForObject(PATH, Map.of("inspectionId", n, "orderCode", "PO" + n, "busiModel", "1", "payType", "2"), Map.class);

        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("respDesc", "账期支付(撮合)异常订单变更成功！");
        Map<String, Object> notice = jdbc.queryForMap("SELECT RED_MARK_REFUND, REMARK FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no);
        assertThat(((Number) notice.get("RED_MARK_REFUND")).intValue()).isEqualTo(1);
        assertThat(notice).containsEntry("REMARK", "退票红冲标记");

        Map<String, Object> unknown = rest.postForObject(PATH, Map.of("inspectionId", n + 1, "orderCode", "PO" + n, "busiModel", "1", "payType", "2"), Map.class);
        assertThat(unknown).containsEntry("respCode", "18000").containsEntry("respDesc", "账期支付(撮合)异常订单变更异常！");
    }
}
