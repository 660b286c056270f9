/*
 * Drives the payment-apply services end to end against a running application and its database. The
 * flow covers save as draft or submit, detail and list queries, and the ERP approval callback. It
 * also covers recall and delete, attachment and receipt reads for the ERP, and PDF and Excel
 * export. Each test saves fresh applies through the shared apply builder with a nanoTime-unique
 * org code, so apply numbers for that org and day start at 0001. Status changes are read from
 * PAYMENT_APPLY_INFO through the row helper. Later steps depend on state left by earlier ones; for
 * example, an apply must be submitted and approved before it can be exported.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.BusiDealErpCallbackPaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiDealExportPaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiDealExportPaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealExportPaymentApplyInfoRspBO;
import com.zenronix.pfscext.api.busi.BusiQryPaymentApplyReceiptService;
import com.zenronix.pfscext.api.busi.BusiQueryPaymentApplyAttachmentInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQryPaymentApplyReceiptReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyAttachmentInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaveAttachmentInfoBO;
import com.zenronix.pfscext.utils.TokenUrlUtil;
import com.zenronix.pfscext.api.busi.BusiDeletePaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiQueryPaymentApplyInfoListService;
import com.zenronix.pfscext.api.busi.BusiQueryPaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiSavePaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiDealErpCallbackPaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDeletePaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSavePaymentApplyInfoItemBO;
import com.zenronix.pfscext.api.busi.bo.BusiSavePaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSavePaymentApplyInfoRspBO;
import com.ohaotian.plugin.file.FileClient;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 payment applies: save, submit to the ERP, query, ERP approval callback, recall and delete. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PaymentApplyJobTest {

    @Autowired
    private BusiSavePaymentApplyInfoService saveService;
    @Autowired
    private BusiQueryPaymentApplyInfoService queryService;
    @Autowired
    private BusiQueryPaymentApplyInfoListService listService;
    @Autowired
    private BusiDealErpCallbackPaymentApplyInfoService callbackService;
    @Autowired
    private BusiDeletePaymentApplyInfoService deleteService;
    @Autowired
    private BusiQueryPaymentApplyAttachmentInfoService attachmentService;
    @Autowired
    private BusiQryPaymentApplyReceiptService receiptService;
    @Autowired
    private BusiDealExportPaymentApplyInfoService exportService;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FileClient fileClient;
    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private PlatformTransactionManager txManager;

    /**
     * Builds a save request with every field a save needs and one item whose amount equals the
     * total. Operation type 1 saves a draft and 2 submits to the ERP, as the tests show. It is
     * static and package-visible so PayableAuditJobTest can create applies too.
     */
    static BusiSavePaymentApplyInfoReqBO apply(String org, String operationType, String amount) {
        BusiSavePaymentApplyInfoReqBO r = new BusiSavePaymentApplyInfoReqBO();
        r.setOperationType(operationType);
        r.setPaymentApplyType("02");
        r.setPaymentApplyOrgId("1");
        r.setPaymentApplyOrgCode(org);
        r.setPaymentApplyOrgName("org");
        r.setTransactionTypeCode("T1");
        r.setTransactionTypeName("t");
        r.setBusinessProcessCode("B1");
        r.setBusinessProcessName("b");
        r.setPaymentFinancialOrgId("2");
        r.setPaymentFinancialOrgCode("F2");
        r.setPaymentFinancialOrgName("f");
        r.setApplyDate("2024-03-01 10:00:00");
        r.setSupplierId("3");
        r.setSupplierCreditNo("CR3");
        r.setSupplierName("sup");
        r.setPayeeOrgId("4");
        r.setPayeeOrgCreditNo("CR4");
        r.setPayeeOrgName("payee");
        r.setReceivingBankAccountId("5");
        r.setReceivingBankAccountName("acc");
        r.setReceivingBankNo("600");
        r.setContractPaymentMethodId("7");
        r.setContractPaymentMethodName("m");
        r.setFundTypeId("8");
        r.setFundTypeName("fund");
        r.setMoneyTypeCode("CNY");
        r.setMoneyTypeName("rmb");
        r.setHandlingPersonId("9");
        r.setHandlingPersonName("h");
        // The total and the single item amount come from the same string, so they agree. A test
        // that needs a mismatch overrides the total afterwards.
        r.setTotalAppliedPaymentAmount(new BigDecimal(amount));
        BusiSavePaymentApplyInfoItemBO item = new BusiSavePaymentApplyInfoItemBO();
        item.setPurpose("goods");
        item.setApplyDetailAmt(new BigDecimal(amount));
        item.setEngineerTypeId("E1");
        item.setEngineerTypeName("e");
        r.setPaymentApplyInfoItems(Collections.singletonList(item));
        r.setUserId(11L);
        r.setName("maker");
        return r;
    }

    /**
     * Reads the apply row by its numeric id. The services return the id as a string, so it is
     * converted to Long for the query.
     */
    private Map<String, Object> row(String id) {
        return jdbc.queryForMap("SELECT * FROM PAYMENT_APPLY_INFO WHERE PAYMENT_APPLY_ID = ?", Long.valueOf(id));
    }

    @Test
    void savesADraftNumberedPerOrgAndDaySubmitsItToTheErpAndReadsItBack() {
        String org = "O" + System.nanoTime();
        BusiSavePaymentApplyInfoRspBO draft = saveService.savePaymentApplyInfo(apply(org, "1", "120.50"));
        assertThat(draft.getRespCode()).isEqualTo("0000");
        // The apply number is this prefix, the org code and today's date as yyyyMMdd, then a
        // four-digit sequence per org and day. The draft is the first of its org today, so it ends
        // in 0001.
        String prefix = "DS36D1" + org + new SimpleDateFormat("yyyyMMdd").format(new Date());
        // A saved draft has status 0.
        assertThat(row(draft.getPaymentApplyId())).containsEntry("PAYMENT_APPLY_NO", prefix + "0001").containsEntry("APPLY_STATUS", "0");

        // Submitting takes the next number for the same org and day, 0002, and status 1. The ERP
        // key is PA- plus the apply number, and the item's detail key appends -10, giving PA-, the
        // prefix, 0002 and -10.
        BusiSavePaymentApplyInfoRspBO submitted = saveService.savePaymentApplyInfo(apply(org, "2", "80"));
        assertThat(submitted.getRespCode()).isEqualTo("0000");
        Map<String, Object> sent = row(submitted.getPaymentApplyId());
        assertThat(sent).containsEntry("PAYMENT_APPLY_NO", prefix + "0002").containsEntry("APPLY_STATUS", "1")
                .containsEntry("EXTERNAL_PRIMARY_KEY", "PA-" + prefix + "0002");
        assertThat(jdbc.queryForObject("SELECT EXTERNAL_DETAIL_PRIMARY_KEY FROM PAYMENT_APPLY_INFO_ITEM WHERE PAYMENT_APPLY_ID = ?",
                String.class, Long.valueOf(submitted.getPaymentApplyId()))).isEqualTo("PA-" + prefix + "0002-10");

        BusiQueryPaymentApplyInfoReqBO q = new BusiQueryPaymentApplyInfoReqBO();
        q.setPaymentApplyId(draft.getPaymentApplyId());
        // The detail query with type 2 reads the draft back. The bill maker comes from the name on
        // the save request. The item amount is compared by value, so 120.50 and 120.5 both pass.
        q.setType("2");
        BusiQueryPaymentApplyInfoRspBO detail = queryService.queryPaymentApplyInfo(q);
        assertThat(detail.getRespCode()).isEqualTo("0000");
        assertThat(detail.getPaymentApplyInfoDetail().getBillMaker()).isEqualTo("maker");
        assertThat(detail.getPaymentApplyInfoItems()).singleElement()
                .satisfies(i -> assertThat(new BigDecimal(i.getApplyDetailAmt())).isEqualByComparingTo("120.50"));

        BusiQueryPaymentApplyInfoListReqBO lq = new BusiQueryPaymentApplyInfoListReqBO();
        lq.setPaymentApplyOrgCode(org);
        BusiQueryPaymentApplyInfoListRspBO list = listService.queryPaymentApplyInfoList(lq);
        // Both applies of the org are listed, the submitted one first with the under-review status
        // text and the draft second with the waiting-for-submission text.
        assertThat(list.getRecordsTotal()).isEqualTo(2);
        assertThat(list.getRows()).extracting(r -> r.getApplyStatusStr()).containsExactly("审核中", "待提交");
    }

    @Test
    void aSaveThatStartedBeforeAnotherSaveOfTheSameOrgAndDayCommittedTakesTheNextNumber() {
        String org = "O" + System.nanoTime();
        String prefix = "DS36D1" + org + new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The outer transaction plays the late save. The inner REQUIRES_NEW transaction plays the
        // first save, which suspends the outer one and commits on its own before the late save
        // runs.
        TransactionTemplate first = new TransactionTemplate(txManager);
        first.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        String lateId = new TransactionTemplate(txManager).execute(s -> {
            // the late save has read the org's numbers, none yet, before the first save commits
            jdbc.queryForList("SELECT PAYMENT_APPLY_NO FROM PAYMENT_APPLY_INFO WHERE PAYMENT_APPLY_NO LIKE ?", prefix + "%");
            // The first save commits 0001 while the outer transaction, which already read the
            // org's numbers, is still open. The late save that follows must still not reuse 0001.
            assertThat(first.execute(f -> saveService.savePaymentApplyInfo(apply(org, "1", "1"))).getRespCode()).isEqualTo("0000");
            return saveService.savePaymentApplyInfo(apply(org, "1", "2")).getPaymentApplyId();
        });
        // After the outer commit both numbers exist once each, so the sequence has neither a
        // duplicate nor a gap.
        assertThat(row(lateId)).containsEntry("PAYMENT_APPLY_NO", prefix + "0002");
        assertThat(jdbc.queryForList("SELECT PAYMENT_APPLY_NO FROM PAYMENT_APPLY_INFO WHERE PAYMENT_APPLY_NO LIKE ? ORDER BY PAYMENT_APPLY_NO",
                String.class, prefix + "%")).containsExactly(prefix + "0001", prefix + "0002");
    }

    @Test
    void saveChecksItsInputAndTheItemTotal() {
        // A null operation type is refused with the operation-type-required message.
        BusiSavePaymentApplyInfoReqBO noType = apply("O1", null, "1");
        assertThat(saveService.savePaymentApplyInfo(noType).getRespDesc()).isEqualTo("操作类型不能为空！");
        BusiSavePaymentApplyInfoReqBO wrongTotal = apply("O1", "1", "10");
        // The item totals 10 but the header says 11, so the save is refused with the
        // totals-mismatch message.
        wrongTotal.setTotalAppliedPaymentAmount(new BigDecimal("11"));
        assertThat(saveService.savePaymentApplyInfo(wrongTotal).getRespDesc()).isEqualTo("付款申请明细付款申请总金额与付款申请付款申请总金额不一致");
    }

    @Test
    void erpCallbackApprovesThenOnlyArchives() {
        String org = "O" + System.nanoTime();
        String id = saveService.savePaymentApplyInfo(apply(org, "2", "5")).getPaymentApplyId();
        String pk = (String) row(id).get("EXTERNAL_PRIMARY_KEY");
        BusiDealErpCallbackPaymentApplyInfoReqBO cb = new BusiDealErpCallbackPaymentApplyInfoReqBO();
        cb.setPkApply(pk);
        // Status 9 archives, and an apply still under approval cannot be archived.
        cb.setStatus("9");
        assertThat(callbackService.dealErpCallbackPaymentApplyInfo(cb).getRespDesc()).isEqualTo("付款申请状态为审批中的不能封存");
        // Status 1 approves, moving the apply to status 2.
        cb.setStatus("1");
        assertThat(callbackService.dealErpCallbackPaymentApplyInfo(cb).getRespCode()).isEqualTo("0000");
        assertThat(row(id)).containsEntry("APPLY_STATUS", "2");
        // Once approved, -1 is refused, and only archiving with status 9 is allowed, which moves
        // the apply to status 4.
        cb.setStatus("-1");
        assertThat(callbackService.dealErpCallbackPaymentApplyInfo(cb).getRespDesc()).isEqualTo("付款申请状态为审批通过的只能进行封存操作");
        cb.setStatus("9");
        callbackService.dealErpCallbackPaymentApplyInfo(cb);
        assertThat(row(id)).containsEntry("APPLY_STATUS", "4");
        // The separate check call on the archived apply answers 0000.
        assertThat(callbackService.dealCheckPaymentApplyInfo(cb).getRespCode()).isEqualTo("0000");
        // A status outside the handled ones, here 5, is reported as an abnormal approval status.
        cb.setStatus("5");
        assertThat(callbackService.dealErpCallbackPaymentApplyInfo(cb).getRespDesc()).isEqualTo("审批状态类型异常");
    }

    @Test
    void recallTakesASubmittedApplyBackToDraftAndDeleteRemovesIt() {
        String org = "O" + System.nanoTime();
        String id = saveService.savePaymentApplyInfo(apply(org, "2", "5")).getPaymentApplyId();
        BusiDeletePaymentApplyInfoReqBO del = new BusiDeletePaymentApplyInfoReqBO();
        del.setPaymentApplyId(id);
        // Delete, operation 2, is refused while the apply is submitted, and the message quotes its
        // status 1.
        del.setOperationType("2");
        assertThat(deleteService.dealDeletePaymentApplyInfo(del).getRespDesc()).isEqualTo("付款申请结算状态为【1】不能删除");
        // Recall, operation 1, puts the status back to 0 and clears the ERP key. After that,
        // delete succeeds and removes both the apply and its items.
        del.setOperationType("1");
        assertThat(deleteService.dealDeletePaymentApplyInfo(del).getRespCode()).isEqualTo("0000");
        assertThat(row(id)).containsEntry("APPLY_STATUS", "0").containsEntry("EXTERNAL_PRIMARY_KEY", null);
        del.setOperationType("2");
        assertThat(deleteService.dealDeletePaymentApplyInfo(del).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAYMENT_APPLY_INFO WHERE PAYMENT_APPLY_ID = ?", Integer.class, Long.valueOf(id))).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAYMENT_APPLY_INFO_ITEM WHERE PAYMENT_APPLY_ID = ?", Integer.class, Long.valueOf(id))).isZero();
        // Any other operation code, such as 3, is rejected with the wrong-operation-type message.
        del.setOperationType("3");
        assertThat(deleteService.dealDeletePaymentApplyInfo(del).getRespDesc()).isEqualTo("操作类型类型错误");
    }

    @Test
    void erpReadsTheAttachmentsOfAnApplyWithItsTokenAndItsPayments() {
        BusiSavePaymentApplyInfoReqBO req = apply("O" + System.nanoTime(), "2", "5");
        BusiSaveAttachmentInfoBO file = new BusiSaveAttachmentInfoBO();
        file.setName("contract.pdf");
        file.setPath("files/contract.pdf");
        // One attachment is saved with the apply so the ERP read below has exactly one path to
        // return.
        req.setAttachmentInfos(Collections.singletonList(file));
        String id = saveService.savePaymentApplyInfo(req).getPaymentApplyId();

        BusiQueryPaymentApplyAttachmentInfoReqBO q = new BusiQueryPaymentApplyAttachmentInfoReqBO();
        q.setBillId(id);
        // The ERP must present a token made from the bill id. A token for another id, here the id
        // with 1 appended, does not match and is refused with the token-parse message.
        q.setErpToken(TokenUrlUtil.encrypt(id));
        assertThat(attachmentService.queryPaymentApplyAttachmentInfo(q).getAttachmentInfos()).singleElement()
                .satisfies(a -> assertThat(a.getPath()).isEqualTo("files/contract.pdf"));
        q.setErpToken(TokenUrlUtil.encrypt(id + "1"));
        assertThat(attachmentService.queryPaymentApplyAttachmentInfo(q).getRespDesc()).isEqualTo("token解析错误！");

        BusiQryPaymentApplyReceiptReqBO r = new BusiQryPaymentApplyReceiptReqBO();
        r.setBillId(id);
        // Receipts of the apply answer 0000, while a missing bill id is refused with the
        // id-required message.
        assertThat(receiptService.listPaymentApplyReceiptInfo(r).getRespCode()).isEqualTo("0000");
        r.setBillId(null);
        assertThat(receiptService.listPaymentApplyReceiptInfo(r).getRespDesc()).isEqualTo("付款申请主键不能为空");
    }

    @Test
    void anApprovedApplyIsExportedAsPdfCountingItsPrints() {
        BusiSavePaymentApplyInfoReqBO req = apply("O" + System.nanoTime(), "2", "7");
        req.setArrears(BigDecimal.ONE);
        String id = saveService.savePaymentApplyInfo(req).getPaymentApplyId();
        BusiDealExportPaymentApplyInfoReqBO export = new BusiDealExportPaymentApplyInfoReqBO();
        export.setPaymentApplyId(id);
        // Type 1 exports PDF, and before approval the export is refused.
        export.setType("1");
        assertThat(exportService.dealExportPaymentApplyInfo(export).getRespDesc()).isEqualTo("审核通过才可以导出");

        BusiDealErpCallbackPaymentApplyInfoReqBO cb = new BusiDealErpCallbackPaymentApplyInfoReqBO();
        cb.setPkApply((String) row(id).get("EXTERNAL_PRIMARY_KEY"));
        cb.setStatus("1");
        // Approval through the callback is what lets the same export request succeed.
        callbackService.dealErpCallbackPaymentApplyInfo(cb);
        BusiDealExportPaymentApplyInfoRspBO rsp = exportService.dealExportPaymentApplyInfo(export);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getFileUrl()).endsWith(".pdf");
        // FREE_2 is the print count and reads 2 after this export.
        assertThat(row(id)).containsEntry("FREE_2", "2");
        // The returned file URL is also stored in FSC_ACCESSORY under object type 1, the PDF type
        // here.
        assertThat(jdbc.queryForObject("SELECT ACCESSORY_URL FROM FSC_ACCESSORY WHERE OBJECT_ID = ? AND OBJECT_TYPE = '1'", String.class, id))
                .isEqualTo(rsp.getFileUrl());
        // Type 3 is neither PDF nor Excel and is refused as an unknown export type.
        export.setType("3");
        assertThat(exportService.dealExportPaymentApplyInfo(export).getRespDesc()).isEqualTo("导出类型未知");
    }

    @Test
    void anApprovedApplyIsExportedAsExcelFromTheTemplateWithRowsSizedToTheirText() throws Exception {
        // The template record is inserted only if no FSCFKSQCODE row exists, so both reruns and a
        // preloaded template work. The last segment of its URL names the file uploaded below.
        jdbc.update("INSERT INTO ACCESSORY_TEMPLATE (ACCESSORY_CODE, ACCESSORY_NAME, ACCESSORY_URL) SELECT 'FSCFKSQCODE', 'payment apply',"
                + " 'tpl/paymentApply.ftl' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM ACCESSORY_TEMPLATE WHERE ACCESSORY_CODE = 'FSCFKSQCODE')");
        String template = jdbc.queryForObject("SELECT ACCESSORY_URL FROM ACCESSORY_TEMPLATE WHERE ACCESSORY_CODE = 'FSCFKSQCODE' LIMIT 1", String.class);
        // The test runs twice, so the second export shows that a freshly uploaded template is
        // found again.
        for (int i = 0; i < 2; i++) {
            // Each round gets its own org code, prefixed X, with its own submitted and approved
            // apply.
            BusiSavePaymentApplyInfoReqBO req = apply("X" + System.nanoTime(), "2", "7");
            req.setArrears(BigDecimal.ONE);
            String id = saveService.savePaymentApplyInfo(req).getPaymentApplyId();
            BusiDealErpCallbackPaymentApplyInfoReqBO cb = new BusiDealErpCallbackPaymentApplyInfoReqBO();
            cb.setPkApply((String) row(id).get("EXTERNAL_PRIMARY_KEY"));
            cb.setStatus("1");
            callbackService.dealErpCallbackPaymentApplyInfo(cb);
            // the export reads the template from the file store and removes it afterwards
            fileClient.uploadFileByInputStream("pesapp-common", template.substring(template.lastIndexOf('/') + 1), new ByteArrayInputStream((
                    "<?xml version=\"1.0\"?><Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">"
                    + "<Worksheet ss:Name=\"apply\"><Table><Row><Cell><Data ss:Type=\"String\">${paymentApplyInfoBo.paymentApplyNo}</Data></Cell>"
                    + "<Cell><Data ss:Type=\"String\">${paymentApplyInfoBo.rowHeight2}</Data></Cell></Row></Table></Worksheet></Workbook>").getBytes()));
            BusiDealExportPaymentApplyInfoReqBO export = new BusiDealExportPaymentApplyInfoReqBO();
            export.setPaymentApplyId(id);
            // Type 2 exports Excel. The template is a SpreadsheetML workbook whose placeholders
            // are filled from the apply, and the result is served as an .xlsx file.
            export.setType("2");

            BusiDealExportPaymentApplyInfoRspBO rsp = exportService.dealExportPaymentApplyInfo(export);

            assertThat(rsp.getRespCode()).isEqualTo("0000");
            // The URL points at the local test server, so the file is downloaded through
            // TestRestTemplate and opened with POI.
            assertThat(rsp.getFileUrl()).startsWith("http://127.0.0.1:").endsWith(".xlsx");
            try (XSSFWorkbook xlsx = new XSSFWorkbook(new ByteArrayInputStream(rest.getForObject(rsp.getFileUrl(), byte[].class)))) {
                // Cell 0 holds the filled apply number and must match the number stored in the
                // row.
                assertThat(xlsx.getSheet("apply").getRow(0).getCell(0).getStringCellValue()).isEqualTo(row(id).get("PAYMENT_APPLY_NO"));
                // a row is 17 high per line that its text takes in the column
                assertThat(Double.parseDouble(xlsx.getSheet("apply").getRow(0).getCell(1).getStringCellValue()) % 17).isZero();
            }
            // The Excel URL is stored under object type 2, next to the PDF's type 1.
            assertThat(jdbc.queryForObject("SELECT ACCESSORY_URL FROM FSC_ACCESSORY WHERE OBJECT_ID = ? AND OBJECT_TYPE = '2'", String.class, id))
                    .isEqualTo(rsp.getFileUrl());
        }
    }
}
