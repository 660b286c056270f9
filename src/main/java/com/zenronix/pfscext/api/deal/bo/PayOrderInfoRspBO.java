/*
 * Reply to offline payment or confirmation that adds no fields, so callers see only what
 * PfscExtRspBaseBO holds.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 成交服务费线下支付/确认出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayOrderInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -2056616353043528764L;
}
