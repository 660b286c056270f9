/*
 * Tests four query providers against a running Spring context: the source '2' bill-apply list, the
 * accessory template found by code, a hand-made collection found by sequence, and the ping. Rows
 * go in through JdbcTemplate, keyed by a nanoTime value or a code built from it, so each test
 * reads back only its own data. Each test except the ping pairs a success case with the validation
 * or duplicate message the service returns instead of data.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.PfscExtTestService;
import com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoService;
import com.zenronix.pfscext.api.busi.QryAccessoryTemplateInfoService;
import com.zenronix.pfscext.api.busi.QueryhandmadeCollectionByIdService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.QryAccessoryTemplateInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QryAccessoryTemplateInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdRspBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 HSF query providers: e-market invoice applies, accessory templates, a hand-made collection, the ping. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class HsfQueryProvidersJobTest {

    @Autowired private BusiQueryBillApplyInfoService billApplyService;
    @Autowired private QryAccessoryTemplateInfoService templateService;
    @Autowired private QueryhandmadeCollectionByIdService collectionService;
    @Autowired private PfscExtTestService pingService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Seeds a source '2' apply with status '02' and amount 12. A non-null return bill number keeps
     * the apply out of the list.
     */
    private void apply(String applyNo, long unit, String returnBillNo) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SOURCE, BILL_STATUS, AMT, APPLY_DATE, RETURN_BILL_NO) VALUES (?, ?, '2', '02', 12, NOW(), ?)",
                applyNo, unit, returnBillNo);
    }

    /**
     * isOperUnit "1" queries as operating unit by companyId. "0" queries as purchaser, which needs
     * a purchaser value this helper never sets.
     */
    private BusiQueryBillApplyInfoReqBO applyQuery(String isOperUnit, long unit) {
        BusiQueryBillApplyInfoReqBO req = new BusiQueryBillApplyInfoReqBO();
        req.setIsOperUnit(isOperUnit);
        req.setCompanyId(unit);
        req.setPageNo(1);
        req.setPageSize(10);
        return req;
    }

    @Test
    void listsTheCompanysEMarketAppliesWithTheirInvoicesButNotReturnedOnes() {
        long unit = System.nanoTime();
        apply("A" + unit, unit, null);
        apply("A" + unit + "r", unit, "RB" + unit);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, INVOICE_DATE, INVOICE_STATUS) VALUES (?, 'C1', ?, '2026-03-04', '1')", "I" + unit, "A" + unit);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, INVOICE_DATE, INVOICE_STATUS) VALUES (?, 'C1', ?, '2026-03-05', '2')", "J" + unit, "A" + unit);
        BusiQueryBillApplyInfoRspBO rsp = billApplyService.query(applyQuery("1", unit));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // One record only: the returned apply A…r is excluded.
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        assertThat(rsp.getRows().get(0).getApplyNo()).isEqualTo("A" + unit);
        // The invoice numbers are joined into one string. The status '2' invoice J appears in
        // parentheses with a void marker after its number.
        assertThat(rsp.getRows().get(0).getInvoiceNos()).contains("I" + unit).contains("(J" + unit + "作废)");
        assertThat(rsp.getRows().get(0).getInvoiceDates()).contains("2026-03-04");

        BusiQueryBillApplyInfoRspBO noUnit = billApplyService.query(applyQuery("0", unit));
        // The missing purchaser gives respCode 18000 instead of 0000.
        assertThat(noUnit.getRespCode()).isEqualTo("18000");
        assertThat(noUnit.getRespDesc()).isEqualTo("采购单位不能为空");
    }

    @Test
    void templateByCodeAndItsCheck() {
        String code = "T" + System.nanoTime();
        // A template with create operator '7'. The lookup by code must return its code, operator,
        // name and URL.
        jdbc.update("INSERT INTO ACCESSORY_TEMPLATE (ACCESSORY_CODE, ACCESSORY_NAME, ACCESSORY_URL, CREATE_OPER_ID) VALUES (?, 'apply form', 'tpl/a.docx', '7')", code);
        QryAccessoryTemplateInfoReqBO req = new QryAccessoryTemplateInfoReqBO();
        req.setAccessoryCode(code);
        QryAccessoryTemplateInfoRspBO rsp = templateService.qryAccessoryTemplateByCode(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getAccessoryCode()).isEqualTo(code);
        assertThat(rsp.getCreateOperId()).isEqualTo("7");
        assertThat(rsp.getAccessoryName() + "|" + rsp.getAccessoryUrl()).isEqualTo("apply form|tpl/a.docx");
        // A second template under code+"m", with a remark and no operator, checks that the remark
        // is read back.
        jdbc.update("INSERT INTO ACCESSORY_TEMPLATE (ACCESSORY_CODE, ACCESSORY_NAME, ACCESSORY_URL, REMARK) VALUES (?, 'mail form', 'tpl/m.xlsx', 'by mail')", code + "m");
        req.setAccessoryCode(code + "m");
        rsp = templateService.qryAccessoryTemplateByCode(req);
        assertThat(rsp.getAccessoryName() + "|" + rsp.getAccessoryUrl() + "|" + rsp.getRemark()).isEqualTo("mail form|tpl/m.xlsx|by mail");
        req.setAccessoryCode(code);
        // A second row under the first code makes it ambiguous. The service refuses and reports
        // the count 2 rather than picking one row.
        jdbc.update("INSERT INTO ACCESSORY_TEMPLATE (ACCESSORY_CODE, ACCESSORY_NAME) VALUES (?, 'again')", code);
        assertThat(templateService.qryAccessoryTemplateByCode(req).getRespDesc()).isEqualTo("根据附件编码查询详情存在【2条相同的记录】");
        // An empty request with no accessory code fails validation.
        assertThat(templateService.qryAccessoryTemplateByCode(new QryAccessoryTemplateInfoReqBO()).getRespDesc()).isEqualTo("入参【附件编码】不能为空");
    }

    @Test
    void handmadeCollectionBySeqAndItsCheck() {
        long seq = System.nanoTime();
        // A collection row with amount 88.8, a payer name and a receipt path, found by its SEQ.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, TRAN_AMT, TRANSFER_ACCT_NAME, RECEIPT, STATUS) VALUES (?, 88.8, 'Payer Co', 'r/1.png', '1')", seq);
        QueryhandmadeCollectionByIdReqBO req = new QueryhandmadeCollectionByIdReqBO();
        req.setSeq(seq);
        QueryhandmadeCollectionByIdRspBO rsp = collectionService.select(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRows()).hasSize(1);
        assertThat(rsp.getRows().get(0).getTransferAcctName()).isEqualTo("Payer Co");
        assertThat(rsp.getRows().get(0).getTranAmt()).isEqualByComparingTo("88.8");
        // Only the suffix is asserted: the returned URL must end with the stored path.
        assertThat(rsp.getRows().get(0).getReceiptUrl()).endsWith("r/1.png");
        // Without seq, select returns the validation description.
        assertThat(collectionService.select(new QueryhandmadeCollectionByIdReqBO()).getRespDesc()).isEqualTo("单据编号[seq]不能为空");
    }

    @Test
    void pingAnswersSuccess() {
        // An empty base request is enough for a success code.
        assertThat(pingService.test(new PfscExtReqBaseBO()).getRespCode()).isEqualTo("0000");
    }
}
