/*
 * Drives the blue-invoice apply for a returned bill through the service bean and checks the tables
 * it writes. The bill has two detail rows that share one original apply, A+n, but cite different
 * invoices. The service is expected to group them into a single new apply whose amount sums those
 * invoices. The same request is then replayed to show that a bill already processed is refused,
 * and a change of invoice type shows a second refusal.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.InvoiceReturnApplyBlueInvoiceService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyBlueInvoiceReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderXbjVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API InvoiceReturnApplyBlueInvoiceService: a returned bill gets one blue invoice apply per original apply, for the original invoices' amount. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ReturnBlueInvoiceApplyJobTest {

    @Autowired private InvoiceReturnApplyBlueInvoiceService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void oneBlueApplyForTheOriginalApplysReturnedInvoices() {
        long n = System.nanoTime();
        // The bill starts at status '04', which this service accepts; after the call it must be
        // '11'.
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, STATUS) VALUES (?, '04')", "R" + n);
        jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (SEQ, BILL_NO, APPLY_NO_1, INVOICE_NO_1) VALUES (?, ?, ?, ?)", n, "R" + n, "A" + n, "I" + n);
        jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (SEQ, BILL_NO, APPLY_NO_1, INVOICE_NO_1) VALUES (?, ?, ?, ?)", n + 1, "R" + n, "A" + n, "J" + n);
        // Invoice amounts of 100 and 50.5 add up to the 150.5 expected on the new apply.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO, AMT) VALUES (?, ?, 100)", "A" + n, "I" + n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO, AMT) VALUES (?, ?, 50.5)", "A" + n, "J" + n);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, SOURCE, SUPPLIER_NO, PAY_FEE_TYPE) VALUES (?, '4', ?, '01')", "A" + n, n);
        InvoiceHeaderXbjVO header = new InvoiceHeaderXbjVO();
        header.setCompName("Supplier Co");
        InvoiceReturnApplyBlueInvoiceReqBO req = new InvoiceReturnApplyBlueInvoiceReqBO();
        req.setBillNo("R" + n);
        req.setInvoiceType("1");
        req.setInvoiceClasses("1");
        req.setReceiveInvoiceEmail("a@b.c");
        req.setInvoiceInfo(header);
        assertThat(service.process(req).getMsg()).startsWith("后台生成1个蓝字开票申请单");

        // queryForObject fails if more than one distinct APPLY_NO_3 comes back, so this line also
        // proves that both detail rows point to the same new apply.
        String applyNo3 = jdbc.queryForObject("SELECT DISTINCT APPLY_NO_3 FROM INVOICE_RETURN_DETAIL WHERE BILL_NO = ?", String.class, "R" + n);
        Map<String, Object> blue = jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo3);
        assertThat((BigDecimal) blue.get("AMT")).isEqualByComparingTo("150.5");
        // The header name and e-mail come from the request and the fee type '01' from the original
        // apply; the new apply starts at bill status '00'.
        assertThat(blue).containsEntry("RETURN_BILL_NO", "R" + n).containsEntry("INVOCE_NAME", "Supplier Co")
                .containsEntry("PAY_FEE_TYPE", "01").containsEntry("RECEIVE_INVOICE_EMAIL", "a@b.c").containsEntry("BILL_STATUS", "00");
        assertThat(jdbc.queryForObject("SELECT STATUS FROM INVOICE_RETURN WHERE BILL_NO = ?", String.class, "R" + n)).isEqualTo("11");

        // Replaying the request fails the status check, because the bill is now at '11'.
        assertThat(service.process(req).getRespDesc()).startsWith("状态必须是：");
        // The bill is still at '11', yet the refusal below is the invoice-type one, so the type
        // check must run before the status check.
        req.setInvoiceType("2");
        assertThat(service.process(req).getRespDesc()).isEqualTo("电子发票不能开专票");
    }
}
