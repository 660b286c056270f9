/*
 * Drives an invoice return from its pre-apply to a submitted apply through the service beans.
 * Pre-apply creates the return bill and lists the invoices and file types it asks for. Files are
 * then uploaded and deleted by type against that bill, and the apply succeeds once the files it
 * checks are present. After that, the invoice cannot be returned twice and the stored apply can be
 * queried. The second test checks the first input message of each step.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnApplyService;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnDeleteFileService;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnPreApplyService;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnQryApplyDetailService;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnUploadFileService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnDeleteFileReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnUploadFileReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnUploadFileRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 e-market invoice return: pre-apply (HSF), upload and delete the return's files, apply, query the apply. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class DzcsInvoiceReturnJobTest {

    @Autowired private DzcsInvoiceReturnPreApplyService preApplyService;
    @Autowired private DzcsInvoiceReturnUploadFileService uploadService;
    @Autowired private DzcsInvoiceReturnDeleteFileService deleteService;
    @Autowired private DzcsInvoiceReturnApplyService applyService;
    @Autowired private DzcsInvoiceReturnQryApplyDetailService detailService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Joins the reply code with either the stored file name or the message, so one string covers
     * both outcomes, for example "0000 R1_lic.pdf". Every upload is sent with isUpdate set.
     */
    private String upload(String billNo, int fileType, String name) {
        DzcsInvoiceReturnUploadFileReqBO req = new DzcsInvoiceReturnUploadFileReqBO();
        req.setBillNo(billNo);
        req.setFileType(fileType);
        req.setOriginalFilename(name);
        req.setIsUpdate(true);
        DzcsInvoiceReturnUploadFileRspBO rsp = uploadService.process(req);
        return rsp.getRespCode() + " " + (rsp.getOssFilename() != null ? rsp.getOssFilename() : rsp.getRespDesc());
    }

    /**
     * Fills every field the apply checks, with reason type "01" and a mail ticket number derived
     * from the invoice number, which is later read back from the stored return.
     */
    private DzcsInvoiceReturnApplyReqBO apply(String billNo, String invoiceNo) {
        DzcsInvoiceReturnApplyReqBO req = new DzcsInvoiceReturnApplyReqBO();
        req.setBillNo(billNo);
        req.setType("01");
        req.setCreateUser("Sun");
        req.setCreatePhone("13700000000");
        req.setCreateOrg("Plant");
        req.setInvoiceNos(Collections.singletonList(invoiceNo));
        req.setWriteOffFlag("0");
        req.setRefundType("1");
        req.setMailCompany("SF");
        req.setMailTicketNo("SF" + invoiceNo);
        return req;
    }

    @Test
    void aSpecialPaperInvoiceIsReturnedWithItsFiles() {
        long n = System.nanoTime();
        String applyNo = "A" + n, invoiceNo = "I" + n;
        // An apply in status 04 with invoice type '2' and one issued invoice of 113 is what the
        // pre-apply picks up.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SUPPLIER_NO, SOURCE, INVOICE_TYPE, INVOICE_CLASSES, BILL_STATUS, AMT)"
                + " VALUES (?, ?, 5, '2', '2', '2', '04', 113)", applyNo, n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, INVOICE_DATE, INVOICE_STATUS, AMT) VALUES (?, 'C', ?, NOW(), '1', 113)", invoiceNo, applyNo);

        DzcsInvoiceReturnPreApplyReqBO pre = new DzcsInvoiceReturnPreApplyReqBO();
        pre.setApplyNos(Collections.singletonList(applyNo));
        pre.setCompanyId(n);
        DzcsInvoiceReturnPreApplyRspBO preRsp = preApplyService.process(pre);
        assertThat(preRsp.getRespCode()).isEqualTo("0000");
        // The bill number comes only from the pre-apply reply and keys every later step.
        String billNo = preRsp.getBillNo();
        assertThat(preRsp.getInvoices()).hasSize(1);
        assertThat(preRsp.getInvoices().get(0).getInvoiceNo()).isEqualTo(invoiceNo);
        // a special invoice asks for licence, apply, remark, red-letter and original-invoice files
        assertThat(preRsp.getFiles()).extracting("fileType").containsExactly(1, 3, 4, 5, 6);
        assertThat(jdbc.queryForObject("SELECT APPLY_NO_1 FROM INVOICE_RETURN WHERE BILL_NO = ?", String.class, billNo)).isEqualTo(applyNo);

        // files still missing
        assertThat(applyService.process(apply(billNo, invoiceNo)).getRespDesc()).endsWith("不能为空");

        // The stored name is the bill number, an underscore and the original name.
        assertThat(upload(billNo, 1, "lic.pdf")).isEqualTo("0000 " + billNo + "_lic.pdf");
        upload(billNo, 3, "apply.pdf");
        upload(billNo, 4, "remark.pdf");
        // Type 5 is never uploaded, and the apply below still succeeds without it.
        upload(billNo, 6, "one.pdf");
        upload(billNo, 6, "two.pdf");
        // Uploading a name already held for the same type is refused with code 0001. The two
        // original-invoice files are kept comma-joined under their original names.
        assertThat(upload(billNo, 6, "two.pdf")).isEqualTo("0001 文件不能重名，请删除原有文件或者重命名新文件");
        assertThat(jdbc.queryForObject("SELECT INVOICE_FILE FROM INVOICE_RETURN WHERE BILL_NO = ?", String.class, billNo)).isEqualTo("one.pdf,two.pdf");

        // type 7 is the second original-invoice file
        DzcsInvoiceReturnDeleteFileReqBO del = new DzcsInvoiceReturnDeleteFileReqBO();
        del.setBillNo(billNo);
        del.setFileType(7);
        // Deleting type 7 drops the second name "two.pdf" and leaves "one.pdf". Deleting type 3
        // leaves APPLY_FILE as an empty string rather than null.
        assertThat(deleteService.process(del).getRespCode()).isEqualTo("0000");
        del.setFileType(3);
        deleteService.process(del);
        Map<String, Object> row = jdbc.queryForMap("SELECT INVOICE_FILE, APPLY_FILE FROM INVOICE_RETURN WHERE BILL_NO = ?", billNo);
        assertThat(row).containsEntry("INVOICE_FILE", "one.pdf").containsEntry("APPLY_FILE", "");
        // With the apply file gone, the apply's message names that file, and uploading a new one
        // lets the next apply through.
        assertThat(applyService.process(apply(billNo, invoiceNo)).getRespDesc()).isEqualTo("换票申请不能为空");
        upload(billNo, 3, "apply2.pdf");

        // The submitted return is in status 01 and keeps the mail ticket, and its detail row links
        // the invoice through INVOICE_NO_1.
        assertThat(applyService.process(apply(billNo, invoiceNo)).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForMap("SELECT STATUS, OPER_UNIT_NO, MAIL_TICKET_NO FROM INVOICE_RETURN WHERE BILL_NO = ?", billNo))
                .containsEntry("STATUS", "01").containsEntry("MAIL_TICKET_NO", "SF" + invoiceNo);
        assertThat(jdbc.queryForObject("SELECT INVOICE_NO_1 FROM INVOICE_RETURN_DETAIL WHERE BILL_NO = ?", String.class, billNo)).isEqualTo(invoiceNo);
        // the invoice is on a return now
        assertThat(applyService.process(apply(billNo, invoiceNo)).getRespDesc()).isEqualTo("发票号码[" + invoiceNo + "]已经申请退票，不能重复申请退票");

        DzcsInvoiceReturnQryApplyDetailReqBO q = new DzcsInvoiceReturnQryApplyDetailReqBO();
        q.setBillNo(billNo);
        // The query returns the creator sent with the apply and one detail item for the one
        // invoice.
        DzcsInvoiceReturnQryApplyDetailRspBO detail = detailService.query(q);
        assertThat(detail.getRespCode()).isEqualTo("0000");
        assertThat(detail.getCreateUser()).isEqualTo("Sun");
        assertThat(detail.getDetailItemList()).hasSize(1);
    }

    @Test
    void inputChecksOfTheReturnSteps() {
        // An empty apply list is refused before anything else is checked.
        assertThat(preApplyService.process(new DzcsInvoiceReturnPreApplyReqBO()).getRespDesc()).isEqualTo("请勾选");
        DzcsInvoiceReturnUploadFileReqBO up = new DzcsInvoiceReturnUploadFileReqBO();
        up.setIsUpdate(true);
        up.setBillNo("X");
        up.setFileType(1);
        // A file name is required even when the bill number and type are given.
        assertThat(uploadService.process(up).getRespDesc()).isEqualTo("文件名不能为空");
        DzcsInvoiceReturnApplyReqBO noType = apply("X", "Y");
        noType.setType(null);
        // The missing reason type is reported before the unknown bill "X" or invoice "Y" make any
        // difference.
        assertThat(applyService.process(noType).getRespDesc()).isEqualTo("退票原因不能为空");
        DzcsInvoiceReturnQryApplyDetailReqBO q = new DzcsInvoiceReturnQryApplyDetailReqBO();
        q.setBillNo("NONE" + System.nanoTime());
        // An unknown bill number gets a not-found message rather than an empty detail.
        assertThat(detailService.query(q).getRespDesc()).isEqualTo("退票申请单不存在，请核实");
    }
}
