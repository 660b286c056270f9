/*
 * Non-paged filter for payment configuration details by business type, member user type, sub
 * class, sub type, pay type, and config, detail and exception ids. All are wrapper types, so any
 * of them may be left null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayConfigDetailFscQryListNewReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -126725937517016592L;

    private String payBusiType;

    private String memUserType;

    private Long payConfigDetailId;

    private Long payConfigId;

    private String paySubClass;

    private String paySubType;

    private String payType;

    private Long exceptId;
}
