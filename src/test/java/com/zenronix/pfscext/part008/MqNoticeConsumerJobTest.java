/*
 * Tests four message consumers, each driven through its producer bean or by calling its onMessage
 * directly, and then checks the database rows that the consumer wrote or left alone. Each test
 * seeds its own sale or purchase orders with JdbcTemplate, keyed by System.nanoTime(), and builds
 * a request map with selected(). It wraps that map in a ProxyMessage as JSON and either sends it
 * or calls the consumer. Sent messages are consumed on the broker's thread, so those tests poll
 * with await() until an apply or notification number appears. Direct onMessage calls finish before
 * they return, so the tests that use them can assert at once.
 */
package com.zenronix.pfscext.part008;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.pfscext.consumer.MakeApplyConsumer;
import com.zenronix.pfscext.consumer.MakeNotificationConsumer;
import com.zenronix.pfscext.consumer.MakeRedundantNoticeConsumer;
import com.zenronix.pfscext.consumer.SendAdviceConsumer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 MQ consumers that make applies and notifications: a message sent through the program's producer bean, the effect asserted. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MqNoticeConsumerJobTest {

    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Each producer bean is paired with the topic read just below it, and a test sends its message
     * through that pair. When no property is set, the topic defaults to its own key name.
     */
    @Autowired
    @Qualifier("fscMakeApplyMsgProvider")
    private ProxyMessageProducer makeApplyProducer;
    @Value("${FSC_MAKE_APPLY_TOPIC:FSC_MAKE_APPLY_TOPIC}")
    private String makeApplyTopic;
    @Autowired
    @Qualifier("fscMakeNotiMsgProvider")
    private ProxyMessageProducer makeNotiProducer;
    @Value("${FSC_MAKE_NOTI_TOPIC:FSC_MAKE_NOTI_TOPIC}")
    private String makeNotiTopic;
    @Autowired
    @Qualifier("fscMakeRedundantNoticeProvider")
    private ProxyMessageProducer redundantProducer;
    @Value("${FSC_MAKE_REDUNDANT_NOTICE_TOPIC:FSC_MAKE_REDUNDANT_NOTICE_TOPIC}")
    private String redundantTopic;
    @Autowired
    @Qualifier("fscMakeBillOutPersonProvider")
    private ProxyMessageProducer outPersonProducer;
    @Value("${FSC_MAKE_BILL_OUT_PERSON_TOPIC:FSC_MAKE_BILL_OUT_PERSON_TOPIC}")
    private String outPersonTopic;
    /**
     * The consumers are injected so that tests of failure and edge cases can call onMessage on the
     * test thread and assert right after it returns, with no polling.
     */
    @Autowired
    private MakeApplyConsumer makeApplyConsumer;
    @Autowired
    private MakeNotificationConsumer makeNotificationConsumer;
    @Autowired
    private MakeRedundantNoticeConsumer makeRedundantNoticeConsumer;
    @Autowired
    private SendAdviceConsumer sendAdviceConsumer;

    /** Waits up to 15 s for the broker's thread to have the consumer give a non-null answer. */
    private static <T> T await(Supplier<T> read) throws InterruptedException {
        // The loop runs 150 times with a 100 ms sleep, which gives about 15 s. On timeout it
        // returns null, so the assertion that follows fails on the null rather than hanging.
        for (int i = 0; i < 150; i++) {
            T value = read.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Returns the first row's value, or null when no row matches. A null column value also reads
     * as null, which is the "not yet" signal that await() keeps polling on.
     */
    private String column(String sql, Object key) {
        List<String> rows = jdbc.queryForList(sql, String.class, key);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The id serves as order id, inspection id and supplier number, and the status starts at '00'.
     * The order code becomes "SO"+id, which the invoice remark later repeats, and the invoice name
     * becomes "title"+id, which the out-person apply later copies.
     */
    private void saleOrder(long id, String amt) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, SUPPLIER_NAME, OPER_UNIT_NO, ORDER_AMT, ORDER_STATUS, SOURCE, SALE_ORDER_CODE, INVOCE_NAME)"
                + " VALUES (?, ?, ?, 'sup', 8, ?, '00', '1', ?, ?)", id, id, id, new BigDecimal(amt), "SO" + id, "title" + id);
    }

    /**
     * PURCHASE_NO is fixed at 7, and the notification tests expect it back as OPER_NO. One item
     * line is written with the same amount as the order, so the totals match the order amounts.
     */
    private void purchaseOrder(long id, long supplierNo, String amt, String reconcilitionStatus) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, PURCHASE_NO, ORDER_AMT, ORDER_STATUS, RECONCILITION_STATUS, PURCHASE_ORDER_CODE, SOURCE, BUSI_MODEL, OPER_UNIT_NO)"
                + " VALUES (?, ?, ?, 7, ?, '00', ?, ?, '1', '1', 8)", id, id, supplierNo, new BigDecimal(amt), reconcilitionStatus, "PO" + id);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT) VALUES (?, ?, 1, '00', ?)", id, id, new BigDecimal(amt));
    }

    /**
     * The inspection ids go in as an array of strings. The invoice header is title "title" with
     * type 0, and remarkWay is fixed at "0". Tests remove or replace invoiceInfo to provoke
     * failures.
     */
    private Map<String, Object> selected(List<Long> ids, String groupWay) {
        Map<String, Object> req = new HashMap<>();
        req.put("isSelectOrder", "1");
        req.put("inspectionIdList", ids.stream().map(String::valueOf).toArray());
        req.put("groupWay", groupWay);
        req.put("remarkWay", "0");
        Map<String, Object> invoice = new HashMap<>();
        invoice.put("invoiceTitle", "title");
        invoice.put("invoiceType", 0);
        req.put("invoiceInfo", invoice);
        req.put("mailAddrInfo", Collections.singletonMap("name", "receiver"));
        return req;
    }

    private static ProxyMessage message(String topic, Object body) {
        return new ProxyMessage(topic, "*", JSON.toJSONString(body));
    }

    @Test
    void makeApplyMessageWritesOneApplyOfTheChosenSaleOrdersAndMarksThemApplied() throws Exception {
        // A nanosecond timestamp gives each run fresh keys, so rows left by earlier runs match no
        // query.
        long n = System.nanoTime();
        saleOrder(n, "12.30");
        Map<String, Object> req = selected(Collections.singletonList(n), "1");
        req.put("isApplyDriveNoti", "0");
        // The apply consumer reads its request from under the key "makeApply".
        makeApplyProducer.send(message(makeApplyTopic, Collections.singletonMap("makeApply", req)));

        // APPLY_NO stays null until the consumer has run, so this call polls for it.
        String applyNo = await(() -> column("SELECT APPLY_NO FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", n));
        assertThat(applyNo).startsWith("KPSQ");
        assertThat(column("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", n)).isEqualTo("01");
        Map<String, Object> apply = jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo);
        // isEqualByComparingTo ignores scale, so 12.30 and 12.3 compare equal.
        assertThat((BigDecimal) apply.get("AMT")).isEqualByComparingTo("12.30");
        assertThat(apply.get("SUPPLIER_NO")).isEqualTo(n);
        assertThat(apply.get("INVOCE_NAME")).isEqualTo("title");
        // With remarkWay "0" the remark is the order code in brackets, here "[SO" + n + "]".
        assertThat(apply.get("INVOICE_REMARK")).isEqualTo("[SO" + n + "]");
    }

    @Test
    void makeApplyWithoutInvoiceInfoWritesNoApplyAndPutsTheOrderBackToNoApply() {
        long n = System.nanoTime();
        saleOrder(n, "1");
        Map<String, Object> req = selected(Collections.singletonList(n), "1");
        req.remove("invoiceInfo");
        req.put("isApplyDriveNoti", "0");
        // Without invoiceInfo the consumer still acknowledges the message, writes no apply and
        // returns the order to '00'.
        assertThat(makeApplyConsumer.onMessage(message(makeApplyTopic, Collections.singletonMap("makeApply", req))))
                .isEqualTo(ProxyConsumerStatus.CONSUME_SUCCESS);
        assertThat(column("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", n)).isEqualTo("00");
        assertThat(column("SELECT APPLY_NO FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", n)).isNull();
    }

    @Test
    void makeNotificationMessageWritesOneNotificationOfTheReconciledOrders() throws Exception {
        long n = System.nanoTime();
        // Both orders belong to supplier n, so they merge into one notification: 3.25 + 1.75 =
        // 5.00.
        purchaseOrder(n, n, "3.25", "1");
        purchaseOrder(n + 1, n, "1.75", "1");
        makeNotiProducer.send(message(makeNotiTopic, Collections.singletonMap("makeNotification", selected(Arrays.asList(n, n + 1), "0"))));

        String notificationNo = await(() -> column("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n));
        assertThat(notificationNo).isNotNull();
        Map<String, Object> notification = jdbc.queryForMap("SELECT * FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", notificationNo);
        assertThat((BigDecimal) notification.get("AMT")).isEqualByComparingTo("5.00");
        assertThat(notification.get("SUPPLIER_NO")).isEqualTo(n);
        // OPER_NO comes from the PURCHASE_NO of 7 that purchaseOrder() sets.
        assertThat(notification.get("OPER_NO")).isEqualTo(7L);
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE NOTIFICATION_NO = ?", String.class, notificationNo))
                .containsExactly("01", "01");
    }

    @Test
    void makeNotificationLeavesAnOrderThatIsNotReconciledUntouched() {
        long n = System.nanoTime();
        // A reconciliation status of "0" keeps the order out of the notification.
        purchaseOrder(n, n, "1", "0");
        makeNotificationConsumer.onMessage(message(makeNotiTopic, Collections.singletonMap("makeNotification", selected(Collections.singletonList(n), "0"))));
        assertThat(column("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n)).isEqualTo("00");
        assertThat(column("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n)).isNull();
    }

    @Test
    void makeNotificationThatFailsPutsTheOrdersOfTheSplitBackToNoApply() {
        long n = System.nanoTime();
        purchaseOrder(n, n, "1", "1");
        purchaseOrder(n + 1, n, "2", "1");
        Map<String, Object> req = selected(Arrays.asList(n, n + 1), "0");
        req.put("invoiceInfo", Collections.singletonMap("invoiceTitle", "title")); // no invoice type: the notification cannot be made
        makeNotificationConsumer.onMessage(message(makeNotiTopic, Collections.singletonMap("makeNotification", req)));
        // On failure both orders of the split return to '00', and no notification number stays
        // behind.
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID IN (?, ?)", String.class, n, n + 1))
                .containsExactly("00", "00");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID IN (?, ?) AND NOTIFICATION_NO IS NOT NULL", Integer.class, n, n + 1)).isZero();
    }

    @Test
    void redundantNoticeMessageWritesOneNotificationPerSupplier() throws Exception {
        long n = System.nanoTime();
        // Two different suppliers, n and n+1, so two separate notifications are expected, even
        // though the reconciliation status is "0" here.
        purchaseOrder(n, n, "2", "0");
        purchaseOrder(n + 1, n + 1, "3", "0");
        // This topic takes the request map unwrapped, with no outer key.
        redundantProducer.send(message(redundantTopic, selected(Arrays.asList(n, n + 1), "0")));

        String first = await(() -> column("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n));
        String second = await(() -> column("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n + 1));
        assertThat(first).isNotNull().isNotEqualTo(second);
        // The second notification holds only supplier n+1's order, so its amount is 3.
        assertThat(jdbc.queryForObject("SELECT AMT FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", BigDecimal.class, second))
                .isEqualByComparingTo("3");
        assertThat(jdbc.queryForObject("SELECT SUPPLIER_NO FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", Long.class, first)).isEqualTo(n);
    }

    @Test
    void redundantNoticeWithoutInvoiceTitleWritesNothing() {
        long n = System.nanoTime();
        purchaseOrder(n, n, "2", "0");
        Map<String, Object> req = selected(Collections.singletonList(n), "0");
        // The invoice header has a type but no title, so the consumer acknowledges the message and
        // writes nothing.
        req.put("invoiceInfo", Collections.singletonMap("invoiceType", 0));
        assertThat(makeRedundantNoticeConsumer.onMessage(message(redundantTopic, req))).isEqualTo(ProxyConsumerStatus.CONSUME_SUCCESS);
        assertThat(column("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n)).isNull();
    }

    @Test
    void outPersonMessageMakesTheApplyOfTheInspectionFromItsOwnInvoiceHeader() throws Exception {
        long n = System.nanoTime();
        saleOrder(n, "8");
        jdbc.update("UPDATE SALE_ORDER_INFO SET ORDER_MEM_TYPE = '1' WHERE INSPECTION_ID = ?", n); // an external individual's order
        Map<String, Object> req = new HashMap<>();
        // Only the inspection and order ids are sent, and the consumer finds the invoice header on
        // the order itself.
        req.put("inspectionId", n);
        req.put("orderId", n);
        outPersonProducer.send(message(outPersonTopic, req));

        String applyNo = await(() -> column("SELECT APPLY_NO FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", n));
        assertThat(applyNo).isNotNull();
        Map<String, Object> apply = jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo);
        // The invoice name is the order's own "title"+n, not the fixed "title" that selected()
        // uses.
        assertThat(apply.get("INVOCE_NAME")).isEqualTo("title" + n);
        assertThat(apply.get("OPER_UNIT_NO")).isEqualTo(8L);
        assertThat((BigDecimal) apply.get("AMT")).isEqualByComparingTo("8");
    }

    @Test
    void sendAdviceAcknowledgesAMessageTheNotifyCentreRejects() {
        Map<String, Object> advice = new HashMap<>();
        // Send type "4" with only a title, acknowledged even though the notify centre refuses it.
        advice.put("sendTypeList", Collections.singletonList("4"));
        advice.put("titel", "t");
        assertThat(sendAdviceConsumer.onMessage(message("FSC_SEND_ADVICE_TOPIC", Collections.singletonMap("sendAdvice", advice))))
                .isEqualTo(ProxyConsumerStatus.CONSUME_SUCCESS);
        // A body without the "sendAdvice" key is still acknowledged.
        assertThat(sendAdviceConsumer.onMessage(message("FSC_SEND_ADVICE_TOPIC", Collections.emptyMap())))
                .isEqualTo(ProxyConsumerStatus.CONSUME_SUCCESS);
    }
}
