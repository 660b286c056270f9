/*
 * Response that adds one request log number string to the inherited response fields, which also
 * take part in equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayCenterObtainReqLogNoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -473890550570201668L;

    /**
     * 请求日志单号
     */
    private String reqLogNo;
}
