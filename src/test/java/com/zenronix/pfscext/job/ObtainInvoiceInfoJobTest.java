package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiGetInvoiceResultVO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ObtainInvoiceInfoJobTest {

    @Autowired
    private ObtainInvoiceInfoJob obtainInvoiceInfoJob;
    @Autowired
    private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired
    private BusiGetInvoiceService busiGetInvoiceService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void pollsTheInvoiceIssuedForEachSubmittedNotification() {
        long n = System.nanoTime();
        String no = "TZ" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SOURCE, INVOICE_STATUS, SUPPLIER_NO, INVOCE_TYPE, AMT,"
                + " INVOCE_NAME, TAX_NO, ADDR, PHONE, BANK_NAME, BANK_ACC_NO) VALUES (?, '2', '01', ?, 1, 113,"
                + " 'title', 'TAX1', 'addr', '010', 'bank', '6222')", no, n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS, EXT_ORDER_ID,"
                + " ORDER_AMT) VALUES (?, ?, ?, '01', 'E1', 113)", n, n, no);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, NOTIFICATION_NO, EXT_SKU_ID, AMOUNT, UNTAX_AMT,"
                + " TAX_AMT, TAX_RATE, QUANTITY) VALUES (?, ?, ?, 1, ?, 'SKU1', 113, 100, 13, 0.13, 1)", n, n, n, no);

        MasterApp.become(jdbc, enrollMasterAppJob);
        obtainInvoiceInfoJob.execute();

        // the invoicing platform (the program's own invoice mock) issues the invoice over the items' totals;
        // the supplier's invoice lines are not served by the ESB stand-in, so the invoice is not stored
        BusiGetInvoiceServiceRspBO rsp = busiGetInvoiceService.dealInvoice(new BusiGetInvoiceServiceReqBO());
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        BusiGetInvoiceResultVO invoice = rsp.getResultList().stream()
                .filter(r -> no.equals(r.getNotificationNo())).findFirst().orElseThrow();
        assertThat(invoice.getInvoiceNo()).isNotBlank();
        assertThat(invoice.getAmt()).isEqualByComparingTo("113");
        assertThat(invoice.getNotTaxAmt()).isEqualByComparingTo("100");
        assertThat(invoice.getName()).isEqualTo("title");
    }
}
