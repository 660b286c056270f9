/*
 * Seeds unpaid sale orders, makes this instance master and runs the monthly deal-service-fee job
 * once. It then checks the pay order the job builds for a past month. That means one pay order for
 * the supplier, counting its two orders, summing their fees and writing its code back onto both
 * orders. An order dated now must produce none.
 */
package com.zenronix.pfscext.job;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CreateDealServiceFeeMonthJobTest {

    @Autowired
    private CreateDealServiceFeeMonthJob createDealServiceFeeMonthJob;
    @Autowired
    private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Inserts an unpaid order (IS_PAY_FLAG '0') with a deal service fee of 5, and reuses the order
     * id as the inspection id.
     */
    private void order(long orderId, long supplierNo, Timestamp orderDate) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_DATE, IS_PAY_FLAG,"
                + " ORDER_DEAL_SERVICE_FEE) VALUES (?, ?, ?, ?, '0', 5)", orderId, orderId, supplierNo, orderDate);
    }

    /**
     * Counts error-log rows that are recorded against this supplier number and carry the one
     * remark text the query filters on.
     */
    private int errorLogs(long supplierNo) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM BUSI_ERROR_LOG WHERE BUSI_DATA_ID = ? AND REMARK = '供应商编码为空'",
                Integer.class, String.valueOf(supplierNo));
    }

    @Test
    void ordersOfPastMonthsMakeOnePayOrderPerSupplierNamedByItsCode() {
        // n is both an order id and a supplier number: orders n and n+1 belong to supplier n, and
        // order n+2 belongs to supplier n+2.
        long n = System.nanoTime();
        order(n, n, Timestamp.valueOf("2000-01-15 10:00:00"));
        order(n + 1, n, Timestamp.valueOf("2000-01-20 10:00:00"));
        // an order of the month in progress waits for a later run
        order(n + 2, n + 2, new Timestamp(System.currentTimeMillis()));

        // The job runs only after this instance holds MASTER_APP; MasterApp.become asserts that
        // first, so a lost takeover fails before the job runs.
        MasterApp.become(jdbc, enrollMasterAppJob);
        createDealServiceFeeMonthJob.execute();

        // the member centre names the supplier's code, from which the pay order is numbered
        String code = "pesappYDCJFWF-" + n + "200001";
        // The expected code is the prefix, then n, then 200001 for January 2000; for example, n =
        // 42 gives pesappYDCJFWF-42200001.
        Map<String, Object> payOrder = jdbc.queryForMap("SELECT * FROM PAY_ORDER_INFO WHERE SUPPLIER_ID = ?", n);
        assertThat(payOrder.get("PAY_ORDER_CODE")).isEqualTo(code);
        // Two January 2000 orders for supplier n give ORDER_COUNT 2, read as a Long, and
        // DOCUMENT_AMOUNT 5 + 5 = 10.
        assertThat(payOrder.get("ORDER_COUNT")).isEqualTo(2L);
        assertThat((BigDecimal) payOrder.get("DOCUMENT_AMOUNT")).isEqualByComparingTo("10");
        // Both orders of supplier n must now carry the new pay order code.
        assertThat(jdbc.queryForList("SELECT PAY_ORDER_CODE FROM SALE_ORDER_INFO WHERE SUPPLIER_NO = ?", String.class, n)).containsExactly(code, code);
        assertThat(errorLogs(n)).isZero();
        // Supplier n+2's current-month order must not have produced any pay order yet.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_ORDER_INFO WHERE SUPPLIER_ID = ?", Integer.class, n + 2)).isZero();
    }
}
