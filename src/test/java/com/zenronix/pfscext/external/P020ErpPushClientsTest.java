/*
 * Pushes payable, receivable and sale order change records through the ERP push services of the
 * running application and checks the code or description each push gets back. Each request names
 * an ERP action and carries its records as a JSON array string in args, with a nanosecond value so
 * each run pushes a new record.
 */
package com.zenronix.pfscext.external;

import com.zenronix.pfscext.external.api.BusiPushErpPayableDetailService;
import com.zenronix.pfscext.external.api.BusiPushErpSaleOrderChangeService;
import com.zenronix.pfscext.external.api.bo.BusiPushErpSaleOrderChangeReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYFDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYSDetailReqBO;
import com.zenronix.pfscext.external.api.bo.PushErpBaseInfo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/** 020 clients that push payables, receivables and invoice title changes to the ERP. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P020ErpPushClientsTest {

    @Autowired
    private BusiPushErpPayableDetailService payableDetailService;
    @Autowired
    private BusiPushErpSaleOrderChangeService saleOrderChangeService;

    @Test
    void payablePushReadsTheErpVerdict() {
        BusiPushErpYFDetailReqBO req = new BusiPushErpYFDetailReqBO();
        req.setAction("CreateAP");
        // Only the payable push sets a context, here an empty PushErpBaseInfo.
        req.setContext(new PushErpBaseInfo());
        req.setArgs("[{\"invoiceNum\":\"" + System.nanoTime() + "\"}]");
        assertThat(payableDetailService.pushErpYFPayableDetail(req).getRespCode()).isEqualTo("0000");
        // An empty array is refused with 8888 rather than accepted as a push of nothing.
        req.setArgs("[]");
        assertThat(payableDetailService.pushErpYFPayableDetail(req).getRespCode()).isEqualTo("8888");
    }

    @Test
    void receivablePushReadsTheErpVerdict() {
        BusiPushErpYSDetailReqBO req = new BusiPushErpYSDetailReqBO();
        req.setAction("CreateAR");
        req.setArgs("[{\"invoiceNum\":\"" + System.nanoTime() + "\"}]");
        // Receivables go through the same payable detail service, using its YS method.
        assertThat(payableDetailService.pushErpYSpayableDetail(req).getRespCode()).isEqualTo("0000");
        // The missing action is checked by its description, not by its code.
        req.setAction(null);
        assertThat(payableDetailService.pushErpYSpayableDetail(req).getRespDesc()).isEqualTo("action is required");
    }

    @Test
    void saleOrderChangePushReadsTheErpVerdict() {
        BusiPushErpSaleOrderChangeReqBO req = new BusiPushErpSaleOrderChangeReqBO();
        // The action name UpdataSOCust is sent exactly as spelled.
        req.setAction("UpdataSOCust");
        req.setArgs("[{\"orderNo\":\"" + System.nanoTime() + "\"}]");
        assertThat(saleOrderChangeService.pushErpSaleOrderChange(req).getRespCode()).isEqualTo("0000");
    }
}
