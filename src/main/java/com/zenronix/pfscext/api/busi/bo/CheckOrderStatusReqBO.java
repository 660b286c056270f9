/*
 * Request carrying a list of inspection ids for an order-status check.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CheckOrderStatusReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 718061479862225839L;

    /**
     * Defaults to null, not an empty list. The generated setter stores the caller's list
     * reference.
     */
    private List<Long> inspectionIds;
}
