/*
 * Request wrapping the payment-term configuration as it reads after an update, for credit control
 * logging; equality includes the inherited base fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditControlLogBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 5013658405027490339L;

    /**
     * 账期配置信息更新后详情
     */
    private FscCreditControlLogPayConfigBO fscPayConfigAfterUpdate;

}
