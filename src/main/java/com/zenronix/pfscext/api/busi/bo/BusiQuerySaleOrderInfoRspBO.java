/*
 * Response fixing PfscExtRspPageBaseBO's element type to BusiQuerySaleOrderInfoOrderRspBO. It adds
 * three Integer counters, a BigDecimal total and a BusiTabNumbersQryBO list.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQuerySaleOrderInfoRspBO extends PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> {

    private static final long serialVersionUID = -5127083264205692103L;

    /**
     * Integer wrappers that are null when unset, so add them only after null checks.
     */
    private Integer reconOkCount;

    private Integer reconFailCount;

    private Integer reconDiffCount;

    private BigDecimal totalAmt;

    private List<BusiTabNumbersQryBO> tabCountList;

    /**
     * 订单数量
     */
    private Integer orderCount;
}
