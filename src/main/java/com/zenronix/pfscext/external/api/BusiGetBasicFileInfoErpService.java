/*
 * Declares one call that fetches basic archive records from the ERP, filtered by organization,
 * warehouse and archive type.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetBasicFileInfoErpReqBo;
import com.zenronix.pfscext.external.api.bo.BusiGetBasicFileInfoErpRspBO;

/**
 * 从ERP获取基础档案服务
 */
public interface BusiGetBasicFileInfoErpService {

    BusiGetBasicFileInfoErpRspBO getBasicFileInfoErp(BusiGetBasicFileInfoErpReqBo reqBO);
}
