/*
 * Feign client with three remote operations: a paged list query and an update that share one
 * request type, and a zero-tax check with its own request and response pair; all three are
 * independent POSTs under the same prefix.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.CheckApplyZeroTaxReqBO;
import com.zenronix.pfscext.api.busi.bo.CheckApplyZeroTaxRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRspBO;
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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QuerySaleItemInfoListService")
public interface QuerySaleItemInfoListService {

    @PostMapping("querySaleItemInfoList")
    PfscExtRspPageBaseBO<SaleItemInfoRspBO> querySaleItemInfoList(@RequestBody SaleItemInfoRepBO req);

    /**
     * Returns the plain base response instead of a page wrapper, while reusing the same request
     * type as the list query.
     */
    @PostMapping("update")
    PfscExtRspBaseBO update(@RequestBody SaleItemInfoRepBO req);

    /**
     * Its request and response types come from busi.bo and are separate from the request type the
     * other two calls share.
     */
    @PostMapping("checkBillApplyZeroTax")
    CheckApplyZeroTaxRspBO checkBillApplyZeroTax(@RequestBody CheckApplyZeroTaxReqBO req);
}
