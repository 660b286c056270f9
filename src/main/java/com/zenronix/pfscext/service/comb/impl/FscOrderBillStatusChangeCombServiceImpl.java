/*
 * Changes the invoicing status of billing notices behind a remote service interface. The entry
 * method first validates the request and confirms that the first notice exists, then routes on the
 * change-type code. Claim sends the request to the invoice-verify service. Arrived, returned and
 * deferred overwrite the type with an enum code and delegate to the busi status-change service.
 * Claim-plus-arrived calls that service's detail update with the request unchanged.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.FscOrderBillStatusChangeService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeRspBO;
import com.zenronix.pfscext.api.comb.FscOrderBillStatusChangeCombService;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.enums.BillInfoType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 描述：开票状态变更
 **/
@HSFProvider(serviceInterface = FscOrderBillStatusChangeCombService.class,serviceGroup = "FSC_GROUP_DEV",serviceVersion = "1.0.0")
public class FscOrderBillStatusChangeCombServiceImpl implements FscOrderBillStatusChangeCombService {

    private static final Logger log = LoggerFactory.getLogger(FscOrderBillStatusChangeCombServiceImpl.class);


    @Autowired
    private FscOrderBillStatusChangeService fscOrderBillStatusChangeService;

    @Autowired
    private BusiInvoiceVerifyService busiInvoiceVerifyService;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;




    /**
     * Picks one branch per change-type code and returns that branch's response as is; for example
     * "4" goes to sendBack. Validation failures are thrown as exceptions rather than returned as
     * codes.
     */
    @Override
    public FscOrderBillStatusChangeRspBO qryPayPurchaseOrderDetailInfo(FscOrderBillStatusChangeReqBO reqBO) {
        //必填项校验
        verify(reqBO);
        //开票状态变更类型 1.认领 2. 已到票 3.认领并到票 4.退回 5.延期
        String orderBillStatusChange = reqBO.getOrderBillStatusChange();
        // Only the default case uses this empty response; each matched case replaces it with the
        // delegate's result.
        FscOrderBillStatusChangeRspBO rspBO = new FscOrderBillStatusChangeRspBO();
        switch (orderBillStatusChange){
            case "1": //认领
                rspBO = fignFor(reqBO);
                break;
            case "2"://已到票
                rspBO = chargeToTheRoom(reqBO);
                break;
            case "3"://认领并到票
                rspBO = fignForAndChargeToTheRoom(reqBO);
                break;
            case "4"://退回
                rspBO = sendBack(reqBO);
                break;
            case "5"://延期
                rspBO = postPone(reqBO);
                break;
            // Unknown codes such as "6" return "8888" without any delegate call, after validation
            // has already read the notice.
            default:
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("开票状态变更类型有误");
                return rspBO;
        }
        return rspBO;
    }

    /**
     * Throws PfscExtBusinessException with code "0001" on the first failed check, so the dispatch
     * never runs for an invalid request.
     */
    private void verify(FscOrderBillStatusChangeReqBO reqBO) {

        if (CollectionUtils.isEmpty(reqBO.getNotificationNos())){
            throw new PfscExtBusinessException("0001", "开票通知单号不能为空");
        }

        if (null == reqBO.getOrderBillStatusChange() || "".equals(reqBO.getOrderBillStatusChange())){
            throw new PfscExtBusinessException("0001", "发票签收状态不能为空");
        }

        // Only the first notice number is looked up; any further numbers in the list are not
        // checked here.
        BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNos().get(0));
        if (bill == null){
            log.error("发票核对失败,找不到开票通知单,通知单号="+reqBO.getNotificationNos().get(0));
            throw new PfscExtBusinessException("0001", "开票通知单号"+reqBO.getNotificationNos().get(0) +"不存在!");
        }
    }


    //认领并且已到票
    private FscOrderBillStatusChangeRspBO fignForAndChargeToTheRoom(FscOrderBillStatusChangeReqBO reqBO) {
        // Unlike the other branches, the type code "3" is passed on untouched and a different busi
        // method is called.
        return fscOrderBillStatusChangeService.updateOrderDetail(reqBO);
    }

    //延期
    private FscOrderBillStatusChangeRspBO postPone(FscOrderBillStatusChangeReqBO reqBO) {
        // Mutates the caller's request object, so the delegate receives the enum code in place of
        // "5".
        reqBO.setOrderBillStatusChange(BillInfoType.DEFERRED.getCode());
        return fscOrderBillStatusChangeService.qryPayPurchaseOrderDetailInfo(reqBO);
    }

    //退回
    private FscOrderBillStatusChangeRspBO sendBack(FscOrderBillStatusChangeReqBO reqBO) {
        reqBO.setOrderBillStatusChange(BillInfoType.RETURNED.getCode());
        return fscOrderBillStatusChangeService.qryPayPurchaseOrderDetailInfo(reqBO);
    }


    //已到票
    private FscOrderBillStatusChangeRspBO chargeToTheRoom(FscOrderBillStatusChangeReqBO reqBO) {
        reqBO.setOrderBillStatusChange(BillInfoType.HASEASED.getCode());
        return fscOrderBillStatusChangeService.qryPayPurchaseOrderDetailInfo(reqBO);
    }

    // 认领
    private FscOrderBillStatusChangeRspBO fignFor(FscOrderBillStatusChangeReqBO reqBO) {
        // A JSON round trip copies the fields with matching names into the verify request.
        BusiInvoiceVerifyReqBO verifyReqBO = JSON.parseObject(JSON.toJSONString(reqBO), BusiInvoiceVerifyReqBO.class);
        // The verify request carries a single number, so it takes the first one from the list.
        verifyReqBO.setNotificationNo(reqBO.getNotificationNos().get(0));
        BusiInvoiceVerifyRspBO busiInvoiceVerifyRspBO = busiInvoiceVerifyService.invoiceVerify(verifyReqBO);
        FscOrderBillStatusChangeRspBO rspBO = new FscOrderBillStatusChangeRspBO();
        // Only the code and description are carried back; the rest of the verify response is
        // dropped.
        rspBO.setRespCode(busiInvoiceVerifyRspBO.getRespCode());
        rspBO.setRespDesc(busiInvoiceVerifyRspBO.getRespDesc());
        return rspBO;
    }

}
