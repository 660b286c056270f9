/*
 * Response with no fields of its own, so only the inherited response fields carry data, and equals
 * compares those.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SynchronizationOrderDateRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 966392693362959220L;
}
