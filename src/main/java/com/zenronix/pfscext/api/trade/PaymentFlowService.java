/*
 * Declares a Feign client for payment flow records. addPaymentFlow sends a PaymentFlowInfoBO and
 * gets the base response. queryListPage and listPagePaymentFlowInfo are two paged lookups, each
 * with its own request and response types. Every call is an HTTP POST to the PaymentFlowService
 * prefix joined with the method path.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.trade.bo.FscPaymentFlowInfoAbilityReqBO;
import com.zenronix.pfscext.api.trade.bo.FscPaymentFlowInfoAbilityRspBO;
import com.zenronix.pfscext.api.trade.bo.PaymentFlowInfoBO;
import com.zenronix.pfscext.api.trade.bo.PaymentFlowInfoReqBO;
import com.zenronix.pfscext.api.trade.bo.PaymentFlowInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.PaymentFlowService")
public interface PaymentFlowService {

    @PostMapping("addPaymentFlow")
    PfscExtRspBaseBO addPaymentFlow(@RequestBody PaymentFlowInfoBO paymentFlowInfoBO);

    /**
     * QueryOverduePenaltyListService also uses the path queryListPage, and the two interface
     * prefixes keep the endpoints apart.
     */
    @PostMapping("queryListPage")
    PfscExtRspPageBaseBO<PaymentFlowInfoRspBO> queryListPage(@RequestBody PaymentFlowInfoReqBO reqBO);

    /**
     * This returns its own FscPaymentFlowInfoAbilityRspBO rather than the generic page wrapper.
     */
    @PostMapping("listPagePaymentFlowInfo")
    FscPaymentFlowInfoAbilityRspBO listPagePaymentFlowInfo(@RequestBody FscPaymentFlowInfoAbilityReqBO reqBO);
}
