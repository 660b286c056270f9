/*
 * Plain contract for saving secondary-company pay-configuration imports; it has no Feign or
 * request-mapping annotations and one method.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPayConfigSecondaryCompanySaveImportBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayConfigSecondaryCompanySaveImportBusiRspBO;

public interface FscPayConfigSecondaryCompanySaveImportBusiService {

    FscPayConfigSecondaryCompanySaveImportBusiRspBO dealPayConfigSecondaryCompanySaveImport(FscPayConfigSecondaryCompanySaveImportBusiReqBO reqBO);

}
