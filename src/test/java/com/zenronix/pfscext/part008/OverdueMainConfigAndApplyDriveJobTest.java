/*
 * Covers two things: editing the main overdue control config through its ability REST path, and
 * the apply-drive notification. The notification is checked for its replies, for the order codes
 * its consumer receives and for its handling of a message it cannot read. Rows and users are keyed
 * on nanoTime values. The consumer's output is seen by attaching a logback ListAppender to its
 * logger and polling the captured events.
 */
package com.zenronix.pfscext.part008;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.pfscext.consumer.ApplyDriveNotiConsumer;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 FscUserOverdueControlConfigModifyBusiServiceImpl (main overdue config edit, through its ability service) and BusiApplyDriveNotiServiceImpl. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OverdueMainConfigAndApplyDriveJobTest {

    /**
     * Each call appends the service's package-relative name and method.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private ApplyDriveNotiConsumer applyDriveNotiConsumer;

    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /** The live main config (type 1); made here with fixed thresholds when the DB has none. */
    private Map<String, Object> mainConfig() {
        List<Map<String, Object>> main = jdbc.queryForList("SELECT CONFIG_ID, ORDER_WARNING_NUM, ORDER_CONTROL_NUM, ORDER_RECOVERY_NUM FROM FSC_USER_OVERDUE_CONTROL_CONFIG WHERE CONFIG_TYPE = '1' AND DELETE_FLAG = 0");
        // After inserting, it calls itself again to re-read. When several live main configs exist,
        // the first row returned is used.
        if (main.isEmpty()) {
            jdbc.update("INSERT INTO FSC_USER_OVERDUE_CONTROL_CONFIG (CONFIG_ID, CONFIG_TYPE, ORDER_WARNING_NUM, ORDER_CONTROL_NUM, ORDER_RECOVERY_NUM, DELETE_FLAG) VALUES (?, '1', 2, 5, 3, 0)", System.nanoTime());
            return mainConfig();
        }
        return main.get(0);
    }

    @Test
    void editOfTheMainConfigIsLoggedWithOldAndNewThresholds() {
        long user = System.nanoTime();
        Map<String, Object> main = mainConfig();
        // the same thresholds again, so that other tests reading the main config see no change
        Map<String, Object> req = new HashMap<>(Map.of("operationType", "2", "configId", main.get("CONFIG_ID"), "userId", user, "username", "U" + user,
                "warningNum", main.get("ORDER_WARNING_NUM"), "controlNum", main.get("ORDER_CONTROL_NUM"), "recoveryNum", main.get("ORDER_RECOVERY_NUM")));

        Map<String, Object> rsp = post("ability.FscUserOverdueControlConfigModifyAbilityService/modifyUserOverdueControlConfig", req);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // The reply echoes the edited config's id.
        assertThat(((Number) rsp.get("configId")).longValue()).isEqualTo(((Number) main.get("CONFIG_ID")).longValue());
        // The log row is found by the user id unique to this run. Its new and old control numbers
        // both equal the current value, since nothing changed.
        Map<String, Object> log = jdbc.queryForMap("SELECT ORDER_CONTROL_NUM, OLD_ORDER_CONTROL_NUM, CREATE_USER_NAME FROM FSC_USER_OVERDUE_CONTROL_CONFIG_MODIFY_LOG WHERE CREATE_USER_ID = ?", user);
        assertThat(((Number) log.get("ORDER_CONTROL_NUM")).intValue()).isEqualTo(((Number) main.get("ORDER_CONTROL_NUM")).intValue());
        assertThat(((Number) log.get("OLD_ORDER_CONTROL_NUM")).intValue()).isEqualTo(((Number) main.get("ORDER_CONTROL_NUM")).intValue());
        assertThat(log.get("CREATE_USER_NAME")).isEqualTo("U" + user);
        assertThat(jdbc.queryForObject("SELECT UPDATE_USER_ID FROM FSC_USER_OVERDUE_CONTROL_CONFIG WHERE CONFIG_ID = ?", Long.class, main.get("CONFIG_ID"))).isEqualTo(user);

        // A nanoTime value is not a config id inserted here, so the lookup answers 18001.
        req.put("configId", user);
        assertThat(post("ability.FscUserOverdueControlConfigModifyAbilityService/modifyUserOverdueControlConfig", req))
                .containsEntry("respCode", "18001").containsEntry("respDesc", "未查询到原配置信息");
    }

    @Test
    void applyDriveNotificationAnswersSuccessAndChecksItsInput() {
        long n = System.nanoTime();
        // Only AD n has an order; AD0 n has none, and the reply is still success.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, SOURCE) VALUES (?, ?, ?, '2')", n, n, "AD" + n);

        Map<String, Object> rsp = post("aisino.BusiApplyDriveNotiService/applyDriveNotification",
                Map.of("saleOrderInfoList", List.of(Map.of("saleOrderCode", "AD" + n, "source", "2"), Map.of("saleOrderCode", "AD0" + n, "source", "2"))));

        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("respDesc", "成功");
        assertThat(post("aisino.BusiApplyDriveNotiService/applyDriveNotification", Map.of("saleOrderInfoList", List.of())))
                .containsEntry("respCode", "0001").containsEntry("respDesc", "入参不能为空");
    }

    @Test
    void applyDriveNotificationDrivesTheCodesWhoseOrdersAreAllStillOpen() throws Exception {
        long n = System.nanoTime();
        String sql = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, SOURCE, ORDER_STATUS) VALUES (?, ?, ?, '2', ?)";
        // DA n has two orders at 00, DB n has one at 00 and one at 01, and DC n has one at 00.
        // Only DA and DC are expected in the consumer's code list.
        jdbc.update(sql, n, n, "DA" + n, "00");
        jdbc.update(sql, n + 1, n + 1, "DA" + n, "00");
        jdbc.update(sql, n + 2, n + 2, "DB" + n, "00");
        jdbc.update(sql, n + 3, n + 3, "DB" + n, "01");
        jdbc.update(sql, n + 4, n + 4, "DC" + n, "00");
        // The consumer receives the message asynchronously, so its log is captured and polled.
        Logger consumerLog = (Logger) LoggerFactory.getLogger(ApplyDriveNotiConsumer.class);
        ListAppender<ILoggingEvent> seen = new ListAppender<>();
        seen.start();
        consumerLog.addAppender(seen);
        try {
            post("aisino.BusiApplyDriveNotiService/applyDriveNotification", Map.of("saleOrderInfoList", List.of(Map.of("saleOrderCode", "DA" + n, "source", "2"),
                    Map.of("saleOrderCode", "DB" + n, "source", "2"), Map.of("saleOrderCode", "DC" + n, "source", "2"))));
            String received = null;
            // The loop polls up to 100 times, 100 ms apart, about 10 seconds in all.
            for (int i = 0; i < 100 && received == null; i++) {
                List<ILoggingEvent> events;
                synchronized (seen) { // the consumer appends on the broker's thread (AppenderBase.doAppend holds the appender)
                    events = new ArrayList<>(seen.list);
                }
                // Only the consumer's converted-parameter message that names DA n counts.
                received = events.stream().map(ILoggingEvent::getFormattedMessage).filter(m -> m.startsWith("转换后参数") && m.contains("DA" + n)).findFirst().orElse(null);
                Thread.sleep(100);
            }
            assertThat(received).contains("\"orderCodeList\":[\"DA" + n + "\",\"DC" + n + "\"]");
        } finally {
            // Detaching in finally keeps the appender from collecting after the test.
            consumerLog.detachAppender(seen);
        }
    }

    @Test
    void applyDriveMessageThatCannotBeReadIsDeliveredAgain() {
        long n = System.nanoTime();
        // the order list without the "applyDriveNotiOrder" key around it
        ProxyMessage message = new ProxyMessage("FSC_APPLY_NOTI_TOPIC", "*", "{\"orderCodeList\":[\"AD" + n + "\"]}");

        // RECONSUME_LATER asks the broker to deliver the message again.
        assertThat(applyDriveNotiConsumer.onMessage(message)).isEqualTo(ProxyConsumerStatus.RECONSUME_LATER);
    }
}
