/*
 * Drives the invoice issue client through the Spring-wired InvoiceIssueExternalService of the
 * running application on its defined port. One request with a single bill item must be accepted,
 * and the same request with its item list emptied must be refused.
 */
package com.zenronix.pfscext.external;

import com.zenronix.pfscext.external.aisino.api.InvoiceIssueExternalService;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemBO;
import com.zenronix.pfscext.external.aisino.api.bo.GlobalInfoBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtRspBO;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P019InvoiceIssueClientTest {

    @Autowired
    private InvoiceIssueExternalService invoiceIssueExternalService;

    @Test
    void issueReachesInvoicingPlatformAndReadsItsCode() {
        // The nanosecond suffix gives each run its own serial, so the response description, which
        // must start with it, cannot match a serial from an earlier run.
        String serial = "LSH" + System.nanoTime();
        InvoiceIssueExtReqBO req = new InvoiceIssueExtReqBO();
        req.setGlobalInfo(new GlobalInfoBO());
        InvoiceIssueBO invoice = new InvoiceIssueBO();
        invoice.setFPQQLSH(serial);
        req.setFpkjxxFptxx(invoice);
        List<BillItemBO> items = new ArrayList<>();
        items.add(new BillItemBO());
        req.setFpkjxxXmxxs(items);

        InvoiceIssueExtRspBO rsp = invoiceIssueExternalService.invoiceIssue(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The description carries the serial first and then the item count, here 1 for the single
        // blank BillItemBO added above.
        assertThat(rsp.getRespDesc()).startsWith(serial).contains("1 item");

        // Only the item list changes and the same global info and invoice header are sent again;
        // an empty list yields 9999.
        req.setFpkjxxXmxxs(new ArrayList<>());
        assertThat(invoiceIssueExternalService.invoiceIssue(req).getRespCode()).isEqualTo("9999");
    }
}
