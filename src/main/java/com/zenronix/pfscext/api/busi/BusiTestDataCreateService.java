/*
 * Declares one createData operation that maps BusiTestDataCreateReqBO to BusiTestDataCreateRspBO,
 * with no service annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiTestDataCreateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTestDataCreateRspBO;

/**
 * 构造测试数据
 */
public interface BusiTestDataCreateService {

    BusiTestDataCreateRspBO createData(BusiTestDataCreateReqBO reqBO);

}
