/*
 * Tests that check who a notify job reaches by capturing the log lines its sender class writes
 * with the notify-centre payload. receivers attaches a Logback ListAppender to that sender's
 * logger at DEBUG and runs the job. It then repeatedly parses the captured lines into receiver
 * strings until a predicate is satisfied or about 10 s pass, and finally restores the logger.
 * sending wraps receivers: it turns on UNC_MESSAGE_SENDING_FLAG on the unproxied bean and restores
 * the old value afterwards. Each test seeds rows with nanoTime-based ids. It then compares the
 * captured strings with reached, which gives each user's inner message id, mail address and SMS
 * number. Checks use containment, since other users may appear in the same list.
 */
package com.zenronix.pfscext.part008;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.service.aisino.impl.FscApplyAdviceServiceImpl;
import com.zenronix.pfscext.service.aisino.impl.FscAppliedAdviceServiceImpl;
import com.zenronix.pfscext.service.atom.impl.FscSendMsgServiceImpl;
import com.zenronix.pfscext.service.notify.impl.FscRemindBusiServiceImpl;
import com.zenronix.pfscext.service.notify.impl.SendRefundResultServiceImpl;
import com.zenronix.pfscext.service.notify.impl.SnedOrderPendingInvoiceWarningServiceImpl;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.groups.Tuple.tuple;

/**
 * Jobs that send to the members the member centre answers for an organisation and role (the org's own member, user id
 * = org id, and the purchasers of its orders; mail user<id>@member.local, mobile "1" and the id's last ten digits): the
 * notify senders, the applied, apply and no-apply advices, and the order flow that names them. What goes to the notify
 * centre (inner message, mail, SMS) is read from the senders' log of it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MemberReceiversJobTest {

    /**
     * Each post appends "package.Service/method" to this prefix.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FscAppliedAdviceServiceImpl appliedAdvice;
    @Autowired
    private FscApplyAdviceServiceImpl applyAdvice;
    @Autowired
    private SendRefundResultServiceImpl refundResult;
    @Autowired
    private SnedOrderPendingInvoiceWarningServiceImpl pendingInvoiceWarning;

    /**
     * Runs the job and answers the receivers the notify centre was sent: for an inner message its recid and recid + ":" +
     * title, for a mail "mail:" + to, for an SMS "sms:" + mobile.
     */
    private List<String> receivers(Class<?> sender, Runnable job, Predicate<List<String>> done) throws InterruptedException {
        // The cast needs Logback as the SLF4J backend; the logger is the one named after the
        // sender class.
        Logger log = (Logger) LoggerFactory.getLogger(sender);
        // The old level is kept so it can be restored; it may be null when the logger inherits its
        // level.
        Level level = log.getLevel();
        ListAppender<ILoggingEvent> seen = new ListAppender<>();
        seen.start();
        log.addAppender(seen);
        // DEBUG ensures the payload lines are not filtered out by the logger's own level.
        log.setLevel(Level.DEBUG);
        try {
            // The job runs on this thread, so an assertion failing inside it fails the test at
            // once. Sends made on other threads are caught by the polling below.
            job.run();
            List<String> to = new ArrayList<>();
            // 100 polls of 100 ms. If done never holds, the strings seen so far are returned and
            // the test's own assertions decide.
            for (int i = 0; i < 100; i++) {
                // The list is rebuilt from every captured event on each pass, so no receiver is
                // counted twice.
                to.clear();
                // The appender's list is copied before reading because other threads may still be
                // appending to it.
                for (ILoggingEvent e : new ArrayList<>(seen.list)) {
                    String m = e.getFormattedMessage();
                    // Only lines carrying the notify-centre marker are parsed, from their first
                    // '{'. Each branch below starts with a prefix containing that marker, so sent
                    // is never null inside them.
                    JSONObject sent = m.contains("通知中心入参：") ? JSONObject.parseObject(m.substring(m.indexOf('{'))) : null;
                    if (m.startsWith("发送站内信通知中心入参：")) {
                        // An inner message gives two entries: the bare recid, and recid:title,
                        // read from the payload key "titel". For example, recid 42 titled T gives
                        // "42" and "42:T".
                        to.add(sent.getString("recid"));
                        to.add(sent.getString("recid") + ":" + sent.getString("titel"));
                    } else if (m.startsWith("发送邮件通知中心入参：")) {
                        to.add("mail:" + sent.getString("to"));
                    } else if (m.startsWith("发送短信通知中心入参：")) {
                        to.add("sms:" + sent.getString("mobile"));
                    }
                }
                // A predicate of t -> true stops after the first pass, so only what was logged by
                // the time the job returned is counted.
                if (done.test(to)) {
                    break;
                }
                Thread.sleep(100);
            }
            return to;
        } finally {
            // Detaching the appender and restoring the level in finally keeps later tests' logging
            // unchanged, even when this one fails.
            log.detachAppender(seen);
            log.setLevel(level);
        }
    }

    /** receivers() with the bean's message-sending setting (UNC_MESSAGE_SENDING_FLAG, off by default) turned on. */
    private List<String> sending(Object bean, Class<?> sender, Runnable job, Predicate<List<String>> done) throws InterruptedException {
        // Spring proxies are unwrapped first, because setting the field on a proxy would not reach
        // the object that reads it.
        Object target = AopTestUtils.getUltimateTargetObject(bean);
        // The current value is kept, and put back after the job, in finally.
        Object flag = ReflectionTestUtils.getField(target, "UNC_MESSAGE_SENDING_FLAG");
        ReflectionTestUtils.setField(target, "UNC_MESSAGE_SENDING_FLAG", "1");
        try {
            return receivers(sender, job, done);
        } finally {
            ReflectionTestUtils.setField(target, "UNC_MESSAGE_SENDING_FLAG", flag);
        }
    }

    /** A notification of supplier s and operating unit o over two orders of units u1, u2 bought by p1, p2. */
    private String notification(long n, long u1, long u2, long p1, long p2, long s, long o) {
        // The notification "MR"+n names supplier s, operating unit o and user p1.
        String no = "MR" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, OPER_NO, USER_ID) VALUES (?, ?, ?, ?)", no, s, o, p1);
        // Order ids n + 10 and n + 11 keep clear of n to n + 5, which these tests use as user and
        // unit ids.
        String sql = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, PURCHASE_NO, PURCHASER_ID, SUPPLIER_NO,"
                + " PURCHASE_ORDER_CODE, ORDER_TYPE) VALUES (?, ?, ?, ?, ?, ?, ?, 1)";
        jdbc.update(sql, n + 10, n + 10, no, u1, p1, s, "PO" + (n + 10));
        jdbc.update(sql, n + 11, n + 11, no, u2, p2, s, "PO" + (n + 11));
        return no;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * String ids, used to match the prefix of "id:title" entries.
     */
    private static List<String> ids(long... ids) {
        List<String> list = new ArrayList<>();
        for (long id : ids) {
            list.add(String.valueOf(id));
        }
        return list;
    }

    /** What the notify centre is sent for each user: its inner message, its mail and its SMS. */
    private static List<String> reached(long... ids) {
        List<String> list = new ArrayList<>();
        for (long id : ids) {
            list.addAll(List.of(String.valueOf(id), "mail:user" + id + "@member.local", "sms:" + String.format("1%010d", id % 10_000_000_000L)));
        }
        return list;
    }

    @Test
    void payResultNoticeGoesToTheUnitsMembersTheSuppliersAdminAndTheOperatingUnit() throws Exception {
        long n = System.nanoTime();
        // Units n and n + 1, purchasers n + 2 and n + 3, supplier n + 4 and operating unit n + 5.
        String no = notification(n, n, n + 1, n + 2, n + 3, n + 4, n + 5);

        List<String> to = receivers(FscRemindBusiServiceImpl.class,
                () -> assertThat(post("notify.SendPayResultService/send", Map.of("notificationNo", no))).containsEntry("respCode", "0000"), t -> true);

        // All six ids must be reached on all three channels.
        assertThat(to).containsAll(reached(n, n + 1, n + 2, n + 3, n + 4, n + 5));
    }

    @Test
    void acceptanceNoticeOfAPushedOrderGoesToItsUnitsMembersAndSupplierAndNoUserZero() throws Exception {
        long n = System.nanoTime();
        // two orders of unit n, bought by n+1 and n+2 from supplier n+3, pushed with no notification (no operating unit)
        for (long p : new long[]{n + 1, n + 2}) {
            // A single item of 113 at 13% tax.
            Map<String, Object> item = Map.of("itemNo", 1, "itemName", "i", "quantity", 1, "amount", 113, "taxRate", 0.13);
            // The purchaser id p also serves as the order id and inspection id, so each order is
            // found by its purchaser.
            Map<String, Object> order = new HashMap<>(Map.of("orderId", p, "inspectionId", p, "purchaseOrderCode", "AO" + p, "source", "1",
                    "busiMode", "1", "payType", "0", "orderType", 1, "purchaseNo", n, "purchaserId", p));
            order.put("supplierNo", n + 3);
            assertThat(post("busi.BusiPushPayPurchaseOrderInfoService/add", Map.of("orderInfo", order, "itemList", List.of(item))))
                    .containsEntry("respCode", "0000");
        }

        List<String> to = receivers(FscRemindBusiServiceImpl.class, () -> assertThat(post("notify.SendOrderAcceptanceService/send",
                Map.of("orderId", n + 1, "purchaseOrderCode", "AO" + (n + 1), "supplierNo", n + 3))).containsEntry("respCode", "0000"), t -> true);

        // User 0's inner message, mail and SMS ("0", user0, "10000000000") must all be absent,
        // although the orders name no operating unit.
        assertThat(to).containsAll(reached(n, n + 1, n + 2, n + 3)).doesNotContainAnyElementsOf(reached(0));
    }

    @Test
    void receiptInvoiceNoticeGoesToTheOrdersPurchasers() throws Exception {
        long n = System.nanoTime();
        String no = notification(n, n, n + 1, n + 2, n + 3, n + 4, n + 5);

        List<String> to = receivers(FscRemindBusiServiceImpl.class,
                () -> assertThat(post("notify.SendReceiptInvoiceService/send", Map.of("notificationNo", no))).containsEntry("respCode", "0000"), t -> true);

        // not the units' other members, nor the supplier's and the operating unit's, which do not hold the orders' purchasers
        assertThat(to).containsAll(reached(n + 2, n + 3)).doesNotContainAnyElementsOf(reached(n, n + 1, n + 4, n + 5));
    }

    @Test
    void failedRefundNoticeGoesToTheRefundsUser() throws Exception {
        long n = System.nanoTime();

        // The reply is not checked; only the logged sends are. Type 0 is the failed-refund case.
        List<String> to = sending(refundResult, FscRemindBusiServiceImpl.class,
                () -> post("notify.SendRefundResultService/send", Map.of("type", 0, "userId", n, "supplierId", n + 1, "orderCode", "RF" + n)), t -> true);

        assertThat(to).containsAll(reached(n));
    }

    @Test
    void eachPendingInvoiceWarningReachesTheSupplierOnce() throws Exception {
        long n = System.nanoTime();
        // a notice of supplier n + 2 submitted three days ago (the days every warning configuration answers) over one order
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, USER_ID, INVOICE_STATUS, APPLY_DATE) VALUES (?, ?, ?, '01', CURDATE() - INTERVAL 3 DAY)",
                "PW" + n, n + 2, n + 1);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, PURCHASE_NO, PURCHASER_ID, SUPPLIER_NO, PURCHASE_ORDER_CODE, ORDER_TYPE)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, 1)", n, n, "PW" + n, n, n + 1, n + 2, "PO" + n);
        List<String> warnings = new ArrayList<>();
        // The four warning levels give four expected "supplier:title" inner message entries.
        for (String level : new String[]{"首次", "二次", "三次", "四次"}) {
            warnings.add((n + 2) + ":订单待开票" + level + "预警");
        }
        // An array, because the predicate lambda cannot change a local int.
        int[] more = {0};

        // the four levels are sent off the request; once all have come, wait three more seconds for repeats
        List<String> to = sending(pendingInvoiceWarning, FscRemindBusiServiceImpl.class,
                () -> post("notify.SendOrderPendingInvoiceWarningService/send", new HashMap<>()), t -> t.containsAll(warnings) && ++more[0] > 30);

        // one configuration row per order type: only the order's own type's row warns it
        for (String warning : warnings) {
            // A warning must appear exactly once, so a repeat from another configuration row fails
            // here.
            assertThat(to).filteredOn(warning::equals).hasSize(1);
        }
    }

    @Test
    void appliedAdvicesGoToEachSuppliersMembersAndTheOperatingUnitsMembers() throws Exception {
        long n = System.nanoTime();
        // To-do rows 9 and 4 get role auth fsc:settle. Each is inserted only when absent, because
        // the rows are shared by every run.
        for (long toDo : new long[]{9, 4}) {
            jdbc.update("INSERT INTO TO_DO_DETAIL (TO_DO_ID, ROLE_AUTH, ROLE_NAME) SELECT ?, 'fsc:settle', 'r' FROM DUAL"
                    + " WHERE NOT EXISTS (SELECT 1 FROM TO_DO_DETAIL WHERE TO_DO_ID = ?)", toDo, toDo);
        }
        // The last parameter sets how many days back the apply date lies.
        String notification = "INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, APPLY_DATE) VALUES (?, ?, '01', NOW() - INTERVAL ? DAY)";
        // Notification AA of supplier n is 3 days old, and AB of supplier n + 1 is 7 days old.
        jdbc.update(notification, "AA" + n, n, 3);
        jdbc.update(notification, "AB" + n, n + 1, 7);
        // Two open applies, 3 and 30 days old, which the operating unit's job reports to user 1.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, APPLY_DATE) VALUES (?, '01', NOW() - INTERVAL 3 DAY), (?, '01', NOW() - INTERVAL 30 DAY)",
                "AC" + n, "AD" + n);
        List<String> to = sending(appliedAdvice, FscSendMsgServiceImpl.class, () -> {
            assertThat(post("aisino.FscAppliedAdviceService/supplierAppliedAdvice", new HashMap<>())).containsEntry("respCode", "0000");
            assertThat(post("aisino.FscAppliedAdviceService/operUnitAppliedAdvice", new HashMap<>())).containsEntry("respCode", "0000");
        }, t -> t.contains("mail:user" + (n + 1) + "@member.local") && t.stream().filter("1"::equals).count() >= 2);

        assertThat(to).contains(String.valueOf(n), "mail:user" + n + "@member.local", String.valueOf(n + 1), "mail:user" + (n + 1) + "@member.local");
        // the operating unit (OPER_UNIT_NO 1) hears of each open apply through its member, user 1
        assertThat(to.stream().filter("1"::equals).count()).isGreaterThanOrEqualTo(2);
    }

    @Test
    void noApplyAdvicesGoToThePurchasersOfOpenOrdersReceivedInTheLastThreeDaysAndTradeUpsToTheOperatingUnit() throws Exception {
        long n = System.nanoTime();
        // To-do row 4 is inserted only when no row with that id exists yet.
        jdbc.update("INSERT INTO TO_DO_DETAIL (TO_DO_ID, ROLE_AUTH, ROLE_NAME) SELECT 4, 'fsc:settle', 'r' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TO_DO_DETAIL WHERE TO_DO_ID = 4)");
        // Parameters are order id, inspection id, purchase unit, purchaser, code, business model,
        // category and days since received. Every order is open ('00').
        String order = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, PURCHASER_ID, PURCHASE_ORDER_CODE, ORDER_STATUS,"
                + " BUSI_MODEL, NO_AGREE_ORDER_CATEGORY, RECV_DATE) VALUES (?, ?, ?, ?, ?, '00', ?, ?, NOW() - INTERVAL ? DAY)";
        // unit n's match-up orders of category 1 (bought by n+1; n+3's received too long ago) and 0 (redundant, n+2)
        jdbc.update(order, n, n, n, n + 1, "MU" + n, "1", "1", 1);
        jdbc.update(order, n + 2, n + 2, n, n + 2, "RD" + n, "1", "0", 1);
        jdbc.update(order, n + 3, n + 3, n, n + 3, "OLD" + n, "1", "1", 10);
        // Order TU is of trade model '0' and category 1, bought by n + 4. Its advice goes to the
        // operating unit, not to n + 4.
        jdbc.update(order, n + 4, n + 4, n + 4, n + 4, "TU" + n, "0", "1", 1);
        // Sale order TD, trade model and category '0', is bought by n + 6 for unit n + 5.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, PURCHASER_ID, SALE_ORDER_CODE, ORDER_STATUS, BUSI_MODEL,"
                + " ORDER_CATEGORY, RECV_DATE) VALUES (?, ?, ?, ?, ?, '00', '0', '0', NOW() - INTERVAL 1 DAY)", n + 5, n + 5, n + 5, n + 6, "TD" + n);
        List<String> advised = List.of((n + 1) + ":分签结算待发起开票", (n + 2) + ":冗余物资结算待发起开票", (n + 6) + ":统签下游结算待发起开票");

        List<String> to = sending(applyAdvice, FscSendMsgServiceImpl.class, () -> {
            // The four jobs run in this order on the test thread; each must answer "0000".
            for (String job : new String[]{"matchUpNoApplyAdvice", "redundancyNoApplyAdvice", "tradeDownNoApplyAdvice", "tradeUpNoApplyAdvice"}) {
                assertThat(post("aisino.FscApplyAdviceService/" + job, new HashMap<>())).containsEntry("respCode", "0000");
            }
        }, t -> t.containsAll(advised) && t.contains("mail:user" + (n + 6) + "@member.local") && t.contains("1:统签上游结算待发起开票"));

        // Only this run's user ids; entries of other users sent by the same jobs are filtered out.
        List<String> ours = ids(n + 1, n + 2, n + 3, n + 4, n + 6);
        // Among "id:title" entries of this run's users, exactly the three advised must appear. n +
        // 3 gets none because its order is too old, and n + 4 gets none because its trade-up
        // advice goes to user 1.
        assertThat(to).filteredOn(s -> s.contains(":") && ours.contains(s.substring(0, s.indexOf(':')))).containsExactlyInAnyOrderElementsOf(advised);
        // Neither n + 3 nor n + 4 may receive a bare inner message either.
        assertThat(to).contains("mail:user" + (n + 1) + "@member.local", "mail:user" + (n + 2) + "@member.local", "mail:user" + (n + 6) + "@member.local")
                .doesNotContain(String.valueOf(n + 3), String.valueOf(n + 4));
    }

    @Test
    void applyAdviceGoesToTheReceiverAskedOrToTheMembersOfTheRole() throws Exception {
        long n = System.nanoTime();
        // A role name unique to the run, so only this test's to-do row matches it.
        String role = "role" + n;
        jdbc.update("INSERT INTO TO_DO_DETAIL (ROLE_NAME, ROLE_AUTH) VALUES (?, 'a,b')", role);
        // A HashMap, because receiver is added to the request before the second call.
        Map<String, Object> req = new HashMap<>(Map.of("notificationNo", "N" + n, "templateName", "开票通知", "title", "开票通知", "orgId", n,
                "receiverId", n + 1, "businessDate", "2020-01-01"));

        List<String> to = receivers(FscSendMsgServiceImpl.class, () -> {
            // a purchaser-model unit's notice goes to the receiver asked for; one by role to the unit's members
            assertThat(post("aisino.FscSendApplyAdviceMsgService/sendApplyAdvice", req)).containsEntry("respCode", "0000");
            req.put("receiver", role);
            assertThat(post("aisino.FscSendApplyAdviceMsgService/sendApplyAdvice", req)).containsEntry("respCode", "0000");
        }, t -> t.contains("mail:user" + n + "@member.local") && t.contains("mail:user" + (n + 1) + "@member.local"));

        // The first call reaches receiverId n + 1. The second, made by role, reaches org n's
        // member, user n.
        assertThat(to).contains(String.valueOf(n + 1), "mail:user" + (n + 1) + "@member.local", String.valueOf(n), "mail:user" + n + "@member.local");
    }

    @Test
    @SuppressWarnings("unchecked")
    void orderFlowKeepsEveryPayableAndNamesWhoseHandsEachStepIsIn() {
        long n = System.nanoTime();
        String code = "OF" + n;
        // Both rows share order id n and differ by inspection id (n and n + 1) and status (open
        // '00' and submitted '01'). The supplier is n + 1.
        String order = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, PURCHASER_NAME, SUPPLIER_NO, ORDER_STATUS) VALUES (?, ?, ?, 'Pat', ?, ?)";
        jdbc.update(order, n, n, n, n + 1, "00");
        jdbc.update(order, n, n + 1, n, n + 1, "01");
        String payable = "INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE, PURCHASER_ID, PAYABLE_AMT, CREATE_DATE) VALUES (?, ?, ?, 5, NOW())";
        // PA's purchaser column holds a single id, and PB's holds two ids joined by a comma.
        jdbc.update(payable, "PA" + n, code, String.valueOf(n + 2));
        jdbc.update(payable, "PB" + n, code, (n + 3) + "," + (n + 4));

        // The flow is asked for order n under the code that both payables carry.
        Map<String, Object> rsp = post("deal.QueryOrderFlowService/queryOrderFlow", Map.of("orderId", n, "orderCode", code, "busiModel", "1"));

        // a purchaser-model unit's open order waits on its purchaser, a submitted one on the supplier's member
        assertThat((List<Map<String, Object>>) rsp.get("payPurchaseOrderInfoBOS")).extracting(s -> s.get("inspectionId"), s -> s.get("nextStepName"))
                .containsExactlyInAnyOrder(tuple(String.valueOf(n), "Pat"), tuple(String.valueOf(n + 1), "user" + (n + 1)));
        // A payable naming two purchasers lists both member names, joined by ", ".
        assertThat((List<Map<String, Object>>) rsp.get("applyPayInfoBOS")).extracting(p -> p.get("payableNo"), p -> p.get("nextStep"), p -> p.get("nextStepName"))
                .containsExactlyInAnyOrder(tuple("PA" + n, "发起付款", "user" + (n + 2)), tuple("PB" + n, "发起付款", "user" + (n + 3) + ", user" + (n + 4)));
    }
}
