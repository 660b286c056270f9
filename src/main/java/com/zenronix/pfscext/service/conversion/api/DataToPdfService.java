/*
 * Declares one preview operation. It takes any request that extends BaseDataReqBO and returns a
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.service.conversion.api;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.service.conversion.bo.base.BaseDataReqBO;

public interface DataToPdfService {

    public PfscExtRspBaseBO preview(BaseDataReqBO baseDataReqBO);
}
