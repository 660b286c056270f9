/*
 * Exercises the zm bill endpoints over HTTP with TestRestTemplate, sending map bodies and reading
 * map responses. Each test seeds the bill, order and apply tables with JdbcTemplate, then checks
 * both the JSON fields and the rows written. SmtpServerStub collects every message sent during the
 * run, so the mail tests count messages before and after a call to pick out only the new ones. The
 * bill-day test branches on today's day of month, because the service refuses to bill after the
 * 28th.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.stub.mail.SmtpServerStub;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.mail.internet.MimeMessage;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/** 005 zm services behind 012 FscDownStreamBillController and FscLowStreamBillApplyController: bill lists, the bill-day run, mails, gather status of bill applies. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmDownStreamBillJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private SmtpServerStub smtp;

    @Test
    void listsBillsThatHaveOrdersInTheAskedUpstreamStatus() {
        long id = System.nanoTime();
        String billNo = "B" + id;
        // The bill, sale order and upstream pay order are linked by bill number and by the shared
        // order/inspection ID, which is how the listing finds the order's upstream status.
        jdbc.update("INSERT INTO SALE_BILL_INFO (BILL_NO, BILL_STATUS, BILL_DATE, PURCHASE_PROJECT_ID) VALUES (?, '01', '2026-01-02 03:04:05', '7')", billNo);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, PURCHASE_ORDER_ID, INSPECTION_ID, BILL_NO, ORDER_DATE) VALUES (?, ?, ?, ?, '2026-01-01 00:00:00')", id, id, id, billNo);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, RECONCILITION_STATUS, ERP_ORDER) VALUES (?, ?, '02', '1', '0')", id, id);

        Map<?, ?> rsp = rest.postForObject("/fsc/bill/queryZmBillInfo", Map.of("billNo", billNo, "upstreamNotificationStatus", "02"), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<?, ?> bill = ((List<Map<?, ?>>) rsp.get("rows")).get(0);
        // Status code '01' comes back as a display label, not as the raw code.
        assertThat(bill.get("billStatus")).isEqualTo("待确认");
        // The datetime is rendered as yyyy-MM-dd HH:mm:ss.
        assertThat(bill.get("billDate")).isEqualTo("2026-01-02 03:04:05");
        Map<?, ?> o = ((List<Map<?, ?>>) bill.get("orderInfoVOS")).get(0);
        assertThat(o.get("erpOrder")).isEqualTo("否");
        assertThat(o.get("upstreamNotificationStatus")).isEqualTo("待收票");
        assertThat(o.get("upstreamReconciliationStatus")).isEqualTo("对账一致");

        // The upstream row is at '02', so asking for '01' matches no order, and the bill itself is
        // dropped from rows.
        Map<?, ?> none = rest.postForObject("/fsc/bill/queryZmBillInfo", Map.of("billNo", billNo, "upstreamNotificationStatus", "01"), Map.class);
        assertThat((List<Object>) none.get("rows")).isEmpty();
    }

    @Test
    void billDayRunBillsTheUnitsWithUnbilledOrders() {
        long n = System.nanoTime();
        // units n and n + 1 (each billing its one account, numbered by the unit) hold one received order each
        for (long unit = n; unit < n + 2; unit++) {
            // Order amounts are 7 for unit n and 8 for unit n + 1, received two days ago.
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, PURCHASE_PROJECT_ID, ORDER_AMT, RECV_DATE) VALUES (?, ?, ?, ?, ?, NOW() - INTERVAL 2 DAY)",
                    unit, unit, unit, unit, unit - n + 7);
        }
        // The run takes no body; it scans for units with unbilled orders.
        Map<?, ?> rsp = rest.postForObject("/fsc/bill/selectPurcharIdByBillDay", null, Map.class);

        List<Map<String, Object>> bills = jdbc.queryForList("SELECT b.PURCHASE_NO, b.BILL_MONEY, b.BILL_NO FROM SALE_BILL_INFO b JOIN SALE_ORDER_INFO o ON o.BILL_NO = b.BILL_NO"
                + " WHERE o.ORDER_ID IN (?, ?) ORDER BY o.ORDER_ID", n, n + 1);
        // On any day after the 28th the service answers with a refusal and creates no bill, so the
        // test asserts that instead.
        if (Calendar.getInstance().get(Calendar.DATE) > 28) {
            assertThat(rsp.get("respDesc")).isEqualTo("超过28天，不能发起账单");
            assertThat(bills).isEmpty();
            return;
        }
        assertThat(rsp.get("respDesc")).isEqualTo("新增成功");
        // a bill is numbered by its unit, its account's code (the account's id) and the day
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // Bill money is 7 and 8, and the bill number is unit + unit + yyyyMMdd; for example, unit
        // 5 on a given day gives "55" followed by that day's digits.
        assertThat(bills).extracting(b -> b.get("PURCHASE_NO"), b -> ((BigDecimal) b.get("BILL_MONEY")).intValue(), b -> b.get("BILL_NO"))
                .containsExactly(tuple(String.valueOf(n), 7, n + "" + n + day), tuple(String.valueOf(n + 1), 8, (n + 1) + "" + (n + 1) + day));
    }

    @Test
    void mailNeedsAnAddressAndContent() {
        // Each missing field has its own message, so the address check runs first and the content
        // check second.
        assertThat(rest.postForObject("/fsc/bill/sendMail", Map.of("content", "x"), Map.class).get("respDesc")).isEqualTo("入参邮箱不能为空");
        assertThat(rest.postForObject("/fsc/bill/sendMail", Map.of("mail", "a@b.c"), Map.class).get("respDesc")).isEqualTo("入参邮件内容不能为空");
    }

    @Test
    void mailsGoThroughTheMailServer() throws Exception {
        long n = System.nanoTime();
        // Two messages with distinct recipients, subjects and HTML content are sent one at a time.
        for (String to : List.of("a" + n + "@b.c", "b" + n + "@b.c")) {
            Map<?, ?> rsp = rest.postForObject("/fsc/bill/sendMail", Map.of("mail", to, "subject", "S" + to, "content", "<b>C" + to + "</b>"), Map.class);
            assertThat(rsp.get("respCode")).isEqualTo("0000");
        }
        // the test mail goes to the settler of the purchasing unit that the authority stand-in names: the unit's own member
        jdbc.update("INSERT IGNORE INTO ROLE_CONFIG (ROLE_NAME, CONFIG) VALUES ('结算员采购', '1')");
        // Counts the messages already held, so the test mail can be isolated from all earlier
        // ones.
        int before = smtp.receivedMessages().length;
        assertThat(rest.postForObject("/fsc/bill/testEmail", Map.of(), Map.class).get("respCode")).isEqualTo("0000");

        List<String> received = new ArrayList<>();
        for (MimeMessage m : smtp.receivedMessages()) {
            // Records the first recipient, the subject and the raw content of each message.
            received.add(m.getAllRecipients()[0] + " " + m.getSubject() + " " + m.getContent());
        }
        // Uses contains because the server also holds messages from other tests.
        assertThat(received).contains("a" + n + "@b.c Sa" + n + "@b.c <b>Ca" + n + "@b.c</b>", "b" + n + "@b.c Sb" + n + "@b.c <b>Cb" + n + "@b.c</b>");
        // Exactly one message arrived after the baseline: the test mail.
        assertThat(received.subList(before, received.size()))
                .containsExactly("user412356574805229568@member.local 测试 测试邮件是否发送到该采购单位的邮件");
    }

    @Test
    void setsTheGatherStatusOfInvoicedApplies() {
        long id = System.nanoTime();
        // Apply A is at '03' and apply B is at '01'.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '03'), (?, '01')", "A" + id, "B" + id);

        Map<?, ?> rsp = rest.postForObject("/fsc/billApply/updateZmGatherStatusInfo", Map.of("applyNoList", List.of("A" + id), "gatherStatus", "2"), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT GATHER_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, "A" + id)).isEqualTo("2");
        // A batch that includes B is refused whole, and A keeps its earlier gather status '2'.
        Map<?, ?> mixed = rest.postForObject("/fsc/billApply/updateZmGatherStatusInfo", Map.of("applyNoList", List.of("A" + id, "B" + id), "gatherStatus", "3"), Map.class);
        assertThat(mixed.get("respDesc")).isEqualTo("订单中存在非已开票状态的订单");
        assertThat(jdbc.queryForObject("SELECT GATHER_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, "A" + id)).isEqualTo("2");
        // Leaving out gatherStatus is refused with its own message.
        assertThat(rest.postForObject("/fsc/billApply/updateZmGatherStatusInfo", Map.of("applyNoList", List.of("A" + id)), Map.class).get("respDesc"))
                .isEqualTo("入参收款信息【gatherStatus】不能为空");
    }
}
