/*
 * Calls the ERP document client beans directly, as the application injects them, and checks what
 * each maps back from the ERP answer. Most requests carry a unique key from the unique helper and
 * expect it echoed in a single returned row. That proves the client sent the request field and
 * mapped the reply field to the expected property. The last test starts a local HttpServer and
 * points one client's URL property at it through the Spring Environment. It checks how that client
 * turns the ERP's text timestamps into Date values, then removes the property and stops the
 * server.
 */
package com.zenronix.pfscext.external;

import com.zenronix.pfscext.api.busi.BusiGetBasicFileInfoService;
import com.zenronix.pfscext.api.busi.BusiGetStockOrgService;
import com.zenronix.pfscext.api.busi.bo.BusiGetBasicFileInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBasicFileInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetStockOrgReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetStockOrgRspBO;
import com.zenronix.pfscext.external.api.BusiGetInspectionReportErpService;
import com.zenronix.pfscext.external.api.BusiGetPurchaseStorageErpService;
import com.zenronix.pfscext.external.api.BusiPayReceiptErpService;
import com.zenronix.pfscext.external.api.BusiPurchaseStorageConsumptionSummaryService;
import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryReqBO;
import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInspectionReportErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInspectionReportErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsByTSReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailRspBO;
import com.zenronix.pfscext.external.api.bo.BusiPayReceiptErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPayReceiptErpRspBO;
import com.zenronix.pfscext.external.esb.api.FscGetOriginalDocumentExternalService;
import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementDetailExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementInfoExternalBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementSummaryExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageSummaryExternalReqBO;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The 015 clients of the ERP document queries, as the program wires them, against the ERP stand-in.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P015ErpDocumentClientsTest {

    @Autowired
    private BusiGetStockOrgService stockOrgService;
    @Autowired
    private BusiGetBasicFileInfoService basicFileInfoService;
    @Autowired
    private BusiGetInspectionReportErpService inspectionReportErpService;
    @Autowired
    private BusiGetPurchaseStorageErpService purchaseStorageErpService;
    @Autowired
    private BusiPayReceiptErpService payReceiptErpService;
    @Autowired
    private BusiPurchaseStorageConsumptionSummaryService consumptionSummaryService;
    @Autowired
    private FscGetOriginalDocumentExternalService originalDocumentExternalService;
    /**
     * Used only by the last test, which pushes a temporary property source so the client resolves
     * a different URL.
     */
    @Autowired
    private ConfigurableEnvironment environment;

    /**
     * nanoTime keeps each key distinct across tests and runs, so an echoed value can only come
     * from this request.
     */
    private static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    @Test
    void listsStockOrganisations() {
        // An empty request is enough here; the answer is 0000 with an empty list.
        BusiGetStockOrgRspBO rsp = stockOrgService.getStockOrg(new BusiGetStockOrgReqBO());
        assertThat(rsp.getCode()).isEqualTo("0000");
        assertThat(rsp.getDataList()).isEmpty();
    }

    @Test
    void readsBasicFileOfAStore() {
        BusiGetBasicFileInfoReqBO req = new BusiGetBasicFileInfoReqBO();
        // pkStordoc comes back as the file id and fileType as its name, so both are checked on the
        // single row.
        req.setPkOrg("ORG1");
        req.setPkStordoc(unique("ST"));
        req.setFileType("warehouse");
        BusiGetBasicFileInfoRspBO rsp = basicFileInfoService.getBasicFileInfo(req);
        assertThat(rsp.getDataList()).singleElement().satisfies(file -> {
            assertThat(file.getId()).isEqualTo(req.getPkStordoc());
            assertThat(file.getName()).isEqualTo("warehouse");
        });
    }

    @Test
    void readsInspectionReportOfASupplier() {
        BusiGetInspectionReportErpReqBO req = new BusiGetInspectionReportErpReqBO();
        // The LIMS bill code sent comes back as the report's vbillcode, a field named differently
        // from the request's.
        req.setVlimsbillcode(unique("LIMS"));
        req.setPkSupplier("SUP1");
        BusiGetInspectionReportErpRspBO rsp = inspectionReportErpService.getInspectionReport(req);
        assertThat(rsp.getDataList()).singleElement().satisfies(report -> {
            assertThat(report.getVbillcode()).isEqualTo(req.getVlimsbillcode());
            assertThat(report.getPkSupplier()).isEqualTo("SUP1");
        });
    }

    @Test
    void readsPurchaseStorageOfASupplier() {
        BusiGetPurchaseStorageErpReqBO req = new BusiGetPurchaseStorageErpReqBO();
        req.setPkSupplier(unique("SUP"));
        BusiGetPurchaseStorageErpRspBO rsp = purchaseStorageErpService.getPurchaseStorage(req);
        // data is the text "1" alongside a one-row list, and the pay-bill call below expects the
        // same pair.
        assertThat(rsp.getData()).isEqualTo("1");
        // The supplier key sent as pkSupplier is returned on the row as cvendorid.
        assertThat(rsp.getDataList()).singleElement()
                .satisfies(row -> assertThat(row.getCvendorid()).isEqualTo(req.getPkSupplier()));
    }

    @Test
    void readsPaymentBill() {
        BusiPayReceiptErpReqBO req = new BusiPayReceiptErpReqBO();
        req.setBillno(unique("PB"));
        // The bill number is the only field set and must come back unchanged on the single bill.
        BusiPayReceiptErpRspBO rsp = payReceiptErpService.getPayReceiptErp(req);
        assertThat(rsp.getData()).isEqualTo("1");
        assertThat(rsp.getDataList()).singleElement()
                .satisfies(bill -> assertThat(bill.getBillno()).isEqualTo(req.getBillno()));
    }

    @Test
    void readsSettlementDetailsAndChangedDocuments() {
        BusiOriginalDocumentDetailReqBO detailReq = new BusiOriginalDocumentDetailReqBO();
        detailReq.setCgeneralhId(unique("H"));
        BusiOriginalDocumentDetailRspBO detail = consumptionSummaryService.getOriginalDocumentDetailErp(detailReq);
        // These calls report success as code "0", not the "0000" the stock-org call returns.
        assertThat(detail.getCode()).isEqualTo("0");
        // The detail answer holds one row whose bvos list is empty.
        assertThat(detail.getDataList()).singleElement().satisfies(row -> assertThat(row.getBvos()).isEmpty());

        BusiGetOriginalDocumentsByTSReqBO tsReq = new BusiGetOriginalDocumentsByTSReqBO();
        // Both bounds are text timestamps in yyyy-MM-dd HH:mm:ss form, and the same request object
        // feeds two different calls.
        tsReq.setStartTS("2024-01-01 00:00:00");
        tsReq.setEndTS("2024-01-02 00:00:00");
        assertThat(consumptionSummaryService.getOriginalDocumentFromErpByTS(tsReq).getCode()).isEqualTo("0");
        // The summary-by-time call is checked through data, not code, with "0" expected.
        assertThat(consumptionSummaryService.getOriginalDocumentSummeryErpByTS(tsReq).getData()).isEqualTo("0");

        BusiConsumptionSummaryReqBO summaryReq = new BusiConsumptionSummaryReqBO();
        summaryReq.setTbStartTime("2024-01-01 00:00:00");
        // Only the start time is set on the summary request; its answer has code "0" and an empty
        // vmisum.
        BusiConsumptionSummaryRspBO summary = consumptionSummaryService.getConsumptionSummaryErp(summaryReq);
        assertThat(summary.getCode()).isEqualTo("0");
        assertThat(summary.getVmisum()).isEmpty();
    }

    @Test
    void readsOriginalDocumentsForTheVoucherScreens() {
        // One document number is reused across six calls, each taking it from its own request
        // field (documentNo, billCode or cgeneralhId). All but the detail call must echo it as
        // documentNo.
        String no = unique("D");
        FscPurchaseStorageExternalReqBO storage = new FscPurchaseStorageExternalReqBO();
        storage.setDocumentNo(no);
        assertThat(originalDocumentExternalService.getPurchaseStorageFromErp(storage).getDataList())
                .singleElement().satisfies(row -> assertThat(row.getDocumentNo()).isEqualTo(no));

        FscPurchaseStorageSummaryExternalReqBO storageSummary = new FscPurchaseStorageSummaryExternalReqBO();
        storageSummary.setBillCode(no);
        assertThat(originalDocumentExternalService.getPurchaseStorageSummaryFromErp(storageSummary).getDataList())
                .singleElement().satisfies(row -> assertThat(row.getDocumentNo()).isEqualTo(no));

        FscPriceSettlementExternalReqBO settlement = new FscPriceSettlementExternalReqBO();
        settlement.setDocumentNo(no);
        assertThat(originalDocumentExternalService.getPriceSettlementFromErp(settlement).getDataList())
                .singleElement().satisfies(row -> assertThat(row.getDocumentNo()).isEqualTo(no));

        FscPriceSettlementSummaryExternalReqBO settlementSummary = new FscPriceSettlementSummaryExternalReqBO();
        settlementSummary.setBillCode(no);
        assertThat(originalDocumentExternalService.getPriceSettlementSummaryFromErp(settlementSummary).getDataList())
                .singleElement().satisfies(row -> assertThat(row.getDocumentNo()).isEqualTo(no));

        FscPriceSettlementDetailExternalReqBO settlementDetail = new FscPriceSettlementDetailExternalReqBO();
        settlementDetail.setCgeneralhId(no);
        // For the detail call only the row count is checked, not the echoed number.
        assertThat(originalDocumentExternalService.getPriceSettlementDetailFromErp(settlementDetail).getDataList()).hasSize(1);

        FscConsumptionSummaryExternalReqBO consumption = new FscConsumptionSummaryExternalReqBO();
        consumption.setDocumentNo(no);
        // The consumption summary returns its rows under vmisum rather than dataList.
        assertThat(originalDocumentExternalService.getConsumptionSummaryFromErp(consumption).getVmisum())
                .singleElement().satisfies(row -> assertThat(row.getDocumentNo()).isEqualTo(no));
    }

    /** An ERP price settlement that was weighed from 2024-03-01 to 2024-03-05. */
    @Test
    void readsThePriceSettlementWithItsWeighingDates() throws Exception {
        String no = unique("ST");
        // The canned answer gives vbillcode plus vdef16 and vdef17 as text timestamps. The client
        // is expected to map them to documentNo and to the weighing start and end dates.
        byte[] answer = ("{\"code\":\"0\",\"data\":\"1\",\"dataList\":[{\"vbillcode\":\"" + no
                + "\",\"vdef16\":\"2024-03-01 00:00:00\",\"vdef17\":\"2024-03-05 00:00:00\"}]}").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back after binding to build the
        // URL.
        HttpServer erp = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        erp.createContext("/", exchange -> {
            // The request body is drained before replying, and the content length passed to
            // sendResponseHeaders equals the bytes written, so the client reads a complete answer.
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        erp.start();
        // addFirst puts this source ahead of every other, so a lookup of the URL key during the
        // call finds the local server.
        environment.getPropertySources().addFirst(new MapPropertySource("erp",
                Map.of("ESB_GET_PRICE_SETTLEMENT_SYNC_ERP_URL", "http://127.0.0.1:" + erp.getAddress().getPort() + "/")));
        try {
            FscPriceSettlementExternalReqBO settlement = new FscPriceSettlementExternalReqBO();
            settlement.setDocumentNo(no);
            FscPriceSettlementInfoExternalBO row = originalDocumentExternalService.getPriceSettlementFromErp(settlement).getDataList().get(0);
            // Parsing just the day yields midnight in the default zone, which equals the 00:00:00
            // timestamps in the answer when the client parses them in the same zone.
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            assertThat(row.getDocumentNo()).isEqualTo(no);
            assertThat(row.getWeightStartDate()).isEqualTo(day.parse("2024-03-01"));
            assertThat(row.getWeightEndDate()).isEqualTo(day.parse("2024-03-05"));
        } finally {
            // Removing the source by name and stopping the server in finally keeps later tests on
            // the configured URL even when an assertion fails.
            environment.getPropertySources().remove("erp");
            erp.stop(0);
        }
    }
}
