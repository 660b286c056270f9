/*
 * Exercises the red-invoice step of a return registration against a live database. Each test seeds
 * rows with JdbcTemplate, calls the service bean directly and then reads the tables back. Keys are
 * built from System.nanoTime(), so every run writes fresh rows that cannot clash with earlier
 * ones. The main test follows one red invoice from the request, through the notification status
 * changes, to a reversing entry and the sub-account balances it moves. The second test checks two
 * refusals of bad input.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.RegisterReturnSaveRedInvoiceBusiService;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSaveRedInvoiceBusiReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 return registration: the red invoice is entered, the notifications change status, a negative entry is made and booked. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class RegisterReturnRedInvoiceJobTest {

    @Autowired private RegisterReturnSaveRedInvoiceBusiService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Builds a request for a red invoice of 100 untaxed plus 13 tax, 113 in all, given as positive
     * amounts; the assertions below expect the service to store them with the sign turned.
     */
    private RegisterReturnSaveRedInvoiceBusiReqBO req(String billNo, String invoiceNo, String redNo) {
        PayInvoiceInfoBO red = new PayInvoiceInfoBO();
        red.setInvoiceNo(redNo);
        red.setInvoiceCode("RC");
        red.setNotTaxAmt(new BigDecimal("100"));
        red.setTaxAmt(new BigDecimal("13"));
        red.setAmt(new BigDecimal("113"));
        RegisterReturnSaveRedInvoiceBusiReqBO req = new RegisterReturnSaveRedInvoiceBusiReqBO();
        req.setBillNo(billNo);
        req.setInvoiceNo(invoiceNo);
        req.setRedInvoiceInfo(red);
        return req;
    }

    @Test
    void theRedInvoiceOfAReturnIsEnteredAndBooked() {
        // stock-in accounting (business type 24): untaxed to payables, tax to taxes due, both from the for-settlement account
        jdbc.update("INSERT INTO BOOK_EVENT (BUSINESS_TYPE, DR_CR_FLAG, SERVICE_TYPE, SYNC_FLAG) SELECT * FROM"
                + " (SELECT '24' b, 'D' f, 21 t, 'N' y UNION ALL SELECT '24', 'C', 26, 'N' UNION ALL SELECT '24', 'D', 21, 'N' UNION ALL SELECT '24', 'C', 24, 'N') x"
                + " WHERE NOT EXISTS (SELECT 1 FROM BOOK_EVENT WHERE BUSINESS_TYPE = '24')");
        // Suffixes from this timestamp keep each run's bill, notification and invoice numbers
        // distinct, so no cleanup is needed between runs.
        long n = System.nanoTime();
        String bill = "B" + n, old = "N1" + n, redNotif = "N2" + n, inv = "I" + n, red = "R" + n;
        // The original notification starts at status '06' and the red one at '01'. Both share
        // source Q+n, which SOURCE_MAPPING below maps to T+n, the source of the main account that
        // owns the sub-accounts.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, SOURCE, OPER_NO) VALUES (?, 8, '06', ?, ?)", old, "Q" + n, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, SOURCE, OPER_NO) VALUES (?, 8, '01', ?, ?)", redNotif, "Q" + n, n);
        // The detail row links the bill to the original invoice and its notification, and names
        // the notification the red invoice belongs to; the refusal in the second test shows the
        // service finds this row by the original invoice number.
        jdbc.update("INSERT INTO REGISTER_RETURN_DETAIL (SEQ, BILL_NO, NOTIFY_NO_1, INVOICE_NO_1, NOTIFY_NO_2) VALUES (?, ?, ?, ?, ?)", n, bill, old, inv, redNotif);
        // ORDER_ID and INSPECTION_ID take n modulo 1,000,000, so they stay below one million.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, INVOICE_NO, QUANTITY, UNTAX_AMT, TAX_AMT, TAX_RATE, AMOUNT)"
                + " VALUES (?, ?, ?, ?, 1, 100, 13, 13, 113)", n % 1000000L, n % 1000000L, old, inv);
        jdbc.update("INSERT INTO SOURCE_MAPPING (SOURCE, MAPPING_TYPE, SOURCE_TARGET) VALUES (?, '1', ?)", "Q" + n, "T" + n);
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + n, n, "T" + n);
        // Starting balances of 0, 100 and 13 on service types 21, 26 and 24 are picked so that the
        // reversal empties 26 and 24 and leaves 113 on 21.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, ORG_ID, SERVICE_TYPE, STATUS, BALANCE, OVERDRAFT, USED_OVERDRAFT)"
                + " VALUES (?, ?, ?, 21, '0', 0, 0, 0), (?, ?, ?, 26, '0', 100, 0, 0), (?, ?, ?, 24, '0', 13, 0, 0)",
                "S21" + n, "M" + n, n, "S26" + n, "M" + n, n, "S24" + n, "M" + n, n);

        RegisterReturnSaveRedInvoiceBusiReqBO req = req(bill, inv, red);
        // The organisation id ties the request to the main account seeded with ORG_ID n.
        req.setOrgId(n);
        assertThat(service.saveRedInvoice(req).getRespCode()).isEqualTo("0000");

        Map<String, Object> invoice = jdbc.queryForMap("SELECT NOTIFICATION_NO, AMT, TAX_AMT, INVOICE_STATUS FROM PAY_INVOICE_INFO WHERE INVOICE_NO = ?", red);
        assertThat(invoice).containsEntry("NOTIFICATION_NO", redNotif).containsEntry("INVOICE_STATUS", "01");
        // The stored red invoice carries the request's 113 as -113.
        assertThat((BigDecimal) invoice.get("AMT")).isEqualByComparingTo("-113");
        // Ordering by number puts N1+n before N2+n, so '04' belongs to the original notification
        // and '02' to the red one.
        assertThat(jdbc.queryForList("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO IN (?, ?) ORDER BY NOTIFICATION_NO", String.class, old, redNotif))
                .containsExactly("04", "02");
        Map<String, Object> entry = jdbc.queryForMap("SELECT ENTRY_NO, ENTRY_TYPE, AMT FROM ENTRY_INFO WHERE NOTIFICATION_NO = ?", redNotif);
        assertThat(((Number) entry.get("ENTRY_TYPE")).intValue()).isEqualTo(2);
        // the header carries the red totals with the sign turned
        assertThat((BigDecimal) entry.get("AMT")).isEqualByComparingTo("113");
        // the negative amounts are booked the other way round: back from payables and taxes to for-settlement
        assertThat(jdbc.queryForList("SELECT CONCAT(SUB_ACCT_NO, ':', ROUND(BALANCE)) FROM SUB_ACCT_INFO WHERE MAIN_ACCT_NO = ? ORDER BY SUB_ACCT_NO", String.class, "M" + n))
                .containsExactly("S21" + n + ":113", "S24" + n + ":0", "S26" + n + ":0");
        // Exactly two transaction rows of business type 24 are expected under the new entry's
        // number.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM TRAN_DETAIL WHERE SERVICE_NO = ? AND BUSINESS_TYPE = '24'", Integer.class, entry.get("ENTRY_NO"))).isEqualTo(2);
    }

    @Test
    void inputChecksOfTheRedInvoice() {
        long n = System.nanoTime();
        // A null bill number is refused by the bill-number check.
        assertThat(service.saveRedInvoice(req(null, "I", "R")).getRespDesc()).isEqualTo("退票登记红票录入业务服务-退票登记单号[billNo]不能为空");
        // This test seeds no REGISTER_RETURN_DETAIL row, so the fresh invoice number I+n has no
        // detail record and the service names that invoice in its refusal.
        assertThat(service.saveRedInvoice(req("B" + n, "I" + n, "R")).getRespDesc()).isEqualTo("未查询到原发票[I" + n + "]退票登记明细记录");
    }
}
