/*
 * Single detail query that takes a DistributeRecAmtConfirm request object and returns the
 * corresponding detail response object; the interface declares no other methods.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailDistributeRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailDistributeRecAmtConfirmRspBO;

/**
 * @Description 不预收分账确认明细查询接口
 */
public interface BusiQueryDetailDistributeRecAmtConfirmService {
    BusiQueryDetailDistributeRecAmtConfirmRspBO queryDetailDistributeRecAmtConfirm(BusiQueryDetailDistributeRecAmtConfirmReqBO busiQueryDetailDistributeRecAmtConfirmReqBO);
}
