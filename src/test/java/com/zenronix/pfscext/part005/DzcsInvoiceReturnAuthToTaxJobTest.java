/*
 * Walks an invoice return through the steps after its apply, calling the service beans in order
 * and checking the stored rows after each step. Approval moves INVOICE_RETURN.STATUS from 01 to
 * 02. Cancelling the paper invoice moves it to 04, applying the blue invoice to 11, and pushing to
 * the tax system to 12. Each step is also tried once out of order and must refuse with a status
 * message. The second test rejects a bare return, which moves it to 98, and checks the input
 * messages of all four services.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnApplyBlueInvoiceService;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnInvalidInvoiceService;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnPushTaxSystemService;
import com.zenronix.pfscext.api.busi.InvoiceReturnAuthApplyService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyBlueInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyBlueInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnInvalidInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPushTaxSystemReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnAuthApplyReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 e-market invoice return after the apply: approve, cancel the paper invoice, apply the blue invoice, push to the tax system. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class DzcsInvoiceReturnAuthToTaxJobTest {

    @Autowired private InvoiceReturnAuthApplyService authService;
    @Autowired private DzcsInvoiceReturnInvalidInvoiceService invalidService;
    @Autowired private DzcsInvoiceReturnApplyBlueInvoiceService blueService;
    @Autowired private DzcsInvoiceReturnPushTaxSystemService pushService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * authType "1" approves and "0" rejects, while other values such as "2" are refused. The
     * reason type and both remarks are filled so the input checks pass; a blank remark is tested
     * separately.
     */
    private InvoiceReturnAuthApplyReqBO auth(String billNo, String authType) {
        InvoiceReturnAuthApplyReqBO req = new InvoiceReturnAuthApplyReqBO();
        req.setBillNo(billNo);
        req.setAuthType(authType);
        req.setType("01");
        req.setRemark("wrong title");
        req.setAuthRemark("ok");
        return req;
    }

    /**
     * Town "0" is sent and comes back as a null TOWN on the new apply. The phone goes to MOBILE
     * and the special plane to TEL.
     */
    private DzcsInvoiceReturnApplyBlueInvoiceReqBO blue(String billNo) {
        InvoiceHeaderVO head = new InvoiceHeaderVO();
        head.setInvoiceType(1);
        head.setInvoiceTitle("Grid Ltd");
        head.setTaxpayerId("TX1");
        InvoiceMailAddrInfoVO mail = new InvoiceMailAddrInfoVO();
        mail.setName("Li");
        mail.setTown("0");
        mail.setTel("13900000000");
        mail.setSpecialPlane("010-1");
        DzcsInvoiceReturnApplyBlueInvoiceReqBO req = new DzcsInvoiceReturnApplyBlueInvoiceReqBO();
        req.setBillNo(billNo);
        req.setInvoiceInfo(head);
        req.setMailAddrInfo(mail);
        return req;
    }

    private String status(String billNo) {
        return jdbc.queryForObject("SELECT STATUS FROM INVOICE_RETURN WHERE BILL_NO = ?", String.class, billNo);
    }

    @Test
    void aPaperInvoiceIsApprovedCancelledReissuedAndPushed() {
        long n = System.nanoTime();
        String billNo = "R" + n, applyNo1 = "A" + n, invoiceNo = "I" + n;
        // The modulus keeps the inspection id below 1,000,000,000: n = 12345678901234 gives
        // 678901234.
        long insp = n % 1000000000L;
        // The original apply is billed in status 03 for 125.5. The return starts in 01 and points
        // at it through APPLY_NO_1 and, on its detail, INVOICE_NO_1.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SUPPLIER_NO, SOURCE, INVOICE_TYPE, INVOICE_CLASSES, BILL_STATUS, AMT, PAY_FEE_TYPE)"
                + " VALUES (?, ?, 5, '2', '1', '2', '03', 125.5, '01')", applyNo1, n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, INVOICE_DATE, INVOICE_STATUS, AMT) VALUES (?, 'C', ?, NOW(), '1', 125.5)", invoiceNo, applyNo1);
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, APPLY_NO_1, STATUS, OPER_UNIT_NO) VALUES (?, ?, '01', ?)", billNo, applyNo1, n);
        jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (SEQ, BILL_NO, APPLY_NO_1, INVOICE_NO_1) VALUES (?, ?, ?, ?)", n, billNo, applyNo1, invoiceNo);
        // Two items of 100 and 25.5 add up to the apply's 125.5, the amount the blue apply must
        // carry later.
        for (long item = 1; item <= 2; item++) {
            jdbc.update("INSERT INTO SALE_INVOICE_DETAIL (INSPECTION_ID, ITEM_NO, AMOUNT, INVOICE_NO) VALUES (?, ?, 1, ?)", insp, item, invoiceNo);
            jdbc.update("INSERT INTO SALE_ITEM_INFO (INSPECTION_ID, ITEM_NO, APPLY_NO, AMOUNT) VALUES (?, ?, ?, ?)", insp, item, applyNo1, item == 1 ? 100 : 25.5);
            jdbc.update("INSERT INTO SALE_ITEM_APPLY_INFO (INSPECTION_ID, ITEM_NO, APPLY_NO, STATUS) VALUES (?, ?, ?, '1')", insp, item, applyNo1);
        }

        // a bill not yet approved cannot be cancelled
        DzcsInvoiceReturnInvalidInvoiceReqBO invalid = new DzcsInvoiceReturnInvalidInvoiceReqBO();
        invalid.setBillNos(Collections.singletonList(billNo));
        assertThat(invalidService.process(invalid).getRespDesc()).startsWith("退票申请单的状态必须是");

        // Approval stores TYPE and AUTH_REMARK from the request and stamps AUTH_DATE.
        assertThat(authService.process(auth(billNo, "1")).getRespCode()).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT STATUS, TYPE, AUTH_REMARK, AUTH_DATE FROM INVOICE_RETURN WHERE BILL_NO = ?", billNo);
        assertThat(row).containsEntry("STATUS", "02").containsEntry("TYPE", "01").containsEntry("AUTH_REMARK", "ok");
        assertThat(row.get("AUTH_DATE")).isNotNull();

        // the bill must be returned before a blue invoice is applied
        assertThat(blueService.process(blue(billNo)).getRespDesc()).startsWith("状态必须是：");

        // Cancelling marks the invoice status 2, the original apply 07 and the return 04.
        assertThat(invalidService.process(invalid).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM SALE_INVOICE_INFO WHERE INVOICE_NO = ?", String.class, invoiceNo)).isEqualTo("2");
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo1)).isEqualTo("07");
        assertThat(status(billNo)).isEqualTo("04");

        DzcsInvoiceReturnApplyBlueInvoiceRspBO blueRsp = blueService.process(blue(billNo));
        assertThat(blueRsp.getRespCode()).isEqualTo("0000");
        // The new blue apply's number is written to the detail row's APPLY_NO_3, and the reply
        // message names it.
        String applyNo3 = jdbc.queryForObject("SELECT APPLY_NO_3 FROM INVOICE_RETURN_DETAIL WHERE BILL_NO = ?", String.class, billNo);
        assertThat(blueRsp.getMsg()).isEqualTo("后台生成1个蓝字开票申请单，和原开票申请单一一对应：" + applyNo3);
        Map<String, Object> apply3 = jdbc.queryForMap("SELECT AMT, BILL_STATUS, RED_BLUE, INVOICE_CLASSES, RETURN_BILL_NO, OPER_UNIT_NO, INVOCE_NAME, TOWN, MOBILE, TEL FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo3);
        // BigDecimal is compared by value, since a stored 125.50 does not equal 125.5 under
        // equals.
        assertThat((java.math.BigDecimal) apply3.get("AMT")).isEqualByComparingTo("125.5");
        // The blue apply starts in 00, is marked RED_BLUE 2 and keeps the original invoice
        // classes. It points back at the return through RETURN_BILL_NO, and the invoice title
        // lands in INVOCE_NAME.
        assertThat(apply3).containsEntry("BILL_STATUS", "00").containsEntry("RED_BLUE", "2").containsEntry("INVOICE_CLASSES", "2")
                .containsEntry("RETURN_BILL_NO", billNo).containsEntry("INVOCE_NAME", "Grid Ltd").containsEntry("TOWN", null)
                .containsEntry("MOBILE", "13900000000").containsEntry("TEL", "010-1");
        // Read through Number so the check does not depend on which numeric type the driver
        // returns for the column.
        assertThat(((Number) apply3.get("OPER_UNIT_NO")).longValue()).isEqualTo(n);
        assertThat(status(billNo)).isEqualTo("11");

        DzcsInvoiceReturnPushTaxSystemReqBO push = new DzcsInvoiceReturnPushTaxSystemReqBO();
        push.setBillNos(Collections.singletonList(billNo));
        assertThat(pushService.process(push).getRespCode()).isEqualTo("0000");
        // a paper blue invoice is accepted and the return is billing
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo3)).isEqualTo("01");
        assertThat(status(billNo)).isEqualTo("12");
        // A second push is refused because the return is already in 12.
        assertThat(pushService.process(push).getRespDesc()).startsWith("状态必须是：");
    }

    @Test
    void aRejectedReturnAndTheInputChecks() {
        long n = System.nanoTime();
        String billNo = "R" + n;
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, STATUS) VALUES (?, '01')", billNo);
        assertThat(authService.process(auth(billNo, "0")).getRespCode()).isEqualTo("0000");
        // Once rejected at 98, the return cannot be approved again.
        assertThat(status(billNo)).isEqualTo("98");
        assertThat(authService.process(auth(billNo, "1")).getRespDesc()).startsWith("只有以下状态支持审批：");

        assertThat(authService.process(auth(billNo, "2")).getRespDesc()).isEqualTo("authType不正确");
        InvoiceReturnAuthApplyReqBO noRemark = auth(billNo, "1");
        // A remark of only whitespace counts as empty.
        noRemark.setRemark(" ");
        assertThat(authService.process(noRemark).getRespDesc()).isEqualTo("退票说明不能为空");
        // The cancel and push services both refuse an empty bill list with the same message.
        assertThat(invalidService.process(new DzcsInvoiceReturnInvalidInvoiceReqBO()).getRespDesc()).isEqualTo("请勾选");
        assertThat(pushService.process(new DzcsInvoiceReturnPushTaxSystemReqBO()).getRespDesc()).isEqualTo("请勾选");
        DzcsInvoiceReturnApplyBlueInvoiceReqBO noMail = blue(billNo);
        noMail.setMailAddrInfo(null);
        // The mail address is checked before the detail lookup. The rejected bill has no detail
        // rows, so it then gets the lookup's message naming the bill rather than a status message.
        assertThat(blueService.process(noMail).getRespDesc()).isEqualTo("发票邮寄地址不能为空");
        assertThat(blueService.process(blue(billNo)).getRespDesc()).isEqualTo("退票申请单号" + billNo + "没有退票申请明细记录");
    }
}
