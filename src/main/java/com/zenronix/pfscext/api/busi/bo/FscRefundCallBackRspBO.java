/*
 * Response for a refund callback; adds only a String result code to the fields of the shared
 * response base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class FscRefundCallBackRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -8383132066975683204L;
    /**
     * 响应状态：0成功；1失败
     */
    private String resultCode;

}
