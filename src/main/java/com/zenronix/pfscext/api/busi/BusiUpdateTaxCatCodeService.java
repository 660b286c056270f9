/*
 * Declares one updateTaxCatCode operation taking a BusiUpdateTaxCatCodeReqBO and returning the
 * shared PfscExtRspBaseBO base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateTaxCatCodeReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 更新单据的分税种编码数据
 */
public interface BusiUpdateTaxCatCodeService {

    PfscExtRspBaseBO updateTaxCatCode(BusiUpdateTaxCatCodeReqBO busiUpdateTaxCatCodeReqBO);

}
