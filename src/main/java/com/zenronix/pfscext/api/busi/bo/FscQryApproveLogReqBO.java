/*
 * Approval-log query request keyed by a single object id string. Inherited base fields also count
 * in equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscQryApproveLogReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 607144367730441293L;

    /**
     * 交易对象ID
     */
    private String objId;
}
