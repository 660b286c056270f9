/*
 * Seeds one receipt confirmation with two detail lines against the same advance receipt and checks
 * how the detail service folds them. The confirmation head comes from REC_AMT_CONFIRM and the
 * lines from RECV_AMT_DETAIL. Each line's pay order leads to an inquiry row that supplies inquiry
 * numbers and material classes. One call must return one row per advance receipt, not one per
 * line.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiQueryDetailSupplierPayRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailListSupplierPayRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailSupplierPayRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailSupplierPayRecAmtConfirmRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 supplier fee receipt confirmation: its head and the advance receipts it writes off, with this write-off and the inquiries paid. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SupplierPayRecAmtConfirmDetailJobTest {

    @Autowired private BusiQueryDetailSupplierPayRecAmtConfirmService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void theConfirmationShowsEachAdvanceReceiptWithThisWriteOffAndItsInquiries() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO REC_AMT_CONFIRM (DOC_NUM, ORG_ID, SUM_AMT, STATUS, SUM_COUNT) VALUES (?, 7, 150, '01', 2)", n);
        // 500 received with 200 already written off leaves 300 to receive.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, TRAN_AMT, WRITEOFF_AMT, REC_TYPE, STATUS, RECEIPT) VALUES (?, 500, 200, '01', '01', 'r.pdf')", n);
        // Both lines point to the same advance receipt, so they collapse into one row whose
        // write-off this time is 100 + 50 = 150.
        jdbc.update("INSERT INTO RECV_AMT_DETAIL (DOC_NUM, ADV_RECV_SEQ, AMOUNT, PAY_ORDER_NO) VALUES (?, ?, 100, ?), (?, ?, 50, ?)", n, n, "PA" + n, n, n, "PB" + n);
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (INQUIRY_NO, PAY_ORDER_NO, MATERIALS_CLASS) VALUES (?, ?, 'steel'), (?, ?, 'pipe')", "QA" + n, "PA" + n, "QB" + n, "PB" + n);

        BusiQueryDetailSupplierPayRecAmtConfirmReqBO req = new BusiQueryDetailSupplierPayRecAmtConfirmReqBO();
        req.setDocNum(n);
        BusiQueryDetailSupplierPayRecAmtConfirmRspBO rsp = service.queryDetailSupplierPayRecAmtConfirm(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The numeric DOC_NUM comes back as a string.
        assertThat(rsp.getHead().getDocNum()).isEqualTo(String.valueOf(n));
        assertThat(rsp.getHead().getSumAmt()).isEqualByComparingTo("150");
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        BusiQueryDetailListSupplierPayRecAmtConfirmRspBO row = rsp.getRows().get(0);
        assertThat(row.getToReceiveAmt()).isEqualByComparingTo("300");
        assertThat(row.getWriteoffAmtThisTime()).isEqualByComparingTo("150");
        // The inquiry numbers and material classes of both lines are joined with commas, in no
        // fixed order.
        assertThat(Arrays.asList(row.getAllInquiryNo().split(","))).containsExactlyInAnyOrder("QA" + n, "QB" + n);
        assertThat(Arrays.asList(row.getAllMaterialsClass().split(","))).containsExactlyInAnyOrder("steel", "pipe");
        // The stored file name r.pdf is returned with a path prefix in front of it.
        assertThat(row.getReceiptUrl()).endsWith("/r.pdf");

        // A request without a document number is refused.
        assertThat(service.queryDetailSupplierPayRecAmtConfirm(new BusiQueryDetailSupplierPayRecAmtConfirmReqBO()).getRespDesc()).isEqualTo("单据编号不能为空");
    }
}
