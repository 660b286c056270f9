/*
 * Submits offline payments and confirms them through two REST paths, checking the apply, detail,
 * payable and flow rows in the database. applyOf seeds one payNo with all amounts at 30, statuses
 * at 01 and a flow row at INIT keyed "PAYMENT-" + payNo. A submit moves the apply to 05; a
 * confirmation with expected status 05 moves it to 03 and the flow to SUCCESS, so confirmations
 * need a submit first. The concurrency test swaps the cacheClient field of the confirm service's
 * target object for a delaying proxy and restores it afterwards. Other tests check refusals for a
 * paid apply, a repeated or unknown confirmation, a zero amount and a foreign payable.
 */
package com.zenronix.pfscext.part008;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.service.ability.impl.FscPayResultModifyAbilityServiceImpl;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 offline payment submit through its REST path: the voucher goes on the flow and the apply, apply and payables wait for confirmation. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayOfflineJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.PayOfflineSubmitService/dealPaySubmitOffline";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Injected only so the concurrency test can reach its cacheClient field.
     */
    @Autowired
    private FscPayResultModifyAbilityServiceImpl modifyAbility;

    /**
     * outOrderId here is the bare payNo, while the flow row carries the "PAYMENT-" prefix; method
     * 7, voucher "V" + payNo and one apply line.
     */
    private Map<String, Object> req(String payNo, String payableNo, Object amt) {
        Map<String, Object> req = new HashMap<>();
        req.put("outOrderId", payNo);
        req.put("payMethod", "7");
        req.put("payVoucher", "V" + payNo);
        req.put("payVoucherName", "VN");
        Map<String, Object> apply = new HashMap<>();
        apply.put("payableNo", payableNo);
        apply.put("payAmt", amt);
        apply.put("source", "1");
        req.put("applyPayBOList", Collections.singletonList(apply));
        return req;
    }

    private void applyOf(long n, String payNo, String payableNo) {
        // Apply, detail and payable all hold 30 (paid 0, pending 30) at status 01, and the flow
        // row starts at INIT.
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS, APPLY_DATE) VALUES (?, '01', NOW())", payNo);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT, STATUS) VALUES (?, ?, 30, '01')", payNo, payableNo);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, ORDER_ID, PAYABLE_AMT, PAID_AMT, PENDING_AMT, PAYABLE_STATUS, PAYABLE_TYPE) VALUES (?, ?, 30, 0, 30, '01', 3)", payableNo, n);
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (OUT_ORDER_ID, PAYMENT_STATUS) VALUES (?, 'INIT')", "PAYMENT-" + payNo);
    }

    @Test
    void offlineSubmitMarksApplyAndPayablesPayConfirmed() {
        long n = System.nanoTime();
        String payNo = "FK" + n;
        String payableNo = "P" + n;
        applyOf(n, payNo, payableNo);

        // The amount 30 equals the detail's AMT and the payable's pending amount.
        Map<String, Object> rsp = rest.postForObject(PATH, req(payNo, payableNo, 30), Map.class);
        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("resultCode", "SUCCESS");
        // Method 7 yields channel "3", which the flow row receives as well, together with the
        // voucher.
        assertThat(jdbc.queryForMap("SELECT PAY_STATUS, PAY_CHANNEL, PAY_MATHOD, PAY_VOUCHER FROM APPLY_PAY_INFO WHERE PAYNO = ?", payNo))
                .containsEntry("PAY_STATUS", "05").containsEntry("PAY_CHANNEL", "3").containsEntry("PAY_MATHOD", "7").containsEntry("PAY_VOUCHER", "V" + payNo);
        assertThat(jdbc.queryForObject("SELECT STATUS FROM APPLY_DETAIL WHERE APPLY_NO = ?", String.class, payNo)).isEqualTo("05");
        // The payable goes from 01 to 07.
        assertThat(jdbc.queryForObject("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", String.class, payableNo)).isEqualTo("07");
        assertThat(jdbc.queryForMap("SELECT PAY_CHANNEL, PAY_ATTCHE FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", "PAYMENT-" + payNo))
                .containsEntry("PAY_CHANNEL", "3").containsEntry("PAY_ATTCHE", "V" + payNo);
    }

    @Test
    void aPaidApplyIsNotConfirmedAgainByAnOfflineSubmit() {
        long n = System.nanoTime();
        String payNo = "FK" + n;
        applyOf(n, payNo, "P" + n);
        // 03 is the status a confirmation produces, so the apply already counts as paid before
        // this submit.
        jdbc.update("UPDATE APPLY_PAY_INFO SET PAY_STATUS = '03' WHERE PAYNO = ?", payNo);
        // Any non-success code is accepted here; the status must stay 03.
        assertThat(rest.postForObject(PATH, req(payNo, "P" + n, 30), Map.class).get("respCode")).isNotEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)).isEqualTo("03");
    }

    @Test
    void confirmingAnOfflinePaymentPaysTheApplyOnceOnly() {
        long n = System.nanoTime();
        String payNo = "FK" + n;
        applyOf(n, payNo, "P" + n);
        assertThat(rest.postForObject(PATH, req(payNo, "P" + n, 30), Map.class).get("respCode")).isEqualTo("0000");
        String modify = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayResultModifyAbilityService/modifyResult";
        Map<String, Object> confirm = new HashMap<>();
        // payNos and statuss are parallel lists: each payNo with the status it is expected to be
        // in, here 05.
        confirm.put("payNos", Collections.singletonList(payNo));
        confirm.put("statuss", Collections.singletonList("05"));
        confirm.put("successOrFail", "1");
        assertThat(rest.postForObject(modify, confirm, Map.class).get("respCode")).isEqualTo("0000");
        // The confirmation moves the apply from 05 to 03 and the flow to SUCCESS.
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)).isEqualTo("03");
        assertThat(jdbc.queryForObject("SELECT PAYMENT_STATUS FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", String.class, "PAYMENT-" + payNo)).isEqualTo("SUCCESS");
        // A second confirmation finds 03 and is refused, naming the payNo and both status labels.
        assertThat(rest.postForObject(modify, confirm, Map.class).get("respDesc"))
                .isEqualTo("付款申请单[" + payNo + "]付款状态[付款成功]错误,不为[付款成功待确认]");
        confirm.put("payNos", Collections.singletonList("X" + n));
        // An unknown payNo gives the not-found message for payNo.
        assertThat(rest.postForObject(modify, confirm, Map.class).get("respDesc")).isEqualTo("根据付款单号(payNo)查询结果为空");
    }

    @Test
    void twoConfirmationsOfOnePaymentAtTheSameTimeLetOnlyOneThrough() throws Exception {
        long n = System.nanoTime();
        String payNo = "FK" + n;
        applyOf(n, payNo, "P" + n);
        assertThat(rest.postForObject(PATH, req(payNo, "P" + n, 30), Map.class).get("respCode")).isEqualTo("0000");
        // Unwraps any Spring proxies so the field is replaced on the object whose code actually
        // runs.
        Object ability = AopTestUtils.getUltimateTargetObject(modifyAbility);
        // Kept to delegate to and to put back in the finally block.
        CacheClient cache = (CacheClient) ReflectionTestUtils.getField(ability, "cacheClient");
        CountDownLatch bothLooked = new CountDownLatch(2);
        // each confirmation's look at the payNo's marker (a read or a count) waits, at most 2 s, until the other one has looked too
        ReflectionTestUtils.setField(ability, "cacheClient", Proxy.newProxyInstance(CacheClient.class.getClassLoader(),
                new Class<?>[] {CacheClient.class}, (proxy, m, args) -> {
                    // The real call runs first, so each request has done its read or increment
                    // before it waits; after two such calls the latch is open and any later call
                    // passes straight through, and with only one call it waits at most 2 s.
                    Object r = m.invoke(cache, args);
                    if ("get".equals(m.getName()) || "incr".equals(m.getName())) {
                        bothLooked.countDown();
                        bothLooked.await(2, TimeUnit.SECONDS);
                    }
                    return r;
                }));
        Map<String, Object> confirm = new HashMap<>();
        confirm.put("payNos", Collections.singletonList(payNo));
        confirm.put("statuss", Collections.singletonList("05"));
        confirm.put("successOrFail", "1");
        // Two threads make both posts run at once; invokeAll returns after both have finished.
        ExecutorService pool = Executors.newFixedThreadPool(2);
        List<Object> answers = new ArrayList<>();
        try {
            Callable<Object> post = () -> rest.postForObject("/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayResultModifyAbilityService/modifyResult",
                    confirm, Map.class).get("respDesc");
            for (Future<Object> answer : pool.invokeAll(List.of(post, post))) {
                answers.add(answer.get());
            }
        } finally {
            // The Spring test context, and with it this bean, is cached and reused by other tests,
            // so the real client must go back even on failure.
            ReflectionTestUtils.setField(ability, "cacheClient", cache);
            pool.shutdown();
        }
        // Exactly one confirmation succeeds and the other is refused as already being confirmed,
        // naming the payNo.
        assertThat(answers).containsExactlyInAnyOrder("成功", "付款申请单[" + payNo + "]已经在确认付款中,请稍后刷新列表后重试");
        // The apply ends at 03, confirmed once.
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)).isEqualTo("03");
    }

    @Test
    void offlineSubmitChecksAmountsAndThatThePayableBelongsToTheApply() {
        long n = System.nanoTime();
        String payNo = "FK" + n;
        // An amount of 0 is refused before any row for this payNo exists.
        assertThat(rest.postForObject(PATH, req(payNo, "P" + n, 0), Map.class)).containsEntry("respDesc", "付款金额必须大于零");
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS) VALUES (?, '01')", payNo);
        // The apply and one detail for payable "P" + n, with no payable or flow rows.
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 30)", payNo, "P" + n);
        // Payable "X" + n is not on the apply; contains allows extra text around the message.
        assertThat((String) rest.postForObject(PATH, req(payNo, "X" + n, 5), Map.class).get("respDesc")).contains("应付单X" + n + "不属于付款单" + payNo);
        // The refused submit leaves the apply at 01.
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)).isEqualTo("01");
    }
}
