/*
 * Response of outward push-message handling that adds no fields, so callers read only what
 * PfscExtRspBaseBO defines.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 外部推送消息处理出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscDealOutPushMsgRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 2693064709808567527L;
}
