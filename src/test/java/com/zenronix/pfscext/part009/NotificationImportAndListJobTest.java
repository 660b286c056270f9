/*
 * Covers importing bill notifications and listing a supplier's notifications against a live
 * database, seeding BILL_NOTIFICATION_INFO rows of type 1 through JdbcTemplate. The import tests
 * send notification numbers and check either the rows written to BILL_NOTIFICATION_IMPORT_INFO or
 * a message naming each refused number and why. The list test seeds a status-3 and a status-1
 * notice for one supplier and expects only the status-3 one back, with its invoices and orders
 * attached. It then adds a second status-3 notice to compare the returned fields, and finally
 * sends requests that must be refused.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.BusiAddBillNotificationImportInfoService;
import com.zenronix.pfscext.api.busi.BusiQryBillNotificationInfoListService;
import com.zenronix.pfscext.api.busi.bo.BillNotificationImportInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillNotificationImportInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillNotificationInfoListReqBo;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillNotificationInfoListRspBo;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 bill notifications: the import of invoiced notifications and the notification list of a supplier. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NotificationImportAndListJobTest {

    @Autowired private BusiAddBillNotificationImportInfoService importService;
    @Autowired private BusiQryBillNotificationInfoListService listService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Seeds a notification of invoice type 1 applied now, with the given number, status and
     * supplier.
     */
    private void notice(String no, String status, long supplier) {
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS, SUPPLIER_NO, INVOCE_TYPE, APPLY_DATE) VALUES (?,?,?,1,NOW())",
                no, status, supplier);
    }

    private BusiAddBillNotificationImportInfoReqBO imports(String... nos) {
        List<BillNotificationImportInfoBO> list = new ArrayList<>();
        for (String no : nos) {
            BillNotificationImportInfoBO bo = new BillNotificationImportInfoBO();
            bo.setNotificationNo(no);
            list.add(bo);
        }
        BusiAddBillNotificationImportInfoReqBO req = new BusiAddBillNotificationImportInfoReqBO();
        req.setNotificationImportInfoList(list);
        return req;
    }

    @Test
    void importReplacesTheImportedRowsWithInvoicedNotifications() {
        long id = System.nanoTime();
        notice("NI" + id, "02", id);
        notice("NI" + (id + 1), "02", id);
        PfscExtRspBaseBO rsp = importService.insert(imports("NI" + id, "NI" + (id + 1)));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The whole table is read, not only this run's numbers, so the test expects the import to
        // leave exactly the rows just sent.
        assertThat(jdbc.queryForList("SELECT NOTIFICATION_NO FROM BILL_NOTIFICATION_IMPORT_INFO", String.class))
                .containsExactlyInAnyOrder("NI" + id, "NI" + (id + 1));
    }

    @Test
    void importNamesEveryNotificationThatIsMissingOrNotInvoiced() {
        long id = System.nanoTime();
        // One number exists with status 01 and the other does not exist; both are reported, so the
        // summary counts 2 sent, 0 saved and 2 failed.
        notice("NI" + id, "01", id);
        PfscExtRspBaseBO rsp = importService.insert(imports("NI" + id, "NX" + id));
        assertThat(rsp.getRespCode()).isEqualTo("0001");
        assertThat(rsp.getRespDesc()).contains("共计导入2条单据,0条成功,2条失败")
                .contains("开票通知单NI" + id + ",发票状态为待开票,导入失败。")
                .contains("开票通知单NX" + id + ",系统中不存在该条通知单,导入失败。");
        // An empty list is refused with its own message.
        assertThat(importService.insert(imports()).getRespDesc()).isEqualTo("开票通知单号集合不能为空");
    }

    @Test
    void supplierSeesItsNotificationsOfItsStatusesWithTheirInvoicesAndOrders() {
        long sup = System.nanoTime();
        notice("NL" + sup, "3", sup);
        // The status-1 notice is expected to be left out of the list; only the status-3 one is
        // counted.
        notice("NL" + (sup + 1), "1", sup);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO) VALUES (?, ?)", "NL" + sup, "INV" + sup);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, NOTIFICATION_NO) VALUES (?,?,?,?)",
                sup, sup, "PO" + sup, "NL" + sup);

        BusiQryBillNotificationInfoListReqBo req = new BusiQryBillNotificationInfoListReqBo();
        req.setCompanyId(1L);
        req.setIsProfessionalOrgExt("2");
        req.setSupId(sup);
        PfscExtRspPageBaseBO<BusiQryBillNotificationInfoListRspBo> rsp = listService.qryBillNotificationInfoList(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The one row comes back with status and type text filled in, its invoice number from
        // PAY_INVOICE_INFO and its purchase order.
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        BusiQryBillNotificationInfoListRspBo row = rsp.getRows().get(0);
        assertThat(row.getNotificationNo()).isEqualTo("NL" + sup);
        assertThat(row.getInvoiceStatusStr()).isEqualTo("已提交");
        assertThat(row.getInvoceTypeStr()).isEqualTo("增值税普通发票");
        assertThat(row.getInvoiceNoList()).containsExactly("INV" + sup);
        assertThat(row.getPayPurchaseOrderInfoBOS()).singleElement()
                .satisfies(o -> assertThat(o.getPurchaseOrderCode()).isEqualTo("PO" + sup));

        notice("NL" + (sup + 2), "3", sup);
        // Gives the first notice amount 10 and every other notice of the supplier 25.5, and copies
        // each number into INVOCE_NAME, so the rows can be told apart by their fields.
        jdbc.update("UPDATE BILL_NOTIFICATION_INFO SET AMT = CASE NOTIFICATION_NO WHEN ? THEN 10 ELSE 25.5 END, INVOCE_NAME = NOTIFICATION_NO WHERE SUPPLIER_NO = ?", "NL" + sup, sup);
        // Amounts pass through stripTrailingZeros, so 10.00 reads as 10; the status-1 notice is
        // still expected to be absent.
        assertThat(listService.qryBillNotificationInfoList(req).getRows())
                .extracting(r -> r.getNotificationNo() + "/" + r.getAmt().stripTrailingZeros().toPlainString() + "/" + r.getInvoceName() + "/" + r.getInvoiceStatus() + "/" + r.getSupplierNo())
                .containsExactlyInAnyOrder("NL" + sup + "/10/NL" + sup + "/3/" + sup, "NL" + (sup + 2) + "/25.5/NL" + (sup + 2) + "/3/" + sup);

        req.setCompanyId(null);
        assertThat(listService.qryBillNotificationInfoList(req).getRespDesc()).isEqualTo("查询开票通知列表业务服务-Session专业公司[companyId]不能为空");
        req.setCompanyId(1L);
        // A sort name that is not a plain column name is expected to end the query with code
        // 18000.
        req.setSortName("1;drop table x");
        req.setSortOrder("desc");
        assertThat(listService.qryBillNotificationInfoList(req).getRespCode()).isEqualTo("18000");
    }
}
