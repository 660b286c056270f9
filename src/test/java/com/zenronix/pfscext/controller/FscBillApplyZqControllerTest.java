package com.zenronix.pfscext.controller;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscBillApplyZqController: a bill apply over chosen sale items (electric area), and its cancellation. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscBillApplyZqControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void applyBillsTheChosenItemsAndCancelReleasesThem() {
        long id = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SUPPLIER_NO, SOURCE, ORDER_STATUS, ORDER_AMT)"
                + " VALUES (?, ?, ?, 5, '5', '00', 30)", id, id, id);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, AMOUNT, ITEM_STATUS) VALUES"
                + " (?, ?, ?, 10.5, '00'), (?, ?, ?, 4.5, '00'), (?, ?, ?, 15, '00')", id, id, id, id + 1, id, id, id + 2, id, id);

        Map<?, ?> rsp = rest.postForObject("/fsc/dlzqApply/apply", Map.of("isOperUnit", "1", "companyId", id,
                "seqNos", List.of(id, id + 1), "invoiceInfo", Map.of("invoiceTitle", "T", "invoiceType", 1),
                "mailAddrInfo", Map.of("name", "N")), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<String, Object> apply = jdbc.queryForMap("SELECT APPLY_NO, AMT, BILL_STATUS FROM BILL_APPLY_INFO WHERE OPER_UNIT_NO = ?", id);
        assertThat((java.math.BigDecimal) apply.get("AMT")).isEqualByComparingTo("15");
        assertThat(apply.get("BILL_STATUS")).isEqualTo("00");
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM SALE_ITEM_INFO WHERE ORDER_ID = ? ORDER BY SEQ", String.class, id))
                .containsExactly("01", "01", "00");

        rsp = rest.postForObject("/fsc/dlzqApply/cancelApply",
                Map.of("companyId", id, "applyNoList", List.of(apply.get("APPLY_NO"))), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM SALE_ITEM_INFO WHERE ORDER_ID = ?", String.class, id))
                .containsOnly("00");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, id))
                .isEqualTo("00");
    }
}
