/*
 * Integration tests call the return query bean directly after seeding applies, their sale invoices
 * and a return row through JdbcTemplate, keyed by System.nanoTime(). APPLY_NO_1 on the return
 * holds either one apply or a comma-joined list of them. When detail rows exist, the response
 * lists only the invoices they name, flagged "1", together with a file list built from the
 * return's file columns. Without detail rows it lists every invoice of the named applies, flagged
 * "0", and no files.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnQryApplyService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 DzcsInvoiceReturnQryApplyServiceImpl (no caller in the program; the registered bean): a market invoice-return apply with its invoices and the files it needs. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceReturnApplyViewJobTest {

    @Autowired private DzcsInvoiceReturnQryApplyService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Sends a request that carries only the bill number.
     */
    private DzcsInvoiceReturnQryApplyRspBO query(String billNo) {
        DzcsInvoiceReturnQryApplyReqBO req = new DzcsInvoiceReturnQryApplyReqBO();
        req.setBillNo(billNo);
        return service.query(req);
    }

    /**
     * Seeds an apply with the given invoice type, classes '1', supplier 3 and unit 9. It adds one
     * sale invoice per number, each at status '1' with amount 113.
     */
    private void apply(String applyNo, String invoiceType, String... invoiceNos) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOICE_TYPE, INVOICE_CLASSES, SUPPLIER_NO, OPER_UNIT_NO) VALUES (?, ?, '1', 3, 9)", applyNo, invoiceType);
        for (String no : invoiceNos) {
            jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, INVOICE_STATUS, AMT) VALUES (?, ?, '1', 113)", no, applyNo);
        }
    }

    @Test
    void showsTheChosenInvoicesOfASpecialInvoiceReturnWithItsFiles() {
        long id = System.nanoTime();
        // An apply of type "2" with two invoices, of which only J is chosen below.
        apply("A" + id, "2", "I" + id, "J" + id);
        // LICENSE_FILE holds one name, while INVOICE_FILE holds two comma-joined names.
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, APPLY_NO_1, TYPE, LICENSE_FILE, INVOICE_FILE) VALUES (?, ?, '1', 'lic.pdf', 'a.pdf,b.pdf')", "B" + id, "A" + id);
        jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (SEQ, BILL_NO, APPLY_NO_1, INVOICE_NO_1) VALUES (?, ?, ?, ?)", id, "B" + id, "A" + id, "J" + id);

        DzcsInvoiceReturnQryApplyRspBO rsp = query("B" + id);

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getInvoices()).extracting(DzcsInvoiceReturnInvoiceRspBO::getInvoiceNo).containsExactly("J" + id);
        assertThat(rsp.getInvoices().get(0).getMatchFlag()).isEqualTo("1");
        // license, apply, remark and red-letter files, one per uploaded invoice file, and one free slot
        assertThat(rsp.getFiles()).extracting(f -> f.getFilename()).containsExactly("lic.pdf", null, null, null, "a.pdf", "b.pdf", "");
        // Slots that already hold a file report "0", and empty slots report "1", matching the
        // filenames position by position.
        assertThat(rsp.getFiles()).extracting(f -> f.getShowUpload()).containsExactly("0", "1", "1", "1", "0", "0", "1");
    }

    @Test
    void withoutChosenInvoicesShowsEveryInvoiceOfTheApplies() {
        long id = System.nanoTime();
        apply("A" + id, "1", "I" + id);
        apply("C" + id, "1", "K" + id);
        // APPLY_NO_1 lists both applies, comma-joined, and no detail rows or file columns are
        // seeded.
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, APPLY_NO_1, TYPE) VALUES (?, ?, '1')", "B" + id, "A" + id + ",C" + id);

        DzcsInvoiceReturnQryApplyRspBO rsp = query("B" + id);

        assertThat(rsp.getInvoices()).extracting(DzcsInvoiceReturnInvoiceRspBO::getInvoiceNo).containsExactlyInAnyOrder("I" + id, "K" + id);
        assertThat(rsp.getInvoices()).extracting(DzcsInvoiceReturnInvoiceRspBO::getMatchFlag).containsOnly("0");
        // With no file columns set, the file list comes back empty.
        assertThat(rsp.getFiles()).isEmpty();
        // An empty bill number gives the required-field description.
        assertThat(query("").getRespDesc()).isEqualTo("退票申请单号不能为空");
    }
}
