/*
 * Integration tests for importing invoice numbers for mailing and for listing them. Each test
 * seeds an apply and its sale invoices through JdbcTemplate, keyed by System.nanoTime(). It then
 * calls the import service bean directly or posts JSON to the mail endpoints of the running
 * application. The import stores SALE_INVOICE_IMPORT_INFO rows under the request's user. The
 * listing endpoints filter by userId, companyId and invoice title, so the import, or a direct
 * insert into that table, must precede any listing call. The third test covers the import's
 * refusals and the upload endpoint's missing-user reply.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiApplyMailImportInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailImportInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailImportInvoiceRowReqBO;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 invoice mail of imported invoices: importing the invoice list, listing imported invoices to mail and those mailed (012 FscInvoiceMailController). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceMailImportJobTest {

    /**
     * Called directly so that each request can carry a user id.
     */
    @Autowired private BusiApplyMailImportInvoiceService importService;
    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Creates one row per given invoice number, in the given order. Repeated numbers are kept,
     * which lets a test trigger the duplicate check.
     */
    private BusiApplyMailImportInvoiceReqBO importReq(long user, String... invoiceNos) {
        BusiApplyMailImportInvoiceReqBO req = new BusiApplyMailImportInvoiceReqBO();
        req.setUserId(user);
        List<BusiApplyMailImportInvoiceRowReqBO> rows = new ArrayList<>();
        for (String no : invoiceNos) {
            BusiApplyMailImportInvoiceRowReqBO row = new BusiApplyMailImportInvoiceRowReqBO();
            row.setInvoiceNo(no);
            rows.add(row);
        }
        req.setRows(rows);
        return req;
    }

    /**
     * Seeds apply "A" + id at status '03' with operating unit 9, the given title and a receiver
     * address. It then adds one sale invoice per number, carrying the given mail ticket number.
     * Unit 9 matches the companyId 9 sent to the listing endpoints.
     */
    private void invoicedApply(long id, String title, String mailTicketNo, String... invoiceNos) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, OPER_UNIT_NO, INVOCE_NAME, MOBILE, PROVINCE, CITY, ADDR_DESC) VALUES (?, '03', 9, ?, '139', 'P', 'C', 'road 1')",
                "A" + id, title);
        for (String no : invoiceNos) {
            jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, INVOICE_STATUS, INVOICE_TYPE, NAME, MAIL_TICKET_NO) VALUES (?, ?, '1', 1, 'rx', ?)", no, "A" + id, mailTicketNo);
        }
    }

    @Test
    void importedInvoicesAreListedToMailGroupedByTitleAndReceiver() {
        long id = System.nanoTime();
        String title = "T" + id;
        // A null mail ticket number leaves both invoices unmailed.
        invoicedApply(id, title, null, "I" + id, "J" + id);

        // J is passed before I, and the stored rows are expected to keep that order.
        assertThat(importService.process(importReq(id, "J" + id, "I" + id)).getRespCode()).isEqualTo("0000");
        // Ordering by SEQ shows the rows were stored in request order.
        assertThat(jdbc.queryForList("SELECT INVOICE_NO FROM SALE_INVOICE_IMPORT_INFO WHERE CREATE_USER = ? ORDER BY SEQ", String.class, id))
                .containsExactly("J" + id, "I" + id);

        // companyId 9 matches OPER_UNIT_NO, userId is the importing user and invoceName is the
        // seeded title.
        Map<?, ?> rsp = rest.postForObject("/fsc/mailInvoice/QueryBillApplyForImportInvoiceService", Map.of("companyId", 9, "userId", id, "invoceName", title), Map.class);
        List<Map<?, ?>> mails = (List<Map<?, ?>>) rsp.get("rows");
        // Both invoices share a title and receiver, so they form a single group.
        assertThat(mails).hasSize(1);
        // JSON maps a small number to Integer, which is why the count is compared with 2 rather
        // than 2L.
        assertThat(mails.get(0).get("count")).isEqualTo(2);
        assertThat(mails.get(0).get("isImport")).isEqualTo("1");
        // The group's invoice list keeps the import order, J before I.
        assertThat((List<Map<?, ?>>) mails.get(0).get("invoiceForMailList")).extracting(i -> (Object) i.get("invoiceNo")).containsExactly("J" + id, "I" + id);
        // A request without userId is refused with the missing-user-id description.
        assertThat(rest.postForObject("/fsc/mailInvoice/QueryBillApplyForImportInvoiceService", Map.of("companyId", 9), Map.class).get("respDesc")).isEqualTo("用户ID不能为空");
    }

    @Test
    void mailedImportedInvoicesAreListedByMailTicket() {
        long id = System.nanoTime();
        String title = "T" + id;
        // Both invoices carry the mail ticket "M" + id.
        invoicedApply(id, title, "M" + id, "I" + id, "J" + id);
        // A mail record whose title, address and phone match the seeded apply.
        jdbc.update("INSERT INTO SALE_INVOICE_MAIL_INFO (MAIL_TICKET_NO, INVOCE_NAME, ADDRESS, TEL) VALUES (?, ?, 'road 1', '139')", "M" + id, title);
        // Import rows are inserted directly, bypassing the import service.
        jdbc.update("INSERT INTO SALE_INVOICE_IMPORT_INFO (CREATE_USER, INVOICE_NO) VALUES (?, ?), (?, ?)", id, "I" + id, id, "J" + id);

        Map<?, ?> rsp = rest.postForObject("/fsc/mailInvoice/queryInvoiceForMail", Map.of("companyId", 9, "userId", id, "invoceName", title), Map.class);

        List<Map<?, ?>> mails = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(mails).hasSize(1);
        assertThat(mails.get(0).get("invoceName")).isEqualTo(title);
        // Every listed invoice reports the seeded mail ticket number.
        assertThat((List<Map<?, ?>>) mails.get(0).get("invoiceForMailList")).extracting(i -> (Object) i.get("mailTicketNo")).containsOnly("M" + id);
        // The group's address comes back as the seeded "road 1".
        assertThat(mails.get(0).get("detailAddress")).isEqualTo("road 1");
        assertThat(mails.get(0).get("count")).isEqualTo(2);
    }

    @Test
    void importRefusesUnknownRepeatedOrUnmarkedInvoices() throws Exception {
        long id = System.nanoTime();
        invoicedApply(id, "T" + id, null, "I" + id);
        // The apply drops to status '02', so importing its existing invoice reaches the status
        // check.
        jdbc.update("UPDATE BILL_APPLY_INFO SET BILL_STATUS = '02' WHERE APPLY_NO = ?", "A" + id);

        // The same number sent twice gives the duplicate description.
        assertThat(importService.process(importReq(id, "I" + id, "I" + id)).getRespDesc()).isEqualTo("发票编号重复");
        // An unknown number is refused, with that number in the description.
        assertThat(importService.process(importReq(id, "X" + id)).getRespDesc()).isEqualTo("X" + id + "在系统中不存在。");
        // A known invoice under an apply at status '02' is refused, and the description lists its
        // number.
        assertThat(importService.process(importReq(id, "I" + id)).getRespDesc()).isEqualTo("开票申请单的状态必须是已开票，不满足该条件的发票编号有：I" + id + "。");

        // the upload route reads the invoice numbers but hands on no user
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            // The only sheet holds a header cell in row 0 and the invoice number in row 1.
            wb.createSheet("s").createRow(0).createCell(0).setCellValue("invoiceNo");
            wb.getSheetAt(0).createRow(1).createCell(0).setCellValue("I" + id);
            wb.write(out);
        }
        MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        // getFilename is overridden so the bytes are sent as a file part rather than a plain
        // field.
        body.add("file", new ByteArrayResource(out.toByteArray()) {
            @Override
            public String getFilename() {
                return "mail.xlsx";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        // The upload is refused with the no-user-information description.
        assertThat(rest.postForObject("/fsc/import/invoiceMailInfo", new HttpEntity<>(body, headers), Map.class).get("respDesc")).isEqualTo("没有获取到用户信息");
    }
}
