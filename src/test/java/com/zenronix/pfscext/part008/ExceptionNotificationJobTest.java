/*
 * Posts purchase-order codes to the exception-notification endpoint of a running server and checks
 * in the database how the orders end up. order() seeds a purchase order with one matching item,
 * and req() builds the request from order ids with fixed company, user and source values. One test
 * checks that both orders share a single notification and verifies its amount, its statuses and
 * the payable details. The other checks the error text and the unchanged rows when payment types
 * are mixed, and the error text for an empty selection.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 exception notification of the operations back office through its REST path: one notification of the chosen settlement orders. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ExceptionNotificationJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.ExpetionBillNoTficationService/addExpetionBill";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Uses one id as order id, inspection id and item SEQ, and writes the code 'PO'+id that req()
     * sends back. payType lets a test mix payment types.
     */
    private void order(long id, long supplier, String amt, String payType) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, SUPPLIER_NAME, PURCHASE_NO, PURCHASER_ID, ORDER_AMT, ORDER_STATUS, PURCHASE_ORDER_CODE, PAY_TYPE, BUSI_MODEL)"
                + " VALUES (?, ?, ?, 'sup', 7, 9, ?, '00', ?, ?, '1')", id, id, supplier, new BigDecimal(amt), "PO" + id, payType);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT, PURCHASE_ORDER_CODE) VALUES (?, ?, ?, '00', ?, ?)", id, id, id, new BigDecimal(amt), "PO" + id);
    }

    /**
     * Maps each id to the 'PO'+id code that order() stored. Called with no ids, it sends an empty
     * orderCodes array.
     */
    private Map<String, Object> req(long... ids) {
        Map<String, Object> req = new HashMap<>();
        req.put("orderCodes", Arrays.stream(ids).mapToObj(i -> "PO" + i).toArray());
        req.put("source", 1);
        req.put("companyId", 7);
        req.put("userId", 5);
        req.put("name", "op");
        req.put("isProfessionalOrgExt", "1");
        return req;
    }

    @Test
    void exceptionNotificationLocksTheOrdersUnderOneNotification() {
        long n = System.nanoTime();
        // Both orders belong to supplier n, so they can be joined under one notification.
        order(n, n, "10", "02");
        order(n + 1, n, "5", "02");
        Map<String, Object> rsp = rest.postForObject(PATH, req(n, n + 1), Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<String> nos = jdbc.queryForList("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID IN (?, ?)", String.class, n, n + 1);
        // Every order must carry a notification number, and all of them must be the same one.
        assertThat(nos).doesNotContainNull().containsOnly(nos.get(0));
        Map<String, Object> notification = jdbc.queryForMap("SELECT AMT, SUPPLIER_NO, INVOICE_STATUS, SOURCE, IS_PAY FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", nos.get(0));
        // AMT is compared by value so that column scale does not matter: 10 + 5 = 15.
        assertThat((BigDecimal) notification.get("AMT")).isEqualByComparingTo("15");
        // SUPPLIER_NO is compared with the long n, so the column is read back as a number, not a
        // string.
        assertThat(notification).containsEntry("SUPPLIER_NO", n).containsEntry("INVOICE_STATUS", "03").containsEntry("SOURCE", "1");
        // Both orders move from the seeded '00' to '03' under the notification.
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE NOTIFICATION_NO = ?", String.class, nos.get(0))).containsExactly("03", "03");
        assertThat(jdbc.queryForList("SELECT NOTIFICATION_NO FROM PAY_ITEM_INFO WHERE INSPECTION_ID = ?", String.class, n)).containsExactly(nos.get(0));
        // The PAYABLE_DETAIL rows of the notification add up to the same 15.
        assertThat(jdbc.queryForObject("SELECT SUM(PAYABLE_AMT) FROM PAYABLE_DETAIL WHERE NOTIFICATION_NO = ?", BigDecimal.class, nos.get(0))).isEqualByComparingTo("15");
    }

    @Test
    void accountPeriodOrdersCannotJoinOthers() {
        long n = System.nanoTime();
        // Order n uses pay type '01' and n+1 uses '02'; the reply shows this mix is rejected.
        order(n, n, "10", "01");
        order(n + 1, n, "5", "02");
        assertThat(rest.postForObject(PATH, req(n, n + 1), Map.class).get("respDesc")).isEqualTo("账期支付的订单不能和其他付款方式的订单一起提交开票通知单，请重新选择");
        // After the rejection, order n is still without a notification number.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ? AND NOTIFICATION_NO IS NULL", Integer.class, n)).isEqualTo(1);
        // With no ids, orderCodes is empty and the service answers that no order was chosen.
        Map<String, Object> none = req();
        assertThat(rest.postForObject(PATH, none, Map.class).get("respDesc")).isEqualTo("没有选择订单");
    }
}
