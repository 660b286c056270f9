package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 trade job through its REST path: the purchase invoice apply's start, which is done at once when every order is already on the purchase side. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class TradeJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void invoiceApplySponsorChecksSourceAndSupplierAndIsDoneWhenAllOrdersAreKnown() {
        long n = System.nanoTime();
        for (long id = n; id < n + 2; id++) {
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_STATUS, SOURCE) VALUES (?, ?, 9, '00', '2')", id, id);
        }
        Map<String, Object> req = new HashMap<>();
        req.put("queryPayPurchaseOrderInfoReqBOs", Arrays.asList(Collections.singletonMap("orderId", n), Collections.singletonMap("orderId", n + 1)));
        String path = BASE + "PurchaseInvoiceApplySponsorService/invoiceApplySponsor";
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("来源不能为空");
        req.put("source", 2);
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("供应商不能为空");
        req.put("supplierNo", 9);
        Map<String, Object> rsp = rest.postForObject(path, req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(rsp.get("flag")).isEqualTo(true);
    }
}
