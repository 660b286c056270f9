package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 RecAmtRestController: the preview of a receipt confirmation sums the chosen unconfirmed receipts of purchaser accounts. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class RecAmtRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private void receipt(long seq, String subAcct, int amount) {
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, REC_SUB_ACCT, STATUS, TRAN_AMT, REC_TYPE) VALUES (?, ?, '01', ?, '01')", seq, subAcct, amount);
    }

    private Map<?, ?> preview(List<Long> seqs) {
        return rest.postForObject("/fsc/bill/AddPreRecAmtConfirm", Map.of("seqList", seqs), Map.class);
    }

    @Test
    void previewSumsTheChosenReceipts() {
        long id = System.nanoTime();
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SERVICE_TYPE, STATUS) VALUES (?, 10, '0')", "S" + id);
        receipt(id, "S" + id, 10);
        receipt(id + 1, "S" + id, 20);
        receipt(id + 2, "S" + id, 40);

        Map<?, ?> rsp = preview(List.of(id, id + 1));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(new BigDecimal(((Map<?, ?>) rsp.get("head")).get("sumAmt").toString())).isEqualByComparingTo("30");
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> ((Number) r.get("seq")).longValue()).containsExactly(id, id + 1);
    }

    @Test
    void receiptsOfOtherAccountsCannotBeConfirmed() {
        long id = System.nanoTime();
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, SERVICE_TYPE, STATUS) VALUES (?, 21, '0')", "S" + id);
        receipt(id, "S" + id, 10);
        assertThat(preview(List.of(id)).get("respDesc")).isEqualTo("非采购单位子账户的到账流水不能办理此业务");
        assertThat(preview(List.of()).get("respDesc")).isEqualTo("您没有勾选收款信息");
    }
}
