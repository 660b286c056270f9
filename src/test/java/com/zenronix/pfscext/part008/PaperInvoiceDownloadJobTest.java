/*
 * Exercises the paper-invoice download end to end. Each test issues invoices through the issuing
 * external service and writes the returned code and number onto child apply rows. It then runs
 * BusiBillDownloadZPService and reads the stored SALE_INVOICE_INFO and SALE_INVOICE_DETAIL rows
 * and the statuses back with SQL. The first test downloads one apply by number, with one child
 * that was never issued. The second runs the download twice without an apply number, issuing one
 * child before each run. It then asks for the completed apply again to show that stored invoices
 * are not duplicated.
 */
package com.zenronix.pfscext.part008;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.aisino.BusiBillDownloadZPService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadReqBO;
import com.zenronix.pfscext.external.aisino.api.SajtIssueInvoiceExternalService;
import com.zenronix.pfscext.external.aisino.api.bo.BuisSajtIssueInvoiceBO;
import com.zenronix.pfscext.external.aisino.api.bo.BuisSajtIssueInvoiceDetailsBO;
import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 BusiBillDownloadZPService: the paper invoices issued for the children of an apply are asked back from the tax platform by code and number and stored. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PaperInvoiceDownloadJobTest {

    @Autowired
    private SajtIssueInvoiceExternalService sajtIssueInvoiceExternalService;
    @Autowired
    private BusiBillDownloadZPService busiBillDownloadZPService;
    @Autowired
    private JdbcTemplate jdbc;

    /** issues a paper invoice for the child as the program's paper issue does, one line of quantity pieces at 11.3 with tax */
    private SajtIssueInvoiceExternalRspBO issue(String childApplyNo, int quantity) {
        // The line value is price times quantity, e.g. 11.3 × 2 = 22.6; with isIncTax 1 that total
        // already includes the 0.13 tax.
        BuisSajtIssueInvoiceDetailsBO line = new BuisSajtIssueInvoiceDetailsBO();
        line.setProductName("pen " + childApplyNo);
        line.setUnit("box");
        line.setQuantity(new BigDecimal(quantity));
        line.setPrice(new BigDecimal("11.3"));
        line.setValue(new BigDecimal("11.3").multiply(new BigDecimal(quantity)));
        line.setTaxRate(new BigDecimal("0.13"));
        line.setGoodsTaxNo("1090");
        line.setGoodsNo("7");
        BuisSajtIssueInvoiceBO invoice = new BuisSajtIssueInvoiceBO();
        // documentNr carries the child apply number, which ties each issued invoice to its child
        // row.
        invoice.setDocumentNr(childApplyNo);
        // invType 0 matches the INV_TYPE 0 the test later writes on the child row.
        invoice.setInvType(0);
        invoice.setCustomerName("buyer");
        invoice.setCustomerTaxNr("TAX1");
        invoice.setCustomerAddressTel("addr 010");
        invoice.setCustomerBankAccount("bank 6222");
        invoice.setIsIncTax(1);
        invoice.setItems(Collections.singletonList(line));
        SajtIssueInvoiceExternalReqBO req = new SajtIssueInvoiceExternalReqBO();
        req.setMethod("issue");
        req.setTaxNr("000000000000000");
        req.setBranchNr("0");
        req.setOrgnCode("0");
        // The invoice travels as a fastjson string in content, and method names the operation to
        // perform.
        req.setContent(JSONObject.toJSONString(invoice));
        SajtIssueInvoiceExternalRspBO rsp = sajtIssueInvoiceExternalService.sajtIssueInvoiceExternal(req);
        // A failed issue stops the test here, since the returned code and number are what the
        // child rows need.
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        return rsp;
    }

    @Test
    void storesThePaperInvoicesIssuedForTheChildrenAndKeepsTheOneNeverIssuedOpen() {
        long n = System.nanoTime();
        String applyNo = "PA" + n;
        // The parent apply starts at BILL_STATUS '02', and the sale order row links the apply to
        // the buyer name.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, SOURCE, INVOICE_TYPE, INVOCE_NAME, TAX_NO, AMT) VALUES (?, '02', '1', '2', 'buyer', 'TAX1', 339)", applyNo);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, APPLY_NO, IS_ERP, INVOCE_NAME) VALUES (?, ?, ?, ?, '0', 'buyer')", n, n, "SO" + n, applyNo);
        for (int i = 1; i <= 3; i++) {
            String child = applyNo + "-" + i;
            jdbc.update("INSERT INTO BILL_APPLY_CHILD_INFO (APPLY_NO, CHILD_APPLY_NO, STATUS, INVOICE_TYPE) VALUES (?, ?, 0, '2')", applyNo, child);
            // the program keeps the code and number the platform gave each paper invoice; the third was never issued
            SajtIssueInvoiceExternalRspBO issued = i < 3 ? issue(child, i) : null;
            // A child that was never issued still gets number '0' and code '00'; the service later
            // quotes these back in SK_MSG.
            jdbc.update("UPDATE BILL_APPLY_CHILD_INFO SET SK_NR = ?, SK_CODE = ?, INV_TYPE = 0 WHERE CHILD_APPLY_NO = ?",
                    issued == null ? "0" : issued.getNr(), issued == null ? "00" : issued.getCode(), child);
        }
        BusiBillDownloadReqBO req = new BusiBillDownloadReqBO();
        req.setApplyNo(applyNo);

        // Setting applyNo limits the run to this one apply.
        assertThat(busiBillDownloadZPService.billDownloadExternal(req).getRespCode()).isEqualTo("0000");

        // Untaxed and tax amounts are split from the taxed total: 11.30 / 1.13 = 10.00 plus 1.30
        // tax, and 22.60 gives 20.00 plus 2.60. The spaces in the expected text show that "addr
        // 010" was split into ADDRESS "addr" and PHONE "010", and "bank 6222" into BANK_NAME
        // "bank" and BANK_AC_NO "6222". Status 1 marks each downloaded child.
        assertThat(jdbc.queryForList("SELECT CONCAT(c.CHILD_APPLY_NO, ' ', c.STATUS, ' ', CAST(s.UNTAX_AMT AS DECIMAL(10,2)), ' ', CAST(s.TAX_AMT AS DECIMAL(10,2)), ' ',"
                + " CAST(s.AMT AS DECIMAL(10,2)), ' ', s.NAME, ' ', s.ADDRESS, ' ', s.PHONE, ' ', s.BANK_NAME, ' ', s.BANK_AC_NO) FROM BILL_APPLY_CHILD_INFO c"
                + " JOIN SALE_INVOICE_INFO s ON s.INVOICE_NO = c.SK_NR AND s.APPLY_NO = c.APPLY_NO WHERE c.APPLY_NO = ? ORDER BY c.CHILD_APPLY_NO", String.class, applyNo))
                .containsExactly(applyNo + "-1 1 10.00 1.30 11.30 buyer addr 010 bank 6222", applyNo + "-2 1 20.00 2.60 22.60 buyer addr 010 bank 6222");
        // Each detail row keeps the item name, quantity, line amount and the goods tax code 1090
        // sent at issue; the unissued child adds no row.
        assertThat(jdbc.queryForList("SELECT CONCAT(d.ITEM_NAME, ' ', CAST(d.QUANTITY AS DECIMAL(10,0)), ' ', CAST(d.AMOUNT AS DECIMAL(10,2)), ' ', d.TAX_CLASS_CODE)"
                + " FROM SALE_INVOICE_DETAIL d JOIN BILL_APPLY_CHILD_INFO c ON c.SK_NR = d.INVOICE_NO WHERE c.APPLY_NO = ? ORDER BY d.ITEM_NAME", String.class, applyNo))
                .containsExactly("pen " + applyNo + "-1 1 11.30 1090", "pen " + applyNo + "-2 2 22.60 1090");
        // The third child stays at status 0 and records in SK_MSG the code and number it was
        // looked up by.
        assertThat(jdbc.queryForObject("SELECT CONCAT(STATUS, ' ', SK_MSG) FROM BILL_APPLY_CHILD_INFO WHERE CHILD_APPLY_NO = ?", String.class, applyNo + "-3"))
                .isEqualTo("0 no paper invoice issued with code 00 and number 0");
        // With the third child still open the apply ends at '88'; the next test shows '03' once
        // every child is stored.
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("88");
    }

    @Test
    void childrenDownloadedInEarlierRunsAreKeptOnceWhenTheApplyCompletesAndWhenItsInvoicesAreAskedAgain() {
        long n = System.nanoTime();
        String applyNo = "PB" + n;
        // The total of 33.9 equals the two invoices the children will get, 11.30 + 22.60.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, SOURCE, INVOICE_TYPE, INVOCE_NAME, TAX_NO, AMT) VALUES (?, '02', '1', '2', 'buyer', 'TAX1', 33.9)", applyNo);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, APPLY_NO, IS_ERP, INVOCE_NAME) VALUES (?, ?, ?, ?, '0', 'buyer')", n, n, "SO" + n, applyNo);
        // Both children start unissued with number '0' and code '00', so a run before their update
        // finds nothing for them.
        jdbc.update("INSERT INTO BILL_APPLY_CHILD_INFO (APPLY_NO, CHILD_APPLY_NO, STATUS, INVOICE_TYPE, INV_TYPE, SK_NR, SK_CODE) VALUES (?, ?, 0, '2', 0, '0', '00'), (?, ?, 0, '2', 0, '0', '00')", applyNo, applyNo + "-1", applyNo, applyNo + "-2");
        // Joining down to the detail rows makes any duplicated invoice or detail show up as an
        // extra row, which containsExactlyElementsOf would reject.
        String stored = "SELECT CONCAT(c.CHILD_APPLY_NO, ' ', c.STATUS, ' ', CAST(s.AMT AS DECIMAL(10,2)), ' ', d.ITEM_NAME) FROM BILL_APPLY_CHILD_INFO c"
                + " JOIN SALE_INVOICE_INFO s ON s.INVOICE_NO = c.SK_NR AND s.APPLY_NO = c.APPLY_NO JOIN SALE_INVOICE_DETAIL d ON d.INVOICE_NO = s.INVOICE_NO"
                + " WHERE c.APPLY_NO = ? ORDER BY c.CHILD_APPLY_NO";
        List<String> both = Arrays.asList(applyNo + "-1 1 11.30 pen " + applyNo + "-1", applyNo + "-2 1 22.60 pen " + applyNo + "-2");

        // the job's first run finds only the first child's paper invoice issued, the second run finds the second one
        for (int i = 1; i <= 2; i++) {
            SajtIssueInvoiceExternalRspBO issued = issue(applyNo + "-" + i, i);
            jdbc.update("UPDATE BILL_APPLY_CHILD_INFO SET SK_NR = ?, SK_CODE = ? WHERE CHILD_APPLY_NO = ?", issued.getNr(), issued.getCode(), applyNo + "-" + i);
            // The request has no applyNo, so the service has to find this apply itself; only the
            // rows are checked, not the response.
            busiBillDownloadZPService.billDownloadExternal(new BusiBillDownloadReqBO());
            // On the first pass child 2 is still unissued, giving '88'; on the second pass both
            // children are stored, giving '03'.
            assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo(i == 1 ? "88" : "03");
        }
        assertThat(jdbc.queryForList(stored, String.class, applyNo)).containsExactlyElementsOf(both);

        // asking the completed apply's invoices again stores both again, once each
        BusiBillDownloadReqBO again = new BusiBillDownloadReqBO();
        again.setApplyNo(applyNo);
        // Asking again for an apply already at '03' must still leave exactly one stored invoice
        // and detail per child.
        assertThat(busiBillDownloadZPService.billDownloadExternal(again).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForList(stored, String.class, applyNo)).containsExactlyElementsOf(both);
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("03");
    }
}
