/*
 * Maps eight POST endpoints under /bill onto remote HSF services. Four cover order bills: a
 * status-change query, auto-signing, a purchase-order detail lookup and bill upload. The other
 * four cover operation deduction margins: a paged query, add, delete and update. Each handler
 * binds the JSON body to the request type its service method expects and returns whatever the
 * service returns. There is no local checking, conversion or shared state. The margin endpoints
 * are independent calls that impose no ordering among themselves.
 */
package com.zenronix.pfscext.controller.bill;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginAddService;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginDeleteService;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginQryPageListService;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginUpdateService;
import com.zenronix.pfscext.api.busi.FscOrderBillAutoSignService;
import com.zenronix.pfscext.api.busi.QryPayPurchaseOrderDetailInfoService;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginAddReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginDeleteReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginQryPageListReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginQryPageListRspBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginUpdateReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillAutoSignReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillAutoSignRspBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeRspBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadRspBO;
import com.zenronix.pfscext.api.busi.bo.QryPayPurchaseOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QryPayPurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.comb.FscOrderBillStatusChangeCombService;
import com.zenronix.pfscext.api.comb.FscOrderBillUploadCombService;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/bill")
public class BillTestController {

    /**
     * Two of the proxies, this one and the upload service, come from the comb API package rather
     * than busi, but they are consumed the same way. All proxies share version 1.0.0 and group
     * FSC_GROUP_DEV, so a provider under any other version or group is not picked up.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscOrderBillStatusChangeCombService fscOrderBillStatusChangeCombService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscOrderBillAutoSignService fscOrderBillAutoSignService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private QryPayPurchaseOrderDetailInfoService qryPayPurchaseOrderDetailInfoService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscOrderBillUploadCombService fscOrderBillUploadCombService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscOperationDeductionMarginQryPageListService fscOperationDeductionMarginQryPageListService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscOperationDeductionMarginAddService fscOperationDeductionMarginAddService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscOperationDeductionMarginDeleteService fscOperationDeductionMarginDeleteService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscOperationDeductionMarginUpdateService fscOperationDeductionMarginUpdateService;

    /**
     * Despite the path and method name, the body is bound as a status-change request and sent to
     * the status-change comb service's query method. The separate /qryPurchaseOrderDetailInfo
     * endpoint uses the dedicated detail-info service and its own request type instead.
     */
    @PostMapping("/qryPayPurchaseOrderDetailInfo")
    public Object qryPayPurchaseOrderDetailInfo(@RequestBody FscOrderBillStatusChangeReqBO reqBo) {
        return fscOrderBillStatusChangeCombService.qryPayPurchaseOrderDetailInfo(reqBo);
    }


    /**
     * The auto-sign service receives the auto-sign request body as posted. Whatever it returns,
     * including any failure indication carried in its response object, is passed straight back to
     * the caller.
     */
    @PostMapping("/updateSignOrderBill")
    public Object updateSignOrderBill(@RequestBody FscOrderBillAutoSignReqBO reqBo) {
        return fscOrderBillAutoSignService.updateSignOrderBill(reqBo);
    }


    /**
     * This endpoint is distinct from /qryPayPurchaseOrderDetailInfo above. It goes to the
     * detail-info service with a QryPayPurchaseOrderDetailInfoReqBO, so clients must send the
     * field names of that type.
     */
    @PostMapping("/qryPurchaseOrderDetailInfo")
    public Object qryPurchaseOrderDetailInfo(@RequestBody QryPayPurchaseOrderDetailInfoReqBO reqBo) {
        return qryPayPurchaseOrderDetailInfoService.qryPayPurchaseOrderDetailInfo(reqBo);
    }

    /**
     * Upload goes through the comb-layer upload service rather than a busi service. The controller
     * adds nothing to the request before handing it over.
     */
    @PostMapping("/uploadOrderBill")
    public Object uploadOrderBill(@RequestBody FscOrderBillUploadReqBO reqBo) {
        return fscOrderBillUploadCombService.uploadOrderBill(reqBo);
    }


    /**
     * Any paging or filter values travel inside the posted body. The controller does not default
     * or bound them, so an empty body reaches the service with those fields unset.
     */
    @PostMapping("/qryOperationDeductionMarginPageList")
    public Object qryOperationDeductionMarginPageList(@RequestBody FscOperationDeductionMarginQryPageListReqBo reqBo) {
        return fscOperationDeductionMarginQryPageListService.qryOperationDeductionMarginPageList(reqBo);
    }


    /**
     * Add, delete and update each take their own request type. A body meant for one of these
     * endpoints will not bind correctly on another, even though all three act on deduction
     * margins.
     */
    @PostMapping("/addOperationDeductionMargin")
    public Object addOperationDeductionMargin(@RequestBody FscOperationDeductionMarginAddReqBo reqBo) {
        return fscOperationDeductionMarginAddService.addOperationDeductionMargin(reqBo);
    }


    @PostMapping("/deleteOperationDeductionMargin")
    public Object deleteOperationDeductionMargin(@RequestBody FscOperationDeductionMarginDeleteReqBo reqBo) {
        return fscOperationDeductionMarginDeleteService.deleteOperationDeductionMargin(reqBo);
    }

    @PostMapping("/updateOperationDeductionMargin")
    public Object updateOperationDeductionMargin(@RequestBody FscOperationDeductionMarginUpdateReqBo reqBo) {
        return fscOperationDeductionMarginUpdateService.updateOperationDeductionMargin(reqBo);
    }
}
