/*
 * Request that carries reconciliation detail items in two list fields of the same element type,
 * and whose equals and hashCode also cover the inherited request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReconcilitionBatchAddReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 135164492795697202L;

    private List<ReconcilitionDetailImportRedisAddItemReqBO> reconcilitionDetailImportRedisAddItemReqBO;

    /**
     * This list is independent of the singular-named list above, so setting one leaves the other
     * unchanged.
     */
    private List<ReconcilitionDetailImportRedisAddItemReqBO> reconcilitionDetailImportRedisAddItemReqBOs;
}
