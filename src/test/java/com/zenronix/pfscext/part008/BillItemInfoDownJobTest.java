/*
 * Seeds two submitted notifications with one order and one item each, calls billItemInfoExt once
 * on the injected download service, and looks up each notification's invoice in the result list.
 * Amounts scale with the index: totals of 113 and 226, each split into untaxed 100 or 200 plus tax
 * 13 or 26 at rate 0.13. Once the call has returned, isBusy must report false.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.aisino.BusiBillItemInfoDownloadService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillItemInfoDownReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillItemInfoDownRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiGetInvoiceResultVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 BusiBillItemInfoDownloadService: polls the invoices of the submitted notifications and answers them; not busy afterwards. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillItemInfoDownJobTest {

    @Autowired private BusiBillItemInfoDownloadService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void answersTheInvoiceOfEachSubmittedNotification() {
        long n = System.nanoTime();
        for (int i = 0; i < 2; i++) {
            // SOURCE '2' and INVOICE_STATUS '01' are the values this test gives a submitted
            // notification. The title differs per index so each invoice can be matched to its row.
            String no = "TD" + (n + i);
            jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SOURCE, INVOICE_STATUS, SUPPLIER_NO, INVOCE_TYPE, AMT,"
                    + " INVOCE_NAME, TAX_NO, ADDR, PHONE, BANK_NAME, BANK_ACC_NO) VALUES (?, '2', '01', 100055, 1, ?,"
                    + " ?, 'TAX1', 'addr', '010', 'bank', '6222')", no, 113 * (i + 1), "title" + i);
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS, EXT_ORDER_ID,"
                    + " ORDER_AMT) VALUES (?, ?, ?, '01', ?, ?)", n + i, n + i, no, "JD" + (n + i), 113 * (i + 1));
            jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, NOTIFICATION_NO, EXT_SKU_ID, AMOUNT, UNTAX_AMT,"
                    + " TAX_AMT, TAX_RATE, QUANTITY) VALUES (?, ?, ?, 1, ?, 'SKU1', ?, ?, ?, 0.13, 1)", n + i, n + i, n + i, no, 113 * (i + 1), 100 * (i + 1), 13 * (i + 1));
        }

        // An empty request is sent, and the service picks the notifications up from the database.
        // Rows from other runs may be answered too, so results are found by notification number
        // rather than by position.
        BusiBillItemInfoDownRspBO rsp = service.billItemInfoExt(new BusiBillItemInfoDownReqBO());

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        for (int i = 0; i < 2; i++) {
            String no = "TD" + (n + i);
            BusiGetInvoiceResultVO invoice = rsp.getResultList().stream().filter(r -> no.equals(r.getNotificationNo())).findFirst().orElseThrow();
            // isEqualByComparingTo ignores BigDecimal scale, so 113.00 matches 113.
            assertThat(invoice.getAmt()).isEqualByComparingTo(String.valueOf(113 * (i + 1)));
            assertThat(invoice.getName()).isEqualTo("title" + i);
        }
        assertThat(service.isBusy()).isFalse();
    }
}
