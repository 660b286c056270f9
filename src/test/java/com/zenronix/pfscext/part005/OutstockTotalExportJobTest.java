/*
 * Builds one outstock summary and every row linked to it through JdbcTemplate, calls the export
 * service, and checks the revenue row, the cost row and the head totals it returns. The summary's
 * SOURCE maps through SOURCE_MAPPING to a dictionary source, and that source supplies the business
 * matters and storehouse text. Every key is derived from one nanoTime value, so repeated runs
 * against a shared database do not collide. The same request is then reused to check two
 * rejections: first a company id that does not match, then a missing totalNo.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiExportOutstockTotalService;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockTotalRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API BusiExportOutstockTotalService: the revenue and cost rows of an e-market outstock summary, with its totals. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OutstockTotalExportJobTest {

    @Autowired private BusiExportOutstockTotalService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void revenueAgainstTheAdvanceAndCostFromStock() {
        // n serves as the suffix of every string key and also as the org id, purchase project id,
        // inspection id, SEQ and item number, which ties the rows together.
        long n = System.nanoTime();
        // the summary's source leads to its finance dictionary (revenue sheet 03, inventory statement 02)
        jdbc.update("INSERT INTO SOURCE_MAPPING (SOURCE, MAPPING_TYPE, SOURCE_TARGET) VALUES (?, '2', ?)", "Q" + n, "Y" + n);
        // OPER_UNIT_NO is fixed at 0 in every dictionary row, so only the source, bill type and
        // code vary between the three inserts.
        String dict = "INSERT INTO FINANCE_DICTIONARY (SOURCE, BILL_TYPE, OPER_UNIT_NO, CODE, VALUE) VALUES (?, ?, 0, ?, ?)";
        jdbc.update(dict, "Y" + n, "03", "业务事项", "sale");
        jdbc.update(dict, "Y" + n, "02", "业务事项", "cost");
        jdbc.update(dict, "Y" + n, "02", "仓库", "WH1");
        // ORG_ID is n, which must equal the request's companyId set below; the call with n + 1
        // shows what happens when it does not.
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, SOURCE, CREATE_DATE) VALUES (?, ?, ?, '2026-05-06')", "T" + n, n, "Q" + n);
        // Tax 13 plus untaxed 100 gives the amount 113. That amount comes back as the advance
        // account "113.00", while amt is "0.00".
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, SOURCE, PURCHASE_PROJECT_ID, TAX_AMT, UNTAX_AMT, AMOUNT, APPLY_NO)"
                + " VALUES (?, ?, '2', ?, 13, 100, 113, ?)", "O" + n, "T" + n, n, "A" + n);
        jdbc.update("INSERT INTO PURCHASE_UNIT_INFO (PURCHASE_PROJECT_ID, PURCHASE_PROJECT_NAME, SALE_CONTACT_NO) VALUES (?, 'Unit', ?)", n, "XS" + n);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BANK_NAME, TAX_NO) VALUES (?, 'bank', 'TX1')", "A" + n);
        // Quantity 2 and untaxed 100 line up with the asserted unit cost "50.00" (100 / 2).
        // INSPECTION_ID n links this row to PAY_ITEM_INFO, and its ITEM_NO n links to the stock
        // row below.
        jdbc.update("INSERT INTO OUTSTOCK_DETAIL (SEQ, OUTSTOCK_NO, INSPECTION_ID, PURCHASE_ITEM_NO, QUANTITY, UNTAX_AMT, UNIT_NAME) VALUES (?, ?, ?, ?, 2, 100, 'pc')",
                n, "O" + n, n, n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO) VALUES (?, ?, ?, ?)", n, n, n, n);
        // The stock row's untaxed 80 is the product cost asserted as "80.00", both in the cost row
        // and in the head sum.
        jdbc.update("INSERT INTO STOCKS_DETAIL (SEQ, ITEM_NO, UNTAX_AMT) VALUES (?, ?, 80)", n, n);
        jdbc.update("INSERT INTO WORK_FLOW_DATA_INFO (PROC_INST_ID, BILL_NO) VALUES (?, ?)", String.valueOf(n), "T" + n);
        BusiExportOutstockTotalReqBO req = new BusiExportOutstockTotalReqBO();
        req.setTotalNo("T" + n);
        req.setCompanyId(n);
        BusiExportOutstockTotalRspBO rsp = service.exportOutstockTotal(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRevRows()).hasSize(1);
        assertThat(rsp.getRevRows().get(0).getContractCode()).isEqualTo("XS" + n);
        assertThat(rsp.getRevRows().get(0).getAmt()).isEqualTo("0.00");
        assertThat(rsp.getRevRows().get(0).getAdvanceAccount()).isEqualTo("113.00");
        assertThat(rsp.getRevRows().get(0).getBankName()).isEqualTo("bank");
        assertThat(rsp.getRevRows().get(0).getBusinessMatters()).isEqualTo("sale");
        // extracting reads the four bean properties by name, and containsExactly requires a single
        // cost row carrying those four values.
        assertThat(rsp.getCostRows()).extracting("productCost", "perunitCost", "unit", "storehouse")
                .containsExactly(org.assertj.core.groups.Tuple.tuple("80.00", "50.00", "pc", "WH1"));
        assertThat(rsp.getHead().getSumUntaxAmt()).isEqualTo("100.00");
        assertThat(rsp.getHead().getSumProductCost()).isEqualTo("80.00");
        assertThat(rsp.getHead().getCreateDate()).isEqualTo("2026-05-06");

        // Only the company id changes, so the lookup finds no summary and the message embeds both
        // the summary number and the company id.
        req.setCompanyId(n + 1);
        assertThat(service.exportOutstockTotal(req).getRespDesc()).isEqualTo("根据出库汇总单号：T" + n + "，和专业公司编号：" + (n + 1) + "在出库汇总表中查不到数据！");
        // companyId is still set here, so the empty-totalNo message is the check that fires.
        req.setTotalNo(null);
        assertThat(service.exportOutstockTotal(req).getRespDesc()).isEqualTo("出库汇总单号[totalNo]不能为空");
    }
}
