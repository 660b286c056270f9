/*
 * Tests the REST entry points that check chosen orders and then publish the invoicing messages.
 * Each test seeds rows and posts through post(). On respCode "0000" it uses await() to poll until
 * the matching consumer has written the notification or apply number. Input checks return a
 * respDesc and publish nothing, so those assertions follow the post directly.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 REST producers of the invoicing messages: each checks the chosen orders, then its consumer writes the apply or notification. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MqProducerJobTest {

    /**
     * The service path is appended to this prefix, for example
     * "aisino.MakeNotiMsgService/makeNotificationMsg".
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /** Waits up to 15 s for the broker's thread to have the consumer give a non-null answer. */
    private static <T> T await(Supplier<T> read) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            T value = read.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private String column(String sql, Object key) {
        List<String> rows = jdbc.queryForList(sql, String.class, key);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * PURCHASE_NO is 7 and one item line is written at the order amount.
     */
    private void purchaseOrder(long id, long supplierNo, String amt, String reconcilitionStatus) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, PURCHASE_NO, ORDER_AMT, ORDER_STATUS, RECONCILITION_STATUS, PURCHASE_ORDER_CODE, SOURCE, BUSI_MODEL, OPER_UNIT_NO)"
                + " VALUES (?, ?, ?, 7, ?, '00', ?, ?, '1', '1', 8)", id, id, supplierNo, new BigDecimal(amt), reconcilitionStatus, "PO" + id);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT) VALUES (?, ?, 1, '00', ?)", id, id, new BigDecimal(amt));
    }

    /**
     * companyId is 8. verifyFrom is passed in so that tests can send an empty or null value.
     */
    private Map<String, Object> selected(List<Long> ids, String verifyFrom) {
        Map<String, Object> req = new HashMap<>();
        req.put("companyId", 8);
        req.put("verifyFrom", verifyFrom);
        req.put("isSelectOrder", "1");
        req.put("inspectionIdList", ids.stream().map(String::valueOf).toArray());
        req.put("groupWay", "0");
        req.put("remarkWay", "0");
        Map<String, Object> invoice = new HashMap<>();
        invoice.put("invoiceTitle", "title");
        invoice.put("invoiceType", 0);
        req.put("invoiceInfo", invoice);
        req.put("mailAddrInfo", Collections.singletonMap("name", "receiver"));
        return req;
    }

    @Test
    void makeNotificationMsgChecksTheOrdersAndItsConsumerWritesTheNotification() throws Exception {
        long n = System.nanoTime();
        purchaseOrder(n, n, "3.25", "1");
        purchaseOrder(n + 1, n, "1.75", "1");
        // respCode "0000" only shows that the checks passed and the message went out. The
        // notification itself appears later.
        assertThat(post("aisino.MakeNotiMsgService/makeNotificationMsg", selected(Arrays.asList(n, n + 1), "1")).get("respCode")).isEqualTo("0000");

        String notificationNo = await(() -> column("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n));
        assertThat(notificationNo).isNotNull();
        // The total is 3.25 + 1.75 = 5.
        assertThat(jdbc.queryForObject("SELECT AMT FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", BigDecimal.class, notificationNo)).isEqualByComparingTo("5");
    }

    @Test
    void makeNotificationMsgChecksItsInput() {
        long n = System.nanoTime();
        Map<String, Object> req = selected(Collections.singletonList(n), "");
        assertThat(post("aisino.MakeNotiMsgService/makeNotificationMsg", req).get("respDesc")).isEqualTo("校验来源【verifyFrom】不能为空！");
        // verifyFrom is still empty here, yet the mail error is the one returned, so the mail
        // check runs before the verifyFrom check.
        req.put("mailAddrInfo", Collections.singletonMap("name", ""));
        assertThat(post("aisino.MakeNotiMsgService/makeNotificationMsg", req).get("respDesc")).isEqualTo("邮寄信息不正确");
        req = selected(Collections.singletonList(n), "1");
        // The input is now valid, but inspection n has no order row, so the service reports empty
        // data.
        assertThat(post("aisino.MakeNotiMsgService/makeNotificationMsg", req).get("respDesc")).isEqualTo("数据为空！");
    }

    @Test
    void redundantNoticeChecksTheOrdersAndItsConsumerWritesTheNotification() throws Exception {
        long n = System.nanoTime();
        purchaseOrder(n, n, "2", "0");
        // verifyFrom is null here, and the redundant-notice service still accepts the request.
        assertThat(post("aisino.MakeRedundantNoticeService/makeNotice", selected(Collections.singletonList(n), null)).get("respCode")).isEqualTo("0000");
        String notificationNo = await(() -> column("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n));
        assertThat(notificationNo).isNotNull();
        assertThat(jdbc.queryForObject("SELECT SUPPLIER_NO FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", Long.class, notificationNo)).isEqualTo(n);

        Map<String, Object> noCompany = selected(Collections.singletonList(n + 1), null);
        // Without companyId the request fails with 18000 before any order is looked up.
        noCompany.remove("companyId");
        Map<String, Object> rsp = post("aisino.MakeRedundantNoticeService/makeNotice", noCompany);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat((String) rsp.get("respDesc")).contains("运营商编号[companyId]不能为空");
    }

    @Test
    void makeBillApplyInfoMsgChecksTheSaleOrdersAndItsConsumerWritesTheApply() throws Exception {
        long n = System.nanoTime();
        // The sale order is inserted inline with PURCHASE_NO 7 and an amount of 12.30.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, SUPPLIER_NAME, OPER_UNIT_NO, PURCHASE_NO, ORDER_AMT, ORDER_STATUS, SOURCE, SALE_ORDER_CODE)"
                + " VALUES (?, ?, ?, 'sup', 8, 7, 12.30, '00', '1', ?)", n, n, n, "SO" + n);
        Map<String, Object> req = selected(Collections.singletonList(n), "1");
        req.put("groupWay", "1");
        req.put("isApplyDriveNoti", "0");
        assertThat(post("trade.MakeBillApplyInfoMsgService/makeBillApplyInfoMsg", req).get("respCode")).isEqualTo("0000");
        String applyNo = await(() -> column("SELECT APPLY_NO FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", n));
        assertThat(applyNo).startsWith("KPSQ");
        assertThat(jdbc.queryForObject("SELECT AMT FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", BigDecimal.class, applyNo)).isEqualByComparingTo("12.30");

        // A title of a single space is rejected as invalid invoice information.
        req.put("invoiceInfo", Collections.singletonMap("invoiceTitle", " "));
        assertThat(post("trade.MakeBillApplyInfoMsgService/makeBillApplyInfoMsg", req).get("respDesc")).isEqualTo("发票信息不正确");
    }
}
