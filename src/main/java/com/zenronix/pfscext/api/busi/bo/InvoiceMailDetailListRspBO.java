/*
 * Paged list response whose row type is InvoiceForMailVO from the vo package. It declares nothing
 * beyond the generic base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceForMailVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceMailDetailListRspBO extends PfscExtRspPageBaseBO<InvoiceForMailVO> {

    private static final long serialVersionUID = -5907675320781682043L;
}
