/*
 * Checks the creation of a double-link payment apply on the platform. It seeds a pay order with
 * its payables and apply details, calls the create service, and then inspects both the updated
 * APPLY_PAY_INFO row and the request logged in PAYMENT_LOG. The first test follows the order
 * further: the trade id saved by the create is used to query the platform and to withdraw the
 * apply, whose status goes from PROCESSING to DELETED. The second test passes two fee payables and
 * checks how the amount is split among payees.
 */
package com.zenronix.pfscext.part009;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.busi.FscCreateDoubleLinkApplyService;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderSubmitReqBo;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.external.api.BusiDeleteApplyPayInfoService;
import com.zenronix.pfscext.external.api.BusiQueryApplyPayInfoService;
import com.zenronix.pfscext.external.api.bo.BusiQueryApplyPayInfoReqBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 double-link payment apply: create and signed submit on the platform, then query and withdraw there. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class DoubleLinkApplyJobTest {

    @Autowired private FscCreateDoubleLinkApplyService createService;
    @Autowired private BusiQueryApplyPayInfoService queryService;
    @Autowired private BusiDeleteApplyPayInfoService deleteService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Seeds pay order DL plus id, paid by org id to org id + 1, with two payables: one for the
     * whole amount and one of zero with an earlier paid date, each tied to the order through
     * APPLY_DETAIL.
     */
    private String payOrder(long id, String amt) {
        String payno = "DL" + id;
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_AMT, PAY_ORG_ID, REC_ORG_ID, PAY_STATUS) VALUES (?,?,?,?,'01')", payno, new BigDecimal(amt), id, id + 1);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, ORDER_ID, PAYABLE_AMT, PAID_DATE) VALUES (?,?,?,'2026-03-05')", "P" + payno, id, new BigDecimal(amt));
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, ORDER_ID, PAYABLE_AMT, PAID_DATE) VALUES (?,?,0,'2026-03-01')", "Q" + payno, id);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?,?,?)", payno, "P" + payno, new BigDecimal(amt));
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?,?,0)", payno, "Q" + payno);
        return payno;
    }

    /**
     * Reads back the newest logged request of the platform's pay-apply call whose JSON carries
     * this pay number as outOrderNo; the LIKE pattern expects no space between key and value.
     */
    private JSONObject createRequestOf(String payno) {
        return JSONObject.parseObject(jdbc.queryForObject("SELECT REQ_JSON FROM PAYMENT_LOG WHERE SERVICE_NAME = 'BusiApplyPayInfoService' AND REQ_JSON LIKE ? ORDER BY CREATE_DATE DESC LIMIT 1",
                String.class, "%\"outOrderNo\":\"" + payno + "\"%"));
    }

    @Test
    void aPayOrderIsCreatedAndSubmittedSignedOnThePlatformThenQueriedAndWithdrawn() {
        long id = System.nanoTime();
        String payno = payOrder(id, "80.00");
        FscPayApplyOrderSubmitReqBo req = new FscPayApplyOrderSubmitReqBo();
        req.setPayno(payno);
        assertThat(createService.createDoubleLinkApplyOrder(req).getRespCode()).isEqualTo("0000");

        Map<String, Object> row = jdbc.queryForMap("SELECT TRADE_ID, SIGN_DATA, TX_HASH FROM APPLY_PAY_INFO WHERE PAYNO = ?", payno);
        String tradeId = (String) row.get("TRADE_ID");
        assertThat(tradeId).isNotBlank();
        // SIGN_DATA holds Base64 text; decoded as UTF-8 it must name the payer and payee accounts,
        // DL followed by the paying and receiving org ids, and the amount 80.0.
        assertThat(new String(Base64.getDecoder().decode((String) row.get("SIGN_DATA")), StandardCharsets.UTF_8))
                .contains("<payer>DL" + id + "</payer>", ">DL" + (id + 1) + "</payee>", "<amount>80.0</amount>");
        // the stand-in answers a tx hash only for a signature that its public key verifies
        assertThat((String) row.get("TX_HASH")).startsWith("0x").hasSize(66);
        // the earliest paid date of the order's payables is the latest pay date asked for
        assertThat(createRequestOf(payno).getLong("payDate")).isEqualTo(java.sql.Date.valueOf("2026-03-01").getTime());

        BusiQueryApplyPayInfoReqBo ask = new BusiQueryApplyPayInfoReqBo();
        // The query and the withdrawal share one request: the trade id from the create and the
        // payer account.
        ask.setTrade_id(tradeId);
        ask.setPayer_acct_id("DL" + id);
        assertThat(queryService.queryApplyPayInfo(ask).getStatus()).isEqualTo("PROCESSING");
        assertThat(deleteService.deleteApplyPayInfo(ask).getSuccess()).isTrue();
        assertThat(queryService.queryApplyPayInfo(ask).getStatus()).isEqualTo("DELETED");
    }

    @Test
    void serviceFeesGoToTheOperatorAndTheRestToTheMainPayee() {
        long id = System.nanoTime();
        String payno = payOrder(id, "1000.00");
        PayableDetailBO fee1 = new PayableDetailBO();
        fee1.setPayableAmt(new BigDecimal("30.00"));
        PayableDetailBO fee2 = new PayableDetailBO();
        fee2.setPayableAmt(new BigDecimal("20.00"));
        FscPayApplyOrderSubmitReqBo req = new FscPayApplyOrderSubmitReqBo();
        req.setPayno(payno);
        req.setPayableDetailServiceBOS(Arrays.asList(fee1, fee2));
        assertThat(createService.createDoubleLinkApplyOrder(req).getRespCode()).isEqualTo("0000");

        JSONObject sent = createRequestOf(payno);
        // The total sent stays 1000.0; the two fees change only how it is split.
        assertThat(sent.getDouble("amount")).isEqualTo(1000.0);
        assertThat(sent.getJSONArray("payeeList")).hasSize(2);
        JSONObject main = sent.getJSONArray("payeeList").getJSONObject(0);
        JSONObject operator = sent.getJSONArray("payeeList").getJSONObject(1);
        assertThat(main.getString("acctId")).isEqualTo("DL" + (id + 1));
        // The main payee receives the total less the fees: 1000 − 30 − 20 = 950.
        assertThat(main.getDouble("amount")).isEqualTo(950.0);
        assertThat(operator.getString("acctId")).isEqualTo("DL1"); // the operator's org id is the setting OPE_ID
        // The operator receives both fees together, 30 + 20 = 50, as a payee that is not the main
        // one.
        assertThat(operator.getDouble("amount")).isEqualTo(50.0);
        assertThat(operator.getBoolean("mainPayee")).isFalse();
    }
}
