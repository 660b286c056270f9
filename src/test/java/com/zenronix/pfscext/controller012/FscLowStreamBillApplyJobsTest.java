/*
 * Exercises the bill apply endpoints of a running server by seeding apply, bill, order and item
 * rows and reading them back after each call. The mail ticket tests use apply rows in status '03'.
 * The bill tests build one confirmed bill with two orders of 10 and 20 through billWithOrders,
 * then either sum it or apply for its invoice. Applying moves the bill, its orders and its items
 * to new statuses under one apply number.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscLowStreamBillApplyController: summing and applying for the invoice of a whole bill (coal area), and the mail ticket of invoiced applies. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscLowStreamBillApplyJobsTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Prefixes the endpoint path and returns the JSON reply as a Map.
     */
    private Map<?, ?> post(String path, Map<String, ?> req) {
        return rest.postForObject("/fsc/billApply/" + path, req, Map.class);
    }

    /**
     * Each apply number comes from its own nanoTime call, so two calls in a row give distinct
     * numbers.
     */
    private String apply(String status) {
        String no = "A" + System.nanoTime();
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, ?)", no, status);
        return no;
    }

    @Test
    void recordsTheMailTicketOfInvoicedApplies() {
        String a = apply("03");
        String b = apply("03");

        // Both applies are in '03', so one call stamps the same ticket on both.
        assertThat(post("updateZmMailDescBillApplyInfo", Map.of("applyNoList", List.of(a, b), "mailDesc", "SF" + a)).get("respCode")).isEqualTo("0000");

        // containsExactly with two equal values checks that both rows got the ticket, whatever
        // order they come back in.
        assertThat(jdbc.queryForList("SELECT MAIL_DESC FROM BILL_APPLY_INFO WHERE APPLY_NO IN (?, ?)", String.class, a, b))
                .containsExactly("SF" + a, "SF" + a);
    }

    @Test
    void mailTicketNeedsAllAppliesInvoiced() {
        String a = apply("03");
        String b = apply("01");

        Map<?, ?> mail = post("updateZmMailDescBillApplyInfo", Map.of("applyNoList", List.of(a, b), "mailDesc", "SF" + a));

        assertThat(mail.get("respCode")).isEqualTo("18000");
        assertThat(mail.get("respDesc")).isEqualTo("订单中存在非已开票状态的订单");
        // The rejected call, which included one apply in '01', left even the '03' apply without a
        // ticket.
        assertThat(jdbc.queryForObject("SELECT MAIL_DESC FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, a)).isNull();
        // A ticket of one space counts as empty and is refused.
        assertThat(post("updateZmMailDescBillApplyInfo", Map.of("applyNoList", List.of(a), "mailDesc", " ")).get("respDesc"))
                .isEqualTo("入参邮寄单号【mailDesc】不能为空");
    }

    /** A confirmed bill "B" + id of unit, purchaser and account set id, with unapplied e-market orders of 10 and 20 and their items. */
    private String billWithOrders(long id) {
        // The bill number, orders and items all derive from id. The orders are id and id + 1, each
        // item's SEQ equals its order id, and each item has quantity 2 with nothing applied yet.
        String billNo = "B" + id;
        jdbc.update("INSERT INTO SALE_BILL_INFO (BILL_NO, BILL_STATUS, BILL_DATE) VALUES (?, '02', NOW())", billNo);
        for (long o : new long[] {id, id + 1}) {
            // Unit, purchaser, project and supplier number all equal id, which applyReq and the
            // SUPPLIER_NO check rely on.
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, BILL_NO, SOURCE, ORDER_STATUS, OPER_UNIT_NO, PURCHASE_NO, PURCHASE_PROJECT_ID,"
                    + " SUPPLIER_NO, SUPPLIER_NAME, ORDER_AMT) VALUES (?, ?, ?, '2', '00', ?, ?, ?, ?, 'Sup A', ?)", o, o, billNo, id, id, id, id, o == id ? 10 : 20);
            jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, QUANTITY, QUANTITY_APPLIED, AMOUNT, AMOUNT_APPLIED)"
                    + " VALUES (?, ?, ?, '00', 2, 0, ?, 0)", o, o, o, o == id ? 10 : 20);
        }
        return billNo;
    }

    @Test
    void sumsTheOpenAmountOfABillsOrders() {
        long id = System.nanoTime();
        String billNo = billWithOrders(id);

        // Type 1 with the bill number sums the bill's open orders: 10 + 20 = 30 over two records,
        // with one inspection id each.
        Map<?, ?> rsp = post("sumZmUpSaleOrder", Map.of("type", 1, "billNo", billNo));

        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        assertThat(new BigDecimal(rsp.get("totalAmt").toString())).isEqualByComparingTo("30");
        assertThat((List<?>) rsp.get("inspectionIds")).hasSize(2);
    }

    /**
     * Builds the request for the bill seeded by billWithOrders(id), with company, purchase number
     * and project id all matching the seeded orders.
     */
    private Map<String, Object> applyReq(long id, String title) {
        return Map.of("isOperUnit", "1", "companyId", id, "strPurchaseNo", String.valueOf(id), "strPurchaseProjectId", String.valueOf(id),
                "billNo", "B" + id, "invoiceInfo", Map.of("invoiceTitle", title, "invoiceType", 1), "mailAddrInfo", Map.of("name", "Zhao"));
    }

    @Test
    void appliesForTheInvoiceOfAWholeBill() {
        long id = System.nanoTime();
        String billNo = billWithOrders(id);

        assertThat(post("addZmBillApplyInfoByItems", applyReq(id, "Plant Co")).get("respCode")).isEqualTo("0000");

        // The bill's NOTIFICATION_NO carries the new apply number, which is used below to find the
        // apply row.
        Map<String, Object> bill = jdbc.queryForMap("SELECT NOTIFICATION_NO, BILL_STATUS FROM SALE_BILL_INFO WHERE BILL_NO = ?", billNo);
        assertThat(bill.get("BILL_STATUS")).isEqualTo("03");
        Object applyNo = bill.get("NOTIFICATION_NO");
        Map<String, Object> apply = jdbc.queryForMap("SELECT AMT, BILL_STATUS, INVOCE_NAME, SUPPLIER_NAME, SUPPLIER_NO FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo);
        // The apply amount of 30 is 10 + 20 from both orders, and the supplier number comes back
        // as the seeded id.
        assertThat(new BigDecimal(apply.get("AMT").toString())).isEqualByComparingTo("30");
        assertThat(apply).containsEntry("BILL_STATUS", "00").containsEntry("INVOCE_NAME", "Plant Co").containsEntry("SUPPLIER_NAME", "Sup A")
                .containsEntry("SUPPLIER_NO", id);
        // Concatenating status and apply number lets one check prove that every order is in '01'
        // and points at this apply.
        assertThat(jdbc.queryForList("SELECT CONCAT(ORDER_STATUS, APPLY_NO) FROM SALE_ORDER_INFO WHERE BILL_NO = ?", String.class, billNo))
                .containsOnly("01" + applyNo);
        assertThat(jdbc.queryForList("SELECT CONCAT(ITEM_STATUS, APPLY_NO) FROM SALE_ITEM_INFO WHERE ORDER_ID IN (?, ?)", String.class, id, id + 1))
                .containsOnly("01" + applyNo);
    }

    @Test
    void anApplyNeedsATitleAndOpenOrders() {
        long id = System.nanoTime();
        billWithOrders(id);
        // A title of one space is refused with its own message.
        assertThat(post("addZmBillApplyInfoByItems", applyReq(id, " ")).get("respDesc")).isEqualTo("发票的发票抬头不能为空");
        // With both orders moved to '01' none is open, so a valid request finds no orders and
        // returns 18001.
        jdbc.update("UPDATE SALE_ORDER_INFO SET ORDER_STATUS = '01' WHERE BILL_NO = ?", "B" + id);
        Map<?, ?> rsp = post("addZmBillApplyInfoByItems", applyReq(id, "Plant Co"));
        assertThat(rsp.get("respCode")).isEqualTo("18001");
        assertThat(rsp.get("respDesc")).isEqualTo("没有满足条件的订单");
    }
}
