/*
 * Drives the invoice push and issue services through REST posts for the tax-centre push and the
 * pay-order invoice issue. It also calls the manual-obtain bean directly and checks, without a
 * context, how the push topic placeholders resolve. Rows are seeded with JdbcTemplate under
 * System.nanoTime() keys. The tests then read back the push or bill status columns to see what
 * each call changed.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.aisino.BusiBillManualObtainService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillManualObtainReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillManualObtainRspBO;
import com.zenronix.pfscext.config.mq.MqPushTaxPapMsgConfiguration;
import com.zenronix.pfscext.service.aisino.impl.BusiPushTaxControlCenterServiceImpl;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.StandardEnvironment;
import org.springframework.jdbc.core.JdbcTemplate;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 invoicing jobs of applies: the push to the tax control centre (REST) and the manual fetch of an apply's failed child applies (bean that the issue services call). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class TaxPushAndManualBillJobTest {

    private static final String PUSH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiPushTaxControlCenterService/busiPushTaxControlCenter";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BusiBillManualObtainService manualObtainService;

    /**
     * Seeds an unpushed apply (bill status 00, push status 0) with one item of tax category 101 at
     * the given rate. The item's key is a fresh nanoTime, separate from the apply number.
     */
    private void apply(String applyNo, String invoiceType, String taxRate) {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, PUSH_STATUS, INVOICE_TYPE) VALUES (?, '00', '0', ?)", applyNo, invoiceType);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, APPLY_NO, TAX_CAT_CODE, TAX_RATE) VALUES (?, ?, ?, 101, ?)", n, n, applyNo, taxRate);
    }

    /**
     * Posts a push request for a single apply number with the given confirmation flag and returns
     * the response body as a map.
     */
    private Map<String, Object> push(String applyNo, String zeroTaxConfirm) {
        Map<String, Object> req = new HashMap<>();
        req.put("applyNoList", Collections.singletonList(applyNo));
        req.put("zeroTaxConfirm", zeroTaxConfirm);
        return rest.postForObject(PUSH, req, Map.class);
    }

    @Test
    void electronicApplyIsSentToTheTaxCentreAndMarkedPushing() {
        String applyNo = "KP" + System.nanoTime();
        // Invoice type 1 with a 0.13 rate is not a zero-tax case, so confirmation 1 leads straight
        // to the push and the message names this apply.
        apply(applyNo, "1", "0.13");
        Map<String, Object> rsp = push(applyNo, "1");
        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("respDesc", "电子发票[" + applyNo + "]推送税控中");
        // the tax centre's consumer may move it on at once; it is no longer unpushed
        assertThat(jdbc.queryForObject("SELECT PUSH_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isNotEqualTo("0");
    }

    /** A deployment sets FSC_PUSH_TAX_TOPIC: paper applies are still sent to, and read from, a topic of their own. */
    @Test
    void settingThePushTopicKeepsPaperAppliesOnThePaperTopic() throws Exception {
        // A bare StandardEnvironment holds the deployed property ahead of system properties and
        // environment variables. No Spring context is needed, because the test only resolves the
        // @Value placeholder strings of the fields.
        StandardEnvironment deployed = new StandardEnvironment();
        deployed.getPropertySources().addFirst(new MapPropertySource("deployed", Map.of("FSC_PUSH_TAX_TOPIC", "TAX_TOPIC")));
        // Reads the field's @Value text and resolves it against that environment.
        // resolvePlaceholders applies defaults where given and leaves unknown placeholders in
        // place. A field without @Value would throw a NullPointerException here.
        Function<Field, String> topic = field -> deployed.resolvePlaceholders(field.getAnnotation(Value.class).value());
        String elc = topic.apply(BusiPushTaxControlCenterServiceImpl.class.getDeclaredField("pushTaxCenterElcTopic"));
        String pap = topic.apply(BusiPushTaxControlCenterServiceImpl.class.getDeclaredField("pushTaxCenterPapTopic"));
        assertThat(elc).isEqualTo("TAX_TOPIC");
        // The paper topic must not follow the deployed electronic topic, and it must resolve to
        // the same value as the paper-topic configuration field, so the sending and reading sides
        // agree.
        assertThat(pap).isNotEqualTo(elc)
                .isEqualTo(topic.apply(MqPushTaxPapMsgConfiguration.class.getDeclaredField("FSC_PUSH_TAX_PAP_TOPIC")));
    }

    @Test
    void zeroTaxApplyIsSentOnlyOnceConfirmed() {
        String applyNo = "KP" + System.nanoTime();
        // Invoice type 2 with a zero rate: without confirmation the service only reports the
        // zero-tax apply. It returns zeroTaxConfirm 0 and leaves push status at 0.
        apply(applyNo, "2", "0");
        Map<String, Object> rsp = push(applyNo, null);
        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("zeroTaxConfirm", "0");
        assertThat(rsp.get("zeroTaxApplyNos")).isEqualTo(Collections.singletonList(applyNo));
        assertThat(jdbc.queryForObject("SELECT PUSH_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("0");
        // Sending again with confirmation 1 pushes the apply, with the message for invoice type 2;
        // a body with no apply list is refused with its own message.
        assertThat(push(applyNo, "1").get("respDesc")).isEqualTo("纸质发票[" + applyNo + "]推送税控中");
        assertThat(rest.postForObject(PUSH, new HashMap<>(), Map.class).get("respDesc")).isEqualTo("开票申请单号不能为空");
    }

    @Test
    void manualObtainListsTheFailedChildAppliesWithTheirItems() {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        // A parent apply with two children: only child -1, status 0, is expected back, and child
        // -2, status 1, is left out.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, SUPPLIER_NAME, APPLY_TYPE) VALUES (?, 'S', '00')", applyNo);
        jdbc.update("INSERT INTO BILL_APPLY_CHILD_INFO (APPLY_NO, CHILD_APPLY_NO, STATUS) VALUES (?, ?, 0)", applyNo, applyNo + "-1");
        jdbc.update("INSERT INTO BILL_APPLY_CHILD_INFO (APPLY_NO, CHILD_APPLY_NO, STATUS) VALUES (?, ?, 1)", applyNo, applyNo + "-2");
        // The item is tied to child -1 and carries SKU name old, amount 20 and quantity 2. The
        // invoice detail row with the same SKU id supplies the name the result must show instead.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, APPLY_NO, CHILD_APPLY_NO, SKU_ID, SKU_NAME, AMOUNT, QUANTITY) VALUES (?, ?, ?, ?, ?, 'old', 20, 2)", n, n, applyNo, applyNo + "-1", n);
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (SKU_ID, ITEM_NAME) VALUES (?, 'invoiced name')", n);

        BusiBillManualObtainReqBO req = new BusiBillManualObtainReqBO();
        req.setApplyNo(applyNo);
        BusiBillManualObtainRspBO rsp = manualObtainService.manualObtainBill(req);
        assertThat(rsp.getBillApplyInfoApplyRspBOS()).hasSize(1);
        assertThat(rsp.getBillApplyInfoApplyRspBOS().get(0).getApplyNo()).isEqualTo(applyNo + "-1");
        assertThat(rsp.getBillApplyInfoApplyRspBOS().get(0).getItemList()).hasSize(1);
        assertThat(rsp.getBillApplyInfoApplyRspBOS().get(0).getItemList().get(0).getSkuName()).isEqualTo("invoiced name");
        assertThat(rsp.getBillApplyInfoApplyRspBOS().get(0).getItemList().get(0).getAmountApply()).isEqualByComparingTo(new BigDecimal("20"));

        // A request with no apply number returns an error message in the response rather than
        // throwing.
        assertThat(manualObtainService.manualObtainBill(new BusiBillManualObtainReqBO()).getRespDesc()).isEqualTo("申请单号不能为空!");
    }

    @Test
    void serviceFeeInvoiceIssueSendsTheApplysPayOrdersAndMarksItInvoicing() {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        // An apply of 106 with one pay order of the same amount is counted as one success out of
        // one, and its bill status moves from 00 to 02.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, AMT, OPER_UNIT_NAME, INVOCE_NAME, INVOICE_TYPE) VALUES (?, '00', 106, 'op', 'title', '2')", applyNo);
        jdbc.update("INSERT INTO PAY_ORDER_INFO (PAY_ORDER_ID, APPLY_NO, ACTUAL_AMOUNT, PAY_ORDER_STATUS, CREATE_TIME) VALUES (?, ?, 106, '1', NOW())", n, applyNo);
        String path = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiPayOrderIssueService/invoiceIssue";
        Map<String, Object> rsp = rest.postForObject(path, Collections.singletonMap("applyNoList", Collections.singletonList(applyNo)), Map.class);
        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("totalCounts", 1).containsEntry("successCounts", 1);
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("02");
        // an apply without pay orders has nothing to invoice and stays as it was
        String empty = "KP" + n + "e";
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, AMT) VALUES (?, '00', 1)", empty);
        assertThat(rest.postForObject(path, Collections.singletonMap("applyNoList", Collections.singletonList(empty)), Map.class)).containsEntry("successCounts", 0);
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, empty)).isEqualTo("00");
    }
}
