/*
 * Drives five finance-system clients through the full Spring context. Each request carries the
 * same header (seqid, ssdw, yhdm, flowid) and one item. Each answer must have success code "1" and
 * a document number formed as an operation name, a dash and the seqid. The first two clients name
 * these fields responeCode and financeNo; the other three name them rspcode and cwdjid.
 */
package com.zenronix.pfscext.external;

import com.zenronix.pfscext.external.api.BusiOutStockGoodsTraService;
import com.zenronix.pfscext.external.api.BusiOutStockIncomeCalcService;
import com.zenronix.pfscext.external.api.BusiTransferApplyPayService;
import com.zenronix.pfscext.external.api.BusiTransferEntryTotalService;
import com.zenronix.pfscext.external.api.BusiTransferRecAmtConfirmService;
import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcRspBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferApplyPayItemVO;
import com.zenronix.pfscext.external.api.bo.BusiTransferApplyPayReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferApplyPayRspBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferEntryTotalItemVO;
import com.zenronix.pfscext.external.api.bo.BusiTransferEntryTotalReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferEntryTotalRspBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmRspBO;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The 017 clients of the finance system, as the program wires them, against its stand-in.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P017FinanceSystemClientsTest {

    /**
     * Each client is injected from the running context, so calls use the program's configured
     * endpoints.
     */
    @Autowired
    private BusiTransferEntryTotalService entryTotalService;
    @Autowired
    private BusiTransferApplyPayService applyPayService;
    @Autowired
    private BusiTransferRecAmtConfirmService recAmtConfirmService;
    @Autowired
    private BusiOutStockGoodsTraService outStockGoodsTraService;
    @Autowired
    private BusiOutStockIncomeCalcService outStockIncomeCalcService;

    /**
     * Returns "S" followed by System.nanoTime(). Each test takes its own fresh value, and that
     * value shapes the expected document number.
     */
    private static String seqid() {
        return "S" + System.nanoTime();
    }

    @Test
    void sendsMaterialSummary() {
        BusiTransferEntryTotalReqBO req = new BusiTransferEntryTotalReqBO();
        req.setSeqid(seqid());
        req.setSsdw("ORG1");
        req.setYhdm("U1");
        req.setFlowid("F1");
        // The item is an empty object, so this test checks only the header handling and the answer
        // mapping.
        req.setItems(List.of(new BusiTransferEntryTotalItemVO()));
        BusiTransferEntryTotalRspBO rsp = entryTotalService.transferEntryTotal(req);
        assertThat(rsp.getResponeCode()).isEqualTo("1");
        // Only this test also checks that the seqid comes back unchanged. For seqid S99 the
        // document number must be "entryTotal-S99".
        assertThat(rsp.getSeqId()).isEqualTo(req.getSeqid());
        assertThat(rsp.getFinanceNo()).isEqualTo("entryTotal-" + req.getSeqid());
    }

    @Test
    void sendsPaymentApproval() {
        BusiTransferApplyPayReqBO req = new BusiTransferApplyPayReqBO();
        req.setSeqid(seqid());
        req.setSsdw("ORG1");
        req.setYhdm("U1");
        req.setFlowid("F1");
        req.setItems(List.of(new BusiTransferApplyPayItemVO()));
        BusiTransferApplyPayRspBO rsp = applyPayService.transferApplyPay(req);
        assertThat(rsp.getResponeCode()).isEqualTo("1");
        // This answer has the same field names as the summary, with the prefix "applyPay-".
        assertThat(rsp.getFinanceNo()).isEqualTo("applyPay-" + req.getSeqid());
    }

    @Test
    void sendsReceiptConfirmation() {
        BusiTransferRecAmtConfirmReqBO req = new BusiTransferRecAmtConfirmReqBO();
        req.setSeqid(seqid());
        req.setSsdw("ORG1");
        req.setYhdm("U1");
        req.setFlowid("F1");
        req.setItems(List.of(new BusiTransferRecAmtConfirmDetailReqBO()));
        BusiTransferRecAmtConfirmRspBO rsp = recAmtConfirmService.transfer(req);
        // From here on the answers use rspcode and cwdjid instead of responeCode and financeNo.
        assertThat(rsp.getRspcode()).isEqualTo("1");
        assertThat(rsp.getCwdjid()).isEqualTo("recAmtConfirm-" + req.getSeqid());
    }

    @Test
    void sendsStockGoodsCarryOver() {
        // Unlike the first three tests, these items carry values: contract number, counterparty,
        // goods type, warehouse and category.
        BusiOutStockGoodsTraDetailReqBO item = new BusiOutStockGoodsTraDetailReqBO();
        item.setHtbh("HT1");
        item.setWldw("W1");
        item.setSpzl("Z1");
        item.setCk("CK1");
        item.setSpfl("F1");
        BusiOutStockGoodsTraReqBO req = new BusiOutStockGoodsTraReqBO();
        req.setSeqid(seqid());
        req.setSsdw("ORG1");
        req.setYhdm("U1");
        req.setFlowid("F1");
        req.setItems(List.of(item));
        BusiOutStockGoodsTraRspBO rsp = outStockGoodsTraService.receiveStockGoodsTransfer(req);
        assertThat(rsp.getRspcode()).isEqualTo("1");
        assertThat(rsp.getCwdjid()).isEqualTo("outStockGoodsTra-" + req.getSeqid());
    }

    @Test
    void sendsIncomeCalculation() {
        BusiOutStockIncomeCalcDetailReqBO item = new BusiOutStockIncomeCalcDetailReqBO();
        item.setXshtbh("HT1");
        item.setWldw("W1");
        item.setSpfl("F1");
        item.setSpzl("Z1");
        // The tax rate is built from the string "0.13", so its value and scale are exactly 0.13,
        // which a double could not guarantee.
        item.setTaxRate(new BigDecimal("0.13"));
        BusiOutStockIncomeCalcReqBO req = new BusiOutStockIncomeCalcReqBO();
        req.setSeqid(seqid());
        req.setSsdw("ORG1");
        req.setYhdm("U1");
        req.setFlowid("F1");
        req.setItems(List.of(item));
        BusiOutStockIncomeCalcRspBO rsp = outStockIncomeCalcService.receiveIncomeCalc(req);
        assertThat(rsp.getRspcode()).isEqualTo("1");
        // The expected document number for seqid S99 would be "outStockIncomeCalc-S99".
        assertThat(rsp.getCwdjid()).isEqualTo("outStockIncomeCalc-" + req.getSeqid());
    }
}
