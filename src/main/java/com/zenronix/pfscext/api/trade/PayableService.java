/*
 * Declares a Feign client for payables: paged payable lists, submitting, reading and updating a
 * pay application, a benefits query and a status query. Each method POSTs its argument as the
 * request body to the PayableService prefix joined with its path. submitApplyPay and
 * updateApplyPay take the same BusiApplyPayServiceReqBO. The two list methods take the same
 * QueryPayableDetailReqBO but return different wrappers.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryBenefitsPayableReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBenefitsPayableRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailNewRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableStatusReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableStatusRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.PayableService")
public interface PayableService {

    /**
     * This returns QueryPayableDetailNewRspBO, while queryPayableListPageByPayNo returns the
     * generic page wrapper of PayableDetailBO for the same request type.
     */
    @PostMapping("queryPayableListPage")
    QueryPayableDetailNewRspBO queryPayableListPage(@RequestBody QueryPayableDetailReqBO reqBO);

    @PostMapping("submitApplyPay")
    BusiApplyPayServiceRspBO submitApplyPay(@RequestBody BusiApplyPayServiceReqBO reqBO);

    @PostMapping("qryApplyPayDetail")
    QueryApplyPayInfoByIdRspBO qryApplyPayDetail(@RequestBody QueryApplyPayInfoByIdReqBO reqBO);

    /**
     * It returns only the base response, while submitApplyPay with the same request type returns
     * BusiApplyPayServiceRspBO.
     */
    @PostMapping("updateApplyPay")
    PfscExtRspBaseBO updateApplyPay(@RequestBody BusiApplyPayServiceReqBO reqBO);

    @PostMapping("queryPayableListPageByPayNo")
    PfscExtRspPageBaseBO<PayableDetailBO> queryPayableListPageByPayNo(@RequestBody QueryPayableDetailReqBO reqBO);

    /**
     * Both the path and the method name begin with a capital Q, and the path must stay exactly as
     * written to match the server mapping.
     */
    @PostMapping("QueryBenefitsPayable")
    QueryBenefitsPayableRspBO QueryBenefitsPayable(@RequestBody QueryBenefitsPayableReqBO reqBO);

    @PostMapping("queryPayableStatus")
    QueryPayableStatusRspBO queryPayableStatus(@RequestBody QueryPayableStatusReqBO reqBO);

}
