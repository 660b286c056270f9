/*
 * Seeds one summary bill with two entries, a supplier contact and a workflow record, then asks the
 * export service for the bill's data and checks the header, the per-entry rows and the
 * payment-apply rows. Amounts come back as strings, so the checks allow trailing zeros. A company
 * id that does not own the bill and a blank bill number are each refused with their own message.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiExportEntryTotalInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiExportEntryTotalInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportEntryTotalInfoRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API BusiExportEntryTotalInfoService: the data of a company's material summary bill for its PDF. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class EntryTotalExportJobTest {

    @Autowired private BusiExportEntryTotalInfoService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void theSummaryHeaderWithOneRowPerEntry() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO ENTRY_TOTAL_INFO (APPLY_NO, COMPANY_ID, DOCUMENTATION_DATE, NOT_TAX_AMT, TAX, AMT, PURCHASE_ID) VALUES (?, ?, '2026-03-04', 110, 14.3, 124.3, ?)", "H" + n, n, n);
        // The two entries carry purchase ids n and n+1 and amounts 113 and 11.3, which sum to the
        // header's 124.3; only purchase id n gets a SUPPLIER_INFO row, so one contact comes back
        // as 010-1 and the other as an empty string.
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, PURCHASE_ID, NOT_TAX_AMT, TAX, AMT) VALUES (?, ?, ?, 100, 13, 113)", "E" + n, "H" + n, n);
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, PURCHASE_ID, NOT_TAX_AMT, TAX, AMT) VALUES (?, ?, ?, 10, 1.3, 11.3)", "F" + n, "H" + n, n + 1);
        jdbc.update("INSERT INTO SUPPLIER_INFO (SUPPLIER_ID, EFFECT_CONTACT_NO) VALUES (?, '010-1')", n);
        jdbc.update("INSERT INTO WORK_FLOW_DATA_INFO (PROC_INST_ID, BILL_NO) VALUES (?, ?)", String.valueOf(n), "H" + n);
        BusiExportEntryTotalInfoReqBO req = new BusiExportEntryTotalInfoReqBO();
        req.setApplyNo("H" + n);
        req.setCompanyId(n);
        BusiExportEntryTotalInfoRspBO rsp = service.exportEntryTotal(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getHeadData().getApplyNo()).isEqualTo("H" + n);
        assertThat(rsp.getHeadData().getDocumentationDate()).isEqualTo("2026-03-04");
        // startsWith here and the regex below accept string forms with trailing zeros, such as
        // 124.30 or 113.00.
        assertThat(rsp.getHeadData().getAmt()).startsWith("124.3");
        assertThat(rsp.getEntryInfoRows()).extracting("amt").allSatisfy(a -> assertThat((String) a).matches("(113|11\\.3)\\.?0*"));
        assertThat(rsp.getApplyPayRows()).extracting("contactNo").containsExactlyInAnyOrder("010-1", "");

        // The bill belongs to company n, so company n+1 finds nothing and gets the empty-result
        // message.
        req.setCompanyId(n + 1);
        assertThat(service.exportEntryTotal(req).getRespDesc()).isEqualTo("根据汇总单号查询汇总单信息返回为空");
        // A blank bill number is refused with the required-number message.
        req.setApplyNo(" ");
        assertThat(service.exportEntryTotal(req).getRespDesc()).isEqualTo("汇总单号不能为空");
    }
}
