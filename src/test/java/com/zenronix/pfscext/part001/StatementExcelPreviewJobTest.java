/*
 * Checks the spreadsheet data of a settlement statement in two layouts: big mine
 * (getDocPreviewExcelDK) and group mining (getDocPreviewExcelQC). The statement helper seeds one
 * document with SET_AMT and MINE_TOTAL_PRICE of 1000 and one line of 10 units at 100. It then
 * builds a request with two storage cells, whose isFlag and difPrice say whether that cell's
 * output is plain or less a price difference. The DK response splits its output into a plain list
 * and a reduced list. The QC response lists one entry per cell, in cell order.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.BusiDocumentPreviewService;
import com.zenronix.pfscext.api.busi.bo.BusiCellPathBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewDKListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewQCListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 spreadsheet data of a settlement statement, per storage cell, plain and with a price difference taken off. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class StatementExcelPreviewJobTest {

    @Autowired
    private BusiDocumentPreviewService previewService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Returns a request bound to a fresh document. Callers may insert more summary lines under
     * req.getDocumentNo() before calling the service.
     */
    private BusiDocumentPreviewReqBO statement(String flag1, String dif1, String flag2, String dif2) {
        long n = System.nanoTime();
        String doc = "XL" + n;
        jdbc.update("INSERT INTO ORIGINAL_DOCUMENTS_INFO (DOCUMENT_NO, ORG_CODE, ORG_CODE_DOCUMENT_NO, PARTY_SETTLEMENT, SET_AMT, MINE_TOTAL_PRICE, INVOICE_DATE)"
                + " VALUES (?, 'XLORG', ?, 'Y', '1000', '1000', '2024-03-01')", doc, "XLORG" + doc);
        jdbc.update("INSERT INTO BILL_SUMMARY_INFO (ID, STATEMENT_NO, ORG_CODE, ORG_CODE_STATEMENT_NO, SETTLEMENT_QUANTITY, CONTRACT_PRICE, SETTLEMENT_PRICE, APPLY_PAY_AMT, EFFECTIVE_STATE)"
                + " VALUES (?, ?, 'XLORG', ?, '10', '100', '100', '1000', '1')", "X" + n, doc, "XLORG" + doc);
        BusiDocumentPreviewReqBO req = new BusiDocumentPreviewReqBO();
        req.setType("1");
        req.setDocumentNo(doc);
        req.setDocOrgCode("XLORG");
        // The two cells carry the flags and differences passed in, first then second.
        req.setCellPathBO(Arrays.asList(cell(flag1, dif1), cell(flag2, dif2)));
        return req;
    }

    /**
     * Buyer and mine names end up in the sheet title and the coal supplier field.
     */
    private static BusiCellPathBO cell(String isFlag, String difPrice) {
        BusiCellPathBO cell = new BusiCellPathBO();
        cell.setPurName("Buyer");
        cell.setOrrName("Mine");
        cell.setIsFlag(isFlag);
        cell.setDifPrice(difPrice);
        return cell;
    }

    @Test
    void bigMineStatementIsGivenPlainAndLessThePriceDifference() {
        // Cell one (flag "0") gives the plain sheet, and cell two (flag "1", difference 20) gives
        // the reduced sheet in fscdpqcbo2.
        BusiDocumentPreviewDKListRspBO rsp = previewService.getDocPreviewExcelDK(statement("0", null, "1", "20"));
        assertThat(rsp.getFscdpqcbo()).singleElement().satisfies(p -> {
            assertThat(p.getBigMineSettlementInfoBO().getTitle()).isEqualTo("Buyer原料煤结算单");
            assertThat(p.getBigMineSettlementInfoBO().getCoalsupplier()).isEqualTo("Mine");
            // Sheet amounts carry grouping and four decimals, while line prices carry two.
            assertThat(p.getBigMineSettlementInfoBO().getSetamt()).isEqualTo("1,000.0000");
            assertThat(p.getSummaryInfoBOS()).singleElement().satisfies(i -> assertThat(i.getSettlementprice()).isEqualTo("100.00"));
        });
        assertThat(rsp.getFscdpqcbo2()).singleElement().satisfies(p -> {
            // Reduced amount: 1000 − 10 × 20 = 800. Line price: 100 − 20 = 80.
            assertThat(p.getBigMineSettlementInfoBO().getSetamt()).isEqualTo("800.0000");
            assertThat(p.getSummaryInfoBOS()).singleElement().satisfies(i -> assertThat(i.getSettlementprice()).isEqualTo("80.00"));
        });
        BusiDocumentPreviewReqBO none = new BusiDocumentPreviewReqBO();
        // A request without cell paths is rejected with the "central storage path must not be
        // empty" message.
        assertThat(previewService.getDocPreviewExcelDK(none).getRespDesc()).isEqualTo("集中存储路径不能为空");
    }

    @Test
    void bigMineStatementLessThePriceDifferenceTakesItOffEveryLine() {
        BusiDocumentPreviewReqBO req = statement("0", null, "1", "20");
        // A second line of 5 units is added. The difference now applies to both lines: 1000 − (10
        // + 5) × 20 = 700. The document's SET_AMT of 1000, not the sum of the line amounts, is the
        // base.
        jdbc.update("INSERT INTO BILL_SUMMARY_INFO (ID, STATEMENT_NO, ORG_CODE, ORG_CODE_STATEMENT_NO, SETTLEMENT_QUANTITY, CONTRACT_PRICE, SETTLEMENT_PRICE, APPLY_PAY_AMT, EFFECTIVE_STATE)"
                + " VALUES (?, ?, 'XLORG', ?, '5', '100', '100', '500', '1')", "Y" + System.nanoTime(), req.getDocumentNo(), "XLORG" + req.getDocumentNo());
        assertThat(previewService.getDocPreviewExcelDK(req).getFscdpqcbo2()).singleElement().satisfies(p -> {
            assertThat(p.getBigMineSettlementInfoBO().getSetamt()).isEqualTo("700.0000");
            assertThat(p.getBigMineSettlementInfoBO().getMinetotalamt()).isEqualTo("700.0000");
            assertThat(p.getSummaryInfoBOS()).hasSize(2);
        });
    }

    @Test
    void groupMiningStatementIsGivenPlainAndLessThePriceDifference() {
        // Both QC cells have no flag, with differences 0 and 20, and each yields its own entry.
        // The second is 1000 − 10 × 20 = 800, written with two decimals and no grouping, unlike
        // the DK amounts.
        BusiDocumentPreviewQCListRspBO rsp = previewService.getDocPreviewExcelQC(statement(null, "0", null, "20"));
        assertThat(rsp.getFscdpqcbo()).hasSize(2);
        assertThat(rsp.getFscdpqcbo().get(0).getGroupMiningSettlementInfoBO().getTitle()).isEqualTo("Buyer原料煤结算单");
        assertThat(rsp.getFscdpqcbo().get(0).getGroupMiningSettlementInfoBO().getApplypayamtAll()).isEqualTo("1000.00");
        assertThat(rsp.getFscdpqcbo().get(1).getGroupMiningSettlementInfoBO().getApplypayamtAll()).isEqualTo("800.00");
        assertThat(rsp.getFscdpqcbo().get(1).getSummaryInfoBOS()).singleElement()
                .satisfies(i -> assertThat(i.getSettlementprice()).isEqualTo("80.00"));
    }
}
