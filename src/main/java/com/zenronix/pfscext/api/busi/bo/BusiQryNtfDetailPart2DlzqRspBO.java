/*
 * Response that reuses the generic PfscExtRspPageBaseBO with InvoiceInfoVO from the vo package as
 * its element type, and adds no fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryNtfDetailPart2DlzqRspBO extends PfscExtRspPageBaseBO<InvoiceInfoVO> {

    private static final long serialVersionUID = -2682378035276468904L;
}
