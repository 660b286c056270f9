/*
 * Plain contract with no Feign or request-mapping annotations; its one method maps a
 * secondary-company import request to a matching response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPayConfigSecondaryCompanyImportTempBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayConfigSecondaryCompanyImportTempBusiRspBO;

/**
 * 二级公司付款配置导入临时表保存
 */
public interface FscPayConfigSecondaryCompanyImportTempBusiService {

    FscPayConfigSecondaryCompanyImportTempBusiRspBO savePayConfigSecondaryCompanyImportTemp(FscPayConfigSecondaryCompanyImportTempBusiReqBO reqBO);

}
