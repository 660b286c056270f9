/*
 * Tests the service that prints every outstock of a summary into one PDF. The first test seeds a
 * summary with two outstocks and calls exportData. It downloads the upload by the path after
 * "/fsc/" and checks only the PDF header. The second test checks the answers for a blank and for
 * an unknown summary number.
 */
package com.zenronix.pfscext.part005;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.comb.FscExportListOutStockInfoCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombRspBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.File;
import java.nio.file.Files;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 comb export: every outstock of an outstock summary printed into one PDF and uploaded to the file server. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CombExportOutstockJobTest {

    @Autowired private FscExportListOutStockInfoCombService service;
    @Autowired private FileClient fileClient;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Builds a request that carries only the summary number, including blank or unknown values.
     */
    private FscExportOutStockInfoCombReqBo req(String totalNo) {
        FscExportOutStockInfoCombReqBo req = new FscExportOutStockInfoCombReqBo();
        req.setTotalNo(totalNo);
        return req;
    }

    @Test
    void printsTheSummarysOutstocksIntoOnePdfAndUploadsIt() throws Exception {
        long id = System.nanoTime();
        String totalNo = "OT" + id;
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, USER_ID, CREATE_DATE) VALUES (?, 9, 5, NOW())", totalNo);
        for (String outstockNo : new String[] {"O" + id, "P" + id}) {
            // Each outstock has one detail line of 2 bolts at 50, which gives the 100 untaxed and
            // 13 tax at rate 13 repeated on the outstock row.
            jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, OUTSTOCK_DATE, SOURCE, UNTAX_AMT, TAX_AMT, COMPANY_ORG, SUPPLIER_NO, PURCHASE_PROJECT_ID)"
                    + " VALUES (?, ?, NOW(), '2', 100, 13, 9, 3, 4)", outstockNo, totalNo);
            jdbc.update("INSERT INTO OUTSTOCK_DETAIL (SEQ, OUTSTOCK_NO, SKU_NAME, QUANTITY, SALE_UNIT_PRICE, UNTAX_AMT, TAX_AMT, TAX_RATE) VALUES (?, ?, 'bolt', 2, 50, 100, 13, '13')",
                    System.nanoTime(), outstockNo);
        }

        FscExportOutStockInfoCombRspBo rsp = service.exportData(req(totalNo));

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getUrl()).contains("/fsc/").endsWith("_" + totalNo + ".pdf");
        File pdf = fileClient.downloadToFile(rsp.getUrl().substring(rsp.getUrl().indexOf("/fsc/") + 1));
        assertThat(pdf).isNotNull();
        // ISO-8859-1 maps each byte to one char, so the first four bytes compare as "%PDF", the
        // header every PDF starts with.
        assertThat(new String(Files.readAllBytes(pdf.toPath()), 0, 4, "ISO-8859-1")).isEqualTo("%PDF");
    }

    @Test
    void needsASummaryThatHasOutstocks() {
        assertThat(service.exportData(req("")).getRespDesc()).isEqualTo("入参对象属性'totalNo'不能为空");
        // A summary number with no rows gets a query failure message rather than an empty file.
        assertThat(service.exportData(req("none" + System.nanoTime())).getRespDesc()).isEqualTo("查询数据失败");
    }
}
