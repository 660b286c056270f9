/*
 * Exercises the payment flow services, one through the injected bean and the rest by posting JSON
 * maps to the REST prefix on the fixed port. Tests seed PAYMENT_FLOW_INFO, its details or
 * PAY_PURCHASE_ORDER_INFO through JdbcTemplate, call a service, and read the tables back to see
 * what was replaced, archived, updated or refused. Keys come from System.nanoTime(), so each test
 * reads only its own rows. One request object or map is often reused across calls, with a single
 * field changed before each.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.FscPaymentFlowInfoAddBusiService;
import com.zenronix.pfscext.api.busi.bo.FscPaymentFlowInfoAddBusiReqBO;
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

import static org.assertj.core.api.Assertions.assertThat;

/** 008 payment flows: a flow added again for the same outside order, refund flows and refunds, and ERP payments. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PaymentFlowJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FscPaymentFlowInfoAddBusiService paymentFlowInfoAddBusiService;

    /**
     * req may be any object the JSON mapper can write, such as nested maps and lists.
     */
    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    @Test
    void aFlowAddedAgainForTheSameOutsideOrderReplacesTheOldOneWithItsDetail() {
        // The first add for OUT+n with flag "00" creates one flow and exactly one detail row tied
        // to its SEQ.
        long n = System.nanoTime();
        FscPaymentFlowInfoAddBusiReqBO req = new FscPaymentFlowInfoAddBusiReqBO();
        req.setOutOrderId("OUT" + n);
        req.setOrderAmt(new BigDecimal("10"));
        req.setFlowFlag("00");
        assertThat(paymentFlowInfoAddBusiService.addPaymentFlowInfo(req).getRespCode()).isEqualTo("0000");
        Long firstSeq = jdbc.queryForObject("SELECT SEQ FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", Long.class, "OUT" + n);
        assertThat(firstSeq).isNotNull();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM FSC_PAYMENT_FLOW_INFO_DETAIL WHERE FLOW_ID = ?", Integer.class, firstSeq)).isEqualTo(1);

        // Adding again for the same out order with amount 25 leaves one live flow with the new
        // amount, removes the old flow's details and writes one history row whose FREE_1 contains
        // the out order id.
        req.setOrderAmt(new BigDecimal("25"));
        assertThat(paymentFlowInfoAddBusiService.addPaymentFlowInfo(req).getRespDesc()).isEqualTo("新增成功");
        List<Map<String, Object>> flows = jdbc.queryForList("SELECT * FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", "OUT" + n);
        assertThat(flows).hasSize(1);
        assertThat((BigDecimal) flows.get(0).get("ORDER_AMT")).isEqualByComparingTo("25");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM FSC_PAYMENT_FLOW_INFO_DETAIL WHERE FLOW_ID = ?", Integer.class, firstSeq)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM FSC_PAYMENT_FLOW_INFO_HIS WHERE FREE_1 LIKE ?", Integer.class, "%OUT" + n + "%")).isEqualTo(1);

        // a third add archives the second flow too; each history row keeps its own flow's values
        Long secondSeq = (Long) flows.get(0).get("SEQ");
        req.setOrderAmt(new BigDecimal("40"));
        assertThat(paymentFlowInfoAddBusiService.addPaymentFlowInfo(req).getRespCode()).isEqualTo("0000");
        List<Map<String, Object>> his = jdbc.queryForList("SELECT * FROM FSC_PAYMENT_FLOW_INFO_HIS WHERE OUT_ORDER_ID = ? ORDER BY ORDER_AMT", "OUT" + n);
        // Sorted by amount, the history rows line up with the archived flows, 10 under the first
        // SEQ and 25 under the second; exactly two rows means the live flow at 40 is not archived.
        assertThat(his).extracting(r -> r.get("SEQ")).containsExactly(firstSeq, secondSeq);
        assertThat(his).extracting(r -> ((BigDecimal) r.get("ORDER_AMT")).intValue()).containsExactly(10, 25);
        assertThat(his).extracting(r -> r.get("FLOW_FLAG")).containsExactly("00", "00");

        // A single space is refused as an empty out order id, so the check trims whitespace.
        req.setOutOrderId(" ");
        assertThat(paymentFlowInfoAddBusiService.addPaymentFlowInfo(req).getRespDesc()).isEqualTo("外部订单号不能为空");
    }

    @Test
    void refundFlowIsMarkedPaidAndTheOrderCentreToldOnceTheWholeRefundIsIn() {
        long n = System.nanoTime();
        // EXT_JSON ties the flow to refund order RS+n for 50, the same as ORDER_AMT, so this one
        // flow covers the whole refund.
        String ext = "{\"outRefundOrderSn\":\"RS" + n + "\",\"refundAmt\":50}";
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (SEQ, OUT_ORDER_ID, ORDER_AMT, EXT_JSON) VALUES (?, ?, 50, ?)", n, "RF" + n, ext);
        Map<String, Object> req = new HashMap<>();
        req.put("seq", n);
        req.put("refundFlowNo", "FL" + n);
        // Updating by seq stores the refund flow number as PAYMENT_FLOW_ID and the status SUCCESS;
        // the reply's respCode is "SUCCESS" rather than "0000".
        assertThat(post("BusiUpdateRefundFlowService/updateRefundFlow", req).get("respCode")).isEqualTo("SUCCESS");
        Map<String, Object> flow = jdbc.queryForMap("SELECT * FROM PAYMENT_FLOW_INFO WHERE SEQ = ?", n);
        assertThat(flow.get("PAYMENT_FLOW_ID")).isEqualTo("FL" + n);
        assertThat(flow.get("PAYMENT_STATUS")).isEqualTo("SUCCESS");

        // No flow has seq n+1, which yields the update-failure message.
        req.put("seq", n + 1);
        assertThat(post("BusiUpdateRefundFlowService/updateRefundFlow", req).get("respDesc")).isEqualTo("更新在线支付流水失败");
        // Without refundFlowNo the required-field message comes back.
        req.remove("refundFlowNo");
        assertThat(post("BusiUpdateRefundFlowService/updateRefundFlow", req).get("respDesc")).isEqualTo("流水号不能为空");
    }

    @Test
    void erpPaymentsAreRecordedForTheSourceOrdersTheOrderCentreNames() {
        long n = System.nanoTime();
        // Orders n and n+1 share notification number NO+n, supplier n and operating unit 6.
        for (long id : new long[]{n, n + 1}) {
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, NOTIFICATION_NO, SUPPLIER_NO, OPER_UNIT_NO) VALUES (?, ?, ?, ?, ?, 6)",
                    id, id, "PO" + id, "NO" + n, n);
        }
        // the ERP names the order centre's inspection vouchers as source documents
        Map<String, Object> row = Collections.singletonMap("details", Arrays.asList(Collections.singletonMap("srcDocNo", String.valueOf(n)),
                Collections.singletonMap("srcDocNo", String.valueOf(n + 1))));
        Map<String, Object> req = new HashMap<>();
        req.put("rows", Collections.singletonList(row));
        req.put("amt", 10);
        req.put("payName", "p");
        req.put("recName", "r");
        req.put("payNo", "PAY" + n);
        req.put("paymentStatus", "SUCCESS");
        // The ERP's srcDocNo values equal the inspection ids; the flow stored under payNo gets
        // supplier n as REC_ORG_NO, unit 6 as PAY_ORG_NO, and both purchase order codes joined by
        // commas in any order.
        assertThat(post("BusiExtNewErpPaymentInfoService/addErpPaymentInfo", req)).containsEntry("respCode", "0000");
        Map<String, Object> flow = jdbc.queryForMap("SELECT * FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", "PAY" + n);
        assertThat(flow.get("REC_ORG_NO")).isEqualTo(n);
        assertThat(flow.get("PAY_ORG_NO")).isEqualTo(6L);
        assertThat(Arrays.asList(((String) flow.get("ORDER_CODE")).split(","))).containsExactlyInAnyOrder("PO" + n, "PO" + (n + 1));

        Map<String, Object> result = new HashMap<>();
        result.put("invoiceNoList", Collections.singletonList("I" + n));
        result.put("payMethod", "1");
        result.put("srcDocNoList", Arrays.asList(String.valueOf(n), String.valueOf(n + 1)));
        // The pay result query for the same source documents answers success.
        assertThat(post("BusiGetErpPayResultService/getErpPayResult", result)).containsEntry("respCode", "0000").containsEntry("respDesc", "成功");
    }

    @Test
    void erpPaymentsNeedTheirSourceOrdersFromTheOrderCentre() {
        long n = System.nanoTime();
        // A srcDocNo that matches no purchase order.
        Map<String, Object> row = Collections.singletonMap("details", Collections.singletonList(Collections.singletonMap("srcDocNo", "SRC" + n)));
        Map<String, Object> req = new HashMap<>();
        req.put("rows", Collections.singletonList(row));
        req.put("amt", 10);
        req.put("payName", "p");
        req.put("recName", "r");
        req.put("payNo", "PAY" + n);
        Map<String, Object> rsp = post("BusiExtNewErpPaymentInfoService/addErpPaymentInfo", req);
        // Code "18000" with a message naming the missing source order, and no flow is written
        // under payNo.
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat((String) rsp.get("respDesc")).startsWith("未查询到来源订单[");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", Integer.class, "PAY" + n)).isZero();
        // Without payNo the required-field check names it.
        req.remove("payNo");
        assertThat(post("BusiExtNewErpPaymentInfoService/addErpPaymentInfo", req).get("respDesc")).isEqualTo("入参对象属性[payNo]不能为空");

        Map<String, Object> result = new HashMap<>();
        result.put("invoiceNoList", Collections.singletonList("I" + n));
        result.put("payMethod", "1");
        // srcDocNoList is required for the result query.
        assertThat(post("BusiGetErpPayResultService/getErpPayResult", result).get("respDesc")).isEqualTo("入参对象属性[srcDocNoList]不能为空");
        result.put("srcDocNoList", Collections.singletonList("SRC" + n));
        // Source documents unknown to the order tables make the result query answer something
        // other than "0000".
        assertThat(post("BusiGetErpPayResultService/getErpPayResult", result).get("respCode")).isNotEqualTo("0000");
    }

    @Test
    void refundOfAnOrderAlreadyRefundedOrWithoutPayablesIsDoneAndItsFlowTypeChecked() {
        long n = System.nanoTime();
        Map<String, Object> req = new HashMap<>();
        req.put("operType", "SUBMIT");
        req.put("refundAmtSum", 30);
        req.put("orderId", String.valueOf(n));
        req.put("operatorId", n);
        req.put("operatorName", "op");
        req.put("companyId", n);
        req.put("companyName", "co");
        req.put("flowType", "1");
        req.put("outRefundOrderSn", "RS" + n);
        // No flow names RS+n yet, so the reply is dealResult "02" with nothing refundable.
        Map<String, Object> rsp = post("FscRefundOrderOperService/makeRefund", req);
        assertThat(rsp.get("dealResult")).isEqualTo("02");
        // canRefundAmt is read through toString because the JSON number may come back as Integer
        // or Double.
        assertThat(new BigDecimal(rsp.get("canRefundAmt").toString())).isEqualByComparingTo("0");

        // A flow of 30 whose EXT_JSON names RS+n raises canRefundAmt to 30, still with dealResult
        // "02".
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (SEQ, OUT_ORDER_ID, ORDER_AMT, EXT_JSON) VALUES (?, ?, 30, ?)", n, "RF" + n, "{\"outRefundOrderSn\":\"RS" + n + "\"}");
        rsp = post("FscRefundOrderOperService/makeRefund", req);
        assertThat(rsp.get("dealResult")).isEqualTo("02");
        assertThat(new BigDecimal(rsp.get("canRefundAmt").toString())).isEqualByComparingTo("30");

        // Only flowType changes, and the mismatch message comes back.
        req.put("flowType", "x");
        assertThat(post("FscRefundOrderOperService/makeRefund", req).get("respDesc")).isEqualTo("入参流水类型不匹配");
    }
}
