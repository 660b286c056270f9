/*
 * Declares one contract method: callers hand over a BusiQueryMainAcctReqBO and get back a
 * BusiQueryMainAcctRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryMainAcctRspBO;

/**
 * 精确查询主账户接口
 */
public interface BusiQueryMainAcctService {

	BusiQueryMainAcctRspBO queryMainAcct(BusiQueryMainAcctReqBO busiQueryMainAcctReqBO);
}
