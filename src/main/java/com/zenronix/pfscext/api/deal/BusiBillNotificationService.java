/*
 * Feign client for reading and updating settlement notifications. Two lookups take a processing
 * invoice in-out object and return notification info, one keyed by primary key and company and one
 * by primary key alone. A third call writes notification info back, and a fourth updates orders by
 * notification number from a pay purchase order object.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 1.0 通知单查询服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BusiBillNotificationService")
public interface BusiBillNotificationService {

    /**
     * Takes the same request type as selectByPrimary below; the two calls differ in their paths.
     */
    @PostMapping("selectByPrimaryAndCompany")
    BillNotificationInfoVO selectByPrimaryAndCompany(@RequestBody BusiProcessInvoiceInOutVO reqBO);

    /**
     * 查询结算单
     */
    @PostMapping("selectByPrimary")
    BillNotificationInfoVO selectByPrimary(@RequestBody BusiProcessInvoiceInOutVO reqBO);

    /**
     * Returns a notification info object rather than a base response, unlike updateOrderByNotiNo
     * below.
     */
    @PostMapping("updateByPrimaryKeySelective")
    BillNotificationInfoVO updateByPrimaryKeySelective(@RequestBody BillNotificationInfoVO billNotificationInfoVO);

    @PostMapping("updateOrderByNotiNo")
    PfscExtRspBaseBO updateOrderByNotiNo(@RequestBody PayPurchaseOrderInfoBO payPurchaseOrderInfoBO);
}
