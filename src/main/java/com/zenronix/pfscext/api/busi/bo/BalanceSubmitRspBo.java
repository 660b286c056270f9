/*
 * Result of a balance submission, declaring nothing beyond PfscExtRspBaseBO's fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BalanceSubmitRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -924573857089088531L;
}
