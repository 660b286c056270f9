/*
 * Tests the tax invoicing clients of the running application by linking issue and download. An
 * invoice issued under a fresh serial must be downloadable under that serial, with its order
 * number, invoice number, issue date and item name; an unknown or null serial gives 9999. A paper
 * invoice issued from a JSON content string must echo its document number, buyer and item, and the
 * download service must then return it under that document number, with the invoice number the
 * issue reported. Both tests need the issue call to finish before the download looks the invoice
 * up.
 */
package com.zenronix.pfscext.external;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.aisino.api.BillItemInfoDownloadExtService;
import com.zenronix.pfscext.external.aisino.api.InvoiceIssueExternalService;
import com.zenronix.pfscext.external.aisino.api.SajtIssueInvoiceExternalService;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemBO;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemInfoExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemInfoExtRspBO;
import com.zenronix.pfscext.external.aisino.api.bo.FpkjxxFptxxNewBO;
import com.zenronix.pfscext.external.aisino.api.bo.GlobalInfoBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalRspBO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/** 020 clients of the tax invoicing platform: invoice download and paper invoice issue. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P020TaxInvoicingClientsTest {

    @Autowired
    private BillItemInfoDownloadExtService billItemInfoDownloadExtService;
    @Autowired
    private SajtIssueInvoiceExternalService sajtIssueInvoiceExternalService;
    @Autowired
    private InvoiceIssueExternalService invoiceIssueExternalService;

    @Test
    void invoiceDownloadGivesTheInvoiceIssuedUnderTheSerial() {
        // A nanosecond serial keeps each run's invoice apart from earlier ones.
        String serial = "LSH" + System.nanoTime();
        InvoiceIssueExtReqBO issue = new InvoiceIssueExtReqBO();
        issue.setGlobalInfo(new GlobalInfoBO());
        InvoiceIssueBO issued = new InvoiceIssueBO();
        issued.setFPQQLSH(serial);
        issue.setFpkjxxFptxx(issued);
        BillItemBO line = new BillItemBO();
        line.setXMMC("pen");
        // A single item named pen, which the download must return as its only item.
        issue.setFpkjxxXmxxs(List.of(line));
        // The issue must succeed first, since the download below finds the invoice by this serial.
        assertThat(invoiceIssueExternalService.invoiceIssue(issue).getRespCode()).isEqualTo("0000");
        FpkjxxFptxxNewBO query = new FpkjxxFptxxNewBO();
        query.setFPQQLSH(serial);
        // DDH is set only on the query and must come back unchanged in the answer.
        query.setDDH("DD" + serial);
        BillItemInfoExtReqBO req = new BillItemInfoExtReqBO();
        req.setGlobalInfo(new GlobalInfoBO());
        req.setFpkjxxFptxxNew(query);
        BillItemInfoExtRspBO rsp = billItemInfoDownloadExtService.billItemInfoExt(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The answer header echoes the serial and DDH, and FP_HM and KPRQ must be filled in.
        assertThat(rsp.getRESPONSE_FPMXXZ().getFPQQLSH()).isEqualTo(serial);
        assertThat(rsp.getRESPONSE_FPMXXZ().getDDH()).isEqualTo("DD" + serial);
        assertThat(rsp.getRESPONSE_FPMXXZ().getFP_HM()).isNotBlank();
        assertThat(rsp.getRESPONSE_FPMXXZ().getKPRQ()).isNotNull();
        assertThat(rsp.getFPMXXZ_XMXXS()).extracting(BillItemBO::getXMMC).containsExactly("pen");

        // A serial that was never issued, and then no serial at all, are each answered with 9999.
        query.setFPQQLSH("NONE" + serial);
        assertThat(billItemInfoDownloadExtService.billItemInfoExt(req).getRespCode()).isEqualTo("9999");
        query.setFPQQLSH(null);
        assertThat(billItemInfoDownloadExtService.billItemInfoExt(req).getRespCode()).isEqualTo("9999");
    }

    @Test
    void paperInvoiceIssueGivesCodeAndNumber() {
        JSONObject invoice = new JSONObject();
        // documentNr carries the clock so the download below can find this invoice and no other.
        invoice.put("documentNr", "DOC" + System.nanoTime());
        invoice.put("invType", 0);
        invoice.put("customerName", "buyer");
        JSONObject item = new JSONObject();
        item.put("lineType", "0");
        item.put("productName", "pen");
        item.put("quantity", 2);
        item.put("price", 1.5);
        // items is a one-element array: a line of type "0" for two pens at 1.5 each.
        invoice.put("items", new Object[]{item});
        SajtIssueInvoiceExternalReqBO req = new SajtIssueInvoiceExternalReqBO();
        req.setTaxNr("000000000000000");
        req.setBranchNr("0");
        req.setOrgnCode("0");
        // The invoice travels as a JSON string inside content, next to the tax number, branch and
        // organisation codes set above.
        req.setContent(invoice.toJSONString());
        SajtIssueInvoiceExternalRspBO rsp = sajtIssueInvoiceExternalService.sajtIssueInvoiceExternal(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getDocumentNr()).isEqualTo(invoice.getString("documentNr"));
        assertThat(rsp.getCustomerName()).isEqualTo("buyer");
        // Nr is the invoice number the issue assigns, and it is compared below with the downloaded
        // FP_HM.
        assertThat(rsp.getNr()).isNotBlank();
        assertThat(rsp.getItems()).hasSize(1);
        assertThat(rsp.getItems().get(0).getProductName()).isEqualTo("pen");
        // isEqualByComparingTo uses compareTo, so a quantity of 2, 2.0 or 2.00 would each pass.
        assertThat(rsp.getItems().get(0).getQuantity()).isEqualByComparingTo("2");

        // the platform's invoice download answers the paper invoice under its document number
        FpkjxxFptxxNewBO query = new FpkjxxFptxxNewBO();
        // The document number serves as the FPQQLSH serial, and no DDH is set.
        query.setFPQQLSH(invoice.getString("documentNr"));
        BillItemInfoExtReqBO download = new BillItemInfoExtReqBO();
        download.setGlobalInfo(new GlobalInfoBO());
        download.setFpkjxxFptxxNew(query);
        BillItemInfoExtRspBO downloaded = billItemInfoDownloadExtService.billItemInfoExt(download);
        assertThat(downloaded.getRespCode()).isEqualTo("0000");
        assertThat(downloaded.getRESPONSE_FPMXXZ().getFP_HM()).isEqualTo(rsp.getNr());
        // GHFMC must carry the customerName from the issued content.
        assertThat(downloaded.getRESPONSE_FPMXXZ().getGHFMC()).isEqualTo("buyer");
        assertThat(downloaded.getFPMXXZ_XMXXS()).extracting(BillItemBO::getXMMC).containsExactly("pen");
    }
}
