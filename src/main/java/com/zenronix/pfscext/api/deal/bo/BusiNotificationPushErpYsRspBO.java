/*
 * Response type that adds no fields, so it carries only what the inherited base response object
 * defines.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.Data;

@Data
public class BusiNotificationPushErpYsRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -3264547715596913651L;
}
