/*
 * Posts trade requests over HTTP after seeding orders with JdbcTemplate. It covers the invoice
 * apply start, checked field by field, and the bill apply add, whose written rows are read back
 * with SQL joins. The request map is filled in step by step so each call reaches the next
 * validation message.
 */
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
        // Two purchase orders of supplier 9 with source 2, matching the source and supplier the
        // request carries at the end.
        for (long id = n; id < n + 2; id++) {
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_STATUS, SOURCE) VALUES (?, ?, 9, '00', '2')", id, id);
        }
        Map<String, Object> req = new HashMap<>();
        req.put("queryPayPurchaseOrderInfoReqBOs", Arrays.asList(Collections.singletonMap("orderId", n), Collections.singletonMap("orderId", n + 1)));
        String path = BASE + "PurchaseInvoiceApplySponsorService/invoiceApplySponsor";
        // Neither source nor supplier is set yet and the source message comes back, so source is
        // checked first.
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("来源不能为空");
        req.put("source", 2);
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("供应商不能为空");
        req.put("supplierNo", 9);
        Map<String, Object> rsp = rest.postForObject(path, req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // With both fields set, the call succeeds and flag is true for these two seeded order ids.
        assertThat(rsp.get("flag")).isEqualTo(true);
    }

    @Test
    void billApplyOfTwoSaleOrdersKeepsItsNumberPurchaserSupplierAndMailAddress() {
        long n = System.nanoTime();
        for (long id = n; id < n + 2; id++) {
            // Two sale orders of supplier n, each worth 5, with inspection id equal to order id;
            // the request lists both below.
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, SUPPLIER_NAME, OPER_UNIT_NO, SOURCE, ORDER_STATUS, ORDER_AMT) VALUES (?, ?, ?, 'sup', 7, '2', '00', 5)", id, id, n);
        }
        Map<String, Object> req = new HashMap<>();
        req.put("purchaseNo", n);
        req.put("purchaseName", "pur" + n);
        req.put("supplierNo", n);
        req.put("source", 2);
        // The mail contact's name and phone are expected to land in the apply's NAME and MOBILE
        // columns.
        req.put("mailAddrInfo", Map.of("name", "M" + n, "tel", "139"));
        req.put("invoiceInfo", Map.of("invoiceTitle", "T", "invoiceType", 1));
        req.put("queryPayPurchaseOrderInfoReqBOs", Arrays.asList(Map.of("orderId", n, "inspectionId", n), Map.of("orderId", n + 1, "inspectionId", n + 1)));

        assertThat(rest.postForObject(BASE + "BillApplyInfoService/addBillApplyInfo", req, Map.class).get("respCode")).isEqualTo("0000");

        // Both orders must point at one existing apply. The join drops orders with no matching
        // apply, and containsOnly compares against order n's own apply number.
        assertThat(jdbc.queryForList("SELECT A.APPLY_NO FROM SALE_ORDER_INFO S JOIN BILL_APPLY_INFO A ON A.APPLY_NO = S.APPLY_NO WHERE S.ORDER_ID IN (?, ?)", String.class, n, n + 1))
                .hasSize(2).doesNotContainNull().containsOnly(jdbc.queryForObject("SELECT APPLY_NO FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n));
        // containsEntry compares with equals against boxed long values, so PURCHASE_NO and
        // SUPPLIER_NO must read back as Long for the check to pass.
        assertThat(jdbc.queryForMap("SELECT A.PURCHASE_NO, A.PURCHASE_NAME, A.SUPPLIER_NO, A.NAME, A.MOBILE FROM BILL_APPLY_INFO A JOIN SALE_ORDER_INFO S ON A.APPLY_NO = S.APPLY_NO WHERE S.ORDER_ID = ?", n))
                .containsEntry("PURCHASE_NO", n).containsEntry("PURCHASE_NAME", "pur" + n).containsEntry("SUPPLIER_NO", n).containsEntry("NAME", "M" + n).containsEntry("MOBILE", "139");
    }
}
