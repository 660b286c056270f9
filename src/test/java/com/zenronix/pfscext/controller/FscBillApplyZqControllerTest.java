/*
 * Starts the whole application on a fixed port, drives the bill-apply endpoints over HTTP with
 * TestRestTemplate, and seeds and checks the tables directly through JdbcTemplate. Each test keys
 * its rows by System.nanoTime(), so runs against a shared database do not see each other's data.
 * The first test applies and then cancels. The second lists the waiting orders, applies, inserts
 * the invoice rows by hand and then reads the apply back through the list, detail and invoice
 * queries.
 */
package com.zenronix.pfscext.controller;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscBillApplyZqController: a bill apply over chosen sale items (electric area), and its cancellation;
 * the unit's orders waiting for one, then its apply listed with its orders and invoices. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscBillApplyZqControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void applyBillsTheChosenItemsAndCancelReleasesThem() {
        // One nano-time value serves as order id, inspection id and operating unit, and the item
        // sequences are id, id+1 and id+2, so every lookup below is scoped to this run.
        long id = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SUPPLIER_NO, SOURCE, ORDER_STATUS, ORDER_AMT)"
                + " VALUES (?, ?, ?, 5, '5', '00', 30)", id, id, id);
        // Three items of 10.5, 4.5 and 15, all in status 00; only the first two are chosen for the
        // apply.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, AMOUNT, ITEM_STATUS) VALUES"
                + " (?, ?, ?, 10.5, '00'), (?, ?, ?, 4.5, '00'), (?, ?, ?, 15, '00')", id, id, id, id + 1, id, id, id + 2, id, id);

        // isOperUnit 1 with the unit as companyId; seqNos picks the items, and an invoice title,
        // an invoice type and a receiver name go along with them.
        Map<?, ?> rsp = rest.postForObject("/fsc/dlzqApply/apply", Map.of("isOperUnit", "1", "companyId", id,
                "seqNos", List.of(id, id + 1), "invoiceInfo", Map.of("invoiceTitle", "T", "invoiceType", 1),
                "mailAddrInfo", Map.of("name", "N")), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<String, Object> apply = jdbc.queryForMap("SELECT APPLY_NO, AMT, BILL_STATUS FROM BILL_APPLY_INFO WHERE OPER_UNIT_NO = ?", id);
        // AMT is the sum of the chosen items, 10.5 + 4.5 = 15, compared by value so that the
        // column's scale does not matter.
        assertThat((java.math.BigDecimal) apply.get("AMT")).isEqualByComparingTo("15");
        assertThat(apply.get("BILL_STATUS")).isEqualTo("00");
        // The chosen items move to 01 and the unchosen third item stays at 00, in SEQ order.
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM SALE_ITEM_INFO WHERE ORDER_ID = ? ORDER BY SEQ", String.class, id))
                .containsExactly("01", "01", "00");

        rsp = rest.postForObject("/fsc/dlzqApply/cancelApply",
                Map.of("companyId", id, "applyNoList", List.of(apply.get("APPLY_NO"))), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // After cancellation every item is back at 00 and the order remains at 00.
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM SALE_ITEM_INFO WHERE ORDER_ID = ?", String.class, id))
                .containsOnly("00");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, id))
                .isEqualTo("00");
    }

    @Test
    void theUnitsWaitingOrdersThenItsApplyWithItsOrdersAndInvoices() {
        long id = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SUPPLIER_NO, SOURCE, ORDER_STATUS, ORDER_AMT, SALE_ORDER_CODE)"
                + " VALUES (?, ?, ?, 5, '5', '00', 10, ?)", id, id, id, "SO" + id);
        // Two items; the second has a null spec and model, and the order query still returns it.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, AMOUNT, ITEM_STATUS, SPEC, MODEL, SKU_NAME, QUANTITY) VALUES"
                + " (?, ?, ?, 1, 10, '00', 'S', 'M', 'bolt', 2), (?, ?, ?, 2, 4, '00', NULL, NULL, 'nut', 8)", id, id, id, id + 1, id, id);
        Map<String, Object> query = Map.of("source", "5", "isOperUnit", "1", "companyId", id, "pageNo", 1, "pageSize", 10);
        Map<?, ?> orders = rest.postForObject("/fsc/dlzqApply/queryOrderInfo", query, Map.class);
        List<Map<?, ?>> rows = (List<Map<?, ?>>) orders.get("rows");
        assertThat(rows).extracting(r -> (Object) r.get("saleOrderCode")).containsExactly("SO" + id);
        // Jackson reads the decimal JSON numbers into Double, hence 2.0 and 10.0 in the joined
        // text.
        assertThat((List<Map<?, ?>>) rows.get(0).get("itemInfos")).extracting(i -> i.get("itemNo") + "/" + i.get("skuName") + "/" + i.get("quantity") + "/" + i.get("amount"))
                .containsExactlyInAnyOrder("1/bolt/2.0/10.0", "2/nut/8.0/4.0");
        // Without isOperUnit the call is refused, and the validation text comes back in respDesc.
        assertThat(rest.postForObject("/fsc/dlzqApply/queryOrderInfo", Map.of("source", "5"), Map.class).get("respDesc"))
                .isEqualTo("是否专业公司用户【isOperUnit】不能为空");

        assertThat(rest.postForObject("/fsc/dlzqApply/apply", Map.of("isOperUnit", "1", "companyId", id, "seqNos", List.of(id, id + 1),
                "invoiceInfo", Map.of("invoiceTitle", "T", "invoiceType", 1), "mailAddrInfo", Map.of("name", "N")), Map.class).get("respCode")).isEqualTo("0000");
        String applyNo = jdbc.queryForObject("SELECT APPLY_NO FROM BILL_APPLY_INFO WHERE OPER_UNIT_NO = ?", String.class, id);
        // Invoice header and detail rows are inserted by hand against the new apply number, so the
        // invoice query has rows to join.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, INVOICE_DATE, INVOICE_STATUS, AMT) VALUES (?, 'C', ?, '2026-05-06', '1', 10)",
                "I" + id, applyNo);
        jdbc.update("INSERT INTO SALE_INVOICE_DETAIL (INVOICE_NO, INSPECTION_ID, ITEM_NO, ITEM_NAME, QUANTITY, AMOUNT) VALUES (?, ?, 1, 'bolt', 2, 10), (?, ?, 2, 'nut', 8, 4)",
                "I" + id, id, "I" + id, id);

        Map<?, ?> list = rest.postForObject("/fsc/dlzqApply/qryApplyList", query, Map.class);
        assertThat((List<Map<?, ?>>) list.get("rows")).extracting(r -> (Object) r.get("applyNo")).containsExactly(applyNo);
        Map<String, Object> one = Map.of("applyNo", applyNo, "pageNo", 1, "pageSize", 10);
        Map<?, ?> detail = rest.postForObject("/fsc/dlzqApply/qryApplyInfoDetail", one, Map.class);
        // The count is one order, although the apply covers two of its items.
        assertThat(detail.get("orderCount")).isEqualTo(1);
        assertThat((List<Map<?, ?>>) detail.get("rows")).extracting(r -> (Object) r.get("saleOrderCode")).containsExactly("SO" + id);
        Map<?, ?> invoices = rest.postForObject("/fsc/dlzqApply/qryApplyInfoInvoice", one, Map.class);
        assertThat((List<Map<?, ?>>) invoices.get("rows")).extracting(r -> (Object) r.get("invoiceNo")).containsExactly("I" + id);
        assertThat((List<Map<?, ?>>) ((List<Map<?, ?>>) invoices.get("rows")).get(0).get("invoiceDetails"))
                .extracting(d -> d.get("itemNo") + "/" + d.get("itemName") + "/" + d.get("quantity") + "/" + d.get("amount")).containsExactlyInAnyOrder("1/bolt/2.0/10.0", "2/nut/8.0/4.0");
    }
}
