/*
 * Feign client with one paged remote query, queryPayableChangeListPage, posting the request as the
 * body and returning a page wrapper of PayableDetailChangeBO items.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.PayableDetailChangeBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayableChangeReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryPayableChangeService")
public interface QueryPayableChangeService {

    /**
     * The decoder reads the element type from this generic return type, so changing it here
     * changes how each item of the reply is mapped.
     */
    @PostMapping("queryPayableChangeListPage")
    PfscExtRspPageBaseBO<PayableDetailChangeBO> queryPayableChangeListPage(@RequestBody QueryPayableChangeReqBO req);
}
