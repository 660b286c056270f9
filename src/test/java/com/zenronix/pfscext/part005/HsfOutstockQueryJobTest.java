/*
 * Tests four outstock query services of the source '1' flow by seeding OUTSTOCK_TOTAL,
 * OUTSTOCK_INFO, OUTSTOCK_DETAIL, sale order, pay item and stock rows through JdbcTemplate and
 * reading them back. The shared data(n) fixture builds one unit's total over two outstocks, plus
 * an outstock for unit n+1 that no unit-n query should return. Tests add their own rows where a
 * filter needs a counterexample. Every key comes from one nanoTime value, so other runs' rows stay
 * outside the company, project and total filters. The tests cover ordering, the attached sale
 * orders, the total amount, per-outstock stock cost, and the validation and not-found replies.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiQueryOutstockInfo4PurchaserService;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockInfoService;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockTotalDetailService;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockTotalService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalRspBO;
import com.zenronix.pfscext.api.busi.vo.OutstockInfoVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 HSF outstock queries: a unit's outstock records, its outstock totals, and one total's records with their stock cost. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class HsfOutstockQueryJobTest {

    @Autowired private BusiQueryOutstockInfoService infoService;
    @Autowired private BusiQueryOutstockInfo4PurchaserService purchaserService;
    @Autowired private BusiQueryOutstockTotalService totalService;
    @Autowired private BusiQueryOutstockTotalDetailService totalDetailService;
    @Autowired private JdbcTemplate jdbc;

    /** Unit n: total T{n} over outstocks O{n}a and O{n}b; O{n}a carries two lines of order n, both on stock line item n. */
    private void data(long n) {
        // Total T carries tax 13 and untaxed 100; the total queries later report 113, which is
        // their sum.
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, SOURCE, TAX_AMT, UNTAX_AMT, CREATE_DATE) VALUES (?, ?, '1', 13, 100, NOW())", "T" + n, n);
        // Outstocks a (untaxed 60) and b (untaxed 40) both sit under T for company n, and their
        // amounts add up to T's untaxed 100.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, SOURCE, STATUS, TOTAL_NO, COMPANY_ORG, UNTAX_AMT) VALUES (?, '1', '02', ?, ?, 60)", "O" + n + "a", "T" + n, n);
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, SOURCE, STATUS, TOTAL_NO, COMPANY_ORG, UNTAX_AMT) VALUES (?, '1', '02', ?, ?, 40)", "O" + n + "b", "T" + n, n);
        // Outstock c is status '01' and belongs to company n+1, so company-n queries must leave it
        // out.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, SOURCE, STATUS, COMPANY_ORG) VALUES (?, '1', '01', ?)", "O" + n + "c", n + 1);
        // Both detail lines (SEQ n and n+1) belong to outstock a and point at inspection n and
        // item n, the one stock line seeded below, so the stock cost must be counted once.
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO OUTSTOCK_DETAIL (SEQ, OUTSTOCK_NO, INSPECTION_ID, PURCHASE_ITEM_NO, ITEM_NO) VALUES (?, ?, ?, ?, ?)", n + i, "O" + n + "a", n, n, n);
        }
        // The sale order and the pay item are keyed by inspection n, through which SO9 reaches
        // outstock a and, through a, total T.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE) VALUES (?, ?, 'SO9')", n, n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO) VALUES (?, ?, ?, ?)", n, n, n, n);
        // Item n has a stock cost of 55.5. Outstock a, whose details use item n, is expected to
        // show it, while b, with no details, shows 0.
        jdbc.update("INSERT INTO STOCKS_DETAIL (SEQ, ITEM_NO, UNTAX_AMT) VALUES (?, ?, 55.5)", n, n);
    }

    @Test
    void theUnitsOutstocksNewestNumberFirstWithTheirOrders() {
        long n = System.nanoTime();
        data(n);
        // Outstock d belongs to company n but has source '2', which the source '1' query must
        // exclude.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, SOURCE, STATUS, COMPANY_ORG) VALUES (?, '2', '01', ?)", "O" + n + "d", n);
        BusiQueryOutstockInfoReqBO req = new BusiQueryOutstockInfoReqBO();
        req.setSource("1");
        req.setCompanyId(n);
        req.setPageNo(1);
        req.setPageSize(10);
        BusiQueryOutstockInfoRspBO<OutstockInfoVO> rsp = infoService.queryOutstockInfo(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // Only a and b come back, b first. Outstock c belongs to another company and d to another
        // source.
        assertThat(rsp.getRows()).extracting("outstockNo").containsExactly("O" + n + "b", "O" + n + "a");
        // Row 1 is a, the outstock with details. SO9 is listed once even though two detail lines
        // reach it.
        assertThat(rsp.getRows().get(1).getSaleOrderDetailList()).extracting("saleOrderCode").containsExactly("SO9");

        // Source is required. Clearing it returns the validation description instead of rows.
        req.setSource(null);
        assertThat(infoService.queryOutstockInfo(req).getRespDesc()).isEqualTo("来源不能为空");
    }

    @Test
    void aPurchasersOutstocksOnlyOfItsProject() {
        long n = System.nanoTime();
        // Two outstocks of project n, each with untaxed amount 7, followed by one of project n+1
        // that must not appear.
        for (String s : new String[] {"a", "b"}) {
            jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, SOURCE, STATUS, PURCHASE_PROJECT_ID, UNTAX_AMT) VALUES (?, '1', '01', ?, 7)", "P" + n + s, n);
        }
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, SOURCE, STATUS, PURCHASE_PROJECT_ID) VALUES (?, '1', '01', ?)", "P" + n + "c", n + 1);
        BusiQueryOutstockInfoReqBO req = new BusiQueryOutstockInfoReqBO();
        // The purchaser service is queried by project alone, with no source or company set.
        req.setPurchaseProjectId(n);
        req.setPageNo(1);
        req.setPageSize(10);
        BusiQueryOutstockInfoRspBO<OutstockInfoVO> rsp = purchaserService.queryOutstockInfo(req);
        assertThat(rsp.getRows()).extracting("outstockNo").containsExactly("P" + n + "b", "P" + n + "a");
        // Every returned row carries the requested project id.
        assertThat(rsp.getRows()).extracting("purchaseProjectId").containsOnly(n);
    }

    @Test
    void theUnitsTotalsAndOneTotalsRecordsWithTheirStockCost() {
        long n = System.nanoTime();
        data(n);
        BusiQueryOutstockTotalReqBO req = new BusiQueryOutstockTotalReqBO();
        req.setSource("1");
        req.setCompanyId(n);
        req.setPageNo(1);
        req.setPageSize(10);
        BusiQueryOutstockTotalRspBO totals = totalService.queryListPage(req);
        assertThat(totals.getRows()).extracting("totalNo").containsExactly("T" + n);
        // 113 is T's TAX_AMT 13 plus UNTAX_AMT 100.
        assertThat(totals.getRows().get(0).getAmount()).isEqualByComparingTo("113");
        assertThat(totals.getRows().get(0).getSaleOrderDetailList()).extracting("saleOrderCode").containsExactly("SO9");
        // Company n+2 has no totals. The service reports this as a description rather than an
        // empty page.
        req.setCompanyId(n + 2);
        assertThat(totalService.queryListPage(req).getRespDesc()).isEqualTo("未查询到出库汇总单");

        BusiQueryOutstockTotalDetailReqBO detail = new BusiQueryOutstockTotalDetailReqBO();
        detail.setTotalNo("T" + n);
        detail.setPageNo(1);
        detail.setPageSize(10);
        // For T the detail query repeats the sum 113 and lists its two outstocks, a before b.
        BusiQueryOutstockTotalDetailRspBO rsp = totalDetailService.queryListPage(detail);
        assertThat(rsp.getSumAmt()).isEqualByComparingTo("113");
        assertThat(rsp.getRows()).extracting("outstockNo").containsExactly("O" + n + "a", "O" + n + "b");
        // both lines sit on the same stock line: counted once
        assertThat(rsp.getRows().get(0).getAmt()).isEqualByComparingTo("55.5");
        // Outstock b has no detail lines, so its stock cost is zero.
        assertThat(rsp.getRows().get(1).getAmt()).isEqualByComparingTo("0");

        detail.setTotalNo("NONE" + n);
        // An unknown total number yields a not-found description that echoes the number.
        assertThat(totalDetailService.queryListPage(detail).getRespDesc()).isEqualTo("根据汇总单号：NONE" + n + "查询汇总单信息为空");
    }
}
