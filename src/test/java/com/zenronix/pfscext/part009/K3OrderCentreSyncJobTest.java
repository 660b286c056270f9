package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.comb.FscGetOrderDateComdService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 009 the K3 synchronisation of pay bills and payables, through the K3 at its configured address: the unread pay
 * bill and payable of each of the program's orders are saved with the order centre's answer for that order (order id,
 * pay type, supplier, purchasing unit, due date for a pay-by-term order) and marked read, so the next run saves them
 * no more.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class K3OrderCentreSyncJobTest {

    @Autowired private FscGetOrderDateComdService comb;
    @Autowired private JdbcTemplate jdbc;

    private void saleOrder(long orderId, String code, String payType, long supplier, long purchaser, int amount) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, SALE_ORDER_CODE, PAY_TYPE, SUPPLIER_NO, PURCHASE_NO, PURCHASE_NAME,"
                + " ORDER_AMT, ORDER_DATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, '2024-01-28 10:00:00')",
                orderId, orderId, orderId + 1000, code, payType, supplier, purchaser, "unit" + purchaser, amount);
    }

    @Test
    void theUnreadBillsOfTheProgramsOrdersAreSavedWithWhatTheOrderCentreAnswersForThemOnce() {
        long n = Long.parseLong(String.valueOf(System.nanoTime()).replace('8', '7'));
        saleOrder(n, "SOA" + n, "03", 71, 81, 80);
        saleOrder(n + 1, "SOB" + n, "01", 72, 82, 90);

        assertThat(comb.insertK3OrderDate().getRespDesc()).isEqualTo("保存订单数据成功");

        assertThat(jdbc.queryForList("SELECT PAYNO, SUPPLIER_ID, REC_ORG_ID, PAY_ORG_ID, CAST(PAY_AMT AS SIGNED) AS AMT FROM APPLY_PAY_INFO"
                + " WHERE PAYNO IN (?, ?) ORDER BY PAYNO", "K3PSOA" + n, "K3PSOB" + n))
                .containsExactly(Map.of("PAYNO", "K3PSOA" + n, "SUPPLIER_ID", 71L, "REC_ORG_ID", 71L, "PAY_ORG_ID", 81L, "AMT", 80L),
                        Map.of("PAYNO", "K3PSOB" + n, "SUPPLIER_ID", 72L, "REC_ORG_ID", 72L, "PAY_ORG_ID", 82L, "AMT", 90L));
        List<Map<String, Object>> saved = jdbc.queryForList("SELECT ORDER_ID, PAYABLE_TYPE, DATE_FORMAT(PAID_DATE, '%Y-%m-%d') AS DUE, PURCHASE_NO, PURCHASE_NAME"
                + " FROM PAYABLE_DETAIL WHERE PAYABLE_NO IN (?, ?) ORDER BY PAYABLE_NO", "K3YSOA" + n, "K3YSOB" + n);
        assertThat(saved).hasSize(2);
        // pay by term (the order centre's pay type 2): due the order's 30 payment days after the K3 date
        assertThat(saved.get(0)).containsEntry("ORDER_ID", n).containsEntry("PAYABLE_TYPE", 2).containsEntry("DUE", "2024-02-27")
                .containsEntry("PURCHASE_NO", 81L).containsEntry("PURCHASE_NAME", "unit81");
        assertThat(saved.get(1)).containsEntry("ORDER_ID", n + 1).containsEntry("PAYABLE_TYPE", 0).containsEntry("DUE", null);
        assertThat(jdbc.queryForList("SELECT APPLY_NO, PAYABLE_NO, CAST(AMT AS SIGNED) AS AMT FROM APPLY_DETAIL WHERE APPLY_NO IN (?, ?) ORDER BY APPLY_NO",
                "K3PSOA" + n, "K3PSOB" + n))
                .containsExactly(Map.of("APPLY_NO", "K3PSOA" + n, "PAYABLE_NO", "K3YSOA" + n, "AMT", 80L),
                        Map.of("APPLY_NO", "K3PSOB" + n, "PAYABLE_NO", "K3YSOB" + n, "AMT", 90L));

        // K3 marked them read: the next run brings them no more
        comb.insertK3OrderDate();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM APPLY_PAY_INFO WHERE PAYNO IN (?, ?)", Integer.class, "K3PSOA" + n, "K3PSOB" + n)).isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAYABLE_DETAIL WHERE PAYABLE_NO IN (?, ?)", Integer.class, "K3YSOA" + n, "K3YSOB" + n)).isEqualTo(2);
    }

    @Test
    void aPayableOf8888IsSaved() {
        long n = Long.parseLong(String.valueOf(System.nanoTime()).replace('8', '7'));
        saleOrder(n, "SOC" + n, "01", 73, 83, 8888);

        assertThat(comb.insertK3OrderDate().getRespDesc()).isEqualTo("保存订单数据成功");
        assertThat(jdbc.queryForObject("SELECT CAST(PAYABLE_AMT AS SIGNED) FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", Long.class, "K3YSOC" + n)).isEqualTo(8888L);
    }
}
