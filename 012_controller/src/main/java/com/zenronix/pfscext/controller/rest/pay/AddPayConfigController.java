/*
 * Exposes POST endpoints under /cnnc/estore/fsc. Each one turns the JSON body into a request BO
 * and passes it unchanged to a remote HSF service, then returns that service's response BO as the
 * JSON reply. Saving a pay configuration uses one service. Both document preview endpoints share a
 * second service and differ only in the method called and the response type. Nothing is validated,
 * transformed or shared in between.
 */
package com.zenronix.pfscext.controller.rest.pay;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.busi.BusiAddPayConfigService;
import com.zenronix.pfscext.api.busi.BusiDocumentPreviewService;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscRspBo;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewDKListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewQCListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewReqBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/cnnc/estore/fsc")
public class AddPayConfigController {


    /**
     * Spring injects a remote HSF proxy here, matched on service version and group. Calls reach a
     * provider only if it registers under exactly that pair.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiAddPayConfigService busiAddPayConfigService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiDocumentPreviewService busiDocumentPreviewService;


    @PostMapping(value = "/addPayConfig")
    public AddPayConfigFscRspBo addPayConfig(@RequestBody AddPayConfigFscReqBo reqBO) {
        return busiAddPayConfigService.addPayConfig(reqBO);
    }
    /**
     * 付款单据渲染 - 垫款申请单
     */
    @PostMapping("/getDocPreviewExcelDK")
    public BusiDocumentPreviewDKListRspBO getDocPreviewExcelDK(@RequestBody BusiDocumentPreviewReqBO reqBO){
        return busiDocumentPreviewService.getDocPreviewExcelDK(reqBO);
    }

    /**
     * 付款单据渲染 - 期初单
     */
    @PostMapping("/getDocPreviewExcelQC")
    public BusiDocumentPreviewQCListRspBO getDocPreviewExcelQC(@RequestBody BusiDocumentPreviewReqBO reqBO){
        return busiDocumentPreviewService.getDocPreviewExcelQC(reqBO);
    }
}
