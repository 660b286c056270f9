/*
 * Declares one detail query whose response object is generic and is bound here to OutstockDetailVO
 * as its element type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockDetaiReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockDetaiRspBO;
import com.zenronix.pfscext.api.busi.vo.OutstockDetailVO;

public interface BusiQueryOutstockDetailService {

	BusiQueryOutstockDetaiRspBO<OutstockDetailVO> queryOutstockDetail(BusiQueryOutstockDetaiReqBO req);
}
