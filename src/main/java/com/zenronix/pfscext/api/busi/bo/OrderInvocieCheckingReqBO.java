/*
 * Request whose only field of its own is a Long order id, which is null if not set; inherited base
 * fields are included in equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrderInvocieCheckingReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4319712177788154816L;

    private Long orderId;
}
