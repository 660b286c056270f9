/*
 * Declares no fields of its own, so the response is whatever PfscExtRspBaseBO holds; equals and
 * hashCode also call the superclass versions.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发送开票/结算通知消息出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SendApplyAdviceMsgRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1886864074131028165L;
}
