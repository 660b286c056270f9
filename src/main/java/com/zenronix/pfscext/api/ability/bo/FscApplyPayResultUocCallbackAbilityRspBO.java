/*
 * Response with no fields of its own; it carries only what PfscExtRspBaseBO holds, such as the
 * code and description the aspects fill.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 付款申请结果回调订单中心出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscApplyPayResultUocCallbackAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -458691429859113728L;
}
