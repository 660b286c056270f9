package com.zenronix.pfscext.job;

import java.sql.Timestamp;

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

    private void order(long orderId, long supplierNo, Timestamp orderDate) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_DATE, IS_PAY_FLAG,"
                + " ORDER_DEAL_SERVICE_FEE) VALUES (?, ?, ?, ?, '0', 5)", orderId, orderId, supplierNo, orderDate);
    }

    private int errorLogs(long supplierNo) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM BUSI_ERROR_LOG WHERE BUSI_DATA_ID = ? AND REMARK = '供应商编码为空'",
                Integer.class, String.valueOf(supplierNo));
    }

    @Test
    void ordersOfPastMonthsAreGroupedPerSupplierAndASupplierWithoutCodeIsLogged() {
        long n = System.nanoTime();
        order(n, n, Timestamp.valueOf("2000-01-15 10:00:00"));
        order(n + 1, n, Timestamp.valueOf("2000-01-20 10:00:00"));
        // an order of the month in progress waits for a later run
        order(n + 2, n + 2, new Timestamp(System.currentTimeMillis()));

        MasterApp.become(jdbc, enrollMasterAppJob);
        createDealServiceFeeMonthJob.execute();

        // the member centre stand-in knows no supplier code: the supplier is skipped and logged once
        assertThat(errorLogs(n)).isEqualTo(1);
        assertThat(errorLogs(n + 2)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SALE_ORDER_INFO WHERE SUPPLIER_NO = ? AND IS_PAY_FLAG = '0'"
                + " AND PAY_ORDER_CODE IS NULL", Integer.class, n)).isEqualTo(2);
    }
}
