/*
 * Tests that send a JSON message to a topic through a named producer bean, then poll the database
 * until the consumer's write appears. Topics come from properties, falling back to the default
 * written after the colon. await retries a read for up to 15 s and answers null if nothing came.
 * applyColumn reads one BILL_APPLY_INFO column, answering null when no row exists.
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
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 MQ consumers: a message sent through the program's producer bean reaches its consumer, whose effect is asserted. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MqConsumerJobTest {

    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Each producer is picked by bean name, and each is paired with the topic its consumer listens
     * on.
     */
    @Autowired
    @Qualifier("fscPayConfigSaveProvider")
    private ProxyMessageProducer payConfigSaveProducer;
    @Value("${FSC_PAY_CONFIG_SAVE_TOPIC:FSC_PAY_CONFIG_SAVE_TOPIC}")
    private String payConfigSaveTopic;
    @Autowired
    @Qualifier("fscBillApplyInvoicingProvider")
    private ProxyMessageProducer billApplyInvoicingProducer;
    @Value("${FSC_BILL_APPLY_INVOICING_TOPIC:FSC_BILL_APPLY_INVOICING_TOPIC}")
    private String billApplyInvoicingTopic;
    @Autowired
    @Qualifier("fscPushTaxElcMsgProvider")
    private ProxyMessageProducer pushTaxElcProducer;
    @Value("${FSC_PUSH_TAX_TOPIC:FSC_ELC_TAX_TOPIC}")
    private String pushTaxElcTopic;
    @Autowired
    @Qualifier("fscPushTaxPapMsgProvider")
    private ProxyMessageProducer pushTaxPapProducer;
    @Value("${FSC_PUSH_TAX_PAP_TOPIC:FSC_PAP_TAX_TOPIC}")
    private String pushTaxPapTopic;

    /** Waits up to 15 s for the broker's thread to have the consumer give a non-null answer. */
    private static <T> T await(Supplier<T> read) throws InterruptedException {
        // 150 polls of 100 ms. Null on timeout makes the caller's isNotNull or isEqualTo fail.
        for (int i = 0; i < 150; i++) {
            T value = read.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private String applyColumn(String column, String applyNo) {
        List<String> rows = jdbc.queryForList("SELECT " + column + " FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo);
        // A missing row and a null column both give null. So await cannot tell them apart, and the
        // null INVOICE_METHOD check reads the column once without polling.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Test
    void creditControlLogMessageWritesTheLogWithTheWordingOfItsStatus() throws Exception {
        long n = System.nanoTime();
        // The pay configuration after update: business type "3" with org control status "2", and
        // the reason and user name are checked on the log row.
        Map<String, Object> config = new HashMap<>();
        config.put("payConfigId", n);
        config.put("payBusiType", "3");
        config.put("currentOrgControlStatus", "2");
        config.put("currentOrgControlReason", "overdue " + n);
        Map<String, Object> busiReqBo = new HashMap<>();
        busiReqBo.put("fscPayConfigAfterUpdate", config);
        busiReqBo.put("username", "u" + n);
        Map<String, Object> data = new HashMap<>();
        // The message type CONTROL_LOG selects the credit control log write.
        data.put("type", "CONTROL_LOG");
        data.put("busiReqBo", busiReqBo);
        payConfigSaveProducer.send(new ProxyMessage(payConfigSaveTopic, "*", JSON.toJSONString(data)));

        Map<String, Object> row = await(() -> jdbc.queryForList("SELECT * FROM FSC_CREDIT_CONTROL_LOG WHERE PAY_CONFIG_ID = ?", n)
                .stream().findFirst().orElse(null));
        assertThat(row).isNotNull();
        // Status "2" must be logged with its wording text, not the code.
        assertThat(row.get("CURRENT_ORG_CONTROL_STATUS_STR")).isEqualTo("限制活动创建权限");
        assertThat(row.get("CURRENT_ORG_CONTROL_REASON")).isEqualTo("overdue " + n);
        assertThat(row.get("CREATE_USER_NAME")).isEqualTo("u" + n);
    }

    @Test
    void manualInvoiceImportMessageWritesTheInvoicingAnswerOnTheApply() throws Exception {
        String applyNo = "MQA" + System.nanoTime();
        // The apply starts with status '00' and has no invoices.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '00')", applyNo);
        Map<String, Object> data = new HashMap<>();
        data.put("ACTION_CATEGORY", "import");
        // The import names only the apply and carries no invoice list. The expected answer is
        // status "18000" with the message rejecting an empty invoice list.
        data.put("BUSI_REQ_BO", Collections.singletonMap("applyNo", applyNo));
        billApplyInvoicingProducer.send(new ProxyMessage(billApplyInvoicingTopic, "*", JSON.toJSONString(data)));

        assertThat(await(() -> applyColumn("MANUAL_INVOICE_STATUS", applyNo))).isEqualTo("18000");
        assertThat(applyColumn("MANUAL_INVOICE_FAIL_MESSAGE", applyNo)).isEqualTo("发票信息集合不能为空");
    }

    @Test
    void taxPushMessagesMarkAnApplyWithNothingToInvoiceAsFailed() throws Exception {
        long n = System.nanoTime();
        String elc = "MQE" + n;
        String pap = "MQP" + n;
        // Apply elc has invoice type '1' and pap has type '2'. Both are status '01' with no
        // invoices to push.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, INVOICE_TYPE) VALUES (?, '01', '1')", elc);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, INVOICE_TYPE) VALUES (?, '01', '2')", pap);
        // Each topic gets a list holding one apply number.
        pushTaxElcProducer.send(new ProxyMessage(pushTaxElcTopic, "*", JSON.toJSONString(Collections.singletonMap("applyNoList", Collections.singletonList(elc)))));
        pushTaxPapProducer.send(new ProxyMessage(pushTaxPapTopic, "*", JSON.toJSONString(Collections.singletonMap("applyNoList", Collections.singletonList(pap)))));

        // PUSH_STATUS "3" marks the push as failed. The electronic apply also gets INVOICE_METHOD
        // "1", and its bill status stays '01'.
        assertThat(await(() -> applyColumn("PUSH_STATUS", elc))).isEqualTo("3");
        assertThat(applyColumn("INVOICE_METHOD", elc)).isEqualTo("1");
        assertThat(applyColumn("BILL_STATUS", elc)).isEqualTo("01");
        // Polled separately, because the two consumers work independently.
        assertThat(await(() -> applyColumn("PUSH_STATUS", pap))).isEqualTo("3");
        assertThat(applyColumn("INVOICE_METHOD", pap)).isNull();
    }
}
