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

/** 012 FscNotificationZqController: invoice notifications (electric area) over chosen items, one per purchase order. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscNotificationZqControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private void order(long orderId, long unit, int... amounts) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SUPPLIER_NO, SOURCE, ORDER_STATUS)"
                + " VALUES (?, ?, ?, 9, '1', '00')", orderId, orderId, unit);
        for (int i = 0; i < amounts.length; i++) {
            jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, AMOUNT) VALUES (?, ?, ?, '00', ?)",
                    orderId * 10 + i, orderId, orderId, amounts[i]);
        }
    }

    private Map<?, ?> make(long unit, List<Long> seqNos) {
        return rest.postForObject("/fsc/dlzqNotifition/makeNotification", Map.of("companyId", unit, "seqNos", seqNos,
                "invoiceInfo", Map.of("invoiceTitle", "T", "invoiceType", 1), "mailAddrInfo", Map.of("name", "N")), Map.class);
    }

    @Test
    void makesOneNotificationPerOrder() {
        long unit = System.nanoTime() / 100;
        order(unit, unit, 10, 5);
        order(unit + 1, unit, 7);

        Map<?, ?> rsp = make(unit, List.of(unit * 10, unit * 10 + 1, (unit + 1) * 10));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat((List<?>) rsp.get("notificationNos")).hasSize(2);
        List<Map<String, Object>> notes = jdbc.queryForList("SELECT AMT, INVOICE_STATUS, SOURCE FROM BILL_NOTIFICATION_INFO WHERE OPER_NO = ? ORDER BY AMT", unit);
        assertThat(notes).extracting(n -> ((BigDecimal) n.get("AMT")).intValue()).containsExactly(7, 15);
        assertThat(notes).extracting(n -> n.get("INVOICE_STATUS")).containsOnly("01");
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE ORDER_ID IN (?, ?)", String.class, unit, unit + 1)).containsOnly("01");
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE OPER_UNIT_NO = ?", String.class, unit)).containsOnly("01");
    }

    @Test
    void allItemsOfAnOrderMustBeChosen() {
        long unit = System.nanoTime() / 100;
        order(unit, unit, 10, 5);
        Map<?, ?> rsp = make(unit, List.of(unit * 10));
        assertThat(rsp.get("respDesc")).isEqualTo("订单的商品明细必须全选");
        assertThat(make(unit + 1, List.of(unit * 10, unit * 10 + 1)).get("respDesc")).isEqualTo("不能办理其他公司的业务");
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE ORDER_ID = ?", String.class, unit)).containsOnly("00");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM BILL_NOTIFICATION_INFO WHERE OPER_NO IN (?, ?)", Integer.class, unit, unit + 1)).isZero();
    }
}
