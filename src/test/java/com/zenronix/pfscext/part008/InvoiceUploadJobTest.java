package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.api.deal.FscInvoiceUploadService;
import com.zenronix.pfscext.api.deal.bo.FscInvoiceUploadReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 FscInvoiceUploadService: the invoice export of a notice, found by its number, for its own supplier only. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceUploadJobTest {

    @Autowired
    private FscInvoiceUploadService fscInvoiceUploadService;
    @Autowired
    private JdbcTemplate jdbc;

    private FscInvoiceUploadReqBO req(String notificationNo, long supplierNo) {
        BusiProcessInvoiceInOutVO data = new BusiProcessInvoiceInOutVO();
        data.setProcessType(1);
        data.setNotificationNo(notificationNo);
        data.setSupplierNo(supplierNo);
        FscInvoiceUploadReqBO reqBO = new FscInvoiceUploadReqBO();
        reqBO.setData(data);
        reqBO.setElectronicInvoiceName("invoice.pdf");
        reqBO.setElectronicInvoiceUrl("local/invoice.pdf");
        return reqBO;
    }

    @Test
    void exportsTheNoticeOfItsSupplierAndRefusesAnotherSupplier() {
        long n = System.nanoTime();
        String notificationNo = "TN" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS) VALUES (?, ?, '01')", notificationNo, n);
        assertThat(fscInvoiceUploadService.dealUpload(req(notificationNo, n)).getRespCode()).isEqualTo("0000");
        assertThat(fscInvoiceUploadService.dealUpload(req(notificationNo, n + 1)).getRespDesc()).isEqualTo("开票通知单" + notificationNo + "不存在!!!");
        assertThat(fscInvoiceUploadService.dealUpload(req("TN-" + n + "-9", n)).getRespDesc()).isEqualTo("开票通知单TN-" + n + "-9不存在");
    }
}
