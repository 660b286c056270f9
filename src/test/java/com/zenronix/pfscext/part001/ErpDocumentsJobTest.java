/*
 * Runs two ERP-facing services inside the full Spring Boot application on its configured port. The
 * first is the timed job that pulls original documents from the ERP, and the second is the paged
 * query of uninvoiced documents by type. Both tests compare the exact response descriptions the
 * services return, so any change to those texts breaks them.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.BusiGetOriginalDocumentsFromErpService;
import com.zenronix.pfscext.api.busi.BusiGetOriginalDocumentsInfoPageService;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoPageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoPageRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 original documents held by the ERP: the timed sync and the uninvoiced-document pages. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ErpDocumentsJobTest {

    @Autowired
    private BusiGetOriginalDocumentsFromErpService syncService;
    @Autowired
    private BusiGetOriginalDocumentsInfoPageService pageService;

    @Test
    void timedSyncRunsThePurchaseStoragePriceSettlementAndConsumptionPulls() {
        assertThat(syncService.getOriginalDocuments().getRespDesc()).isEqualTo("同步erp定时任务结束");
    }

    @Test
    void uninvoicedPagesComeFromTheErpByTypeAndTheTypeIsRequired() {
        BusiGetOriginalDocumentsInfoPageReqBO req = new BusiGetOriginalDocumentsInfoPageReqBO();
        req.setType("1");
        // The one row returned must carry this same number as its document number, so the nanoTime
        // suffix makes the match specific to this call.
        req.setStatementNo("ST" + System.nanoTime());
        BusiGetOriginalDocumentsInfoPageRspBO rsp = pageService.getPageInfo(req);
        assertThat(rsp.getRespDesc()).isEqualTo("查询价格结算汇总单列表成功");
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        assertThat(rsp.getRows()).singleElement().satisfies(r -> assertThat(r.getDocumentNo()).isEqualTo(req.getStatementNo()));
        // The same request is reused with other type codes. Type 5 gets its own success text, and
        // an unrecognised code such as 9 comes back as a description naming the code, not as an
        // exception.
        req.setType("5");
        assertThat(pageService.getPageInfo(req).getRespDesc()).isEqualTo("查询寄存消耗汇总单列表成功");
        req.setType("9");
        assertThat(pageService.getPageInfo(req).getRespDesc()).isEqualTo("未知类别type:9");
    }
}
