/*
 * Plain contract with no Feign or request-mapping annotations; savePayConfigImportTemp takes and
 * returns its own request and response objects.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPayConfigImportTempSaveBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayConfigImportTempSaveBusiRspBO;

/**
 * 集团付款配置导入临时表保存
 */
public interface FscPayConfigImportTempSaveBusiService {

    FscPayConfigImportTempSaveBusiRspBO savePayConfigImportTemp(FscPayConfigImportTempSaveBusiReqBO reqBO);

}
