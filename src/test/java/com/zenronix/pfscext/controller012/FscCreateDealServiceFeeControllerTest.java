package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.sql.Timestamp;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscCreateDealServiceFeeController: the month's deal service fees of past orders are billed per supplier on demand. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscCreateDealServiceFeeControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void aSuppliersOrdersOfAPastMonthGetItsPayOrder() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_DATE, IS_PAY_FLAG, ORDER_DEAL_SERVICE_FEE) VALUES (?, ?, ?, ?, '0', 5)",
                n, n, n, Timestamp.valueOf("2000-02-15 10:00:00"));

        Map<?, ?> rsp = rest.postForObject("/fsc/createDeal/monthFee", Map.of(), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // the member centre names the supplier's code, from which the pay order is numbered
        assertThat(jdbc.queryForObject("SELECT PAY_ORDER_CODE FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isEqualTo("pesappYDCJFWF-" + n + "200002");
    }
}
