/*
 * Request naming one payment-term configuration by id for credit control; generated equality also
 * covers the inherited base request fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditControlBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4908438804988650858L;

    /**
     * 账期配置id
     */
    private Long payConfigId;

}
