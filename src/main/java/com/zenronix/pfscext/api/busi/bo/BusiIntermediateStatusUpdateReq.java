/*
 * Status-update request whose only payload is one content string. Its format is neither defined
 * nor checked here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiIntermediateStatusUpdateReq extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 3237041387351330504L;

    private String content;
}
