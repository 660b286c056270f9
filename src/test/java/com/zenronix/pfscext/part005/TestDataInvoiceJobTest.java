/*
 * Calls the test data service to make an invoice for a notification and checks every table it
 * touches. The notification, its purchase order and its two items start at status '01'. One call
 * writes the invoice with its detail lines and moves all three to '02'. The rest of the test shows
 * that a second call for the same notification is refused, and that an unknown data type answers
 * with the parameter names.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiTestDataCreateService;
import com.zenronix.pfscext.api.busi.bo.BusiTestDataCreateReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API BusiTestDataCreateService: an invoice made up for a submitted notification, its orders and lines marked invoiced. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class TestDataInvoiceJobTest {

    @Autowired private BusiTestDataCreateService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void aSubmittedNotificationGetsAnInvoiceWithItsLines() {
        long n = System.nanoTime();
        // Status '01' is the state the service requires; once the service moves it on, the
        // notification cannot be used again.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS, INVOCE_NAME, INVOCE_TYPE) VALUES (?, '01', 'Buyer Co', 1)", "TZ" + n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS) VALUES (?, ?, ?, '01')", n, n, "TZ" + n);
        String item = "INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_NAME, ITEM_STATUS, UNTAX_AMT, TAX_AMT, AMOUNT) VALUES (?, ?, ?, ?, ?, '01', ?, ?, ?)";
        // Lines of 100 + 13 = 113 and 10 + 1.3 = 11.3 give the invoice its untaxed total of 110.
        jdbc.update(item, n, n, n, "TZ" + n, "bolt", 100, 13, 113);
        jdbc.update(item, n + 1, n, n, "TZ" + n, "nut", 10, 1.3, 11.3);
        BusiTestDataCreateReqBO req = new BusiTestDataCreateReqBO();
        req.setDataType("invoice");
        // param1 names the notification and param2 the invoice number to create.
        req.setParam1("TZ" + n);
        req.setParam2("I" + n);
        req.setParam3("Y");
        assertThat(service.createData(req).getRespCode()).isEqualTo("0000");

        Map<String, Object> invoice = jdbc.queryForMap("SELECT * FROM PAY_INVOICE_INFO WHERE INVOICE_NO = ?", "I" + n);
        assertThat((BigDecimal) invoice.get("NOT_TAX_AMT")).isEqualByComparingTo("110");
        assertThat(invoice).containsEntry("NOTIFICATION_NO", "TZ" + n);
        assertThat(jdbc.queryForList("SELECT ITEM_NAME FROM PAY_INVOICE_DETAIL WHERE INVOICE_NO = ?", String.class, "I" + n)).containsExactlyInAnyOrder("bolt", "nut");
        // Both items get the new invoice number and status '02'.
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE NOTIFICATION_NO = ? AND INVOICE_NO = ?", String.class, "TZ" + n, "I" + n)).containsExactly("02", "02");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isEqualTo("02");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, "TZ" + n)).isEqualTo("02");

        // The repeat fails because the notification is now at '02'.
        assertThat(service.createData(req).getRespDesc()).isEqualTo("此通知单号的状态不是已提交");
        req.setDataType("other");
        // An unknown data type returns the list of parameter names instead of creating data.
        assertThat(service.createData(req).getReturnMsg()).isEqualTo("dataType,param1,param2,param3");
    }
}
