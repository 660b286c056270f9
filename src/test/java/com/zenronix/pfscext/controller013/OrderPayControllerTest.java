/*
 * Drives /pay/applyOrderPay over HTTP with pay orders seeded straight into the database, then
 * checks the JSON reply and the payable statuses left behind. Each test links a pay order
 * (APPLY_PAY_INFO) to an order's payable (PAYABLE_DETAIL) through APPLY_DETAIL, with every key
 * taken from System.nanoTime so that runs don't meet existing rows. The seeded order has no paying
 * organisation, so the expected outcome is a refusal from the payment step. The second test shows
 * that a status written before that refusal stays in place.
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

/** 013 OrderPayController (/pay): paying a pay order through the double-link payment service. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OrderPayControllerTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Posts the map as the JSON body and parses the raw string reply, so tests can read respCode
     * and respDesc without a response class.
     */
    private JSONObject pay(Map<String, Object> req) {
        return JSONObject.parseObject(rest.postForObject("/pay/applyOrderPay", req, String.class));
    }

    @Test
    void payOrderReachesTheDoubleLinkServiceWhichNeedsThePayersAccount() {
        // The same nanoTime value serves as pay number and order id, so the three rows below join
        // up.
        long id = System.nanoTime();
        String payno = String.valueOf(id);
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_AMT, PAY_STATUS) VALUES (?,?,'01')", payno, new BigDecimal("80.00"));
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, ORDER_ID, PAYABLE_AMT, PAID_DATE) VALUES (?,?,80.00,NOW())", "P" + id, id);
        // APPLY_DETAIL ties pay number id to payable P<id>, whose ORDER_ID is id; this is the only
        // route from the pay order to its order.
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?,?,80.00)", payno, "P" + id);

        JSONObject rsp = pay(Map.of("payno", payno, "payType", "1"));
        // an order without a paying organisation has no double-link account at the member centre
        assertThat(rsp.getString("respCode")).isEqualTo("18000");
        assertThat(rsp.getString("respDesc")).isEqualTo("付款人未注册双链通账号");
    }

    @Test
    void theOrdersServiceFeeGoesToPayingWithThePayOrder() {
        long id = System.nanoTime();
        String payno = String.valueOf(id);
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_AMT, PAY_STATUS) VALUES (?,?,'01')", payno, new BigDecimal("80.00"));
        // Two payables of order id, both in status 01: P (type 1, 80.00) and F (type 11, 5.00);
        // only P is linked to the pay order below.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, ORDER_ID, PAYABLE_AMT, PAYABLE_TYPE, PAYABLE_STATUS, PAID_DATE) VALUES (?,?,80.00,1,'01',NOW()), (?,?,5.00,11,'01',NOW())",
                "P" + id, id, "F" + id, id);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?,?,80.00)", payno, "P" + id);

        // The pay still ends in the same refusal, yet the status query that follows expects F
        // moved to 05 while P stays 01; ORDER BY PAYABLE_NO puts F first.
        assertThat(pay(Map.of("payno", payno, "payType", "1")).getString("respDesc")).isEqualTo("付款人未注册双链通账号");
        // only the service-fee payable of the order is put to paying
        assertThat(jdbc.queryForList("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO IN (?, ?) ORDER BY PAYABLE_NO", String.class, "F" + id, "P" + id))
                .containsExactly("05", "01");
    }

    @Test
    void payNumberAndPayTypeAreRequired() {
        // Each request leaves out one of the two keys and expects the message naming that key.
        assertThat(pay(Map.of("payType", "1")).getString("respDesc")).isEqualTo("入参对象付款单号不能为空");
        assertThat(pay(Map.of("payno", "1")).getString("respDesc")).isEqualTo("入参对象付款方式不能为空");
    }
}
