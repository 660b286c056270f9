/*
 * Refund resend response type; it has Lombok @Data but declares no fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiRefundResendRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 476189920849861112L;
}
