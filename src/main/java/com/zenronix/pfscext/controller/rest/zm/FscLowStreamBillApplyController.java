/*
 * Exposes five POST endpoints for invoice applications: listing applications, summing sales
 * orders, submitting an application built from items, and recording mailing and gathering (payment
 * collection) details. Spring deserializes each JSON body into its BO. The controller logs it and
 * returns the service's answer unchanged, with no validation or conversion in between. The service
 * fields are injected once and shared by all requests.
 */
package com.zenronix.pfscext.controller.rest.zm;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateMailDescBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.UpdateGatherStatusInfoReqBO;
import com.zenronix.pfscext.api.zm.AddBillApplyInfoByItemsService;
import com.zenronix.pfscext.api.zm.QueryZmBillApplyInfoService;
import com.zenronix.pfscext.api.zm.SumUpSaleOrderInfoService;
import com.zenronix.pfscext.api.zm.UpdateGatherStatusInfoService;
import com.zenronix.pfscext.api.zm.UpdateMailDescBillApplyInfoService;
import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Endpoints under /fsc/billApply. Each method logs its request at debug level and delegates to a
 * single service.
 */
@RestController
@RequestMapping("/fsc/billApply")
public class FscLowStreamBillApplyController {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscLowStreamBillApplyController.class);
    /**
     * Field injection; startup fails if a bean of this type cannot be found.
     */
    @Autowired
    private QueryZmBillApplyInfoService queryZmBillApplyInfoService;
    @Autowired
    private SumUpSaleOrderInfoService sumUpSaleOrderInfoService;
    @Autowired
    private AddBillApplyInfoByItemsService addBillApplyInfoByItemsService;
    @Autowired
    private UpdateMailDescBillApplyInfoService updateMailDescBillApplyInfoService;
    @Autowired
    private UpdateGatherStatusInfoService updateGatherStatusInfoService;

    @PostMapping("/queryZmBillApplyInfo")
    public BusiQueryBillApplyInfoRspBO querySaleOrderInfo(@RequestBody BusiQueryBillApplyInfoReqBO reqBO) {
        // toString() is evaluated before the level check, so it runs even when debug logging is
        // off.
        LOGGER.debug("开票申请列表查询入参：{}", reqBO.toString());
        return queryZmBillApplyInfoService.query(reqBO);
    }
    @PostMapping("/sumZmUpSaleOrder")
    public Object sumUpSaleOrder(@RequestBody BusiAddBillApplyInfoReqBO reqBO) {
        LOGGER.debug("统计销售订单笔数和金额服务入参：{}", reqBO.toString());
        return sumUpSaleOrderInfoService.query(reqBO);
    }

    @PostMapping("/addZmBillApplyInfoByItems")
    public PfscExtRspBaseBO addBillApplyInfoByItems(@RequestBody AddBillApplyInfoReqBO reqBO) {
        LOGGER.debug("开票申请列提交服务入参：{}", reqBO.toString());
        // Submission goes straight to the service; any check on the items happens there, not here.
        return addBillApplyInfoByItemsService.add(reqBO);
    }

    @PostMapping("/updateZmMailDescBillApplyInfo")
    public PfscExtRspBaseBO updateMailDescBillApplyInfo(@RequestBody BusiUpdateMailDescBillApplyInfoReqBO reqBO) {
        LOGGER.debug("录入邮寄信息服务入参：{}", reqBO.toString());
        // Mailing details are passed through as received, and the base response reports the
        // outcome.
        return updateMailDescBillApplyInfoService.update(reqBO);
    }

    @PostMapping("/updateZmGatherStatusInfo")
    public PfscExtRspBaseBO updateGatherStatusInfo(@RequestBody UpdateGatherStatusInfoReqBO reqBO) {
        LOGGER.debug("录入收款信息服务入参：{}", reqBO.toString());
        // Gathering status updates follow the same pass-through pattern as the mailing update
        // above.
        return updateGatherStatusInfoService.update(reqBO);
    }

}
