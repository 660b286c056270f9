/*
 * Declares a single method taking a BusiSaleOrderDetailInfoReqBO and returning the corresponding
 * BusiSaleOrderDetailInfoRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoRspBO;

public interface BusiQuerySaleOrderDetailInfoService {
    BusiSaleOrderDetailInfoRspBO querySaleOrderDetailInfo(BusiSaleOrderDetailInfoReqBO req);
}
