/*
 * Request carrying a Long seq, a name and a clientIp String beside PfscExtReqBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiRefundResendReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 8420829511454304364L;

    private Long seq;

    private String name;

    private String clientIp;
}
