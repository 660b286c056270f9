/*
 * Tests how accepted sale orders become bill applies on /fsc/billApply, and how those applies are
 * cancelled or submitted. Orders are seeded with nothing applied, addBillApplyInfoByTaxRate groups
 * them into applies, and the tests follow the item, order and apply statuses: cancelling sets the
 * apply to 99 and returns the item and order to 00, while submitting sets 01 and blocks any later
 * cancel. Each order's supplier number equals its inspection id, so two orders mean two suppliers.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 FscBillApplyController (fsc/billApply): the sale-side invoice application (add by tax rate, submit, cancel). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscBillApplyControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Replies are read as untyped maps keyed by the controller's JSON names.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject("/fsc/billApply/" + path, body, Map.class);
    }

    /** one accepted sale order of the supplier with one item of 4 pieces worth the amount */
    private void order(long inspectionId, long supplierNo, long operUnitNo, String amount) {
        // Order status 00 with purchase number 3; the order id and inspection id are the same
        // value.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, SUPPLIER_NO, OPER_UNIT_NO, PURCHASE_NO, ORDER_STATUS)"
                + " VALUES (?, ?, ?, ?, ?, 3, '00')", inspectionId, inspectionId, "SO" + inspectionId, supplierNo, operUnitNo);
        // Item SEQ equals the inspection id: 4 pieces worth the given amount, none applied, tax
        // rate 13.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT, QUANTITY_APPLIED, AMOUNT_APPLIED,"
                + " ITEM_STATUS, TAX_RATE) VALUES (?, ?, ?, 1, 4, ?, 0, 0, '00', 13)", inspectionId, inspectionId, inspectionId, amount);
    }

    private List<String> addApplies(long... inspectionIds) {
        // The long[] of inspection ids goes out as a JSON array.
        Map<String, Object> rsp = post("addBillApplyInfoByTaxRate", Map.of("inspectionIds", inspectionIds, "userId", 1,
                "invoiceInfo", Map.of("invoiceTitle", "T", "invoiceType", 1), "mailAddrInfo", Map.of("name", "M")));
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // The success msg lists the new apply numbers after a fixed prefix, separated by commas;
        // splitting gives one entry per apply.
        return List.of(((String) rsp.get("msg")).replace("成功，开票申请单号为：", "").split(","));
    }

    private String status(String applyNo, long supplierNo) {
        // Filtering on supplier too reads only that supplier's apply; queryForObject throws if no
        // row matches.
        return jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ? AND SUPPLIER_NO = ?", String.class, applyNo, supplierNo);
    }

    @Test
    void ordersOfTwoSuppliersGiveTwoAppliesAndCancellingOneFreesItsOrder() {
        long a = System.nanoTime(), b = a + 1;
        // Two orders of different suppliers, both for unit 7, worth 100.00 and 50.00.
        order(a, a, 7, "100.00");
        order(b, b, 7, "50.00");

        List<String> applyNos = addApplies(a, b);

        assertThat(applyNos).hasSize(2);
        // One apply per supplier, each holding its own order's amount; compareTo ignores the scale
        // difference between 50 and 50.00.
        assertThat(jdbc.queryForList("SELECT AMT FROM BILL_APPLY_INFO WHERE SUPPLIER_NO IN (?, ?) ORDER BY AMT", BigDecimal.class,
                a, b)).usingElementComparator(BigDecimal::compareTo)
                .containsExactly(new BigDecimal("50"), new BigDecimal("100"));
        // Applying moves both the item and its order from 00 to 01.
        assertThat(jdbc.queryForObject("SELECT ITEM_STATUS FROM SALE_ITEM_INFO WHERE SEQ = ?", String.class, a)).isEqualTo("01");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, a)).isEqualTo("01");

        // The apply covering order a is found through SALE_ITEM_APPLY_INFO, since nothing ties a
        // supplier to a position in the returned list.
        String applyOfA = jdbc.queryForObject("SELECT APPLY_NO FROM SALE_ITEM_APPLY_INFO WHERE SEQ = ?", String.class, a);
        Map<String, Object> cancelled = post("cancelBillApply", Map.of("applyNoList", List.of(applyOfA)));

        assertThat(cancelled.get("respCode")).isEqualTo("0000");
        // The cancelled apply goes to 99, its item returns to 00 with nothing applied, and order
        // b's apply is left alone at 01.
        assertThat(status(applyOfA, a)).isEqualTo("99");
        assertThat(jdbc.queryForMap("SELECT ITEM_STATUS, QUANTITY_APPLIED FROM SALE_ITEM_INFO WHERE SEQ = ?", a))
                .containsEntry("ITEM_STATUS", "00").hasEntrySatisfying("QUANTITY_APPLIED", q -> assertThat((BigDecimal) q).isZero());
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, a)).isEqualTo("00");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, b)).isEqualTo("01");
    }

    @Test
    void aSubmittedApplyCanNoLongerBeCancelled() {
        long a = System.nanoTime();
        // Supplier and unit are both a, so companyId a in the submit call names the apply's unit.
        order(a, a, a, "30.00");
        String applyNo = addApplies(a).get(0);

        assertThat(post("applyBillApply", Map.of("applyNoList", List.of(applyNo), "companyId", a)).get("respCode")).isEqualTo("0000");
        // Submitting sets the apply to 01.
        assertThat(status(applyNo, a)).isEqualTo("01");

        Map<String, Object> again = post("cancelBillApply", Map.of("applyNoList", List.of(applyNo)));
        // Cancelling a submitted apply answers 18000 and leaves its status at 01.
        assertThat(again.get("respCode")).isEqualTo("18000");
        assertThat(status(applyNo, a)).isEqualTo("01");
    }
}
