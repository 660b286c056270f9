/*
 * Response carrying Long inspectionIds, an Integer type, an Integer recordsTotal and a BigDecimal
 * totalAmt.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiSumUpSaleOrderInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -6636654655470633229L;

    private List<Long> inspectionIds;

    private Integer type;

    private Integer recordsTotal;

    /**
     * Scale-sensitive in the generated equals: 0.0 and 0.00 differ.
     */
    private BigDecimal totalAmt;
}
