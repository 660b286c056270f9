/*
 * Response that fixes PfscExtRspPageBaseBO's element type to QryEntryInfoBO and declares nothing
 * further beyond a serialization id.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryEntryInfoListRspBO extends PfscExtRspPageBaseBO<QryEntryInfoBO> {

    private static final long serialVersionUID = -7406569682754804974L;
}
