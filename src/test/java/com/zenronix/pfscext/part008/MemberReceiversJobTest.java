package com.zenronix.pfscext.part008;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.service.aisino.impl.FscAppliedAdviceServiceImpl;
import com.zenronix.pfscext.service.atom.impl.FscSendMsgServiceImpl;
import com.zenronix.pfscext.service.notify.impl.FscRemindBusiServiceImpl;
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
 * = org id, and the purchasers of its orders; mail user<id>@member.local): the notify senders, the applied and apply
 * advices, and the order flow that names them. What goes to the notify centre is read from the senders' log of it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MemberReceiversJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FscAppliedAdviceServiceImpl appliedAdvice;

    /** Runs the job and answers the receivers the notify centre was sent: inner-message recid, or "mail:" + to. */
    private List<String> receivers(Class<?> sender, Runnable job, Predicate<List<String>> done) throws InterruptedException {
        Logger log = (Logger) LoggerFactory.getLogger(sender);
        Level level = log.getLevel();
        ListAppender<ILoggingEvent> seen = new ListAppender<>();
        seen.start();
        log.addAppender(seen);
        log.setLevel(Level.DEBUG);
        try {
            job.run();
            List<String> to = new ArrayList<>();
            for (int i = 0; i < 100; i++) {
                to.clear();
                for (ILoggingEvent e : new ArrayList<>(seen.list)) {
                    String m = e.getFormattedMessage();
                    if (m.startsWith("发送站内信通知中心入参：")) {
                        to.add(JSONObject.parseObject(m.substring(m.indexOf('{'))).getString("recid"));
                    } else if (m.startsWith("发送邮件通知中心入参：")) {
                        to.add("mail:" + JSONObject.parseObject(m.substring(m.indexOf('{'))).getString("to"));
                    }
                }
                if (done.test(to)) {
                    break;
                }
                Thread.sleep(100);
            }
            return to;
        } finally {
            log.detachAppender(seen);
            log.setLevel(level);
        }
    }

    /** A notification of supplier s and operating unit o over two orders of units u1, u2 bought by p1, p2. */
    private String notification(long n, long u1, long u2, long p1, long p2, long s, long o) {
        String no = "MR" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, OPER_NO, USER_ID) VALUES (?, ?, ?, ?)", no, s, o, p1);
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

    private static List<String> ids(long... ids) {
        List<String> list = new ArrayList<>();
        for (long id : ids) {
            list.add(String.valueOf(id));
        }
        return list;
    }

    @Test
    void payResultNoticeGoesToTheUnitsMembersTheSuppliersAdminAndTheOperatingUnit() throws Exception {
        long n = System.nanoTime();
        String no = notification(n, n, n + 1, n + 2, n + 3, n + 4, n + 5);

        List<String> to = receivers(FscRemindBusiServiceImpl.class,
                () -> assertThat(post("notify.SendPayResultService/send", Map.of("notificationNo", no))).containsEntry("respCode", "0000"), t -> true);

        assertThat(to).containsAll(ids(n, n + 1, n + 2, n + 3, n + 4, n + 5));
    }

    @Test
    void receiptInvoiceNoticeGoesToTheUnitsWhoseMembersHoldTheOrdersPurchaser() throws Exception {
        long n = System.nanoTime();
        String no = notification(n, n, n + 1, n + 2, n + 3, n + 4, n + 5);

        List<String> to = receivers(FscRemindBusiServiceImpl.class,
                () -> assertThat(post("notify.SendReceiptInvoiceService/send", Map.of("notificationNo", no))).containsEntry("respCode", "0000"), t -> true);

        // the supplier's and the operating unit's members do not hold the orders' purchasers
        assertThat(to).containsAll(ids(n, n + 1, n + 2, n + 3)).doesNotContainAnyElementsOf(ids(n + 4, n + 5));
    }

    @Test
    void appliedAdvicesGoToEachSuppliersMembersAndTheOperatingUnitsMembers() throws Exception {
        long n = System.nanoTime();
        for (long toDo : new long[]{9, 4}) {
            jdbc.update("INSERT INTO TO_DO_DETAIL (TO_DO_ID, ROLE_AUTH, ROLE_NAME) SELECT ?, 'fsc:settle', 'r' FROM DUAL"
                    + " WHERE NOT EXISTS (SELECT 1 FROM TO_DO_DETAIL WHERE TO_DO_ID = ?)", toDo, toDo);
        }
        String notification = "INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, APPLY_DATE) VALUES (?, ?, '01', NOW() - INTERVAL ? DAY)";
        jdbc.update(notification, "AA" + n, n, 3);
        jdbc.update(notification, "AB" + n, n + 1, 7);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, APPLY_DATE) VALUES (?, '01', NOW() - INTERVAL 3 DAY), (?, '01', NOW() - INTERVAL 30 DAY)",
                "AC" + n, "AD" + n);
        Object target = AopTestUtils.getUltimateTargetObject(appliedAdvice);
        Object flag = ReflectionTestUtils.getField(target, "UNC_MESSAGE_SENDING_FLAG");
        ReflectionTestUtils.setField(target, "UNC_MESSAGE_SENDING_FLAG", "1");
        List<String> to;
        try {
            to = receivers(FscSendMsgServiceImpl.class, () -> {
                assertThat(post("aisino.FscAppliedAdviceService/supplierAppliedAdvice", new HashMap<>())).containsEntry("respCode", "0000");
                assertThat(post("aisino.FscAppliedAdviceService/operUnitAppliedAdvice", new HashMap<>())).containsEntry("respCode", "0000");
            }, t -> t.contains("mail:user" + (n + 1) + "@member.local") && t.stream().filter("1"::equals).count() >= 2);
        } finally {
            ReflectionTestUtils.setField(target, "UNC_MESSAGE_SENDING_FLAG", flag);
        }

        assertThat(to).contains(String.valueOf(n), "mail:user" + n + "@member.local", String.valueOf(n + 1), "mail:user" + (n + 1) + "@member.local");
        // the operating unit (OPER_UNIT_NO 1) hears of each open apply through its member, user 1
        assertThat(to.stream().filter("1"::equals).count()).isGreaterThanOrEqualTo(2);
    }

    @Test
    void applyAdviceGoesToTheReceiverAskedOrToTheMembersOfTheRole() throws Exception {
        long n = System.nanoTime();
        String role = "role" + n;
        jdbc.update("INSERT INTO TO_DO_DETAIL (ROLE_NAME, ROLE_AUTH) VALUES (?, 'a,b')", role);
        Map<String, Object> req = new HashMap<>(Map.of("notificationNo", "N" + n, "templateName", "开票通知", "title", "开票通知", "orgId", n,
                "receiverId", n + 1, "businessDate", "2020-01-01"));

        List<String> to = receivers(FscSendMsgServiceImpl.class, () -> {
            // a purchaser-model unit's notice goes to the receiver asked for; one by role to the unit's members
            assertThat(post("aisino.FscSendApplyAdviceMsgService/sendApplyAdvice", req)).containsEntry("respCode", "0000");
            req.put("receiver", role);
            assertThat(post("aisino.FscSendApplyAdviceMsgService/sendApplyAdvice", req)).containsEntry("respCode", "0000");
        }, t -> t.contains("mail:user" + n + "@member.local") && t.contains("mail:user" + (n + 1) + "@member.local"));

        assertThat(to).contains(String.valueOf(n + 1), "mail:user" + (n + 1) + "@member.local", String.valueOf(n), "mail:user" + n + "@member.local");
    }

    @Test
    @SuppressWarnings("unchecked")
    void orderFlowKeepsEveryPayableAndNamesWhoseHandsEachStepIsIn() {
        long n = System.nanoTime();
        String code = "OF" + n;
        String order = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, PURCHASER_NAME, SUPPLIER_NO, ORDER_STATUS) VALUES (?, ?, ?, 'Pat', ?, ?)";
        jdbc.update(order, n, n, n, n + 1, "00");
        jdbc.update(order, n, n + 1, n, n + 1, "01");
        String payable = "INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE, PURCHASER_ID, PAYABLE_AMT, CREATE_DATE) VALUES (?, ?, ?, 5, NOW())";
        jdbc.update(payable, "PA" + n, code, String.valueOf(n + 2));
        jdbc.update(payable, "PB" + n, code, (n + 3) + "," + (n + 4));

        Map<String, Object> rsp = post("deal.QueryOrderFlowService/queryOrderFlow", Map.of("orderId", n, "orderCode", code, "busiModel", "1"));

        // a purchaser-model unit's open order waits on its purchaser, a submitted one on the supplier's member
        assertThat((List<Map<String, Object>>) rsp.get("payPurchaseOrderInfoBOS")).extracting(s -> s.get("inspectionId"), s -> s.get("nextStepName"))
                .containsExactlyInAnyOrder(tuple(String.valueOf(n), "Pat"), tuple(String.valueOf(n + 1), "user" + (n + 1)));
        assertThat((List<Map<String, Object>>) rsp.get("applyPayInfoBOS")).extracting(p -> p.get("payableNo"), p -> p.get("nextStep"), p -> p.get("nextStepName"))
                .containsExactlyInAnyOrder(tuple("PA" + n, "发起付款", "user" + (n + 2)), tuple("PB" + n, "发起付款", "user" + (n + 3) + ", user" + (n + 4)));
    }
}
