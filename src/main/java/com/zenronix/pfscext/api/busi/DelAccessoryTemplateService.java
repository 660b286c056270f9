/*
 * Declares one delete operation that maps DelAccessoryTemplateReqBO to DelAccessoryTemplateRspBO,
 * without a service annotation on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DelAccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.DelAccessoryTemplateRspBO;

public interface DelAccessoryTemplateService {

    /**
     * 删除附件模板
     */
    DelAccessoryTemplateRspBO deleteAccessoryTemplate(DelAccessoryTemplateReqBO delAccessoryTemplateReqBO);
}
