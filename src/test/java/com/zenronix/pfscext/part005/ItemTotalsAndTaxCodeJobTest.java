/*
 * Covers three service calls, each on rows inserted just before it. The item sum adds the amounts
 * of the chosen items and counts their distinct inspections. The tax-code update writes only
 * numeric codes. Resubmitting a notification sets its status to "01". Each test ends with one
 * refused input and checks the message, and for the tax code it also checks that the stored value
 * did not change.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiAgainSubmitNotificationService;
import com.zenronix.pfscext.api.busi.BusiUpdateTaxCatCodeService;
import com.zenronix.pfscext.api.busi.SumItemTotalBySeqService;
import com.zenronix.pfscext.api.busi.bo.BusiAgainSubmitNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateTaxCatCodeReqBO;
import com.zenronix.pfscext.api.busi.bo.SumItemTotalBySeqReqBO;
import com.zenronix.pfscext.api.busi.bo.SumItemTotalBySeqRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API: the total of chosen items, a sale item's tax category code, resending a failed invoice notification. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ItemTotalsAndTaxCodeJobTest {

    @Autowired private SumItemTotalBySeqService sumService;
    @Autowired private BusiUpdateTaxCatCodeService taxCatCodeService;
    @Autowired private BusiAgainSubmitNotificationService againSubmitService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void theChosenItemsAmountAndTheirInspections() {
        long n = System.nanoTime();
        // The first two items share inspection n and the third has n + 1, so the sum is 10.5 + 20
        // + 4 = 34.5 and the count is 2 inspections, not 3 items.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, AMOUNT) VALUES (?, ?, ?, 10.5)", n, n, n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, AMOUNT) VALUES (?, ?, ?, 20)", n + 1, n, n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, AMOUNT) VALUES (?, ?, ?, 4)", n + 2, n, n + 1);
        SumItemTotalBySeqReqBO req = new SumItemTotalBySeqReqBO();
        req.setSeqNos(Arrays.asList(n, n + 1, n + 2));
        SumItemTotalBySeqRspBO rsp = sumService.sumTotalAmt(req);
        assertThat(rsp.getTotalAmt()).isEqualByComparingTo("34.5");
        assertThat(rsp.getCount()).isEqualTo(2);

        // Sequence n + 3 has no row, and the refusal names that number even though n exists.
        req.setSeqNos(Arrays.asList(n, n + 3));
        assertThat(sumService.sumTotalAmt(req).getRespDesc()).isEqualTo("开票通知业务服务-非全选时，商品序号" + (n + 3) + "无相应记录");
        req.setSeqNos(null);
        assertThat(sumService.sumTotalAmt(req).getRespDesc()).isEqualTo("合计商品明细总金额服务-商品明细seq编号列表[seqNos]不能为空");
    }

    @Test
    void aSaleItemsTaxCategoryCode() {
        long n = System.nanoTime();
        // TAX_CAT_CODE is read back as a Long, so the column is numeric and "1090511" is stored as
        // 1090511.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, TAX_CAT_CODE) VALUES (?, 1)", n);
        BusiUpdateTaxCatCodeReqBO req = new BusiUpdateTaxCatCodeReqBO();
        req.setSeq(n);
        req.setTaxCatCode("1090511");
        assertThat(taxCatCodeService.updateTaxCatCode(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT TAX_CAT_CODE FROM SALE_ITEM_INFO WHERE SEQ = ?", Long.class, n)).isEqualTo(1090511L);

        // "12a" has a letter, so it is refused, and the next check shows the earlier code is still
        // stored.
        req.setTaxCatCode("12a");
        assertThat(taxCatCodeService.updateTaxCatCode(req).getRespDesc()).isEqualTo("税收分类编码必须是数字且不能过长");
        assertThat(jdbc.queryForObject("SELECT TAX_CAT_CODE FROM SALE_ITEM_INFO WHERE SEQ = ?", Long.class, n)).isEqualTo(1090511L);
    }

    @Test
    void aFailedNotificationIsSubmittedAgain() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO SUPPLIER_INFO (SUPPLIER_ID, BILL_ORG) VALUES (?, '3')", n);
        // The notification starts in status "05" with its title, tax, bank and mailing fields
        // filled in. One purchase order is linked by the notification number.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SOURCE, INVOICE_STATUS, SUPPLIER_NO, INVOCE_TYPE, AMT,"
                + " INVOCE_NAME, TAX_NO, ADDR, PHONE, BANK_NAME, BANK_ACC_NO, COMPANY, NAME, MOBILE, PROV_ID, CITY_ID, ADDR_DESC)"
                + " VALUES (?, '2', '05', ?, 1, 100, 'title', 'TAX1', 'addr', '010', 'bank', '6222 0000 1111', 'co', 'n', '139', 1, 2, 'desc')",
                "TZ" + n, n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS, EXT_ORDER_ID,"
                + " PURCHASE_ORDER_CODE, ORDER_AMT) VALUES (?, ?, ?, '01', 'E1', 'P1', 100)", n, n, "TZ" + n);
        BusiAgainSubmitNotificationReqBO req = new BusiAgainSubmitNotificationReqBO();
        req.setNotificationNo("TZ" + n);
        assertThat(againSubmitService.processAgainSubmitNotification(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?",
                String.class, "TZ" + n)).isEqualTo("01");

        // A notification number of a single space is refused with the same message as an empty
        // one.
        req.setNotificationNo(" ");
        assertThat(againSubmitService.processAgainSubmitNotification(req).getRespDesc()).isEqualTo("开票通知单号不能为空");
    }
}
