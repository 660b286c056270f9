/*
 * Plain contract with one method that saves imported pay-configuration data; it carries no Feign
 * or request-mapping annotations.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPayConfigExtOrgSaveImportBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayConfigExtOrgSaveImportBusiRspBO;

public interface FscPayConfigExtOrgSaveImportBusiService {

    FscPayConfigExtOrgSaveImportBusiRspBO dealPayConfigExtOrgSaveImport(FscPayConfigExtOrgSaveImportBusiReqBO reqBO);

}
