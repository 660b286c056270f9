/*
 * Drives five bill-application services over HTTP on the test server's fixed port. Each test seeds
 * the rows a call reads straight into the database through JdbcTemplate, then compares the JSON
 * answer, or the rows written back, with the expected labels and messages. Apply numbers are built
 * from System.nanoTime(), so rows left by earlier runs in the same database do not match these
 * queries. The shared post helper joins the service path to BASE and reads the body as a plain
 * Map, so numbers arrive as Integer or Double and lists arrive as List of Map.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 bill application queries over their Feign REST paths: child results, export data and template file, the operator list, invoice re-fetch check. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillApplyQueriesJobTest {

    /**
     * Common prefix of every service path; each call appends the interface name and method, e.g.
     * BusiQryBillApplyReasonService/qryBillApplyReasonList.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The raw Map response type leaves the unchecked casts of rows and nested lists to the call
     * sites.
     */
    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    @Test
    void childApplicationResultsAreReadPerQueryType() {
        // The first child row has STATUS 1 and the second has STATUS 0. Both query types must turn
        // them into the success and failure labels in insertion order, because containsExactly
        // also checks order.
        String applyNo = "KP" + System.nanoTime();
        jdbc.update("INSERT INTO BILL_APPLY_CHILD_INFO (APPLY_NO, CHILD_APPLY_NO, STATUS, APPLY_STATUS, FAIL_MSG) VALUES (?, ?, 1, '0', NULL)", applyNo, applyNo + "-1");
        jdbc.update("INSERT INTO BILL_APPLY_CHILD_INFO (APPLY_NO, CHILD_APPLY_NO, STATUS, APPLY_STATUS, FAIL_MSG) VALUES (?, ?, 0, '1', 'bad')", applyNo, applyNo + "-2");
        Map<String, Object> req = new HashMap<>();
        req.put("applyNo", applyNo);
        req.put("qryType", "1");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) post("BusiQryBillApplyReasonService/qryBillApplyReasonList", req).get("rows");
        assertThat(rows).extracting(r -> r.get("statusStr")).containsExactly("成功", "失败");

        req.put("qryType", "2");
        rows = (List<Map<String, Object>>) post("BusiQryBillApplyReasonService/qryBillApplyReasonList", req).get("rows");
        assertThat(rows).extracting(r -> r.get("statusStr")).containsExactly("成功", "失败");
        // Only the failed child carries a FAIL_MSG, and query type 2 is expected to pass it
        // through.
        assertThat(rows.get(1).get("failMsg")).isEqualTo("bad");

        // Without qryType the service answers code 0001 with a message naming the missing query
        // type, instead of rows.
        req.remove("qryType");
        Map<String, Object> rsp = post("BusiQryBillApplyReasonService/qryBillApplyReasonList", req);
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        assertThat(rsp.get("respDesc")).isEqualTo("查询开票申请失败原因[查询类型]不能为空");
    }

    @Test
    void exportDataJoinsTheAddressAndTheTemplateFileIsStored() {
        // n is used as the purchase number and as the sale item's SEQ and ORDER_ID, so the item
        // row links to this application only through APPLY_NO.
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, PURCHASE_NO, INVOICE_TYPE, PROVINCE, CITY, COUNTY, ADDR_DESC) VALUES (?, ?, '2', 'P', 'C', 'X', 'road 1')", applyNo, n);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, ITEM_NO, APPLY_NO) VALUES (?, ?, 1, ?)", n, n, applyNo);
        Map<String, Object> req = new HashMap<>();
        req.put("applyNo", applyNo);
        req.put("purchaseNo", String.valueOf(n));
        Map<String, Object> rsp = post("QueryBillApplyInfoExportService/queryBillApplyInfoForExport", req);
        // The address is the province, city and county codes joined to ADDR_DESC with no
        // separator: P + C + X + road 1.
        assertThat(rsp.get("addrDesc")).isEqualTo("PCXroad 1");
        // INVOICE_TYPE '2' is expected to map to the special VAT invoice label; the operator list
        // test checks the same mapping.
        assertThat(rsp.get("invoiceTypeStr")).isEqualTo("增值税专用发票");
        assertThat((List<?>) rsp.get("itemInfoList")).hasSize(1);
        // Dropping purchaseNo must fail validation even though applyNo still matches a row.
        req.remove("purchaseNo");
        assertThat(post("QueryBillApplyInfoExportService/queryBillApplyInfoForExport", req).get("respDesc")).isEqualTo("查询开票申请信息服务-[purchaseNo]不能为空");

        // The same request map, still carrying applyNo, now stores a template file URL and name.
        // The row is then read back directly to prove the update reached BILL_APPLY_INFO.
        req.put("fileUrl", "http://f/" + n);
        req.put("fileName", "t.xlsx");
        assertThat(post("QueryBillApplyInfoExportService/updateBillApplyInfoFileUrl", req).get("respCode")).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT TEMPLATE_FILE_URL, TEMPLATE_FILE_NAME FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo);
        assertThat(row.get("TEMPLATE_FILE_URL")).isEqualTo("http://f/" + n);
        assertThat(row.get("TEMPLATE_FILE_NAME")).isEqualTo("t.xlsx");
        // With both file fields gone, the service refuses the update with a message that address,
        // name and status cannot all be empty.
        req.remove("fileUrl");
        req.remove("fileName");
        assertThat(post("QueryBillApplyInfoExportService/updateBillApplyInfoFileUrl", req).get("respDesc")).isEqualTo("文件地址和名称和状态不能同时为空");
    }

    @Test
    void operatorListLabelsTheApplicationsOfItsUnit() {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        // Two applications share operating unit n. The first has the later apply date, order type
        // 2, bill status 03 and push status 1; the second has the earlier date and no push status
        // or invoice type.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, ORDER_TYPE, BILL_STATUS, PUSH_STATUS, INVOICE_TYPE, APPLY_DATE, AMT, INVOCE_NAME, PURCHASE_NAME)"
                + " VALUES (?, ?, 2, '03', '1', '2', '2026-01-02', 12.5, 'head A', 'buyer A')", applyNo, n);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, ORDER_TYPE, BILL_STATUS, APPLY_DATE, AMT, INVOCE_NAME, PURCHASE_NAME)"
                + " VALUES (?, ?, 1, '03', '2026-01-01', 30, 'head B', 'buyer B')", applyNo + "b", n);
        Map<String, Object> req = new HashMap<>();
        // isProfessionalOrgExt '2' with companyId n is the pair this test sends to list the
        // applications whose OPER_UNIT_NO is n.
        req.put("isProfessionalOrgExt", "2");
        req.put("companyId", n);
        Map<String, Object> rsp = post("BusiQryBillApplyInfoListService/qryBillApplyInfoList", req);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        // Order matters here: the application with the later apply date is listed first. AMT 30
        // comes back as the JSON number 30.0, hence the expected text 30.0, and applyDate is only
        // checked for presence.
        assertThat(rows).extracting(r -> r.get("applyNo") + "/" + r.get("amt") + "/" + r.get("invoceName") + "/" + r.get("purchaseName") + "/" + (r.get("applyDate") != null))
                .containsExactly(applyNo + "/12.5/head A/buyer A/true", applyNo + "b/30.0/head B/buyer B/true");
        // On the first row, order type 2, bill status 03 and push status 1 map to the
        // external-individual, waiting-for-receipt and pushing texts.
        assertThat(rows.get(0).get("invoiceTypeStr")).isEqualTo("增值税专用发票");
        assertThat(rows.get(0).get("orderTypeStr")).isEqualTo("外部个人");
        assertThat(rows.get(0).get("billStatusStr")).isEqualTo("待收票");
        assertThat(rows.get(0).get("pushStatusStr")).isEqualTo("推送中");
    }

    @Test
    void erpPushRunsOnlyWhenEveryOrderIsKnownToErp() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOCE_NAME) VALUES (?, 'A')", "KP" + n);
        // IS_ERP '1' on the application's only order makes the push answer 8888, with a message
        // that the payable input is empty.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, APPLY_NO, IS_ERP, INVOCE_NAME, RECV_DATE) VALUES (?, ?, ?, '1', 'A', NOW())", n, n, "KP" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("applyNoList", Arrays.asList("KP" + n));
        Map<String, Object> rsp = post("BusiSyncPushErpService/syncPushErp", req);
        assertThat(rsp.get("respCode")).isEqualTo("8888");
        assertThat(rsp.get("respDesc")).isEqualTo("入参应付信息不能为空！");

        // Once IS_ERP is set to '0', the same request succeeds with 0000.
        jdbc.update("UPDATE SALE_ORDER_INFO SET IS_ERP = '0' WHERE APPLY_NO = ?", "KP" + n);
        assertThat(post("BusiSyncPushErpService/syncPushErp", req).get("respCode")).isEqualTo("0000");
        // An apply number with no BILL_APPLY_INFO row yields 0001 and a message quoting that
        // number.
        req.put("applyNoList", Arrays.asList("KP" + n + "x"));
        rsp = post("BusiSyncPushErpService/syncPushErp", req);
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        assertThat(rsp.get("respDesc")).isEqualTo("开票申请单[KP" + n + "x]未找到！");
    }

    @Test
    void invoicesAreFetchedAgainOnlyForApplicationsBeingOrAlreadyInvoiced() {
        long n = System.nanoTime();
        // Bill status 02 passes the re-fetch check; the second application, at status 01, does
        // not.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, INVOICE_TYPE) VALUES (?, '02', '3')", "KP" + n);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, INVOICE_TYPE) VALUES (?, '01', '1')", "KP" + n + "b");
        Map<String, Object> req = new HashMap<>();
        req.put("applyNos", Arrays.asList("KP" + n));
        assertThat(post("BusiReGetApplyInvoiceService/updateGetInvoice", req).get("respDesc")).isEqualTo("重新获取开票数据成功");
        // One ineligible application in the list makes the whole call fail with code 18000, naming
        // the allowed statuses: invoicing, invoiced or partly invoiced.
        req.put("applyNos", Arrays.asList("KP" + n, "KP" + n + "b"));
        Map<String, Object> rsp = post("BusiReGetApplyInvoiceService/updateGetInvoice", req);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat(rsp.get("respDesc")).isEqualTo("开票申请单的状态必须是开票中、已开票或部分开票");
        // An absent applyNos list gets its own message asking the user to tick records.
        req.remove("applyNos");
        assertThat(post("BusiReGetApplyInvoiceService/updateGetInvoice", req).get("respDesc")).isEqualTo("请勾选开票申请记录");
    }
}
