/*
 * Takes one platform-fee invoice through the return steps in the order they depend on each other.
 * Pre-apply creates the bill and hands back its number, uploads and deletes change the file
 * columns of that bill, apply records the applicant and the detail row, and the query reads
 * everything back. Results are checked in the service responses and also directly in
 * INVOICE_RETURN. A second test sends each service a request with one required field left out and
 * expects a message about that field.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.InvoiceReturnApplyService;
import com.zenronix.pfscext.api.busi.InvoiceReturnDeleteFileService;
import com.zenronix.pfscext.api.busi.InvoiceReturnPreApplyService;
import com.zenronix.pfscext.api.busi.InvoiceReturnQryApplyService;
import com.zenronix.pfscext.api.busi.InvoiceReturnUploadFileService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnDeleteFileReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnPreApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnPreApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnUploadFileReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnUploadFileRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 electric-area (platform fee) invoice return: pre-apply, upload and delete files, apply, query the apply. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceReturnJobTest {

    @Autowired private InvoiceReturnPreApplyService preApplyService;
    @Autowired private InvoiceReturnUploadFileService uploadService;
    @Autowired private InvoiceReturnDeleteFileService deleteService;
    @Autowired private InvoiceReturnApplyService applyService;
    @Autowired private InvoiceReturnQryApplyService qryService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Joins the response code with either the stored file name or the error text, so one string
     * comparison covers both success and refusal.
     */
    private String upload(String billNo, int fileType, String name) {
        InvoiceReturnUploadFileReqBO req = new InvoiceReturnUploadFileReqBO();
        req.setBillNo(billNo);
        req.setFileType(fileType);
        req.setOriginalFilename(name);
        req.setIsUpdate(true);
        InvoiceReturnUploadFileRspBO rsp = uploadService.process(req);
        return rsp.getRespCode() + " " + (rsp.getOssFilename() != null ? rsp.getOssFilename() : rsp.getRespDesc());
    }

    /**
     * The helper asserts success itself, so callers need only give the bill number and file type.
     */
    private void delete(String billNo, int fileType) {
        InvoiceReturnDeleteFileReqBO del = new InvoiceReturnDeleteFileReqBO();
        del.setBillNo(billNo);
        del.setFileType(fileType);
        assertThat(deleteService.process(del).getRespCode()).isEqualTo("0000");
    }

    /**
     * Builds a type "01" apply request for a single invoice. The mail ticket number is derived
     * from the invoice number so that the stored value can be matched later.
     */
    private InvoiceReturnApplyReqBO apply(String billNo, String invoiceNo) {
        InvoiceReturnApplyReqBO req = new InvoiceReturnApplyReqBO();
        req.setBillNo(billNo);
        req.setType("01");
        req.setCreateUser("Zhou");
        req.setCreatePhone("13600000000");
        req.setCreateOrg("Grid");
        req.setInvoiceNos(Collections.singletonList(invoiceNo));
        req.setMailCompany("EMS");
        req.setMailTicketNo("EMS" + invoiceNo);
        return req;
    }

    @Test
    void aPlatformFeeInvoiceIsReturnedWithItsFiles() {
        long n = System.nanoTime();
        String applyNo = "A" + n, invoiceNo = "I" + n;
        // The application is in status "04" with amount 50 and unit n. The same n is passed as the
        // company id below and is expected back in OPER_UNIT_NO after apply.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SUPPLIER_NO, SOURCE, INVOICE_TYPE, INVOICE_CLASSES, BILL_STATUS, AMT)"
                + " VALUES (?, ?, 6, '1', '1', '1', '04', 50)", applyNo, n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, INVOICE_DATE, INVOICE_STATUS, AMT) VALUES (?, 'C', ?, NOW(), '1', 50)", invoiceNo, applyNo);

        InvoiceReturnPreApplyReqBO pre = new InvoiceReturnPreApplyReqBO();
        pre.setApplyNos(Collections.singletonList(applyNo));
        pre.setCompanyId(n);
        InvoiceReturnPreApplyRspBO preRsp = preApplyService.process(pre);
        assertThat(preRsp.getRespCode()).isEqualTo("0000");
        // Pre-apply creates this bill number, and every later step in the test keys on it.
        String billNo = preRsp.getBillNo();
        // matchFlag is "0" at pre-apply; after apply the query reports "1" for the same invoice.
        assertThat(preRsp.getInvoices()).extracting("invoiceNo", "matchFlag", "applyNo", "supplierNo").containsExactly(org.assertj.core.groups.Tuple.tuple(invoiceNo, "0", applyNo, 6L));
        // The fixed file types 1 to 4, then 6, the first slot for an invoice file.
        assertThat(preRsp.getFiles()).extracting("fileType").containsExactly(1, 2, 3, 4, 6);
        assertThat(jdbc.queryForObject("SELECT APPLY_NO_1 FROM INVOICE_RETURN WHERE BILL_NO = ?", String.class, billNo)).isEqualTo(applyNo);

        // The stored name is the bill number, an underscore and the original file name.
        assertThat(upload(billNo, 1, "lic.pdf")).isEqualTo("0000 " + billNo + "_lic.pdf");
        upload(billNo, 6, "one.pdf");
        upload(billNo, 7, "two.pdf");
        // lic.pdf is already stored under type 1, and it is refused here under type 6, so the name
        // check covers every file of the bill.
        assertThat(upload(billNo, 6, "lic.pdf")).isEqualTo("0001 文件不能重名，请删除原有文件或者重命名新文件");
        // Files of types 6 and 7 share the INVOICE_FILE column, comma-joined in upload order.
        assertThat(jdbc.queryForObject("SELECT INVOICE_FILE FROM INVOICE_RETURN WHERE BILL_NO = ?", String.class, billNo)).isEqualTo("one.pdf,two.pdf");
        // the invoice file rows start at 6: 6 is the first invoice file, 7 the second
        delete(billNo, 6);
        // Deleting type 6 takes out one.pdf and leaves two.pdf. Deleting type 1 leaves
        // LICENSE_FILE as an empty string.
        delete(billNo, 1);
        assertThat(jdbc.queryForMap("SELECT INVOICE_FILE, LICENSE_FILE FROM INVOICE_RETURN WHERE BILL_NO = ?", billNo))
                .containsEntry("INVOICE_FILE", "two.pdf").containsEntry("LICENSE_FILE", "");

        assertThat(applyService.process(apply(billNo, invoiceNo)).getRespCode()).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT STATUS, OPER_UNIT_NO, SUPPLIER_NO, MAIL_TICKET_NO FROM INVOICE_RETURN WHERE BILL_NO = ?", billNo);
        assertThat(row).containsEntry("STATUS", "01").containsEntry("MAIL_TICKET_NO", "EMS" + invoiceNo);
        assertThat(((Number) row.get("OPER_UNIT_NO")).longValue()).isEqualTo(n);
        assertThat(jdbc.queryForObject("SELECT INVOICE_NO_1 FROM INVOICE_RETURN_DETAIL WHERE BILL_NO = ?", String.class, billNo)).isEqualTo(invoiceNo);
        // A second apply for an invoice that is already under return is refused, and the message
        // names the invoice.
        assertThat(applyService.process(apply(billNo, invoiceNo)).getRespDesc()).isEqualTo("发票号码[" + invoiceNo + "]已经申请退票，不能重复申请退票");

        InvoiceReturnQryApplyReqBO q = new InvoiceReturnQryApplyReqBO();
        q.setBillNo(billNo);
        InvoiceReturnQryApplyRspBO detail = qryService.query(q);
        assertThat(detail.getCreateUser()).isEqualTo("Zhou");
        assertThat(detail.getInvoices()).extracting("invoiceNo", "matchFlag").containsExactly(org.assertj.core.groups.Tuple.tuple(invoiceNo, "1"));
        // four fixed files, the one invoice file, then a blank invoice row
        assertThat(detail.getFiles()).extracting("fileType").containsExactly(1, 2, 3, 4, 6, 7);
        // Index 4 is type 6, which now shows two.pdf because one.pdf was deleted from the
        // comma-joined list.
        assertThat(detail.getFiles().get(4).getFilename()).isEqualTo("two.pdf");
        assertThat(detail.getFiles().get(0).getShowUpload()).isEqualTo("1");
    }

    @Test
    void inputChecksOfTheReturnSteps() {
        assertThat(preApplyService.process(new InvoiceReturnPreApplyReqBO()).getRespDesc()).isEqualTo("请勾选");
        // The upload request has a bill and a type but no file name.
        InvoiceReturnUploadFileReqBO up = new InvoiceReturnUploadFileReqBO();
        up.setIsUpdate(true);
        up.setBillNo("X");
        up.setFileType(1);
        assertThat(uploadService.process(up).getRespDesc()).isEqualTo("文件名不能为空");
        InvoiceReturnDeleteFileReqBO del = new InvoiceReturnDeleteFileReqBO();
        del.setBillNo("X");
        // The delete request has a bill number but no file type.
        assertThat(deleteService.process(del).getRespDesc()).isEqualTo("文件类型不能为空");
        InvoiceReturnApplyReqBO noPhone = apply("X", "Y");
        // This apply request is complete except for the phone, so the phone check is the one that
        // must answer.
        noPhone.setCreatePhone(null);
        assertThat(applyService.process(noPhone).getRespDesc()).isEqualTo("申请人电话不能为空");
        assertThat(qryService.query(new InvoiceReturnQryApplyReqBO()).getRespDesc()).isEqualTo("退票申请单号不能为空");
    }
}
