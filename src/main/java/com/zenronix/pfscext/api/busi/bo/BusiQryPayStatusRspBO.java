/*
 * Response that adds a status string to PfscExtRspBaseBO; this type does not limit which values
 * status can take.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryPayStatusRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 838637863767618162L;

    private String status;
}
