/*
 * Request identifying one user by umcUserId for an order check of that user's control
 * configuration; equality includes the inherited base fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderCheckUserControlConfigBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -959453916907564108L;
    /**
     * 用户标识
     */
    private Long umcUserId;
}
