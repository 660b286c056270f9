/*
 * Confirming a sale bill moves the bill and the order linked to it by BILL_NO from status '01' to
 * '02'. The class comment calls that state waiting for invoicing. A request without a bill number
 * is rejected with a message instead.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.zm.BillConfirmedService;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 confirmation of a sale bill: the bill and its orders wait for invoicing. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SaleBillConfirmJobTest {

    @Autowired
    private BillConfirmedService billConfirmedService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void confirmedBillAndItsOrdersWaitForInvoicing() {
        String billNo = "ZB" + System.nanoTime();
        jdbc.update("INSERT INTO SALE_BILL_INFO (BILL_NO, BILL_STATUS) VALUES (?, '01')", billNo);
        // The order is tied to the bill only through BILL_NO. Its ORDER_ID comes from nanoTime so
        // reruns do not collide.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, BILL_NO, BILL_STATUS) VALUES (?, ?, '01')", System.nanoTime(), billNo);
        QueryBillDetailReqBO req = new QueryBillDetailReqBO();
        req.setBillNo(billNo);
        assertThat(billConfirmedService.billConfirmed(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM SALE_BILL_INFO WHERE BILL_NO = ?", String.class, billNo)).isEqualTo("02");
        // The order row changes too, so confirmation updates the orders found by bill number as
        // well as the bill itself.
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM SALE_ORDER_INFO WHERE BILL_NO = ?", String.class, billNo)).isEqualTo("02");

        // A null bill number returns the "bill number must not be empty" message rather than a
        // result.
        req.setBillNo(null);
        assertThat(billConfirmedService.billConfirmed(req).getRespDesc()).isEqualTo("账单编号不能为空");
    }
}
