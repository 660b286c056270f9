/*
 * Declares a Feign client for the remote cnnc-fsc-ext-service that queries, adds and deletes
 * accessory templates over HTTP POST. Each call sends its request object as the body and reads the
 * reply into the declared response type. The list query wraps its results in a paged base
 * response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.AccessoryTemplateRspBO;
import com.zenronix.pfscext.api.busi.bo.AddAccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.AddAccessoryTemplateRspBO;
import com.zenronix.pfscext.api.busi.bo.DelAccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.DelAccessoryTemplateRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Each method path is this class-level prefix plus the method's own segment, e.g.
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.AccessoryTemplateService/addAccessoryTemplate.
 * The group and version given to TempServiceInfo reappear as the prefix's first two segments, so
 * changing only one side leaves them out of step.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.AccessoryTemplateService")
public interface AccessoryTemplateService {
    // CNNR:GEN:START:1

    /**
     * 功能描述:<br>
     * 〈功能详细描述〉 查询附件模板
     *
     * @param  reqBO
     * @return: {@link PfscExtRspPageBaseBO<AccessoryTemplateRspBO>}
     */
    @PostMapping("qryAccessoryTemplateList")
    PfscExtRspPageBaseBO<AccessoryTemplateRspBO> qryAccessoryTemplateList (@RequestBody AccessoryTemplateReqBO reqBO);

    /**
     * 功能描述:<br>
     * 〈功能详细描述〉 新增附件模板
     *
     * @param  reqBO
     * @return: {@link AddAccessoryTemplateRspBO}
     */
    @PostMapping("addAccessoryTemplate")
    AddAccessoryTemplateRspBO addAccessoryTemplate (@RequestBody AddAccessoryTemplateReqBO reqBO);

    /**
     * 功能描述:<br>
     * 〈功能详细描述〉 删除附件模板
     *
     * @param  reqBO
     * @return: {@link DelAccessoryTemplateRspBO}
     */
    @PostMapping("deleteAccessoryTemplate")
    DelAccessoryTemplateRspBO deleteAccessoryTemplate (@RequestBody DelAccessoryTemplateReqBO reqBO);
    // CNNR:GEN:END:1
}
