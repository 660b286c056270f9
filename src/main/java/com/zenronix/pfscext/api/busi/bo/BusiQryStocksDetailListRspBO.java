/*
 * Response with no instance fields of its own; its data and equality depend entirely on
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryStocksDetailListRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 7806971463639779793L;
}
