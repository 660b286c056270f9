/*
 * Declares one statement template transform call that has no TempServiceInfo annotation, and so no
 * version, group or invoke type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiTransStatementTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTransStatementTemplateRspBO;

public interface BusiStatementTemplateService {

    BusiTransStatementTemplateRspBO transStatementTemplate(BusiTransStatementTemplateReqBO busiTransStatementTemplateReqBO);

}
