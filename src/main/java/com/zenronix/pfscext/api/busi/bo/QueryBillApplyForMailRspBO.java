/*
 * Paged response of PurchaseNoListVO rows declaring no fields of its own, so equals and hashCode
 * defer to PfscExtRspPageBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.PurchaseNoListVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryBillApplyForMailRspBO extends PfscExtRspPageBaseBO<PurchaseNoListVO> {

    private static final long serialVersionUID = 6679252215929938126L;
}
