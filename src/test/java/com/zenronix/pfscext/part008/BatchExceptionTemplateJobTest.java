/*
 * Exercises the exception pay and exception bill batch imports end to end. The template is
 * exported, its first data row is filled, the file is stored through FileClient, and its URL on
 * the running server is handed to the import. The pay import turns a payable of business model 1
 * into an APPLY_DETAIL line for what is still unpaid. The bill import gives an open order of model
 * "1" a notification number. Both refuse a payable or order of model 0, and both decline a URL
 * whose host differs from the server's address.
 */
package com.zenronix.pfscext.part008;

import com.ohaotian.plugin.file.FileClient;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 deal BatchExceptionPayService / BatchExceptionBillService: the template export, then the filled template imported from its URL. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BatchExceptionTemplateJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FileClient fileClient;
    /**
     * The server's port builds the download URL that the imports read back.
     */
    @Value("${server.port}")
    private String port;

    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /** Exports the template, writes the cells into its first data row, stores it and returns its URL. */
    private String filledTemplate(String exportPath, String name, String... cells) throws Exception {
        // Export with down false answers with a fileUrl and a filePath, and the workbook is
        // fetched through filePath.
        Map<String, Object> exported = post(exportPath, Map.of("down", false));
        assertThat((String) exported.get("fileUrl")).endsWith(".xlsx");
        try (InputStream in = new FileInputStream(fileClient.downloadToFile((String) exported.get("filePath")));
             Workbook book = new XSSFWorkbook(in); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            assertThat(book.getSheetName(0)).isEqualTo("结算异常变更批处理");
            // Index 2 is the third row, where the template's data starts; it is created when the
            // template leaves it empty.
            Row row = book.getSheetAt(0).getRow(2) == null ? book.getSheetAt(0).createRow(2) : book.getSheetAt(0).getRow(2);
            for (int i = 0; i < cells.length; i++) {
                row.createCell(i).setCellValue(cells[i]);
            }
            book.write(out);
            fileClient.uploadFileByInputStream("fsc", name, new ByteArrayInputStream(out.toByteArray()));
        }
        return "http://127.0.0.1:" + port + "/files/fsc/" + name;
    }

    @Test
    void aSuppliersExceptionPayImportAppliesPaymentOfItsMatchUpPayables() throws Exception {
        long n = System.nanoTime();
        // The good payable has business model 1, an order id and a code. The trade payable has
        // model 0, so its import is refused with a message naming it.
        String good = "EP" + n, trade = "ET" + n;
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, SUPPLIER_NAME, SOURCE, BUSI_MODEL, PAYABLE_TYPE, PAYABLE_STATUS, PAYABLE_AMT, PAID_AMT, PENDING_AMT, ORDER_ID, PURCHASE_ORDER_CODE)"
                + " VALUES (?, ?, 'sup', '1', 1, 2, '01', 100, 0, 0, ?, ?)", good, n, n, "OC" + n);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, SUPPLIER_NAME, SOURCE, BUSI_MODEL, PAYABLE_TYPE, PAYABLE_STATUS, PAYABLE_AMT, PAID_AMT, PENDING_AMT)"
                + " VALUES (?, ?, 'sup', '1', 0, 2, '01', 100, 0, 0)", trade, n);
        // A merchant config for ORG_ID n, the payables' supplier, is seeded beside them.
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID, BUSI_CODE) VALUES (?, ?, 'B1')", n, n);

        Map<String, Object> rsp = post("BatchExceptionPayService/importExceptionPay",
                Map.of("fileUrl", filledTemplate("BatchExceptionPayService/exportExceptionPay", good + ".xlsx", good), "down", false));

        assertThat(rsp).containsEntry("respCode", "0000");
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM APPLY_DETAIL WHERE PAYABLE_NO = ?", Integer.class, good)).isEqualTo(1);
        assertThat(post("BatchExceptionPayService/importExceptionPay",
                Map.of("fileUrl", filledTemplate("BatchExceptionPayService/exportExceptionPay", trade + ".xlsx", trade), "down", false)))
                .containsEntry("respDesc", "应付单[" + trade + "]结算模式错误，不可使用供应商回款");
    }

    @Test
    void aSuppliersExceptionPayImportOfAPartlyPaidPayableAppliesOnlyWhatIsLeft() throws Exception {
        long n = System.nanoTime();
        String payableNo = "EQ" + n;
        // Payable of 100 with 40 already paid, in status "02": the applied line is 100 − 40 = 60,
        // and PAID_AMT reaches 100.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, SUPPLIER_NAME, SOURCE, BUSI_MODEL, PAYABLE_TYPE, PAYABLE_STATUS, PAYABLE_AMT, PAID_AMT, PENDING_AMT, ORDER_ID, PURCHASE_ORDER_CODE)"
                + " VALUES (?, ?, 'sup', '1', 1, 2, '02', 100, 40, 0, ?, ?)", payableNo, n, n, "OC" + n);
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID, BUSI_CODE) VALUES (?, ?, 'B1')", n, n);

        assertThat(post("BatchExceptionPayService/importExceptionPay",
                Map.of("fileUrl", filledTemplate("BatchExceptionPayService/exportExceptionPay", payableNo + ".xlsx", payableNo), "down", false)))
                .containsEntry("respCode", "0000");
        assertThat(jdbc.queryForObject("SELECT AMT FROM APPLY_DETAIL WHERE PAYABLE_NO = ?", BigDecimal.class, payableNo)).isEqualByComparingTo("60");
        assertThat(jdbc.queryForObject("SELECT PAID_AMT FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", BigDecimal.class, payableNo)).isEqualByComparingTo("100");
    }

    /** Both imports read their file only from the file server's address; the same file named by another host is not opened. */
    @Test
    void importsOpenOnlyAddressesOnTheFileServer() throws Exception {
        long n = System.nanoTime();
        String payableNo = "EH" + n, orderCode = "BH" + n;
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, SUPPLIER_NAME, SOURCE, BUSI_MODEL, PAYABLE_TYPE, PAYABLE_STATUS, PAYABLE_AMT, PAID_AMT, PENDING_AMT, ORDER_ID, PURCHASE_ORDER_CODE)"
                + " VALUES (?, ?, 'sup', '1', 1, 2, '01', 100, 0, 0, ?, ?)", payableNo, n, n, "OC" + n);
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID, BUSI_CODE) VALUES (?, ?, 'B1')", n, n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, ORDER_STATUS, BUSI_MODEL, SUPPLIER_NO, PURCHASE_NO, PURCHASER_ID, ORDER_AMT, PAY_TYPE, SOURCE)"
                + " VALUES (?, ?, ?, '00', '1', ?, ?, ?, 50, '02', '1')", n, n, orderCode, n, n, n);

        // Same templates, but addressed through localhost: the pay import leaves no APPLY_DETAIL
        // line, and the bill import answers "18000" and sets no notification number.
        post("BatchExceptionPayService/importExceptionPay", Map.of("down", false, "fileUrl",
                filledTemplate("BatchExceptionPayService/exportExceptionPay", payableNo + ".xlsx", payableNo).replace("127.0.0.1", "localhost")));
        Map<String, Object> bill = post("BatchExceptionBillService/importExceptionBill", Map.of("companyId", n, "isProfessionalOrgExt", "1", "fileUrl",
                filledTemplate("BatchExceptionBillService/exportExceptionBill", orderCode + ".xlsx", orderCode).replace("127.0.0.1", "localhost")));

        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM APPLY_DETAIL WHERE PAYABLE_NO = ?", Integer.class, payableNo)).isZero();
        assertThat(bill).containsEntry("respCode", "18000").containsEntry("respDesc", "文件地址不正确");
        assertThat(jdbc.queryForObject("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE PURCHASE_ORDER_CODE = ?", String.class, orderCode)).isNull();
    }

    @Test
    void anExceptionBillImportMakesANotificationForAnOpenMatchUpOrder() throws Exception {
        long n = System.nanoTime();
        String good = "BO" + n, trade = "BT" + n;
        // The good order is model "1" with a purchaser id. The trade order is model "0" with none,
        // and the import refuses it with a message naming its code.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, ORDER_STATUS, BUSI_MODEL, SUPPLIER_NO, PURCHASE_NO, PURCHASER_ID, ORDER_AMT, PAY_TYPE, SOURCE)"
                + " VALUES (?, ?, ?, '00', '1', ?, ?, ?, 50, '02', '1')", n, n, good, n, n, n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, ORDER_STATUS, BUSI_MODEL, SUPPLIER_NO, PURCHASE_NO, ORDER_AMT, PAY_TYPE, SOURCE)"
                + " VALUES (?, ?, ?, '00', '0', ?, ?, 50, '02', '1')", n + 1, n + 1, trade, n, n);

        Map<String, Object> rsp = post("BatchExceptionBillService/importExceptionBill",
                Map.of("fileUrl", filledTemplate("BatchExceptionBillService/exportExceptionBill", good + ".xlsx", good), "companyId", n, "isProfessionalOrgExt", "1"));

        assertThat(rsp).containsEntry("respCode", "0000");
        assertThat(jdbc.queryForObject("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE PURCHASE_ORDER_CODE = ?", String.class, good)).isNotEmpty();
        assertThat(post("BatchExceptionBillService/importExceptionBill",
                Map.of("fileUrl", filledTemplate("BatchExceptionBillService/exportExceptionBill", trade + ".xlsx", trade), "companyId", n, "isProfessionalOrgExt", "1")))
                .containsEntry("respDesc", "订单[" + trade + "]，供应商订单[null]模式不为撮合模式，请确认后再次录入");
    }
}
