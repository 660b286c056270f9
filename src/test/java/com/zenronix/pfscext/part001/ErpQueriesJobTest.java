/*
 * Exercises six ERP or tax-office lookups through their service beans in a running application.
 * Each test builds a request with a nanoTime-unique key and asserts on the fields that come back.
 * Only the bank-information test seeds the database. The others expect the answer to echo the key
 * they sent. Error paths are checked by changing one field on the same request and matching the
 * returned description.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.BusiGetBankInformationService;
import com.zenronix.pfscext.api.busi.BusiInvoiceBaiwangBlackListService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangBlackListReqBO;
import com.zenronix.pfscext.api.busi.BusiGetInspectionReportService;
import com.zenronix.pfscext.api.busi.BusiGetPurchaseStorageService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInspectionReportReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPurchaseStorageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPurchaseStorageRspBO;
import com.zenronix.pfscext.api.busi.BusiPayReceiptService;
import com.zenronix.pfscext.api.busi.BusiQueryErpBankInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiGetBankInformationServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayReceiptReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayReceiptRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryErpBankInfoReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 queries answered by the ERP: supplier bank accounts and payment receipts. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ErpQueriesJobTest {

    @Autowired
    private BusiGetBankInformationService bankInformationService;
    @Autowired
    private BusiQueryErpBankInfoService erpBankInfoService;
    @Autowired
    private BusiPayReceiptService payReceiptService;
    @Autowired
    private BusiGetPurchaseStorageService purchaseStorageService;
    @Autowired
    private BusiGetInspectionReportService inspectionReportService;
    @Autowired
    private BusiInvoiceBaiwangBlackListService blackListService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void bankAccountsOfTheSupplierOfANotificationComeFromTheErp() {
        long n = System.nanoTime();
        String notification = "BN" + n;
        // The purchase order row links the notification number to a supplier number, using n also
        // for both ids. The single account returned is expected to carry BA- followed by that same
        // n.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, SUPPLIER_NO) VALUES (?, ?, ?, ?)", n, n, notification, n);
        BusiGetBankInformationServiceReqBO req = new BusiGetBankInformationServiceReqBO();
        req.setNotificationNos(Collections.singletonList(notification));
        assertThat(bankInformationService.getBankInfo(req).getData()).singleElement()
                .satisfies(a -> assertThat(a.getPkBankaccbas()).isEqualTo("BA-" + n));
        // A notification with no purchase order row makes the supplier lookup fail. The service
        // reports this in the description instead of returning an empty list.
        req.setNotificationNos(Collections.singletonList(notification + "X"));
        assertThat(bankInformationService.getBankInfo(req).getRespDesc()).isEqualTo("查询供应商编号出错");
    }

    @Test
    void erpBankAccountsOfACreditCodeCarryTheirAccountFields() {
        BusiQueryErpBankInfoReqBO req = new BusiQueryErpBankInfoReqBO();
        req.setSupplierCreditNo("CR" + System.nanoTime());
        // Both the account and the account id of the single result equal the credit code sent,
        // which ties the answer to this request.
        assertThat(erpBankInfoService.queryErpBankInfo(req).getBankInfos()).singleElement().satisfies(b -> {
            assertThat(b.getBankAccount()).isEqualTo(req.getSupplierCreditNo());
            assertThat(b.getBankAccountId()).isEqualTo(req.getSupplierCreditNo());
        });
    }

    @Test
    void paymentReceiptsAreReadFromTheErpPagedAndASupplierNeedsItsOwnCode() {
        BusiPayReceiptReqBO req = new BusiPayReceiptReqBO();
        req.setBillno("PR" + System.nanoTime());
        BusiPayReceiptRspBO rsp = payReceiptService.getPayReceipt(req);
        assertThat(rsp.getRows()).singleElement().satisfies(r -> assertThat(r.getBillno()).isEqualTo(req.getBillno()));
        // With the professional-org flag set to 2, the same request is refused with the
        // supplier-required message, because it never set a supplier code. Without the flag, the
        // request needed no supplier.
        req.setIsProfessionalOrgExt("2");
        assertThat(payReceiptService.getPayReceipt(req).getRespDesc()).isEqualTo("供应商不能为空");
    }

    @Test
    void paymentReceiptsCarryTheirPaymentTypeCode() {
        BusiPayReceiptReqBO req = new BusiPayReceiptReqBO();
        req.setBillno("PT" + System.nanoTime());
        // The payment type code set on the request must appear unchanged on the one receipt
        // returned.
        req.setPaytype("F3");
        BusiPayReceiptRspBO rsp = payReceiptService.getPayReceipt(req);
        assertThat(rsp.getRows()).singleElement().satisfies(r -> assertThat(r.getPaytype()).isEqualTo("F3"));
    }

    @Test
    void purchaseStoragesOfAnOrgAreReadFromTheErpAndTheOrgIsRequired() {
        BusiGetPurchaseStorageReqBO req = new BusiGetPurchaseStorageReqBO();
        req.setPkOrg("ORG" + System.nanoTime());
        req.setType("1");
        BusiGetPurchaseStorageRspBO rsp = purchaseStorageService.getPurchaseStorage(req);
        // A fresh org key must give exactly one row and a total of one. Clearing the org
        // afterwards yields the org-required message.
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        assertThat(rsp.getRows()).hasSize(1);
        req.setPkOrg(null);
        assertThat(purchaseStorageService.getPurchaseStorage(req).getRespDesc()).isEqualTo("付款组织不能为空");
    }

    @Test
    void inspectionReportsAreReadByTypeAndAnUnknownTypeIsRefused() {
        BusiGetInspectionReportReqBO req = new BusiGetInspectionReportReqBO();
        req.setType("0");
        req.setVlimsbillcode("QR" + System.nanoTime());
        // Type 0 is accepted with the success code 0000, while type 7 gets a description that
        // names the unknown type.
        assertThat(inspectionReportService.getInspectionReport(req).getRespCode()).isEqualTo("0000");
        req.setType("7");
        assertThat(inspectionReportService.getInspectionReport(req).getRespDesc()).isEqualTo("未知类别type=7");
    }

    @Test
    void taxBlacklistAnswersForTheNamedTaxpayer() {
        BusiInvoiceBaiwangBlackListReqBO req = new BusiInvoiceBaiwangBlackListReqBO();
        req.setDwmc("acme");
        req.setNsrsbh("TAX" + System.nanoTime());
        // The answer is a sentence built from the taxpayer number sent, so the unique number shows
        // that the reply belongs to this request.
        assertThat(blackListService.checkBlacklist(req).getData()).isEqualTo(req.getNsrsbh() + " is not on the blacklist");
    }
}
