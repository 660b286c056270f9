/*
 * Callback request holding a raw content string and a business code. This type does not fix the
 * content's format.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscRefundCallBackReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -8978235296499864185L;

    private String content;

    private String busiCode;
}
