package com.zenronix.pfscext.api.busi.bo;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * 订单应收账单自动协议接口
 */
@EqualsAndHashCode
@ToString
public class FscOrderBillAutoSignReqBO implements Serializable {
}
