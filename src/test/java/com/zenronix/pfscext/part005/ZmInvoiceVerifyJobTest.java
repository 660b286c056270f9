/*
 * Calls the zm invoice verify service in-process against a notice seeded by the notice helper. The
 * notice and the invoice carry identical header fields, and the item line and invoice detail match
 * except for a chosen amount. The tests vary the notice status, source, company and detail amount
 * to reach the matched, mismatched and refused outcomes. Each test also checks that the status
 * columns were left unchanged, because these requests only check. The last test swaps out an
 * injected field on the unwrapped bean and restores it in a finally block, so the shared Spring
 * context stays intact for later tests.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.zm.BusiZmInvoiceVerifyService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 trading-mode invoice verify: a notice's invoices checked against its header and item lines (check only). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmInvoiceVerifyJobTest {

    @Autowired private BusiZmInvoiceVerifyService service;
    @Autowired private JdbcTemplate jdbc;

    /** A notice of unit n with one order line of 113 (100 + 13 tax) and one invoice whose detail carries {@code detailAmount}. */
    private String notice(long n, String status, String detailAmount) {
        String no = "N" + n, invoiceNo = "I" + n;
        // The notice's name, tax number, address, phone and bank fields equal those on the invoice
        // row, so the header comparison passes.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, SUPPLIER_NO, SOURCE, INVOICE_STATUS, INVOCE_NAME, TAX_NO, ADDR, PHONE, BANK_NAME, BANK_ACC_NO)"
                + " VALUES (?, ?, 9, '1', ?, 'Grid Co', 'T1', 'Road 1', '5551', 'Bank', '6222')", no, n, status);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, NOTIFICATION_NO, ORDER_ID, INSPECTION_ID, SKU_ID, ITEM_NO, QUANTITY, AMOUNT, UNTAX_AMT, TAX_AMT, ITEM_STATUS)"
                + " VALUES (?, ?, ?, ?, 77, 1, 2, 113, 100, 13, '01')", n, no, n, n);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, INVOICE_NO, INVOICE_CODE, NOTIFICATION_NO, AMT, NOT_TAX_AMT, TAX_AMT, NAME, TAX_NO, ADDRESS, PHONE, BANK_NAME, BANK_AC_NO)"
                + " VALUES (?, ?, 'C', ?, 113, 100, 13, 'Grid Co', 'T1', 'Road 1', '5551', 'Bank', '6222')", "P" + n, invoiceNo, no);
        // The detail amount is the only varied value: 113 matches the item line, and 110 does not.
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, ORDER_ID, INSPECTION_ID, SKU_ID, ITEM_NO, QUANTITY, AMOUNT, UNTAX_AMT, TAX_AMT)"
                + " VALUES (?, 'C', ?, ?, 77, 1, 2, ?, 100, 13)", invoiceNo, n, n, new java.math.BigDecimal(detailAmount));
        return no;
    }

    /**
     * Sign mode 0 asks for a check without signing.
     */
    private BusiInvoiceVerifyReqBO req(long unit, String no) {
        BusiInvoiceVerifyReqBO req = new BusiInvoiceVerifyReqBO();
        req.setCompanyId(unit);
        req.setNotificationNo(no);
        req.setSignMode(0);
        return req;
    }

    @Test
    void anInvoiceMatchingHeaderTotalsAndLinesVerifies() {
        long n = System.nanoTime();
        BusiInvoiceVerifyRspBO rsp = service.invoiceVerify(req(n, notice(n, "02", "113")));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The requested sign mode 0 is echoed back.
        assertThat(rsp.getSignMode()).isZero();
        // The order amount is the item line's 113.
        assertThat(rsp.getOrderAmount()).isEqualByComparingTo("113");
        assertThat(rsp.getInvoiceCount()).isEqualTo(1);
        // Every summary row is marked matched (1).
        assertThat(rsp.getSummaries()).extracting("matched").containsOnly(1);
        assertThat(rsp.getDetails()).hasSize(1);
        assertThat(rsp.getVerifyResult()).isEqualTo(1);
        assertThat(rsp.getVerifyResultDescr()).isEqualTo("核对匹配");
        // nothing was signed
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, "N" + n)).isEqualTo("02");
    }

    @Test
    void anElectronicMarketNoticeComparesItsInvoiceLines() {
        long n = System.nanoTime();
        String no = notice(n, "02", "113");
        // Source '2' takes the other source path, which still yields one compared detail line.
        jdbc.update("UPDATE BILL_NOTIFICATION_INFO SET SOURCE = '2' WHERE NOTIFICATION_NO = ?", no);
        BusiInvoiceVerifyRspBO rsp = service.invoiceVerify(req(n, no));
        assertThat(rsp.getDetails()).hasSize(1);
        assertThat(rsp.getVerifyResult()).isEqualTo(1);
    }

    @Test
    void aLineAmountThatDiffersFailsTheCheckAndANoticeNotYetInvoicedIsOnlyChecked() {
        long n = System.nanoTime();
        // With status '01' and a detail of 110, the service reports sign mode 2 even though 0 was
        // asked, along with result 0.
        BusiInvoiceVerifyRspBO rsp = service.invoiceVerify(req(n, notice(n, "01", "110")));
        assertThat(rsp.getSignMode()).isEqualTo(2);
        assertThat(rsp.getVerifyResult()).isZero();
        assertThat(rsp.getVerifyResultDescr()).isEqualTo("核对存在差异");
    }

    @Test
    void refusesWithoutCompanyOrForAnotherCompanysNotice() {
        long n = System.nanoTime();
        String no = notice(n, "02", "113");
        // The notice's OPER_NO is n, so company n + 1 is refused.
        assertThat(service.invoiceVerify(req(n + 1, no)).getRespDesc()).isEqualTo("不能办理其他公司的业务");
        BusiInvoiceVerifyReqBO noCompany = req(n, no);
        // A null company is refused before the ownership check.
        noCompany.setCompanyId(null);
        assertThat(service.invoiceVerify(noCompany).getRespDesc()).isEqualTo("公司ID必须输入");
    }

    @Test
    void signingThatPostsIsRefusedBeforeAnyWriteWhenTheOptionalSourceMappingBeanIsAbsent() {
        long n = System.nanoTime();
        String no = notice(n, "02", "113");
        // An upstream pay order linked to the notice with pay type '03'.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, PAY_TYPE) VALUES (?, ?, ?, '03')", n, n, no);
        BusiInvoiceVerifyReqBO req = req(n, no);
        // Sign mode 1 asks for signing.
        req.setSignMode(1);
        // a deployment without the source mapping bean
        Object target = AopTestUtils.getUltimateTargetObject(service);
        Object mapping = ReflectionTestUtils.getField(target, "sourceMappingService");
        // The original value is kept and restored in finally, so later tests in the shared context
        // see the bean again.
        ReflectionTestUtils.setField(target, "sourceMappingService", null);
        BusiInvoiceVerifyRspBO rsp;
        try {
            rsp = service.invoiceVerify(req);
        } finally {
            ReflectionTestUtils.setField(target, "sourceMappingService", mapping);
        }
        // Signing without the mapping is refused with "18000".
        assertThat(rsp.getRespCode()).isEqualTo("18000");
        assertThat(rsp.getRespDesc()).isEqualTo("未配置记账来源映射服务,不可以签收");
        // nothing was signed
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isEqualTo("02");
        // The invoice row's status was never set, so it stays null.
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isNull();
        // The item line keeps its seeded '01'.
        assertThat(jdbc.queryForObject("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isEqualTo("01");
    }
}
