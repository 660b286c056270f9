/*
 * Response that fixes PfscExtRspPageBaseBO's element type to SaleItemInfoExt from the vo package;
 * it declares no fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.SaleItemInfoExt;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQuerySaleOrderInfoByItemsRspBO extends PfscExtRspPageBaseBO<SaleItemInfoExt> {

    private static final long serialVersionUID = 8061822936222830914L;
}
