/*
 * Response returning one Long orgId on top of the base response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscAddMainAccountBusiRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -924578131799003213L;

    private Long orgId;
}
