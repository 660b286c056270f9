/*
 * Exposes the fsc/dlzqApply POST endpoints for dlzq application forms: listing, adding,
 * cancelling, order query, order summary and two detail views. Each handler reads a JSON body,
 * makes a single call on one injected service and returns its typed response unchanged, so rules
 * and error codes come from the services. The detail service is shared by the form view and the
 * invoice view, and no state is kept between calls.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.BusiCancelBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoDlzqService;
import com.zenronix.pfscext.api.busi.BusiSumUpSaleOrderInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoDlzqRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName FscBillApplyZqController
 * @Description 开票申请服务（dlzq）类
 **/
@RestController
@RequestMapping("fsc/dlzqApply")
public class FscBillApplyZqController {


    /**
     * Spring sets the autowired fields once when the controller is created, and the handlers only
     * read them, so no request changes them.
     */
    @Autowired
    private BusiQueryBillApplyInfoDlzqService busiQueryBillApplyInfoDlzqService;

    @Autowired
    private BusiAddBillApplyInfoDlzqService busiAddBillApplyInfoDlzqService;

    @Autowired
    private BusiCancelBillApplyInfoDlzqService busiCancelBillApplyInfoDlzqService;

    @Autowired
    private BusiQuerySaleOrderInfoDlzqService busiQuerySaleOrderInfoDlzqService;

    @Autowired
    private BusiSumUpSaleOrderInfoDlzqService busiSumUpSaleOrderInfoDlzqService;

    /**
     * Backs both qryApplyInfoDetail and qryApplyInfoInvoice. They send the same request type and
     * differ only in whether queryApply or queryInvoice is called.
     */
    @Autowired
    private BusiQueryDetailBillApplyInfoDlzqService busiQueryDetailBillApplyInfoDlzqService;

    /**
     * 功能描述:<br>
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqRspBO
     * @Description: 申请单信息查询
     */
    @PostMapping("/qryApplyList")
    public BusiQueryBillApplyInfoDlzqRspBO queryApplyInfoList(@RequestBody BusiQueryBillApplyInfoDlzqReqBO reqBO) {
        // BusiQueryBillApplyInfoDlzqReqBO, this list query's request type, is also the input to
        // exportInvoice in FscBillApplyController, so a change to its fields affects both
        // endpoints.
        return busiQueryBillApplyInfoDlzqService.query(reqBO);
    }

    /**
     * 功能描述: <br>
     * 〈申请接口〉
     *
     * @param reqBO
     * @return : PfscExtRspBaseBO
     */
    @PostMapping("/apply")
    public PfscExtRspBaseBO apply(@RequestBody BusiAddBillApplyInfoDlzqReqBO reqBO) {
        // Declared as the base response type; the add service decides what the returned object
        // carries.
        return busiAddBillApplyInfoDlzqService.add(reqBO);
    }

    /**
     * 功能描述: <br>
     * 〈开票申请流程作废〉
     *
     * @param reqBO
     * @return : PfscExtRspBaseBO
     */
    @PostMapping("/cancelApply")
    public PfscExtRspBaseBO cancelApplyInfo(@RequestBody BusiCancelBillApplyInfoDlzqReqBO reqBO) {
        // Cancellation goes through the service's update call, and the result is passed back
        // untouched.
        return busiCancelBillApplyInfoDlzqService.update(reqBO);
    }

    /**
     * 功能描述: <br>
     * 〈查询订单〉
     *
     * @param reqBO
     * @return : BusiQuerySaleOrderInfoDlzqRspBO
     */
    @PostMapping("/queryOrderInfo")
    public BusiQuerySaleOrderInfoDlzqRspBO queryOrderInfo(@RequestBody BusiQuerySaleOrderInfoDlzqReqBO reqBO) {
        return busiQuerySaleOrderInfoDlzqService.query(reqBO);
    }

    /**
     * 功能描述: <br>
     * 〈统计订单〉
     *
     * @param reqBO
     * @return : BusiSumUpSaleOrderInfoDlzqRspBO
     */
    @PostMapping("/sumUpOrder")
    public BusiSumUpSaleOrderInfoDlzqRspBO sumUpSaleOrder(@RequestBody BusiSumUpSaleOrderInfoDlzqReqBO reqBO) {
        // The Java name sumUpSaleOrder repeats the one in FscBillApplyController, but the path
        // here is /sumUpOrder and the request and response types are the dlzq ones.
        return busiSumUpSaleOrderInfoDlzqService.query(reqBO);
    }

    /**
     * 功能描述: <br>
     * 〈获取申请单信息〉
     *
     * @param reqBO
     * @return : BusiQueryDetailBillApplyInfoApplyDlzqRspBO
     */
    @PostMapping("/qryApplyInfoDetail")
    public BusiQueryDetailBillApplyInfoApplyDlzqRspBO queryZqApplyInfo(@RequestBody BusiQueryDetailBillApplyInfoDlzqReqBO reqBO) {
        return busiQueryDetailBillApplyInfoDlzqService.queryApply(reqBO);
    }

    /**
     * 功能描述: <br>
     * 〈获取申请单发票信息〉
     *
     * @param reqBO
     * @return : BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO
     */
    @PostMapping("/qryApplyInfoInvoice")
    public BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO queryZqApplyInvoice(@RequestBody BusiQueryDetailBillApplyInfoDlzqReqBO reqBO) {
        // Same request type as qryApplyInfoDetail; only the service method differs, so the caller
        // chooses form detail or invoice detail by path.
        return busiQueryDetailBillApplyInfoDlzqService.queryInvoice(reqBO);
    }

}
