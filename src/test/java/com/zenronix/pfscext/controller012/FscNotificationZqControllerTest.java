/*
 * Calls the notification endpoints of a running server over seeded order, item, notification and
 * invoice rows. Unit numbers are nanoTime divided by 100, so unit * 10 + i stays within nanoTime's
 * own range and cannot overflow a long. Item SEQ values are built the same way, and the
 * makeNotification tests pass them to pick items. The query tests seed a notification with its
 * order, item, invoice and invoice detail, then read it back through the detail, invoice and list
 * endpoints.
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

/** 012 FscNotificationZqController: invoice notifications (electric area) over chosen items, one per purchase order;
 * the orders waiting for one, a notification's orders and invoices, and the unit's notifications with their invoices. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscNotificationZqControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Seeds one order of source '1' and supplier 9 for the unit, with one item per amount. Item i
     * gets SEQ orderId * 10 + i, so order 5 with two amounts gives SEQ 50 and 51.
     */
    private void order(long orderId, long unit, int... amounts) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SUPPLIER_NO, SOURCE, ORDER_STATUS)"
                + " VALUES (?, ?, ?, 9, '1', '00')", orderId, orderId, unit);
        for (int i = 0; i < amounts.length; i++) {
            jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, AMOUNT) VALUES (?, ?, ?, '00', ?)",
                    orderId * 10 + i, orderId, orderId, amounts[i]);
        }
    }

    /**
     * Sends the unit as companyId, together with the chosen item SEQs and fixed invoice and mail
     * details.
     */
    private Map<?, ?> make(long unit, List<Long> seqNos) {
        return rest.postForObject("/fsc/dlzqNotifition/makeNotification", Map.of("companyId", unit, "seqNos", seqNos,
                "invoiceInfo", Map.of("invoiceTitle", "T", "invoiceType", 1), "mailAddrInfo", Map.of("name", "N")), Map.class);
    }

    @Test
    void makesOneNotificationPerOrder() {
        long unit = System.nanoTime() / 100;
        // Order unit has items of 10 and 5, and order unit + 1 has one item of 7. All three SEQs
        // are chosen below.
        order(unit, unit, 10, 5);
        order(unit + 1, unit, 7);

        Map<?, ?> rsp = make(unit, List.of(unit * 10, unit * 10 + 1, (unit + 1) * 10));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // Two orders give two notification numbers.
        assertThat((List<?>) rsp.get("notificationNos")).hasSize(2);
        List<Map<String, Object>> notes = jdbc.queryForList("SELECT AMT, INVOICE_STATUS, SOURCE FROM BILL_NOTIFICATION_INFO WHERE OPER_NO = ? ORDER BY AMT", unit);
        // Sorted by amount, the totals are 7 for the second order and 10 + 5 = 15 for the first.
        assertThat(notes).extracting(n -> ((BigDecimal) n.get("AMT")).intValue()).containsExactly(7, 15);
        assertThat(notes).extracting(n -> n.get("INVOICE_STATUS")).containsOnly("01");
        // Every chosen item, and every order of the unit, moves from '00' to '01'.
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE ORDER_ID IN (?, ?)", String.class, unit, unit + 1)).containsOnly("01");
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE OPER_UNIT_NO = ?", String.class, unit)).containsOnly("01");
    }

    @Test
    void allItemsOfAnOrderMustBeChosen() {
        long unit = System.nanoTime() / 100;
        order(unit, unit, 10, 5);
        // Choosing only SEQ unit * 10 leaves out the item of 5, and that is refused.
        Map<?, ?> rsp = make(unit, List.of(unit * 10));
        assertThat(rsp.get("respDesc")).isEqualTo("订单的商品明细必须全选");
        // The same two items sent with companyId unit + 1, a unit that does not own the order, are
        // refused with a different message.
        assertThat(make(unit + 1, List.of(unit * 10, unit * 10 + 1)).get("respDesc")).isEqualTo("不能办理其他公司的业务");
        // Neither refusal touched the items or wrote a notification for either unit.
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE ORDER_ID = ?", String.class, unit)).containsOnly("00");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM BILL_NOTIFICATION_INFO WHERE OPER_NO IN (?, ?)", Integer.class, unit, unit + 1)).isZero();
    }

    @Test
    void theZonesOrdersWaitingForANotificationWithTheirItems() {
        long unit = System.nanoTime() / 100;
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SOURCE, ORDER_STATUS, ORDER_DATE) VALUES (?, ?, ?, '1', '00', NOW())",
                unit, unit, unit);
        // SPEC S and MODEL M are expected back joined by one backslash, written S\\M in Java
        // source.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, AMOUNT, SPEC, MODEL) VALUES (?, ?, ?, '00', 5, 'S', 'M')",
                unit * 10, unit, unit);
        Map<?, ?> rsp = rest.postForObject("/fsc/dlzqNotifition/qryOrderInfo", Map.of("companyId", unit, "source", 1, "pageNo", 1, "pageSize", 10), Map.class);
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).extracting(r -> (Object) r.get("orderId")).containsExactly(String.valueOf(unit));
        assertThat((List<Map<?, ?>>) rows.get(0).get("itemInfos")).extracting(r -> (Object) r.get("specModelFigureNo")).containsExactly("S\\M");
        // Without companyId the query returns a message instead of rows.
        assertThat(rest.postForObject("/fsc/dlzqNotifition/qryOrderInfo", Map.of("source", 1), Map.class).get("respDesc")).isEqualTo("公司ID不能为空");
    }

    @Test
    void aNotificationsOrdersItsInvoicesAndTheUnitsInvoiceList() {
        long unit = System.nanoTime() / 100;
        String no = "N" + unit;
        // A notification of 113 whose item splits into 100 untaxed plus 13 tax, with one invoice
        // of 113 and one detail line, all under the same notification number.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, INVOICE_STATUS, SOURCE, AMT, APPLY_DATE, INVOCE_NAME) VALUES (?, ?, '02', '1', 113, NOW(), 'T')",
                no, unit);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SOURCE, ORDER_STATUS, NOTIFICATION_NO, ORDER_DATE) VALUES (?, ?, ?, '1', '02', ?, NOW())",
                unit, unit, unit, no);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, NOTIFICATION_NO, AMOUNT, UNTAX_AMT, TAX_AMT) VALUES (?, ?, ?, '02', ?, 113, 100, 13)",
                unit * 10, unit, unit, no);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_CODE, INVOICE_NO, INVOICE_DATE, AMT, INVOICE_TYPE, NAME) VALUES (?, 'C1', ?, '2024-03-01', 113, 1, 'buyer')",
                no, "I" + unit);
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_CODE, INVOICE_NO, INVOICE_DATE, ITEM_NAME, AMOUNT) VALUES ('C1', ?, '2024-03-01', 'pen', 113)", "I" + unit);
        String base = "/fsc/dlzqNotifition/";
        Map<String, Object> req = Map.of("notificationNo", no, "pageNo", 1, "pageSize", 10);

        Map<?, ?> part1 = rest.postForObject(base + "qryNotifyDetailPart1Dlzq", req, Map.class);
        assertThat(part1.get("orderNum")).isEqualTo(1);
        Map<?, ?> order = ((List<Map<?, ?>>) part1.get("rows")).get(0);
        // sumTaxPrice of the item equals the seeded AMOUNT of 113.
        assertThat(((Number) ((List<Map<?, ?>>) order.get("itemList")).get(0).get("sumTaxPrice")).intValue()).isEqualTo(113);
        // An unknown notification number is answered with a message that includes that number.
        assertThat(rest.postForObject(base + "qryNotifyDetailPart1Dlzq", Map.of("notificationNo", "X" + no, "pageNo", 1, "pageSize", 10), Map.class).get("respDesc"))
                .isEqualTo("开票通知单号：X" + no + "没有通知单记录");

        Map<?, ?> part2 = rest.postForObject(base + "qryNotifyDetailPart2Dlzq", req, Map.class);
        List<Map<?, ?>> invoices = (List<Map<?, ?>>) part2.get("rows");
        assertThat(invoices).extracting(r -> (Object) r.get("invoiceNo")).containsExactly("I" + unit);
        // The one detail seeded with code C1 and the invoice's number comes back nested under that
        // invoice.
        assertThat((List<Map<?, ?>>) invoices.get(0).get("invoiceDetails")).extracting(r -> (Object) r.get("itemName")).containsExactly("pen");

        Map<?, ?> list = rest.postForObject(base + "notifiInvoiceList", Map.of("companyId", unit, "source", "1", "pageNo", 1, "pageSize", 10), Map.class);
        // The unit's notification list shows the invoice numbers of each notification.
        assertThat((List<Map<?, ?>>) list.get("rows")).extracting(r -> (Object) r.get("invoiceNos")).containsExactly("I" + unit);
        // Without companyId the list is refused.
        assertThat(rest.postForObject(base + "notifiInvoiceList", Map.of("pageNo", 1, "pageSize", 10), Map.class).get("respDesc")).isEqualTo("公司ID错误");
    }
}
