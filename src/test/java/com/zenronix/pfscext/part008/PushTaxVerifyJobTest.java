/*
 * Exercises the tax-push check over HTTP. Each test seeds a bill apply row and one sale item
 * through JDBC, posts a request holding a one-element apply number list to the running server, and
 * reads the reply as a plain map. The first test shows a zero-rate item flagging the apply until
 * the caller confirms it. The second walks through the cases that stop a push and the
 * empty-request error. Apply numbers are built from System.nanoTime so rows from earlier runs or
 * other tests do not collide.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 check before bill applications are pushed to the tax system, over its Feign REST path. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PushTaxVerifyJobTest {

    /**
     * Full service path, resolved by TestRestTemplate against the server started on the defined
     * port.
     */
    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.VerifyPushTaxParamAtomService/verifyParam";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Wraps one apply number in a singleton list; a null zeroTaxConfirm is still put into the map,
     * as a null value.
     */
    private Map<String, Object> verify(String applyNo, String zeroTaxConfirm) {
        Map<String, Object> req = new HashMap<>();
        req.put("applyNoList", Collections.singletonList(applyNo));
        req.put("zeroTaxConfirm", zeroTaxConfirm);
        return rest.postForObject(PATH, req, Map.class);
    }

    /**
     * Seeds an apply with BILL_STATUS '00' and the given PUSH_STATUS, plus one SALE_ITEM_INFO row
     * linked by APPLY_NO. The nanoTime value fills both SEQ and ORDER_ID, so repeated calls within
     * one test get distinct keys. taxCatCode may be null to leave the tax code empty.
     */
    private void apply(String applyNo, String pushStatus, Integer taxCatCode, String taxRate) {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, PUSH_STATUS) VALUES (?, '00', ?)", applyNo, pushStatus);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, APPLY_NO, TAX_CAT_CODE, TAX_RATE) VALUES (?, ?, ?, ?, ?)", n, n, applyNo, taxCatCode, taxRate);
    }

    @Test
    void applicationPassesWhenItsZeroTaxItemsAreConfirmed() {
        String applyNo = "KP" + System.nanoTime();
        // Tax rate "0" makes the item a zero-tax one. Without confirmation the reply echoes
        // zeroTaxConfirm "0" and lists this apply among zeroTaxApplyNos.
        apply(applyNo, "0", 101, "0");
        Map<String, Object> rsp = verify(applyNo, null);
        assertThat(rsp.get("zeroTaxConfirm")).isEqualTo("0");
        assertThat(rsp.get("zeroTaxApplyNos")).isEqualTo(Collections.singletonList(applyNo));
        // Confirming with "1" lets the same apply pass, and upstreamStatus 1 is expected because
        // no upstream purchase order is seeded for it.
        rsp = verify(applyNo, "1");
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(rsp.get("respDesc")).isEqualTo("成功");
        assertThat(rsp.get("upstreamStatus")).isEqualTo(1);
    }

    @Test
    void unfetchedUpstreamInvoicesPushedApplicationsAndMissingTaxCodesStopThePush() {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        // A non-zero rate keeps the zero-tax check out of the way, so the upstream rule is what
        // fails.
        apply(applyNo, "0", 101, "0.13");
        // Linking the apply to a sale order whose purchase order has ORDER_STATUS '01' makes
        // upstreamStatus 0, and the reply lists that purchase order's code "CG" + n.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, PURCHASE_ORDER_ID, INSPECTION_ID, APPLY_NO) VALUES (?, ?, ?, ?)", n, n, n, applyNo);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, PURCHASE_ORDER_CODE) VALUES (?, ?, '01', ?)", n, n, "CG" + n);
        Map<String, Object> rsp = verify(applyNo, "1");
        assertThat(rsp.get("upstreamStatus")).isEqualTo(0);
        assertThat(rsp.get("orderCodeList")).isEqualTo(Collections.singletonList("CG" + n));

        // The suffixes 'p' and 't' keep the next apply numbers distinct from the first while
        // sharing its nanoTime.
        String pushed = "KP" + n + "p";
        // PUSH_STATUS '1' is expected to give respCode 18000, with this apply listed under
        // pushingTaxApplyNos.
        apply(pushed, "1", 101, "0.13");
        rsp = verify(pushed, "1");
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat(rsp.get("pushingTaxApplyNos")).isEqualTo(Collections.singletonList(pushed));

        String noTaxCode = "KP" + n + "t";
        // A null TAX_CAT_CODE is expected to set nullTaxCodeFlag to "1", with the same 18000 code.
        apply(noTaxCode, "0", null, "0.13");
        rsp = verify(noTaxCode, "1");
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat(rsp.get("nullTaxCodeFlag")).isEqualTo("1");

        // An empty body, with no applyNoList at all, gets respCode 0001 and the message saying the
        // apply number is required.
        Map<String, Object> empty = rest.postForObject(PATH, new HashMap<>(), Map.class);
        assertThat(empty.get("respCode")).isEqualTo("0001");
        assertThat(empty.get("respDesc")).isEqualTo("开票申请单号不能为空");
    }
}
