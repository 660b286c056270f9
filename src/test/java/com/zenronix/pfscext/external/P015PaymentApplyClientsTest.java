/*
 * Drives the payment apply clients and one member centre client through the full Spring context:
 * approval-step reads for bills and payment applies, the receipt, amount and bank queries of an
 * apply, saving and deleting an apply, and the supplier credit-code lookup. Each answer must echo
 * the value sent, either directly or inside a derived key. submitsAndDeletesPaymentApply is the
 * only test that chains calls: the key returned by the save is fed into the delete.
 */
package com.zenronix.pfscext.external;

import com.zenronix.pfscext.api.busi.BusiApplyCirculationInfoService;
import com.zenronix.pfscext.api.busi.BusiGetCirculationInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyCirculationInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyCirculationInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetCirculationInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetCirculationInfoRspBO;
import com.zenronix.pfscext.external.api.FscExtDeletePaymentApplyInfoService;
import com.zenronix.pfscext.external.api.FscExtSavePaymentApplyInfoService;
import com.zenronix.pfscext.external.api.bo.BusiPaymentApplyItemPushErpBO;
import com.zenronix.pfscext.external.api.bo.FscBusiDeletePaymentApplyInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtDeletePaymentApplyInfoRspBO;
import com.zenronix.pfscext.external.api.bo.FscExtSavePaymentApplyInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtSavePaymentApplyInfoRspBO;
import com.zenronix.pfscext.external.esb.api.FscExtErpPaymentApplyInfoService;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoRspBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyBankInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyBankInfoRspBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyReceiptInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyReceiptInfoRspBO;
import com.zenronix.pfscext.external.umc.api.UmcPurSupInfoListQryExternalService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The 015 clients of the ERP payment apply services and of the member centre, as the program wires
 * them, against their stand-ins.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P015PaymentApplyClientsTest {

    /**
     * Each client is injected from the running context, so the tests exercise the program's own
     * wiring.
     */
    @Autowired
    private BusiGetCirculationInfoService circulationInfoService;
    @Autowired
    private BusiApplyCirculationInfoService applyCirculationInfoService;
    @Autowired
    private FscExtErpPaymentApplyInfoService erpPaymentApplyInfoService;
    @Autowired
    private FscExtSavePaymentApplyInfoService savePaymentApplyInfoService;
    @Autowired
    private FscExtDeletePaymentApplyInfoService deletePaymentApplyInfoService;
    @Autowired
    private UmcPurSupInfoListQryExternalService umcPurSupInfoListQryExternalService;

    /**
     * Returns the prefix followed by System.nanoTime(), so each request id is fresh, for example
     * "FK" plus the nanosecond count.
     */
    private static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    @Test
    void readsApprovalStepsOfABill() {
        BusiGetCirculationInfoReqBO req = new BusiGetCirculationInfoReqBO();
        // The fresh bill id must come back as the check note of the single approval step, with
        // approval status "P".
        req.setBillId(unique("B"));
        BusiGetCirculationInfoRspBO rsp = circulationInfoService.getCirculationInfoFromErp(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getDataList()).singleElement().satisfies(step -> {
            assertThat(step.getApprovestatus()).isEqualTo("P");
            assertThat(step.getChecknote()).isEqualTo(req.getBillId());
        });
    }

    @Test
    void readsApprovalStepsOfAPaymentApply() {
        BusiApplyCirculationInfoReqBO req = new BusiApplyCirculationInfoReqBO();
        req.setBillId(unique("A"));
        // This client returns its steps directly, and no response code is checked. The one step's
        // remark must equal the bill id.
        BusiApplyCirculationInfoRspBO rsp = applyCirculationInfoService.listApplyCirculationInfo(req);
        assertThat(rsp.getApplyCirculationInfos()).singleElement()
                .satisfies(step -> assertThat(step.getRemark()).isEqualTo(req.getBillId()));
    }

    @Test
    void readsPaymentsAndBankAccountsOfAnApply() {
        FscExtApplyReceiptInfoReqBO receiptReq = new FscExtApplyReceiptInfoReqBO();
        // A receipt query for a fresh apply line key must return code "0" and an empty list.
        receiptReq.setPkapplyb(unique("AB"));
        FscExtApplyReceiptInfoRspBO receipts = erpPaymentApplyInfoService.listExtApplyReceiptInfo(receiptReq);
        assertThat(receipts.getCode()).isEqualTo("0");
        assertThat(receipts.getDataList()).isEmpty();

        FscExtApplyAmountInfoReqBO amountReq = new FscExtApplyAmountInfoReqBO();
        // The same line key is passed on through the amount request's differently cased setter.
        // The cumulative paid amount is compared as the text "0", so an answer of "0.00" would
        // fail.
        amountReq.setPkApplyB(receiptReq.getPkapplyb());
        FscExtApplyAmountInfoRspBO amounts = erpPaymentApplyInfoService.listExtApplyAmountInfo(amountReq);
        assertThat(amounts.getDataList()).singleElement()
                .satisfies(amount -> assertThat(amount.getCumulativePaymentAmount()).isEqualTo("0"));

        FscExtApplyBankInfoReqBO bankReq = new FscExtApplyBankInfoReqBO();
        // def5 carries the looked-up value. Exactly one bank must come back, and both its account
        // and its account id must equal that value.
        bankReq.setDef5(unique("91"));
        FscExtApplyBankInfoRspBO banks = erpPaymentApplyInfoService.listExtApplyBankInfo(bankReq);
        assertThat(banks.getData()).singleElement().satisfies(bank -> {
            assertThat(bank.getBankAccount()).isEqualTo(bankReq.getDef5());
            assertThat(bank.getBankAccountId()).isEqualTo(bankReq.getDef5());
        });
    }

    @Test
    void submitsAndDeletesPaymentApply() {
        BusiPaymentApplyItemPushErpBO item = new BusiPaymentApplyItemPushErpBO();
        // Row number "1" drives both expected row fields. For apply number FK77 the key must be
        // "PA-FK77", the row's crowNo "1" and its line key "PA-FK77-1".
        item.setRowNum("1");
        FscExtSavePaymentApplyInfoReqBO req = new FscExtSavePaymentApplyInfoReqBO();
        req.setPaymentApplyNo(unique("FK"));
        req.setPaymentApplyItem(List.of(item));
        FscExtSavePaymentApplyInfoRspBO saved = savePaymentApplyInfoService.saveExtPaymentApplyInfo(req);
        assertThat(saved.getCode()).isEqualTo("0");
        String pkApply = saved.getData().getPkApply();
        assertThat(pkApply).isEqualTo("PA-" + req.getPaymentApplyNo());
        assertThat(saved.getData().getApplylist()).singleElement().satisfies(row -> {
            assertThat(row.getCrowNo()).isEqualTo("1");
            assertThat(row.getPkApplyB()).isEqualTo(pkApply + "-1");
        });

        // The delete uses the key taken from the save answer rather than rebuilding it, so it runs
        // only after the save assertions have passed.
        FscBusiDeletePaymentApplyInfoReqBO deleteReq = new FscBusiDeletePaymentApplyInfoReqBO();
        deleteReq.setPkApply(pkApply);
        FscExtDeletePaymentApplyInfoRspBO deleted = deletePaymentApplyInfoService.dealExtDeletePaymentApplyInfo(deleteReq);
        assertThat(deleted.getCode()).isEqualTo("0");
        assertThat(deleted.getData()).isEqualTo(pkApply);
    }

    @Test
    void asksMemberCentreForTheSupplierCreditCode() {
        // The supplier id is a bare number in text form, and the credit code must be "credit-"
        // followed by that id.
        String supplierId = String.valueOf(System.nanoTime());
        assertThat(umcPurSupInfoListQryExternalService.getCreditNoFromUMC(supplierId)).isEqualTo("credit-" + supplierId);
    }
}
