/*
 * Tests invoice applies over paid pay-apply orders. paidOrder seeds an apply order, its detail and
 * its payable, and the apply and confirm helpers build fully filled requests. The first test
 * follows one invoice apply from creation through confirmation to cancellation and checks the
 * BILL_APPLY_INFO row and the orders' NOTICE_APPLY_NO link at each step. The second test feeds
 * inputs that break one rule each and expects a specific message with nothing linked.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.FscPayApplyOrderMakeInvoiceApplyService;
import com.zenronix.pfscext.api.busi.FscPayApplyOrderMakeInvoiceConfirmService;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderMakeInvoiceApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderMakeInvoiceConfirmReqBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceMailInfoBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 the invoice of paid pay-apply orders: the apply over the orders, its confirmation and its cancellation. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayApplyOrderInvoiceJobTest {

    @Autowired private FscPayApplyOrderMakeInvoiceApplyService applyService;
    @Autowired private FscPayApplyOrderMakeInvoiceConfirmService confirmService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * payOrg fills both PAY_ORG_ID and SUPPLIER_ID, and the payable gets PAY_TYPE 11, which the
     * apply test expects back as PAY_FEE_TYPE.
     */
    private void paidOrder(String payNo, long payOrg, String status, String amt) {
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_ORG_ID, PAY_STATUS, PAY_AMT, SUPPLIER_ID, SUPPLIER_NAME, APPROVAL_TYPE) VALUES (?,?,?,?,?,'Sup',0)",
                payNo, payOrg, status, new BigDecimal(amt), payOrg);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?,?,?)", payNo, "P" + payNo, new BigDecimal(amt));
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAY_TYPE, PAYABLE_AMT) VALUES (?, '11', ?)", "P" + payNo, new BigDecimal(amt));
    }

    /**
     * Builds a new object on each call, so a test that changes one request cannot affect another.
     */
    private static SaleInvoiceInfoBO invoiceInfo() {
        SaleInvoiceInfoBO info = new SaleInvoiceInfoBO();
        info.setInvoceName("Buyer Co");
        info.setTaxNo("TX9");
        return info;
    }

    private static SaleInvoiceMailInfoBO mail() {
        SaleInvoiceMailInfoBO mail = new SaleInvoiceMailInfoBO();
        mail.setCompany("Buyer Co");
        mail.setName("Li");
        return mail;
    }

    /**
     * Fills every field of an apply request, so a test can clear exactly one field and hit exactly
     * one check.
     */
    private FscPayApplyOrderMakeInvoiceApplyReqBO apply(String... payNos) {
        FscPayApplyOrderMakeInvoiceApplyReqBO req = new FscPayApplyOrderMakeInvoiceApplyReqBO();
        req.setPayNos(Arrays.asList(payNos));
        req.setOperType("apply");
        req.setInvoiceType("1");
        req.setInvoiceClasses("1");
        req.setReceiveInvoiceEmail("li@example.com");
        req.setInvoiceInfo(invoiceInfo());
        req.setMailAddrInfo(mail());
        req.setUserId(5L);
        return req;
    }

    private FscPayApplyOrderMakeInvoiceConfirmReqBO confirm(String applyNo, String operType) {
        FscPayApplyOrderMakeInvoiceConfirmReqBO req = new FscPayApplyOrderMakeInvoiceConfirmReqBO();
        req.setApplyNo(applyNo);
        req.setOperType(operType);
        req.setInvoiceType("1");
        req.setInvoiceClasses("1");
        req.setInvoiceInfo(invoiceInfo());
        req.setMailAddrInfo(mail());
        return req;
    }

    @Test
    void paidOrdersGetOneInvoiceApplyWhichIsConfirmedOrCancelled() {
        long id = System.nanoTime();
        paidOrder("FK" + id, id, "03", "30");
        // Both orders are paid (status 03) and share payer id, the case expected to produce one
        // invoice apply over both.
        paidOrder("FK" + (id + 1), id, "03", "70");
        assertThat(applyService.makeInvoceApply(apply("FK" + id, "FK" + (id + 1))).getRespCode()).isEqualTo("0000");

        // The apply number is read back from the order, since the response is not used for it.
        String applyNo = jdbc.queryForObject("SELECT NOTICE_APPLY_NO FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, "FK" + id);
        // The number is KPSQ followed by the current date as yyyyMMdd.
        assertThat(applyNo).startsWith("KPSQ" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
        assertThat(jdbc.queryForObject("SELECT NOTICE_APPLY_NO FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, "FK" + (id + 1))).isEqualTo(applyNo);
        Map<String, Object> bill = jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo);
        // 30 plus 70 from the two orders gives 100.
        assertThat((BigDecimal) bill.get("AMT")).isEqualByComparingTo("100");
        assertThat(bill).containsEntry("BILL_STATUS", "00").containsEntry("PAY_FEE_TYPE", "11").containsEntry("SUPPLIER_NO", id)
                .containsEntry("INVOCE_NAME", "Buyer Co").containsEntry("RECEIVE_INVOICE_EMAIL", "li@example.com");

        // Confirming is expected to move the bill to 02 and to leave its supplier and amount as
        // they were.
        assertThat(confirmService.makeInvoceConfirm(confirm(applyNo, "confirm")).getRespCode()).isEqualTo("0000");
        Map<String, Object> confirmed = jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo);
        assertThat(confirmed).containsEntry("BILL_STATUS", "02").containsEntry("SUPPLIER_NO", id);
        assertThat((BigDecimal) confirmed.get("AMT")).isEqualByComparingTo("100");

        // Cancelling is expected to delete the bill row and to unlink every order that carried its
        // number.
        assertThat(confirmService.makeInvoceConfirm(confirm(applyNo, "cancel")).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", Integer.class, applyNo)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM APPLY_PAY_INFO WHERE NOTICE_APPLY_NO = ?", Integer.class, applyNo)).isZero();
    }

    @Test
    void onlyPaidOrdersOfOnePayerAreInvoicedAndInputChecksAnswer() {
        long id = System.nanoTime();
        paidOrder("FK" + id, id, "03", "30");
        // Different payer (id + 1) from the first order, so the pair is refused.
        paidOrder("FK" + (id + 1), id + 1, "03", "70");
        // Same payer but status 01 rather than 03, so the pair is refused as unpaid.
        paidOrder("FK" + (id + 2), id, "01", "70");
        assertThat(applyService.makeInvoceApply(apply("FK" + id, "FK" + (id + 1))).getRespDesc()).isEqualTo("存在付款方不同的付款单");
        assertThat(applyService.makeInvoceApply(apply("FK" + id, "FK" + (id + 2))).getRespDesc()).isEqualTo("存在付款单未付款");
        // COUNT over the column counts only non-null values, so 0 means neither refused apply
        // linked the first order.
        assertThat(jdbc.queryForObject("SELECT COUNT(NOTICE_APPLY_NO) FROM APPLY_PAY_INFO WHERE PAYNO = ?", Integer.class, "FK" + id)).isZero();

        FscPayApplyOrderMakeInvoiceApplyReqBO noName = apply("FK" + id);
        // mail() builds a new object each time, so clearing the contact name here affects only
        // this request.
        noName.getMailAddrInfo().setName(null);
        assertThat(applyService.makeInvoceApply(noName).getRespDesc()).isEqualTo("联系人为空");
        // An operation type other than confirm or cancel is refused.
        assertThat(confirmService.makeInvoceConfirm(confirm("KPSQ" + id, "redo")).getRespDesc()).isEqualTo("非法操作");
        // A single space is expected to count as an empty apply number.
        assertThat(confirmService.makeInvoceConfirm(confirm(" ", "confirm")).getRespDesc()).isEqualTo("开票申请单号为空");
    }
}
