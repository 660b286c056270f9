/*
 * Covers downloads written straight to the response: an xls import template read back with Apache
 * POI, and a payment application printed as PDF. The PDF handler takes a GET with a JSON body, so
 * getWithBody sends it through java.net.http to the same root URI TestRestTemplate uses. The
 * seeded rows link an application to a payable through APPLY_DETAIL, keyed by a nanoTime pay
 * number.
 */
package com.zenronix.pfscext.controller013;

import com.alibaba.fastjson.JSONObject;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 013 FscDataExportController (/fsc/export): import templates and printed documents written to the response. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscDataExportControllerTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /** The print handlers take a JSON body on GET, which RestTemplate does not send. */
    private HttpResponse<byte[]> getWithBody(String path, String json) throws Exception {
        // getRootUri is the running server's base address, so the path is appended just as in the
        // other calls.
        HttpRequest req = HttpRequest.newBuilder(URI.create(rest.getRootUri() + path))
                .header("Content-Type", "application/json")
                .method("GET", HttpRequest.BodyPublishers.ofString(json)).build();
        // The body is read as bytes because a successful reply is a binary PDF, while a failed one
        // is text.
        return HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofByteArray());
    }

    @Test
    void reconciliationImportTemplateIsAnXlsWithItsColumns() throws Exception {
        // HSSFWorkbook reads the binary xls format, so it throws if the bytes are not an xls
        // workbook.
        byte[] xls = rest.getForObject("/fsc/export/reconcilitionHisTemplate", byte[].class);
        try (HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
            HSSFSheet sheet = book.getSheet("导入对账订单模板");
            // Only header cells 0 and 2 of the named sheet are checked, by their text.
            assertThat(sheet.getRow(0).getCell(0).getStringCellValue()).isEqualTo("供应商");
            assertThat(sheet.getRow(0).getCell(2).getStringCellValue()).isEqualTo("电商可结算金额");
        }
    }

    @Test
    void payApplicationPrintsAsPdf() throws Exception {
        long id = System.nanoTime();
        String payno = String.valueOf(id);
        // The application for 80.00 pays part of a payable of 100.00 on which 20.00 is already
        // paid. APPLY_DETAIL ties the pay number to payable P + id.
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, SOURCE, COMPANY_ID, OPERATOR_ID, APPLY_DATE, PAY_AMT) VALUES (?,'5',?,7,NOW(),?)",
                payno, id, new BigDecimal("80.00"));
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAY_TYPE, PAYABLE_AMT, PAID_AMT) VALUES (?,'02',100.00,20.00)", "P" + id);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?,?,80.00)", payno, "P" + id);

        HttpResponse<byte[]> rsp = getWithBody("/fsc/export/exportApplyPayInfoPDF", "{\"id\":\"" + payno + "\",\"companyId\":" + id + "}");
        // The header tells the client to save the body under the fixed name applyPayPDF.pdf.
        assertThat(rsp.headers().firstValue("Content-Disposition")).hasValue("attachment;filename=applyPayPDF.pdf");
        // A PDF file begins with the bytes %PDF. ISO-8859-1 maps each byte to one character, so
        // the first four decode without error.
        assertThat(new String(rsp.body(), 0, 4, StandardCharsets.ISO_8859_1)).isEqualTo("%PDF");
    }

    @Test
    void unknownPayApplicationAnswersWithTheReason() throws Exception {
        String payno = "none" + System.nanoTime();
        // With no matching application, the handler writes a message naming the pay number into
        // the body instead of a PDF.
        HttpResponse<byte[]> rsp = getWithBody("/fsc/export/exportApplyPayInfoPDF", "{\"id\":\"" + payno + "\"}");
        assertThat(new String(rsp.body(), StandardCharsets.UTF_8)).contains("未找到付款申请单，付款申请单号：" + payno);

        // An empty body sent to exportApplyPayInfo fails the required id check with 18000.
        JSONObject comb = JSONObject.parseObject(rest.postForObject("/fsc/export/exportApplyPayInfo", Map.of(), String.class));
        assertThat(comb.getString("respCode")).isEqualTo("18000");
        assertThat(comb.getString("respDesc")).isEqualTo("入参对象属性'id'不能为空");
    }
}
