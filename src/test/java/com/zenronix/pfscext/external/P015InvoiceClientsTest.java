/*
 * Boots the full Spring context on its configured port and drives five invoice clients: payable
 * invoice sync, four kinds of invoice creation, invoice deletion, the supplier blacklist check and
 * the invoice check. Each test builds a minimal request around a number from unique(), calls one
 * client, and checks that the answer echoes that number, often inside a derived key such as "PI-"
 * plus the bill code. The tests share only the injected services, so they can run in any order.
 */
package com.zenronix.pfscext.external;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiInvoiceBaiwangBlackListErpService;
import com.zenronix.pfscext.api.busi.BusiInvoiceBaiwangCheckErpService;
import com.zenronix.pfscext.api.busi.BusiInvoiceDeleteService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangBlackListErpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckErpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckErpRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceDeleteReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceDeleteRspBO;
import com.zenronix.pfscext.external.api.BusiApplyInvoiceSyncErpService;
import com.zenronix.pfscext.external.api.BusiInvoiceCreatePushErpSercive;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpRspDataBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreatePushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreatePushErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreateTranErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiStoreInvoiceCreateBodyPushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiStoreInvoiceCreatePushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSummaryInvoiceBodyPushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSummaryInvoiceCreatePushErpReqBO;
import com.zenronix.pfscext.external.api.bo.InvoicePushErpItemInfo;
import com.zenronix.pfscext.external.api.bo.InvoicePushErpRspBO;
import com.zenronix.pfscext.external.api.bo.InvoiceTranErpItemInfo;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The 015 clients of the ERP invoice services and of the Baiwang tax services, as the program wires
 * them, against their stand-ins.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P015InvoiceClientsTest {

    /**
     * Each client is injected from the running context, so calls go through the same beans and
     * configuration the program uses.
     */
    @Autowired
    private BusiApplyInvoiceSyncErpService applyInvoiceSyncErpService;
    @Autowired
    private BusiInvoiceCreatePushErpSercive invoiceCreatePushErpSercive;
    @Autowired
    private BusiInvoiceDeleteService invoiceDeleteService;
    @Autowired
    private BusiInvoiceBaiwangBlackListErpService blackListErpService;
    @Autowired
    private BusiInvoiceBaiwangCheckErpService checkErpService;

    /**
     * Appends System.nanoTime() to the prefix, so each request carries a fresh number, for example
     * "INV" followed by the current nanosecond count. The tests only compare this value against
     * what comes back and never parse it.
     */
    private static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    @Test
    void syncsPayableInvoiceAndReadsTheCreatedInvoice() {
        // The row number "10" becomes the tail of the expected detail key: for bill code INV123
        // the single returned row must have key "PI-INV123-10".
        BusiApplyInvoiceSyncErpBO line = new BusiApplyInvoiceSyncErpBO();
        line.setRowno("10");
        BusiApplyInvoiceSyncErpReqBO req = new BusiApplyInvoiceSyncErpReqBO();
        req.setVbillcode(unique("INV"));
        req.setInvoicelist(List.of(line));
        // The answer's data is JSON text rather than an object, so fastjson parses it into the
        // data type before its fields can be compared.
        BusiApplyInvoiceSyncErpRspBO rsp = applyInvoiceSyncErpService.applyInvoice(req);
        assertThat(rsp.getCode()).isEqualTo("0");
        BusiApplyInvoiceSyncErpRspDataBO data = JSON.parseObject(rsp.getData(), BusiApplyInvoiceSyncErpRspDataBO.class);
        assertThat(data.getVbillcode()).isEqualTo(req.getVbillcode());
        // One line is sent, so exactly one detail row must come back; singleElement fails on zero
        // or on several rows.
        assertThat(data.getPkInvoiceBList()).singleElement()
                .satisfies(row -> assertThat(row.getPkInvoiceB()).isEqualTo("PI-" + req.getVbillcode() + "-10"));
    }

    @Test
    void createsEachKindOfInvoiceInTheErp() {
        // The four create calls each use their own request and line types but return the same
        // answer type, so assertCreated checks all of them. The row numbers 1 to 4 differ so that
        // an answer belonging to the wrong call would fail.
        InvoicePushErpItemInfo priceLine = new InvoicePushErpItemInfo();
        priceLine.setCrowno("1");
        BusiInvoiceCreatePushErpReqBO price = new BusiInvoiceCreatePushErpReqBO();
        price.setVbillcode(unique("P"));
        price.setInvoicelist(List.of(priceLine));
        assertCreated(invoiceCreatePushErpSercive.invoiceCreatePushErp(price).getData(), price.getVbillcode(), "1");

        InvoiceTranErpItemInfo tranLine = new InvoiceTranErpItemInfo();
        tranLine.setCrowno("2");
        BusiInvoiceCreateTranErpReqBO tran = new BusiInvoiceCreateTranErpReqBO();
        tran.setVbillcode(unique("T"));
        tran.setInvoicelist(List.of(tranLine));
        assertCreated(invoiceCreatePushErpSercive.invoiceCreateTranErp(tran).getData(), tran.getVbillcode(), "2");

        BusiSummaryInvoiceBodyPushErpReqBO summaryLine = new BusiSummaryInvoiceBodyPushErpReqBO();
        summaryLine.setCrowno("3");
        // Unlike the other three create requests, the summary request carries header fields
        // besides the bill code and its line list: org, supplier, bill and arrival dates, VMI ids
        // and invoice class.
        BusiSummaryInvoiceCreatePushErpReqBO summary = new BusiSummaryInvoiceCreatePushErpReqBO();
        summary.setVbillcode(unique("C"));
        summary.setPkOrg("ORG1");
        summary.setDbilldate("2024-01-02 00:00:00");
        summary.setPkSupplier("SUP1");
        summary.setCvmihidlist(List.of("VMI1"));
        summary.setFinvoiceclass("0");
        summary.setDarrivedate("2024-01-02 00:00:00");
        summary.setInvoiceList(List.of(summaryLine));
        assertCreated(invoiceCreatePushErpSercive.consumptionSummaryInvoiceCreate(summary).getData(), summary.getVbillcode(), "3");

        BusiStoreInvoiceCreateBodyPushErpReqBO storeLine = new BusiStoreInvoiceCreateBodyPushErpReqBO();
        storeLine.setCrowno("4");
        BusiStoreInvoiceCreatePushErpReqBO store = new BusiStoreInvoiceCreatePushErpReqBO();
        store.setVbillcode(unique("S"));
        store.setPkInstorBodyList(List.of(storeLine));
        // The store summary call is the only create call whose answer code is also checked; the
        // other three go straight to the data.
        BusiInvoiceCreatePushErpRspBO rsp = invoiceCreatePushErpSercive.storeSummaryInvoiceCreate(store);
        assertThat(rsp.getCode()).isEqualTo("0");
        assertCreated(rsp.getData(), store.getVbillcode(), "4");
    }

    /**
     * Checks that the header key is "PI-" plus the bill code, that the bill code comes back
     * unchanged, and that exactly one row returns with the sent row number. For example, vbillcode
     * "S42" with crowno "4" must give pkInvoice "PI-S42" and a single row with crowno "4".
     */
    private static void assertCreated(InvoicePushErpRspBO data, String vbillcode, String crowno) {
        assertThat(data.getPkInvoice()).isEqualTo("PI-" + vbillcode);
        assertThat(data.getVbillcode()).isEqualTo(vbillcode);
        assertThat(data.getPkInvoiceBList()).singleElement()
                .satisfies(row -> assertThat(row.getCrowno()).isEqualTo(crowno));
    }

    @Test
    void deletesInvoiceInTheErp() {
        BusiInvoiceDeleteReqBO req = new BusiInvoiceDeleteReqBO();
        // The key to delete is built in the same "PI-" form as created invoices, although no
        // invoice is created first. The answer's remark must echo this key.
        req.setPkInvoice(unique("PI-"));
        BusiInvoiceDeleteRspBO rsp = invoiceDeleteService.invoiceDelete(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRemark()).isEqualTo(req.getPkInvoice());
    }

    @Test
    void asksBaiwangWhetherSupplierIsBlacklisted() {
        BusiInvoiceBaiwangBlackListErpReqBO req = new BusiInvoiceBaiwangBlackListErpReqBO();
        // Sends a unit name and a fresh tax number. The expected message is fixed text, so the
        // answer must not vary with the number sent.
        req.setDwmc("Supplier");
        req.setNsrsbh(unique("91"));
        assertThat(blackListErpService.checkBlacklist(req).getMessage()).isEqualTo("查询成功，当前企业不是黑名单企业！");
    }

    @Test
    void checksInvoiceAtBaiwang() {
        BusiInvoiceBaiwangCheckErpReqBO req = new BusiInvoiceBaiwangCheckErpReqBO();
        // The check request carries the invoice type, code, a fresh number, the amount and the
        // issue date.
        req.setFplx("01");
        req.setFpdm("3200");
        req.setFphm(unique(""));
        req.setFpje("100.00");
        req.setKprq("20240102");
        BusiInvoiceBaiwangCheckErpRspBO rsp = checkErpService.invoiceBaiwangCheck(req);
        assertThat(rsp.getCode()).isEqualTo("0000");
        // The answer data is written back to JSON and only searched for the invoice number and the
        // amount string, so the assertion does not depend on the data's type. contains requires
        // both substrings to be present.
        assertThat(JSON.toJSONString(rsp.getData())).contains(req.getFphm(), "100.00");
    }
}
