/*
 * Tests the remind, advice and mail services, through REST and through FscSendMsgService directly.
 * The remind service returns an error code for send types 2 and 9. Types 1, 3 and 4 reach the
 * notify centre, which refuses a mail that has no receiver.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.service.atom.FscSendMsgService;
import com.zenronix.pfscext.service.atom.bo.FscSendMsgReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 008 notification jobs through their REST paths: the remind service picks the notify-centre call by send type; the
 * refund-result and reconciliation mails end at once while the message-sending setting (UNC_MESSAGE_SENDING_FLAG) is off.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NotifySendJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FscSendMsgService fscSendMsgService;

    /**
     * Both overloads add sendType, titel, text and receiveId 1 to the request. Tests supply the
     * contact fields the send type needs.
     */
    private Map<String, Object> remind(int sendType) {
        return remind(sendType, new HashMap<>());
    }

    private Map<String, Object> remind(int sendType, Map<String, Object> req) {
        req.put("sendType", sendType);
        req.put("titel", "t");
        req.put("text", "x");
        req.put("receiveId", 1);
        return rest.postForObject(BASE + "notify.FscRemindBusiService/dealFscRemind", req, Map.class);
    }

    @Test
    void remindDispatchesBySendType() {
        // Type 2 is refused as not yet open, and type 9 as an unknown notification type, both with
        // respCode 8888.
        assertThat(remind(2)).containsEntry("respCode", "8888").containsEntry("respDesc", "微信通知暂时没有开放");
        assertThat(remind(9)).containsEntry("respCode", "8888").containsEntry("respDesc", "未知通知类型");
    }

    @Test
    void remindsGoThroughTheNotifyCentre() {
        // mail (3), SMS (1), inner message (4) and system message (4 with a template) reach the notify centre
        assertThat(remind(3, new HashMap<>(Map.of("email", "a@b.c")))).containsEntry("respCode", "0000").containsEntry("respDesc", "订单提醒成功!");
        assertThat(remind(3, new HashMap<>(Map.of("email", "a@b.c", "mailFileBOS", List.of(Map.of("fileName", "f.pdf", "fileUrl", "http://127.0.0.1/f.pdf"))))))
                .containsEntry("respDesc", "订单提醒成功!");
        assertThat(remind(1, new HashMap<>(Map.of("mobile", "13800000000")))).containsEntry("respDesc", "订单提醒成功!");
        assertThat(remind(4, new HashMap<>(Map.of("userId", 2)))).containsEntry("respDesc", "订单提醒成功!");
        assertThat(remind(4, new HashMap<>(Map.of("userId", 2, "templateId", 7)))).containsEntry("respDesc", "订单提醒成功!");
        // the centre refuses a mail without its receiver
        assertThat(remind(3)).containsEntry("respCode", "8888").containsEntry("respDesc", "调用通知中心接口失败!to is required");
    }

    @Test
    void queuedAdvicesGoThroughTheNotifyCentre() {
        // what SendAdviceConsumer does for each send type of a queued advice
        FscSendMsgReqBO advice = new FscSendMsgReqBO();
        advice.setUserId(1L);
        advice.setReceiveId(2L);
        advice.setTitel("t");
        advice.setSubject("t");
        advice.setText("x");
        advice.setMobile("13800000000");
        // Send types 4 and 1 succeed with the fields set so far, which include no email.
        for (int sendType : new int[]{4, 1}) {
            advice.setSendType(sendType);
            assertThat(fscSendMsgService.dealSendAdvice(advice).getRespDesc()).isEqualTo("订单提醒成功!");
        }
        // The same advice object is reused, so setting the email afterwards lets the mail (3) go
        // through.
        advice.setSendType(3);
        assertThat(fscSendMsgService.dealSendAdvice(advice).getRespDesc()).isEqualTo("调用通知中心接口失败!to is required");
        advice.setEmail("a@b.c");
        assertThat(fscSendMsgService.dealSendAdvice(advice).getRespDesc()).isEqualTo("订单提醒成功!");
    }

    @Test
    void applyAdviceTakesItsTemplateFromTheNotifyConfiguration() {
        // A fresh role name is used so that the receiver lookup finds only this row.
        String role = "role" + System.nanoTime();
        jdbc.update("INSERT INTO TO_DO_DETAIL (ROLE_NAME, ROLE_AUTH) VALUES (?, 'a,b')", role);
        Map<String, Object> req = new HashMap<>();
        req.put("notificationNo", "N1");
        req.put("templateName", "开票通知");
        req.put("title", "开票通知");
        req.put("orgId", 7);
        req.put("receiver", role);
        req.put("businessDate", "2020-01-01");
        assertThat(rest.postForObject(BASE + "aisino.FscSendApplyAdviceMsgService/sendApplyAdvice", req, Map.class))
                .containsEntry("respCode", "0000").containsEntry("respDesc", "成功");
    }

    @Test
    void refundAndReconciliationMailsStopWhileSendingIsOff() {
        // Both services end at once with respCode 0000 and a message saying the configuration
        // sends no notice.
        assertThat(rest.postForObject(BASE + "notify.SendRefundResultService/send", Collections.singletonMap("type", 1), Map.class))
                .containsEntry("respCode", "0000").containsEntry("respDesc", "通知配置不发送通知，直接结束");
        assertThat(rest.postForObject(BASE + "trade.ReconcilitionEmailService/ReconcilitionEmail", Collections.emptyMap(), Map.class))
                .containsEntry("respCode", "0000").containsEntry("respDesc", "通知配置不发送通知，直接结束");
    }
}
