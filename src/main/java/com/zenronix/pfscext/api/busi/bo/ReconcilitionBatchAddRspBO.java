/*
 * Response returning a single Integer version number next to the inherited response fields, which
 * equals and hashCode also include.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReconcilitionBatchAddRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 740927625572490087L;

    /**
     * 版本号
     */
    private Integer versionNo;
}
