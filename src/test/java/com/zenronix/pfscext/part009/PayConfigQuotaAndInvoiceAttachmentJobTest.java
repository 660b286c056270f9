/*
 * Drives two services end to end through a running Spring Boot context. One draws credit quota
 * from a pay config detail row. The other writes an electronic invoice's name and link onto a
 * notification's invoice rows. Each test seeds rows with JdbcTemplate, calls the service and reads
 * the rows back, so the checks see what was stored as well as what was answered. Keys come from
 * System.nanoTime so that repeated runs against one database do not collide.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.FscUpdatePayInvoiceInfoService;
import com.zenronix.pfscext.api.busi.PayUpdatePayConfigDetailService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailReqBo;
import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.api.deal.bo.FscInvoiceUploadReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 the credit quota used on a pay config detail, and the electronic invoice attached to a notification's invoices. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayConfigQuotaAndInvoiceAttachmentJobTest {

    @Autowired private PayUpdatePayConfigDetailService quotaService;
    @Autowired private FscUpdatePayInvoiceInfoService attachmentService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Builds a draw for one detail row. The string constructor of BigDecimal keeps exact values
     * such as 70.01.
     */
    private PayConfigDetailReqBo use(long id, String amt) {
        PayConfigDetailReqBo req = new PayConfigDetailReqBo();
        req.setPayConfigDetailId(id);
        req.setOverAtm(new BigDecimal(amt));
        return req;
    }

    @Test
    void usingQuotaMovesItFromTheBalanceDownToZero() {
        long id = System.nanoTime();
        // Seeded so that the overdraft of 120 equals balance 100 plus used 20; the draws below
        // keep that sum.
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, BALANCE, USED_QUOTA, OVERDRAFT_QUOTA) VALUES (?, 100, 20, 120)", id);
        assertThat(quotaService.payUpdatePayConfigDetail(use(id, "30")).getRespCode()).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM PAY_CONFIG_DETAIL WHERE PAY_CONFIG_DETAIL_ID = ?", id);
        // Drawing 30 moves it from one column to the other: balance 100 - 30 = 70 and used 20 + 30
        // = 50.
        assertThat((BigDecimal) row.get("BALANCE")).isEqualByComparingTo("70");
        assertThat((BigDecimal) row.get("USED_QUOTA")).isEqualByComparingTo("50");

        // With 70 left, 70.01 is one hundredth over and is refused. Exactly 70 passes and empties
        // the balance, so the limit is inclusive.
        assertThat(quotaService.payUpdatePayConfigDetail(use(id, "70.01")).getRespDesc()).isEqualTo("剩余授信额度不足");
        quotaService.payUpdatePayConfigDetail(use(id, "70"));
        assertThat(jdbc.queryForObject("SELECT BALANCE FROM PAY_CONFIG_DETAIL WHERE PAY_CONFIG_DETAIL_ID = ?", BigDecimal.class, id)).isZero();
        // A negative amount is refused by the input check; only the message is asserted.
        assertThat(quotaService.payUpdatePayConfigDetail(use(id, "-1")).getRespDesc()).isEqualTo("入参【改变金额】不能为负数");
    }

    @Test
    void theAttachmentIsWrittenOnTheNotificationsInvoices() {
        String no = "NA" + System.nanoTime();
        // The row is keyed only by the notification number, which the upload request carries
        // inside its data object.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO) VALUES (?, 'I1')", no);
        BusiProcessInvoiceInOutVO data = new BusiProcessInvoiceInOutVO();
        data.setNotificationNo(no);
        FscInvoiceUploadReqBO req = new FscInvoiceUploadReqBO();
        req.setData(data);
        req.setElectronicInvoiceName("inv.pdf");
        req.setElectronicInvoiceUrl("files/inv.pdf");
        attachmentService.uploadInvoiceAttch(req);
        assertThat(jdbc.queryForMap("SELECT * FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", no))
                .containsEntry("ELECTRONIC_INVOICE_NAME", "inv.pdf").containsEntry("ELECTRONIC_INVOICE_URL", "files/inv.pdf");

        // The same request with only the name cleared shows that a missing name alone makes the
        // upload answer with its failure message.
        req.setElectronicInvoiceName(null);
        assertThat(attachmentService.uploadInvoiceAttch(req).getRespDesc()).isEqualTo("失败:上传附件失败");
    }
}
