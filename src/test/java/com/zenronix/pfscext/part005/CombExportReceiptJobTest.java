/*
 * Tests the service that prints the entries of an entry summary into one PDF. The first test seeds
 * two entries under a fresh apply number, exports, then downloads the upload and checks its header
 * bytes. The second test checks the messages for a blank and an unknown apply number. Unlike the
 * outstock export test, no summary row is seeded, only entries keyed by APPLY_NO.
 */
package com.zenronix.pfscext.part005;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.comb.FscExportReceiptInfoCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.File;
import java.nio.file.Files;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 comb export: the entries of an entry summary printed as one PDF and uploaded to the file server. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CombExportReceiptJobTest {

    @Autowired private FscExportReceiptInfoCombService service;
    @Autowired private FileClient fileClient;
    @Autowired private JdbcTemplate jdbc;

    private FscExportReceiptInfoCombReqBO req(String applyNo) {
        FscExportReceiptInfoCombReqBO req = new FscExportReceiptInfoCombReqBO();
        req.setApplyNo(applyNo);
        return req;
    }

    @Test
    void printsEachEntryOfTheSummaryIntoOnePdfAndUploadsIt() throws Exception {
        long id = System.nanoTime();
        String applyNo = "A" + id;
        for (String entryNo : new String[] {"E" + id, "F" + id}) {
            // Each entry holds 100 untaxed plus 13 tax for an AMT of 113, and its single receipt
            // line repeats that split at 13 percent.
            jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, OPR_COMPANY_ID, ENTRY_DATE, PURCHASE_ID, NOT_TAX_AMT, TAX, AMT, SOURCE, CREATE_USER)"
                    + " VALUES (?, ?, 9, NOW(), 3, 100, 13, 113, '4', 5)", entryNo, applyNo);
            jdbc.update("INSERT INTO RECEIPT_INFO (ENTRY_NO, QUANTITY, NOT_TAX_AMT, TAX_AMT, TAX_PERCENT) VALUES (?, 4, 100, 13, 13)", entryNo);
        }

        FscExportReceiptInfoCombRspBO rsp = service.exportData(req(applyNo));

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // FASTDFS address: tracker host, http port, group (the upload folder), stored name
        assertThat(rsp.getUrl()).startsWith("127.0.0.1:").contains("/fsc/").endsWith("_" + applyNo + ".pdf");
        // The stored path starts after the slash before "fsc", which is the form downloadToFile is
        // given.
        String stored = rsp.getUrl().substring(rsp.getUrl().indexOf("/fsc/") + 1);
        File pdf = fileClient.downloadToFile(stored);
        assertThat(pdf).isNotNull();
        assertThat(new String(Files.readAllBytes(pdf.toPath()), 0, 4, "ISO-8859-1")).isEqualTo("%PDF");
    }

    @Test
    void needsASummaryThatHasEntries() {
        // This blank-number message uses a full-width colon, unlike the outstock export's, and the
        // assertion matches it exactly.
        assertThat(service.exportData(req("")).getRespDesc()).isEqualTo("入参对象属性：'applyNo'不能为空");
        assertThat(service.exportData(req("none" + System.nanoTime())).getRespDesc()).isEqualTo("物资采购验收入库单查询为空");
    }
}
