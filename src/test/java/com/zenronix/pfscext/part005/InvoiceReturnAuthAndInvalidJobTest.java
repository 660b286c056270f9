/*
 * Integration tests call the approval bean and the voiding bean directly and check the
 * INVOICE_RETURN, SALE_INVOICE_INFO and BILL_APPLY_INFO tables through JdbcTemplate. The approval
 * test reuses one request object and changes authType, billNo and remark between calls, so each
 * step depends on what earlier steps left set. The voiding test seeds two returns at status '02':
 * one on an apply with INVOICE_CLASSES '2' and one with '1'. Only the invoice named in a detail
 * row is voided.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnAuthApplyService;
import com.zenronix.pfscext.api.busi.InvoiceReturnInvalidInvoiceService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnAuthApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnInvalidInvoiceReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 invoice returns: approve or reject a return (e-supermarket); void the paper invoices of a return (platform use fee). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceReturnAuthAndInvalidJobTest {

    @Autowired private DzcsInvoiceReturnAuthApplyService authService;
    @Autowired private InvoiceReturnInvalidInvoiceService invalidService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * queryForObject throws EmptyResultDataAccessException when no row matches, so the bill number
     * must already exist.
     */
    private String returnStatus(String billNo) {
        return jdbc.queryForObject("SELECT STATUS FROM INVOICE_RETURN WHERE BILL_NO = ?", String.class, billNo);
    }

    @Test
    void aReturnAwaitingApprovalIsApprovedOrRejected() {
        long n = System.nanoTime();
        String a = "AA" + n, b = "AB" + n, done = "AC" + n;
        // Seeds three returns in one statement, at statuses '01', '02' and '04'.
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, STATUS) VALUES (?, '01'), (?, '02'), (?, '04')", a, b, done);

        DzcsInvoiceReturnAuthApplyReqBO req = new DzcsInvoiceReturnAuthApplyReqBO();
        // authType "1" on the '01' return is expected to set status '02' and copy type, remark and
        // auth remark onto the row.
        req.setAuthType("1");
        req.setBillNo(a);
        req.setType("3");
        req.setRemark("wrong title");
        req.setAuthRemark("ok");
        assertThat(authService.process(req).getRespCode()).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT STATUS, TYPE, REMARK, AUTH_REMARK, AUTH_DATE FROM INVOICE_RETURN WHERE BILL_NO = ?", a);
        assertThat(row).containsEntry("STATUS", "02").containsEntry("TYPE", "3").containsEntry("REMARK", "wrong title").containsEntry("AUTH_REMARK", "ok");
        // The service itself fills in the approval date.
        assertThat(row.get("AUTH_DATE")).isNotNull();

        // authType "0" on the '02' return is expected to give status '98'; its response is not
        // checked.
        req.setAuthType("0");
        req.setBillNo(b);
        authService.process(req);
        assertThat(returnStatus(b)).isEqualTo("98");
        // The '04' return is refused and keeps its status.
        req.setBillNo(done);
        assertThat(authService.process(req).getRespDesc()).startsWith("只有以下状态支持审批：");
        assertThat(returnStatus(done)).isEqualTo("04");

        // With the remark cleared, the request is refused with the required-remark description
        // while authType is still "0".
        req.setRemark(null);
        assertThat(authService.process(req).getRespDesc()).isEqualTo("退票说明不能为空");
        // authType "2" is refused with the invalid-authType description.
        req.setAuthType("2");
        assertThat(authService.process(req).getRespDesc()).isEqualTo("authType不正确");
    }

    @Test
    void thePaperInvoicesOfAReturnAreVoidedAndTheReturnClosed() {
        long n = System.nanoTime();
        String bill = "VB" + n, apply = "VA" + n, eBill = "VE" + n, eApply = "VF" + n;
        // Apply VA has classes '2' and VF has '1'; both are at status '03'.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, INVOICE_CLASSES) VALUES (?, '03', '2'), (?, '03', '1')", apply, eApply);
        // Two invoices under VA, both at status '1'.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, INVOICE_STATUS) VALUES (?, ?, '1'), (?, ?, '1')", "I1" + n, apply, "I2" + n, apply);
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, STATUS, APPLY_NO_1) VALUES (?, '02', ?), (?, '02', ?)", bill, apply, eBill, eApply);
        // The detail names only I1, so I2 should stay untouched.
        jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (SEQ, BILL_NO, APPLY_NO_1, INVOICE_NO_1) VALUES (1, ?, ?, ?)", bill, apply, "I1" + n);

        InvoiceReturnInvalidInvoiceReqBO req = new InvoiceReturnInvalidInvoiceReqBO();
        req.setBillNos(Collections.singletonList(eBill));
        // The return on the classes-'1' apply is refused.
        assertThat(invalidService.process(req).getRespDesc()).isEqualTo("只能作废纸质发票");

        req.setBillNos(Collections.singletonList(bill));
        assertThat(invalidService.process(req).getRespCode()).isEqualTo("0000");
        // Ordering by invoice number puts I1 first: I1 becomes '2' and I2 stays '1'.
        assertThat(jdbc.queryForList("SELECT INVOICE_STATUS FROM SALE_INVOICE_INFO WHERE APPLY_NO = ? ORDER BY INVOICE_NO", String.class, apply))
                .containsExactly("2", "1");
        // The apply moves to status '06'.
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, apply)).isEqualTo("06");
        // The return is closed at status '04'.
        assertThat(returnStatus(bill)).isEqualTo("04");
        // a closed return is no longer voided again
        assertThat(invalidService.process(req).getRespDesc()).startsWith("退票申请单的状态必须是");

        // A request with no bill numbers is refused.
        assertThat(invalidService.process(new InvoiceReturnInvalidInvoiceReqBO()).getRespDesc()).isEqualTo("请勾选");
    }
}
