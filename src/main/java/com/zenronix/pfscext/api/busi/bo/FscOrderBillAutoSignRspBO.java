package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 订单应收账单自动协议接口
 */
@EqualsAndHashCode(callSuper = false)
@ToString
public class FscOrderBillAutoSignRspBO extends PfscExtRspBaseBO {
}
