/*
 * Single-method contract that takes a RecAmtConfirm detail request object and returns the matching
 * detail response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailRecAmtConfirmRspBO;

/**
 * @Description 不预收确认查询明细接口
 */
public interface BusiQueryDetailRecAmtConfirmService {

    BusiQueryDetailRecAmtConfirmRspBO queryDetailRecAmtConfirm(BusiQueryDetailRecAmtConfirmReqBO busiQueryDetailRecAmtConfirmReqBO);
}
