/*
 * Drives the welfare-activity paths of the running app. These are the await-verify and verify
 * services behind the versioned service prefix, a to-do count service, the scheduled auto-apply
 * task, and the make-notification flow started by a message on a topic. The order helper ties each
 * seeded order to an activity, a purchaser unit and the operating unit read from configuration.
 * Most tests assert on the reply map. The message and task tests read the database instead, and
 * the message test polls until the asynchronous consumer assigns a notification number.
 */
package com.zenronix.pfscext.part008;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 008 jobs of the employee-welfare activities, as the activity centre answers them: an activity's creator (member N
 * for activity N) is told to the verifications, the creator's activities narrow the notification, the verification
 * and the to-do counts, and the ended activities are applied for with their invoice header, mail address and creator.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ActivityCentreJobsTest {

    /**
     * The service class and method names are appended to this prefix to form each request path.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    @Qualifier("fscMakeNotiMsgProvider")
    private ProxyMessageProducer makeNotiProducer;
    /**
     * Falls back to the property name itself as the topic when the property is not set.
     */
    @Value("${FSC_MAKE_NOTI_TOPIC:FSC_MAKE_NOTI_TOPIC}")
    private String makeNotiTopic;
    /**
     * Used as OPER_UNIT_NO in the helper's orders, and as PURCHASE_NO of the purchase orders in
     * the apply test.
     */
    @Value("${FSC_UMC_OPER_UNIT_NO:494330226086400000}")
    private Long activityOperUnit;

    /** an unapplied, reconciled welfare order (id = inspection id = purchaser) of the activity and purchaser unit, project 5 */
    private void order(String table, long id, long activityId, long purchaseNo, String busiModel) {
        // The reconciliation status column is spelled differently in the two order tables, so it
        // is chosen by table name.
        String reconciled = table.equals("SALE_ORDER_INFO") ? "RECONCILIATION_STATUS" : "RECONCILITION_STATUS";
        // The order id also serves as inspection id and purchaser id, and the purchase unit also
        // serves as supplier number. Every order is worth 2.5 with status '00', and the
        // reconciliation flag is '1'.
        jdbc.update("INSERT INTO " + table + " (ORDER_ID, INSPECTION_ID, ACTIVITY_ID, PURCHASE_NO, PURCHASE_PROJECT_ID, PURCHASER_ID, SUPPLIER_NO, SUPPLIER_NAME,"
                + " OPER_UNIT_NO, BUSI_MODEL, ORDER_STATUS, ORDER_AMT, SOURCE, " + reconciled + ", ORDER_CATEGORY) VALUES (?, ?, ?, ?, 5, ?, ?, 'sup', ?, ?, '00', 2.5, '1', '1', '1')",
                id, id, activityId, purchaseNo, id, purchaseNo, activityOperUnit, busiModel);
    }

    @Test
    @SuppressWarnings("unchecked")
    void theVerificationsOfWelfareOrdersNameTheCreatorsOfTheirActivities() {
        long n = System.nanoTime();
        // Both tables get the same pair of orders: order n of activity n and order n + 1 of
        // activity n + 1, both under purchase unit n.
        for (String table : List.of("SALE_ORDER_INFO", "PAY_PURCHASE_ORDER_INFO")) {
            order(table, n, n, n, "0");
            order(table, n + 1, n + 1, n, "0");
        }
        Map<String, Object> req = new HashMap<>();
        req.put("companyId", 1);
        req.put("verifyFrom", "4");
        req.put("isSelectOrder", "1");
        req.put("webRequest", "1");
        req.put("isProfessionalOrgExt", "0");
        // Selects both orders by inspection id, which the helper makes equal to the order id.
        req.put("inspectionIdList", List.of(n, n + 1));
        for (String path : List.of("busi.VerifySaleOrderInfoService/saleOrderAwaitVerify", "busi.VerifyPurchaseEmployeeOrderInfoService/purchaseOrderAwaitVerify")) {
            Map<String, Object> rsp = rest.postForObject(BASE + path, req, Map.class);
            // purchaseNo comes back as the shared unit n, in string form.
            assertThat(rsp).as(path).containsEntry("respCode", "0000").containsEntry("respDesc", "1000").containsEntry("purchaseNo", String.valueOf(n));
            // One creator per activity among the selected orders: n and n + 1, the two activity
            // ids.
            assertThat((List<String>) rsp.get("createLoginIdList")).as(path).containsExactlyInAnyOrder(String.valueOf(n), String.valueOf(n + 1));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void theCreatorsVerificationTakesTheOrdersOfTheirActivity() {
        long n = System.nanoTime();
        order("PAY_PURCHASE_ORDER_INFO", n, n, n, "1");
        order("PAY_PURCHASE_ORDER_INFO", n + 1, n, n, "1");
        // This order has the same unit but belongs to activity n + 2, so it must be left out.
        order("PAY_PURCHASE_ORDER_INFO", n + 2, n + 2, n, "1"); // another activity's order of the same unit
        Map<String, Object> req = new HashMap<>();
        // companyId and memIdExt are both n, matching the purchase unit of the orders and the
        // activity id of the first two.
        req.put("companyId", n);
        req.put("memIdExt", n);
        req.put("verifyFrom", "1");
        req.put("isSelectOrder", "0");
        req.put("isProfessionalOrgExt", "1");
        req.put("queryPayPurchaseOrderInfoAwaitReqBO", Map.of("isActivity", "1"));

        Map<String, Object> rsp = rest.postForObject(BASE + "busi.VerifyPurchaseOrderInfoService/purchaseOrderVerify", req, Map.class);

        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("respDesc", "1000").containsEntry("purchaseNo", String.valueOf(n));
        // The helper makes purchaser id equal to order id, so n and n + 1 show that only activity
        // n's orders were taken.
        assertThat((List<String>) rsp.get("purchaserIdList")).containsExactlyInAnyOrder(String.valueOf(n), String.valueOf(n + 1));
    }

    @Test
    void theCreatorsNotificationMessageMakesTheNotificationOfTheActivitysOrders() throws Exception {
        long n = System.nanoTime();
        order("PAY_PURCHASE_ORDER_INFO", n, n, n, "1");
        order("PAY_PURCHASE_ORDER_INFO", n + 1, n, n, "1");
        for (long id : new long[] {n, n + 1}) {
            // Gives each of activity n's orders one item worth 2.5 in status '00'.
            jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT) VALUES (?, ?, 1, '00', 2.5)", id, id);
        }
        order("PAY_PURCHASE_ORDER_INFO", n + 2, n + 2, n, "1"); // another activity's order of the same unit
        Map<String, Object> req = new HashMap<>();
        req.put("companyId", n);
        req.put("memIdExt", n);
        req.put("verifyFrom", "1");
        req.put("isSelectOrder", "0");
        req.put("isProfessionalOrgExt", "1");
        req.put("groupWay", "0");
        req.put("remarkWay", "0");
        req.put("queryPayPurchaseOrderInfoAwaitReqBO", Map.of("isActivity", "1"));
        req.put("invoiceInfo", Map.of("invoiceTitle", "title", "invoiceType", 0));
        req.put("mailAddrInfo", Map.of("name", "receiver"));

        // The request is sent as fastjson JSON under the key makeNotification. The result is
        // handled asynchronously, so it is checked through the database below.
        makeNotiProducer.send(new ProxyMessage(makeNotiTopic, "*", JSON.toJSONString(Collections.singletonMap("makeNotification", req))));

        String notificationNo = null;
        // Checks first and sleeps 100 ms after each miss, stopping after 150 tries (about 15 s) or
        // as soon as a number appears.
        for (int i = 0; i < 150 && notificationNo == null; i++, Thread.sleep(100)) {
            // MAX returns null rather than throwing while the order has no notification yet.
            notificationNo = jdbc.queryForObject("SELECT MAX(NOTIFICATION_NO) FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, n);
        }
        assertThat(notificationNo).isNotNull();
        // Both of activity n's orders are now in status '01' under the new notification.
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE NOTIFICATION_NO = ? AND ACTIVITY_ID = ?", String.class, notificationNo, n))
                .containsExactly("01", "01");
        Map<String, Object> notification = jdbc.queryForMap("SELECT * FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", notificationNo);
        // The notification amount is the two orders' total: 2.5 + 2.5 = 5.
        assertThat((BigDecimal) notification.get("AMT")).isEqualByComparingTo("5");
        // The helper sets SUPPLIER_NO to the purchase unit n.
        assertThat(notification.get("SUPPLIER_NO")).isEqualTo(n);
        // The other activity's order keeps status '00'.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n + 2)).isEqualTo("00");
    }

    @Test
    @SuppressWarnings("unchecked")
    void aWelfareManagersToDoCountsTheOrdersOfTheActivityTheyCreated() {
        long n = System.nanoTime();
        String unit = "H4W" + n;
        // The unit category is unique per run and is sent below as isProfessionalOrgExt. The role
        // authority "A" + n ties this row to the request.
        jdbc.update("INSERT INTO TO_DO_DETAIL (TO_DO_ID, UNIT_CATEGORY, ROLE_AUTH, ROLE_NAME, TO_DO_ITEM) VALUES (?, ?, ?, '采购单位福利管理员', '03')", n, unit, "A" + n);
        // The page URL row is shared between runs, so it is inserted only if no row for item '03'
        // exists yet.
        jdbc.update("INSERT INTO TO_DO_PAGE_URL (TO_DO_ITEM, PAGE_URL, PAGE_PARAM) SELECT '03', '/welfare', '{}' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM TO_DO_PAGE_URL WHERE TO_DO_ITEM = '03')");
        order("SALE_ORDER_INFO", n, n, n, "0");
        order("SALE_ORDER_INFO", n + 1, n, n, "0");
        // Orders n and n + 1 belong to activity n, while order n + 2 belongs to activity n + 1.
        order("SALE_ORDER_INFO", n + 2, n + 1, n, "0");

        Map<String, Object> rsp = rest.postForObject(BASE + "deal.QueryToDoCountsService/queryToDoCounts",
                Map.of("roleAuthoritys", List.of("A" + n), "isProfessionalOrgExt", unit, "companyId", n, "memIdExt", n), Map.class);

        // Exactly one count entry is returned, and its value 2 is activity n's two orders. The
        // order of activity n + 1 is not counted.
        assertThat((List<Map<String, Object>>) rsp.get("toDoCountsBOS")).extracting(t -> t.get("count")).containsExactly(2);
    }

    @Test
    void theEndedActivitiesAreAppliedForWithTheirInvoiceHeaderAddressAndCreator() {
        long n = System.nanoTime();
        for (long activity : new long[] {n, n + 1}) {
            // For each activity, the order id, activity id and purchase unit all take the same
            // value.
            order("SALE_ORDER_INFO", activity, activity, activity, "0");
            // The sale order code is made equal to the purchase order code below, which links each
            // sale order to its purchase order.
            jdbc.update("UPDATE SALE_ORDER_INFO SET SALE_ORDER_CODE = ? WHERE ORDER_ID = ?", "SO" + activity, activity);
            jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT, ITEM_STATUS) VALUES (?, ?, ?, 1, 1, 2.5, '00')", activity, activity, activity);
            // the supplier's order to the operating unit that the sale order passes on, bought by the activity's creator
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, SUPPLIER_NO, SUPPLIER_NAME, PURCHASE_NO, PURCHASER_ID, BUSI_MODEL,"
                    + " SOURCE, ORDER_STATUS, ORDER_AMT, PAY_TYPE) VALUES (?, ?, ?, ?, 'sup', ?, ?, '0', '1', '00', 2.5, '1')", activity, activity, "SO" + activity, activity, activityOperUnit, activity);
            // The item's untaxed amount plus tax equals its amount: 2.2 + 0.3 = 2.5.
            jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT, UNTAX_AMT, TAX_AMT) VALUES (?, ?, 1, '00', 2.5, 2.2, 0.3)", activity, activity);
        }

        // The task is posted with no body. Only a non-null reply is asserted here, and its effects
        // are read from the database below.
        assertThat(rest.postForObject("/task/fsc/antoApplyActive", null, Map.class)).isNotNull();

        for (long activity : new long[] {n, n + 1}) {
            Map<String, Object> order = jdbc.queryForMap("SELECT APPLY_NO, ORDER_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", activity);
            // Each sale order moves from '00' to '01' and gains an APPLY_NO pointing at its apply
            // row.
            assertThat(order.get("ORDER_STATUS")).isEqualTo("01");
            Map<String, Object> apply = jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", order.get("APPLY_NO"));
            // The apply row's invoice name and contact name are the asserted prefixes followed by
            // the activity id. USER_ID and PURCHASE_NO both equal the activity id.
            assertThat(apply).containsEntry("INVOCE_NAME", "enterprise-" + activity).containsEntry("NAME", "contact-" + activity)
                    .containsEntry("USER_ID", activity).containsEntry("PURCHASE_NO", activity);
        }
    }
}
