package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

import java.util.Collections;
import java.util.HashMap;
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

    private Map<String, Object> remind(int sendType) {
        Map<String, Object> req = new HashMap<>();
        req.put("sendType", sendType);
        req.put("titel", "t");
        req.put("text", "x");
        req.put("receiveId", 1);
        return rest.postForObject(BASE + "notify.FscRemindBusiService/dealFscRemind", req, Map.class);
    }

    @Test
    void remindDispatchesBySendType() {
        assertThat(remind(2)).containsEntry("respCode", "8888").containsEntry("respDesc", "微信通知暂时没有开放");
        assertThat(remind(9)).containsEntry("respCode", "8888").containsEntry("respDesc", "未知通知类型");
    }

    @Test
    void refundAndReconciliationMailsStopWhileSendingIsOff() {
        assertThat(rest.postForObject(BASE + "notify.SendRefundResultService/send", Collections.singletonMap("type", 1), Map.class))
                .containsEntry("respCode", "0000").containsEntry("respDesc", "通知配置不发送通知，直接结束");
        assertThat(rest.postForObject(BASE + "trade.ReconcilitionEmailService/ReconcilitionEmail", Collections.emptyMap(), Map.class))
                .containsEntry("respCode", "0000").containsEntry("respDesc", "通知配置不发送通知，直接结束");
    }
}
