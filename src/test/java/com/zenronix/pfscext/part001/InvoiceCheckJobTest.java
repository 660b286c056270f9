/*
 * Covers two checks made before invoicing. The first is a single invoice verified by the tax check
 * service, with a call counter kept in the cache. The second is the billing-status check on a set
 * of original documents keyed by org code plus document number. The billing-status tests seed
 * ORIGINAL_DOCUMENTS_INFO, BILL_SUMMARY_INFO and BILL_SUMMARY_INFO_INVOICE directly, then change
 * one row at a time. Each later assertion in a test therefore depends on the rows left by the
 * earlier steps.
 */
package com.zenronix.pfscext.part001;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.api.busi.BusiInvoiceBaiwangCheckService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckRspBO;
import com.zenronix.pfscext.service.comb.api.FscCheckBillingStatusCombService;
import com.zenronix.pfscext.service.comb.bo.FscCheckBillingStatusAtomReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 checks before invoicing: the tax office's invoice check and the check of the documents to invoice. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceCheckJobTest {

    @Autowired
    private BusiInvoiceBaiwangCheckService baiwangCheckService;
    @Autowired
    private FscCheckBillingStatusCombService billingStatusService;
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void anInvoiceIsCheckedAtTheTaxOfficeAndCountedForTheDay() {
        BusiInvoiceBaiwangCheckReqBO req = new BusiInvoiceBaiwangCheckReqBO();
        req.setFplxdm("01");
        req.setFphm("FP" + System.nanoTime());
        req.setFpje("100.00");
        req.setKprq("20240102");
        BusiInvoiceBaiwangCheckRspBO rsp = baiwangCheckService.invoiceBaiwangCheck(req);
        assertThat(rsp.getCode()).isEqualTo("0000");
        assertThat(rsp.getData()).isInstanceOfSatisfying(BusiInvoiceBaiwangCheckRspBO.Data.class, d -> {
            assertThat(d.getFphm()).isEqualTo(req.getFphm());
            assertThat(d.getFplx()).isEqualTo("01");
            assertThat(d.getJe()).isEqualTo("100.00");
        });
        // The cache key holds a count of checks made. The test only bounds it between 1 and 5,
        // since earlier calls can already have raised it.
        assertThat((Integer) cacheClient.get("fsc_busi_baiwang_check_cycs")).isBetween(1, 5);

        // Changing the invoice type code to 04 makes the service return a response with neither
        // code nor data, which is the refusal case for this type.
        req.setFplxdm("04");
        BusiInvoiceBaiwangCheckRspBO refused = baiwangCheckService.invoiceBaiwangCheck(req);
        assertThat(refused.getCode()).isNull();
        assertThat(refused.getData()).isNull();
    }

    @Test
    void documentsToInvoiceMustBeSyncedShareTheirSupplierAndNotBeInvoicedYet() {
        long n = System.nanoTime();
        String a = "CK01A" + n;
        String b = "CK01B" + n;
        // Both documents share org CK01 and supplier SUP. ORG_CODE_DOCUMENT_NO is the org code
        // followed by the document number, so A plus n becomes CK01A plus n, the key the check is
        // called with.
        jdbc.update("INSERT INTO ORIGINAL_DOCUMENTS_INFO (DOCUMENT_NO, ORG_CODE, ORG_CODE_DOCUMENT_NO, SETTLEMENT_SUPPLIER_CODE)"
                + " VALUES (?, 'CK01', ?, 'SUP'), (?, 'CK01', ?, 'SUP')", "A" + n, a, "B" + n, b);
        FscCheckBillingStatusAtomReqBO req = new FscCheckBillingStatusAtomReqBO();
        req.setType("1");
        req.setOperationType("1");
        req.setIsProfessionalOrgExt("2");
        req.setOrgCodeDocumentNos(Arrays.asList(a, b));
        // Type 1 with operation type 1 and the professional-org flag 2 passes when both documents
        // are synced, share one supplier and have no invoice yet.
        assertThat(billingStatusService.checkBillingStatus(req).getRespDesc()).isEqualTo("检查开票单据通过，可以进行开票");

        // Giving document b supplier SUP2 makes the pair fail, because merged invoicing needs one
        // settlement supplier.
        jdbc.update("UPDATE ORIGINAL_DOCUMENTS_INFO SET SETTLEMENT_SUPPLIER_CODE = 'SUP2' WHERE ORG_CODE_DOCUMENT_NO = ?", b);
        assertThat(billingStatusService.checkBillingStatus(req).getRespDesc()).isEqualTo("[结算单位]都相同的单据才能合并开票");
        // An effective invoice line for document a marks it as already invoiced, so a check on a
        // alone is refused with its key quoted.
        jdbc.update("INSERT INTO BILL_SUMMARY_INFO_INVOICE (ID, ORG_CODE_STATEMENT_NO, EFFECTIVE_STATE) VALUES (?, ?, '1')", "I" + n, a);
        req.setOrgCodeDocumentNos(Collections.singletonList(a));
        assertThat(billingStatusService.checkBillingStatus(req).getRespDesc()).isEqualTo("单据 [\"" + a + "\"] 已发起开票，请在开票记录中查询");
        // The second key has no ORIGINAL_DOCUMENTS_INFO row. The message quotes it without the org
        // code, so CK01X plus n is reported as X plus n. The not-synced message wins even though a
        // is already invoiced, so the sync check runs before the invoiced check.
        req.setOrgCodeDocumentNos(Arrays.asList(a, "CK01X" + n));
        assertThat(billingStatusService.checkBillingStatus(req).getRespDesc()).isEqualTo("单据号 [ X" + n + " ]未同步，请等待其同步");
    }

    @Test
    void aStockEntryWhoseLinesAreInvoicedToTheirQuantityIsRefused() {
        long n = System.nanoTime();
        String c = "CK02C" + n;
        // Type 3 compares quantities. Stock entry line L has an inventory quantity of 5, and the
        // effective invoice lines pointing to it through RID are summed against that.
        jdbc.update("INSERT INTO ORIGINAL_DOCUMENTS_INFO (DOCUMENT_NO, ORG_CODE, ORG_CODE_DOCUMENT_NO) VALUES (?, 'CK02', ?)", "C" + n, c);
        jdbc.update("INSERT INTO BILL_SUMMARY_INFO (ID, STATEMENT_NO, ORG_CODE_STATEMENT_NO, INVENTORY_QUANTITY, EFFECTIVE_STATE) VALUES (?, ?, ?, '5', '1')",
                "L" + n, "C" + n, c);
        jdbc.update("INSERT INTO BILL_SUMMARY_INFO_INVOICE (ID, RID, ORG_CODE_STATEMENT_NO, INVOICABLE_QUANTITY_INVOICE, EFFECTIVE_STATE) VALUES (?, ?, ?, '2', '1')",
                "I" + n, "L" + n, c);
        FscCheckBillingStatusAtomReqBO req = new FscCheckBillingStatusAtomReqBO();
        req.setType("3");
        req.setOrgCodeDocumentNos(Collections.singletonList(c));
        // With 2 of 5 invoiced the check passes.
        assertThat(billingStatusService.checkBillingStatus(req).getRespCode()).isEqualTo("0000");
        // A second line of 3 brings the invoiced total to 5, equal to the inventory, so the
        // document now counts as fully invoiced.
        jdbc.update("INSERT INTO BILL_SUMMARY_INFO_INVOICE (ID, RID, ORG_CODE_STATEMENT_NO, INVOICABLE_QUANTITY_INVOICE, EFFECTIVE_STATE) VALUES (?, ?, ?, '3', '1')",
                "J" + n, "L" + n, c);
        assertThat(billingStatusService.checkBillingStatus(req).getRespDesc()).isEqualTo("单据 [\"C" + n + "\"] 已全部开票，请在开票记录中查询");

        // The decimal case expects inventory 0.3 against lines of 0.1 and 0.2 to be fully
        // invoiced. That needs an exact decimal sum, because in double arithmetic 0.1 + 0.2 gives
        // 0.30000000000000004.
        jdbc.update("UPDATE BILL_SUMMARY_INFO SET INVENTORY_QUANTITY = '0.3' WHERE ID = ?", "L" + n);
        jdbc.update("UPDATE BILL_SUMMARY_INFO_INVOICE SET INVOICABLE_QUANTITY_INVOICE = CASE ID WHEN ? THEN '0.1' ELSE '0.2' END WHERE RID = ?", "I" + n, "L" + n);
        assertThat(billingStatusService.checkBillingStatus(req).getRespDesc()).isEqualTo("单据 [\"C" + n + "\"] 已全部开票，请在开票记录中查询");
    }
}
