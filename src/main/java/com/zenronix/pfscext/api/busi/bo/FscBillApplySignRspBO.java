package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * @description: 申请单签字出参
 */
public class FscBillApplySignRspBO extends PfscExtRspBaseBO {

}
