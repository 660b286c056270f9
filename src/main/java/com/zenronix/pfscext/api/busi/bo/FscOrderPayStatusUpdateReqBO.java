/*
 * Request identifying an order by its id and its parent order id. Both are boxed Long, so either
 * may be left null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderPayStatusUpdateReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1796251707813692985L;

    private Long orderId;

    private Long parentOrderId;
}
