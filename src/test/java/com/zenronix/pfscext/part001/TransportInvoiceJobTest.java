/*
 * Exercises the railway transport invoice service and the ERP proofread service in the running
 * application. It checks their effects by reading the TRANSPORT_INVOICE and TRANSPORT_INVOICE_ITEM
 * tables directly with JdbcTemplate. The invoice helper builds one save request with a single item
 * line; the tests save drafts or submit, then list, read, delete or approve. Each test calls
 * dictionary first so the list and detail lookups find their rows. Each test also tags its
 * invoices with an organisation id made from System.nanoTime, so counts and lists only see this
 * run's rows.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.BusiInvoiceProofreadService;
import com.zenronix.pfscext.api.busi.BusiTranSportInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceProofreadReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceAddOrUpdateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceItemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 railway transport invoices: saved as drafts, submitted to the ERP, listed, read and deleted. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class TransportInvoiceJobTest {

    @Autowired
    private BusiTranSportInvoiceService service;
    @Autowired
    private BusiInvoiceProofreadService proofreadService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Builds a save request whose auditFlag picks draft ("0") or submit ("1") in the tests below.
     * Money is passed as whole longs: the item's tax 1420 plus net 10925 equals its total 12345,
     * which also matches the header totalMoney and is reported later as 123.45.
     */
    private BusiTranSportInvoiceAddOrUpdateReqBO invoice(String org, String auditFlag, String invoiceNo) {
        BusiTranSportInvoiceItemReqBO item = new BusiTranSportInvoiceItemReqBO();
        item.setMaterailCode("M1");
        item.setTotalPrice(12345L);
        item.setTaxPrice(1420L);
        item.setNoTaxPrice(10925L);
        BusiTranSportInvoiceAddOrUpdateReqBO req = new BusiTranSportInvoiceAddOrUpdateReqBO();
        req.setAuditFlag(auditFlag);
        req.setOrgId(org);
        req.setInvoiceNo(invoiceNo);
        req.setInvoiceType(1);
        req.setInvoiceDate(new Date());
        req.setSignDate(new Date());
        req.setCreateTime(new Date());
        req.setTotalMoney(12345L);
        req.setFscBusiTranSportInvoiceDetailRspBOList(Collections.singletonList(item));
        return req;
    }

    /** The list and the detail name the state and the type from the dictionary. */
    private void dictionary() {
        // INSERT IGNORE turns duplicate-key errors into skipped rows, so calling this from every
        // test does not fail once the rows exist.
        jdbc.update("INSERT IGNORE INTO DIC_DICTIONARY (P_CODE, CODE, TITLE, DEL_FLAG) VALUES ('INVOICE_STATE', '1', '待提交', 0),"
                + " ('INVOICE_TYPE_2', '1', '铁路运输发票', 0)");
    }

    @Test
    void draftsAreListedReadInYuanAndDeletedOneByOne() {
        dictionary();
        String org = "TO" + System.nanoTime();
        // Two drafts under the same organisation; the list count of 2 below relies on no other
        // test using this org id.
        Long first = service.saveSubmitOrUpdateTranSportInvoice(invoice(org, "0", "T1")).getTransInvoiceId();
        Long second = service.saveSubmitOrUpdateTranSportInvoice(invoice(org, "0", "T2")).getTransInvoiceId();
        // A draft save (auditFlag "0") leaves the invoice in state "1".
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATE FROM TRANSPORT_INVOICE WHERE TRANS_INVOICE_ID = ?", String.class, first)).isEqualTo("1");

        BusiTranSportInvoiceReqBO q = new BusiTranSportInvoiceReqBO();
        q.setTvOrgId(org);
        BusiTranSportInvoiceRspBO list = service.queryTranSportInvoiceList(q);
        assertThat(list.getRecordsTotal()).isEqualTo(2);
        // The stored 12345 comes back as 123.45, a shift of two decimal places;
        // isEqualByComparingTo ignores the BigDecimal scale.
        assertThat(list.getRows()).allSatisfy(r -> assertThat(r.getTotalMoney()).isEqualByComparingTo("123.45"));

        // Reuses the list query object; setting the id narrows it to one invoice for the detail
        // call.
        q.setTransInvoiceId(first);
        BusiTranSportInvoiceDetailRspBO detail = service.queryTranSportInvoiceDetail(q);
        assertThat(detail.getInvoiceNo()).isEqualTo("T1");
        // The item's total is exposed as totalPriceB, converted the same way from 12345 to 123.45.
        assertThat(detail.getFscBusiTranSportInvoiceDetailRspBOList()).singleElement()
                .satisfies(i -> assertThat(i.getTotalPriceB()).isEqualByComparingTo(new BigDecimal("123.45")));

        BusiTranSportInvoiceReqBO del = new BusiTranSportInvoiceReqBO();
        // Only the first id is deleted, so the second must survive and the first's item rows must
        // be gone.
        del.setTransInvoiceIds(Arrays.asList(first));
        assertThat(service.deleteTranSportInvoice(del).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForList("SELECT TRANS_INVOICE_ID FROM TRANSPORT_INVOICE WHERE ORG_ID = ?", Long.class, org)).containsExactly(second);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM TRANSPORT_INVOICE_ITEM WHERE TRANS_INVOICE_ID = ?", Integer.class, first)).isZero();
    }

    @Test
    void submittedInvoiceCarriesTheErpKeyAndTheErpApprovalComesBack() {
        dictionary();
        String org = "TO" + System.nanoTime();
        // The invoice number embeds the org id, so the approval lookups below, which quote the
        // invoice number and ERP key, match only this invoice.
        Long id = service.saveSubmitOrUpdateTranSportInvoice(invoice(org, "1", "TS" + org)).getTransInvoiceId();
        // Submitting (auditFlag "1") moves the state to "2" and stores "PI-" plus the invoice
        // number as the ERP key, which the approval below must quote back.
        assertThat(jdbc.queryForMap("SELECT INVOICE_STATE, EXT_INVOICE_KEY FROM TRANSPORT_INVOICE WHERE TRANS_INVOICE_ID = ?", id))
                .containsEntry("INVOICE_STATE", "2").containsEntry("EXT_INVOICE_KEY", "PI-TS" + org);

        BusiInvoiceProofreadReqBO approval = new BusiInvoiceProofreadReqBO();
        approval.setExtPurInvoiceNo("TS" + org);
        approval.setPkInvoice("PI-TS" + org);
        // Status "3" from the ERP is copied into INVOICE_STATE, as the next assertion checks.
        approval.setStatus("3");
        assertThat(proofreadService.modifyErpInvoiceProofread(approval).getRespDesc()).isEqualTo("开票审批成功！");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATE FROM TRANSPORT_INVOICE WHERE TRANS_INVOICE_ID = ?", String.class, id)).isEqualTo("3");
        // A key no invoice carries yields the not-found message.
        approval.setPkInvoice("PI-none" + org);
        assertThat(proofreadService.modifyErpInvoiceProofread(approval).getRespDesc()).isEqualTo("未查询到数据！");
        // The key is still unknown here, yet the expected message is the empty-status one, so the
        // status is checked before any lookup.
        approval.setStatus(null);
        assertThat(proofreadService.modifyErpInvoiceProofread(approval).getRespDesc()).isEqualTo("更新失败，状态码为空！");
        BusiTranSportInvoiceReqBO q = new BusiTranSportInvoiceReqBO();
        // A list query without a page number is refused with the paging-parameter message.
        q.setPageNo(null);
        assertThat(service.queryTranSportInvoiceList(q).getRespDesc()).isEqualTo("分页参数不能为空");
    }
}
